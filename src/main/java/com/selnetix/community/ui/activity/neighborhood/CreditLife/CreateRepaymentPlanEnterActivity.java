/*
 * Shows the amount and fee of a repayment plan passed in as intent extras and posts the plan to
 * the server when the user confirms. initData sets the layout, then initView8 reads reserveMoney,
 * coverCharge and orderNo and fills the text views only for non-empty values. Confirming calls
 * submitPlan, which posts the amount and order number and shows a loading indicator. onResponse
 * hides the indicator and closes the screen after a successful reply to that request.
 */
package com.selnetix.community.ui.activity.neighborhood.CreditLife;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.FormatUtils;
import com.loopj.android.http.RequestParams;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateRepaymentPlanEnterActivity extends BaseActivity {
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
    @BindView(R.id.tv_djje)
    TextView tvDjje;
    @BindView(R.id.tv_sxf)
    TextView tvSxf;
    @BindView(R.id.tv_wxts)
    TextView tvWxts;
    @BindView(R.id.tv_ok)
    TextView tvOk;

    private String reserveMoney = "";//冻结余额，为空时不做相关的处理
    private String coverCharge = "";//手续费
    private String orderNo = "";

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The layout must be in place before initView8 writes to the text views.
        setContentView(R.layout.create_repayment_plan_enter);
        initView8();
    }

    private void initView8() {
        tvTitle.setText("提交还款计划");
        reserveMoney = getIntent().getStringExtra("reserveMoney");
        coverCharge = getIntent().getStringExtra("coverCharge");
        orderNo = getIntent().getStringExtra("orderNo");
        // The amount and the hint appear only when TextUtil.isEmpty returns false for reserveMoney.
        if (!TextUtil.isEmpty(reserveMoney)) {
            tvDjje.setText(FormatUtils.formatDecimalString(reserveMoney));
            tvWxts.setText("温馨提示: \n请确保您卡内预留额度 ≥"+ FormatUtils.formatDecimalString(reserveMoney)+" 元，\n如不足，可通过“自由转账”功能或其他方式，对此卡进行充值,。\n计划执行过程中若卡内余额不足将导致计划失败。");
        }
        // The fee line does not depend on reserveMoney, so it can appear while the amount stays
        // blank.
        if(!TextUtil.isEmpty(coverCharge)){
            tvSxf.setText("含手续费    "+FormatUtils.formatDecimalString(coverCharge)+"元");
        }

    }


    @OnClick({R.id.left_LL, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.tv_ok:
                // With no reserveMoney, the confirm tap does nothing, matching a screen that shows
                // no amount.
                if(!TextUtil.isEmpty(reserveMoney)){
                    submitPlan();
                }
                break;
        }
    }

    private void submitPlan() {
        RequestParams params = new RequestParams();
        params.put("source", "1");
        // Sends the raw reserveMoney string rather than the formatted text shown on screen,
        // together with the literal source value "1".
        params.put("amount", reserveMoney);
        params.put("orderNo", orderNo);
        String creditcardPlansUrl = ApiEndpoints.creditcardPlansUrl;
        // The URL doubles as the request id, which onResponse compares to pick out this reply.
        postRequest(creditcardPlansUrl, params, creditcardPlansUrl);
        // onResponse hides this indicator for every response the activity receives, whatever its
        // request id.
        showLoading(this, "计划提交中...");
    }

    @Override
    public void onResponse(int errorCode, JSONObject response, String requestId, int requestType, Object extra) throws JSONException {
        super.onResponse(errorCode, response, requestId, requestType, extra);
        dismissLoading();
        if (requestId.equals(ApiEndpoints.creditcardPlansUrl)) {
            // On a non-zero errorCode this method only hides the loading indicator and leaves the
            // screen open.
            if (errorCode == 0) {
                showSuccessToast("计划提交成功");
                finish();
            }
        }
    }
}
