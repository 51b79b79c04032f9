/*
 * Lets the user top up an account balance: they enter an amount, pick a payment method from a
 * dialog, and press the recharge button. The method choice is stored in payType and payCode, and
 * the button handler uses them to pick one of three request paths. Card and coin payments go
 * through submitPayment; WeChat goes through requestWeChatPay; Alipay goes through submitRecharge.
 * Every request is posted with a tag, and onResponse uses that tag to route the reply. The reply
 * either finishes the screen, shows a QR code or web page, or hands off to the WeChat or Alipay
 * SDK. SDK outcomes come back through PayCallback or the EventManager events "pay_success" and
 * "pay_fail".
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks.PasswordListener;
import com.selnetix.community.callbacks.DialogCallbacks.PayTypeListener;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.httpUtils.JsonParser;
import com.selnetix.community.model.MinePrepaidCardListEntity;
import com.selnetix.community.model.PayParams;
import com.selnetix.community.model.RechargeEntity;
import com.selnetix.community.model.WeChatEntity;
import com.selnetix.community.ui.activity.business.MyOrderListActivity;
import com.selnetix.community.ui.activity.neighborhood.WebViewActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.pay.AlipayResult;
import com.selnetix.community.ui.pay.PayCallback;
import com.selnetix.community.ui.pay.PayTask;
import com.selnetix.community.ui.pay.WechatPayLauncher;
import com.selnetix.community.ui.utils.ActivityNavigator;
import com.selnetix.community.ui.utils.ActivityTracker;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.EventManager;
import com.selnetix.community.ui.utils.FileUtils;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.PasswordUtils;
import com.selnetix.community.ui.zxing.encoding.QrCodeEncoder;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我要充值
 */
public class RechargeActivity extends BaseActivity
        implements PayCallback, EventManager.EventListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.right_LL)
    LinearLayout rightLL;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ed_num)
    EditText edNum;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.bank_ll)
    LinearLayout bankLl;
    @BindView(R.id.tv_bank_card)
    EditText tvBankCard;

    @BindView(R.id.iv_banknum)
    ImageView ivBanknum;//选择银行卡号按钮

    @BindView(R.id.listview_banknum)
    ListView listviewBanknum;//银行卡信息列表

    @BindView(R.id.perpaid_ll)
    LinearLayout perpaidLl;
    @BindView(R.id.tv_perpaid_card)
    TextView tvPerpaidCard;
    @BindView(R.id.tv_ts)
    TextView tvTs;
    @BindView(R.id.iv_code)
    ImageView ivCode;

    /**
     * Prepaid card returned by MinePrepaidCardActivity in onActivityResult; selectedCardNo is
     * copied from it and is what the submit path actually reads.
     */
    private MinePrepaidCardListEntity.RespbodyBean.BindlistBean selectedCard;
    /**
     * amount is re-read from edNum on every button press, so the request helpers always see the
     * value entered at the time of the press.
     */
    String amount = "", selectedCardNo;

    private String tempValue = "";
    /**
     * Holds whichever dialog is currently open, the pay-type picker or the password dialog, so
     * each callback's dismiss() closes the one that is showing.
     */
    private AlertDialog payTypeDialog = null;
    /**
     * Set only by the pay-type dialog callbacks; payType picks the branch in the button handler
     * and onResponse, while payCode is sent as p2 and decides where the card number goes in
     * submitPayment.
     */
    private String payType = "", payCode = "";

    /**
     * Request code used to start MinePrepaidCardActivity and matched again in onActivityResult.
     */
    private int cardRequestCode = 0X258;

    /**
     * Cached card numbers loaded from session; newest entries are inserted at index 0 by
     * saveBankCard, and the adapter reads this list directly.
     */
    private List<String> bankCardList = new ArrayList<>();
    private RechargeActivity.BankCardAdapter bankCardAdapter = null;

    /**
     * Inflates the layout, sets the title and hides the tip and card list, then registers for pay
     * events; onDestroy unregisters, so the registration lasts exactly as long as the activity.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        tvTitle.setText("我要充值");
        tvRight.setText(getString(R.string.recharge_explain));

        tvTs.setVisibility(View.GONE);
        listviewBanknum.setVisibility(View.GONE);

        EventManager.getInstance().register(this);
        setListeners();
    }


    /**
     * Wires all view listeners; call it only after setContentView, because it touches the bound
     * views.
     */
    private void setListeners() {
        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTs.setVisibility(View.GONE);
                ivCode.setVisibility(View.GONE);
                hideKeyboard();
                showPayTypeDialog(); //显示充值支付方式
            }
        });

        perpaidLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("Select", "Select");
                intent.setClass(RechargeActivity.this, MinePrepaidCardActivity.class);
                startActivityForResult(intent, cardRequestCode);
            }
        });

        btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listviewBanknum.setVisibility(View.GONE);//隐藏选择卡号列表
                hideKeyboard();
                amount = edNum.getText().toString().trim();
                // The amount is checked first, then the pay-type label; tvType only gets text from
                // a dialog callback, so an empty label means no method was chosen yet.
                if (!TextUtil.isEmpty(amount)) {
                    if (TextUtil.isEmpty(tvType.getText().toString())) {
                        showErrorToast("请选择支付方式");
                        return;
                    } else {
                        // Member-card payment needs a card picked through onActivityResult; the
                        // password dialog then calls submitPayment with that card number.
                        if (payType.equals("04")) {//储值卡
                            if (!TextUtil.isEmpty(selectedCardNo)) {
                                showPasswordDialog(selectedCardNo);//弹出输入密码对话框//点击确认后 调用提交充值的订单的方法submitPayment()
                            } else {
                                showErrorToast("请选择会员卡");
                            }

                        } else if (payType.equals("03")) {//分享金币、广告金币
                            showPasswordDialog("");
                        } else if (payType.equals("06")) {//银行卡
                            // UnionPay skips the password dialog and submits at once with an empty
                            // password, using the number typed or picked into tvBankCard.
                            String cardNo = tvBankCard.getText().toString().trim();
                            if (!TextUtil.isEmpty(cardNo)) {
                                submitPayment(cardNo, "");
                            } else {
                                showErrorToast("请输入银行卡卡号!");
                                return;
                            }
                        } else if(payType.equals("01")){//微信充值
                            requestWeChatPay();
                        }else if(payType.equals("02")){//支付宝充值
                            submitRecharge();
                        }
                    }
                } else {
                    showErrorToast("请输入您的充值金额");
                    return;
                }
            }
        });

        // Toggles the cached-card dropdown; it hides the keyboard first so the list is not
        // covered.
        ivBanknum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivBanknum.setFocusable(true);

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(
                        getWindow().getDecorView().getWindowToken(), 0);
                amount = edNum.getText().toString().trim();
                // The list is reloaded from session on each open, so numbers saved or deleted
                // elsewhere show up here.
                bankCardList = session.getBankCardList();
                if (bankCardList.size() == 0) {
                    showSuccessToast("无信用卡记录");
                } else {
                    // A second tap closes the list; opening it builds a fresh adapter and hides
                    // any QR code that was showing.
                    if (listviewBanknum.getVisibility() == View.VISIBLE) {
                        listviewBanknum.setVisibility(View.GONE);
                    } else {
                        bankCardAdapter = new RechargeActivity.BankCardAdapter();
                        listviewBanknum.setAdapter(bankCardAdapter);
                        listviewBanknum.setVisibility(View.VISIBLE);
                        ivCode.setVisibility(View.GONE);
                    }
                }

            }
        });

        tvBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listviewBanknum.setVisibility(View.GONE);
            }
        });

        // Copies the tapped cached number into the card field after removing square brackets, as
        // in "[6222...]" becoming "6222...".
        listviewBanknum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                if (!TextUtil.isEmpty(bankCardList.get(position))) {
                    String bankCard = bankCardList.get(position);
                    if (!TextUtil.isEmpty(bankCard)) {
                        bankCard = bankCard.replace("[", "").replace("]", "");
                        tvBankCard.setText(bankCard);
                    }
                }

            }
        });

        // Opens the recharge explanation page in WebViewActivity, passing type 34 in the extras
        // bundle.
        rightLL.setOnClickListener(new View.OnClickListener() {//展示充值说明
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putInt("type", 34);
                startActivityWithExtras(WebViewActivity.class, b);
            }
        });
    }

    /**
     * Starts the Alipay SDK with the order string returned by the server; PayTask reports progress
     * back through onPayStart and onPayResult on this activity.
     */
    public void requestQuery(final String strJson) {
        PayTask alipayTask = new PayTask(this, this);
        final String strContent = strJson;//获取支付宝的支付请求连接参数
        alipayTask.execute(strContent);//发起一个支付宝充值请求的异步请求
    }


    /**
     * 支付宝充值
     */
    private void submitRecharge() {
        // Asks the server for an Alipay order string; the reply is routed by the aliChargeUrl tag
        // in onResponse.
        RequestParams params = new RequestParams();
        try {
            // If converting the amount throws, the exception is only printed, and the request is
            // still posted without a price.
            params.put("price", FormatUtils.parseCentsInt(amount));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The third argument is the tag that onResponse compares against url, which is why it
        // repeats the endpoint.
        postRequest(ApiEndpoints.aliChargeUrl, params, ApiEndpoints.aliChargeUrl);//支付宝充值
    }

    /**
     * Reads the card chosen in MinePrepaidCardActivity from the "BankData" extra; only this
     * request code with non-null data is handled, and the result code is not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == cardRequestCode && null != data) {
            selectedCard = (MinePrepaidCardListEntity.RespbodyBean.BindlistBean)
                    data.getSerializableExtra("BankData");
            if (selectedCard != null) {
                // Only the last four digits are displayed, while the full number is kept in
                // selectedCardNo for the request.
                tvPerpaidCard.setText("" + lastFourDigits(selectedCard));
                selectedCardNo = selectedCard.getSvccardno();
            } else {
                Toast.makeText(getApplicationContext(), "获取卡号信息失败!", Toast.LENGTH_SHORT).show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the last four characters of the card number, for example "6222001234" gives "1234";
     * the number must be at least four characters long.
     */
    private String lastFourDigits(final MinePrepaidCardListEntity.RespbodyBean.BindlistBean card) {
        final String pan = card.getSvccardno();
        return pan.substring(pan.length() - 4, pan.length());
    }

    /**
     * Builds the payment order request with code 2003, used for member card, coins and UnionPay;
     * pwd is the encrypted password, or empty for UnionPay.
     */
    private void submitPayment(String cardNo, String pwd) {
        // The pay-type label, such as "会员卡", becomes the description in p5 and p6 with "转入"
        // appended.
        String payTag = tvType.getText().toString();
        RequestParams params = new RequestParams();
        params.put("source", "1");
        params.put("code", "2003");
        params.put("p1", payType);
        params.put("p2", payCode);
        // p3 carries the amount formatted by FormatUtils.formatDecimalString, unlike the WeChat
        // and Alipay paths, which send an integer price.
        params.put("p3", FormatUtils.formatDecimalString(amount));
        params.put("p5", payTag + "转入");
        params.put("p6", payTag + "转入");
        params.put("p7", "");
        params.put("password", pwd);

        // For UnionPay the card number goes in p8 with p4 left empty, and the number is cached for
        // the dropdown; for every other payCode the number, possibly empty for coins, goes in p4.
        if (payCode.equals("06")) {//银联支付
            params.put("p8", cardNo);
            params.put("p4", "");

            //充值缓存银行卡
            saveBankCard(cardNo);
        } else {
            params.put("p4", cardNo);
        }

        // The tag is paymentBase plus "2003", which is the exact string onResponse matches; the
        // loading dialog is closed there.
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2003");
        showLoading(this, "");
    }

    /**
     * Caches a card number only if it is not already in the list; for example, with ["a","b"],
     * saving "c" gives ["c","a","b"], while saving "a" leaves the order unchanged.
     */
    private void saveBankCard(String bankCard) {
        String index = "";
        for (int i = 0; i < bankCardList.size(); i++) {
            if (bankCard.equals(bankCardList.get(i))) {
                index = i + "";
            }
        }
        // index stays empty only when no entry matched, so duplicates are never added or moved.
        if (TextUtil.isEmpty(index)) {
            bankCardList.add(0, bankCard);//保存支付的卡号
            session.saveBankCardList(bankCardList);//加入到信用卡列表
        }
    }

    /**
     * Routes each server reply by the tag given to postRequest; the loading dialog is dismissed
     * first, whatever the outcome.
     */
    @Override
    public void onResponse(final int code, final JSONObject response, final String url, int
            extra, final Object data) throws JSONException {
        dismissLoading();

        // Order reply with code 0: the branch taken depends on the payType that was current when
        // the reply arrived.
        if (url.equals(ApiEndpoints.paymentBase + "2003")) {
            if (code == 0) {
                if (payType.equals("01") || payType.equals("02")) {//微信支付宝充值
                    RechargeEntity rechargeEntity
                            = JsonParser.parse(response.toString(), RechargeEntity.class);
                    // An empty or missing paylink produces no QR code and no message.
                    if (!TextUtil.isEmpty(rechargeEntity.getRespbody().getPaylink())) {
                        String payUrl = rechargeEntity.getRespbody().getPaylink();
                        if (!payUrl.equals("")) {
                            showQrCode(payUrl);
                        }
                    }
                } else if (payType.equals("06")) {
                    RechargeEntity rechargeEntity
                            = JsonParser.parse(response.toString(), RechargeEntity.class);
                    if (!TextUtil.isEmpty(rechargeEntity.getRespbody().getPaylink())) {
                        String payUrl = rechargeEntity.getRespbody().getPaylink();
                        if (!payUrl.equals("")) {
                            // UnionPay continues on a web page: the pay link is passed as "tid"
                            // with type 12.
                            Intent intent = new Intent(this, WebViewActivity.class);
                            intent.putExtra("type", 12);
                            intent.putExtra("tid", payUrl);
                            startActivity(intent);
                        }
                    }
                } else {
                    // For member card and coins, success ends the flow: result code 1100 is
                    // returned to the caller, the same code finishWithResult uses.
                    setResult(1100);
                    finish();
                }
            } else if (code == 9) {
                // Code 9 shows the data object as text; other non-zero codes are not reported on
                // this path.
                showErrorToast(data + "");
            }
        }else if (url.equals(ApiEndpoints.weChatChargeUrl)){//微信充值
            if(code == 0){
                WeChatEntity entity = JsonUtils.parseObject(response,WeChatEntity.class);//得到微信支付的信息
                if(null != entity){
                    PayParams.WechatPayParams weChatParams = new PayParams.WechatPayParams();
                    weChatParams.setAppid(entity.getAppid());
                    weChatParams.setNoncestr(entity.getNoncestr());
                    weChatParams.setPartnerid(entity.getPartnerid());
                    weChatParams.setPrepayid(entity.getPrepayid());
                    weChatParams.setSign(entity.getSign());
                    weChatParams.setTimestamp(entity.getTimestamp());
                    startWeChatPay(weChatParams);
                }
            } else {
                dismissLoading();
                handleResponseError(code, response);
            }
        }else if(url.equals(ApiEndpoints.aliChargeUrl)){//请求支付宝支付
            // Alipay needs a non-empty "data" string in the reply, which is the order string
            // passed to requestQuery; anything else goes to handleResponseError.
            if(code == 0 && !TextUtils.isEmpty(response.getString("data"))){
                requestQuery(response.getString("data"));//请求支付宝支付，得到支付宝连接
            }else{
                dismissLoading();
                handleResponseError(code, response);
            }
        }
    }

    /**
     * Creates the storage folder if needed, then writes the pay link as an 800 by 800 QR image
     * named after the pay method, with the launcher icon passed to the encoder.
     */
    private void showQrCode(final String payUrl) {
        String imagePath = FileUtils.getStoragePath("/LLHX/img/");
        File appDir = new File(imagePath);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        String payName = "";
        if (payType.equals("01")) {
            payName = "微信";
        } else if (payType.equals("02")) {
            payName = "支付宝";
        }

        final File qrImage = new File(imagePath, payName + "充值二维码.png");
        // Encoding and file writing run on a background thread; the ImageView is only touched
        // inside runOnUiThread, and only if createQrImage reports success.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
                boolean ischange = QrCodeEncoder.createQrImage(payUrl, 800, 800,
                        b, qrImage.getPath());
                if (ischange) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivCode.setImageBitmap(BitmapFactory.decodeFile(qrImage.getPath()));
                            ivCode.setVisibility(View.VISIBLE);

                            showSuccessToast("二维码自动保存" + qrImage.getPath());
                        }
                    });
                }
            }
        }).start();

        // The tip text is shown right away, so it can appear before the QR image is ready or even
        // when encoding fails.
        String txt = "温馨提示：请您将该二维码截图并用" + payName + "打开扫一扫，继续完成后续支付业务！";
        tvTs.setText(txt);
        tvTs.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the payment-method picker; each choice stores a payType and payCode pair and a label,
     * and shows only the input panel that method needs.
     */
    private void showPayTypeDialog() {
        payTypeDialog = DialogFactory.showSelectPayDialog(this,
                new PayTypeListener() {
                    @Override
                    public void onWeChatSelected() {
                        payType = "01";
                        payCode = "00";
                        tvType.setText("微信");

                        perpaidLl.setVisibility(View.GONE);
                        bankLl.setVisibility(View.GONE);
                        listviewBanknum.setVisibility(View.GONE);

                        payTypeDialog.dismiss();
                    }

                    @Override
                    public void onAlipaySelected() {
                        payType = "02";
                        payCode = "00";
                        tvType.setText("支付宝");

                        perpaidLl.setVisibility(View.GONE);
                        bankLl.setVisibility(View.GONE);
                        listviewBanknum.setVisibility(View.GONE);

                        payTypeDialog.dismiss();
                    }

                    @Override
                    public void onBalanceSelected() {

                    }

                    @Override
                    public void onMemberCardSelected() {
                        payType = "04";
                        payCode = "04";
                        tvType.setText("会员卡");

                        perpaidLl.setVisibility(View.VISIBLE);
                        bankLl.setVisibility(View.GONE);
                        listviewBanknum.setVisibility(View.GONE);

                        payTypeDialog.dismiss();
                    }

                    @Override
                    public void onShareCoinSelected() {
                        payType = "03";
                        payCode = "02";
                        tvType.setText("分享金币");

                        perpaidLl.setVisibility(View.GONE);
                        bankLl.setVisibility(View.GONE);
                        listviewBanknum.setVisibility(View.GONE);

                        payTypeDialog.dismiss();
                    }

                    @Override
                    public void onAdCoinSelected() {
                        payType = "03";
                        payCode = "03";
                        tvType.setText("广告金币");

                        perpaidLl.setVisibility(View.GONE);
                        bankLl.setVisibility(View.GONE);
                        listviewBanknum.setVisibility(View.GONE);

                        payTypeDialog.dismiss();
                    }

                    @Override
                    public void onCreditSelected() {
                        payType = "05";
                        payCode = "05";
                        tvType.setText("白条");

                        perpaidLl.setVisibility(View.GONE);
                        bankLl.setVisibility(View.GONE);
                        listviewBanknum.setVisibility(View.GONE);

                        payTypeDialog.dismiss();
                    }

                    @Override
                    public void onUnionPaySelected() {
                        payType = "06";
                        payCode = "06";
                        tvType.setText("银联支付");
                        // Only the bank panel is changed here; the prepaid panel and card list
                        // keep whatever visibility they had before.
                        bankLl.setVisibility(View.VISIBLE);
                        payTypeDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        payTypeDialog.dismiss();
                    }
                });
    }

    /**
     * Only left_LL is handled here; tv_right reaches the default branch, and the explanation page
     * is opened by the rightLL listener.
     */
    @OnClick({R.id.left_LL, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Asks for the payment password and submits with the given card number, which is empty for
     * coins; set-password and forgot-password both open SetPayPdActivity with different tags.
     */
    private void showPasswordDialog(final String card) {
        payTypeDialog = new DialogFactory().showPasswordDialog(this,
                new PasswordListener() {
                    @Override
                    public void onPasswordEntered(String pwd) {
                        try {
                            // The password is encrypted before it leaves the dialog; if encryption
                            // throws, nothing is submitted, but the dialog is still dismissed.
                            String encryptPwd = PasswordUtils.encrypt(pwd);
                            showLoading(RechargeActivity.this, "");
                            //点击确认进行充值的请求
                            submitPayment(card, encryptPwd);//申请提交订单
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        payTypeDialog.dismiss();
                    }

                    @Override
                    public void onSetPassword() {
                        ActivityNavigator.startActivityWithTag(
                                RechargeActivity.this,
                                SetPayPdActivity.class,
                                ""
                        );
                        payTypeDialog.dismiss();
                    }

                    @Override
                    public void onForgetPassword() {
                        ActivityNavigator.startActivityWithTag(
                                RechargeActivity.this,
                                SetPayPdActivity.class,
                                "fixPayPw"
                        );
                        payTypeDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        payTypeDialog.dismiss();
                    }
                }
        );
    }

    /**
     * Called by the Alipay task when the SDK starts; it replaces any earlier loading dialog with a
     * "支付中..." one.
     */
    @Override
    public void onPayStart() {
        dismissLoading();
        showLoading(RechargeActivity.this, "支付中...");
    }

    /**
     * Maps the Alipay status to success, pending or failure; success returns result code 1100 and
     * finishes the screen.
     */
    @Override
    public void onPayResult(AlipayResult result) {
        dismissLoading();
        String resultStatus = result.getResultStatus();
        // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
        if (TextUtils.equals(resultStatus, "9000")) {
            onPaySuccess();
        } else {
            // 判断resultStatus 为非“9000”则代表可能支付失败
            // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
            if (TextUtils.equals(resultStatus, "8000")) {
                showErrorToast("支付结果确认中");
                cancelPay(null);
            } else {
                onPayFailed();
            }

        }
    }

    /**
     * Sends the user to the order list and finishes this screen through ActivityTracker; it
     * accepts null, as the pending-status path passes.
     */
    public void cancelPay(View id) {
        startActivity(new Intent(this, MyOrderListActivity.class));
        ActivityTracker.getInstance().finishActivity(this);
    }

    private void onPayFailed() {
        handlePayFailure();
    }

    private void onPaySuccess() {
        finishWithResult();
    }


    /**
     * The toast is skipped once the activity is finishing, so late network or SDK callbacks do not
     * show messages on a closing screen.
     */
    @Override
    public void showErrorToast(String message) {
        if (!isFinishing()) {
            es.dmoral.toasty.Toasty.custom(this,
                    message,
                    getResources().getDrawable(R.drawable.ic_error_outline_white_48dp),
                    getResources().getColor(R.color.primary_color),
                    getResources().getColor(R.color.primary_color),
                    true, true)
                    .show();
        }
    }

    @Override
    public void showSuccessToast(String message) {
        if (!isFinishing()) {
            es.dmoral.toasty.Toasty.custom(this,
                    message,
                    getResources().getDrawable(R.drawable.ic_check_white_48dp),
                    getResources().getColor(R.color.primary_color),
                    getResources().getColor(R.color.primary_color),
                    true, true)
                    .show();
        }
    }

    /**
     * 请求微信支付
     */
    private void requestWeChatPay() {
        RequestParams params = new RequestParams();
        try {
            params.put("price", FormatUtils.parseCentsInt(amount));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //微信充值
        postRequest( ApiEndpoints.weChatChargeUrl, params, ApiEndpoints.weChatChargeUrl);
    }

    /**
     * 微信支付
     */
    public void startWeChatPay(final PayParams.WechatPayParams params) {
        WechatPayLauncher.launch(this, params, this);
    }

    /**
     * An Integer is treated as a string resource id and a CharSequence is shown as is; any other
     * type shows nothing.
     */
    protected void showMessage(Object message) {
        if (message instanceof Integer) {
            Toast.makeText(this, (int) message, Toast.LENGTH_SHORT).show();
        } else if (message instanceof CharSequence) {
            Toast.makeText(this, (CharSequence) message, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Receives WeChat-path outcomes through EventManager; it closes the loading dialog and then
     * follows the same success or failure handling as the Alipay result.
     */
    @Override
    public void onEvent(String type, Object extras) {
        if (type.equals("pay_success")) {
            dismissLoading();
            onPaySuccess();
        } else if (type.equals("pay_fail")) {
            dismissLoading();
            onPayFailed();
        }
    }

    /**
     * Unregisters so that EventManager stops delivering pay events to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this);
    }


    /**
     * Returns result code 1100 to the caller and closes the screen; any exception from these calls
     * is swallowed.
     */
    private void finishWithResult() {
        try {
            setResult(1100);
            finish();
        } catch (Exception e) {
        }
    }

    private void handlePayFailure() {

    }

    /**
     * Lists the cached card numbers straight from bankCardList, with a delete icon on each row.
     */
    private class BankCardAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reports zero rows when the list is null or empty, so the ListView shows nothing.
            int c = 0;
            if (bankCardList != null && bankCardList.size() > 0) {
                c = bankCardList.size();
            }
            return c;
        }

        @Override
        public Object getItem(int arg0) {
            return bankCardList.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        /**
         * Uses the view-holder pattern: row views are looked up once, stored in the tag, and
         * reused on later binds.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            RechargeActivity.BankCardAdapter.ViewHolder holder;
            // New rows are scaled by AutoUtils.autoSize once, when they are inflated; recycled
            // rows keep their earlier scaling.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.activity_kuaiji_card_item, parent, false);
                holder = new RechargeActivity.BankCardAdapter.ViewHolder();
                holder.numText = (TextView) convertView.findViewById(R.id.tv_num);
                holder.deleteIcon = (ImageView) convertView.findViewById(R.id.iv_delete);
                convertView.setTag(holder);

                com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
            } else {
                holder = (RechargeActivity.BankCardAdapter.ViewHolder) convertView.getTag();
            }

            // Brackets are stripped for display, the same way the item-click handler strips them
            // before filling the input.
            String bankCard = bankCardList.get(position);
            if (!org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(bankCard)) {
                bankCard = bankCard.replace("[", "").replace("]", "");
                holder.numText.setText(bankCard);
            }

            //删除卡号
            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion goes through session by position, then the list is reloaded from
                    // session, so the adapter shows what session now holds; the dropdown hides
                    // once it becomes empty.
                    if (session.deleteBankCard(position)) {
                        bankCardList = session.getBankCardList();
                        if (bankCardList.size() == 0) {
                            listviewBanknum.setVisibility(View.GONE);
                        }
                        bankCardAdapter.notifyDataSetChanged();
                    } else {
                        showErrorToast("删除失败");
                    }
                }
            });

            return convertView;
        }

        private class ViewHolder {
            TextView numText;
            ImageView deleteIcon;
        }

    }
}
