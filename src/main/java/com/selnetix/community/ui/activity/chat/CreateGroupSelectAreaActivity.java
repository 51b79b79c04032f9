/*
 * Shows a static Baidu map centred on the city stored in the session and lets the user pick a
 * city, or a residential area within it, on SelectCityGroupActivity. It then checks the group
 * name, description and avatar path passed in from earlier screens, plus the chosen place, and
 * after a confirm dialog posts a multipart create-group request. onActivityResult fills
 * selectedCity, selectedArea and districtType, and submitCreateGroup reads them to choose which
 * coordinates to send. When the create response succeeds, the returned group is parsed, the
 * earlier creation screens are closed through ActivityTracker, and ChatActivity opens for the new
 * group.
 */
package com.selnetix.community.ui.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.AreaSearchEntity;
import com.selnetix.community.model.GroupDetailEntity;
import com.selnetix.community.model.InfoCityEntity;
import com.selnetix.community.model.PersonInfoEntity;
import com.selnetix.community.model.SortModel;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.easeuichat.activity.ChatActivity;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.ActivityTracker;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateGroupSelectAreaActivity extends BaseActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.nm_group_select_address);
        initMap();
        readIntentExtras();
    }

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.right_LL)
    LinearLayout rightLL;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.iv_dingwei)
    ImageView ivDingwei;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.rl_select_area)
    RelativeLayout rlSelectArea;


    private int requestCode = 888;
    /**
     * Set from the "bool" result extra in onActivityResult, sent as a string, and used in
     * submitCreateGroup to choose between the city centre and the area's own coordinates.
     */
    private int districtType = 0;//是否选中小区，0：不包含小区，1：包含小区
    /**
     * filePath, groupName and groupDesc come from the intent; a missing string extra replaces the
     * "" default with null.
     */
    private String filePath = "";//图片地址
    private String groupName = "";
    private String groupDesc = "";
    /**
     * Copied from the tvArea label when the create button is pressed, so it reflects whatever
     * place the label last showed.
     */
    private String area = "";
    private int labelId = 0;
    /**
     * Both selections are replaced on every successful return from the city picker; selectedArea
     * is reset to null whenever the result is city-only.
     */
    private SortModel selectedCity;
    private AreaSearchEntity selectedArea;
    /**
     * Position of the single marker last drawn by showLocation.
     */
    private LatLng latLng;
    private BaiduMap baiduMap;


    private void readIntentExtras() {
        tvTitle.setText("选择地点");

        filePath = getIntent().getStringExtra("filePath");
        // A missing labelId extra falls back to 0, which is then posted as "0".
        labelId = getIntent().getIntExtra("labelId",0);
        groupName = getIntent().getStringExtra("groupName");
        groupDesc = getIntent().getStringExtra("groupDes");
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        //移除地图上的一个默认子视图
        map.removeViewAt(2);
        // The map is only centred and marked when the session holds city info; otherwise it keeps
        // the map's own default view until a place is picked.
        InfoCityEntity entity = session.getCityInfo();
        if (entity != null) {
            // Arguments go latitude first, then longitude, matching showLocation's parameter
            // order.
            showLocation(entity.getNowlat(), entity.getNowlnt());
        }
    }

    /**
     * 显示定位
     *
     * @param lat 纬度
     * @param lon 经度
     */
    private void showLocation(String lat, String lon) {
        // Runs on first load and again after each selection, so the map handle and settings are
        // fetched and applied every time.
        baiduMap = map.getMap();

        // 不允许用户触发地图手势操作
        UiSettings uiSettings = baiduMap.getUiSettings();
        // With gestures off, the map is a fixed preview that only moves when showLocation
        // recentres it.
        uiSettings.setAllGesturesEnabled(false);//禁止所有手势操作
        uiSettings.setOverlookingGesturesEnabled(false);//禁止俯视（即3D）手势
        uiSettings.setZoomGesturesEnabled(false);//禁止缩放手势

        // 切换地图类型
        baiduMap.setMapType(1);

        // Both strings must parse as doubles; Double.parseDouble throws NumberFormatException on
        // non-numeric text and NullPointerException on null.
        latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_dingwei);

        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions option = new MarkerOptions().icon(bitmap).position(latLng);
        //在地图上添加Marker，并显示
        baiduMap.clear();
        baiduMap.addOverlay(option);

        // Centres the camera on the marker at zoom level 17.
        MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newMapStatus(new
                MapStatus.Builder().
                target(latLng).zoom(17f).
                build());
        baiduMap.setMapStatus(statusUpdate);

    }

    //同步地图生命周期
    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the host's resume, pause and destroy events forwarded to it so it can
        // start and stop rendering.
        map.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    /**
     * right_LL is registered here but matches no case, so its clicks are ignored.
     */
    @OnClick({R.id.left_LL, R.id.right_LL, R.id.rl_select_area, R.id.tv_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.rl_select_area:
                openCitySelector();
                break;
            case R.id.tv_create:
                validateAndCreate();
                break;
        }
    }

    /**
     * 创建群聊
     */
    private void showCreateConfirm() {
        // Only onConfirm starts the request; cancelling closes the dialog and leaves all state as
        // it was.
        DialogFactory.showConfirmDialog(this, "提示", "是否确认创建？", new DialogCallbacks.ConfirmListener() {

            @Override
            public void onConfirm() {
                submitCreateGroup();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 验证输入并且创建
     */
    private void validateAndCreate() {
        // Checks run in the order name, description, avatar, place; the first empty value shows
        // its toast and stops, so at most one error appears per tap.
        area = tvArea.getText().toString();
        if (TextUtil.isEmpty(groupName)) {
            showErrorToast("请输入群名");
            return;
        }
        if (TextUtil.isEmpty(groupDesc)) {
            showErrorToast("请输入群简介");
            return;
        }

        if (TextUtil.isEmpty(filePath)) {
            showErrorToast("请选择群头像");
            return;
        }
        if (TextUtil.isEmpty(area)) {
            showErrorToast("请选择城市或小区");
            return;
        }
        showCreateConfirm();
    }

    /**
     * 发送创建群接口
     */
    private void submitCreateGroup() {
        // Posted as a multipart form, since the avatar goes as a File part alongside the text
        // fields.
        RequestParams params = new RequestParams();

        try {
            // If the file cannot be opened, the exception is only printed and the request
            // continues without the avatar part.
            params.put("filePath", new File(filePath));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        params.put("groupChatName", groupName);
        params.put("groupChatDesc", groupDesc);
        // Visibility, approval, member limit and invite flag are fixed values, not user choices.
        params.put("groupPublic", false);
        params.put("approval", true);
        params.put("maxNumber", "2000");
        params.put("districtType", districtType + "");
        params.put("labelId", labelId + "");

        // Both default to "", so an area-type result with no area object posts empty coordinates.
        String lon = "";
        String lat = "";
        // With no city selected, nothing is posted and no loading indicator appears.
        if (selectedCity != null) {
            String center = selectedCity.getCenter();
            if (districtType == 0) {
                // The centre string holds longitude then latitude split at the first comma, e.g.
                // "116.40,39.90" gives lon "116.40" and lat "39.90"; it must contain a comma for
                // the substring calls to succeed.
                lon = center.substring(0, center.indexOf(","));
                lat = center.substring(center.indexOf(",") + 1, center.length());
            } else {
                if (selectedArea != null) {
                    lon = selectedArea.getLongitude();
                    lat = selectedArea.getLatitude();
                    // The POI fields are only added for area selections; a city-only group has
                    // none.
                    params.put("poiId", selectedArea.getPoiId() + "");
                    params.put("poiTitle", selectedArea.getTitle() + "");
                }
            }
            params.put("cityCode", selectedCity.getCode());
            params.put("cityName", selectedCity.getName());
            params.put("longitude", lon);
            params.put("latitude", lat);
            params.put("allowinvites", true);
            // The URL doubles as the method tag, which onResponse compares to pick out this
            // request's reply.
            postRequest(ApiEndpoints.groupCreateUrl, params, ApiEndpoints.groupCreateUrl);
            // The loading dialog is dismissed in onResponse's error branch; on success the
            // activity finishes instead.
            showLoading(this, "创建中...");
        }
    }

    /**
     * 跳转城市选择
     */
    private void openCitySelector() {
        Intent intent = new Intent();
        intent.setClass(this, SelectCityGroupActivity.class);
        // Request code 121 is the one onActivityResult checks for.
        startActivityForResult(intent, 121);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 121) {
            if (resultCode == RESULT_OK && data != null) {
                // An empty or "false" flag means a city-only choice; any other value means an area
                // was chosen and "dataArea" is read.
                String bool = data.getStringExtra("bool");
                if (TextUtil.isEmpty(bool) || bool.equals("false")) {
                    districtType = 0;
                    selectedArea = null;
                } else {
                    districtType = 1;
                    selectedArea = (AreaSearchEntity) data.getSerializableExtra("dataArea");
                }
                selectedCity = (SortModel) data.getSerializableExtra("dataCity");
                // An area's own coordinates and title take precedence; the city centre and name
                // are used only when no area came back.
                if (selectedArea != null) {//定位数据
                    // The area getters are passed latitude first, matching showLocation's order.
                    showLocation(selectedArea.getLatitude(), selectedArea.getLongitude());
                    tvArea.setText(selectedArea.getTitle());
                } else if (selectedCity != null) {//城市数据
                    String center = selectedCity.getCenter();
                    // With an empty centre neither the map nor the label changes, so tvArea keeps
                    // its earlier text.
                    if (!TextUtil.isEmpty(center)) {
                        String lon = center.substring(0, center.indexOf(","));
                        String lat = center.substring(center.indexOf(",") + 1, center.length());
                        // The centre is stored longitude-first, so the two parts are swapped here
                        // to give showLocation latitude first.
                        showLocation(lat, lon);
                        tvArea.setText(selectedCity.getName());
                    }
                }
            }
        }
    }

    @Override
    public void onResponse(int success, JSONObject json, String method, int errcode, Object obj) throws JSONException {
        // Only the create-group reply is handled; a success code of 0 means the group was created.
        if (method.equals(ApiEndpoints.groupCreateUrl)) {
            if (success == 0) {
                GroupDetailEntity entity = JsonUtils.parseObject(json, GroupDetailEntity.class);
                // The chat is opened before this screen finishes, so the user lands in the new
                // group.
                if (entity != null) {
                    openGroupChat(entity);
                    finish();
                }
            } else {
                dismissLoading();
                // Only failures dismiss the loading dialog here; handleResponseError deals with
                // the error payload.
                handleResponseError(success, json);
            }
        }
    }

    /**
     * 开启群聊
     */
    private void openGroupChat(GroupDetailEntity entity) {
        if (entity != null) {
            // String concatenation turns the id into text, giving "null" if the entity has none.
            String userId = entity.getHuanxinId() + "";
            String nickName = EaseUserUtils.getUserInfo(userId).getNick();
            PersonInfoEntity model = session.getPersonInfo();
            // If the id equals the logged-in user, a toast is shown and no chat opens; onResponse
            // still finishes this screen afterwards.
            if (userId.equals(EMClient.getInstance().getCurrentUser())) {
                Toast.makeText(this, R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(this, ChatActivity.class);
                //关闭群聊创建相关界面
                finishRelatedActivities();
                // groupOrChat of 1 maps to chatType 3, any other value to chatType 2; userId, nick
                // and the user's own profile are passed the same way in both cases.
                if (entity.getGroupOrChat() == 1) {
                    intent.putExtra("chatType", 3);
                    startActivity(new Intent(this, ChatActivity.class).
                            putExtra("chatType", 3).
                            putExtra("userId", userId).
                            putExtra("nick", nickName).
                            putExtra("mineinfo", model));
                } else {
                    intent.putExtra("chatType", 2);
                    startActivity(new Intent(this, ChatActivity.class).
                            putExtra("chatType", 2).
                            putExtra("userId", userId).
                            putExtra("nick", nickName).
                            putExtra("mineinfo", model));
                }
            }
        }
    }

    /**
     * 关闭相关界面
     */
    private void finishRelatedActivities() {
        // Each screen is finished by class through ActivityTracker's registry.
        ActivityTracker.getInstance().finishActivity(GroupListActivity.class);
        ActivityTracker.getInstance().finishActivity(CreateGroupActivity.class);
        ActivityTracker.getInstance().finishActivity(GroupInterestTagsActivity.class);
        ActivityTracker.getInstance().finishActivity(CreateGroupEditActivity.class);
    }
}
