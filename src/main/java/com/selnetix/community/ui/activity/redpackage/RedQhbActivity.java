/*
 * Shows nearby red packets as markers on a map around the location saved in the session, along
 * with energy bars and a refill countdown, the wallet total, a visitor count and a horizontal,
 * paged list of receivers. refreshData reads the stored location and, only if one exists, sends
 * six requests. Their responses arrive in onResponse, which routes them by the tag string passed
 * with each request. Screens opened through startActivity2 or startActivityWithExtras first cancel
 * the countdown and use request code 0x32, so coming back redraws everything without the drop
 * animation. Marker icons are released in onStop and onDestroy and rebuilt on demand before
 * drawing.
 */
package com.selnetix.community.ui.activity.redpackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.httpUtils.JsonParser;
import com.selnetix.community.model.AllReceiversEntity;
import com.selnetix.community.model.BonusEnergyEntity;
import com.selnetix.community.model.BonusGiveTotalEntity;
import com.selnetix.community.model.Cuser;
import com.selnetix.community.model.GetRedPKEntity;
import com.selnetix.community.model.InfoCityEntity;
import com.selnetix.community.model.MineMoneyEntity;
import com.selnetix.community.model.StateByDateEntity;
import com.selnetix.community.ui.activity.UserDetailActivity;
import com.selnetix.community.ui.activity.neighborhood.HbsysmActivity;
import com.selnetix.community.ui.baiduMap.LocationHelper;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.view.banner.BGABanner;
import com.loopj.android.http.RequestParams;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 抢红包首页
 */
public class RedQhbActivity extends BaseActivity implements BGABanner.ItemClickDelegate<ImageView, String>, BGABanner.ItemAdapter<ImageView, String> {
    @BindView(R.id.iv_fhb)
    ImageView ivFhb;
    @BindView(R.id.iv_hddqwz)
    ImageView ivHddqwz;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_fk)
    TextView tvFk;
    @BindView(R.id.tv_nlcs)
    TextView tvNlcs;
    @BindView(R.id.tv_lqnl)
    TextView tvLqnl;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.map)
    MapView map;
    @BindView(R.id.progress_bar1)
    ProgressBar progressBar1;
    @BindView(R.id.progress_bar2)
    ProgressBar progressBar2;
    @BindView(R.id.progress_bar3)
    ProgressBar progressBar3;
    @BindView(R.id.iv_fh)
    ImageView ivFh;
    @BindView(R.id.iv_hbjl)
    ImageView ivHbjl;
    @BindView(R.id.iv_qt)
    TextView ivQt;
    /**
     * The one refill countdown. It is replaced by startCountDown and cancelled before navigating
     * away, in onPause and in onDestroy.
     */
    private CountDownTimer countDownTimer;
    @BindView(R.id.iv_shq)
    ImageView ivShq;
    /**
     * Map controller taken from the MapView in initData. Its overlays are all cleared and redrawn
     * on each successful nearby-packets response.
     */
    BaiduMap baiduMap;
    /**
     * Coordinates copied as strings from the session's city info. They go into the nearby query
     * and the extras sent to RedHblActivity, and they are parsed again for drawing.
     */
    private String longitude;
    private String latitude;
    private LatLng centerLatLng;
    /**
     * Position 0.0275 degrees of latitude north of the centre, roughly 3 km, which puts it near
     * the edge of the radius-3000 circle.
     */
    private LatLng markerLatLng;
    @BindView(R.id.ll_hbd)
    LinearLayout llHbd;
    /**
     * Most recently added packet marker. The marker click listener does nothing while this is
     * null, that is, until at least one packet marker has been drawn.
     */
    private Marker lastMarker;
    /**
     * Replaced by the parsed list on each successful nearby response. It can become null when
     * parsing yields nothing.
     */
    private List<GetRedPKEntity> redPackets = new ArrayList<>();
    /**
     * The icons are created with the activity. recycleBitmaps nulls them, and ensureBitmaps and
     * drawCircleArea create them again when they are needed.
     */
    BitmapDescriptor fxhbIcon = BitmapDescriptorFactory.fromResource(R.drawable.red_fxhb);
    BitmapDescriptor wthbIcon = BitmapDescriptorFactory.fromResource(R.drawable.red_wthb);
    BitmapDescriptor pthbIcon = BitmapDescriptorFactory.fromResource(R.drawable.red_pthb);
    BitmapDescriptor xzwzIcon = BitmapDescriptorFactory.fromResource(R.drawable.red_xzwz_qp);
    BitmapDescriptor dqwzIcon = BitmapDescriptorFactory.fromResource(R.drawable.red_dqwz_l);
    @BindView(R.id.bga_banner)
    BGABanner bgaBanner;
    @BindView(R.id.ll_ban)
    LinearLayout ll_ban;
    @BindView(R.id.iv_wh)
    ImageView ivWh;
    /**
     * Starts as "fist", and every later refresh (locate button, returning page) sets it to ""
     * first. The marker drop animation is gated on it through TextUtil.isEmpty.
     */
    private String animateTag = "fist";
    /**
     * Receiver page number. refreshData resets it to 1, which makes the next receiver response
     * clear the list; bindHolder increments it when the last row is shown.
     */
    private int page = 1;
    /**
     * Started on every refresh and stopped in onDestroy.
     */
    LocationHelper locationHelper = new LocationHelper();
    private ReceiverAdapter adapter;
    /**
     * The same list instance the adapter holds. It is cleared and appended in place so the adapter
     * sees the changes through notifyDataSetChanged.
     */
    private List<AllReceiversEntity> receivers = new ArrayList<>();
    /**
     * Set from each receiver response. A full page of 10 means another page may exist.
     */
    private boolean hasMore = false;
    /**
     * True while a next-page request of the receiver list is waiting for its response.
     */
    private boolean loadingMore = false;
    private LatLng pendingLatLng;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.red_qhb);
        //初始化地图
        baiduMap = map.getMap();
        map.showZoomControls(false);
        initRecyclerView();
        ivHddqwz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(RedQhbActivity.this, "红包雨播散中...");
                // An empty tag turns off the drop animation for markers added by this refresh.
                animateTag = "";
                refreshData();
            }
        });
        // The first load keeps the initial tag, so these first markers drop in with animation.
        showLoading(this, "红包雨播散中...");
        refreshData();
        bgaBanner.setDelegate(this);
        //填充图片
        initBanner();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Receivers scroll sideways. The adapter is attached here with the shared list, before any
        // data arrives.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        initAdapter();
    }

    /**
     * Draws the search circle, the marker above it and the user's own marker, then centres the
     * camera at zoom 14.5. It parses latitude and longitude again each time, so a null or
     * non-numeric value throws out of here, since only OutOfMemoryError is caught.
     */
    public void drawCircleArea() {
        try {
            centerLatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            //画圆
            CircleOptions currentDistrict = new CircleOptions().fillColor(0x0000000FF).center(centerLatLng).stroke(new Stroke(3, 0xAA000000)).radius(3000);
            baiduMap.addOverlay(currentDistrict);
            /************************************划圆标志*******************************/
            if (xzwzIcon == null) {
                xzwzIcon = BitmapDescriptorFactory.fromResource(R.drawable.red_xzwz_qp);
            }
            markerLatLng = new LatLng(Double.parseDouble(latitude) + 0.0275, Double.parseDouble(longitude));
            MarkerOptions xzwzMarker = new MarkerOptions().icon(xzwzIcon).position(markerLatLng);
            baiduMap.addOverlay(xzwzMarker);
            /************************************我的位置*******************************/
            if (dqwzIcon == null) {
                dqwzIcon = BitmapDescriptorFactory.fromResource(R.drawable.red_dqwz_l);
            }
            MarkerOptions dqwzMarker = new MarkerOptions().icon(dqwzIcon).position(centerLatLng);
            baiduMap.addOverlay(dqwzMarker);
            /************************************设置地图中心点*******************************/
            MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(centerLatLng).zoom(14.5f).build());
            baiduMap.setMapStatus(status);
        } catch (OutOfMemoryError e) {
        }
    }

    @OnClick({R.id.iv_fh, R.id.iv_fhb, R.id.ll_hbd, R.id.iv_shq, R.id.iv_qt, R.id.iv_hbjl, R.id.iv_hddqwz,
            R.id.iv_wh, R.id.tv_time, R.id.tv_nlcs})
    public void onViewClicked(View view) {
        // Ids listed in the annotation that have no case here, such as iv_wh, tv_time and tv_nlcs,
        // fall to default and do nothing.
        switch (view.getId()) {
            case R.id.iv_fh:
                finish();
                break;
            case R.id.iv_fhb:
                startActivity2(RedFHBActivity.class);
                break;
            case R.id.ll_hbd:
                startActivity2(RedHbdaiActivity.class);
                break;
            case R.id.iv_shq:
                startActivity2(RedShqActivity.class);
                break;
            case R.id.iv_qt:
                refreshEnergy();
                break;
            case R.id.iv_hbjl:
                // The record screen opens only when the stored account info exists and has a
                // non-empty bonus total, which is formatted before it is passed on.
                String bonustotal = getAccountInfo() == null ? null : getAccountInfo().getBonusintotal();
                if (getAccountInfo() != null && !TextUtil.isEmpty(bonustotal)) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("bonusintotal", "" + FormatUtils.formatDecimalString(bonustotal));
                    startActivityWithExtras(RedJlActivity.class, bundle3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 停止倒计时后带参数启动页面，返回时刷新
     */
    @Override
    protected void startActivityWithExtras(Class<?> cls, Bundle bundle) {
        cancelTimer();
        // 0x32 (50) is the only request code that onActivityResult reacts to.
        startActivityForResult(new Intent(this, cls).putExtras(bundle), 0x32);
    }


    /**
     * 停止倒计时后启动页面，返回时刷新
     */
    @Override
    protected void startActivity2(Class<?> cls) {
        cancelTimer();
        startActivityForResult(new Intent(this, cls), 0x32);
    }

    /**
     * 取消定时器
     */
    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        // The map view follows the activity lifecycle. The countdown cancelled in onPause is not
        // restarted here; only a later energy response starts it again.
        map.onResume();
        super.onResume();
    }

    private void refreshData() {
        // Starting again at page 1 makes the next receiver response replace the list instead of
        // appending to it.
        page = 1;
        //请求当前位置
        resetMapHelper();
        //读取当前位置
        loadLocation();
        // With no city info stored, no request is sent and the earlier coordinates stay in place.
        // The six requests run independently, and their responses may come back in any order.
        if (loadLocation()) {
            //附近红包
            requestNearby();
            //请求红包能量
            requestEnergy();
            //钱包总额
            requestMineMoney();
            //访客总数
            requestGiveTotal();
            //请求能量状态
            requestState();
            //请求领取
            requestReceivers(page);
        }
    }

    private void resetMapHelper() {
        locationHelper.start(this);
    }

    /**
     * Returns false without touching latitude and longitude when the session holds no city info.
     */
    private boolean loadLocation() {
        InfoCityEntity cusers = session.getCityInfo();
        if (cusers == null) {
            return false;
        }
        latitude = cusers.getNowlat();
        longitude = cusers.getNowlnt();
        return true;
    }

    @Override
    protected void onDestroy() {
        // Tears down the map, stops location updates and the countdown, then releases the marker
        // icons.
        map.onDestroy();
        super.onDestroy();
        if (locationHelper != null) {
            locationHelper.stop();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        recycleBitmaps();
    }

    private void recycleBitmaps() {
        // Each icon is nulled after it is recycled, so the null checks in ensureBitmaps and
        // drawCircleArea rebuild it when markers are drawn again.
        if (fxhbIcon != null) {
            fxhbIcon.recycle();
            fxhbIcon = null;
        }
        if (pthbIcon != null) {
            pthbIcon.recycle();
            pthbIcon = null;
        }
        if (wthbIcon != null) {
            wthbIcon.recycle();
            wthbIcon = null;
        }
        if (xzwzIcon != null) {
            xzwzIcon.recycle();
            xzwzIcon = null;
        }
        if (dqwzIcon != null) {
            dqwzIcon.recycle();
            dqwzIcon = null;
        }
        System.gc();
    }

    @Override
    protected void onPause() {
        map.onPause();
        super.onPause();
        // The countdown stops while the page is hidden and is restarted only by a later energy
        // response.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Icons are released even though the activity may return. The next marker drawing rebuilds
        // them.
        recycleBitmaps();
    }

    private void requestNearby() {
        // The query asks for up to 20 packets. The tag is the bare URL without the query, which is
        // the string that onResponse compares against.
        onMessage2(ApiEndpoints.bonusNearbyUrl + "?longitude=" + longitude + "&latitude=" + latitude + "&maximum=20&minimum=0", ApiEndpoints.bonusNearbyUrl);
    }

    @Override
    public void onResponse(int what, JSONObject object, String s, int arg, Object obj) throws JSONException {
        super.onResponse(what, object, s, arg, obj);
        // Any response hides the loading dialog, whichever request it answers.
        dismissLoading();
        if (s.equals(ApiEndpoints.bonusNearbyUrl)) {
            // A what of 0 means success. Any other value goes to handleResponseError, except in
            // the wallet branch, which ignores failures.
            if (what == 0) {
                //附近红包
                redPackets.clear();
                // Clearing the map also removes the circle and position markers, so they are drawn
                // again before the packet markers are added.
                baiduMap.clear();
                //圆形中心
                drawCircleArea();
                redPackets = JsonUtils.parseList(object, GetRedPKEntity.class);
                if (redPackets != null && redPackets.size() > 0) {
                    addMarkers(redPackets);
                }
            } else {
                handleResponseError(what, object);
            }
        } else if (s.equals(ApiEndpoints.bonusEnergySearchUrl)) {
            if (what == 0) {
                //更新能量
                BonusEnergyEntity energyEntity = JsonUtils.parseObject(object, BonusEnergyEntity.class);
                if (energyEntity != null) {
                    updateEnergy(energyEntity);
                }
            } else {
                handleResponseError(what, object);
            }
        } else if (s.equals(ApiEndpoints.bonusEnergyCollectUrl)) {
            if (what == 0) {
                //更新能量
                BonusEnergyEntity energyEntity = JsonUtils.parseObject(object, BonusEnergyEntity.class);
                if (energyEntity != null) {
                    updateEnergy(energyEntity);
                }
                requestState();
            } else {
                handleResponseError(what, object);
            }
        } else if (s.equals(ApiEndpoints.bonusAllReceiversUrl)) {
            // Reset before the result is checked, so the next page can be requested even after a
            // failed load.
            loadingMore = false;
            if (what == 0) {
                List<AllReceiversEntity> entities = JsonUtils.parseList(object, AllReceiversEntity.class);
                if (page == 1) {
                    receivers.clear();
                }
                if (entities != null && entities.size() > 0) {
                    // Each page is reversed before it is appended to the list.
                    Collections.reverse(entities);
                    receivers.addAll(entities);
                    // 10 matches maxResults in requestReceivers. For example, 10 entries leave
                    // hasMore true, while 7 entries, or an empty or null page, end paging.
                    if (entities.size() < 10) {
                        hasMore = false;
                    } else {
                        hasMore = true;
                    }
                    refreshAdapter();
                } else {
                    hasMore = false;
                    refreshAdapter();
                }
            } else {
                handleResponseError(what, object);
            }
        } else if (s.equals(ApiEndpoints.bonusEnergyStateUrl)) {
            if (what == 0) {
                StateByDateEntity etateEntity = JsonUtils.parseObject(object, StateByDateEntity.class);
                if (etateEntity != null) {
                    //判断是否显示气泡标识
                    updateQtIcon(etateEntity);
                }
            } else {
                handleResponseError(what, object);
            }
        } else if (s.equals(ApiEndpoints.bonusGiveTotalUrl)) {
            if (what == 0) {
                BonusGiveTotalEntity giveTotalEntity = JsonUtils.parseObject(object, BonusGiveTotalEntity.class);
                if (giveTotalEntity != null) {
                    String receives = null;
                    receives = giveTotalEntity.getReceiveUserIds();
                    // The id string is split on commas. "[3,5,9]" gives 3 pieces, so 3 visitors;
                    // "[7]" gives 1; "[]" gives one piece equal to "[]", which counts as 0.
                    String[] visitSplit = receives.split("[,]");
                    int count = visitSplit[0].equals("[]") ? 0 : visitSplit.length;
                    tvFk.setText("访客: " + count + "人");
                }
            } else {
                handleResponseError(what, object);
            }
        } else if (s.equals(ApiEndpoints.paymentBase + "2012")) {
            if (what == 0) {
                //更新钱包
                MineMoneyEntity parse = (MineMoneyEntity) JsonParser.parse(object.toString(), MineMoneyEntity.class);
                if (parse != null && parse.getRespbody().getAccountinfo() != null) {
                    // The fresh account info is also saved on the session's current user, which
                    // the record button reads through getAccountInfo.
                    Cuser psrsonInfoMoney = session.getCurrentUser();
                    if (psrsonInfoMoney != null) {
                        psrsonInfoMoney.setPsrsonInfoMoney(parse.getRespbody().getAccountinfo());
                        session.saveUser(psrsonInfoMoney);
                    }
                    String bonustotal = parse.getRespbody().getAccountinfo().getBonustotal();
                    if (!TextUtil.isEmpty(bonustotal)) {
                        tvMoney.setText("" + FormatUtils.formatDecimalString(bonustotal));
                    }
                }
            }
        }
    }

    /**
     * Decides whether the collect bubble ivQt shows, using the Date header from a request to the
     * community host instead of the device clock. The network call runs on a new thread, and the
     * view change is posted back to the UI thread.
     */
    private void updateQtIcon(final StateByDateEntity etateEntity) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //取得资源对象
                    // The clock is the Date header of the app's own server.
                    URL url = new URL(ApiEndpoints.communityHost);
                    final URLConnection uc = url.openConnection();
                    uc.connect();
                    //取得网站日期时间
                    final long ld = uc.getDate();
                    if (uc instanceof HttpURLConnection) {
                        ((HttpURLConnection) uc).disconnect();
                    }
                    // The format uses the device's default time zone and always gives 8
                    // characters, for example "13:05:00", so the length test below passes.
                    DateFormat format = new SimpleDateFormat("HH:mm:ss");
                    //转换为标准时间对象
                    final Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(ld);
                    final String time = format.format(calendar.getTime());
                    RedQhbActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Hour 13 falls in the 12 to 17 band, so the bubble shows only if the
                            // afternoon share is not yet collected. From 18 on, the evening flag
                            // decides. Before noon the bubble is hidden.
                            if (time.length() > 6) {
                                int hour = Integer.parseInt(time.substring(0, 2));
                                if (hour >= 12 && hour < 18) {
                                    boolean hasAftrenoonCollected = etateEntity.isHasAftrenoonCollected();
                                    if (hasAftrenoonCollected) {
                                        ivQt.setVisibility(View.GONE);
                                    } else {
                                        ivQt.setVisibility(View.VISIBLE);
                                    }
                                } else if (hour >= 18) {
                                    boolean hasEveningCollected = etateEntity.isHasEveningCollected();
                                    if (hasEveningCollected) {
                                        ivQt.setVisibility(View.GONE);
                                    } else {
                                        ivQt.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    ivQt.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Creates the adapter only if none exists. The list is hidden while it holds no receivers.
     */
    private void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new ReceiverAdapter(this, receivers);
            recyclerView.setAdapter(adapter);
        }
        if (receivers.size() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void initAdapter() {
        // The adapter keeps a reference to the shared receivers list, not a copy.
        adapter = new ReceiverAdapter(this, receivers);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 通过代码向Banner添加数据
     */
    private void initBanner() {
        // Three local images are given to the banner as views. Clicking the surrounding layout
        // opens the help screen through startActivity2, so coming back refreshes the page.
        bgaBanner.setAdapter(this);
        //初始化数据
        List<View> views = new ArrayList<View>();
        views.clear();
        //1
        CircleImageView imageView = new CircleImageView(this);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.gjzlygty));
        views.add(imageView);
        //2
        CircleImageView imageView2 = new CircleImageView(this);
        imageView2.setImageDrawable(getResources().getDrawable(R.drawable.hbsm));
        views.add(imageView2);
        //3
        CircleImageView imageView3 = new CircleImageView(this);
        imageView3.setImageDrawable(getResources().getDrawable(R.drawable.phb));
        views.add(imageView3);
        bgaBanner.setAutoPlayAble(true);
        bgaBanner.setData(views);
        ll_ban.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity2(HbsysmActivity.class);
            }
        });
    }

    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {

    }

    @Override
    public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
        Glide.with(itemView.getContext()).load(model)
                .placeholder(R.drawable.n_xysh_banner)
                .error(R.drawable.n_xysh_banner)
                .dontAnimate()
                .into(itemView);
    }

    /**
     * Uses plain startActivity, so returning from the profile does not trigger onActivityResult or
     * a refresh, even though the countdown has been stopped.
     */
    private void openUserDetail(int openUserId) {
        cancelTimer();
        Intent intent = new Intent(this, UserDetailActivity.class);
        intent.putExtra("userId", openUserId);
        startActivity(intent);
    }

    /**
     * Cancelling first keeps only one timer ticking. onTick passes remaining milliseconds divided
     * by the interval, so 5,400,000 ms at 1000 becomes 5400 seconds for formatDuration.
     */
    private void startCountDown(long millisInFuture, final long countDownInterval) {
        cancelTimer();
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText(FormatUtils.formatDuration(millisUntilFinished / countDownInterval));
            }

            @Override
            public void onFinish() {
                tvTime.setText("00:00:00");
            }
        }.start();
    }

    /**
     * 更新能量
     *
     * @param energyEntity
     */
    private void updateEnergy(BonusEnergyEntity energyEntity) {
        if (energyEntity.getTotalUsableTimes() % 1 == 0) {
            tvNlcs.setText((int) energyEntity.getTotalUsableTimes() + "/3");
        } else {
            tvNlcs.setText(FormatUtils.formatOneDecimal(energyEntity.getTotalUsableTimes()) + "/3");
        }
        double restEnergyCount = energyEntity.getTotalUsableTimes();
        long countDownSeconds;
        // Below 3, the missing amount is 3 minus (total minus usable); at 3 or more it is 3 minus
        // total. Each missing unit takes 3 hours. For example, total 1.5 and usable 1 give 2.5
        // units, or 27000 seconds (7:30:00). A total of exactly 3 gives 0 and shows zeros with no
        // timer.
        double beEqualTo3 = 3 - (energyEntity.getTotalUsableTimes() < 3 ? energyEntity.getTotalUsableTimes() - energyEntity.getUsableTimes() : energyEntity.getTotalUsableTimes());
        countDownSeconds = (long) (beEqualTo3 * 3 * 60 * 60);
        if (countDownSeconds == 0) {
            tvTime.setText("00:00:00");
        } else {
            tvTime.setText(FormatUtils.formatDuration(countDownSeconds));
            startCountDown(countDownSeconds * 1000, 1000);
        }
        // Each bar holds one unit scaled to 0 to 100. For example, 1.5 fills bar 1 and half of bar
        // 2, and 2.25 fills bars 1 and 2 and a quarter of bar 3.
        if (restEnergyCount < 1) {
            progressBar1.setProgress((int) (restEnergyCount * 100));
            progressBar2.setProgress(0);
            progressBar3.setProgress(0);
        } else if (restEnergyCount >= 1 && restEnergyCount < 2) {
            progressBar1.setProgress(100);
            progressBar2.setProgress((int) ((restEnergyCount - 1) * 100));
            progressBar3.setProgress(0);
        } else if (restEnergyCount >= 2 && restEnergyCount < 3) {
            progressBar1.setProgress(100);
            progressBar2.setProgress(100);
            progressBar3.setProgress((int) ((restEnergyCount - 2) * 100));
        } else if (restEnergyCount >= 3) {
            progressBar1.setProgress(100);
            progressBar2.setProgress(100);
            progressBar3.setProgress(100);
        }
        // Below one unit, the hint icon appears and opens the energy screen, with a return
        // refresh. INVISIBLE, unlike GONE, keeps its space in the layout.
        if (energyEntity.getTotalUsableTimes() < 1) {
            //能量不足时显示提示
            ivWh.setVisibility(View.VISIBLE);
            ivWh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity2(RedHqnlActivity.class);
                }
            });
        } else {
            ivWh.setVisibility(View.INVISIBLE);
        }
        // The icon's word beside it shows and hides with it.
        ((View) ivWh.getParent()).setVisibility(ivWh.getVisibility());
    }

    /**
     * Adds one marker per packet, then replaces the map's marker click listener with one that
     * closes over this list.
     */
    private void addMarkers(final List<GetRedPKEntity> redPackets) {
        int size = redPackets.size();
        for (int i = 0; i < size; i++) {
            final GetRedPKEntity pk = redPackets.get(i);
            final LatLng latLng = new LatLng(pk.getLatitude(), pk.getLongitude());
            addMarker(pk.getCategory(), latLng, pk.getBonusGiveId());
        }
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Markers without extra info, such as the circle and position markers, are
                // ignored. Returning true consumes the click.
                if (lastMarker != null && marker.getExtraInfo() != null) {
                    for (int i = 0; i < redPackets.size(); i++) {
                        final GetRedPKEntity pk = redPackets.get(i);
                        final int bonusGiveId = pk.getBonusGiveId();
                        final int tag = marker.getExtraInfo().getInt("tag");
                        // The match is made by comparing LatLng.toString with the string stored on
                        // the marker, so every packet at the same position matches and is handled
                        // in turn. The stored "tag" is passed as the packet id.
                        String localLant = "" + new LatLng(pk.getLatitude(), pk.getLongitude());
                        String LantFromMarker = marker.getExtraInfo().getString("lant");
                        if (!TextUtil.isEmpty(localLant) && !TextUtil.isEmpty(LantFromMarker)) {
                            if (localLant.equals(LantFromMarker)) {
                                handleReceiveState(pk.getReceiveState(), tag, pk.getLavatar(), pk.getUserName());
                            }
                        }
                    }
                }
                return true;
            }
        });
    }

    /**
     * States 0 and 2 ask for confirmation first, carrying their state along; state 1 opens
     * RedHblActivity straight away. Any other value does nothing.
     */
    private void handleReceiveState(int receiveState, int bonusGiveId, String lavatar, String userName) {
        switch (receiveState) {
            case 0:
                showReceiveDialog(bonusGiveId, lavatar, userName, 0);
                break;
            case 1:
                Bundle bundle = new Bundle();
                bundle.putInt("bonusGiveId", (bonusGiveId));
                bundle.putString("lat", latitude);
                bundle.putString("lnt", longitude);
                bundle.putInt("receiveState", 1);
                startActivityWithExtras(RedHblActivity.class, bundle);
                break;
            case 2:
                showReceiveDialog(bonusGiveId, lavatar, userName, 2);
                break;
        }
    }

    private void addMarker(int category, final LatLng latLng, int bonusGiveId) {
        // Rebuilds any icons that onStop released before they are used here.
        ensureBitmaps();
        // Categories 0, 1 and 2 each pick their own icon. Any other category adds no marker.
        switch (category) {
            case 0:
                //普通红包
                try {
                    MarkerOptions pthb = new MarkerOptions().position(latLng).icon(pthbIcon).zIndex(9).draggable(true);
                    if (!TextUtil.isEmpty(animateTag)) {
                        pthb.animateType(MarkerOptions.MarkerAnimateType.drop);
                    }
                    // The click listener reads the "tag" and "lant" extras stored here. Setting
                    // lastMarker is what enables that listener.
                    Bundle args = new Bundle();
                    args.putInt("tag", bonusGiveId);
                    args.putString("lant", latLng.toString());
                    lastMarker = (Marker) baiduMap.addOverlay(pthb);
                    lastMarker.setExtraInfo(args);
                } catch (OutOfMemoryError e) {
                }
                break;
            case 1:
                //分享红包
                try {
                    MarkerOptions fxhb = new MarkerOptions().position(latLng).icon(fxhbIcon).zIndex(9).draggable(true);
                    if (!TextUtil.isEmpty(animateTag)) {
                        fxhb.animateType(MarkerOptions.MarkerAnimateType.drop);
                    }
                    Bundle args = new Bundle();
                    args.putInt("tag", bonusGiveId);
                    args.putString("lant", latLng.toString());
                    lastMarker = (Marker) baiduMap.addOverlay(fxhb);
                    lastMarker.setExtraInfo(args);
                } catch (OutOfMemoryError e) {
                }
                break;
            case 2:
                try {
                    MarkerOptions wthb = new MarkerOptions().position(latLng).icon(wthbIcon).zIndex(9).draggable(true);
                    if (!TextUtil.isEmpty(animateTag)) {
                        wthb.animateType(MarkerOptions.MarkerAnimateType.drop);
                    }
                    Bundle args = new Bundle();
                    args.putInt("tag", bonusGiveId);
                    args.putString("lant", latLng.toString());
                    lastMarker = (Marker) baiduMap.addOverlay(wthb);
                    lastMarker.setExtraInfo(args);
                } catch (OutOfMemoryError e) {
                }
                break;
        }
    }

    private void ensureBitmaps() {
        if (fxhbIcon == null) {
            fxhbIcon = BitmapDescriptorFactory.fromResource(R.drawable.red_fxhb);
        }
        if (wthbIcon == null) {
            wthbIcon = BitmapDescriptorFactory.fromResource(R.drawable.red_wthb);
        }
        if (pthbIcon == null) {
            pthbIcon = BitmapDescriptorFactory.fromResource(R.drawable.red_pthb);
        }
    }

    /**
     * Confirming opens RedHblActivity with the packet id, the coordinates and the given state
     * through startActivityWithExtras, so the page refreshes on return. Cancelling does nothing.
     */
    private void showReceiveDialog(final int bonusGiveId, String lavatar, final String userName, final int receiveState) {
        DialogFactory.showRedPacketDialog(this, lavatar, userName, new DialogCallbacks.ConfirmListener() {
            @Override
            public void onConfirm() {
                Bundle bundle = new Bundle();
                bundle.putInt("bonusGiveId", bonusGiveId);
                bundle.putString("lat", latitude);
                bundle.putString("lnt", longitude);
                bundle.putInt("receiveState", receiveState);
                startActivityWithExtras(RedHblActivity.class, bundle);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    //请求红包能量
    private void requestEnergy() {
        onMessage2(ApiEndpoints.bonusEnergySearchUrl, ApiEndpoints.bonusEnergySearchUrl);
    }

    /**
     * The collect response updates the energy and then asks for the state again, so the bubble
     * reflects the new collection.
     */
    private void refreshEnergy() {
        onMessage2(ApiEndpoints.bonusEnergyCollectUrl, ApiEndpoints.bonusEnergyCollectUrl);
        showLoading(RedQhbActivity.this, "能量获取中...");
    }

    //入账领取记录
    private void requestReceivers(int page) {
        // Ten per page, matching the size that onResponse uses to decide hasMore.
        onMessage2(ApiEndpoints.bonusAllReceiversUrl + "?currentPage=" + page + "&maxResults=10", ApiEndpoints.bonusAllReceiversUrl);
    }

    //请求领取状态
    private void requestState() {
        onMessage2(ApiEndpoints.bonusEnergyStateUrl, ApiEndpoints.bonusEnergyStateUrl);
    }

    //访客总人数
    private void requestGiveTotal() {
        onMessage2(ApiEndpoints.bonusGiveTotalUrl, ApiEndpoints.bonusGiveTotalUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from a 0x32 launch triggers a refresh, whatever the result code, and without
        // the drop animation.
        if (requestCode == 0x32) {
            animateTag = "";
            refreshData();
        }
    }

    //总余额
    private void requestMineMoney() {
        // A wallet query sent as a POST with code 2012. Its tag appends "2012" to the base URL so
        // the response can be told apart from other calls.
        RequestParams params = new RequestParams();
        params.put("source", "1");
        params.put("code", "2012");
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2012");
    }

    /**
     * Rows show receiver avatars from the list reference it holds. setData swaps that reference,
     * while the paging check in bindHolder reads the activity's own list.
     */
    public class ReceiverAdapter extends RecyclerView.Adapter {

        private Context context = null;
        AllReceiversEntity currentReceiver = null;
        private List<AllReceiversEntity> receivers = null;
        private LayoutInflater inflater = null;

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((SpeedHourHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public ReceiverAdapter(Context context, List<AllReceiversEntity> receivers) {
            this.context = context;
            this.receivers = receivers;
            inflater = LayoutInflater.from(context);
        }

        public void setData(List<AllReceiversEntity> venues) {
            this.receivers = venues;
            notifyDataSetChanged();
        }

        public SpeedHourHolder createHolder(ViewGroup parent, int viewType) {
            View contentView = inflater.inflate(R.layout.red_head_item, parent, false);
            SpeedHourHolder holder = new SpeedHourHolder(contentView);
            return holder;
        }

        /**
         * Binding the last row loads the next page. For example, with size 10 at position 9 the
         * gap is 1, so page 2 is requested if hasMore is true and no load is pending.
         */
        public void bindHolder(SpeedHourHolder holder, final int position) {
            currentReceiver = receivers.get(position);
            // Entries with userId 0 get no avatar load and no click listener; a reused row goes
            // back to the layout's placeholder.
            if (currentReceiver != null && currentReceiver.getUserId() != 0) {
                Glide.with(context).load(currentReceiver.getAvatar()).error(R.drawable.shangchuantouxiang).into(holder.ivHead);
                holder.ivHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The user id is read from the list again at click time, using the
                        // position captured at bind time.
                        openUserDetail(receivers.get(position).getUserId());
                    }
                });
            } else {
                Glide.clear(holder.ivHead);
                holder.ivHead.setImageResource(R.drawable.image_placeholder);
                holder.ivHead.setOnClickListener(null);
            }
            //滑到末尾时加载下一页
            if (RedQhbActivity.this.receivers.size() - position <= 1 && hasMore && !loadingMore) {
                // Set before the request so that rebinding the same row cannot send a duplicate.
                loadingMore = true;
                page++;
                requestReceivers(page);
            }
        }

        @Override
        public int getItemCount() {
            return receivers.size();
        }
    }

    /**
     * Holds one avatar view bound by ButterKnife, and puts itself in the row view's tag.
     */
    class SpeedHourHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head_item)
        CircleImageView ivHead;

        public SpeedHourHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }
    }

}
