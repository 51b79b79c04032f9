/*
 * Shows how much energy the user has for grabbing red packets and lets them share a red-packet
 * invitation to gain more. The energy query is sent from initData and again after each share that
 * the server acknowledges. Sharing first requires a logged-in user; ShareHelper then reports back
 * through callbacks. On success another request is posted, and its reply triggers the refresh. All
 * results meet in onResponse, which tells them apart by the endpoint passed as tag.
 */
package com.selnetix.community.ui.activity.redpackage;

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
import com.selnetix.community.model.BonusEnergyEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.PasswordUtils;
import com.selnetix.community.ui.utils.ShareHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取能量: the energy left for grabbing red packets and how more is had. Sharing the red-packet
 * introduction adds energy (bonusEnergyAfterSharedUrl).
 */
public class RedHqnlActivity extends BaseActivity {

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
    @BindView(R.id.tv_energy)
    TextView tvEnergy;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_share)
    TextView tvShare;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.red_hqnl);
        tvTitle.setText("获取能量");
        // A placeholder until the query reply arrives. The maximum of 3 is fixed here and in
        // onResponse, not read from the server.
        tvEnergy.setText("当前能量: 0/3");
        tvDesc.setText("1. 每抢一次红包消耗1点能量，能量最多3点\n2. 每3小时自动恢复1点能量\n3. 每天12点、18点后可在抢红包首页领取能量气泡\n4. 分享红包可获得能量");
        tvShare.setText("分享获取能量");
        // The endpoint doubles as the tag so that onResponse can match the reply.
        onMessage2(ApiEndpoints.bonusEnergySearchUrl, ApiEndpoints.bonusEnergySearchUrl);
    }

    @OnClick({R.id.left_LL, R.id.right_LL, R.id.tv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                break;
            case R.id.tv_share:
                share();
                break;
        }
    }

    private void share() {
        // Without a logged-in user the share does not start, and no message is shown.
        if (getCurrentUser() == null) {
            return;
        }
        // The user id goes into the shared link only after passing through PasswordUtils.encrypt.
        String url = ApiEndpoints.bonusReceiveIntroduceUrl + "?userId=" + PasswordUtils.encrypt("" + getCurrentUser().getUserId());
        String avatar = getCurrentUser().getLavatar();
        new ShareHelper(this, 0, new ShareHelper.ShareCallback() {
            @Override
            public void onSuccess(String value) {
                // Only a successful share posts the energy request. Its reply is handled in
                // onResponse, which then reloads the count.
                onMessage2(ApiEndpoints.bonusEnergyAfterSharedUrl, ApiEndpoints.bonusEnergyAfterSharedUrl);
            }

            @Override
            public void onFailure(String value) {
                // Failure, cancel and error all show the message ShareHelper supplies, and the
                // energy stays unchanged.
                showErrorToast(value);
            }

            @Override
            public void onCancel(String value) {
                showErrorToast(value);
            }

            @Override
            public void onError(String value) {
                showErrorToast(value);
            }
        }, avatar).showShareBoard("邻里红包", url, "快来抢红包吧", avatar, "");
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int reqCode, Object extra) throws JSONException {
        if (tag.equals(ApiEndpoints.bonusEnergySearchUrl)) {
            if (code == 0) {
                BonusEnergyEntity energy = JsonUtils.parseObject(json, BonusEnergyEntity.class);
                if (energy != null) {
                    // Only the usable count comes from the server; for example, a value of 2 shows
                    // 当前能量: 2/3.
                    tvEnergy.setText("当前能量: " + energy.getUsableTimes() + "/3");
                }
            } else {
                handleResponseError(code, json);
            }
        } else if (tag.equals(ApiEndpoints.bonusEnergyAfterSharedUrl)) {
            if (code == 0) {
                // The energy is queried again here rather than raised locally, so the screen shows
                // the server's count.
                showSuccessToast("能量已增加");
                onMessage2(ApiEndpoints.bonusEnergySearchUrl, ApiEndpoints.bonusEnergySearchUrl);
            } else {
                handleResponseError(code, json);
            }
        }
    }
}
