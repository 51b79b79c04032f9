package com.selnetix.community.ui.activity.neighborhood;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.CityEntity;
import com.selnetix.community.model.InfoCityEntity;
import com.selnetix.community.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 城市选择。The chosen city is saved into the session as the "his" city, and the screen returns
 * result 121; callers read the city back from the session.
 */
public class SelectCityActivity extends BaseActivity {
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_now_city)
    TextView tvNowCity;
    @BindView(R.id.list_view)
    ListView listView;

    private List<CityEntity> cities = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        tvTitle.setText("选择城市");
        InfoCityEntity info = session.getCityInfo();
        tvNowCity.setText("当前定位：" + (info == null || TextUtil.isEmpty(info.getNowcity()) ? "定位中" : info.getNowcity()));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CityEntity city = cities.get(position);
                String center = city.getCenter();
                String lng = null, lat = null;
                if (!TextUtil.isEmpty(center) && center.contains(",")) {
                    lng = center.substring(0, center.indexOf(","));
                    lat = center.substring(center.indexOf(",") + 1);
                }
                selectCity(city.getCity_name(), lng, lat, true);
            }
        });
        showCities();
        onMessage2(ApiEndpoints.selectShowCitiesUrl, ApiEndpoints.selectShowCitiesUrl);
    }

    private void showCities() {
        cities = session.getCityList() == null ? new ArrayList<CityEntity>() : session.getCityList();
        adapter.clear();
        for (CityEntity city : cities) {
            adapter.add(city.getCity_name());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * his=false goes back to following the located city.
     */
    private void selectCity(String name, String lng, String lat, boolean his) {
        InfoCityEntity info = session.getCityInfo();
        if (info == null) {
            info = new InfoCityEntity();
        }
        info.setHiscity(name);
        if (lng != null) {
            info.setHislnt(lng);
            info.setHislat(lat);
        } else {
            info.setHislnt(null);
            info.setHislat(null);
        }
        session.saveInfoCity(info);
        session.setHisCitySelected(his);
        // Callers check for 121 as both request and result code.
        setResult(121);
        finish();
    }

    @OnClick({R.id.left_LL, R.id.tv_now_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.tv_now_city:
                InfoCityEntity info = session.getCityInfo();
                if (info == null || TextUtil.isEmpty(info.getNowcity())) {
                    showErrorToast("请手动切换城市");
                } else {
                    selectCity(info.getNowcity(), info.getNowlnt(), info.getNowlat(), false);
                }
                break;
        }
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int pos, Object obj) throws JSONException {
        if (tag.equals(ApiEndpoints.selectShowCitiesUrl)) {
            if (code == 0) {
                session.saveCityJson(json);
                showCities();
            } else {
                handleResponseError(code, json);
            }
        }
    }
}
