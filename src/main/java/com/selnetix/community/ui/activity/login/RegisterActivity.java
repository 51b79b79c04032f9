/*
 * Registers an account from one screen in two steps. First, tvSms asks the server to text a code
 * to an 11-character phone number. Then tvRegister posts the phone, the code and an MD5 hash of
 * the password. Both replies arrive in onResponse and are told apart by their URL tags. The code
 * reply starts or resets smsTimer, and a successful registration finishes the screen.
 */
package com.selnetix.community.ui.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DeviceUtils;
import com.selnetix.community.ui.utils.Md5Utils;
import com.selnetix.community.ui.utils.ResendCodeTimer;
import com.loopj.android.http.RequestParams;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册：手机号 + 短信验证码 + 密码。成功后回到登录页。
 */
public class RegisterActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_sms)
    TextView tvSms;
    @BindView(R.id.et_pw)
    EditText etPw;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    /**
     * Tied to tvSms and its default label; it is created in initData, before any request can be
     * sent.
     */
    ResendCodeTimer smsTimer;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_register);
        tvTitle.setText("注册");
        tvLeft.setText(R.string.fh);
        etPhone.setHint("请输入11位手机号码");
        etSms.setHint("请输入验证码");
        etPw.setHint("请输入6-16位密码");
        tvSms.setText("发送验证码");
        tvRegister.setText("注册");
        smsTimer = new ResendCodeTimer(tvSms, "发送验证码");
    }

    @OnClick({R.id.left_LL, R.id.tv_sms, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.tv_sms:
                requestSmsCode();
                break;
            case R.id.tv_register:
                register();
                break;
        }
    }

    private void requestSmsCode() {
        String phone = etPhone.getText().toString().trim();
        // Only the length is checked, so any 11 characters pass, whether or not they are digits.
        if (phone.length() != 11) {
            showErrorToast("请输入11位手机号码!");
            return;
        }
        RequestParams p = new RequestParams();
        p.put("phone", phone);
        p.put("type", "register");
        // sign is the MD5 of "phone", the number, "phonetype", the phone type and a fixed string,
        // joined in that order; changing the order or a label changes the hash.
        p.put("sign", Md5Utils.md5("phone" + phone + "phonetype" + DeviceUtils.getPhoneType() + "SIGN_SECRET_PLACEHOLDER"));
        p.put("phonetype", DeviceUtils.getPhoneType());
        postRequest(ApiEndpoints.requestSmsCodeUrl, p, ApiEndpoints.requestSmsCodeUrl);
        showLoading(this, "加载中...");
    }

    private void register() {
        String phone = etPhone.getText().toString().trim();
        String code = etSms.getText().toString().trim();
        String pw = etPw.getText().toString().trim();
        // Checks run in order and stop at the first failure, so only one toast shows at a time.
        if (phone.length() != 11) {
            showErrorToast("请输入11位手机号码!");
        } else if (TextUtil.isEmpty(code)) {
            showErrorToast("请输入正确的验证码");
        } else if (pw.length() < 6 || pw.length() > 16) {
            showErrorToast("请输入6-16位密码");
        } else {
            RequestParams p = new RequestParams();
            p.put("phone", phone);
            p.put("code", code);
            // Only the MD5 hash of the password is posted.
            p.put("password", Md5Utils.md5(pw));
            postRequest(ApiEndpoints.registerUrl, p, ApiEndpoints.registerUrl);
            showLoading(this, "注册中...");
        }
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int pos, Object obj) throws JSONException {
        dismissLoading();
        if (tag.equals(ApiEndpoints.requestSmsCodeUrl)) {
            // The timer starts only after the server accepts the request, not when the button is
            // tapped.
            if (code == 0) {
                smsTimer.start();
            } else {
                // On failure the timer is reset before the error is shown.
                smsTimer.reset();
                handleResponseError(code, json);
            }
        } else if (tag.equals(ApiEndpoints.registerUrl)) {
            if (code == 0) {
                showSuccessToast("注册成功");
                finish();
            } else {
                handleResponseError(code, json);
            }
        }
    }
}
