/*
 * Shows one prepaid membership card. It reads the card account from the launching Intent, posts
 * request code 2010 for the card details and shows the balance, and offers recharge and unbind
 * actions. Every network reply arrives in onResponse, which routes on an action tag built as
 * ApiEndpoints.paymentBase plus the request code. The parsed detail reply is kept in cardItem.
 * Recharge and unbind both read the card number from it, so neither does anything until a detail
 * reply has arrived. A successful recharge triggers a fresh query, and leaving by back or after
 * unbinding sets result 104 for the caller.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.selnetix.community.model.MinePrepaidCardItemEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.FormatUtils;
import com.loopj.android.http.RequestParams;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class MinePrepaidCardDetailActivity extends BaseActivity {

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
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_rechange)
    TextView tvRechange;

    /**
     * Card account taken from the Intent extra "account"; kept so the detail query can be repeated
     * when the recharge screen returns.
     */
    private String account="";

    /**
     * Last parsed 2010 reply; it stays null until the first successful detail response, and
     * goRecharge and confirmUnbind test it before acting.
     */
    MinePrepaidCardItemEntity cardItem;
    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // tvTitle and tvRight are written right after setContentView, so the view fields must
        // already be bound when it returns.
        setContentView(R.layout.activity_my_bank_card_detail);
        tvTitle.setText("会员卡");

        tvRight.setText("解绑");

        account = getIntent().getStringExtra("account");
        // Without an account there is nothing to query, so the screen closes at once and no
        // request is sent.
        if(TextUtil.isEmpty(account)){
            finish();
            return;
        }
        queryCardDetail(account);
    }


    /**
     * Sends request code 2010 for the given account. The third argument is the tag onResponse
     * matches on, and the loading indicator shown here is dismissed at the top of onResponse.
     */
    private void queryCardDetail(String account){
        RequestParams params = new RequestParams();
        params.put("source", "1");
        params.put("code", "2010");
        params.put("account", "" + account);
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase+"2010");
        showLoading(this,"");
    }

    @Override
    public void onResponse(int requestCode, JSONObject rspData, String action, int position, Object msgObjig) throws JSONException {
        // Dismissed before routing, so the indicator is cleared for every reply, whichever branch
        // handles it.
        dismissLoading();
        if (action.equals(ApiEndpoints.paymentBase + "2010")) {
            if (requestCode == 0) {
                // A successful reply replaces cardItem; a failed one leaves the previous cardItem
                // in place and only shows the message.
                cardItem = (MinePrepaidCardItemEntity) JsonParser.parse(rspData.toString(), MinePrepaidCardItemEntity.class);
                // The balance is written only when every level of the response is present and
                // passes the TextUtil.isEmpty check. Otherwise tvMoney keeps its layout text.
                if(cardItem!=null
                        &&cardItem.getRespbody()!=null
                        &&cardItem.getRespbody().getBindinfo()!=null
                        &&!TextUtil.isEmpty(cardItem.getRespbody().getBindinfo().getAmount())){
                        tvMoney.setText("¥"+ FormatUtils.formatTwoDecimalPlaces(""+cardItem.getRespbody().getBindinfo().getAmount()));
                }
            } else {
                showErrorToast(""+msgObjig);
            }
        }else if(action.equals(ApiEndpoints.paymentBase + "2032")){
            if (requestCode == 0) {
                onUnbindSuccess();
            } else {
                showErrorToast(""+msgObjig);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 105 is the one goRecharge uses; the balance is queried again only when the
        // recharge screen also returns result 105, so other outcomes keep the shown amount.
        if(requestCode == 105
                &&resultCode == 105){
            queryCardDetail(account);
        }
    }

    @OnClick({R.id.left_LL, R.id.right_LL, R.id.tv_rechange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                // Result 104 is set before finish so the calling screen receives it; the unbind
                // success path sets the same code.
                setResult(104);
                finish();
                break;
            case R.id.right_LL:
                confirmUnbind();
                break;
            case R.id.tv_rechange:
                goRecharge();
                break;
        }
    }

    private void confirmUnbind(){
        DialogFactory.showConfirmDialog(this, "是否解除绑定", "", new DialogCallbacks.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The card number comes from the 2010 reply, not from the account extra. If no
                // such reply has been parsed, confirming sends nothing.
                if(cardItem!=null
                        &&cardItem.getRespbody()!=null
                        &&cardItem.getRespbody().getBindinfo()!=null
                        &&!TextUtil.isEmpty(cardItem.getRespbody().getBindinfo().getSvccardno()))
                    unbindCard(cardItem.getRespbody().getBindinfo().getSvccardno());
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Sends request code 2032 with the card number in the account parameter; the reply is handled
     * by the 2032 branch of onResponse.
     */
    private void unbindCard(String cardNo){
        RequestParams params = new RequestParams();
        params.put("source", "1");
        params.put("code", "2032");
        params.put("account", "" + cardNo);
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2032");
        showLoading(this, "");
    }

    private void goRecharge(){
        // Same guard as confirmUnbind: until a detail reply with a card number exists, tapping
        // recharge does nothing.
        if(cardItem!=null
                &&cardItem.getRespbody()!=null
                &&cardItem.getRespbody().getBindinfo()!=null
                &&!TextUtil.isEmpty(cardItem.getRespbody().getBindinfo().getSvccardno())) {
            Intent intent = new Intent();
            intent.putExtra("account", cardItem.getRespbody().getBindinfo().getSvccardno());
            intent.setClass(MinePrepaidCardDetailActivity.this, RechargeVipCardActivity.class);
            // The recharge screen gets the card number as its account extra, and request code 105
            // ties its result back to onActivityResult.
            startActivityForResult(intent,105);
        }
    }

    private void onUnbindSuccess(){
        // Confirm and cancel both set result 104 and finish, so the screen closes whichever way
        // the success dialog is left.
        DialogFactory.showSuccessDialog(this, new DialogCallbacks.ConfirmListener() {
            @Override
            public void onConfirm() {
                setResult(104);
                finish();
            }

            @Override
            public void onCancel() {
                setResult(104);
                finish();
            }
        });
    }

}
