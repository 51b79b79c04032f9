/*
 * Lets the user repay the amount used on their credit line. initData reads the remaining limit,
 * the total limit and the due date from the session, and the pay-type dialog sets payType and
 * payChannel. The recharge button checks the amount, then either opens the password dialog for a
 * balance payment (payType "00"), whose encrypted entry goes to submitRepay, or calls submitRepay
 * directly. submitRepay posts a request tagged paymentBase + "2021", and onResponse handles that
 * tag. WeChat and Alipay replies carry a pay link that is drawn as a QR image, while a balance
 * repayment updates the cached remaining limit and closes the screen.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.httpUtils.JsonParser;
import com.selnetix.community.model.MinePrepaidCardListEntity;
import com.selnetix.community.model.RechargeEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.ActivityNavigator;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.FileUtils;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.PasswordUtils;
import com.selnetix.community.ui.zxing.encoding.QrCodeEncoder;
import com.loopj.android.http.RequestParams;

import java.io.File;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class RepayWhiteBarActivity extends BaseActivity {

    TextView tipText;
    ImageView qrCodeImage;
    Button rechargeButton;
    /**
     * Entered repayment amount, read from the field on each button press; submitRepay reads it,
     * and so does onResponse on success.
     */
    String amount = "";
    private TextView amountEdit;
    private TextView repayTimeText;
    private TextView repayTypeText;
    private LinearLayout topLayout;
    private String remark = "";
    private AlertDialog passwordDialog;
    private AlertDialog payTypeDialog = null;
    private TextView passwordEdit;//密码
    private LinearLayout selectCardLayout;//选择卡
    private TextView cardText;
    private View emptyView;
    private LinearLayout passwordLayout;
    private String payType = "";//支付方式：00 余额，01 微信，02 支付宝
    /**
     * onActivityResult checks this same code when the card picker returns.
     */
    private int requestCode = 600;//请求码(选择卡)
    private MinePrepaidCardListEntity.RespbodyBean.BindlistBean selectedCard;//选中卡
    /**
     * Number of the card picked in MinePrepaidCardActivity; submitRepay sends it as p4 only when
     * payType is "04".
     */
    String cardNo;
    /**
     * Channel code set together with payType by the pay-type dialog: "00" for WeChat and Alipay,
     * "AA" for balance; it stays null until a type is picked.
     */
    private String payChannel;
    private TextView repayNumText;
    private String creditBalance = "0";     //白条剩余额度
    private String creditTotalBalance = "0";   //白条总额度

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_repay_white_bar);
        rechargeButton = (Button) findViewById(R.id.btn_recharge);
        // ed_num and et_password are cast to EditText but held in TextView fields; only getText is
        // used on them.
        amountEdit = (EditText) findViewById(R.id.ed_num);
        repayTimeText = (TextView) findViewById(R.id.tv_repay_time);
        repayNumText = (TextView) findViewById(R.id.tv_repay_num);
        repayTypeText = (TextView) findViewById(R.id.tv_repay_type);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        selectCardLayout = (LinearLayout) findViewById(R.id.select_perpaid_card);
        passwordLayout = (LinearLayout) findViewById(R.id.pass_word_ll);
        cardText = (TextView) findViewById(R.id.tv__perpaid_card);

        tipText = (TextView) findViewById(R.id.tv_ts);
        topLayout = (LinearLayout)findViewById(R.id.top_ll);
        // The QR tip stays hidden until showQrCode fills it in.
        tipText.setVisibility(View.GONE);
        qrCodeImage = (ImageView) findViewById(R.id.iv_code);

        bindListeners();
        // repayTime stays empty when the session has no user or money info, and an empty value
        // hides the reminder below.
        String repayTime = "";
        if(session.getCurrentUser()!=null&&session.getCurrentUser().getPsrsonInfoMoney()!=null){
            repayTime = session.getCurrentUser().getPsrsonInfoMoney().getValiddate();
        }
        // Both limits keep their default "0" unless TextUtil.isEmpty rejects the stored value.
        if(session.getCurrentUser()!=null&&session.getCurrentUser().getPsrsonInfoMoney()!=null&&!TextUtil.isEmpty(session.getCurrentUser().getPsrsonInfoMoney().getCreditbal())) {
            creditBalance = session.getCurrentUser().getPsrsonInfoMoney().getCreditbal();
        }

        if(session.getCurrentUser()!=null&&session.getCurrentUser().getPsrsonInfoMoney()!=null&&!TextUtil.isEmpty(session.getCurrentUser().getPsrsonInfoMoney().getCredittotalbal())) {
            creditTotalBalance = session.getCurrentUser().getPsrsonInfoMoney().getCredittotalbal();
        }
        // Shows the result of FormatUtils.subtractDecimalStrings on the total limit and the
        // remaining limit, followed by 元.
        repayNumText.setText(FormatUtils.subtractDecimalStrings(creditTotalBalance, creditBalance) +"元");

        // Only an 8-character value is reformatted: a yyyyMMdd string becomes yyyy-MM-dd by
        // cutting it at 4 and 6. Any other length, or an empty value, hides both the reminder and
        // its container.
        if (!TextUtil.isEmpty(repayTime)&&repayTime.length()==8) {
            repayTime = repayTime.substring(0, 4) + "-" + repayTime.substring(4,6) + "-" + repayTime.substring(6,8);

            repayTimeText.setText("温馨提示：您的还款日期截止到" + repayTime +"日，请您及时还款!");
            repayTimeText.setVisibility(View.VISIBLE);
            topLayout.setVisibility(View.VISIBLE);
        } else {
            repayTimeText.setVisibility(View.GONE);
            topLayout.setVisibility(View.GONE);
        }
    }

    private void bindListeners() {
        rechargeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(RepayWhiteBarActivity.this.getWindow().getDecorView().getWindowToken(), 0);
                amount = amountEdit.getText().toString().trim();
                // Checks run in this order: an empty amount toasts first, then a missing pay type.
                // A balance payment asks for a password, and the other types submit with an empty
                // password.
                if (!TextUtil.isEmpty(amount)) {
                    if (TextUtil.isEmpty(payType)) {
                        Toast.makeText(getApplicationContext(), "请选择还款方式！", Toast.LENGTH_SHORT).show();
                    } else if (payType.equals("00")) {
                        // Any exception while building the dialog is printed and swallowed, and
                        // the screen is left unchanged.
                        try {
                            showPasswordDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        submitRepay("");
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "请输入还款额度！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        repayTypeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayTypeDialog();
            }
        });
        selectCardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("Select", "Select");
                intent.setClass(RepayWhiteBarActivity.this, MinePrepaidCardActivity.class);
                // The picked card comes back to onActivityResult under requestCode.
                startActivityForResult(intent, requestCode);
            }
        });
    }

    /**
     * 提交还款请求
     *
     * @param str 加密后的支付密码，非余额支付时为空
     */
    private void submitRepay(String str) {
        // p1 is payType, p2 is payChannel and p3 is the amount passed through
        // FormatUtils.formatDecimalString; p5 is always empty.
        RequestParams params = new RequestParams();
        params.put("source", "1");
        params.put("code", "2021");
        params.put("p1", payType);
        params.put("p2", payChannel);
        params.put("p3", FormatUtils.formatDecimalString(amount));
        if (payType.equals("04")) {//卡号
            params.put("p4", cardNo);
        } else {
            params.put("p4", "");
        }
        params.put("p5", "");
        params.put("password", str);
        // onResponse matches on the third argument as the tag. showLoading follows the post, and
        // onResponse dismisses the loading indicator for any reply.
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2021");
        showLoading(this, "");
    }

    private void showPayTypeDialog() {
        // payTypeDialog holds the returned dialog. Each handled callback dismisses it through this
        // field after setting payType and payChannel and hiding the card selector.
        payTypeDialog = DialogFactory.showSelectPayDialog(this, new DialogCallbacks.PayTypeListener() {

            @Override
            public void onWeChatSelected() {
                payType = "01";
                payChannel = "00";//微信支付
                selectCardLayout.setVisibility(View.GONE);
                repayTypeText.setText("微信");
                payTypeDialog.dismiss();
            }

            @Override
            public void onAlipaySelected() {
                payType = "02";//支付宝支付
                payChannel = "00";
                selectCardLayout.setVisibility(View.GONE);
                repayTypeText.setText("支付宝");
                payTypeDialog.dismiss();
            }

            @Override
            public void onBalanceSelected() {
                payType = "00";//余额支付
                payChannel = "AA";
                selectCardLayout.setVisibility(View.GONE);
                repayTypeText.setText("余额");
                payTypeDialog.dismiss();
            }

            // Pay types not offered here leave payType, payChannel and the dialog unchanged.
            @Override
            public void onUnionPaySelected() {
            }

            @Override
            public void onMemberCardSelected() {
            }

            @Override
            public void onAdCoinSelected() {
            }

            @Override
            public void onCreditSelected() {
            }

            @Override
            public void onShareCoinSelected() {
            }

            @Override
            public void onCancel() {
                payTypeDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code and a non-null Intent gate this; the result code is ignored, so
        // any returned Intent is read for a BankData extra.
        if (requestCode == this.requestCode && data != null) {
            selectedCard = (MinePrepaidCardListEntity.RespbodyBean.BindlistBean) data.getSerializableExtra("BankData");
            if (selectedCard != null) {
                cardText.setText("" + formatCardNo(selectedCard));
                cardNo = selectedCard.getSvccardno();
            } else {
                Toast.makeText(getApplicationContext(), "获取卡号信息失败!", Toast.LENGTH_SHORT).show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private String formatCardNo(MinePrepaidCardListEntity.RespbodyBean.BindlistBean card) {
        String cardNo = card.getSvccardno();
        // Keeps the last four characters, e.g. "6200001234" gives "1234" for the card label.
        return cardNo.substring(cardNo.length() - 4, cardNo.length());
    }

    private void showPasswordDialog() {
        DialogFactory dialogFactory = new DialogFactory();
        passwordDialog = dialogFactory.showPasswordDialog(this, new DialogCallbacks.PasswordListener() {

            @Override
            public void onPasswordEntered(String password) {
                try {
                    // If encryption throws, nothing is submitted, but the dialog is still
                    // dismissed below.
                    String string = PasswordUtils.encrypt(password);
                    submitRepay(string);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                passwordDialog.dismiss();
            }

            @Override
            public void onSetPassword() {
                // Both links open SetPayPdActivity: an empty tag to set a password, "fixPayPw" to
                // reset a forgotten one.
                ActivityNavigator.startActivityWithTag(RepayWhiteBarActivity.this, SetPayPdActivity.class, "");
                passwordDialog.dismiss();
            }

            @Override
            public void onForgetPassword() {
                ActivityNavigator.startActivityWithTag(RepayWhiteBarActivity.this, SetPayPdActivity.class, "fixPayPw");
                passwordDialog.dismiss();
            }

            @Override
            public void onCancel() {
                passwordDialog.dismiss();
            }
        });
    }

    @Override
    public void onResponse(int statusCode, JSONObject response, String respType, int page, Object object) throws JSONException {
        dismissLoading();
        // Replies with other tags are ignored, apart from dismissing the loading indicator.
        if(respType.equals(ApiEndpoints.paymentBase + "2021")){
            if (statusCode==0){
                // WeChat and Alipay replies are parsed for a pay link to show as a QR code. Any
                // other successful type is treated as a completed balance repayment.
                if (payType.equals("01")||payType.equals("02")) {
                    RechargeEntity entity = (RechargeEntity) JsonParser.parse(response.toString(), RechargeEntity.class);

                    if (!TextUtil.isEmpty(entity.getRespbody().getPaylink())) {
                        String str = entity.getRespbody().getPaylink().toString();
                        if (!str.equals("")) {
                            showQrCode(str);
                        }
                    }
                } else {
                    if (session.getCurrentUser() != null && session.getCurrentUser().getPsrsonInfoMoney() != null) {
                        // The cached remaining limit becomes addDecimalStrings of the value read
                        // in initData and the entered amount, so the session reflects the
                        // repayment without a reload.
                        session.getCurrentUser().getPsrsonInfoMoney().setCreditbal(FormatUtils.addDecimalStrings(creditBalance, amount));
                    }
                    finish();//直接返回
                }
            }
            else if (statusCode == 9) {
                // Status 9 shows the callback's object as the error text; other statuses show no
                // message.
                showErrorToast("" + object);
            }
        }
    }

    private void showQrCode(String str) {
        String type;
        File file;
        // The label is used in the file name and the tip text; "安居社区" is used for any type other
        // than WeChat and Alipay.
        if (payType.equals("01")) {
            type = "微信";
        } else if (payType.equals("02")) {
            type = "支付宝";
        } else {
            type = "安居社区";
        }
        String path = FileUtils.getStoragePath("/AJSQ/img/");
        File f = new File(path);
        if (!f.exists()) {
            f.mkdirs();
        }
        // The file name depends only on the pay type, so a new code of the same type overwrites
        // the earlier image.
        file = new File(path, type + "还款码" + ".png");
        String QR_IMAGE_PATH = file.getPath();
        // The 800x800 QR image, with the launcher icon decoded from resources, is encoded and
        // written off the UI thread. Only when createQrImage reports success is the saved file
        // decoded again and shown on the UI thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                if (QrCodeEncoder.createQrImage(str, 800, 800, BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher), QR_IMAGE_PATH)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            qrCodeImage.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
                            showSuccessToast("还款码自动保存" + QR_IMAGE_PATH);
                        }
                    });
                }
            }
        });
        thread.start();

        // The tip appears at once, before the background encoding finishes and whether or not it
        // succeeds.
        tipText.setText("温馨提示：请您将该二维码截图并用" + type + "打开扫一扫，继续完成后续支付业务！");
        tipText.setVisibility(View.VISIBLE);
    }
}
