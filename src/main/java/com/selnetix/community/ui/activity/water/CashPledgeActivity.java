/*
 * Shows whether the deposit is paid and, when it is not, lets the user pay it. initData reads the
 * deposit state from the intent and hides the pay button for paid states. Tapping pay sends an
 * empty request; onResponse turns the server's signed order fields into WeChat pay parameters and
 * starts the payment.
 */
package com.selnetix.community.ui.activity.water;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.PayParams;
import com.selnetix.community.model.WeChatEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.pay.WechatPayLauncher;
import com.selnetix.community.ui.utils.JsonUtils;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 押金: pays the 500元 water machine deposit through WeChat. Extra "type" is the deposit state
 * WaterTankDetailActivity got: 2 and 3 mean paid.
 */
public class CashPledgeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.act_cashpledge_tv_state)
    TextView tvState;
    @BindView(R.id.act_cashpledge_tv_pay)
    TextView tvPay;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_cashpledge);
        tvTitle.setText("押金");
        tvPay.setText("缴纳押金");
        // A missing extra defaults to 0, which shows as unpaid.
        int type = getIntent().getIntExtra("type", 0);
        if (type == 2 || type == 3) {
            tvState.setText("已缴纳押金500元");
            // Hiding the button leaves no way to send the deposit request from this screen.
            tvPay.setVisibility(View.GONE);
        } else {
            tvState.setText("需缴纳押金500元");
        }
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int what, Object obj) throws JSONException {
        dismissLoading();
        if (tag.equals(ApiEndpoints.purewaterDepositUrl)) {
            // Parsed before the code check; a zero code with no parsable object goes to the error
            // path.
            WeChatEntity entity = JsonUtils.parseObject(json, WeChatEntity.class);
            if (code == 0 && entity != null) {
                // Each field is copied unchanged from the server's response, since the signature
                // covers those exact values.
                PayParams.WechatPayParams params = new PayParams.WechatPayParams();
                params.setAppid(entity.getAppid());
                params.setNoncestr(entity.getNoncestr());
                params.setPartnerid(entity.getPartnerid());
                params.setPrepayid(entity.getPrepayid());
                params.setSign(entity.getSign());
                params.setTimestamp(entity.getTimestamp());
                // No callback is passed, so this screen does not react to the payment outcome.
                WechatPayLauncher.launch(this, params, null);
            } else {
                handleResponseError(code, json);
            }
        }
    }

    @OnClick({R.id.left_LL, R.id.act_cashpledge_tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.act_cashpledge_tv_pay:
                // Empty body; the endpoint URL doubles as the tag that onResponse matches.
                postRequest(ApiEndpoints.purewaterDepositUrl, new RequestParams(), ApiEndpoints.purewaterDepositUrl);
                showLoading(this, "");
                break;
        }
    }
}
