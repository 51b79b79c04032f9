/*
 * Renews an existing red packet. initData reads the packet's id, kind, count, amount and pay type
 * from the intent and pre-fills the form. Tapping submit checks the id and two whole-number
 * inputs, and only then opens the pay-password dialog. Entering a password posts the renewal and
 * shows a loading indicator. onResponse picks the reply by its request tag, hides the indicator,
 * and either finishes or passes the code and body to handleResponseError.
 */
package com.selnetix.community.ui.activity.redpackage;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.ui.activity.personalcenter.SetPayPdActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.PasswordUtils;


import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包续费: puts a given red packet out again with a new count and amount, paid like the first
 * time (extra "payType") with the pay password. Extras "id", "size", "moneyStr", "lat", "lnt"
 * (String), "category", "payType" (int). Success ends with result code 5.
 */
public class RedXfActivity extends BaseActivity {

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
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.et_hbgs_num)
    EditText etHbgsNum;
    @BindView(R.id.et_zje_num)
    EditText etZjeNum;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Packet id from extra "id"; an empty or missing value blocks submission with an error toast.
     */
    private String bonusGiveId;
    /**
     * A value of 1 is shown as red-packet-balance payment, and any other value, including the
     * default 0, as ordinary balance. The number is sent unchanged as payType.
     */
    private int payType;
    /**
     * Set from the factory's return value so every callback can dismiss the dialog it belongs to.
     */
    private AlertDialog passwordDialog;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.red_xf);
        tvTitle.setText("红包续费");
        bonusGiveId = getIntent().getStringExtra("id");
        payType = getIntent().getIntExtra("payType", 0);
        int category = getIntent().getIntExtra("category", 0);
        // Values 2 and 1 pick the Q&A and share kinds; any other value, including a missing extra
        // read as 0, shows the ordinary kind.
        tvCategory.setText(category == 2 ? "问答红包" : category == 1 ? "分享红包" : "普通红包");
        etHbgsNum.setHint("红包个数");
        etZjeNum.setHint("总金额(元)");
        // Null or empty extras leave the field blank so the hint shows. Each extra is read twice,
        // once to test and once to use.
        etHbgsNum.setText(TextUtil.isEmpty(getIntent().getStringExtra("size")) ? "" : getIntent().getStringExtra("size"));
        etZjeNum.setText(TextUtil.isEmpty(getIntent().getStringExtra("moneyStr")) ? "" : getIntent().getStringExtra("moneyStr"));
        tvPayType.setText(payType == 1 ? "红包余额支付" : "余额支付");
        tvSubmit.setText("确认续费");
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
                // Trimmed first, so " 5 " passes as "5".
                String num = etHbgsNum.getText().toString().trim();
                String money = etZjeNum.getText().toString().trim();
                if (TextUtil.isEmpty(bonusGiveId)) {
                    showErrorToast("红包信息有误");
                } else if (!num.matches("\\d+") || num.matches("0+")) {
                    showErrorToast("请填写红包个数");
                } else if (!money.matches("\\d+") || money.matches("0+")) {
                    showErrorToast("请填写红包金额(整数元)");
                } else {
                    // Nothing is sent until a password is entered.
                    showPasswordDialog();
                }
                break;
        }
    }

    private void showPasswordDialog() {
        // Each callback dismisses the dialog first, so none of them leaves it on screen.
        passwordDialog = new DialogFactory().showPasswordDialog(this, new DialogCallbacks.PasswordListener() {
            @Override
            public void onPasswordEntered(String password) {
                passwordDialog.dismiss();
                RequestParams params = new RequestParams();
                params.put("bonusGiveId", bonusGiveId);
                // Count and amount are read again from the fields here rather than kept from the
                // earlier check.
                params.put("receiveNumber", etHbgsNum.getText().toString().trim());
                params.put("amount", etZjeNum.getText().toString().trim());
                params.put("payType", payType);
                // Only the encrypted form of the password is put in the request.
                params.put("password", PasswordUtils.encrypt(password));
                // The URL doubles as the request tag, which onResponse compares to pick this
                // reply.
                postRequest(ApiEndpoints.bonusRenewUrl, params, ApiEndpoints.bonusRenewUrl);
                showLoading(RedXfActivity.this, null);
            }

            @Override
            public void onForgetPassword() {
                // Both the forget and set-password paths lead to SetPayPdActivity.
                passwordDialog.dismiss();
                startActivity2(SetPayPdActivity.class);
            }

            @Override
            public void onSetPassword() {
                passwordDialog.dismiss();
                startActivity2(SetPayPdActivity.class);
            }

            @Override
            public void onCancel() {
                passwordDialog.dismiss();
            }
        });
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int reqCode, Object extra) throws JSONException {
        // Loading is dismissed for every reply, whatever its tag, before the tag is checked.
        dismissLoading();
        if (tag.equals(ApiEndpoints.bonusRenewUrl)) {
            if (code == 0) {
                showSuccessToast("续费成功");
                // The caller sees result 5 only after code 0; failures keep the screen open for
                // another try.
                setResult(5);
                finish();
            } else {
                handleResponseError(code, json);
            }
        }
    }
}
