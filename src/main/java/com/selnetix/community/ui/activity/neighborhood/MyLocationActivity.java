/*
 * Shows one place on a Baidu map, taken from the "location" extra of the launching intent as a
 * "latitude,longitude" string. initData starts the map SDK, sets the layout and calls initMap.
 * initMap reads the coordinates, zooms to level 15, centers on the point and adds a marker. The
 * lifecycle overrides forward resume, pause and destroy to the MapView so the map follows the
 * activity's state.
 */
package com.selnetix.community.ui.activity.neighborhood;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.selnetix.community.R;
import com.selnetix.community.ui.base.BaseActivity;

public class MyLocationActivity extends BaseActivity {


    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.right_LL)
    LinearLayout rightLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * Obtained from mapView in initMap; moveMapTo depends on it being set first.
     */
    private BaiduMap baiduMap;
    /**
     * Both parsed from the intent string: latitude is the part before the comma, longitude the
     * part after it.
     */
    private double longitude;
    private double latitude;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //在setContentView之前初始化地图SDK
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_my_location);
        initMap();
    }

    /**
     * Requires the "location" extra in the form "lat,lng"; for example, "30.5,114.3" gives
     * latitude 30.5 and longitude 114.3. A missing extra, a string without a comma, or a
     * non-numeric part makes this method throw.
     */
    private void initMap() {
        tvTitle.setText("TA的位置");
        // The binding class attaches no listener to this view, so the back action is wired here.
        leftLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //获取经纬度
        String location = getIntent().getStringExtra("location");
        //纬度
        latitude = Double.parseDouble(location.split(",")[0]);
        //经度
        longitude = Double.parseDouble(location.split(",")[1]);

        // The zoom is set first, and moveMapTo then changes only the center, so the view ends at
        // level 15 on the given point.
        baiduMap = mapView.getMap();
        //设置地图的缩放级别
        baiduMap.setMapStatus(com.baidu.mapapi.map.MapStatusUpdateFactory.zoomTo(15f));
        // 调整地图到指定的地理位置中心
        moveMapTo(latitude, longitude);

        //定义Maker坐标点
        LatLng point = new LatLng(latitude, longitude);
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.dingwei_icon);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        baiduMap.addOverlay(option);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mapView.onDestroy()，销毁地图
        mapView.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume()，重新绘制加载地图
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause()，暂停地图的绘制
        mapView.onPause();
    }

    /**
     * 移动到相应经纬度
     *
     * @param latitude
     * @param longitude
     */
    private void moveMapTo(double latitude, double longitude) {

        // Builds a status update that changes only the center and keeps the current zoom.
        com.baidu.mapapi.map.MapStatusUpdate factory = com.baidu.mapapi.map.MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
        // Animates the move rather than jumping, so the map glides to the point.
        baiduMap.animateMapStatus(factory);

    }
}
