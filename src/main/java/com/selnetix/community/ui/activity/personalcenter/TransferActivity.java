/*
 * Transfer screen that sends an amount from the current user's balance to another user identified
 * by an 11-digit phone number. Typing a full number queries the user-lookup endpoint to fill in
 * the beneficiary name. Confirming validates phone, beneficiary and amount, asks for the pay
 * password, and posts the transfer. When the server answers with code 20000, an SMS code is
 * requested and the transfer is re-sent with the same encrypted password plus the entered code,
 * and every reply comes through onResponse, routed by the endpoint URL used as tag.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.Cuser;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.Md5Utils;
import com.selnetix.community.ui.utils.DeviceUtils;
import com.selnetix.community.ui.utils.PasswordUtils;
import com.selnetix.community.ui.utils.FormatUtils;
import com.loopj.android.http.RequestParams;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;

/**
 * 转账
 */
public class TransferActivity extends BaseActivity {

	@BindView(R.id.tv_title)
	TextView tvTitle;

	@BindView(R.id.tv_right)
	TextView tvRight;

	@BindView(R.id.tv_available)
	TextView tvAvailable;
	@BindView(R.id.phone_number)
	EditText phoneNumber;
	@BindView(R.id.history_beneficiary)
	TextView historyBeneficiary;
	@BindView(R.id.beneficiary)
	TextView beneficiary;
	@BindView(R.id.ed_num)
	EditText edNum;
	@BindView(R.id.tv_down)
	TextView tvDown;

	/**
	 * Result of FormatUtils.addDecimalStrings on the account's two balance strings in initData; it
	 * stays null if the session has no money info, and validateTransfer then treats it as 0.
	 */
	private String availableBalance;
	/**
	 * Holds whichever input dialog is open, pay password or SMS code; each of its callbacks
	 * dismisses it.
	 */
	private AlertDialog dialog;
	/**
	 * Kept after the password dialog so the SMS-code retry can resubmit without asking for the
	 * password again.
	 */
	private String encryptedPassword;

	@Override
	protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		setContentView(R.layout.activity_transfer);
		tvTitle.setText(R.string.transfer_title);
		tvRight.setText(R.string.transfer_history);
		// The balance is shown only when session, user and money info all exist; an empty sum
		// falls back to "0.00".
		if(session != null && session.getCurrentUser() != null && session.getCurrentUser().getPsrsonInfoMoney() != null){
			availableBalance = FormatUtils.addDecimalStrings(session.getCurrentUser().getPsrsonInfoMoney().getAccbal(),session.getCurrentUser().getPsrsonInfoMoney().getAcchisbal());
			if(!TextUtil.isEmpty(availableBalance)){
				tvAvailable.setText(getString(R.string.available_count,availableBalance));
			}else{
				tvAvailable.setText(getString(R.string.available_count,"0.00"));
			}
		}

		phoneNumber.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// The lookup fires only when the text is exactly 11 characters, including a number
				// set from the history picker; shorter input does not clear the last beneficiary.
				if(charSequence.length() == 11){
					queryBeneficiary(charSequence);
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
	}

	/**
	 * Result of the last lookup; it is null after a failed lookup, and validateTransfer refuses to
	 * proceed while it is null.
	 */
	private Cuser beneficiaryUser;

	@OnClick({R.id.left_LL, R.id.history_beneficiary, R.id.tv_right,R.id.tv_down})
	public void onClick(View view) {
		switch (view.getId()) {

			case R.id.left_LL:
				finish();
				break;

			case R.id.tv_right:
				Bundle bundle = new Bundle();
				bundle.putInt("ARG_PHONE_ONLY", 2);
				startActivityWithExtras(MineBillActivity.class, bundle);
				break;

			case R.id.tv_down:
				onConfirmClicked();
				break;

			case R.id.history_beneficiary:
				openBeneficiaryHistory();
				break;
			default:
				break;
		}
	}

	/**
	 * Unlike the other two branches, the lookup branch does not dismiss loading.
	 */
	@Override
	public void onResponse(int statusCode, JSONObject response, String tag, int requestType, Object arg) throws
			JSONException {
		if(tag.equals(ApiEndpoints.userSelectUrl)){
			if(statusCode == 0){
				// Gson turns a missing or empty data field into null, which shows the 'user not
				// found' text.
				String uInfo = response.optString("data");
				Gson gson = new Gson();
				beneficiaryUser = gson.fromJson(uInfo,Cuser.class);
				if(beneficiaryUser != null){
					beneficiary.setText(beneficiaryUser.getUserName());
				}else{
					beneficiary.setText(R.string.cannot_find_this_user);
				}
			}else{
				// A failed lookup clears beneficiaryUser so a stale match cannot be used for the
				// transfer.
				beneficiaryUser = null;
				beneficiary.setText(R.string.cannot_find_this_user);
			}
		}else if(tag.equals(ApiEndpoints.userPhoneTransferUrl)){
			dismissLoading();
			if(statusCode == 0){
				showSuccessToast(getString(R.string.transfer_success));
				finish();
			}else if(statusCode == 20000){
				showErrorToast(arg.toString());
				requestTransferCaptcha();
			}else{
				showErrorToast(arg.toString());
			}
		}else if(tag.equals(ApiEndpoints.requestSmsCodeUrl)){
			dismissLoading();
			if(statusCode == 0){
				showCaptchaDialog();
			}else{
				handleResponseError(statusCode,response);
			}
		}
	}

	/**
	 * Request code for the beneficiary history picker; onActivityResult also requires resultCode
	 * 1001 from that screen.
	 */
	private static final int OPEN_BENEFICIARY_REQUEST_CODE = 1000;

	private void openBeneficiaryHistory() {
		Intent intent = new Intent(TransferActivity.this,
				BeneficiaryHistoryActivity.class);
		startActivityForResult(intent, OPEN_BENEFICIARY_REQUEST_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Setting the picked number fires the TextWatcher, so an 11-digit pick also runs the
		// beneficiary lookup.
		if(requestCode == OPEN_BENEFICIARY_REQUEST_CODE && resultCode == 1001){
			String phoneNumberStr = data.getStringExtra("ARG_PHONE_NUMBER");
			phoneNumber.setText(phoneNumberStr);
		}
	}

	/**
	 * Sends the phone as a query string on userSelectUrl but keeps the bare URL as tag, so
	 * onResponse matches the reply whatever the number.
	 */
	private void queryBeneficiary(CharSequence phoneNumberStr){
		StringBuilder sb = new StringBuilder(ApiEndpoints.userSelectUrl);
		sb.append("?").append("phone=").append(phoneNumberStr);
		onMessage2(sb.toString(), ApiEndpoints.userSelectUrl);
	}

	/**
	 * The entered password is encrypted with PasswordUtils and submitted without a captcha; if
	 * encryption throws, nothing is submitted and the dialog just closes. Both forget and set open
	 * SetPayPdActivity.
	 */
	private void showPayPasswordDialog(){
		final DialogFactory factory = new DialogFactory();
		dialog = factory.showPasswordDialog(this, new DialogCallbacks.PasswordListener() {
			@Override
			public void onCancel() {
				dialog.dismiss();
			}

			@Override
			public void onPasswordEntered(String password) {
				try {
					encryptedPassword = PasswordUtils.encrypt(password);
					submitTransfer(encryptedPassword,null);
				} catch (Exception e) {
					e.printStackTrace();
				}
				dialog.dismiss();
			}

			@Override
			public void onForgetPassword() {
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

	/**
	 * Requests an SMS code of type bigAmtTransfer for the logged-in user's phone and signs the
	 * request with an MD5 over fixed text and the phone type; a successful reply opens the code
	 * dialog through onResponse.
	 */
	private void requestTransferCaptcha(){
		RequestParams requestParams = new RequestParams();
		requestParams.put("phone", getCurrentUser().getPhone());
		requestParams.put("type", "bigAmtTransfer");
		requestParams.put("sign",Md5Utils.md5("phoneupdatePayPwdphonetype"
				+ DeviceUtils.getPhoneType() + "100861000"));
		requestParams.put("phonetype", DeviceUtils.getPhoneType());
		postRequest(ApiEndpoints.requestSmsCodeUrl,requestParams,ApiEndpoints.requestSmsCodeUrl);
		showLoading(this,null);
	}

	/**
	 * Both the first attempt and the SMS retry come through here; captcha is added only when
	 * non-empty, so the first call sends none. The amount text goes to p5 as typed, relying on
	 * validateTransfer having run first.
	 */
	private void submitTransfer(String password,String captcha){
		RequestParams requestParams = new RequestParams();
		requestParams.put("phone",phoneNumber.getText().toString());
		requestParams.put("password",password);
		requestParams.put("p5",edNum.getText().toString());
		requestParams.put("status","1");
		if(!TextUtil.isEmpty(captcha)){
			requestParams.put("captcha",captcha);
		}
		postRequest(ApiEndpoints.userPhoneTransferUrl,requestParams,ApiEndpoints.userPhoneTransferUrl);
		showLoading(this,getString(R.string.loading));
	}

	private void onConfirmClicked(){
		if(validateTransfer()){
			showPayPasswordDialog();
		}
	}

	/**
	 * Checks in order: a phone of length 11 with a found beneficiary, an amount above zero, and an
	 * amount not above the balance; the first failure shows its toast and returns false. Example:
	 * with balance "5.00", amount "5.01" fails the third check and "5.00" passes. An empty or
	 * non-numeric amount throws NumberFormatException and gets the 'larger than zero' message.
	 */
	private boolean validateTransfer(){
		try{
			BigDecimal transferAmount = new BigDecimal(edNum.getText().toString().trim());
			BigDecimal availableAmount = new BigDecimal(TextUtil.isEmpty(availableBalance) ? "0" : availableBalance.trim());
			if(phoneNumber.length() != 11 || beneficiaryUser == null){
				showErrorToast(getString(R.string.phone_number_not_validate));
			}else if(transferAmount.signum() <= 0){
				showErrorToast(getString(R.string.transfer_need_larger_zero));
			}else if(transferAmount.compareTo(availableAmount) > 0){
				showErrorToast(getString(R.string.balance_not_enough_cannot_transfer));
			}else{
				return true;
			}
			return false;
		}catch (NumberFormatException e){
			showErrorToast(getString(R.string.transfer_need_larger_zero));
			return false;
		}
	}

	/**
	 * The entered code is sent with the password encrypted earlier, so this dialog depends on
	 * showPayPasswordDialog having set encryptedPassword.
	 */
	private void showCaptchaDialog(){
		final DialogFactory factory = new DialogFactory();
		dialog = factory.showSmsDialog(this, new DialogCallbacks.InputListener() {
			@Override
			public void onCancel() {
				dialog.dismiss();
			}

			@Override
			public void onInput(String input) {
				try {
					submitTransfer(encryptedPassword,input);
				} catch (Exception e) {
					e.printStackTrace();
				}
				dialog.dismiss();
			}
		});
	}
}
