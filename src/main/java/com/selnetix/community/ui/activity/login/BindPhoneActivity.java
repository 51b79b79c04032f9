/*
 * Binds a phone number to a third-party account, identified by the openid and accessToken extras,
 * and then logs the user in. Tapping the code button checks that the number has 11 characters and
 * first asks the server whether the phone already has an account. The answer sets userStatus,
 * which picks the SMS type and whether the password field is shown, and it chains straight into
 * the SMS request. Tapping submit checks the inputs and posts the bind request for the chosen
 * platform; a successful bind chains into that platform's login call. The returned user logs into
 * the chat SDK and is saved before the screen closes. Each request is tagged with its base URL,
 * and onResponse routes replies by that tag, so each step starts only from the reply to the one
 * before it.
 */
package com.selnetix.community.ui.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.BdStatusEntity;
import com.selnetix.community.model.Cuser;
import com.selnetix.community.ui.MainActivity;
import com.selnetix.community.ui.app.SampleApplicationLike;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.easeuichat.ChatHelper;
import com.selnetix.community.ui.utils.DeviceUtils;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.Md5Utils;
import com.selnetix.community.ui.utils.ResendCodeTimer;
import com.loopj.android.http.RequestParams;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class BindPhoneActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.right_LL)
    LinearLayout rightLL;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.rl_yzm)
    RelativeLayout rlYzm;
    @BindView(R.id.tv_down)
    TextView tvDown;

    /**
     * readInputs fills these from the input fields. requestSmsCode also refreshes phone, so the
     * existence-check reply can reuse it for the chained SMS request.
     */
    String smsCode = "";
    String phone = "";
    @BindView(R.id.et_new_pw)
    EditText etNewPw;
    String newPassword;
    /**
     * Created in initViews around the SMS button. It is started when an SMS request succeeds and
     * reset when one fails.
     */
    ResendCodeTimer smsTimer;
    /**
     * Intent extra key for the platform. A missing extra defaults to PLATFORM_WECHAT; the value
     * chooses which existence, bind and login endpoints are used.
     */
    public static final String PLATFORM_KEY = "ARG_PLATFORM";
    public static final int PLATFORM_WECHAT = 0;
    public static final int PLATFORM_ALI = 1;
    private int platform;
    // 0: 新用户需要设置密码, 1: 已存在的用户
    private int userStatus=1;

    /**
     * Both come from the launching intent and are sent with the bind request. For PLATFORM_ALI,
     * openId is also sent as userId to the bind and login calls.
     */
    private String openId = "";
    private String accessToken = "";
    /**
     * Read from the "flag" extra. When true, save ends with setResult(1239) instead of opening
     * MainActivity.
     */
    private boolean needResult = false;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.bdsjh);
        initViews();
    }

    /**
     * Reads the launch extras. If openid or accessToken is empty, only a toast is shown and the
     * screen stays open.
     */
    private void initViews() {
        tvTitle.setText("绑定手机号");
        smsTimer = new ResendCodeTimer(tvSms, "获取验证码");
        platform = getIntent().getIntExtra(PLATFORM_KEY, PLATFORM_WECHAT);
        openId = getIntent().getStringExtra("openid");
        needResult = getIntent().getBooleanExtra("flag", false);
        accessToken = getIntent().getStringExtra("accessToken");
        if (TextUtil.isEmpty(openId) || TextUtil.isEmpty(accessToken)) {
            showErrorToast("获取信息失败,请稍后重试");
        }
    }

    /**
     * Clicks arrive through the view binding. right_LL is bound but has no action.
     */
    @OnClick({R.id.left_LL, R.id.tv_sms, R.id.tv_down, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sms:
                requestSmsCode();
                break;
            case R.id.tv_down:
                submit();
                break;
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                break;
        }
    }

    /**
     * Stores all three inputs trimmed, so leading or trailing spaces never count toward the
     * 11-character or 6-16 length checks.
     */
    private void readInputs() {
        smsCode = etSms.getText().toString().trim();
        phone = etPhone.getText().toString().trim();
        newPassword = etNewPw.getText().toString().trim();
    }

    /**
     * Checks only that the trimmed text is not empty and is exactly 11 characters long. The
     * characters are not checked, so "1234567890a" passes.
     */
    private void requestSmsCode() {
        phone = etPhone.getText().toString().trim();
        if (TextUtil.isEmpty(phone)) {
            showErrorToast("请输入11位手机号码!");
        } else if (phone.length() != 11) {
            showErrorToast("请输入11位手机号码!");
        } else {
            sendSmsCode(phone);
        }
    }

    /**
     * Does not request the code directly. It asks whether the phone is registered and tags the
     * call with the base URL, without the query, so onResponse can match it; that reply then calls
     * requestRegisterCheck.
     */
    private void sendSmsCode(String phone) {
        if (platform == PLATFORM_WECHAT) {
            onMessage2(ApiEndpoints.userIsExistUrl + "?" + "phone" + "=" + phone, ApiEndpoints.userIsExistUrl);
        } else if (platform == PLATFORM_ALI) {
            onMessage2(ApiEndpoints.userAliIsExistUrl + "?" + "phone" + "=" + phone, ApiEndpoints.userAliIsExistUrl);
        }
        // The dialog stays up across the chained SMS request. It is dismissed when the existence
        // check fails or when the SMS reply arrives.
        showLoading(this, "发送中...");
    }

    /**
     * Sends the SMS-code request. The type follows userStatus, which the existence-check reply
     * sets just before this call: 1 gives the platform's user type and 0 gives register.
     */
    private void requestRegisterCheck(String phone) {
        readInputs();
        RequestParams p = new RequestParams();
        p.put("phone", phone);
        if (userStatus==1){
            if (platform == PLATFORM_WECHAT) {
                p.put("type", "wechatUser");
            } else if (platform == PLATFORM_ALI) {
                p.put("type", "aliUser");
            }
        }else if (userStatus==0){
            p.put("type","register");
        }
        // The sign is the MD5 of the field names and values joined, followed by a fixed suffix.
        // For example, phone 13800000000 and phone type T hash "phone13800000000phonetypeT" plus
        // the suffix; the same phone type is sent next to it.
        String mysign = Md5Utils.md5("phone" + phone + "phonetype" + DeviceUtils.getPhoneType() + "SIGN_SECRET_PLACEHOLDER");
        p.put("sign", mysign);
        p.put("phonetype", DeviceUtils.getPhoneType());
        postRequest(ApiEndpoints.requestSmsCodeUrl, p, ApiEndpoints.requestSmsCodeUrl);
    }

    /**
     * Routes each reply by msg2, the tag passed with its request. Each step of the flow has its
     * own branch, and the next request is sent from inside the branch that handles the previous
     * reply.
     */
    @Override
    public void onResponse(int code, JSONObject msg, String msg2, int pos, Object obj) throws JSONException {
        if (msg2.equals(ApiEndpoints.requestSmsCodeUrl)) {
            dismissLoading();
            if (code == 0) {//发送成功
                smsTimer.start();
            } else {
                smsTimer.reset();
                handleResponseError(code, msg);
            }
        } else if (msg2.equals(ApiEndpoints.userIsExistUrl)) {//微信校验
            if (code == 0) {
                BdStatusEntity bdStatusEntity = JsonUtils.parseObject(msg, BdStatusEntity.class);
                if (bdStatusEntity != null) {
                    // isExist 0 means the phone has no account, so the password field is shown and
                    // the SMS type becomes register. 1 hides the field and uses the platform user
                    // type. Any other value sends no SMS request.
                    if (bdStatusEntity.getIsExist() == 0){
                        userStatus =0;
                        requestRegisterCheck(phone);
                        etNewPw.setVisibility(View.VISIBLE);
                    }else if (bdStatusEntity.getIsExist() == 1){
                        userStatus =1;
                        requestRegisterCheck(phone);
                        etNewPw.setVisibility(View.GONE);
                    }
                }
            } else {
                // A failed check hides the password field and closes the dialog; userStatus keeps
                // its previous value.
                etNewPw.setVisibility(View.GONE);
                dismissLoading();
                handleResponseError(code, msg);

            }
        }else if (msg2.equals(ApiEndpoints.userAliIsExistUrl)) {//支付宝校验
            if (code == 0) {
                BdStatusEntity bdStatusEntity = JsonUtils.parseObject(msg, BdStatusEntity.class);
                if (bdStatusEntity != null) {
                    if (bdStatusEntity.getIsExist() == 0){
                        userStatus =0;
                        requestRegisterCheck(phone);
                        etNewPw.setVisibility(View.VISIBLE);
                    }else if (bdStatusEntity.getIsExist() == 1){
                        userStatus =1;
                        requestRegisterCheck(phone);
                        etNewPw.setVisibility(View.GONE);
                    }
                }
            } else {
                etNewPw.setVisibility(View.GONE);
                dismissLoading();
                handleResponseError(code, msg);

            }
        }else if (msg2.equals(ApiEndpoints.weChatBindUserUrl)) {//微信绑定手机号
            // A successful bind keeps the dialog up and chains into the login call for the same
            // platform. This branch logs in by openId; the PLATFORM_ALI branch below uses
            // requestUserInfo.
            if (code == 0) {//绑定成功
                requestLoginByOpenId(openId);
            } else {
                dismissLoading();
                handleResponseError(code, msg);
            }
        } else if (msg2.equals(ApiEndpoints.aliBindUserUrl)) {
            if (code == 0) {//绑定成功
                requestUserInfo(openId);
            } else {
                dismissLoading();
                handleResponseError(code, msg);
            }
        } else if (msg2.equals(ApiEndpoints.loginByWeChatUrl)) {
            // Login replies close the dialog first. A parsed user goes on to the chat SDK login
            // with its id as a string, so 42 becomes "42".
            dismissLoading();
            if (code == 0) {
                Cuser user = JsonUtils.parseObject(msg, Cuser.class);
                if (user != null) {
                    loginEaseUser("" + user.getUserId(), user.getLavatar(), user.getUserName(), user);
                } else {
                    dismissLoading();
                    showErrorToast("登录失败");
                }
            } else {
                handleResponseError(code, msg);
            }
        } else if (msg2.equals(ApiEndpoints.loginByAliUrl)) {//支付宝登录
            dismissLoading();
            if (code == 0) {
                Cuser user = JsonUtils.parseObject(msg, Cuser.class);
                if (user != null) {
                    loginEaseUser("" + user.getUserId(), user.getLavatar(), user.getUserName(), user);
                } else {
                    dismissLoading();
                    showErrorToast("登录失败");
                }
            } else {
                handleResponseError(code, msg);
            }
        }
    }

    /**
     * 根据用户 id 查询信息
     */
    private void requestUserInfo(String id) {
        // For PLATFORM_ALI, the openid extra is sent as userId to the login endpoint. Its reply is
        // handled by the loginByAliUrl branch.
        RequestParams params = new RequestParams();
        params.put("userId", id);
        postRequest(ApiEndpoints.loginByAliUrl, params, ApiEndpoints.loginByAliUrl);
    }

    /**
     * 提交登录
     */
    private void submit() {
        // The order of checks decides which toast appears: first the phone, then its length, then
        // the code, and for new users only the 6-16 character password.
        readInputs();
        if (TextUtil.isEmpty(phone)) {
            showErrorToast("请输入手机号");
        } else if (phone.length() != 11) {
            showErrorToast("请输入11位手机号码!");
        } else if (TextUtil.isEmpty(smsCode)) {
            showErrorToast("请输入正确的验证码");
        } else if (userStatus==0){
           //注册
            if (TextUtil.isEmpty(newPassword)) {
                showErrorToast("请输入6-16位密码!");
            } else if (newPassword.length() < 6) {
                showErrorToast("请输入6-16位密码");
            } else if (newPassword.length() > 16) {
                showErrorToast("请输入6-16位密码");
            } else {
                bindAccount(openId, accessToken, phone, smsCode, newPassword);
            }
        }else {
            // Existing users skip the password checks. newPassword still holds whatever the hidden
            // field contains, and it is hashed and sent.
            bindAccount(openId, accessToken, phone, smsCode, newPassword);
        }
     }

    /**
     * The password is sent as an MD5 hash of the trimmed text. The id goes under openId or userId
     * depending on the platform, and the reply is routed to the matching bind branch of
     * onResponse.
     */
    private void bindAccount(String id, String accessToken, String phone, String newCode, String newPassword) {
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("password", Md5Utils.md5(newPassword));
        params.put("code", newCode);
        params.put("accessToken", accessToken);
        if (platform == PLATFORM_WECHAT) {
            params.put("openId", id);
            postRequest(ApiEndpoints.weChatBindUserUrl, params, ApiEndpoints.weChatBindUserUrl);
        } else if (platform == PLATFORM_ALI) {
            params.put("userId", id);
            postRequest(ApiEndpoints.aliBindUserUrl, params, ApiEndpoints.aliBindUserUrl);
        }
        showLoading(this, "登录中...");
    }


    /**
     * 根据微信 id 查询信息
     */
    private void requestLoginByOpenId(String id) {
        // Posts the openId to the login endpoint; the loginByWeChatUrl branch handles the reply.
        RequestParams params = new RequestParams();
        params.put("openId", id);
        postRequest(ApiEndpoints.loginByWeChatUrl, params, ApiEndpoints.loginByWeChatUrl);
    }


    /**
     * 登录环信账号, 之后保存用户信息
     */
    private void loginEaseUser(final String userId, final String avatar, final String nickname, final Cuser cuser) {
        String md5 = Md5Utils.md5("PASSWORD_SALT_PLACEHOLDER" + userId);

        // The chat password is derived from the user id: it is the MD5 of a fixed prefix followed
        // by the id, so the user never enters it.
        EMClient.getInstance().login(userId, Md5Utils.md5("PASSWORD_SALT_PLACEHOLDER" + userId), new EMCallBack() {
            @Override
            public void onSuccess() {

                save(userId, avatar, nickname, cuser);
            }

            @Override
            public void onProgress(int i, String s) {
            }

            @Override
            public void onError(final int code, final String message) {
                BindPhoneActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        BindPhoneActivity.this.dismissLoading();
                        if (code == 200 || (!TextUtil.isEmpty(message) && message.equals("User is already login"))) {
                            save(userId, avatar, nickname, cuser);
                            return;
                        }
                        save(userId, avatar, nickname, cuser);

                    }
                });
            }
        });
    }

    /**
     * Finishes the login. It loads chat groups and conversations and sets the push nickname from
     * SampleApplicationLike.currentUserNick. It records the current chat user, marks the chat
     * model logged in and synced, and syncs cookies. Finally it stores the server user in the
     * session and leaves the screen.
     */
    private void save(String userId, String avatar, String nickname, Cuser cuser) {
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();
        if (!EMClient.getInstance().pushManager().updatePushNickname(SampleApplicationLike.currentUserNick.trim())) {
        }
        EaseUser user = new EaseUser(userId);
        user.setAvatar(avatar);
        user.setNick(nickname);
        ChatHelper.getInstance().initUserData();
        ChatHelper.getInstance().setCurrentUser(user);

        ChatHelper.getInstance().getModel()
                .setLoggedIn(true);
        ChatHelper.getInstance().getModel().setSynced(true);
        SampleApplicationLike.syncCookie(this);
        // The dialog is only dismissed while the activity is not finishing.
        if (!isFinishing()) {
            dismissLoading();
        }
        // session may be null. Any exception while saving the user is ignored, so navigation still
        // happens.
        if (session != null) {
            try {
                session.saveUser( cuser);
            } catch (Exception e) {
            }
        }
        // Callers that opened this screen with flag=true get result code 1239; all others are sent
        // to MainActivity. Both paths close this screen.
        if (needResult) {
            setResult(1239);
            finish();
        } else {
            startActivity2(MainActivity.class);
            finish();
        }

    }
}
