/*
 * Second step of a password reset. It checks the two new-password fields, then posts the phone
 * number and code carried in the intent together with an MD5 hash of the new password. A
 * successful reply closes both this screen and ForgetPwOneActivity. Any other reply for the reset
 * tag goes to handleResponseError.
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
import com.selnetix.community.ui.utils.ActivityTracker;
import com.selnetix.community.ui.utils.Md5Utils;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重置密码第二步：输入两次新密码。Extras "name" (phone) and "sms" (the code) come from step one.
 */
public class ForgetPwTwoActivity extends BaseActivity {
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_pw)
    EditText etPw;
    @BindView(R.id.et_pw2)
    EditText etPw2;
    @BindView(R.id.tv_down)
    TextView tvDown;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_fixpw_2);
        tvTitle.setText(R.string.czmm);
        tvLeft.setText(R.string.fh);
        etPw.setHint("请输入6-16位新密码");
        etPw2.setHint("请再次输入新密码");
        tvDown.setText("确定");
    }

    @OnClick({R.id.left_LL, R.id.tv_down})
    public void onViewClicked(View view) {
        // The shared onViewClicked tells the back row from the submit button by view id.
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.tv_down:
                submit();
                break;
        }
    }

    private void submit() {
        String pw = etPw.getText().toString().trim();
        // Length is checked on the trimmed text before the match, so "abc" reports the length rule
        // even when both fields agree.
        if (pw.length() < 6 || pw.length() > 16) {
            showErrorToast("请输入6-16位密码");
        } else if (!pw.equals(etPw2.getText().toString().trim())) {
            showErrorToast("两次输入的密码不一致");
        } else {
            RequestParams p = new RequestParams();
            p.put("phone", getIntent().getStringExtra("name"));
            p.put("code", getIntent().getStringExtra("sms"));
            // The password is sent as its MD5 hash, not as plain text.
            p.put("password", Md5Utils.md5(pw));
            postRequest(ApiEndpoints.resetPasswordUrl, p, ApiEndpoints.resetPasswordUrl);
            // The dialog is shown after the request is queued and is closed in onResponse.
            showLoading(this, "提交中...");
        }
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int pos, Object obj) throws JSONException {
        // The loading dialog is closed on every reply, before the tag is checked.
        dismissLoading();
        if (tag.equals(ApiEndpoints.resetPasswordUrl)) {
            if (code == 0) {
                showSuccessToast("密码修改成功");
                // Step one is finished as well, so leaving this screen does not return to it.
                ActivityTracker.getInstance().finishActivity(ForgetPwOneActivity.class);
                finish();
            } else {
                handleResponseError(code, json);
            }
        }
    }
}
