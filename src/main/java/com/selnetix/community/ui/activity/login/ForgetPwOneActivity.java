/*
 * First step of a password reset. It requests an SMS code of type forgetpwd for an 11-character
 * phone number. Once the server accepts that request, it lets the user go on to
 * ForgetPwTwoActivity with the phone and the entered code. A successful SMS reply records the
 * parsed SMSEntity and the phone the code was sent to. submit requires both, so a number edited
 * after sending needs a new code before the user can move on. The code itself is not checked here;
 * it is passed on as the "sms" extra.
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

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.SMSEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DeviceUtils;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.Md5Utils;
import com.selnetix.community.ui.utils.ResendCodeTimer;
import com.loopj.android.http.RequestParams;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPwOneActivity extends BaseActivity {
    /**
     * Non-null only after a successful SMS reply; submit will not continue without it.
     */
    SMSEntity smsInfo;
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
    String smsCode="";
    String phone="";
    /**
     * The phone the last successful code was sent to. It starts empty, and since submit rejects an
     * empty phone, no number can match it before a send.
     */
    String sentPhone="";
    ResendCodeTimer smsTimer;
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_fixpw_1);
        initViews();
    }

    private void initViews() {
        tvTitle.setText(R.string.czmm);
        tvLeft.setText(R.string.fh);
        smsTimer = new ResendCodeTimer(tvSms, "发送验证码");

    }

    @OnClick({ R.id.left_LL,  R.id.tv_sms, R.id.tv_down,R.id.right_LL})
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
     * The local phone hides the field. The field is set by readInputs in sendSmsCode from the same
     * text.
     */
    private void requestSmsCode() {
        String  phone;
        phone=etPhone.getText().toString().trim();
        if(TextUtil.isEmpty(phone)){
            showErrorToast("请输入11位手机号码!");
        }else if(phone.length()!=11){
            showErrorToast("请输入11位手机号码!");
        }else{
            sendSmsCode(phone);
        }
    }

    private void sendSmsCode(String phone) {
        readInputs();
        RequestParams p = new RequestParams();
        p.put("phone", phone);
        p.put("type","forgetpwd");
        // Same sign scheme as the other SMS request: the MD5 of the phone, the phone type and a
        // fixed suffix, with the same phone type sent next to it.
        String mysign=Md5Utils.md5("phone"+phone+"phonetype"+DeviceUtils.getPhoneType()+"SIGN_SECRET_PLACEHOLDER");
        p.put("sign",mysign );
        p.put("phonetype", DeviceUtils.getPhoneType());
        postRequest(ApiEndpoints.requestSmsCodeUrl, p, ApiEndpoints.requestSmsCodeUrl);
        showLoading(this, "加载中...");
    }

    @Override
    public void onResponse(int code, JSONObject msg, String msg2, int pos, Object obj) throws JSONException {
        // Closes the dialog for any reply before checking the tag.
        dismissLoading();
        if (msg2.equals(ApiEndpoints.requestSmsCodeUrl)) {
            if (code == 0) {//发送成功
                smsInfo = JsonUtils.parseObject(msg, SMSEntity.class);
                // phone holds the number read when the request was sent, so edits made while
                // waiting for the reply are not recorded.
                sentPhone = phone;

                smsTimer.start();
            } else {
                smsTimer.reset();
                handleResponseError(code, msg);

            }
        }
    }

    private void readInputs() {
        smsCode=etSms.getText().toString().trim();
        phone=etPhone.getText().toString().trim();
    }

    /**
     * There is no length check here, because a match with sentPhone means the number passed the
     * 11-character check when the code was sent.
     */
    private void submit() {
        readInputs();
        if(TextUtil.isEmpty(phone)){
            showErrorToast("请输入手机号");
        }else if(TextUtil.isEmpty(smsCode)){
            showErrorToast("请输入正确的验证码");
        }else if(!phone.equals(sentPhone)){
            showErrorToast("请检查手机号");
        }else if(smsInfo==null){
            showErrorToast("请输入正确的验证码");
        }else{
            Bundle  bundle =new Bundle();
            bundle.putString("name",phone);
            bundle.putString("sms",smsCode);
            // The next screen receives the phone under "name" and the entered code under "sms".
            startActivityWithExtras(ForgetPwTwoActivity.class,bundle);
        }
    }
}
