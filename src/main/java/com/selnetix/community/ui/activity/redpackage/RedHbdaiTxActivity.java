/*
 * Runs a withdrawal screen where the user picks one of three fixed amounts and a payout channel
 * (Alipay or WeChat), then goes through a chain of server calls. Tapping withdraw checks
 * authentication, then asks the server for draw status, then on success checks the amount and
 * shows a password dialog, then posts the encrypted password to the channel's draw endpoint. A
 * status of 4 from a draw starts third-party authorization through authListener, which triggers an
 * account-bind check and then BindPhoneActivity; a result of 1239 resends the draw. All responses
 * come back through onResponse, keyed by the tag string each request was sent with, and the steps
 * share payType, selectedAmount, withdrawType, password, openId and accessToken.
 */
package com.selnetix.community.ui.activity.redpackage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.BonusReceiveTotaEntity;
import com.selnetix.community.ui.activity.login.BindPhoneActivity;
import com.selnetix.community.ui.activity.personalcenter.SetPayPdActivity;
import com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong.RealNameNewNextActivity;
import com.selnetix.community.ui.pay.AlipayLoginTask;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.PasswordUtils;
import com.loopj.android.http.RequestParams;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The BindView fields and onViewClicked are wired by RedHbdaiTxActivity_ViewBinding; initData
 * touches mAlipay right after setContentView, so binding must have run by then or that line
 * throws.
 */
public class RedHbdaiTxActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.alipay)
    LinearLayout mAlipay;
    @BindView(R.id.wechat_pay)
    LinearLayout mWechatPay;
    @BindView(R.id.withdraw_info)
    TextView mWithdrawInfo;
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
    @BindView(R.id.tv_1_yuan)
    TextView tv1Yuan;
    @BindView(R.id.tv_10_yuan)
    TextView tv10Yuan;
    @BindView(R.id.tv_100_yuan)
    TextView tv100Yuan;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;
    @BindView(R.id.tv_srje_yuan)
    TextView tvSrjeYuan;
    @BindView(R.id.red_tx)
    TextView redTx;
    /**
     * Read only by sendWithdrawRequest, where 0 posts to the Ali draw endpoint and 1 to the WeChat
     * draw endpoint; onViewClicked only ever sets 0 or 1.
     */
    private int payType = 0;  // 0 支付宝.1微信
    String balanceStr = "";
    /**
     * 1.选中 1元 ，2.选中10元，3.选中100元
     */
    private int selectedAmount = 0;
    /**
     * Derived in validateAmount as selectedAmount - 1 and sent as the "type" parameter; for
     * example the 10 yuan tile sets selectedAmount 2, which gives type 1.
     */
    private int withdrawType = 0; // 提现类型0-1元，1-10元，2-100元

    /**
     * Holds the output of PasswordUtils.encrypt, not the typed text, and is kept after a draw so
     * onActivityResult can resend without asking again.
     */
    private String password = "";  // 提现验证密码

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.red_tx);
        // Preselects Alipay so the view state matches payType's default of 0; the withdraw info
        // text keeps its layout value until a channel is tapped.
        mAlipay.setSelected(true);
        initData();
    }

    /**
     * Each request on this screen is sent with its endpoint as the tag, and the tag comes back as
     * code to pick a branch; statusCode 0 means success in every branch.
     */
    @Override
    public void onResponse(int statusCode, JSONObject response, String code, int requestCode, Object data) throws JSONException {
        super.onResponse(statusCode, response, code, requestCode, data);
        if (code.equals(ApiEndpoints.bonusReceiveTotalUrl)) {
            dismissLoading();
            if (statusCode == 0) {
                // 获取总收入
                BonusReceiveTotaEntity bonusReceiveTotaEntity = JsonUtils.parseObject(response, BonusReceiveTotaEntity.class);
                if (bonusReceiveTotaEntity != null) {
                    showTotal(bonusReceiveTotaEntity);
                }
            } else {
                handleResponseError(statusCode, response);
            }

        }

        // 验证提现状态
        else if (code.equals(ApiEndpoints.bonusDrawStatusUrl)) {
            dismissLoading();
            if (statusCode == 0) {
                validateAmount();
            } else {
                dismissLoading();
                handleResponseError(statusCode, response);
            }
        }
        // 微信提现
        else if (code.equals(ApiEndpoints.bonusDrawUrl)) {
            dismissLoading();
            if (statusCode == 0) {
                showSuccessToast("提现成功");
                finish();
            } else if (statusCode == 4) {
                // 返回4接口，打开微信授权页
                startWechatLogin();
            } else {
                handleResponseError(statusCode, response);
            }
        }
        // 支付宝提现
        else if (code.equals(ApiEndpoints.bonusDrawAliUrl)) {
            dismissLoading();
            if (statusCode == 0) {
                showSuccessToast("提现成功");
                finish();
            } else if (statusCode == 4) {
                // 返回4接口，打开支付宝授权页
                startAlipayLogin();
            } else {
                handleResponseError(statusCode, response);
            }
        } else if (code.equals(ApiEndpoints.userIsBindByOpenIdUrl)) {
            dismissLoading();
            if (statusCode == 0) {
                // 跳转验证手机页面,需要获取验证码
                Bundle bundle = new Bundle();
                bundle.putString("openid", "" + openId); // 第三方账号ID
                bundle.putString("accessToken", accessToken + "");
                bundle.putBoolean("flag", true); // 是否获取验证码，标示
                bundle.putInt("ARG_PLATFORM", 0);
                startActivityForResult(new Intent(RedHbdaiTxActivity.this, BindPhoneActivity.class).putExtras(bundle), 1239);
            } else if (statusCode == 2) {
                // 跳转验证手机页面
                Bundle bundle = new Bundle();
                bundle.putString("openid", "" + openId); // 第三方账号ID
                bundle.putString("accessToken", accessToken + "");
                bundle.putBoolean("flag", true); // 是否获取验证码，标示
                bundle.putInt("ARG_PLATFORM", 0);
                startActivityForResult(new Intent(RedHbdaiTxActivity.this, BindPhoneActivity.class).putExtras(bundle), 1239);
            } else {
                dismissLoading();
                handleResponseError(statusCode, response);
            }
        } else if (code.equals(ApiEndpoints.userIsBindByUserIdUrl)) {
            dismissLoading();
            if (statusCode == 0) {
                // 跳转验证手机页面,需要获取验证码
                Bundle bundle = new Bundle();
                bundle.putString("openid", "" + openId); // 第三方账号ID
                bundle.putString("accessToken", accessToken + "");
                bundle.putBoolean("flag", true); // 是否获取验证码，标示
                bundle.putInt("ARG_PLATFORM", 1);
                startActivityForResult(new Intent(RedHbdaiTxActivity.this, BindPhoneActivity.class).putExtras(bundle), 1239);
            } else if (statusCode == 2) {
                // 跳转验证手机页面
                Bundle bundle = new Bundle();
                bundle.putString("openid", "" + openId); // 第三方账号ID
                bundle.putString("accessToken", accessToken + "");
                bundle.putBoolean("flag", true); // 是否获取验证码，标示
                bundle.putInt("ARG_PLATFORM", 1);
                startActivityForResult(new Intent(RedHbdaiTxActivity.this, BindPhoneActivity.class).putExtras(bundle), 1239);
            } else {
                dismissLoading();
                handleResponseError(statusCode, response);
            }
        }
    }

    /**
     * The balance label keeps its layout text unless the caller's "yeStr" extra passes the TextUtil.isEmpty
     * check.
     */
    private void initData() {
        tvTitle.setText("提现");
        balanceStr = getIntent().getStringExtra("yeStr");
        if (!TextUtil.isEmpty(balanceStr)) {
            tvSrjeYuan.setText("" + balanceStr);
        }
    }

    /**
     * 获取总收入
     */
    private void requestBonusTotal() {
        // Uses the URL as both address and tag, so the reply lands in onResponse's first branch
        // and reaches showTotal.
        onMessage2(ApiEndpoints.bonusReceiveTotalUrl, ApiEndpoints.bonusReceiveTotalUrl);
    }

    /**
     * Overwrites the balance from the intent extra with the server's total.
     */
    private void showTotal(BonusReceiveTotaEntity bonusReceiveTotaEntity) {
        tvSrjeYuan.setText(bonusReceiveTotaEntity.getReceiveTotalAmount() + "");
    }


    /**
     * Amount tiles set selectedAmount to 1, 2 or 3 before restyling. right_LL is bound to this
     * method but has no case, so its click falls through the switch and does nothing.
     */
    @OnClick({R.id.tv_100_yuan, R.id.alipay, R.id.wechat_pay, R.id.red_tx,
            R.id.left_LL, R.id.tv_10_yuan, R.id.tv_1_yuan, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_100_yuan:
                selectedAmount = 3;
                updateAmountSelection(3);
                break;
            case R.id.alipay:
                mAlipay.setSelected(true);
                mWechatPay.setSelected(false);
                payType = 0;
                mWithdrawInfo.setText(R.string.withdraw_to_ali);

                break;
            case R.id.wechat_pay:
                mAlipay.setSelected(false);
                mWechatPay.setSelected(true);
                payType = 1;
                mWithdrawInfo.setText(R.string.withdraw_to_wehcat);

                break;
            case R.id.red_tx:
                onWithdrawClick();
                break;
            case R.id.left_LL:
                finish();
                break;
            case R.id.tv_10_yuan:
                selectedAmount = 2;
                updateAmountSelection(2);
                break;
            case R.id.tv_1_yuan:
                selectedAmount = 1;
                updateAmountSelection(1);
                break;
        }
    }

    /**
     * 更新金额选择状态
     */
    private void updateAmountSelection(int amount) {
        switch (amount) {
            case 1:
                tv1Yuan.setTextColor(getResources().getColor(R.color.white_ffffff));
                tv1Yuan.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_green_bg));
                tv10Yuan.setTextColor(getResources().getColor(R.color.primary_color));
                tv10Yuan.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_green_line));
                tv100Yuan.setTextColor(getResources().getColor(R.color.primary_color));
                tv100Yuan.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_green_line));
                break;

            case 2:
                tv10Yuan.setTextColor(getResources().getColor(R.color.white_ffffff));
                tv10Yuan.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_green_bg));
                tv1Yuan.setTextColor(getResources().getColor(R.color.primary_color));
                tv1Yuan.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_green_line));
                tv100Yuan.setTextColor(getResources().getColor(R.color.primary_color));
                tv100Yuan.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_green_line));
                break;

            case 3:
                tv100Yuan.setTextColor(getResources().getColor(R.color.white_ffffff));
                tv100Yuan.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_green_bg));
                tv1Yuan.setTextColor(getResources().getColor(R.color.primary_color));
                tv1Yuan.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_green_line));
                tv10Yuan.setTextColor(getResources().getColor(R.color.primary_color));
                tv10Yuan.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_green_line));
                break;
        }
    }

    /**
     * When isAuthenticated is false, no request is sent and the real-name dialog is shown instead.
     */
    private void onWithdrawClick() {
        // 检查是否已认证
        if (isAuthenticated()) {
            submitWithdraw();
        } else {
            showRealNameDialog();
        }
    }

    /**
     * 显示实名认证对话框
     */
    private void showRealNameDialog() {
        DialogFactory.showAuthDialog(this, "请先完成实名认证", new DialogCallbacks.ConfirmListener() {
            @Override
            public void onCancel() {
                // 取消
            }

            @Override
            public void onConfirm() {
                // 跳转到实名认证
                startActivity2(RealNameNewNextActivity.class);
            }
        });
    }

    /**
     * 提交提现
     */
    private void submitWithdraw() {
        // 验证提现状态
        onMessage2(ApiEndpoints.bonusDrawStatusUrl, ApiEndpoints.bonusDrawStatusUrl);
        showLoading(this, "提现申请中...");
    }

    /**
     * 验证提现金额
     */
    private void validateAmount() {
        if (selectedAmount == 0) {
            dismissLoading();
            showErrorToast("请选择提现金额");
            return;
        }
        if (selectedAmount > 0) {
            withdrawType = selectedAmount - 1;
        }
        // 检查是否已输入提现密码
        if (TextUtil.isEmpty(password)) {
            dismissLoading();
            showPasswordDialog();
        } else {
            try {
                showPasswordDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Kept in a field so the listener callbacks, which run later, can dismiss the dialog; each
     * call to showPasswordDialog replaces it.
     */
    private AlertDialog passwordDialog;

    /**
     * 显示支付密码输入对话框
     */
    private void showPasswordDialog() {
        passwordDialog = new DialogFactory().showPasswordDialog(this, new DialogCallbacks.PasswordListener() {
            @Override
            public void onCancel() {

                passwordDialog.dismiss();
            }

            @Override
            public void onPasswordEntered(String password) {
                try {
                    // If encrypt throws, the stored password and the request are skipped, but the
                    // dialog is still dismissed.
                    String pass = PasswordUtils.encrypt(password);
                    RedHbdaiTxActivity.this.password = pass;
                    sendWithdrawRequest();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                passwordDialog.dismiss();
            }

            @Override
            public void onForgetPassword() {
                startActivity2(SetPayPdActivity.class);
                passwordDialog.dismiss();
            }

            @Override
            public void onSetPassword() {
                startActivity2(SetPayPdActivity.class);
                passwordDialog.dismiss();

            }
        });
    }

    /**
     * 发送提现请求
     */
    private void sendWithdrawRequest() {
        if (TextUtil.isEmpty(password)) {
            showErrorToast("请输入提现密码");
            return;
        }

        RequestParams params = new RequestParams();
        params.put("type", "" + withdrawType);   // 红包类型(0 1元 1 10元 2 100元)
        params.put("password", password);      // 支付密码
        params.put("source", "1");

        if (payType == 0) {
            postRequest(ApiEndpoints.bonusDrawAliUrl, params,
                    ApiEndpoints.bonusDrawAliUrl);
        } else if (payType == 1) {
            postRequest(ApiEndpoints.bonusDrawUrl, params,
                    ApiEndpoints.bonusDrawUrl);
        }
        // Loading starts after the post is queued and is dismissed by the matching draw branch in
        // onResponse.
        showLoading(this, "提现中...");
    }

    /**
     * 开始微信登录
     */
    private void startWechatLogin() {
        showLoading(this, "微信登录中...");
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * Set by authListener.onComplete from the platform data map and read when onResponse builds
     * the BindPhoneActivity extras.
     */
    String openId;
    String accessToken;
    private static final int STATUS_SUCCESS = 0x00;
    private static final int STATUS_FAILURE = 0x01;
    /**
     * 友盟授权监听器
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (data != null) {
                openId = data.get("openid");
                accessToken = data.get("accessToken");
                if (platform == SHARE_MEDIA.WEIXIN) {
                    // 绑定微信账号校验
                    bindWechatAccount(openId);
                } else if (platform == SHARE_MEDIA.ALIPAY) {
                    // 绑定支付宝账号校验
                    bindAlipayAccount(openId);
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
     * Sends the id as the userId query parameter but tags the call with the bare URL, so
     * onResponse can match it with equals.
     */
    private void bindAlipayAccount(String openId) {
        onMessage2(ApiEndpoints.userIsBindByUserIdUrl + "?userId=" + openId, ApiEndpoints.userIsBindByUserIdUrl);
    }

    /**
     * Same pattern as the Alipay check, with the id sent as openId.
     */
    private void bindWechatAccount(String openId) {
        onMessage2(ApiEndpoints.userIsBindByOpenIdUrl + "?openId=" + openId, ApiEndpoints.userIsBindByOpenIdUrl);
    }

    /**
     * Results are forwarded to UMShareAPI before the switch so the SDK can finish its own
     * authorization flows. 1239 is both the request code and the result code BindPhoneActivity
     * must return before the draw is resent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1239:
                if (resultCode == 1239) {
                    // 登录并绑定手机号成功,重新调用提现接口
                    sendWithdrawRequest();
                }
                break;
        }
    }

    /**
     * Hands the shared authListener to AlipayLoginTask, so an Alipay authorization ends in the
     * same bind-check path as WeChat.
     */
    private void startAlipayLogin() {
        // 支付宝登录
        showLoading(this, "支付宝登录中...");
        new AlipayLoginTask(this, authListener).execute();
    }

}
