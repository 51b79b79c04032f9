/*
 * Base activity for the app's screens, setting each one up in a fixed order during onCreate. It
 * registers with RxBus, hides the soft keyboard, requests any missing runtime permissions and
 * registers with the activity tracker and push agent. It then observes the shared AppContext
 * session and creates the NetworkImpl that all request helpers use. Next it sets the push alias
 * for a logged-in user, locks portrait, runs the initData then initView hooks and finally builds
 * the share panel. Request results and errors come back through onResponse and
 * handleResponseError, which subclasses override or call. The loading dialog and session
 * observation are cleaned up in onDestroy.
 */
package com.selnetix.community.ui.base;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.selnetix.community.R;
import com.selnetix.community.RxUtil.RxBus;
import com.selnetix.community.httpUtils.NetworkImpl;
import com.selnetix.community.httpUtils.ResponseListener;
import com.selnetix.community.model.Cuser;
import com.selnetix.community.model.MineMoneyEntity;
import com.selnetix.community.permission.PermissionUtils;
import com.selnetix.community.ui.app.SampleApplicationLike;
import com.selnetix.community.ui.app.AppContext;
import com.selnetix.community.ui.utils.ActivityTracker;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.DisplayUtils;
import com.selnetix.community.ui.utils.JsonUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.Observable;
import java.util.Observer;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity基类
 */
public class BaseActivity extends AutoLayoutActivity implements ResponseListener, Observer {

    /**
     * Assigned in onCreate before any other setup, so it is null until onCreate has run.
     */
    public  BaseActivity self;

    /**
     * Holds only the dialog from the most recent showLoading call; a second call overwrites it, so
     * dismissLoading and onDestroy can close only the latest dialog.
     */
    private Dialog loadingDialog;

    private NetworkImpl networkImpl;
    public DisplayUtils imageLoader = new DisplayUtils();

    protected AppContext session = null;

    private boolean enabled = true;
    /**
     * Starts as an empty string, so getTag2 returns null only if setTag stored null.
     */
    private String tag = "";
    private String pendingTitle;
    public String getTag2() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
    /**
     * Built at the end of onCreate and closed in onConfigurationChanged, so that callback relies
     * on onCreate having completed.
     */
    private ShareAction shareAction;

    /**
     * The session must be fetched before the alias block reads it. initData runs before initView
     * so that views can use values taken from the saved bundle.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
       RxBus.register(self);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        checkPermissions();
        ActivityTracker.getInstance().add(this);
        PushAgent.getInstance(this).onAppStart();
        session = AppContext.getInstance();
        // The observer is removed again in onDestroy; without that, the shared session instance
        // would keep referring to a destroyed activity.
        session.addObserver(this);
        networkImpl = new NetworkImpl(this, this);

        if (session != null && session.getCurrentUser() != null) {
            if (SampleApplicationLike.mPushAgent != null) {
                // The alias is the user id turned into text by concatenation, so an id of 42
                // becomes "42"; the result callback ignores success or failure.
                SampleApplicationLike.mPushAgent.addExclusiveAlias(session.getCurrentUser().getUserId() + "", "SELF_ACCOUND", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {

                    }
                });
            }
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initData(savedInstanceState);
        initView();

        shareAction = new ShareAction(BaseActivity.this).setDisplayList(
                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .addButton("umeng_sharebutton_copy", "umeng_sharebutton_copy", "umeng_socialize_copy", "umeng_socialize_copy")
                .addButton("umeng_sharebutton_copyurl", "umeng_sharebutton_copyurl", "umeng_socialize_copyurl", "umeng_socialize_copyurl");


    }

    /**
     * A null context returns without a dialog, and an empty message falls back to the loading
     * string resource. Any exception while creating the dialog is swallowed, which leaves
     * loadingDialog holding its previous value.
     */
    public void showLoading(Context context, String message) {
        if (context == null) {
            return;
        }
        try {
            if (TextUtil.isEmpty(message)) {
                loadingDialog = DialogFactory.showLoadingDialog(context, getResources()
                        .getString(R.string.loading));
            } else {
                loadingDialog = DialogFactory.showLoadingDialog(context, message);
            }
        } catch (Exception e) {
        }

    }

    /**
     * 关闭加载框
     */
    public void dismissLoading() {
        // Nothing is dismissed while finishing; onDestroy closes any dialog still showing.
        if (isFinishing())
            return;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            DialogFactory.dismissSafely(loadingDialog);
        }
    }

    /**
     * 在initView之前调用，可重写以先初始化数据
     */
    protected void initData(Bundle bundle) {

    }

    public void initView() {

    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
    }

    /**
     * 为了ButterKnife控件注解能在Activity中使用
     *
     * @param layoutResID 资源ID
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must follow super.setContentView so that annotated views are looked up in the
        // layout just inflated.
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    /*  不带参 */
    protected void startActivity2(Class<?> clazz) {
        Intent intent2 = new Intent(this, clazz);
        startActivity(intent2);
    }

    /* 带参 */
    protected void startActivityWithExtras(Class<?> clazz, Bundle boundle) {
        Intent intent2 = new Intent(this, clazz);
        startActivity(intent2.putExtras(boundle));
    }

    @Override
    protected void onResume() {
        super.onResume();
        System.gc();
    }

    @Override
    protected void onPause() {
        super.onPause();
        System.gc();
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before super.onDestroy so it does not outlive the activity's
        // window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            DialogFactory.dismissSafely(loadingDialog);
        }
        if (session != null) {
            session.deleteObserver(this);
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        // The keyboard is hidden before super.finish, while the focused view still has a window
        // token to pass.
        hideKeyboard();
        super.finish();

    }

    @TargetApi(23)
    public void checkPermissions() {
        // Runtime permission requests exist only from API 23 on, so older versions skip this. Only
        // the permissions reported missing are requested, with request code 0x7f (127), and
        // nothing is requested when the array is empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = PermissionUtils.getMissingPermissions(this);
            if (permissions.length > 0) {
                requestPermissions(permissions, 0x7f);
            }
        }

    }
    @TargetApi(23)
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    public void onResponse(int serviceCode, JSONObject json, String tag2, int code, Object params) throws JSONException {
    }

    protected void postRequest(String url, Object params, String tag) {
        // Uses code -1 and null extra params as the plain form; postRequestWithCode sends its own
        // code and extra object through the same sendRequest call.
        networkImpl.sendRequest(url, params, tag, -1, null, NetworkImpl.Request.Post);
    }

    protected void postRequestWithTag(String url, Object params, String tag, String tag2) {
        // Same POST, but routed through sendRequestWithOptionalAuth with a second tag passed
        // along.
        networkImpl.sendRequestWithOptionalAuth(url, params, tag, -1, null, NetworkImpl.Request.Post, tag2);
    }

    protected void postRequestWithCode(String url, Object params, String tag, int code, Object params2) {
        networkImpl.sendRequest(url, params, tag, code, params2, NetworkImpl.Request.Post);
    }

    @Override
    public void onMessage2(String url, String tag) {
        // Answers onMessage2 by issuing a GET for the given url with no params, code -1 and no
        // extra object.
        networkImpl.sendRequest(url, (Object) null, tag, -1, (Object) null, NetworkImpl.Request.Get);
    }

    public void getRequestWithTag(String url, String tag, String tag2) {
        networkImpl.sendRequestWithAuth(url, null, tag, -1, null, NetworkImpl.Request.Get, tag2);
    }


    @Override
    public void update(Observable observable, Object data) {

    }

    protected DisplayUtils getImageLoader() {
        return imageLoader;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so the share SDK receives the reply from the app
        // it shared to.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        shareAction.close();
    }
    /**
     * A serviceCode of -1 shows a fixed network-failure toast. Otherwise the server message is
     * read from json, and a null json shows nothing. Concatenating a null message with "" gives
     * "null", so getMessage is checked for null separately, and an empty message also shows
     * nothing.
     */
    protected void handleResponseError(int serviceCode, JSONObject json) {
        if (-1 == serviceCode) {
            BaseActivity.this.showErrorToast("请检查网络或稍后重试");
        } else {
            if (json != null) {
                String error = JsonUtils.getMessage(json) + "";
                if (JsonUtils.getMessage(json) == null || TextUtil.isEmpty(error))
                    return;
                BaseActivity.this.showErrorToast(error);
            }
        }
    }

    protected void loadImage(ImageView view, String location) {
        imageLoader.displayImage(view, location);
    }


    /**
     * 是否认证
     */
    protected boolean isAuthenticated() {
        // True only when a current user exists and getIsAuthName returns 1; any other value, or no
        // user, gives false.
        return session != null && session.getCurrentUser() != null && session.getCurrentUser().getIsAuthName() == 1;
    }


    /**
     * 弹出Toast消息
     *
     * @param msg
     */
    public void showErrorToast(String msg) {
        // No toast is shown once the activity is finishing.
        if (isFinishing())
            return;
        es.dmoral.toasty.Toasty.custom(
                this,
                msg,
                getResources().getDrawable(R.drawable.ic_error_outline_white_48dp),
                getResources().getColor(R.color.primary_color),
                getResources().getColor(R.color.primary_color),
                true,
                true
        ).show();
    }

    public void showSuccessToast(String msg) {
        if (isFinishing())
            return;
        es.dmoral.toasty.Toasty.custom(
                this,
                msg,
                getResources().getDrawable(R.drawable.ic_check_white_48dp),
                getResources().getColor(R.color.primary_color),
                getResources().getColor(R.color.primary_color),
                true,
                true
        ).show();
    }

    /**
     * Returns null when there is no session or no current user.
     */
    protected Cuser getCurrentUser() {
        if (session != null)
            if (session.getCurrentUser() != null)
                return session.getCurrentUser();
        return null;
    }

    /**
     * Returns null when there is no current user or the user's money info is null.
     */
    protected MineMoneyEntity.RespbodyBean.AccountinfoBean getAccountInfo() {
        if (getCurrentUser() != null)
            if (getCurrentUser().getPsrsonInfoMoney() != null)
                return getCurrentUser().getPsrsonInfoMoney();
        return null;
    }
}
