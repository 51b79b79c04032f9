/*
 * Lets a signed-in user set a pay password. Tapping the code button posts an SMS-code request for
 * the user's phone and starts a resend countdown. Submit checks the code and a six-digit password
 * typed twice, then posts them with operation code 2005. onResponse tells the two replies apart by
 * their tags: it resets the countdown when the code request fails and closes the screen when the
 * password is accepted.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DeviceUtils;
import com.selnetix.community.ui.utils.Md5Utils;
import com.selnetix.community.ui.utils.PasswordUtils;
import com.selnetix.community.ui.utils.ResendCodeTimer;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置/修改支付密码: an SMS code to the user's phone, then the new 6-digit pay password twice.
 * Extra "tag" == "fixPayPw" means the user is changing a password he already has.
 */
public class SetPayPdActivity extends BaseActivity {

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
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_sms)
    EditText etSms;
    @BindView(R.id.tv_get_sms)
    TextView tvGetSms;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Stays empty when no user is signed in, which makes requestSmsCode refuse to send.
     */
    private String phone = "";
    private ResendCodeTimer smsTimer;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_set_pay_pd);
        // The literal is on the left, so a missing extra, which reads as null, simply gives the
        // set-password title.
        tvTitle.setText("fixPayPw".equals(getIntent().getStringExtra("tag")) ? "修改支付密码" : "设置支付密码");
        if (getCurrentUser() != null) {
            // Falls back to the user name when the profile phone is empty.
            phone = TextUtil.isEmpty(getCurrentUser().getPhone()) ? getCurrentUser().getUserName() : getCurrentUser().getPhone();
        }
        tvPhone.setText("手机号: " + phone);
        etSms.setHint("短信验证码");
        etPassword.setHint("6位数字支付密码");
        etPasswordAgain.setHint("再次输入支付密码");
        tvGetSms.setText("发送验证码");
        tvSubmit.setText("确定");
        // Built once the views exist because it drives tvGetSms; requestSmsCode, onResponse and
        // onDestroy all use it.
        smsTimer = new ResendCodeTimer(tvGetSms, "发送验证码");
    }

    private void requestSmsCode() {
        if (TextUtil.isEmpty(phone)) {
            showErrorToast("请先登录");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("type", "updatePayPwd");
        // The signature is an MD5 over the phone and the device type, each preceded by its key
        // name, followed by a fixed suffix; the type value is not part of it.
        params.put("sign", Md5Utils.md5("phone" + phone + "phonetype" + DeviceUtils.getPhoneType() + "100861000"));
        params.put("phonetype", DeviceUtils.getPhoneType());
        // The URL also serves as the tag that onResponse matches.
        postRequest(ApiEndpoints.requestSmsCodeUrl, params, ApiEndpoints.requestSmsCodeUrl);
        // The countdown starts without waiting for the reply; a failed reply resets it in
        // onResponse so the user can ask again.
        smsTimer.start();
    }

    private void submit() {
        String sms = etSms.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        // Checks run in order and only the first failure is shown: an empty code, then a password
        // that is not exactly six digits, then a retype that differs. For example "12345a" fails
        // the digit rule, and "123456" against "123465" fails the match.
        if (TextUtil.isEmpty(sms)) {
            showErrorToast("请输入正确的验证码");
        } else if (!password.matches("\\d{6}")) {
            showErrorToast("支付密码为6位数字");
        } else if (!password.equals(etPasswordAgain.getText().toString().trim())) {
            showErrorToast("两次输入的密码不一致");
        } else {
            RequestParams params = new RequestParams();
            params.put("source", "1");
            // The shared payment endpoint takes the operation as code and the SMS code as p1; the
            // tag appends "2005" to the URL so this reply is told apart from other payment calls.
            params.put("code", "2005");
            params.put("p1", sms);
            params.put("password", PasswordUtils.encrypt(password));
            postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2005");
            // The spinner shown here is dismissed at the top of onResponse.
            showLoading(this, null);
        }
    }

    @OnClick({R.id.left_LL, R.id.right_LL, R.id.tv_get_sms, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                break;
            case R.id.tv_get_sms:
                requestSmsCode();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int reqCode, Object extra) throws JSONException {
        dismissLoading();
        if (tag.equals(ApiEndpoints.requestSmsCodeUrl)) {
            if (code != 0) {
                smsTimer.reset();
                handleResponseError(code, json);
            }
        } else if (tag.equals(ApiEndpoints.paymentBase + "2005")) {
            if (code == 0) {
                showSuccessToast("支付密码设置成功");
                finish();
            } else if (code == 9) {
                showErrorToast("" + extra);
            } else {
                handleResponseError(code, json);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The countdown is stopped before the activity goes away, so it stops updating tvGetSms.
        smsTimer.cancel();
        super.onDestroy();
    }
}
