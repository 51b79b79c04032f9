/*
 * Collects a credit card holder's name, ID number, card number, phone and bank, then submits them
 * to the payment endpoint in two steps. Tapping the bank name field sends request 2103, and its
 * response opens a dialog that fills that field. The confirm button validates the inputs and sends
 * request 2100. On success this either closes the screen or chains into request 2101, depending on
 * cardType. Every request goes to ApiEndpoints.paymentBase and is tagged with paymentBase plus its
 * code, and onResponse uses that tag to pick a branch; the 2101 and 2042 branches open
 * WebViewActivity with the returned pay link.
 */
package com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.selnetix.community.httpUtils.JsonParser;
import com.selnetix.community.model.AddXykEntity;
import com.selnetix.community.model.BankNameEntity;
import com.selnetix.community.ui.activity.neighborhood.WebViewActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DialogFactory;
import com.loopj.android.http.RequestParams;

import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class AddXykActivity extends BaseActivity {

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
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_idcard)
    EditText edIdcard;
    @BindView(R.id.ed_bank)
    EditText edBank;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_bank_name)
    TextView edBankName;
    @BindView(R.id.btn_next)
    Button btnNext;
    /**
     * Both sourceType and cardType are read from the same "type" extra; cardType decides the 2100
     * outcome and is also sent as a request parameter.
     */
    private String sourceType = "";
    private String cardType = "";
    /**
     * These are overwritten from the input views on every confirm tap and again in submitCardInfo,
     * so they always hold the latest field text.
     */
    private String holderName = "", idCardNo = "", bankCardNo = "", phoneNo = "",bankName = "";

    @Override protected void initData(Bundle bundle) {
        super.initData(bundle);
        setContentView(R.layout.activity_with_card);
        sourceType = getIntent().getStringExtra("type");
        cardType = getIntent().getStringExtra("type");
        // Title reads "bind credit card".
        tvTitle.setText("绑定信用卡");

        // The bank name is chosen from a server list rather than typed; each tap sends a new 2103
        // query.
        edBankName.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                queryBankList();
            }
        });

        hideKeyboard();
        setupViews();
    }

    private void queryBankList(){
        //2103 银行列表查询接口
        RequestParams params = new RequestParams();
        params.put("code", "2103");
        params.put("source", "1");
        // The loading dialog is shown after the request is queued and is dismissed in the 2103
        // branch of onResponse.
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2103");
        showLoading(this, "搜索中...");
    }

    private void setupViews() {
        // For an authenticated user, name and ID are filled from the session user, and
        // setKeyListener(null) stops keyboard edits so the submitted values match the account; an
        // empty session value leaves that field editable.
        if (isAuthenticated()) {
            if (!TextUtils.isEmpty(session.getCurrentUser().getRealName())) {
                edName.setText("" + session.getCurrentUser().getRealName());
                edName.setKeyListener(null);
            }

            if (!TextUtils.isEmpty(session.getCurrentUser().getIdCard())) {
                edIdcard.setText("" + session.getCurrentUser().getIdCard());
                edIdcard.setKeyListener(null);
            }
        }
        btnNext.setText("确认");
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                holderName = edName.getText().toString().trim();
                idCardNo = edIdcard.getText().toString().trim();
                bankCardNo = edBank.getText().toString().trim();
                phoneNo = edPhone.getText().toString().trim();
                // The bank name is not trimmed, since its text comes only from the dialog
                // selection.
                bankName = edBankName.getText().toString();

                // Checks run in field order and stop at the first empty one, so the user sees one
                // toast at a time; bank name comes first.
                if (TextUtil.isEmpty(bankName)) {
                    showErrorToast("请您选择银行名称");
                    return;
                }
                if (TextUtil.isEmpty(holderName)) {
                    showErrorToast("请您输入姓名");
                    return;
                }
                if (TextUtil.isEmpty(idCardNo)) {
                    showErrorToast("请您输入身份证号");
                    return;
                }
                if (TextUtil.isEmpty(bankCardNo)) {
                    showErrorToast("请您输入银行卡卡号");
                    return;
                }
                if (TextUtil.isEmpty(phoneNo)) {
                    showErrorToast("请您输入手机号码");
                    return;
                }

                submitBindRequest(holderName,idCardNo,bankCardNo,phoneNo,bankName);
            }
        });
    }

    @Override public void onResponse(int callBackCode, JSONObject response, String tag,
                                     int resultCode, Object resultMsg) throws JSONException {

        // The 2100 branch is reached only through submitBindRequest. Code 0 counts as success, 9
        // shows the server's message, and anything else goes to handleResponseError.
        if (tag.equals(ApiEndpoints.paymentBase + "2100")) {
            if (callBackCode == 0) {
                // For cardType "04" or "05" the screen closes here. For any other type the loading
                // dialog stays open while submitCardInfo sends 2101, and the 2101 branch dismisses
                // it.
                if (cardType.equals("04") || cardType.equals("05")) {
                    dismissLoading();
                    showSuccessToast("添加成功");
                    finish();
                } else {
                    submitCardInfo();
                }
            } else if (callBackCode == 9) {
                dismissLoading();
                showErrorToast(resultMsg + "");
            } else {
                dismissLoading();
                handleResponseError(callBackCode, response);
            }
        } else if (tag.equals(ApiEndpoints.paymentBase + "2042")) {
            // Unlike 2100, this branch dismisses the loading dialog before looking at
            // callBackCode, so every outcome clears it.
            dismissLoading();
            if (callBackCode == 0) {
                AddXykEntity entity = JsonParser.parse(response.toString(), AddXykEntity.class);
                if (!TextUtil.isEmpty(entity.getRespbody().getPaylink())) {
                    String mLinkUrl = entity.getRespbody().getPaylink().toString();
                    if (!mLinkUrl.equals("")) {

                        // The pay link goes to WebViewActivity as "tid" with type 15; nothing
                        // opens when the link is empty.
                        Intent intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("type", 15);
                        intent.putExtra("tid", mLinkUrl);
                        startActivity(intent);
                    }
                }
            } else if (callBackCode == 9) {
                showErrorToast(resultMsg + "");
            } else {
                handleResponseError(callBackCode, response);
            }
        } else if (tag.equals(ApiEndpoints.paymentBase + "2103")) {
            dismissLoading();
            if (callBackCode == 0) {
                BankNameEntity entity = JsonParser.parse(response.toString(), BankNameEntity.class);
                // The dialog opens only for a non-empty list; a null body or an empty list just
                // leaves the dismissed loading state with no message.
                if(entity!=null && entity.getRespbody()!=null && entity.getRespbody().getBanklist()!=null && entity.getRespbody().getBanklist().size()>0){
                    showBankNameDialog(entity.getRespbody().getBanklist());
                }
            } else if (callBackCode == 9) {
                showErrorToast(resultMsg + "");
            } else {
                handleResponseError(callBackCode, response);
            }
        } else if (tag.equals(ApiEndpoints.paymentBase + "2101")) {
            dismissLoading();
            if (callBackCode == 0) {
                AddXykEntity entity = JsonParser.parse(response.toString(), AddXykEntity.class);
                if (!TextUtil.isEmpty(entity.getRespbody().getPaylink())) {
                    String mLinkUrl = entity.getRespbody().getPaylink().toString();
                    if (!mLinkUrl.equals("")) {

                        // Same handling as the 2042 branch: a non-empty pay link from the
                        // confirm-binding response opens WebViewActivity.
                        Intent intent = new Intent(this, WebViewActivity.class);
                        intent.putExtra("type", 15);
                        intent.putExtra("tid", mLinkUrl);
                        startActivity(intent);
                    }
                }
            } else if (callBackCode == 9) {
                showErrorToast(resultMsg + "");
            } else {
                handleResponseError(callBackCode, response);
            }
        }
    }

    private void showBankNameDialog(List<String> bandkNameList){
        // The callback delivers two strings; only the first is written to edBankName, and that
        // value is what gets sent as p1 in 2100.
        DialogFactory.showBankNameDialog(this, bandkNameList, new DialogCallbacks.DoubleStringListener() {
            @Override public void onSelected(String s1, String s2) {
                edBankName.setText(s1);
            }
        });
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        // Only left_LL does anything (it closes the screen); a right_LL tap falls to the default
        // branch.
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Runs the empty checks again with different toast wording before it sends request 2100; the
     * loading dialog is shown only when the request actually goes out.
     */
    private void submitBindRequest(String payname, String idcardNo, String bankCardNo,
                                   String phoneNo,String bankName) {
        if (TextUtil.isEmpty(bankName)) {
            showErrorToast("请选择银行名称");
        } else if (TextUtil.isEmpty(payname)) {
            showErrorToast("请校验持卡人姓名");
        } else if (TextUtil.isEmpty(idcardNo) || TextUtil.isEmpty(idCardNo)) {
            showErrorToast("请校验身份证号");
        } else if (TextUtil.isEmpty(bankCardNo)) {
            showErrorToast("请校验信用卡号");
        } else if (TextUtil.isEmpty(phoneNo)) {
            showErrorToast("请校验预留电话");
        } else {
            RequestParams params = new RequestParams();
            params.put("code", "2100");
            params.put("source", "1");
            params.put("account", bankCardNo);// 银行卡
            params.put("tel", phoneNo);//预留电话
            params.put("idCard", idcardNo);// 身份证号
            params.put("name", payname);
            // p3 is fixed at "02", p1 carries the selected bank name, and p9 carries cardType.
            params.put("p3", "02");
            params.put("p1", bankName);
            params.put("p9", cardType);
            postRequest(ApiEndpoints.paymentBase, params,
                    ApiEndpoints.paymentBase + "2100");
            showLoading(this, "");
        }
    }

    /**
     * Reads the inputs again from the views instead of reusing what was sent with 2100, so any
     * edit made while that request was pending is what 2101 submits.
     */
    private void submitCardInfo(){
        holderName = edName.getText().toString().trim();
        idCardNo = edIdcard.getText().toString().trim();
        bankCardNo = edBank.getText().toString().trim();
        phoneNo = edPhone.getText().toString().trim();
        bankName = edBankName.getText().toString();

        if (TextUtil.isEmpty(bankName)) {
            showErrorToast("请您选择银行名称");
            return;
        }
        if (TextUtil.isEmpty(holderName)) {
            showErrorToast("请您输入姓名");
            return;
        }
        if (TextUtil.isEmpty(idCardNo)) {
            showErrorToast("请您输入身份证号");
            return;
        }
        if (TextUtil.isEmpty(bankCardNo)) {
            showErrorToast("请您输入银行卡卡号");
            return;
        }
        if (TextUtil.isEmpty(phoneNo)) {
            showErrorToast("请您输入手机号码");
            return;
        }
        //2101 确认绑定
        RequestParams params = new RequestParams();
        params.put("code", "2101");
        params.put("source", "1");
        params.put("account", bankCardNo);// 银行卡
        params.put("tel", phoneNo);//预留电话
        params.put("idCard", idCardNo);// 身份证号
        params.put("name", holderName);
        // Here p1 carries cardType, while in 2100 p1 held the bank name; the bank name is not sent
        // with 2101.
        params.put("p1", cardType);
        // No showLoading call follows, because the dialog opened for 2100 is still showing when
        // this runs from the 2100 success branch.
        postRequest(ApiEndpoints.paymentBase, params,
                ApiEndpoints.paymentBase + "2101");
    }
}
