/*
 * Runs a payment screen opened with a scanned-code entity: initData reads the "QRcodeEntity" extra
 * and, when it is present, initPay fills the amount and hint fields and initEvent attaches the
 * click listeners. The user picks a payment option in a dialog, which stores code and subcode and
 * shows the card row only for the member-card option. Picking a card goes through
 * MinePrepaidCardActivity and comes back in onActivityResult as svcCardNo. Pressing the button
 * opens a password dialog whose entry is encrypted and sent by prepaydoPay, and onResponse closes
 * the screen on success.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.MinePrepaidCardListEntity;
import com.selnetix.community.model.QRcodeEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.ActivityNavigator;
import com.selnetix.community.ui.utils.AppUtils;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.PasswordUtils;
import com.loopj.android.http.RequestParams;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends BaseActivity {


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
    @BindView(R.id.banknum_list)
    ListView banknumList;
    @BindView(R.id.tv_num)
    EditText tvNum;
    @BindView(R.id.perpaid_ll)
    LinearLayout perpaidLl;

    /**
     * Full number of the chosen card. It is set in onActivityResult, cleared by the button handler
     * for any option other than member card, and sent as p6.
     */
    String svcCardNo;
    private MinePrepaidCardListEntity.RespbodyBean.BindlistBean bindlistBean;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_perpaid_card)
    TextView tvPerpaidCard;
    @BindView(R.id.tv_ts)
    TextView tvTs;
    private String data = "";
    /**
     * Holds whichever dialog was shown last, either the option picker or the password dialog. The
     * callbacks dismiss through this field, so each new dialog replaces the previous reference.
     */
    private   AlertDialog dialog = null;
    /**
     * Option codes set by selectPayType and sent as p3 and p4. Code "04" is the member-card choice
     * that the button handler checks. Both stay empty until an option is picked.
     */
    private String code = "";
    private String subcode = "";
    private QRcodeEntity qRcodeEntity = null;//该实体保存扫码信息和点单信息
    /**
     * Request code for the card picker, which onActivityResult matches to tell the card reply
     * apart from other results.
     */
    private int cardviewcode = 600;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_pay);

        tvTitle.setText("示例社区付款");
        qRcodeEntity = (QRcodeEntity) getIntent().getSerializableExtra("QRcodeEntity");

        // Without the extra, neither initPay nor initEvent runs, so the option row, the card row
        // and the pay button get no listeners.
        if (qRcodeEntity != null) {
            initPay(qRcodeEntity);
        }


    }

    private void initPay(QRcodeEntity qRcodeEntity) {

        // When TextUtil.isEmpty(P5) is false, the amount comes from the QR code and the field is locked.
        // Otherwise the user types the amount.
        if (!TextUtil.isEmpty(qRcodeEntity.getP5())) {
            tvNum.setText(qRcodeEntity.getP5());
            tvNum.setEnabled(false);
        } else {
            tvNum.setEnabled(true);
        }

        // The hint text is overwritten only when P7 is non-empty; otherwise tvTs keeps its layout
        // text.
        if (!TextUtil.isEmpty(qRcodeEntity.getP7())) {
            tvTs.setText(qRcodeEntity.getP7());
        }

        // Listeners are attached only after the fields are filled, and only on this path.
        initEvent();

    }

    private void initEvent() {
        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectNativePayPw();
            }
        });
        perpaidLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The "Select" extra goes to the card list, and its reply is read in
                // onActivityResult under request code cardviewcode.
                intent.putExtra("Select", "Select");
                intent.setClass(PayActivity.this, MinePrepaidCardActivity.class);
                startActivityForResult(intent, cardviewcode);
            }
        });


        btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The keyboard is hidden before any toast or dialog below appears.
                InputMethodManager imm = (InputMethodManager) getSystemService
                        (Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView()
                        .getWindowToken(), 0);
                // tvType stays empty until selectPayType writes an option name, so empty text
                // means no option has been picked yet.
                if (TextUtil.isEmpty(tvType.getText().toString())) {
                    Toast.makeText(getApplicationContext(), "请选择支付方式!", Toast.LENGTH_SHORT).show();

                } else {
                    if (code.equals("04")) {
                        if (!TextUtil.isEmpty(svcCardNo)) {
                            showPasswordDialog();
                        } else {
                            Toast.makeText(getApplicationContext(), "请选择会员卡!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Clearing the number stops a card picked under an earlier member-card
                        // choice from being sent as p6 with another option.
                        svcCardNo = "";
                        showPasswordDialog();
                    }
                }

            }
        });

    }


    /**
     * Builds the payment request from the picked option, the typed or fixed amount and the scanned
     * entity. It then posts the request tagged with paymentBase + "2025" so that onResponse can
     * recognise the reply. cardno is empty for every option except member card.
     */
    private void prepaydoPay(String cardno, String paypassword) {
        String payType = tvType.getText().toString();
        RequestParams requestParams = new RequestParams();
        requestParams.put("source", "1");
        requestParams.put("code", "2025");
        requestParams.put("p1", qRcodeEntity.getP1() + "");
        String payid = qRcodeEntity.getP9();
        requestParams.put("p2", "02");
        requestParams.put("p3", code);
        requestParams.put("p4", subcode);
        requestParams.put("p5", tvNum.getText().toString());
        requestParams.put("p6", cardno);//支付的会员卡号
        // An order number already on the entity is reused; a new one is generated only when it is
        // empty.
        if (TextUtil.isEmpty(qRcodeEntity.getOrderNo())) {
            requestParams.put("orderNo", AppUtils.generateOrderNo());
        } else {
            requestParams.put("orderNo", qRcodeEntity.getOrderNo());
        }
        // p7 and p8 are the option name prefixed to the entity values. For example, with the
        // balance option and a P7 of "abc", p7 becomes "余额abc".
        requestParams.put("p7", payType + qRcodeEntity.getP7());
        requestParams.put("p8", payType + qRcodeEntity.getP8());
        requestParams.put("password", paypassword);
        requestParams.put("p10", "01");
        postRequest(ApiEndpoints.paymentBase, requestParams, ApiEndpoints.paymentBase + "2025");

        showLoading(PayActivity.this, "");

    }

    @Override
    public void onResponse(int statusCode, JSONObject response, String url,
                           int totalPages, Object data) throws JSONException {

        dismissLoading();
        // Only replies carrying the tag set by prepaydoPay are handled. Status 0 closes the
        // screen, status 9 shows the returned data as an error, and any other status only removes
        // the spinner.
        if (url.equals(ApiEndpoints.paymentBase + "2025")) {
            if (statusCode == 0) {
                Toast.makeText(getApplicationContext(), "支付成功!", Toast.LENGTH_SHORT).show();
                finish();

            } else if (statusCode == 9) {
                dismissLoading();
                showErrorToast(data + "");
            } else {
                dismissLoading();
            }

        }
    }


    //显示选择支付方式
    private void showSelectNativePayPw() {

        // True unless P9 is exactly "0". The flag is passed to the dialog factory unchanged.
        boolean showCardsubCodeItems = qRcodeEntity.getP9().equals("0") ? false : true;

        // Each option callback goes through selectPayType with its own code pair: white bar 05/05,
        // balance 00/AA, member card 04/04 and gold coin 03/02. Only member card shows the card
        // row.
        dialog = DialogFactory.showSelectNativeDialog(this, new DialogCallbacks.PayOptionListener() {
            @Override
            public void onWhiteBarSelected() {
                selectPayType("05", "05", "白条", false);
            }

            @Override
            public void onBalanceSelected() {
                selectPayType("00", "AA", "余额", false);
            }

            @Override
            public void onMemberCardSelected() {
                selectPayType("04", "04", "会员卡", true);
            }

            @Override
            public void onGoldCoinSelected() {
                selectPayType("03", "02", "金币", false);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }

        }, showCardsubCodeItems);
    }

    //记录所选支付方式，并关闭选择框
    private void selectPayType(String code, String subcode, String payName, boolean showCard) {
        this.code = code;
        this.subcode = subcode;
        tvType.setText(payName);
        if (showCard) {
            perpaidLl.setVisibility(View.VISIBLE);
        } else {
            perpaidLl.setVisibility(View.GONE);
        }
        // The dialog is dismissed only if it is still showing, so a null or already closed dialog
        // is skipped.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The result is read whatever resultCode is. Only a missing Intent is ignored, while an
        // Intent without "BankData" shows the failure toast.
        if (requestCode == cardviewcode) {
            if (data != null) {
                //将数据赋值给实体类
                bindlistBean = (MinePrepaidCardListEntity.RespbodyBean.BindlistBean) data.getSerializableExtra("BankData");
                if (bindlistBean != null) {
                    // Only the last four characters are displayed, while the full number goes to
                    // svcCardNo.
                    String cardno = lastFourDigits(bindlistBean);
                    tvPerpaidCard.setText(cardno + "");
                    svcCardNo = bindlistBean.getSvccardno();

                } else {
                    Toast.makeText(getApplicationContext(), "获取卡号信息失败!", Toast.LENGTH_SHORT).show();
                }

            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private String lastFourDigits(MinePrepaidCardListEntity.RespbodyBean.BindlistBean as) {

        String p6 = as.getSvccardno();
        // Keeps the last four characters; for example, "12345678" gives "5678".
        String disPlayNo = p6.substring(p6.length() - 4, p6.length());
        return disPlayNo;
    }

    private void showPasswordDialog() {
           dialog =new DialogFactory().showPasswordDialog(this,new DialogCallbacks.PasswordListener(){
                @Override
                public void onPasswordEntered(String s) {
                    // If encryption throws, the stack trace is printed and no request is sent, but
                    // the dialog is still dismissed below.
                    try {
                        String ms = PasswordUtils.encrypt(s);
                        prepaydoPay(svcCardNo, ms);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                }

                @Override
                public void onSetPassword() {
                    // An empty tag opens SetPayPdActivity, while the forget path below passes
                    // "fixPayPw" instead. Both close the dialog after starting it.
                    String uid = "";
                    ActivityNavigator.startActivityWithTag(PayActivity.this, SetPayPdActivity.class, uid);
                    dialog.dismiss();

                }

                @Override
                public void onForgetPassword() {
                    String pageType = "fixPayPw";
                    ActivityNavigator.startActivityWithTag(PayActivity.this, SetPayPdActivity.class, pageType);
                    dialog.dismiss();
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();

                }
            });
    }


    /**
     * Only left_LL acts here, closing the screen; right_LL falls through to default.
     */
    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            default:
                break;
        }
    }
}
