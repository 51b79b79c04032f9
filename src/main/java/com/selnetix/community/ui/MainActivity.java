/*
 * Main tabbed screen shown after login, holding five tab buttons over one fragment container.
 * initData runs a fixed order: login check, layout, city list and version requests, tab setup, a
 * notification-permission prompt, and a promo popup for the first five launches. The tab views and
 * fragment arrays share indexes 0–4; onClick picks an index and switchTab hides the previous
 * fragment and shows the chosen one. Network replies come back through onResponse, matched on the
 * key each request passed. onResume refreshes the user, both badges and location, and
 * dispatchTouchEvent lets registered listeners see every touch first.
 */
package com.selnetix.community.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allenliu.versionchecklib.VersionParams;
import com.hyphenate.chat.EMClient;
import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.callbacks.TouchEventListener;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.httpUtils.JsonParser;
import com.selnetix.community.model.CityEntity;
import com.selnetix.community.model.Cuser;
import com.selnetix.community.model.MineMoneyEntity;
import com.selnetix.community.model.UpdataEntity;
import com.selnetix.community.ui.activity.login.LoginActivity;
import com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong.AddCxkBankNewActivity;
import com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong.MineBankCardActivity;
import com.selnetix.community.ui.app.AppContext;
import com.selnetix.community.ui.baiduMap.LocationHelper;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.fragment.homepage.CommunityCircleFragment;
import com.selnetix.community.ui.fragment.homepage.FwFragment;
import com.selnetix.community.ui.fragment.homepage.NHomeFragment;
import com.selnetix.community.ui.fragment.homepage.SqFragment;
import com.selnetix.community.ui.fragment.homepage.WdFragment;
import com.selnetix.community.ui.utils.ActivityTracker;
import com.selnetix.community.ui.utils.AppUtils;
import com.selnetix.community.ui.utils.CustomVersionDialogActivity;
import com.selnetix.community.ui.utils.DemoService;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.FileUtils;
import com.selnetix.community.ui.utils.JsonUtils;
import com.loopj.android.http.RequestParams;
import com.zhy.autolayout.AutoLinearLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {
    @BindView(R.id.iv_llq)
    ImageView ivLlq;
    @BindView(R.id.tv_llq)
    TextView tvLlq;
    @BindView(R.id.ll_llq)
    LinearLayout llLlq;
    @BindView(R.id.iv_fw)
    ImageView ivFw;
    @BindView(R.id.tv_fw)
    TextView tvFw;
    @BindView(R.id.ll_fw)
    LinearLayout llFw;
    @BindView(R.id.iv_xx)
    ImageView ivXx;
    @BindView(R.id.tv_xx)
    TextView tvXx;
    @BindView(R.id.ll_xx)
    LinearLayout llXx;
    @BindView(R.id.iv_sq)
    ImageView ivSq;
    @BindView(R.id.tv_sq)
    TextView tvSq;
    @BindView(R.id.ll_sq)
    LinearLayout llSq;
    @BindView(R.id.iv_wd)
    ImageView ivWd;
    @BindView(R.id.tv_wd)
    TextView tvWd;
    @BindView(R.id.ll_wd)
    LinearLayout llWd;
    @BindView(R.id.layout_main_bottom)
    LinearLayout layoutMainBottom;

    @BindView(R.id.line1)
    View line1;

    @BindView(R.id.content)
    AutoLinearLayout content;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.iv_tx)
    ImageView ivTx;

    /**
     * A new transaction is begun for each tab switch and stored here; the field only holds the
     * latest one.
     */
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    /**
     * Index order is home 0, fw 1, community circle 2, sq 3, wd 4, matching the order of
     * tabTextViews and tabImageViews.
     */
    private Fragment[] fragments;
    private TextView[] tabTextViews;
    private ImageView[] tabImageViews;

    /**
     * Set by onClick before switchTab; previousIndex is the tab on screen, and both start at 0
     * because home is shown first.
     */
    private int selectedIndex;

    private int previousIndex;

    /**
     * Started on every onResume and stopped only in onDestroy.
     */
    LocationHelper locationHelper = new LocationHelper();

    NHomeFragment homeFragment;    //首页
    FwFragment fwFragment;
    SqFragment sqFragment;
    WdFragment wdFragment;

    CommunityCircleFragment communityCircleFragment;

    /**
     * Replaced with the parsed list when the city request succeeds; the raw JSON is also cached in
     * the session.
     */
    private List<CityEntity> cityList = new ArrayList<>();

    /**
     * Milliseconds of the last back press that showed the exit toast; 0 means none yet.
     */
    private long lastBackPressTime = 0;//点击返回记录上次点击的时间

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Runs first so that a user without a stored session or user id is sent to the login
        // screen, or to the guide on the first start.
        checkLogin();
        // finish() inside checkLogin only schedules the close, so the layout and the requests
        // below still run for this activity.
        setContentView(R.layout.activity_main);
        loadCityList();
        requestUpdate();
        initTabs();
        checkNotificationEnabled();
        showPopIfNeeded();
    }

    private void showPopIfNeeded() {
        // The show count lives in default shared preferences under PopView's key, starting at 0.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        final int showCount = prefs.getInt(PopView.SHOW_COUNT_KEY, 0);

        // Popup appears while the count is 0 to 4; for example a stored 4 shows it and writes 5,
        // after which it is never shown again.
        if (showCount < 5) {
            // Posted on the content view with a 500 ms delay so it runs on the UI thread after the
            // layout is set; the count goes up only if the runnable actually runs.
            content.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PopView view = new PopView(MainActivity.this);
                    view.show();
                    prefs.edit().putInt(PopView.SHOW_COUNT_KEY, showCount + 1).apply();
                }
            }, 500);
        }
    }

    private void checkNotificationEnabled() {
        NotificationManagerCompat.from(this).areNotificationsEnabled();
        // If AppUtils reports notifications as off, a confirm dialog is shown: confirm opens
        // settings, cancel does nothing.
        if (!AppUtils.isNotificationEnabled(this)) {
            showNotificationDialog();
        }
    }

    private void showNotificationDialog() {
        DialogFactory.showConfirmDialog(this, "温馨提示", "是否开启应用推送？", new DialogCallbacks.ConfirmListener() {
            @Override
            public void onConfirm() {
                openSystemSettings();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void openSystemSettings() {
        // BASE is API level 1, so this first branch is taken on every device and the general
        // Settings screen opens.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.BASE) {
            startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
        }
    }

    private void loadCityList() {
        // The second argument is the key onResponse compares with its url parameter, here the same
        // as the request url.
        onMessage2(ApiEndpoints.selectShowCitiesUrl, ApiEndpoints.selectShowCitiesUrl);
    }

    private void updateBadgeByUser() {
        // updateUnreadBadge also sets ivTx, but onResume calls this method afterwards, so the
        // new-notice flag decides the final visibility.
        if (session.hasNewNotice()) {
            ivTx.setVisibility(View.VISIBLE);
        } else {
            ivTx.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // initFragments builds the tab fragments anew, so the old ones are not restored over them.
        outState.remove("android:fragments");
    }

    /**
     * 如果没有登陆进入登陆页面
     */
    private void checkLogin() {
        // Users who fail this check go to LoginActivity if the guide was already shown, otherwise
        // to GuideActivity, and this activity is closed.
        if (session == null || session.getCurrentUser() == null
                || org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(session.getCurrentUser().getUserId() + "")) {
            startActivity2(session.isGuideShown() ? LoginActivity.class : GuideActivity.class);
            finish();
        }
    }

    private void initTabs() {
        fragmentManager = getFragmentManager();
        tabTextViews = new TextView[5];

        //初始化界面选择图片
        tabTextViews[0] = tvLlq;
        tabTextViews[1] = tvFw;
        tabTextViews[2] = tvXx;
        tabTextViews[3] = tvSq;
        tabTextViews[4] = tvWd;
        // Tab 0 starts selected to match the home fragment that initFragments shows.
        tabTextViews[0].setSelected(true);

        tabImageViews = new ImageView[5];
        tabImageViews[0] = ivLlq;
        tabImageViews[1] = ivFw;
        tabImageViews[2] = ivXx;
        tabImageViews[3] = ivSq;
        tabImageViews[4] = ivWd;
        tabImageViews[0].setSelected(true);

        // Needs fragmentManager, which is set at the top of this method.
        initFragments();
    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        // Fresh instances are made each time, so the home fragment is never already added and is
        // always placed in the container here.
        homeFragment = new NHomeFragment();
        fwFragment = new FwFragment();
        communityCircleFragment = new CommunityCircleFragment();
        sqFragment = new SqFragment();
        wdFragment = new WdFragment();
        fragments = new Fragment[]{homeFragment, fwFragment, communityCircleFragment, sqFragment,
                wdFragment};
        fragmentTransaction = fragmentManager.beginTransaction();
        if (!homeFragment.isAdded()) {
            fragmentTransaction.add(R.id.fragment_container, homeFragment);
            fragmentTransaction.show(homeFragment).commit();
        }
    }

    @OnClick({R.id.ll_llq, R.id.ll_fw, R.id.ll_xx, R.id.ll_sq, R.id.ll_wd})
    public void onClick(View view) {
        // The xx button maps to index 2, which is the community circle fragment; every tab sets a
        // white background except wd, which uses primary_color.
        switch (view.getId()) {
            case R.id.ll_llq:
                selectedIndex = 0;
                activityMain.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                break;
            case R.id.ll_fw:
                selectedIndex = 1;
                activityMain.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                break;
            case R.id.ll_xx:
                selectedIndex = 2;
                activityMain.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                break;
            case R.id.ll_sq:
                selectedIndex = 3;
                activityMain.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                break;
            case R.id.ll_wd:
                selectedIndex = 4;
                activityMain.setBackgroundColor(getResources().getColor(R.color.primary_color));
                break;

        }
        switchTab();
    }

    /**
     * 切换Tab
     */
    private void switchTab() {
        Log.e("pp", previousIndex + "+++" + selectedIndex);
        fragmentTransaction = fragmentManager.beginTransaction();
        // Pressing the tab already shown does nothing; the transaction begun above is then never
        // committed.
        if (previousIndex != selectedIndex) {
            // Each fragment is added on its first visit only, then hidden and shown afterwards, so
            // it keeps its views and state between switches.
            if (!fragments[selectedIndex].isAdded()) {
                fragmentTransaction.add(R.id.fragment_container,
                        fragments[selectedIndex]);
            }
            fragmentTransaction.hide(fragments[previousIndex])
                    .show(fragments[selectedIndex]).commit();

            // The previous tab's icon and label are deselected before the new ones are selected,
            // so exactly one tab looks selected.
            tabTextViews[previousIndex].setSelected(false);
            tabImageViews[previousIndex].setSelected(false);
            tabTextViews[selectedIndex].setSelected(true);
            tabImageViews[selectedIndex].setSelected(true);
            previousIndex = selectedIndex;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Double-press to exit: with a press at 10000 ms showing the toast, a press at 11500
            // ms (gap 1500 ≤ 2000) marks the app not running and finishes all tracked activities,
            // while one at 12500 ms (gap 2500) shows the toast again.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                showToast("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                session.setRunning(false);
                ActivityTracker.getInstance().finishAll();
            }
            // Consuming the event stops the default back handling, so a single press never closes
            // this activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showToast(String msg) {
        Toasty.custom(this, msg, getResources().getDrawable(R.drawable.ic_error_outline_white_48dp),
                getResources().getColor(R.color.primary_color),
                getResources().getColor(R.color.primary_color), true, true).show();
    }

    // 版本升级**************
    private void requestUpdate() {
        RequestParams params = new RequestParams();
        // Parameter s=1 is sent with the version request; the reply is matched on versionUrl.
        params.put("s", "1");
        postRequest(ApiEndpoints.versionUrl, params, ApiEndpoints.versionUrl);

    }


    /*****
     * 请求回调
     */
    @Override
    public void onResponse(int responseCode, JSONObject json, String url, int index, Object extra) throws JSONException {
        // Replies are told apart by key; responseCode 0 means success in each branch.
        if (url.equals(ApiEndpoints.versionUrl)) {
            if (responseCode == 0) {
                UpdataEntity entity = (UpdataEntity) JsonParser.parse(json.toString(), UpdataEntity.class);
                showUpdateDialog(entity);
            } else
                handleResponseError(responseCode, json);
        } else if (url.equals(ApiEndpoints.selectShowCitiesUrl)) {


            if (responseCode == 0) {
                cityList = JsonUtils.parseList(json, CityEntity.class);
                session.saveCityJson(json);
            }
        } else if (url.equals(ApiEndpoints.paymentBase + "2012")) {
            dismissLoading();
            if (responseCode == 0) {
                Intent intent = new Intent();
                MineMoneyEntity moneyEntity = (MineMoneyEntity) JsonParser.parse(json.toString(), MineMoneyEntity.class);

                // The account info is written into the saved user before being read back below, so
                // the card check uses the fresh value.
                if (moneyEntity != null && moneyEntity.getRespbody().getAccountinfo() != null) {
                    Cuser cuser = session.getCurrentUser();
                    if (cuser != null) {
                        cuser.setPsrsonInfoMoney(moneyEntity.getRespbody().getAccountinfo());
                        session.saveUser(cuser);
                    }
                    if (session.getCurrentUser() != null && session.getCurrentUser().getPsrsonInfoMoney() != null) {
                        // A card count of exactly "0" opens the add-card screen; any other value,
                        // including an empty one, opens the bank card list in select mode with
                        // request code 30.
                        if (!org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(session.getCurrentUser().getPsrsonInfoMoney().getCardnum()) && session.getCurrentUser().getPsrsonInfoMoney().getCardnum()
                                .equals("0")) {
                            intent.putExtra("type", "02");
                            intent.setClass(this, AddCxkBankNewActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent1 = new Intent();
                            intent1.putExtra("Select", "Select");
                            intent1.putExtra("type", "02");
                            intent1.putExtra("title", "提现");
                            intent1.setClass(this, MineBankCardActivity.class);
                            startActivityForResult(intent1, 30);
                        }
                    }
                }
            }

        } else if (url.equals(ApiEndpoints.userInfoV2Url)) {
            if (responseCode == 0) {
                Cuser cuser = JsonUtils.parseObject(json, Cuser.class);
                // The session is taken again from AppContext before the refreshed user is saved.
                session = AppContext.getInstance();
                session.saveUser(cuser);
            }
        }
    }

    private void showUpdateDialog(UpdataEntity entity) {
        // A missing body or data leaves the app without any update prompt.
        if (entity == null || entity.getData() == null) {
            return;
        }

        // An update is offered here only when isMustUpdate is 0 and AppUtils.hasNewVersion accepts
        // the server's version code.
        if (entity.getData().getIsMustUpdate() == 0) {
            if (AppUtils.hasNewVersion(this, entity.getData().getVCode())) {
                // APKs are downloaded under the /LLHX/apk/ storage path.
                String parentPath = FileUtils.getStoragePath("/LLHX/apk/");
                VersionParams versionParams = new VersionParams()
                        .setDownloadAPKPath(parentPath)
                        .setRequestUrl("http://www.baidu.com");
                // The download URL and description are placed both in static fields of
                // CustomVersionDialogActivity and in the service intent; the + "" turns a null
                // value into the text "null".
                CustomVersionDialogActivity.dialogIndex = 2;
                CustomVersionDialogActivity.useCustomDialog = true;
                CustomVersionDialogActivity.downloadUrl = entity.getData().getVUrl();
                CustomVersionDialogActivity.updateDesc = entity.getData().getDesc();
                versionParams.setCustomDownloadActivityClass(CustomVersionDialogActivity.class);

                Intent startIntent = new Intent(MainActivity.this, DemoService.class);
                startIntent.putExtra("downloadUrl", entity.getData().getVUrl() + "");
                startIntent.putExtra("text", entity.getData().getDesc() + "");
                startIntent.putExtra("title", getResources().getString(R.string.mappname));

                // VersionParams travel to DemoService inside the intent under this key.
                startIntent.putExtra("VERSION_PARAMS_KEY", versionParams);
                startService(startIntent);
            }
        }
    }

    public void updateUnreadBadge() {
        if (getUnreadMsgCount() > 0)
            ivTx.setVisibility(View.VISIBLE);
        else
            ivTx.setVisibility(View.GONE);
    }

    public int getUnreadMsgCount() {
        // The count comes from the chat SDK's local unread total across conversations.
        return EMClient.getInstance().chatManager().getUnreadMsgsCount();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume asks for the user again; the userInfoV2Url branch of onResponse then saves
        // the result into the session.
        onMessage2(ApiEndpoints.userInfoV2Url + "?userId=" + session.getCurrentUser().getUserId(), ApiEndpoints.userInfoV2Url);

        updateUnreadBadge();
        updateBadgeByUser();
        startLocation();
    }

    private void startLocation() {
        locationHelper.start(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        locationHelper.stop();
    }

    /**
     * Listeners are kept in the order they were added; duplicates are allowed and remove drops
     * only the first match.
     */
    private ArrayList<TouchEventListener> touchListeners = new ArrayList<>(10);

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every non-null listener sees each touch before the views do, and cannot consume it,
        // because normal dispatch always follows.
        for (TouchEventListener listener : touchListeners) {
            if (listener != null)
                listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void addTouchListener(TouchEventListener listener) {
        touchListeners.add(listener);
    }

    public void removeTouchListener(TouchEventListener listener) {
        touchListeners.remove(listener);
    }

}
