/*
 * Drives the Baidu location client and stores each fix in the app's shared city info. start builds
 * the client on first use, with high-accuracy bd09ll fixes every 10 seconds and address lookup.
 * Each fix writes province, city and county to AppContext and restarts the client when no city
 * came back. saveLocation then updates the InfoCityEntity, resolves the city code from the cached
 * city list and posts an "Address" event.
 */
package com.selnetix.community.ui.baiduMap;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.selnetix.community.model.CityEntity;
import com.selnetix.community.model.InfoCityEntity;
import com.selnetix.community.ui.app.AppContext;
import com.selnetix.community.ui.utils.EventManager;

import java.util.List;

/**
 * 定位工具类
 */
public class LocationHelper {
	public LocationClient client;
	public BDLocationListener locationListener = new LocationReceiver();
	/**
	 * Counts restarts after fixes that had no city. Nothing in this class resets it, so the limit
	 * of 3 holds for the whole life of this helper.
	 */
	private int retryCount = 0;
	AppContext cityManager = null;

	public class LocationReceiver implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			String city = location.getCity();
			if (cityManager != null) {
				// A missing province, city or district is stored as an empty string rather
				// than null.
				cityManager.setProvince(location.getProvince() == null ? "" : location.getProvince());
				cityManager.setCity(location.getCity() == null ? "" : location.getCity());
				cityManager.setCounty(location.getDistrict() == null ? "" : location.getDistrict());
			}
			// 未取到城市时重新定位，最多重试3次
			if (org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(city)) {
				city = "";
				if (retryCount < 3) {
					retryCount++;
					client.start();
					return;
				}
			}
			String cityCode = location.getCityCode();
			String lat = "" + location.getLatitude();
			String lng = "" + location.getLongitude();
			// Joining with "" turns a null district or street into the text "null" instead of
			// throwing.
			String area = location.getDistrict() + "";
			String address = location.getStreet() + "";
			String detailArea = area+address;
			saveLocation(city, cityCode, area, address, detailArea, lng, lat);
		}

		public void onLocationStatus(String arg0, int arg1) {
		}
	}

	/**
	 * Builds the client on first use only; later calls restart the same client.
	 */
	public void start(Context context) {
		cityManager = AppContext.getInstance();
		if (client == null) {
			initClient(context);
		}
		client.start();
	}

	public void stop() {
		if (client != null) {
			client.stop();
		}
	}

	private void initClient(Context context) {
		// Takes the application context, so the client does not keep the caller's Activity alive.
		client = new LocationClient(context.getApplicationContext());
		client.registerLocationListener(locationListener);

		LocationClientOption option = new LocationClientOption();
		//可选，设置定位模式
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		//可选，设置返回经纬度坐标类型
        //gcj02：国测局坐标；
        //bd09ll：百度经纬度坐标；
        //bd09：百度墨卡托坐标；
		option.setCoorType("bd09ll");
		//可选，设置发起定位请求的间隔，int类型，单位ms
		option.setScanSpan(10000);
		//可选，设置是否使用gps
		option.setOpenGps(true);
		//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
		option.setLocationNotify(true);
		//可选，设置是否需要地址信息
		option.setIsNeedAddress(true);
		//可选，设置是否需要设备方向结果
        option.setNeedDeviceDirect(false);
        option.setAddrType("all");
		client.setLocOption(option);
	}

	private void saveLocation(String city, String code, String area, String address, String detailArea,
			String lng, String lat) {
		if (cityManager == null) {
			cityManager = AppContext.getInstance();
		}
		InfoCityEntity entity = cityManager.getCityInfo();
		if (entity == null) {
			entity = new InfoCityEntity();
		}
		// When a historical city is selected, the stored current city and city code are kept and
		// only the coordinates change. Otherwise the current city and its code follow the fix.
		// Area, address and detail area are written in both cases.
		if (cityManager.isHisCitySelected()) {
			entity.setHislat(lat);
			entity.setHislnt(lng);
			entity.setNowlat(lat);
			entity.setNowlnt(lng);
		} else {
			entity.setNowcity(city);
			if (cityManager != null) {
				cityManager.setCityCode(findCityCode(city));
			}
			entity.setNowlat(lat);
			entity.setNowlnt(lng);
		}
		entity.setArea(area);
		entity.setAddress(address);
		entity.setDetailarea(detailArea);
		cityManager.saveInfoCity(entity);
		// 通知
		EventManager.getInstance().post("Address",null);
	}

	/**
	 * Scans the cached city list in order, so when several entries share the name, the last one's
	 * code wins. An empty name, a null list or no match yields "".
	 */
	private String findCityCode(String cityName) {
		List<CityEntity> cityInfos = cityManager.getCityList();
		String code = "";
		if (org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(cityName) || cityInfos == null) {
			return code;
		}
		for (int i = 0; i < cityInfos.size(); i++) {
			code = cityName.equals(cityInfos.get(i).getCity_name())?
					cityInfos.get(i).getCode()	: code;
		}
		return code;

	}
	}
