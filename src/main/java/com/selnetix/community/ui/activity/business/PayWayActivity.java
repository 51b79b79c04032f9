/*
 * Lets the user pick a payment method and hands the choice back to the screen that started this
 * one for a result. Each payment row sets a result code and a "payway" label, then finishes. The
 * prepaid-card row instead opens MinePrepaidCardActivity; when a card comes back in
 * onActivityResult, it returns memberCardCode with the card number. initData also sends a request
 * for the store, and onResponse shows or hides the IOU row based on the reply.
 */
package com.selnetix.community.ui.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.MinePrepaidCardListEntity;
import com.selnetix.community.ui.activity.personalcenter.MinePrepaidCardActivity;
import com.selnetix.community.ui.base.BaseActivity;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class PayWayActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.right_LL)
    LinearLayout rightLL;
    @BindView(R.id.image_payweixin)
    ImageView imagePayweixin;
    @BindView(R.id.rl_payweixin)
    RelativeLayout rlPayweixin;
    @BindView(R.id.image_payali)
    ImageView imagePayali;
    @BindView(R.id.rl_payali)
    RelativeLayout rlPayali;
    @BindView(R.id.image_payoverpage)
    ImageView imagePayoverpage;
    @BindView(R.id.rl_payoverage)
    RelativeLayout rlPayoverage;
    @BindView(R.id.tv_arrivalpay)
    TextView tvArrivalpay;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.image_white_bar)
    ImageView imageWhiteBar;
    @BindView(R.id.rl_white_bar)
    RelativeLayout rlWhiteBar;
    @BindView(R.id.image_perpaid_card)
    ImageView imagePerpaidCard;
    @BindView(R.id.rl_perpaid_card)
    RelativeLayout rlPerpaidCard;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.image_share_integral)
    ImageView imageShareIntegral;
    @BindView(R.id.rl_share_integral)
    RelativeLayout rlShareIntegral;
    @BindView(R.id.rl_iou_pay)
    RelativeLayout rlIouPay;
    /**
     * These values are passed to setResult as the result code, so the caller tells the methods
     * apart by them rather than by the label text.
     */
    private int aliPayCode = 10;
    private int weixinPayCode = 20;
    private int cashPayCode = 30;
    private int balancePayCode = 40;
    private int whiteBarPayCode = 50;
    private int integralPayCode = 60;
    private int prepaidCardCode = 80;
    private int memberCardCode = 70;
    private int iouPayCode =90;//Iou白条支付
    /**
     * Read from the "Type" extra; when it holds text, the arrival-pay option is hidden.
     */
    private String payType = "";
    /**
     * Request code for the card picker; onActivityResult acts only on results that carry this
     * code.
     */
    private int prepaidCardRequestCode = 600;
    private MinePrepaidCardListEntity.RespbodyBean.BindlistBean selectedCard;
    private String payUrl;
    /**
     * Read from the "store_id" extra, defaulting to -1 when it is absent, and sent as the storeId
     * query parameter.
     */
    private int storeId;//判断店铺是否有白条支付

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_pay_way);
        payType = getIntent().getStringExtra("Type");
        tvTitle.setText("支付方式");
        // The white-bar row is hidden in both branches; only the arrival-pay row depends on the
        // Type extra.
        if (!TextUtil.isEmpty(payType)) {
            tvArrivalpay.setVisibility(View.GONE);
            rlWhiteBar.setVisibility(View.GONE);
        } else {
            rlWhiteBar.setVisibility(View.GONE);
        }
        // With a store_id extra of 12 the request URL below ends in ?storeId=12; without the extra
        // it ends in ?storeId=-1. payUrl stays in a field because onResponse compares against it.
        storeId = getIntent().getIntExtra("store_id",-1);
        // asks the server whether this store offers IOU payment; the answer arrives in onResponse
        payUrl = ApiEndpoints.STORE_IOU_PAY + "?storeId=" + storeId;
        onMessage2(payUrl, payUrl);
    }

    @OnClick({R.id.left_LL, R.id.right_LL, R.id.tv_arrivalpay, R.id.rl_payweixin, R.id.rl_payali, R.id.rl_payoverage, R.id.rl_white_bar,
            R.id.rl_perpaid_card, R.id.rl_share_integral, R.id.rl_iou_pay})
    public void onViewClicked(View view) {
        // tv_arrivalpay and right_LL are listed in @OnClick but have no case, so tapping them
        // leaves the screen open with no result set.
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.rl_payweixin:
                Intent pintent = new Intent();
                pintent.putExtra("payway", "微信");
                setResult(weixinPayCode, pintent);
                finish();
                break;
            case R.id.rl_payali:
                Intent Intent = new Intent();
                Intent.putExtra("payway", "支付宝");
                setResult(aliPayCode, Intent);
                finish();
                break;
            case R.id.rl_payoverage:
                Intent OpenPayPage = new Intent();
                OpenPayPage.putExtra("payway", "余额");
                setResult(balancePayCode, OpenPayPage);
                finish();
                break;
            case R.id.rl_white_bar:
                Intent WhiteBarPage = new Intent();
                WhiteBarPage.putExtra("payway", "白条");
                setResult(whiteBarPayCode, WhiteBarPage);
                finish();
                break;
            case R.id.rl_share_integral:
                Intent ShareIntegralPage = new Intent();
                ShareIntegralPage.putExtra("payway", "金币");
                setResult(integralPayCode, ShareIntegralPage);
                finish();
                break;
            // Unlike the other rows, this one does not finish; the screen waits for the card
            // picker's answer in onActivityResult.
            case R.id.rl_perpaid_card:
                Intent PrepaidCardPage = new Intent();
                PrepaidCardPage.putExtra("Select", "Select");
                PrepaidCardPage.setClass(this, MinePrepaidCardActivity.class);
                startActivityForResult(PrepaidCardPage, prepaidCardRequestCode);
                break;
            case R.id.rl_iou_pay:
                Intent iouPayPage = new Intent();
                // The label comes from a string resource here, while the other rows use literal
                // text.
                iouPayPage.putExtra("payway",getString(R.string.shop_iou));
                setResult(iouPayCode, iouPayPage);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any return with an Intent is treated as a card choice;
        // backing out with no data leaves this screen open.
        if (requestCode == prepaidCardRequestCode && data != null) {
            selectedCard = (MinePrepaidCardListEntity.RespbodyBean.BindlistBean) data.getSerializableExtra("BankData");
            if (selectedCard != null) {
                Intent intent = new Intent();
                intent.putExtra("payway", "会员卡");
                intent.putExtra("svccardno", selectedCard.getSvccardno());
                // A chosen card is reported under memberCardCode (70), not prepaidCardCode, with
                // the card number in "svccardno".
                setResult(memberCardCode, intent);
                finish();
            } else {
                // If the returned extra holds no card, the user sees a toast and stays on this
                // screen to pick again.
                Toast.makeText(getApplicationContext(), "获取卡号信息失败!", Toast.LENGTH_SHORT).show();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this class's @BindView fields and @OnClick handler to its views.
        ButterKnife.bind(this);
    }

    @Override
    public void onResponse(int requestCodes, JSONObject jsonObject, String json, int requestCode, Object tag) throws JSONException {
        super.onResponse(requestCodes, jsonObject, json, requestCode, tag);
        // Only the reply whose json argument equals payUrl affects the IOU row; other replies pass
        // through untouched here.
        if (json.equals(payUrl)){
            // A requestCodes value of 0 shows the IOU row and any other value hides it, so the row
            // follows the latest matching reply.
            if (requestCodes == 0){
                rlIouPay.setVisibility(View.VISIBLE);
            }else {
                rlIouPay.setVisibility(View.GONE);
            }
        }
    }
}
