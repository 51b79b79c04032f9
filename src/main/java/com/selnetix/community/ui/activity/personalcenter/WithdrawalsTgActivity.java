/*
 * Runs the screen for withdrawing the promotion balance to WeChat, Alipay or a bank card. Each
 * resume fetches the fee tiers, and each edit of the amount refreshes the fee hint. Submission
 * starts when the user picks a fee tier. WeChat and Alipay payouts first ask the server whether
 * that account is bound; if it is not, a third-party login and a bind-phone screen run before a
 * retry. Every outcome is then checked for amount and balance, and an encrypted pay password is
 * sent as request 2047. The methods share amount, feeList, selectedFeeIndex, selectedCard and
 * payPassword, and onResponse routes each server reply by its request tag.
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
import com.selnetix.community.httpUtils.JsonParser;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.MineBankListEntity;
import com.selnetix.community.model.TxHlentity;
import com.selnetix.community.model.WithdrawalsEntity;
import com.selnetix.community.ui.activity.login.BindPhoneActivity;
import com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong.MineBankCardActivity;
import com.selnetix.community.ui.pay.AlipayLoginTask;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.DecimalInputFilter;
import com.selnetix.community.ui.utils.CardNumberUtils;
import com.selnetix.community.ui.utils.PasswordUtils;
import com.selnetix.community.ui.utils.FormatUtils;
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
 * 推广余额提现
 */

public class WithdrawalsTgActivity extends BaseActivity {

    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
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
    @BindView(R.id.tv_fwsj)
    TextView tvFwsj;
    @BindView(R.id.tv_hl)
    TextView tvHl;
    @BindView(R.id.tv_txfs_type)
    TextView tvTxfsType;
    @BindView(R.id.tv_txfs)
    TextView tvTxfs;
    @BindView(R.id.rl_txfs)
    RelativeLayout rlTxfs;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_num)
    TextView tvBankNum;
    @BindView(R.id.rl_bank)
    RelativeLayout rlBank;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tv_available)
    TextView tvAvailable;
    @BindView(R.id.et_money_num)
    EditText etMoneyNum;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    /**
     * Applied to the amount field inside calculateFee, so the decimal filter is installed on the
     * first fee calculation rather than at creation.
     */
    InputFilter[] moneyFilters = new InputFilter[]{new DecimalInputFilter()};
    /**
     * Captured from the amount field by submitWithdrawal and reused by the bind-check replies and
     * submitWithdrawRequest, so edits made after submitting are not sent.
     */
    String amount;
    TxHlentity feeResponse;
    /**
     * Fee tiers from the server, or null before they load or when the server returns none; every
     * reader checks for null before indexing it with selectedFeeIndex.
     */
    List<TxHlentity.DataEntity> feeList;
    /**
     * Set by authListener after a third-party login and passed on to BindPhoneActivity together
     * with accessToken.
     */
    String openId;
    String accessToken;
    /**
     * One listener serves both the WeChat and the Alipay login. A completed login stores the
     * returned ids and starts the bind check for that platform, while an error or a cancel hides
     * the loading indicator that the login starter showed.
     */
    UMAuthListener authListener = new UMAuthListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            if (data != null) {
                openId = data.get("openid");
                accessToken = data.get("accessToken");
                // 微信登录
                if (platform == SHARE_MEDIA.WEIXIN) {
                    requestWechatAuth(openId);
                } else if (platform == SHARE_MEDIA.ALIPAY) {
                    // 支付宝登录
                    requestAlipayAuth(openId);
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
     * Set from the card picker's result and read for its account number when a bank-card
     * withdrawal is sent.
     */
    private MineBankListEntity.RespbodyBean.CardlistBean selectedCard = null;
    private String availableText = "";
    private String bankNum = "";
    /**
     * Holds the encrypted pay password so a withdrawal can be resent with it when the bind-phone
     * screen returns with code 1239.
     */
    private String payPassword = "";

    /**
     * Asks whether the Alipay user id is bound; the tag is the bare URL without the query, which
     * is what onResponse compares against.
     */
    private void requestAlipayAuth(String s) {
        String url = ApiEndpoints.userIsBindByUserIdUrl;
        onMessage2(url + "?userId=" + s, url);
    }

    @Override
    protected void initData(Bundle savedState) {
        super.initData(savedState);
        setContentView(R.layout.activity_withdrawals);
        initViews();
    }

    /**
     * Asks the server whether WeChat is bound; onResponse continues under the wechatInfoByPhoneUrl
     * tag.
     */
    private void submitWechatWithdraw() {
        String url = ApiEndpoints.wechatInfoByPhoneUrl;
        onMessage2(url, url);
        showLoading(this, "");
    }

    private void initViews() {
        tvTitle.setText("推广提现");
        if (getAccountInfo() != null) {
          // The user's expand value is the promotion balance shown as available and checked by
          // checkBalance.
          String vipMoneys=session.getCurrentUser().getPsrsonInfoMoney().getExpand();
            if(!TextUtil.isEmpty(vipMoneys)){
                tvAvailable.setText("可用推广余额" +FormatUtils.formatDecimalString(vipMoneys) + "元");
            }else {
                tvAvailable.setText("0.0");
            }
        }

        // Every change to the amount recomputes the fee hint, so the hint follows the typed
        // amount.
        etMoneyNum.addTextChangedListener(new TextWatcher() {
            private CharSequence beforeText;
            private int editStart;
            private int editEnd;

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeText = s;
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateFeeHint();
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * An empty amount shows the selected tier's description. Otherwise it shows the computed fee,
     * worded for an immediate payout when the tier's time is 0. For example, base 2 and rate 0.5
     * on an amount of 100 give 2 + 100 × 0.5 / 100 = 2.5, shown as "2.50".
     */
    private void updateFeeHint() {
        String key = etMoneyNum.getText().toString().trim();
        if (TextUtil.isEmpty(key)) {
            showFeeDetail(feeList);
        } else if (feeList != null) {
            double total = calculateFee(feeList.get(selectedFeeIndex));
            if (feeList.get(selectedFeeIndex).getTime() == 0) {
                tvHl.setText(getString(R.string.service_fee_calculated_detail_immediately, formatAmount(total)));
            } else {
                tvHl.setText(getString(R.string.service_fee_calculated_detail, formatAmount(total), feeList.get(selectedFeeIndex).getTime()));
            }
        }
    }

    /**
     * Computes the fee as baseValue + amount × rate / 100, so the rate is a percentage. The result
     * is 0 when there is no tier, when the amount is empty, or when it starts with a dot. The
     * amount is normalized with CardNumberUtils before it is parsed.
     */
    private double calculateFee(TxHlentity.DataEntity dataEntity) {
        String key = etMoneyNum.getText().toString().trim();
        etMoneyNum.setFilters(moneyFilters);
        if (!TextUtil.isEmpty(key)) {
            key = CardNumberUtils.normalizeNumber(key);
        }
        double total = 0.0;
        if (dataEntity != null) {
            // An amount such as ".5" is treated as no amount, so its fee is 0.
            if (!TextUtil.isEmpty(key) && !key.substring(0, 1).equals(".")) {
                double v = Double.parseDouble("" + dataEntity.getBaseValue());
                double r = Double.parseDouble("" + dataEntity.getRate());
                total = v + Double.parseDouble(key) * r / 100;
            } else {
                total = 0.0;
            }
        }
        return total;
    }

    /**
     * Picks one of six wordings by whether the payout is immediate (time 0), the rate is 0 or the
     * base is 0, so a zero term is left out of the text.
     */
    private void showFeeDetail(List<TxHlentity.DataEntity> data) {
        if (data != null) {
            TxHlentity.DataEntity fee = data.get(selectedFeeIndex);
            if (fee.getTime() == 0) {
                if (fee.getRate() == 0) {
                    tvHl.setText(getString(R.string.service_fee_detail_immediately_rate_0, fee.getBaseValue()));
                } else {
                    if (fee.getBaseValue() == 0) {
                        tvHl.setText(getString(R.string.service_fee_detail_immediately_base_0, fee.getRate()));
                    } else {
                        tvHl.setText(getString(R.string.service_fee_detail_immediately, fee.getRate(), fee.getBaseValue()));
                    }
                }
            } else {
                if (fee.getRate() == 0) {
                    tvHl.setText(getString(R.string.service_fee_detail_rate_0, fee.getBaseValue(), fee.getTime()));
                } else {
                    if (fee.getBaseValue() == 0) {
                        tvHl.setText(getString(R.string.service_fee_detail_base_0, fee.getRate(), fee.getTime()));
                    } else {
                        tvHl.setText(getString(R.string.service_fee_detail, fee.getRate(), fee.getBaseValue(), fee.getTime()));
                    }
                }
            }
        }
    }

    /**
     * Compares the amount with the promotion balance after rounding both to two decimals. An
     * amount above the balance shows a toast and returns false. A missing session or money record
     * also returns false, but without a toast.
     */
    private boolean checkBalance(String money) {
        boolean canWithdraw = false;
        if (session != null && session.getCurrentUser() != null && session.getCurrentUser().getPsrsonInfoMoney() != null) {
            String vipMoneys = session.getCurrentUser().getPsrsonInfoMoney().getExpand();
            if (FormatUtils.roundParsedTwoDecimals(money) > FormatUtils.roundParsedTwoDecimals(vipMoneys)) {
                showErrorToast("推广余额不足，无法提现");
            } else {
                canWithdraw = true;
            }
        }
        return canWithdraw;
    }

    /**
     * Rounds half-up to two places and always prints two decimals with at least one integer digit,
     * e.g. 2.5 gives "2.50" and 0 gives "0.00". BigDecimal is built from the double's exact binary
     * value, so the rounding acts on that value.
     */
    private String formatAmount(double total) {
        BigDecimal bd = new BigDecimal(total).setScale(2, BigDecimal.ROUND_HALF_UP);
        double rrt = bd.doubleValue();
        DecimalFormat df = new DecimalFormat("######0.00");
        String s = df.format(rrt);
        return s;
    }

    /**
     * Both tv_down and fee_options open the fee-tier list, and choosing a tier from that list is
     * what starts a submission.
     */
    @OnClick({R.id.tv_all, R.id.tv_down, R.id.rl_txfs, R.id.rl_bank, R.id.left_LL, R.id.fee_options, 2131297340})
    public void onViewClicked(View view) {
        switch (view.getId()) {

          case R.id.left_LL:
              finish();
              break;
            case R.id.fee_options:
                showFeeOptions();
                break;
            case R.id.tv_down:
                showFeeOptions();
                break;
            // Fills the field with the whole formatted balance, which also fires the text watcher
            // and refreshes the fee hint.
            case R.id.tv_all://全部提现
                if (getAccountInfo() != null) {
                    availableText = "" + FormatUtils.formatDecimalString(session.getCurrentUser().getPsrsonInfoMoney().getExpand());
                    etMoneyNum.setText(availableText);
                }
                break;
            case R.id.rl_txfs:
                hideKeyboard();
                showPaymentTypeDialog();
                break;
            // Opens the card list in selection mode with request code 30, which onActivityResult
            // handles when the result code is also 30.
            case R.id.rl_bank:
                Intent intent = new Intent();
                intent.putExtra("Select", "Select");
                intent.putExtra("type", "02");
                intent.putExtra("title", "提现");
                intent.setClass(WithdrawalsTgActivity.this, MineBankCardActivity.class);
                startActivityForResult(intent, 30);
                break;
        }
    }

    /**
     * Builds one line per tier that includes the fee for the current amount, or a no-fee wording
     * when both rate and base are 0. Picking a line stores its index, refreshes the hint and
     * submits. It does nothing before the tiers have loaded.
     */
    private void showFeeOptions() {
        if (feeList == null) return;
        List<String> list = new ArrayList<>();
        for (TxHlentity.DataEntity fee : feeList) {
            double total = calculateFee(fee);
            String feeDetail = formatAmount(total);
            String item;
            if (fee.getTime() == 0) {
                if (fee.getRate() == 0 && fee.getBaseValue() == 0) {
                    item = getString(R.string.service_fee_immediately_all_0);
                } else {
                    item = getString(R.string.service_fee_immediately, fee.getRate(), fee.getBaseValue(), feeDetail);
                }
            } else {
                if (fee.getRate() == 0 && fee.getBaseValue() == 0) {
                    item = getString(R.string.service_fee_all_0, fee.getTime());
                } else {
                    item = getString(R.string.service_fee, fee.getTime(), fee.getRate(), fee.getBaseValue(), feeDetail);
                }
            }
            list.add(item);
        }
        new AlertDialog.Builder(this)
                .setItems(list.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedFeeIndex = which;
                        updateFeeHint();
                        submitWithdrawal();
                    }
                })
                .show();
    }

    /**
     * Index into feeList of the chosen tier; the fee response resets it to 0 when a new list is
     * too short for it.
     */
    private int selectedFeeIndex = 0;

    /**
     * The label written here is the payout method that submitWithdrawal and submitWithdrawRequest
     * later read by substring, and only the savings-card choice shows the card row.
     */
    private void showPaymentTypeDialog() {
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
                tvTxfsType.setText("储蓄卡");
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
     * WeChat and Alipay branch off to their bind checks and return at once. Any other method needs
     * a card label; then the amount must be non-empty and within the balance before the password
     * dialog opens. The method is chosen by testing whether its label contains the WeChat or
     * Alipay text.
     */
    private void submitWithdrawal() {
        amount = etMoneyNum.getText().toString().trim();
        bankNum = tvBankNum.getText().toString();
        String withdrawType = tvTxfsType.getText().toString();
        if (TextUtil.isEmpty(withdrawType)) {
            showErrorToast("请选择提现方式!");
        } else {
            if (withdrawType.contains("微信")) {
                submitWechatWithdraw();
                return;
            } else if (withdrawType.contains(getString(R.string.alipay))) {
                submitAlipayWithdraw();
                return;
            } else if (TextUtil.isEmpty(bankNum)) {
                showErrorToast("请选择您的提现银行卡!");
                return;
            }
            if (TextUtil.isEmpty(amount)) {
                showErrorToast("请输入您的提现金额!");
            } else {
                if (checkBalance(amount)) {
                    try {
                        showPayPasswordDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    private void submitAlipayWithdraw() {
        String url = ApiEndpoints.aliInfoByPhoneUrl;
        onMessage2(url, url);
        showLoading(this, "");
    }

    /**
     * The fee tiers are refreshed on every resume, including returns from the card picker and the
     * bind-phone screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestFeeInfo();
    }

    /**
     * Builds request 2047. p1 is the amount, p3 marks a promotion withdrawal, p4 is the chosen
     * tier's time, and p2 names the channel for WeChat or Alipay; a bank card instead sends its
     * account number. The reply tag is paymentBase followed by "2047".
     */
    private void submitWithdrawRequest(String password) {
        String withdrawType = tvTxfsType.getText().toString();
        if (TextUtil.isEmpty(withdrawType)) {
            showErrorToast("请选择提现方式!");
        } else {
            RequestParams reqParam = new RequestParams();
            reqParam.put("source", "1");
            reqParam.put("code", "2047");
            reqParam.put("p1", amount);  /*提现金额*/
            reqParam.put("password", password);
            // "01" marks a promotion withdrawal, whichever way it is paid out.
            reqParam.put("p3", "01");
            if (feeList != null && feeList.get(selectedFeeIndex) != null) {
                reqParam.put("p4", feeList.get(selectedFeeIndex).getTime());
            }
            if (withdrawType.contains("微信")) {
                reqParam.put("p2", "weChatPay");
            } else if (withdrawType.contains(getString(R.string.alipay))) {
                reqParam.put("p2", "aliPay");
            } else {
                // Expects selectedCard to be set; submitWithdrawal reaches this path only once the
                // card label has text, and onActivityResult sets that label together with
                // selectedCard.
                reqParam.put("account", selectedCard.getAccno());
            }
            postRequest(ApiEndpoints.paymentBase, reqParam, ApiEndpoints.paymentBase + "2047");
            showLoading(this, "");
        }
    }

    /**
     * The full URL is also the tag that onResponse matches for the fee reply.
     */
    private void requestFeeInfo() {
        String url = ApiEndpoints.communityHost + "/communityapp/widthdrawalFee/select";
        onMessage2(url, url);
    }

    @Override
    public void onResponse(int code, JSONObject response, String tag, int action, Object data) throws JSONException {
        dismissLoading();
        if (tag.equals(ApiEndpoints.paymentBase + "2047")) {
            if (code == 0) {
                //提现成功
                WithdrawalsEntity withdrawalsEntity = (WithdrawalsEntity) JsonParser.parse(response.toString(), WithdrawalsEntity.class);
                if (withdrawalsEntity != null && withdrawalsEntity.getRespdesc() != null) {
                    showSuccessToast("" + withdrawalsEntity.getRespdesc());
                }
                finish();
            } else if (code == 9) {
                String msg = "" + data;
                if (!TextUtil.isEmpty(msg)) {
                    if (msg.contains("请先绑定微信")) {
                        startWechatLogin();
                    }
                }
                showErrorToast(msg);
            } else if (code == 1002) {
                finish();
            }
        } else if (tag.equals(ApiEndpoints.communityHost + "/communityapp/widthdrawalFee/select")) {
            if (code == 0) {
                feeResponse = (TxHlentity) JsonParser.parse(response.toString(), TxHlentity.class);
                feeList = feeResponse.getData();
                // An empty list is stored as null so that the other methods treat it the same as
                // not loaded.
                if (feeList != null && feeList.isEmpty()) {
                    feeList = null;
                }
                // Keeps the stored index valid when the new list is shorter than the old one.
                if (feeList != null && selectedFeeIndex >= feeList.size()) {
                    selectedFeeIndex = 0;
                }
                if (feeList != null) {
                    updateFeeHint();
                    // Only the first service window of the selected tier is shown, and the row is
                    // hidden when the tier has none.
                    if (feeList.get(selectedFeeIndex).getPaymentTimes() == null || feeList.get(selectedFeeIndex).getPaymentTimes().size() <= 0) {
                        tvFwsj.setVisibility(View.GONE);
                    } else {
                        tvFwsj.setVisibility(View.VISIBLE);
                        tvFwsj.setText("服务时间  " + feeList.get(selectedFeeIndex).getPaymentTimes().get(0).getStartTime() + "  -  " + feeList.get(selectedFeeIndex).getPaymentTimes().get(0).getEndTime());
                    }

                }
            } else if (code == 9) {
                showErrorToast("" + data);
            }
        } else if (tag.equals(ApiEndpoints.userIsBindByOpenIdUrl)) {
            dismissLoading();
            if (code == 0 || code == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("openid", "" + openId);
                bundle.putString("accessToken", "" + accessToken);
                bundle.putBoolean("flag", true);
                bundle.putInt("ARG_PLATFORM", 0);
                Intent intent = new Intent(this, BindPhoneActivity.class).putExtras(bundle);
                startActivityForResult(intent, 1239);
            } else {
                dismissLoading();
                handleResponseError(code, response);
            }
        } else if (tag.equals(ApiEndpoints.userIsBindByUserIdUrl)) {
            dismissLoading();
            if (code == 0 || code == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("openid", "" + openId);
                bundle.putString("accessToken", "" + accessToken);
                bundle.putBoolean("flag", true);
                bundle.putInt("ARG_PLATFORM", 1);
                Intent intent = new Intent(this, BindPhoneActivity.class).putExtras(bundle);
                startActivityForResult(intent, 1239);
            } else {
                dismissLoading();
                handleResponseError(code, response);
            }
        } else if (tag.equals(ApiEndpoints.wechatInfoByPhoneUrl)) {
            dismissLoading();
            if (code == 0) { //已绑定微信
                if (TextUtil.isEmpty(amount)) {
                    showErrorToast("请输入您的提现金额!");
                } else {
                    if (checkBalance(amount)) {
                        try {
                            showPayPasswordDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (code == 1) { //未绑定微信
                startWechatLogin();
            } else {//请求出错
                handleResponseError(code, response);
            }
        } else if (tag.equals(ApiEndpoints.aliInfoByPhoneUrl)) {
            dismissLoading();
            if (code == 0) { //已绑定支付宝
                if (TextUtil.isEmpty(amount)) {
                    showErrorToast("请输入您的提现金额!");
                } else {
                    if (checkBalance(amount)) {
                        try {
                            showPayPasswordDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (code == 1) { //未绑定支付宝
                startAlipayLogin();
            } else {//请求出错
                handleResponseError(code, response);
            }
        }
    }

    /**
     * Shows a loading indicator and runs the Alipay login task, whose outcome arrives at
     * authListener.
     */
    private void startAlipayLogin() {
        showLoading(this, "支付宝登录中...");
        new AlipayLoginTask(this, authListener).execute();
    }

    /**
     * Requests the WeChat profile through UMShareAPI, which reports to authListener with the
     * openid and access token.
     */
    private void startWechatLogin() {
        showLoading(this, "微信登录中...");
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    private void requestWechatAuth(String openId) {
        String url = ApiEndpoints.userIsBindByOpenIdUrl;
        onMessage2(url + "?openId=" + openId, url);
    }

    /**
     * The result is forwarded to UMShareAPI so the SDK can finish a pending login. Request 30
     * brings back the chosen card, and request 1239 resends the withdrawal only if a password was
     * already entered on this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 30) {
            if (resultCode == 30) {
                // A result code of 30 is taken to carry an intent with the card under "BankData".
                selectedCard = (MineBankListEntity.RespbodyBean.CardlistBean) data.getSerializableExtra("BankData");
                if (selectedCard != null) {
                    tvBankNum.setText("" + formatBankCard(selectedCard));
                } else {
                    Toast.makeText(getApplicationContext(), "获取卡号信息失败!", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == 1239) {
            if (resultCode == 1239) {
                if (!TextUtil.isEmpty(payPassword)) {
                    submitWithdrawRequest(payPassword);
                }
            }
        }
    }

    /**
     * Shows the bank name followed by the last four characters of the account number, e.g. an
     * account ending in 5678 gives "Name(5678)". It needs an account number of at least four
     * characters.
     */
    private String formatBankCard(MineBankListEntity.RespbodyBean.CardlistBean selectedCard) {
        String ss = selectedCard.getAccno();
        int mm = ss.length();
        String s = ss.substring(mm - 4, mm);
        return selectedCard.getBankname() + "(" + s + ")";
    }


    /**
     * The entered password is encrypted with PasswordUtils, kept in payPassword and submitted at
     * once. Both set and forgot open SetPayPdActivity. Every choice dismisses the dialog through
     * the field assigned here, which the callbacks read only after this assignment.
     */
    private void showPayPasswordDialog() {
        payPasswordDialog = new DialogFactory().showPasswordDialog(this, new DialogCallbacks.PasswordListener() {
            @Override
            public void onPasswordEntered(String pd) {
                try {
                    payPassword = PasswordUtils.encrypt(pd);
                    submitWithdrawRequest(payPassword);
                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorToast("提现失败，请重试");
                }
                payPasswordDialog.dismiss();
            }

            @Override
            public void onSetPassword() {
                startActivity2(SetPayPdActivity.class);
                payPasswordDialog.dismiss();
            }

            @Override
            public void onForgetPassword() {
                startActivity2(SetPayPdActivity.class);
                payPasswordDialog.dismiss();
            }

            @Override
            public void onCancel() {
                payPasswordDialog.dismiss();
            }
        });
    }

    /**
     * Kept so that the dialog's own callbacks can dismiss it.
     */
    private AlertDialog payPasswordDialog;

}
