/*
 * Shows the user's red-packet balance and opens the ledger and withdrawal screens. Each onResume
 * posts an account query to paymentBase with code 2012. The reply updates the stored current user
 * and three cached amount strings. The balance is shown on screen, and the click handler passes
 * those cached amounts on to the next screens, so they carry whatever the last reply held.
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

import com.loopj.android.http.RequestParams;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.httpUtils.JsonParser;
import com.selnetix.community.model.Cuser;
import com.selnetix.community.model.MineMoneyEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.FormatUtils;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包袋: the red-packet balance from the account info (paymentBase 2012), read again on every
 * resume, with the ledger (明细) and the withdrawal (提现).
 */
public class RedHbdaiActivity extends BaseActivity {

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
    @BindView(R.id.tv_mx)
    TextView tvMx;
    @BindView(R.id.tv_tx)
    TextView tvTx;

    /**
     * These three start at "0.00" and are overwritten only by a reply with a non-empty value. A
     * click before any reply therefore passes "0.00" on.
     */
    private String balance = "0.00";
    private String incomeTotal = "0.00";
    private String expenseTotal = "0.00";

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.red_hbd);
        tvTitle.setText("红包袋");
        // Shows the placeholder at once; the real balance arrives in onResponse.
        tvMoney.setText(balance);
        tvMx.setText("红包明细");
        tvTx.setText("提现");
    }

    @Override
    protected void onResume() {
        super.onResume();
        RequestParams params = new RequestParams();
        params.put("source", "1");
        params.put("code", "2012");
        // The request code is appended to the tag so that onResponse can tell this reply from
        // other paymentBase requests.
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2012");
    }

    @OnClick({R.id.left_LL, R.id.right_LL, R.id.tv_mx, R.id.tv_tx})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                break;
            case R.id.tv_mx:
                // The ledger screen receives the income and outgoing totals under the keys
                // allsrStr and allzcStr.
                bundle.putString("allsrStr", incomeTotal);
                bundle.putString("allzcStr", expenseTotal);
                startActivityWithExtras(RedHbdaiMxActivity.class, bundle);
                break;
            case R.id.tv_tx:
                // The withdrawal screen receives the balance under yeStr.
                bundle.putString("yeStr", balance);
                startActivityWithExtras(RedHbdaiTxActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int reqCode, Object extra) throws JSONException {
        if (tag.equals(ApiEndpoints.paymentBase + "2012")) {
            if (code == 0) {
                // The whole reply text is parsed, so the account info sits under respbody, as the
                // null checks below show.
                MineMoneyEntity entity = (MineMoneyEntity) JsonParser.parse(json.toString(), MineMoneyEntity.class);
                // Any missing level of the reply skips every update, and the last shown values
                // stay.
                if (entity != null && entity.getRespbody() != null && entity.getRespbody().getAccountinfo() != null) {
                    MineMoneyEntity.RespbodyBean.AccountinfoBean info = entity.getRespbody().getAccountinfo();
                    Cuser cuser = session.getCurrentUser();
                    if (cuser != null) {
                        // The account info is copied into the session's current user and saved, so
                        // that other screens reading the stored user see the new amounts. No user
                        // logged in means nothing is stored, but the screen still updates.
                        cuser.setPsrsonInfoMoney(info);
                        session.saveUser(cuser);
                    }
                    // Each amount is replaced only when its field is non-empty, so a reply lacking
                    // one field keeps that field's earlier value.
                    if (!TextUtil.isEmpty(info.getBonustotal())) {
                        balance = FormatUtils.formatDecimalString(info.getBonustotal());
                        tvMoney.setText(balance);
                    }
                    if (!TextUtil.isEmpty(info.getBonusintotal())) {
                        incomeTotal = FormatUtils.formatDecimalString(info.getBonusintotal());
                    }
                    if (!TextUtil.isEmpty(info.getBonusouthis())) {
                        expenseTotal = FormatUtils.formatDecimalString(info.getBonusouthis());
                    }
                }
            } else if (code == 9) {
                // Code 9 shows the extra object as text in a toast instead of going through the
                // common error handling.
                showErrorToast("" + extra);
            } else {
                handleResponseError(code, json);
            }
        }
    }
}
