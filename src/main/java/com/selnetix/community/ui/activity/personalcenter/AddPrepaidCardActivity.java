/*
 * Binds a member card to the account by sending its number and card password to the payment
 * endpoint. The user fills two fields and taps submit. onViewClicked checks both fields, encrypts
 * the password and posts the request under a tag made from the endpoint and the code. onResponse
 * acts only on replies that carry that same tag, so both places must build the tag the same way.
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
import com.selnetix.community.ui.utils.PasswordUtils;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加会员卡: binds a member (prepaid) card by its number and card password, paymentBase 2031.
 * A bound card ends with result code 103, which reloads the card list.
 */
public class AddPrepaidCardActivity extends BaseActivity {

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
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.et_card_pwd)
    EditText etCardPwd;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The title, hints and button text are set after the layout, so the bound fields must
        // already point at its views.
        setContentView(R.layout.activity_add_prepaid_card);
        tvTitle.setText("添加会员卡");
        etCardNum.setHint("会员卡号");
        etCardPwd.setHint("会员卡密码");
        tvSubmit.setText("绑定");
    }

    @OnClick({R.id.left_LL, R.id.right_LL, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                break;
            case R.id.tv_submit:
                // Both inputs are trimmed, so a field holding only spaces counts as empty and gets
                // the toast.
                String cardNo = etCardNum.getText().toString().trim();
                String password = etCardPwd.getText().toString().trim();
                if (TextUtil.isEmpty(cardNo)) {
                    showErrorToast("请输入会员卡号");
                } else if (TextUtil.isEmpty(password)) {
                    showErrorToast("请输入会员卡密码");
                } else {
                    RequestParams params = new RequestParams();
                    params.put("source", "1");
                    params.put("code", "2031");
                    params.put("account", cardNo);
                    // The card password goes out only as PasswordUtils' hex cipher, never as
                    // typed.
                    params.put("password", PasswordUtils.encrypt(password));
                    // This tag must match the one onResponse compares with, or the reply would be
                    // ignored.
                    postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2031");
                    // The loading dialog stays up until onResponse dismisses it.
                    showLoading(this, null);
                }
                break;
        }
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int reqCode, Object extra) throws JSONException {
        // Dismissed before the tag check, so a reply under any tag ends the loading state.
        dismissLoading();
        if (tag.equals(ApiEndpoints.paymentBase + "2031")) {
            if (code == 0) {
                showSuccessToast("绑定成功");
                setResult(103);
                finish();
            } else if (code == 9) {
                // For code 9 the message comes from extra, turned into text by string
                // concatenation.
                showErrorToast("" + extra);
            } else {
                // Any other nonzero code goes to the base activity's shared error handling.
                handleResponseError(code, json);
            }
        }
    }
}
