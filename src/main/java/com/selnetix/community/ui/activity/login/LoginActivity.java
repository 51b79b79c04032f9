/*
 * Drives the login screen: it checks phone and password input or starts WeChat or Alipay
 * authorization, sends the matching login request, and on a server success logs the user into the
 * chat client before opening MainActivity. Every server reply comes back through onResponse, which
 * picks the branch by the URL that was passed as the request tag. Every successful path then runs
 * loginEasemob and then save. authListener is shared by the WeChat, Alipay and un-authorize calls,
 * and it stores openId and accessToken for a later phone-binding redirect. Intent extras that
 * arrive at launch can first clear the stored session and show a notice.
 */
package com.selnetix.community.ui.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.Cuser;
import com.selnetix.community.ui.MainActivity;
import com.selnetix.community.ui.app.SampleApplicationLike;
import com.selnetix.community.ui.pay.AlipayLoginTask;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.easeuichat.ChatHelper;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.Md5Utils;
import com.selnetix.community.ui.utils.AccountManager;
import com.loopj.android.http.RequestParams;
import com.umeng.message.UTrack;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen where users sign in; BaseActivity supplies session, postRequest, showLoading and the
 * response callback used here.
 */
public class LoginActivity extends BaseActivity {

    /**
     * Holds the "type" extra read in handleLoginIntent; it stays null when the screen is opened
     * without that extra.
     */
    String loginType;
    /**
     * Kept in a field so that both dialog callbacks can dismiss the dialog they belong to.
     */
    AlertDialog dialog;
    /**
     * openId and accessToken are filled by authListener.onComplete and read only when a WeChat or
     * Alipay login replies 2000; they start as "" so they are never null before authorization.
     */
    String openId = "";
    String accessToken = "";

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.et_pw)
    EditText etPw;
    @BindView(R.id.ll_pw)
    LinearLayout llPw;
    @BindView(R.id.line_2)
    View line2;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_ljzc)
    TextView tvLjzc;
    @BindView(R.id.tv_wjmm)
    TextView tvWjmm;
    @BindView(R.id.zcwj)
    LinearLayout zcwj;
    @BindView(R.id.iv_wx)
    ImageView ivWx;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Restores a third-party authorization that was pending when the activity was recreated,
        // using the state written in onSaveInstanceState; these callbacks only show toasts.
        UMShareAPI.get(this).fetchAuthResultWithBundle(this, savedInstanceState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                Toast.makeText(getApplicationContext(), "onRestoreInstanceState Authorize succeed", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Toast.makeText(getApplicationContext(), "onRestoreInstanceState Authorize onError", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                Toast.makeText(getApplicationContext(), "onRestoreInstanceState Authorize onCancel", Toast.LENGTH_SHORT).show();
            }
        });
        // Runs after setContentView so that the notice dialog and the password field have a layout
        // to use.
        handleLoginIntent();
    }

    private void handleLoginIntent() {
        // A non-empty "type" extra takes priority; "mtype" is checked only when "type" is null or
        // empty.
        loginType = getIntent().getStringExtra("type");
        if (!TextUtil.isEmpty(loginType)) {
            if (getCurrentUser() != null) {
                // The push alias is removed while getCurrentUser still returns the user, because
                // session.clearUser below drops it.
                SampleApplicationLike.mPushAgent.removeAlias("" + getCurrentUser().getUserId(), "SELF_ACCOUND", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {

                    }
                });
            }
            // Each forced sign-out runs in the same order: revoke WeChat authorization (only if a
            // user was stored), clear the session, log out of chat, then tell the user why.
            if (loginType.equals("account_removed")) {
                if (getCurrentUser() != null) {
                    UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, authListener);
                }
                session.clearUser();
                EMClient.getInstance().logout(true);
                showDialog("您的账号已被移除,请重新注册！");
            } else if (loginType.equals("conflict")) {
                if (getCurrentUser() != null) {
                    UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, authListener);
                }
                session.clearUser();
                EMClient.getInstance().logout(true);
                showDialog("您的账号异地登录！");
            }
        } else {
            // Handles an explicit "logout" request; any other mtype value only removes the push
            // alias.
            String mType = getIntent().getStringExtra("mtype");
            if (mType != null) {
                if (getCurrentUser() != null) {
                    SampleApplicationLike.mPushAgent.removeAlias("" + getCurrentUser().getUserId(), "SELF_ACCOUND", new UTrack.ICallBack() {
                        @Override
                        public void onMessage(boolean isSuccess, String message) {

                        }
                    });
                }
                if (mType.equals("logout")) {
                    if (getCurrentUser() != null) {
                        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, authListener);
                    }
                    session.clearUser();
                    EMClient.getInstance().logout(true);
                    showDialog("您的账号异地登录！");
                }
            }
        }
        // Masks the password field on every launch, whatever the intent extras were.
        PasswordTransformationMethod ptm = PasswordTransformationMethod.getInstance();
        etPw.setTransformationMethod(ptm);
    }

    private void showDialog(String msg) {
        // Both buttons only dismiss the dialog; the user stays on the login screen afterwards.
        dialog = DialogFactory.showTipDialog(this, msg, new DialogCallbacks.ConfirmListener() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
    }


    /**
     * One handler serves all five clickable views, dispatching on the view id.
     */
    @OnClick({R.id.iv_wx, R.id.iv_ali, R.id.tv_wjmm, R.id.tv_login, R.id.tv_ljzc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wx:
                loginWithWeixin();//微信登录
                break;
            case R.id.iv_ali:
                loginWithAlipay();//支付宝登录
                break;
            case R.id.tv_wjmm:
                startActivity2(ForgetPwOneActivity.class);
                break;
            case R.id.tv_login:
                attemptLogin();
                break;
            case R.id.tv_ljzc:
                startActivity2(RegisterActivity.class);
                break;
        }
    }

    //支付宝登录
    private void loginWithAlipay() {
        showLoading(this, "支付宝登录中...");
        new AlipayLoginTask(LoginActivity.this, authListener).execute();
    }

    /**
     * Both inputs are trimmed first, so " 123456 " counts as a 6-character password. The checks
     * run in order: empty phone, empty password, phone length exactly 11, password length 6 to 16.
     * For example, a 10-digit phone fails the third check even when the password is empty... no,
     * an empty password fails the second check first.
     */
    private void attemptLogin() {
        String userPhone = etPhone.getText().toString().trim();
        String userPw = etPw.getText().toString().trim();
        if (TextUtil.isEmpty(userPhone)) {
            showErrorToast("请输入11位手机号码!");
            return;
        }
        if (TextUtil.isEmpty(userPw)) {
            showErrorToast("请输入6-16位密码!");
            return;
        }
        if (userPhone.length() != 11) {
            showErrorToast("请输入11位手机号码!");
            return;
        }
        if (userPw.length() < 6 || userPw.length() > 16) {
            showErrorToast("请输入6-16位密码");
            return;
        }
        loginWithPhone(userPhone, userPw);
    }

    //手机号登录
    private void loginWithPhone(String userPhone, String userPw) {
        RequestParams params = new RequestParams();
        params.put("phone", userPhone);
        // Only the MD5 digest of the password is sent, never the plain text.
        params.put("password", Md5Utils.md5(userPw));
        // The URL is also passed as the tag, which is why onResponse can compare url against
        // ApiEndpoints constants.
        postRequest(ApiEndpoints.loginUrl, params, ApiEndpoints.loginUrl);
        // Loading stays visible on the phone path until save or a failure dismisses it.
        showLoading(this, "登录中...");
    }

    @Override
    public void onResponse(int statusCode, JSONObject json, String url, int loadingType, Object load) throws JSONException {
        if (url.equals(ApiEndpoints.loginUrl)) {
            // Status 0 means success. Any other status is handed to handleResponseError after the
            // loading indicator is hidden.
            if (statusCode == 0) {
                Cuser cuser = JsonUtils.parseObject(json, Cuser.class);
                if (cuser != null) {
                    loginEasemob("" + cuser.getUserId(), cuser.getLavatar(), cuser.getUserName(), cuser);
                } else {
                    dismissLoading();
                    showErrorToast("登录失败");
                }
            } else {
                dismissLoading();
                handleResponseError(statusCode, json);
            }
        } else if (url.equals(ApiEndpoints.loginByWeChatUrl)) {
            // Unlike the phone path, the loading indicator is hidden as soon as the reply arrives.
            dismissLoading();
            if (statusCode == 0) {
                Cuser cuser = JsonUtils.parseObject(json, Cuser.class);
                if (cuser != null) {
                    loginEasemob("" + cuser.getUserId(), cuser.getLavatar(), cuser.getUserName(), cuser);
                } else {
                    dismissLoading();
                    showErrorToast("登录失败");
                }
            } else if (statusCode == 2000) {
                // 账号尚未绑定手机号
                Bundle bundle = new Bundle();
                // Status 2000 redirects to BindPhoneActivity with the stored openId and
                // accessToken; ARG_PLATFORM 0 marks WeChat, and the Alipay branch uses 1.
                bundle.putString("openid", "" + openId);
                bundle.putString("accessToken", "" + accessToken);
                bundle.putInt("ARG_PLATFORM", 0);
                startActivityWithExtras(BindPhoneActivity.class, bundle);
            } else {
                handleResponseError(statusCode, json);
            }
        } else if (url.equals(ApiEndpoints.loginByAliUrl)) {
            dismissLoading();
            if (statusCode == 0) {
                Cuser cuser = JsonUtils.parseObject(json, Cuser.class);
                if (cuser != null) {
                    loginEasemob("" + cuser.getUserId(), cuser.getLavatar(), cuser.getUserName(), cuser);
                } else {
                    dismissLoading();
                    showErrorToast("登录失败");
                }
            } else if (statusCode == 2000) {
                // 账号尚未绑定手机号
                Bundle bundle = new Bundle();
                bundle.putString("openid", "" + openId);
                bundle.putString("accessToken", "" + accessToken);
                bundle.putInt("ARG_PLATFORM", 1);
                startActivityWithExtras(BindPhoneActivity.class, bundle);
            } else {
                handleResponseError(statusCode, json);
            }
        }
    }

    //登录环信
    private void loginEasemob(final String userId, final String icon, final String username, final Cuser cuser) {
        // The chat password is derived from the user id, e.g. user 42 logs in with
        // md5("CHAT_PASSWORD_SALT42"), so no separate chat credential needs to be stored.
        final String md5password = Md5Utils.md5("CHAT_PASSWORD_SALT" + userId);
        // The chat login uses the server user id as its account name, so the EaseUser built in
        // save has the same id.
        EMClient.getInstance().login(userId, md5password, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                save(userId, icon, username, cuser);
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(final int code, final String message) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoading();
                        // Both branches call save, so any chat login error, including "User is
                        // already login", still finishes the login and opens MainActivity.
                        if (code != 200 && (!TextUtil.isEmpty(message) && !message.equals("User is already login"))) {
                            save(userId, icon, username, cuser);
                        } else {
                            save(userId, icon, username, cuser);
                        }
                    }
                });
            }
        });

    }

    /**
     * Called only after the server login has succeeded. It prepares the chat state, stores the
     * user, then replaces this screen with MainActivity.
     */
    private void save(String userId, String icon, String username, Cuser cuser) {
        // Loads chat groups and conversations into memory so that the main screen sees them right
        // after the login.
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();
        // 更新当前用户的推送昵称
        boolean updatenick = EMClient.getInstance().pushManager().updatePushNickname(SampleApplicationLike.currentUserNick.trim());
        if (!updatenick) {
        }
        EaseUser easeUser = new EaseUser(userId);
        easeUser.setAvatar(icon);
        easeUser.setNick(username);
        ChatHelper.getInstance().initUserData();
        ChatHelper.getInstance().setCurrentUser(easeUser);
        // Marks chat as logged in with auto-login enabled, so later launches can skip this screen.
        ChatHelper.getInstance().getModel().setAutoLogin(true);
        ChatHelper.getInstance().getModel().setLoggedIn(true);
        SampleApplicationLike.syncCookie(this);
        if (session != null) {
            // A failure while saving the user is ignored, and navigation to MainActivity still
            // happens.
            try {
                session.saveUser(cuser);
            } catch (Exception e) {
            }
        }
        // Skips hiding the loading indicator if the activity is already finishing.
        if (!isFinishing())
            dismissLoading();
        startActivity2(MainActivity.class);
        // Finishing removes the login screen from the back stack, so Back from MainActivity does
        // not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API held for this activity; authorization results that arrive after
        // this point are not handled.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves pending authorization state so that fetchAuthResultWithBundle in initData can
        // resume it.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    private void loginWithWeixin() {
        showLoading(this, "微信登录中...");
        // Asks WeChat for the user's platform info; the result arrives in authListener.onComplete
        // with platform WEIXIN.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * Shared by WeChat login, AlipayLoginTask and deleteOauth; every outcome hides the loading
     * indicator.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            dismissLoading();
            // If data is null, nothing further happens; the indicator is hidden and no request is
            // sent.
            if (data != null) {
                openId = data.get("openid");
                accessToken = data.get("accessToken");
                //微信登录
                if (platform == SHARE_MEDIA.WEIXIN) {
                    // The unionid is kept in AccountManager as well as sent to the server.
                    String unionid = data.get("unionid");
                    AccountManager.getInstance().setUnionId(unionid);
                    requestWeixinLogin(openId, unionid);
                } else if (platform == SHARE_MEDIA.ALIPAY) {//支付宝登录
                    // For Alipay, the openid value from the result is posted as "userId".
                    loginByUserId(openId);
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            dismissLoading();
            showErrorToast("失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            dismissLoading();
            showErrorToast("取消了");
        }
    };

    /**
     * Its reply is handled in the loginByWeChatUrl branch of onResponse.
     */
    private void requestWeixinLogin(String openId, String unionid) {
        RequestParams params = new RequestParams();
        params.put("openId", openId);
        params.put("unionid", unionid);
        postRequest(ApiEndpoints.loginByWeChatUrl, params, ApiEndpoints.loginByWeChatUrl);
    }

    /**
     * Its reply is handled in the loginByAliUrl branch of onResponse.
     */
    private void loginByUserId(String userId) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        postRequest(ApiEndpoints.loginByAliUrl, params, ApiEndpoints.loginByAliUrl);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result of the third-party authorization screen so the share API can call
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


}
