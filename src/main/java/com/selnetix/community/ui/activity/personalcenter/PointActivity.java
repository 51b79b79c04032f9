/*
 * Shows the points balance and the points still to come. initData sets the labels and "0.00"
 * placeholders. Each onResume posts paymentBase with code 2012, so the values are fetched again
 * whenever the screen comes back, for example from the points bill. The reply's account info is
 * stored on the session user and saved. Its non-empty point values then replace the placeholders.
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

import com.loopj.android.http.RequestParams;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.httpUtils.JsonParser;
import com.selnetix.community.model.Cuser;
import com.selnetix.community.model.MineMoneyEntity;
import com.selnetix.community.ui.base.BaseActivity;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的积分: the points balance and the points still to come in, read from the account info
 * (paymentBase 2012), with entries to the points bill and the points rules.
 */
public class PointActivity extends BaseActivity {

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
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_point_his)
    TextView tvPointHis;
    @BindView(R.id.tv_point_detail)
    TextView tvPointDetail;
    @BindView(R.id.tv_point_rule)
    TextView tvPointRule;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_point);
        tvTitle.setText("我的积分");
        tvPointDetail.setText("积分明细");
        tvPointRule.setText("积分规则");
        // These placeholders remain when the request fails or the reply has empty point fields.
        tvPoint.setText("0.00");
        tvPointHis.setText("待入账: 0.00");
    }

    @Override
    protected void onResume() {
        super.onResume();
        RequestParams params = new RequestParams();
        params.put("source", "1");
        params.put("code", "2012");
        // No loading dialog is shown, and onResponse does not dismiss one.
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2012");
    }

    @OnClick({R.id.left_LL, R.id.right_LL, R.id.tv_point_detail, R.id.tv_point_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            // A click on the right container is bound but does nothing.
            case R.id.right_LL:
                break;
            case R.id.tv_point_detail:
                startActivity2(MineIntegralActivity.class);
                break;
            case R.id.tv_point_rule:
                startActivity(new Intent(this, PointRult.class));
                break;
        }
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int reqCode, Object extra) throws JSONException {
        // The tag is the URL plus "2012", so replies to other paymentBase calls are ignored.
        if (tag.equals(ApiEndpoints.paymentBase + "2012")) {
            if (code == 0) {
                MineMoneyEntity entity = (MineMoneyEntity) JsonParser.parse(json.toString(), MineMoneyEntity.class);
                if (entity != null && entity.getRespbody() != null && entity.getRespbody().getAccountinfo() != null) {
                    MineMoneyEntity.RespbodyBean.AccountinfoBean info = entity.getRespbody().getAccountinfo();
                    // The whole account info is copied onto the session user and saved, so screens
                    // that read the session get the new values. With no session user this step is
                    // skipped, but the text still updates.
                    Cuser cuser = session.getCurrentUser();
                    if (cuser != null) {
                        cuser.setPsrsonInfoMoney(info);
                        session.saveUser(cuser);
                    }
                    // An empty pointbal keeps the previous text. For example, the first reply with
                    // pointbal "12.50" shows "12.50", and a later empty value leaves "12.50".
                    if (!TextUtil.isEmpty(info.getPointbal())) {
                        tvPoint.setText(info.getPointbal());
                    }
                    if (!TextUtil.isEmpty(info.getPointhisbal())) {
                        tvPointHis.setText("待入账: " + info.getPointhisbal());
                    }
                }
            } else if (code == 9) {
                // For code 9 the extra object is shown as a toast, and handleResponseError is not
                // called.
                showErrorToast("" + extra);
            } else {
                handleResponseError(code, json);
            }
        }
    }
}
