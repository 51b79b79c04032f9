/*
 * Lets the user pick a paying card and a receiving card, enter an amount and submit a transfer
 * request. Each card button opens FreeShareDebitCardListActivity with typeSelect "2", using
 * request code 30 for the paying side and 40 for the receiving side. onActivityResult reads the
 * chosen card from the "BankData" extra, stores its number in outCardNo or inCardNo, and shows it
 * formatted. Submitting checks both card numbers and the amount, then posts them to
 * creditcardRechangeUrl. onResponse matches the reply by that same url, dismisses the loading
 * dialog, and closes the screen on response code 0 or 4.
 */
package com.selnetix.community.ui.activity.neighborhood.CreditLife;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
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
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.DtCardEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DecimalInputFilter;
import com.loopj.android.http.RequestParams;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自由转账
 */

public class FreeSharesDebitCardActivity extends BaseActivity {
    @BindView(R.id.tv_czk)
    TextView tvCzk;
    @BindView(R.id.tv_rzk)
    TextView tvRzk;
    @BindView(R.id.tv_ok)
    TextView tvOk;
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
    @BindView(R.id.et_money)
    EditText etMoney;

    /**
     * Limits what can be typed into the amount field; initViews applies it.
     */
    InputFilter[] moneyFilters = {new DecimalInputFilter()};
    /**
     * Empty until a card comes back from the list screen. submitTransfer will not send while
     * either card number is empty.
     */
    private String outCardNo = "";
    private String inCardNo = "";
    /**
     * Holds whichever card was picked last, paying or receiving. The numbers actually sent are
     * kept in outCardNo and inCardNo.
     */
    DtCardEntity.RespbodyEntity.CardlistEntity selectedCard;


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.free_shares_debit_card);
        initViews();

    }

    private void initViews() {
        tvTitle.setText("自由转账");
        etMoney.setFilters(moneyFilters);
    }

    /**
     * Only these four ids get click handlers; the right-hand title container gets none on this
     * screen.
     */
    @OnClick({R.id.left_LL, R.id.tv_czk, R.id.tv_rzk, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            // Both card buttons start the same list screen with the same extra. Only the request
            // code (30 for paying, 40 for receiving) tells onActivityResult which side to fill.
            case R.id.tv_czk:
                Intent intent_czk = new Intent();
                intent_czk.putExtra("typeSelect", "2");
                intent_czk.setClass(this, FreeShareDebitCardListActivity.class);
                startActivityForResult(intent_czk, 30);
                break;
            case R.id.tv_rzk:
                Intent intent_rzk = new Intent();
                intent_rzk.putExtra("typeSelect", "2");
                intent_rzk.setClass(this, FreeShareDebitCardListActivity.class);
                startActivityForResult(intent_rzk, 40);
                break;
            case R.id.tv_ok:
                submitTransfer();
                break;
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure. With no cards chosen and no
     * amount entered, only the paying-card message shows. The amount is only trimmed; this method
     * does not check its format.
     */
    private void submitTransfer() {
        String money = etMoney.getText().toString().trim();

        if (TextUtil.isEmpty(outCardNo)) {
            showErrorToast("请选择出账卡");
        } else if (TextUtil.isEmpty(inCardNo)) {
            showErrorToast("请选择入账卡");
        } else if (TextUtil.isEmpty(money)) {
            showErrorToast("请输入转账金额");
        } else {
            requestTransfer(outCardNo, inCardNo, money);
        }
    }

    private void requestTransfer(String fromCardNo, String toCardNo, String money) {

        RequestParams params = new RequestParams();
        // The paying card goes as accno, the receiving card as creditcard, and the amount as the
        // trimmed text, for example "100.50".
        params.put("accno", fromCardNo);
        params.put("creditcard", toCardNo);
        params.put("amount", money);
        // The url also serves as the request tag, and onResponse compares against it.
        postRequest(ApiEndpoints.creditcardRechangeUrl, params, ApiEndpoints.creditcardRechangeUrl);
        showLoading(FreeSharesDebitCardActivity.this, "转账中...");
    }


    @Override
    public void onResponse(int respCode, JSONObject jsonObject, String url, int arg0, Object arg1) throws JSONException {
        // The loading dialog is dismissed for every reply, including replies for other urls.
        super.onResponse(respCode, jsonObject, url, arg0, arg1);
        dismissLoading();
        if (url.equals(ApiEndpoints.creditcardRechangeUrl)) {
            // Code 0 shows a success toast and closes the screen. Code 4 reports the error and
            // also closes it. Any other code reports the error and leaves the screen open with the
            // chosen cards and amount kept for a retry.
            if (respCode == 0) {
                showSuccessToast("转账成功");
                finish();
            } else if (respCode == 4) {
                handleResponseError(respCode, jsonObject);
                finish();
            } else {
                handleResponseError(respCode, jsonObject);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 30 and 40 are handled the same way for either request; only the request
        // code decides whether the paying (30) or receiving (40) side changes. Any other result
        // code, such as a cancel, leaves the current choice as it was.
        if (requestCode == 30) {
            if (resultCode == 30) {
                selectedCard = (DtCardEntity.RespbodyEntity.CardlistEntity) data.getSerializableExtra("BankData");
                if (selectedCard != null) {
                    // The label shows the formatted number, while outCardNo keeps the raw account
                    // number that is sent in the request.
                    tvCzk.setText("" + com.selnetix.community.RxUtil.CardNoFormatter.formatCardNo(selectedCard.getAccno()));
                    outCardNo = "" + selectedCard.getAccno();
                } else {
                    Toast.makeText(getApplicationContext(), "获取卡号信息失败!", Toast.LENGTH_SHORT).show();
                }
            } else if (resultCode == 40) {
                selectedCard = (DtCardEntity.RespbodyEntity.CardlistEntity) data.getSerializableExtra("BankData");
                if (selectedCard != null) {
                    tvCzk.setText("" + com.selnetix.community.RxUtil.CardNoFormatter.formatCardNo(selectedCard.getAccno()));
                    outCardNo = "" + selectedCard.getAccno();
                } else {
                    Toast.makeText(getApplicationContext(), "获取卡号信息失败!", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == 40) {
            if (resultCode == 30) {
                selectedCard = (DtCardEntity.RespbodyEntity.CardlistEntity) data.getSerializableExtra("BankData");
                if (selectedCard != null) {
                    tvRzk.setText("" + com.selnetix.community.RxUtil.CardNoFormatter.formatCardNo(selectedCard.getAccno()));
                    inCardNo = "" + selectedCard.getAccno();
                } else {
                    Toast.makeText(getApplicationContext(), "获取卡号信息失败!", Toast.LENGTH_SHORT).show();
                }
            } else if (resultCode == 40) {
                selectedCard = (DtCardEntity.RespbodyEntity.CardlistEntity) data.getSerializableExtra("BankData");
                if (selectedCard != null) {
                    tvRzk.setText("" + com.selnetix.community.RxUtil.CardNoFormatter.formatCardNo(selectedCard.getAccno()));
                    inCardNo = "" + selectedCard.getAccno();
                } else {
                    Toast.makeText(getApplicationContext(), "获取卡号信息失败!", Toast.LENGTH_SHORT).show();
                }
            }
        }

    }
}
