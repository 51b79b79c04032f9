/*
 * Lets a user top up a member card from the account passed in the launching intent. The recharge
 * button checks that an amount was typed and that a payment type was chosen, then opens a password
 * dialog. The entered password is encrypted and sent with the amount, the type codes and the
 * account as a payment request. In the type dialog, only the balance option sets payCode, payFlag
 * and the tvType label. onResponse recognizes the reply by its flag; on code 0 it returns result
 * 105 and closes.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.ActivityNavigator;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.PasswordUtils;
import com.loopj.android.http.RequestParams;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class RechargeVipCardActivity extends BaseActivity {
    /**
     * These fields are assigned directly by RechargeVipCardActivity_ViewBinding, so they must stay
     * visible to that class and cannot be private.
     */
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
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;

    /**
     * Read from edNum when the recharge button is pressed, then used later by submitRecharge,
     * after the password step.
     */
    private String amount = "";
    private String account = "";
    /**
     * payCode and payFlag stay empty until the balance option is picked in the type dialog.
     */
    private String payCode = "";
    private String payFlag = "";

    /**
     * Kept in a field so that each dialog callback can dismiss the dialog it belongs to.
     */
    private AlertDialog payDialog;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_recharge_vip);
        tvTitle.setText("充值会员卡");
        // With no account extra the screen is finished; finish() does not return from this method,
        // so the listeners below are still attached.
        account = getIntent().getStringExtra("account");
        if(TextUtil.isEmpty(account)){
            this.finish();
        }

        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                showPayTypeDialog();
            }
        });

        btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // Trimmed so that input made only of spaces counts as empty.
                amount = edNum.getText().toString().trim();
                if(TextUtil.isEmpty(amount)){
                    showErrorToast("请输入您的充值金额");
                } else if(TextUtil.isEmpty(tvType.getText().toString())){
                    showErrorToast("请选择支付方式");
                } else {
                    // account is handed to the dialog as tx and ends up in the request's account
                    // parameter.
                    showPayDialog(account);
                }
            }
        });
    }

    private void showPayDialog(final String tx) {
        // The callbacks read payDialog only when the user acts, and by then the field already
        // holds the dialog returned here.
        payDialog = new DialogFactory().showPasswordDialog(RechargeVipCardActivity.this, new DialogCallbacks.PasswordListener() {
            @Override
            public void onPasswordEntered(String pwd) {
                try {
                    // If encrypt throws, the exception is printed, no request is sent, and the
                    // dialog below still closes.
                    String newPwd = PasswordUtils.encrypt(pwd);
                    showLoading(RechargeVipCardActivity.this, "");
                    submitRecharge(tx, newPwd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                payDialog.dismiss();
            }

            @Override
            public void onSetPassword() {
                // Both password links open SetPayPdActivity; they differ only in the tag string,
                // empty here and "fixPayPw" for the forgotten-password path.
                ActivityNavigator.startActivityWithTag(RechargeVipCardActivity.this, SetPayPdActivity.class, "");
                payDialog.dismiss();
            }


            @Override
            public void onForgetPassword() {
                ActivityNavigator.startActivityWithTag(RechargeVipCardActivity.this, SetPayPdActivity.class, "fixPayPw");
                payDialog.dismiss();
            }

            @Override
            public void onCancel() {
                payDialog.dismiss();
            }
        });
    }

    private void submitRecharge(String tx, String pwd) {
        // type is the label set by the type dialog, and it prefixes both description fields sent
        // below.
        String type = tvType.getText().toString();
        RequestParams params = new RequestParams();

        params.put("source", "1");//来源
        params.put("code", "2038");//支付请求的交易码
        params.put("account", tx);//支付帐号
        params.put("p2", payCode);//交易种类
        params.put("p3", payFlag);//交易子类
        // The amount text is passed through FormatUtils.formatDecimalString rather than sent
        // exactly as typed.
        params.put("p5", FormatUtils.formatDecimalString(amount));//交易金额
        params.put("p6", type + "充值会员卡");//交易描述
        params.put("p7", type + "充值会员卡");//附加描述
        params.put("password", pwd);
        // The third argument, paymentBase followed by "2038", is the same string onResponse
        // compares against to recognize this reply.
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2038");
    }

    @Override
    public void onResponse(int updateCode, JSONObject response, String flag, int position, Object tag) throws JSONException {
        // Loading is dismissed before the flag check, so it closes for every response.
        dismissLoading();
        if (flag.equals(ApiEndpoints.paymentBase + "2038")) {
            // Codes other than 0 and 9 show nothing.
            if (updateCode == 0) {
                showSuccessToast("会员卡充值成功!");
                // Result 105 is set before finish so that the starting activity receives it.
                setResult(105);
                finish();
            } else if (updateCode == 9) {
                //提示前还需要关闭弹框
                dismissLoading();
                // Concatenating with "" turns the tag into text; a null tag would be shown as
                // "null".
                showErrorToast(tag + "");
            }
        }
    }

    private void showPayTypeDialog() {
        DialogFactory.showSelectPayDialog(RechargeVipCardActivity.this, new DialogCallbacks.PayTypeListener() {
            @Override
            public void onWeChatSelected() {}

            @Override
            public void onAlipaySelected() {}

            @Override
            public void onMemberCardSelected() {}

            @Override
            public void onShareCoinSelected() {}

            @Override
            public void onAdCoinSelected() {}

            @Override
            public void onCreditSelected() {}

            @Override
            public void onBalanceSelected() {
                // These two codes are sent as p2 and p3, and the label set next is used both by
                // the recharge button check and in the descriptions.
                payCode = "00";
                payFlag = "AA";
                tvType.setText("我的余额");
            }

            @Override
            public void onUnionPaySelected() {}

            @Override
            public void onCancel() {}
        });
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                // Closes the screen without setting a result, unlike a successful top-up.
                finish();
                break;
            case R.id.right_LL:
                break;
        }
    }
}
