/*
 * Collects a bank card's number, bank and reserved phone and, for credit cards, limit, bill day
 * and repayment day, then sends them as one form request to the payment endpoint with code 2206.
 * submit checks the fields in a fixed order and stops at the first failure with a toast, so only a
 * fully valid form is posted. The reply is matched in onResponse by the same tag string built from
 * paymentBase and "2206"; a reply with any other tag only dismisses the loading dialog.
 */
package com.selnetix.community.ui.activity.neighborhood.CreditLife;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.PayloadHolder;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加银行卡。Extra "type": 0 credit card (card type "02", with limit, bill day and repayment
 * day), 1 debit card ("01"). On success the card lists reload through the "XHQAddBankActivity"
 * event, and the result is 5.
 */
public class XHQAddBankActivity extends BaseActivity {
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_card_no)
    EditText etCardNo;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_credit)
    LinearLayout llCredit;
    @BindView(R.id.et_quota)
    EditText etQuota;
    @BindView(R.id.et_bill_date)
    EditText etBillDate;
    @BindView(R.id.et_refund_date)
    EditText etRefundDate;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * 0 selects the credit form; any other value is handled as a debit card by the title, the
     * credit fields' visibility, the validation and the p6 card type.
     */
    private int type;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_xhq_add_bank);
        // A missing extra defaults to 0, so the credit form shows.
        type = getIntent().getIntExtra("type", 0);
        tvTitle.setText(type == 0 ? "添加信用卡" : "添加储蓄卡");
        llCredit.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        etCardNo.setHint("请输入银行卡号");
        etBankName.setHint("请输入所属银行");
        etPhone.setHint("请输入预留手机号");
        etQuota.setHint("请输入信用卡额度");
        etBillDate.setHint("请输入账单日");
        etRefundDate.setHint("请输入还款日");
        tvSubmit.setText("确定");
    }

    @OnClick({R.id.left_LL, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    private void submit() {
        String cardNo = etCardNo.getText().toString().trim();
        String bankName = etBankName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        if (TextUtil.isEmpty(cardNo)) {
            showErrorToast("请填写银行卡号");
        } else if (TextUtil.isEmpty(bankName)) {
            showErrorToast("请填写所属银行");
        } else if (phone.length() != 11) {
            showErrorToast("请填写预留手机号");
        } else if (type == 0 && (TextUtil.isEmpty(etQuota.getText().toString().trim())
                || TextUtil.isEmpty(etBillDate.getText().toString().trim()) || TextUtil.isEmpty(etRefundDate.getText().toString().trim()))) {
            showErrorToast("请填写信用卡额度、账单日和还款日");
        } else {
            RequestParams params = new RequestParams();
            // "2206" must match the tag paymentBase + "2206" in onResponse.
            params.put("code", "2206");
            params.put("source", "1");
            params.put("tel", phone);
            params.put("p1", cardNo);
            // A debit card sends no p2 to p4 at all, rather than empty values.
            if (type == 0) {
                params.put("p2", etQuota.getText().toString().trim());
                params.put("p3", etBillDate.getText().toString().trim());
                params.put("p4", etRefundDate.getText().toString().trim());
            }
            params.put("p5", bankName);
            params.put("p6", type == 0 ? "02" : "01");
            postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2206");
            // The dialog is dismissed at the top of onResponse.
            showLoading(this, "添加中...");
        }
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int pos, Object msg) throws JSONException {
        // Dismissed for every response, before the tag check, so a reply for another tag also ends
        // the loading state.
        dismissLoading();
        if (tag.equals(ApiEndpoints.paymentBase + "2206")) {
            if (code == 0) {
                showSuccessToast("添加成功");
                EventBus.getDefault().post(new PayloadHolder("tag", "XHQAddBankActivity"));
                // No result Intent is attached, so the caller receives only the code.
                setResult(5);
                finish();
            } else if (code == 9) {
                // Code 9 shows msg as text; every other non-zero code goes to the shared error
                // handling.
                showErrorToast(msg + "");
            } else {
                handleResponseError(code, json);
            }
        }
    }
}
