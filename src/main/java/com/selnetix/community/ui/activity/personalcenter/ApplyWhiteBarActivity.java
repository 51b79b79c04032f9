/*
 * Collects an applicant's identity, contact, referrer and quota details for the store passed to
 * start(), checks the required ones on the device, and posts every field as one form request.
 * initData sets hints and labels, pre-fills name, ID number and phone from the logged-in user, and
 * wires the submit button to submit(). submit() validates, queues the request tagged with its own
 * URL and shows a loading dialog. onResponse closes that dialog and either finishes on success or
 * passes the error to the base class. storeId is the only state carried from the launching intent
 * into the request.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.ui.base.BaseActivity;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请白条: applies for a store's credit line. The store page asks for the credit state again
 * when it resumes.
 */
public class ApplyWhiteBarActivity extends BaseActivity {

    @BindView(R.id.cb_policy)
    CheckBox mCbPolicy;
    @BindView(R.id.ed_address)
    EditText mEdAddress;
    @BindView(R.id.ed_credit_card)
    EditText mEdCreditCard;
    @BindView(R.id.ed_current_address)
    EditText mEdCurrentAddress;
    @BindView(R.id.ed_emergency_name)
    AutoCompleteTextView mEdEmergencyName;
    @BindView(R.id.ed_emergency_num)
    EditText mEdEmergencyNum;
    @BindView(R.id.ed_id_card)
    EditText mEdIdCard;
    @BindView(R.id.ed_name)
    EditText mEdName;
    @BindView(R.id.ed_phone_number)
    EditText mEdPhoneNumber;
    @BindView(R.id.ed_promote_name)
    AutoCompleteTextView mEdPromoteName;
    @BindView(R.id.ed_promote_num)
    EditText mEdPromoteNum;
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
    @BindView(R.id.whitebar_txt)
    LinearLayout whitebarTxt;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;

    /**
     * Read from the "storeId" extra in initData; null when the activity was started without that
     * extra.
     */
    private String storeId;

    /**
     * Launch helper; the extra key written here must stay the same as the one initData reads.
     */
    public static void start(Context context, String storeId) {
        Intent intent = new Intent(context, ApplyWhiteBarActivity.class);
        intent.putExtra("storeId", storeId);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_apply_white_bar);
        storeId = getIntent().getStringExtra("storeId");
        tvTitle.setText("申请白条");
        mEdName.setHint("姓名");
        mEdIdCard.setHint("身份证号");
        mEdPhoneNumber.setHint("手机号码");
        mEdCreditCard.setHint("信用卡号");
        mEdAddress.setHint("户籍地址");
        mEdCurrentAddress.setHint("现居住地址");
        mEdEmergencyName.setHint("紧急联系人");
        mEdEmergencyNum.setHint("紧急联系人电话");
        mEdPromoteName.setHint("推荐人");
        mEdPromoteNum.setHint("推荐人电话");
        edNum.setHint("申请额度(元)");
        mCbPolicy.setText("我已阅读并同意白条服务协议");
        btnRecharge.setText("提交申请");
        // Only non-empty profile values are copied, so an empty one leaves the field's hint
        // showing; with no logged-in user every field starts blank.
        if (getCurrentUser() != null) {
            if (!TextUtil.isEmpty(getCurrentUser().getRealName())) {
                mEdName.setText(getCurrentUser().getRealName());
            }
            if (!TextUtil.isEmpty(getCurrentUser().getIdCard())) {
                mEdIdCard.setText(getCurrentUser().getIdCard());
            }
            if (!TextUtil.isEmpty(getCurrentUser().getPhone())) {
                mEdPhoneNumber.setText(getCurrentUser().getPhone());
            }
        }
        // The submit button gets a plain listener here rather than an @OnClick entry, so its click
        // never reaches onViewClicked.
        btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Outer whitespace is trimmed, so a field holding only spaces counts as empty in submit() and
     * is sent as "". Inner spaces are kept.
     */
    private String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast, so the user sees one
     * problem at a time. Required are name, ID number, current address, emergency contact name and
     * phone, an 11-character phone, a quota and the ticked agreement. Credit card, household
     * address and the referrer fields are optional.
     */
    private void submit() {
        if (TextUtil.isEmpty(text(mEdName)) || TextUtil.isEmpty(text(mEdIdCard)) || TextUtil.isEmpty(text(mEdCurrentAddress))
                || TextUtil.isEmpty(text(mEdEmergencyName)) || TextUtil.isEmpty(text(mEdEmergencyNum))) {
            showErrorToast("请填写完整的申请信息");
            return;
        }
        // Length is the only phone check. An empty phone fails here with the 11-digit message. Any
        // 11 characters pass, digits or not, and so does "138 0000 00" with its inner spaces
        // counted.
        if (text(mEdPhoneNumber).length() != 11) {
            showErrorToast("请输入11位手机号码!");
            return;
        }
        // Only emptiness is checked; the quota is not parsed, so "abc" or "0" reaches the server
        // as typed.
        if (TextUtil.isEmpty(text(edNum))) {
            showErrorToast("请输入申请额度");
            return;
        }
        if (!mCbPolicy.isChecked()) {
            showErrorToast("请阅读并同意白条服务协议");
            return;
        }
        // Every field is put in, so optional ones that were left blank go out as empty strings,
        // and the quota goes as raw text.
        RequestParams params = new RequestParams();
        params.put("storeId", storeId);
        params.put("name", text(mEdName));
        params.put("idCard", text(mEdIdCard));
        params.put("phone", text(mEdPhoneNumber));
        params.put("creditCard", text(mEdCreditCard));
        params.put("address", text(mEdAddress));
        params.put("currentAddress", text(mEdCurrentAddress));
        params.put("emergencyName", text(mEdEmergencyName));
        params.put("emergencyPhone", text(mEdEmergencyNum));
        params.put("promoteName", text(mEdPromoteName));
        params.put("promotePhone", text(mEdPromoteNum));
        params.put("quota", text(edNum));
        // The endpoint URL doubles as the request tag, which is the value onResponse compares
        // against to recognise this reply.
        postRequest(ApiEndpoints.iousApplyUrl, params, ApiEndpoints.iousApplyUrl);
        // The dialog is shown after the request is queued; onResponse is the only place here that
        // dismisses it.
        showLoading(this, null);
    }

    /**
     * Back closes the page; the right title-bar container is bound but its click does nothing on
     * this page.
     */
    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                break;
        }
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int reqCode, Object extra) throws JSONException {
        dismissLoading();
        if (tag.equals(ApiEndpoints.iousApplyUrl)) {
            if (code == 0) {
                showSuccessToast("申请已提交，请等待审核");
                finish();
            } else {
                handleResponseError(code, json);
            }
        }
    }
}
