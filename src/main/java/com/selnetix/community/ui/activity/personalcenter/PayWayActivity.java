/*
 * Shows a list of payment options and returns the one tapped to the activity that started it. Each
 * option's click puts its display name under the "payway" extra, sets a result code specific to
 * that option and finishes. The back area finishes without setting a result. A non-empty "Type"
 * extra shrinks the list in initPayWay before any click can happen.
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
import com.selnetix.community.ui.base.BaseActivity;

import org.feezu.liuli.timeselector.Utils.TextUtil;

public class PayWayActivity extends BaseActivity {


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
    @BindView(R.id.rl_payali)
    RelativeLayout rlPayali;
    @BindView(R.id.rl_payweixin)
    RelativeLayout rlPayweixin;
    @BindView(R.id.tv_arrivalpay)
    TextView tvArrivalpay;
    @BindView(R.id.image_white_bar)
    ImageView imageWhiteBar;
    @BindView(R.id.image_perpaid_card)
    ImageView imagePerpaidCard;
    @BindView(R.id.image_payoverpage)
    ImageView imagePayoverpage;
    @BindView(R.id.image_payali)
    ImageView imagePayali;
    @BindView(R.id.image_payweixin)
    ImageView imagePayweixin;
    @BindView(R.id.image_share_integral)
    ImageView imageShareIntegral;
    @BindView(R.id.rl_white_bar)
    RelativeLayout rlWhiteBar;
    @BindView(R.id.rl_perpaid_card)
    RelativeLayout rlPerpaidCard;
    @BindView(R.id.rl_payoverage)
    RelativeLayout rlPayoverage;
    @BindView(R.id.rl_share_integral)
    RelativeLayout rlShareIntegral;
    /**
     * Each option has its own result code, so the caller can tell the choice from resultCode
     * alone. All of them are positive, so none collides with Activity.RESULT_OK (-1) or
     * RESULT_CANCELED (0).
     */
    private int aliPayResultCode = 10;
    private int weixinResultCode = 20;
    private int arrivalPayResultCode = 30;
    private int overageResultCode = 40;
    private int whiteBarResultCode = 50;
    private int shareIntegralResultCode = 60;
    private int spareResultCode = 80;
    private int perpaidCardResultCode = 70;
    private String payType="";

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_pay_way);
        // "Type" is only tested through TextUtil.isEmpty; its content is not used otherwise.
        payType = getIntent().getStringExtra("Type");
        initPayWay();
    }

    private void initPayWay() {
        tvTitle.setText("支付方式");
        // When TextUtil.isEmpty(payType) is false, arrival pay, white bar, member card and WeChat are hidden.
        // The other branch re-shows only white bar and member card, so arrival pay and WeChat keep
        // the layout's visibility.
        if (!TextUtil.isEmpty(payType)) {
            tvArrivalpay.setVisibility(View.GONE);
            rlWhiteBar.setVisibility(View.GONE);
            rlPerpaidCard.setVisibility(View.GONE);
            rlPayweixin.setVisibility(View.GONE);
        } else {
            rlWhiteBar.setVisibility(View.VISIBLE);
            rlPerpaidCard.setVisibility(View.VISIBLE);
        }

    }


    @OnClick({R.id.left_LL, R.id.right_LL, R.id.rl_payali, R.id.rl_perpaid_card, R.id.rl_payweixin, R.id.rl_white_bar, R.id.rl_share_integral, R.id.rl_payoverage, R.id.tv_arrivalpay})
    public void onViewClicked(View view) {
        // Stays null for left_LL and the default case; only the option cases create it.
        Intent integrity = null;
        switch (view.getId()) {
            // Finishing without setResult gives the caller RESULT_CANCELED and no Intent.
            case R.id.left_LL:
                finish();
                break;
            // Every option case follows the same order: build the Intent, call setResult, then
            // finish. The result has to be set before finish for the caller to receive it.
            case R.id.rl_payali:
                integrity = new Intent();
                integrity.putExtra("payway", "支付宝");
                setResult(aliPayResultCode, integrity);
                finish();
                break;
            case R.id.rl_payoverage:
                integrity = new Intent();
                integrity.putExtra("payway", "余额");
                setResult(overageResultCode, integrity);
                finish();
                break;
            case R.id.rl_payweixin:
                integrity = new Intent();
                integrity.putExtra("payway", "微信");
                setResult(weixinResultCode, integrity);
                finish();
                break;
            // Member card returns code 70 with "会员卡", like the other rows.
            case R.id.rl_perpaid_card:


                integrity = new Intent();
                integrity.putExtra("payway", "会员卡");
                setResult(perpaidCardResultCode, integrity);
                finish();
                break;
            case R.id.rl_share_integral:
                integrity = new Intent();
                integrity.putExtra("payway", "金币");
                setResult(shareIntegralResultCode, integrity);
                finish();
                break;

            case R.id.rl_white_bar:

                integrity = new Intent();
                integrity.putExtra("payway", "白条");
                setResult(whiteBarResultCode, integrity);
                finish();
                break;
            // Arrival pay is a TextView rather than a row, but it returns the same way, with code
            // 30.
            case R.id.tv_arrivalpay:
                integrity = new Intent();
                integrity.putExtra("payway", "货到付款");
                setResult(arrivalPayResultCode, integrity);
                finish();
                break;


            // right_LL is bound to this handler but ends here with no action.
            default:
                break;
        }
    }
}
