/*
 * Runs a balance withdrawal screen that loads fee options on every resume, shows the available
 * balance and the fee for the typed amount, and sends a withdrawal to WeChat, Alipay or a bank
 * card. Every network reply returns through onResponse, which branches on the URL tag given to
 * onMessage2 or postRequest and starts the next step. For WeChat and Alipay the server is first
 * asked whether the account is ready; if it is not, a third-party login, phone binding and a retry
 * follow. Fields such as amount, payPassword, selectedIndex and dataList carry state between these
 * asynchronous steps.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.httpUtils.JsonParser;
import com.selnetix.community.model.MineBankListEntity;
import com.selnetix.community.model.TxHlentity;
import com.selnetix.community.model.WithdrawalsEntity;
import com.selnetix.community.ui.activity.login.BindPhoneActivity;
import com.selnetix.community.ui.activity.neighborhood.WebViewActivity;
import com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong.MineBankCardActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.pay.AlipayLoginTask;
import com.selnetix.community.ui.utils.CardNumberUtils;
import com.selnetix.community.ui.utils.DecimalInputFilter;
import com.selnetix.community.ui.utils.DeviceUtils;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.Md5Utils;
import com.selnetix.community.ui.utils.PasswordUtils;
import com.loopj.android.http.RequestParams;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen whose flow is driven by clicks, dialog callbacks, activity results and server replies,
 * all of which share the fields below.
 */
public class WithdrawalsActivity extends BaseActivity {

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
    @BindView(R.id.tv_available)
    TextView tvAvailable;
    @BindView(R.id.et_money_num)
    EditText etMoneyNum;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_hl)
    TextView tvHl;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.tv_fwsj)
    TextView tvFwsj;
    @BindView(R.id.rl_txfs)
    RelativeLayout rlTxfs;
    @BindView(R.id.tv_txfs)
    TextView tvTxfs;
    @BindView(R.id.tv_txfs_type)
    TextView tvTxfsType;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_num)
    TextView tvBankNum;




    /**
     * Trimmed amount text captured by submitWithdraw and sent as p1 by requestWithdraw, so a retry
     * uses the amount from the last submit rather than the field's current text.
     */
    String amount;


    TxHlentity feeEntity;
    /**
     * Fee options from the fee service; null until loaded or when the reply held none, and every
     * method that indexes it with selectedIndex checks for null first.
     */
    List<TxHlentity.DataEntity> dataList;

    /**
     * Set by authListener after a third-party login and passed to the bind checks and to
     * BindPhoneActivity.
     */
    String openId;
    /**
     * Holds whichever of the pay-password or SMS dialogs was shown last, so their callbacks can
     * dismiss it.
     */
    private AlertDialog dialog;

    /**
     * Card chosen in MineBankCardActivity (request code 30); requestWithdraw reads its account
     * number for bank-card withdrawals.
     */
    private MineBankListEntity.RespbodyBean.CardlistBean bankCard = null;
    private boolean wechatReady = true;
    private String availableMoney = "";
    private String bankNum = "";
    /**
     * Encrypted pay password kept after entry, so the retry after phone binding (request 1239) and
     * the SMS-code step can resend it without asking again.
     */
    private String payPassword = "";
    /**
     * Index into dataList of the chosen fee option; the fee reply resets it to 0 when a reload
     * returns fewer options.
     */
    private int selectedIndex = 0;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The layout is set before initViews, which writes to the bound views.
        setContentView(R.layout.activity_withdrawals);
        initViews();

    }

    /**
     * Receives results from both the Umeng WeChat login and AlipayLoginTask; on success it stores
     * the openid and token and asks the server whether that account is already bound.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //授权开始的回调
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (data != null) {
                openId = data.get("openid");
                // Kept in a field so the later bind reply can pass it to BindPhoneActivity.
                accessToken = data.get("accessToken");

                if (platform == SHARE_MEDIA.WEIXIN) {
                    bindWeChat(openId);
                } else if (platform == SHARE_MEDIA.ALIPAY) {
                    bindAlipay(openId);
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            //授权错误的回调
            dismissLoading();
            showErrorToast("失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            // Closes the loading indicator opened by loginWeChat or loginAlipay.
            dismissLoading();
            showErrorToast("取消了");
        }
    };

    String accessToken;

    private void initViews() {

        tvTitle.setText("零钱提现");
        tvRight.setText(getString(R.string.withdraw_explain));
        // The available balance is the decimal sum of accbal and acchisbal, shown only when the
        // session holds money info.
        if (session != null && session.getCurrentUser() != null && session.getCurrentUser().getPsrsonInfoMoney() != null) {
            String accbals = session.getCurrentUser().getPsrsonInfoMoney().getAccbal();
            String acchisbals = session.getCurrentUser().getPsrsonInfoMoney().getAcchisbal();

            // If either part is empty, the field shows a bare 0.0 with no label text.
            if (TextUtil.isEmpty(accbals) || TextUtil.isEmpty(acchisbals)) {
                tvAvailable.setText("0.0");
            } else {
                tvAvailable.setText("可用余额" + FormatUtils.addDecimalStrings(accbals, acchisbals) + "元");
            }
        }
        // Each keystroke in the amount field recomputes the fee line through refreshFeeText.
        etMoneyNum.addTextChangedListener(new TextWatcher() {
                                              private CharSequence temp;
                                              private int start;
                                              private int count;

                                              public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                                                  temp = charSequence;
                                              }

                                              public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                                                  refreshFeeText();
                                              }

                                              public void afterTextChanged(Editable editable) {
                                                  //每次输入字符后触发
                                              }
                                          }
        );



    }



    private void loginWeChat() {
        showLoading(this, "微信登录中...");
        // The result arrives in authListener; onActivityResult forwards activity results to
        // UMShareAPI so this callback can fire.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    private void loginAlipay() {
        showLoading(this, "支付宝登录中...");

        // AlipayLoginTask reports to the same authListener as the WeChat login.
        new AlipayLoginTask(this, authListener).execute();
    }

    /**
     * Applied to the amount field each time calculateTotalAmount runs.
     */
    InputFilter[] inputFilters = new InputFilter[]{new DecimalInputFilter()};





    /**
     * Rounds half up to two places, then prints with at least one integer digit and exactly two
     * decimals, e.g. 0.125 gives "0.13" and 3 gives "3.00".
     */
    private String formatMoney(double money) {
        BigDecimal sourceDecimal = new BigDecimal(money);
        double targetDouble = sourceDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
                .doubleValue();
        String format = "######0.00";
        DecimalFormat df = new DecimalFormat(format);
        String targetStr = df.format(targetDouble);
        return targetStr;
    }

    /**
     * Builds a label from the bank name and the last four characters of the account number, e.g.
     * an account ending in 1234 gives "bankname(1234)"; the account number needs at least four
     * characters.
     */
    private String formatBankCard(MineBankListEntity.RespbodyBean.CardlistBean cardlistBean) {
        String cardNum = cardlistBean.getAccno();
        String end = cardNum.substring(cardNum.length() - 4, cardNum.length());
        String formated = cardlistBean.getBankname() + "(" + end + ")";
        return formated;
    }

    /**
     * Shows the pay-password dialog; on entry the password is encrypted, stored in payPassword and
     * the withdrawal is sent without an SMS code.
     */
    private void showPayPasswordDialog() {
        dialog = new DialogFactory().showPasswordDialog(this, new DialogCallbacks.PasswordListener() {
            @Override
            public void onCancel() {

                dialog.dismiss();

            }

            @Override
            public void onPasswordEntered(String pd) {
                try {
                    // If encryption throws, no request is sent and an error toast is shown; the
                    // dialog is dismissed either way.
                    String encrypted = PasswordUtils.encrypt(pd);
                    payPassword = encrypted;
                    requestWithdraw(encrypted, null);
                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorToast("提现失败，请重试");
                }

                dialog.dismiss();
            }

            @Override
            public void onForgetPassword() {
                // Forgetting and setting the password both open SetPayPdActivity.
                startActivity2(SetPayPdActivity.class);
                dialog.dismiss();
            }

            @Override
            public void onSetPassword() {
                startActivity2(SetPayPdActivity.class);
                dialog.dismiss();
            }

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Lets the Umeng SDK finish a login that returned through this activity; without it
        // authListener would not be called.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            // Result of the card picker opened from rl_bank; the card is used only when the picker
            // returns result code 30.
            case 30:
                if (resultCode == 30) {
                    bankCard = (MineBankListEntity.RespbodyBean.CardlistBean) data.getSerializableExtra("BankData");
                    if (bankCard != null) {
                        tvBankNum.setText("" + formatBankCard(bankCard));
                    } else {
                        Toast.makeText(getApplicationContext(), "获取卡号信息失败!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Return from BindPhoneActivity; the withdrawal is retried only if a pay password was
            // entered earlier.
            case 1239:
                if (resultCode == 1239 && !TextUtil.isEmpty(payPassword)) {
                    requestWithdraw(payPassword, null);
                }
                break;
            default:
                break;
        }


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fee options are fetched again on every resume, so returning from the binding or card
        // screens reloads them.
        requestFeeRate();

    }

    private void requestFeeRate() {
        // The URL is passed as both address and tag; onResponse matches this same string to find
        // the fee reply.
        onMessage2(ApiEndpoints.communityHost + "/communityapp/widthdrawalFee/select", ApiEndpoints.communityHost + "/communityapp/widthdrawalFee/select");
    }

    private void requestAlipayAccess() {
        onMessage2(ApiEndpoints.aliInfoByPhoneUrl, ApiEndpoints.aliInfoByPhoneUrl);
        // The loading indicator is closed by the aliInfoByPhoneUrl branch of onResponse.
        showLoading(this, "");
    }

    private void requestWeChatAccess() {
        onMessage2(ApiEndpoints.wechatInfoByPhoneUrl, ApiEndpoints.wechatInfoByPhoneUrl);
        showLoading(this, "");
    }

    private void bindAlipay(String openId) {
        // The openid from the Alipay login is sent as the userId parameter.
        onMessage2(ApiEndpoints.userIsBindByUserIdUrl + "?userId=" + openId, ApiEndpoints.userIsBindByUserIdUrl);
    }

    private void bindWeChat(String openId) {
        onMessage2(ApiEndpoints.userIsBindByOpenIdUrl + "?openId=" + openId, ApiEndpoints.userIsBindByOpenIdUrl);
    }

    /**
     * Both fee_options and tv_down open the fee option list.
     */
    @OnClick({R.id.left_LL, R.id.right_LL, R.id.rl_txfs, R.id.rl_bank, R.id.tv_all, R.id.tv_down, R.id.fee_options})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fee_options:
                showFeeOptions();
                break;
            case R.id.left_LL:

                finish();
                break;
            case R.id.tv_down:
                showFeeOptions();
                break;
            case R.id.right_LL:
                Bundle bundle = new Bundle();
                // The type value 8 is passed unchanged to WebViewActivity.
                bundle.putInt("type", 8);
                startActivityWithExtras(WebViewActivity.class, bundle);
                break;
            case R.id.rl_txfs:
                hideKeyboard();
                showPayTypeDialog();
                break;
            // Opens the card picker for result; the chosen card comes back under "BankData" with
            // request and result code 30.
            case R.id.rl_bank:
                Intent intent = new Intent();
                intent.putExtra("Select", "Select");
                intent.putExtra("type", "02");
                intent.putExtra("title", "提现");
                intent.setClass(this, MineBankCardActivity.class);
                startActivityForResult(intent, 30);
                break;
            case R.id.tv_all:
                if (session != null && session.getCurrentUser() != null && session.getCurrentUser().getPsrsonInfoMoney() != null) {
                    // Setting the text fires the TextWatcher, so the fee line updates for the full
                    // balance.
                    availableMoney = "" + FormatUtils.addDecimalStrings(session.getCurrentUser().getPsrsonInfoMoney().getAccbal(), session.getCurrentUser().getPsrsonInfoMoney().getAcchisbal());
                    etMoneyNum.setText(availableMoney);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Starts a withdrawal from the chosen method: WeChat and Alipay first ask the server whether
     * the account is ready, while bank cards are checked locally and go straight to the password
     * dialog.
     */
    private void submitWithdraw() {
        amount = etMoneyNum.getText().toString().trim();
        bankNum = tvBankNum.getText().toString();
        // The method is read from the label set in showPayTypeDialog, so the branches below match
        // on that text.
        String payType = tvTxfsType.getText().toString();

        if (TextUtil.isEmpty(payType)) {
            showErrorToast("请选择提现方式!");
        } else if (payType.contains("微信")) {
            if (wechatReady) {
                requestWeChatAccess();

            } else {
                showErrorToast(getString(R.string.wechat_pay_is_not_ready));
            }
        } else if (payType.contains(getString(R.string.alipay))) {
            requestAlipayAccess();
        } else {

            // Bank-card checks run in order: card chosen, amount entered, amount within balance;
            // checkBalance shows its own toast when the amount is too high.
            if (TextUtil.isEmpty(bankNum)) {
                showErrorToast("请选择您的提现银行卡!");
            } else if (TextUtil.isEmpty(amount)) {
                showErrorToast("请输入您的提现金额!");
            } else if (checkBalance(amount)) {
                try {
                    showPayPasswordDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * Single reply handler for every request here, chosen by the tag string; i is the status code
     * from the base class request helper and obj carries the reply message.
     */
    @Override
    public void onResponse(int i, JSONObject jsonObject, String url, int requestCode, Object obj) throws JSONException {
        // Reply to the withdrawal request, tagged in requestWithdraw with the 2047 suffix.
        if (url.equals(ApiEndpoints.paymentBase + "2047")) {
            dismissLoading();
            if (i == 0) {

                WithdrawalsEntity entity = (WithdrawalsEntity) JsonParser.parse(jsonObject.toString(), WithdrawalsEntity.class);
                if (entity != null && entity.getRespdesc() != null) {
                    showSuccessToast("" + entity.getRespdesc());
                }
                // A status of 0 closes the screen whether or not a description came back.
                finish();
            } else if (i == 9) {
                String obj3 = "" + obj;
                // When the message asks to bind WeChat first, the WeChat login starts, and the
                // message is still shown as a toast.
                if (!TextUtil.isEmpty(obj3) && obj3.contains("请先绑定微信")) {
                    loginWeChat();
                }
                showErrorToast(obj3);
            } else if (i == 10) {
                String obj2 = "" + obj;

                if (!TextUtil.isEmpty(obj2) && obj2.contains("请先绑定支付宝")) {
                    loginAlipay();
                }
                showErrorToast(obj2);
            } else if (i == 1002) {
                finish();
            } else if (i == 20000) {
                showErrorToast(obj.toString());
                requestBigAmountVerify();
            }

        } else if (url.equals(ApiEndpoints.communityHost + "/communityapp/widthdrawalFee/select")) {
            if (i == 0) {

                // The parsed entity is used without a null check before its data list is read.
                feeEntity = (TxHlentity) JsonParser.parse(jsonObject.toString(), TxHlentity.class);
                dataList = feeEntity.getData();
                // An empty list is treated as not loaded. The service time shows
                // only the first payment window of the selected option.
                if (dataList != null && dataList.isEmpty()) {
                    dataList = null;
                }
                if (dataList != null && selectedIndex >= dataList.size()) {
                    selectedIndex = 0;
                }
                // The service time line shows the first payment window of the selected option, and
                // is hidden when that option has no windows.
                if (dataList != null) {

                    refreshFeeText();

                    if (dataList.get(selectedIndex).getPaymentTimes() != null && dataList.get(selectedIndex).getPaymentTimes().size() > 0)
                    {
                        tvFwsj.setVisibility(View.VISIBLE);
                        tvFwsj.setText("服务时间  " + ((TxHlentity.DataEntity.PaymentTimesEntity) dataList.get(selectedIndex).getPaymentTimes().get(0)).getStartTime() + "  -  " + ((TxHlentity.DataEntity.PaymentTimesEntity) dataList.get(selectedIndex).getPaymentTimes().get(0)).getEndTime());
                    }

                    else
                    {
                        tvFwsj.setVisibility(View.GONE);
                    }

                }

            } else if (i == 9) {

                showErrorToast("" + obj);

            }
        } else if (url.equals(ApiEndpoints.userIsBindByOpenIdUrl)) {
            dismissLoading();
            // Status 0 or 2 leads to phone binding for WeChat (ARG_PLATFORM 0); BindPhoneActivity
            // returns with code 1239, which retries the withdrawal.
            if (i == 0 || i == 2) {

                Bundle bundle = new Bundle();
                bundle.putString("openid", "" + openId);
                bundle.putString("accessToken", "" + this.accessToken);
                bundle.putBoolean("flag", true);
                bundle.putInt("ARG_PLATFORM", 0);//微信登录
                startActivityForResult(new Intent(WithdrawalsActivity.this, BindPhoneActivity.class).putExtras(bundle), 1239);
            } else {
                dismissLoading();
                handleResponseError(i, jsonObject);
            }
        } else if (url.equals(ApiEndpoints.userIsBindByUserIdUrl)) {
            dismissLoading();
            // Same as the WeChat branch but with ARG_PLATFORM 1 for Alipay.
            if (i == 0 || i == 2) {

                Bundle bundle = new Bundle();
                bundle.putString("openid", "" + openId);
                bundle.putString("accessToken", "" + this.accessToken);
                bundle.putBoolean("flag", true);
                bundle.putInt("ARG_PLATFORM", 1);//支付宝登录
                startActivityForResult(new Intent(WithdrawalsActivity.this, BindPhoneActivity.class).putExtras(bundle), 1239);
            } else {
                dismissLoading();
                handleResponseError(i, jsonObject);
            }
        } else if (url.equals(ApiEndpoints.wechatInfoByPhoneUrl)) {
            dismissLoading();
            // Status 0 means the WeChat account is ready, so the amount and balance are checked
            // before the password dialog; status 1 starts a WeChat login instead.
            if (i == 0) {
                if (TextUtil.isEmpty(amount)) {
                    showErrorToast("请输入您的提现金额!");
                } else if (checkBalance(amount)) {
                    try {
                        showPayPasswordDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (i == 1) {
                loginWeChat();
            } else {
                handleResponseError(i, jsonObject);
            }
        } else if (url.equals(ApiEndpoints.aliInfoByPhoneUrl)) {
            dismissLoading();
            // Same handling as the WeChat reply, with status 1 starting an Alipay login.
            if (i == 0) {

                if (TextUtil.isEmpty(amount)) {
                    showErrorToast("请输入您的提现金额!");
                } else if (checkBalance(amount)) {
                    try {
                        showPayPasswordDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (i == 1) {
                loginAlipay();
            } else {
                handleResponseError(i, jsonObject);
            }
        } else if (url.equals(ApiEndpoints.requestSmsCodeUrl)) {
            dismissLoading();
            // A successful SMS request opens the SMS code dialog in showPasswordDialog.
            if (i == 0) {

                showPasswordDialog();
            } else {
                handleResponseError(i, jsonObject);
            }
        }
    }


    /**
     * Shows the option's terms when the amount is empty, or the computed fee for the typed amount;
     * nothing changes until fee options are loaded.
     */
    private void refreshFeeText() {
        if (dataList != null) {
            if (TextUtil.isEmpty(etMoneyNum.getText().toString().trim())) {
                showFeeDetail(dataList);
            } else {
                double money = calculateTotalAmount(dataList.get(selectedIndex));
                // A time of 0 picks the wording for immediate withdrawal; otherwise the time is
                // part of the text.
                if (dataList.get(selectedIndex).getTime() == 0) {
                    tvHl.setText(getString(R.string.service_fee_calculated_detail_immediately, formatMoney(money)));
                } else {
                    tvHl.setText(getString(R.string.service_fee_calculated_detail, formatMoney(money), dataList.get(selectedIndex).getTime()));
                }
            }
        }
    }





    /**
     * Asks the server to send an SMS code of type bigAmtWithdraw to the current user's phone; the
     * reply is matched under requestSmsCodeUrl.
     */
    private void requestBigAmountVerify() {
        RequestParams requestParams = new RequestParams();

        requestParams.put("phone", getCurrentUser().getPhone());
        requestParams.put("type", "bigAmtWithdraw");
        requestParams.put("sign", Md5Utils.md5("phoneupdatePayPwd" + "phone" + "type" + DeviceUtils.getPhoneType() + "SIGN_SALT_PLACEHOLDER"));
        requestParams.put("phonetype", DeviceUtils.getPhoneType());

        postRequest(ApiEndpoints.requestSmsCodeUrl, requestParams, ApiEndpoints.requestSmsCodeUrl);
        showLoading(this, null);
    }


    /**
     * Returns true only when session money info exists and the amount, rounded to two places, does
     * not exceed accbal plus acchisbal; with no money info it returns false with no toast.
     */
    private boolean checkBalance(String money) {
        boolean checked = false;
        if (session != null && session.getCurrentUser() != null && session.getCurrentUser().getPsrsonInfoMoney() != null) {
            availableMoney = "" + FormatUtils.addDecimalStrings(session.getCurrentUser().getPsrsonInfoMoney().getAccbal(), session.getCurrentUser().getPsrsonInfoMoney().getAcchisbal());
            if (FormatUtils.roundParsedTwoDecimals(money) > FormatUtils.roundParsedTwoDecimals(availableMoney)) {
                showErrorToast("余额不足，无法提现");
            } else {
                checked = true;
            }
        }
        return checked;
    }


    /**
     * Picks one of six texts by whether the option is immediate (time 0) and whether its rate or
     * base value is 0, so zero parts are left out of the wording.
     */
    private void showFeeDetail(List<TxHlentity.DataEntity> dataList) {
        if (dataList != null) {
            TxHlentity.DataEntity temp = dataList.get(selectedIndex);
            if (temp.getTime() == 0) {
                if (temp.getRate() == 0) {
                    tvHl.setText(getString(R.string.service_fee_detail_immediately_rate_0, temp.getBaseValue()));
                } else if (temp.getBaseValue() == 0) {
                    tvHl.setText(getString(R.string.service_fee_detail_immediately_base_0, temp.getRate()));
                } else {
                    tvHl.setText(getString(R.string.service_fee_detail_immediately, temp.getRate(), temp.getBaseValue()));
                }
            } else {
                if (temp.getRate() == 0) {
                    tvHl.setText(getString(R.string.service_fee_detail_rate_0, temp.getBaseValue(), temp.getTime()));
                } else if (temp.getBaseValue() == 0) {
                    tvHl.setText(getString(R.string.service_fee_detail_base_0, temp.getRate(), temp.getTime()));
                } else {
                    tvHl.setText(getString(R.string.service_fee_detail, temp.getRate(), temp.getBaseValue(), temp.getTime()));
                }

            }
        }
    }

    /**
     * Computes the fee, not the total, for the typed amount under one option: base value plus
     * amount times rate percent.
     */
    private double calculateTotalAmount(TxHlentity.DataEntity data) {
        String amount = etMoneyNum.getText().toString().trim();
        // Installs the decimal filter on the field on each call, so it is in place once a fee has
        // been computed.
        etMoneyNum.setFilters(inputFilters);
        if (!TextUtil.isEmpty(amount)) {
            String str = CardNumberUtils.normalizeNumber(amount);
            amount = str;
        } else {
            amount = null;
        }

        double moneyFee = 0;
        // An empty amount or one starting with a dot leaves the fee at 0 instead of parsing it.
        if (data != null && !TextUtil.isEmpty(amount) &&
                !amount.substring(0, 1).equals(".")
                ) {
            double baseValue = Double.parseDouble("" + data.getBaseValue());
            double rate = Double.parseDouble("" + data.getRate());
            // Example: base 2, rate 0.5 and amount 100 give 2 + 100 × 0.5 / 100 = 2.5, shown as
            // 2.50.
            moneyFee = baseValue + Double.parseDouble(amount) * rate / 100;
        }
        return moneyFee;
    }

    /**
     * Before the fee options arrive, this shows a querying message and fetches them again.
     */
    private void showFeeOptions() {
        if (dataList == null) {
            Toast.makeText(getApplicationContext(), getString(R.string.quering_data), Toast.LENGTH_SHORT).show();
            requestFeeRate();
        } else {
            // Each option is labelled with its terms and its fee for the current amount; options
            // whose rate and base are both 0 get the free wording.
            List<String> strs = new ArrayList<>();
            for (TxHlentity.DataEntity temp : dataList) {
                String feeAmount = formatMoney(calculateTotalAmount(temp));
                strs.add(temp.getTime() == 0 ?
                        (temp.getRate() == 0 && temp.getBaseValue() == 0) ?
                                getString(R.string.service_fee_immediately_all_0) :
                                getString(R.string.service_fee_immediately, temp.getRate(), temp.getBaseValue(), feeAmount) :
                        (temp.getRate() == 0 && temp.getBaseValue() == 0) ?
                                getString(R.string.service_fee_all_0, temp.getTime()) :
                                getString(R.string.service_fee, temp.getTime(), temp.getRate(), temp.getBaseValue(), feeAmount));
            }
            String[] items = strs.toArray(new String[0]);
            AlertDialog dialog = new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Choosing an option updates the fee line and submits the withdrawal at once.
                    selectedIndex = i;
                    refreshFeeText();
                    submitWithdraw();
                }
            }).show();
        }
    }

    /**
     * Sets the method label that submitWithdraw and requestWithdraw match on, and shows the bank
     * row only for the bank-card choice.
     */
    private void showPayTypeDialog() {
        DialogFactory.showWithdrawDialog(this, new DialogCallbacks.WithdrawListener() {
            @Override
            public void onWeChatSelected() {
                tvTxfsType.setText("微信");
                ll_bottom.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                rlBank.setVisibility(View.GONE);
            }

            @Override
            public void onBankCardSelected() {
                //银行卡
                tvTxfsType.setText("储蓄卡");
                // The bottom block is hidden for every method; only line1 and the bank row differ.
                ll_bottom.setVisibility(View.GONE);
                line1.setVisibility(View.VISIBLE);
                rlBank.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAlipaySelected() {
                tvTxfsType.setText(getString(R.string.alipay));
                ll_bottom.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
                rlBank.setVisibility(View.GONE);
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * Shows the SMS code dialog used after status 20000; the code is sent with the stored
     * payPassword.
     */
    private void showPasswordDialog() {
        dialog = new DialogFactory().showSmsDialog(this, new DialogCallbacks.InputListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onInput(String code) {
                try {
                    // The stored encrypted password is reused, so this step depends on the earlier
                    // pay-password entry.
                    requestWithdraw(payPassword, code);
                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorToast("提现失败，请重试");
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds and posts the withdrawal, using amount from the last submit, the given encrypted
     * password, the selected fee option's time and an optional SMS code.
     */
    private void requestWithdraw(String payPassword, String code) {
        String payType = tvTxfsType.getText().toString();
        if (TextUtil.isEmpty(payType)) {
            showErrorToast("请选择提现方式!");
        } else {
            RequestParams requestParams = new RequestParams();
            requestParams.put("source", "1");
            requestParams.put("code", "2047");
            requestParams.put("p1", amount);
            requestParams.put("password", payPassword);
            // The default 00 is kept for WeChat and bank cards; the Alipay branch puts p3 again as
            // 02.
            requestParams.put("p3", "00");

            // p4 is sent only when fee options are loaded.
            if (dataList != null && dataList.get(selectedIndex) != null) {
                requestParams.put("p4", dataList.get(selectedIndex).getTime());//时长   立即提现传入0
            }
            if (payType.contains("微信")) {
                requestParams.put("p2", "weChatPay");
            } else if (payType.contains(getString(R.string.alipay))) {
                requestParams.put("p2", "aliPay");
                requestParams.put("p3", "02");
            } else {
                // The bank-card branch reads bankCard, which is set only after a card was picked
                // in MineBankCardActivity.
                requestParams.put("account",bankCard.getAccno());
            }
            requestParams.put("p11", "1");
            if (!TextUtil.isEmpty(code)) {
                requestParams.put("p12", code);
            }


            // The tag adds the 2047 suffix so onResponse can tell this reply apart from other
            // calls to paymentBase.
            postRequest(ApiEndpoints.paymentBase, requestParams, ApiEndpoints.paymentBase + "2047");
            showLoading(this, "");

        }
    }



}
