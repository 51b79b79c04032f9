/*
 * Shows the wallet screen: it fetches account info from the payment endpoint, shows two summed
 * balances, and sends taps to the recharge, withdrawal, transfer, bill, points, prepaid, bank-card
 * and wallet-password screens. loadWalletInfo posts a request tagged with the endpoint plus
 * "2012". onResponse acts only on that same tag: it stops the pull-to-refresh spinner, saves the
 * account info on the session user and writes the sums into tvBalance and tvBalanceGold. The load
 * runs on each onResume, on each pull gesture and when the recharge screen returns with code 1100.
 * Both the header's left area and the back key finish with result 41.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.httpUtils.JsonParser;
import com.selnetix.community.model.Cuser;
import com.selnetix.community.model.MineMoneyEntity;
import com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong.AddCxkBankNewActivity;
import com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong.MineBankCardActivity;
import com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong.RealNameNewNextActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.ActivityNavigator;
import com.selnetix.community.ui.utils.FormatUtils;
import com.loopj.android.http.RequestParams;
import com.yalantis.phoenix.PullToRefreshView;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心-我的钱包
 */
public class MineWalletActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView mPullToRefresh;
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
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv_balance_gold)
    TextView tvBalanceGold;
    @BindView(R.id.tv_rechange)
    TextView tvRechange;
    @BindView(R.id.tv_withdrawal)
    TextView tvWithdrawal;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.tv_transfer)
    TextView tvBill;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.view_3)
    View view3;
    @BindView(R.id.tv_bt)
    TextView tvBt;
    @BindView(R.id.ll_bottom1)
    LinearLayout llBottom1;
    @BindView(R.id.car_financial)
    TextView carFinancial;

    /**
     * The bound view fields are used only after setContentView, so the header layout must contain
     * every id the binding class looks up.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_mine_wallet_head);
        tvTitle.setText("我的钱包");
        tvTitle.setTextColor(getResources().getColor(R.color.white_ffffff));
        tvLeft.setTextColor(getResources().getColor(R.color.white_ffffff));
        Drawable drawableLeft = getResources().getDrawable(R.drawable.fanhui);
        ivLeft.setImageDrawable(drawableLeft);
        Drawable drawableRight = getResources().getDrawable(R.drawable.em_settings_normal);
        ivRight.setImageDrawable(drawableRight);
        ivRight.setVisibility(View.VISIBLE);
        rlTitle.setBackgroundColor(getResources().getColor(R.color.blue_007fcf));

        // A pull only reloads; the spinner is cleared in onResponse when the tagged reply arrives.
        mPullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadWalletInfo();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Turns the spinner on by code so that the load on every return to the screen shows the
        // same indicator as a manual pull.
        mPullToRefresh.setRefreshing(true);
        loadWalletInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the request code and the result code must be 1100. The request code matches the one
        // passed when the recharge screen is opened; a recharge screen that finishes with any
        // other result does not trigger this reload.
        if (requestCode == 1100 && resultCode == 1100) {
            loadWalletInfo();
        }
    }

    /**
     * 获取钱包信息
     */
    private void loadWalletInfo() {
        // The code value "2012" is sent as a parameter and is also appended to the tag. The tag
        // check in onResponse must use the same string, or the reply is ignored.
        RequestParams params = new RequestParams();
        params.put("source", "1");
        params.put("code", "2012");
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2012");
    }

    @Override
    public void onResponse(int requestType, JSONObject response, String tag, int errorCode, Object errorMsg) throws JSONException {
        if (tag.equals(ApiEndpoints.paymentBase + "2012")) {
            // The spinner is cleared before requestType is checked, so it also stops when the
            // request fails.
            mPullToRefresh.setRefreshing(false);
            if (requestType == 0) {
                // Writes happen only if the parsed entity and its account info are non-null;
                // otherwise the screen keeps its previous values.
                MineMoneyEntity moneyEntity = (MineMoneyEntity) JsonParser.parse(response.toString(), MineMoneyEntity.class);
                if (moneyEntity != null && moneyEntity.getRespbody().getAccountinfo() != null) {
                    Cuser cuser = session.getCurrentUser();
                    if (cuser != null) {
                        // Saving the account info on the session user lets the bank-card click
                        // read cardnum later without another request.
                        cuser.setPsrsonInfoMoney(moneyEntity.getRespbody().getAccountinfo());
                        session.saveUser(cuser);
                    }
                    String accbal = moneyEntity.getRespbody().getAccountinfo().getAccbal();
                    String acchisbal = moneyEntity.getRespbody().getAccountinfo().getAcchisbal();
                    // The balance text is replaced only when both strings are non-empty; if either
                    // is empty, the old text stays.
                    if (!TextUtil.isEmpty(accbal) && !TextUtil.isEmpty(acchisbal)) {
                        tvBalance.setText(FormatUtils.addDecimalStrings(accbal, acchisbal) + "");
                    }

                    // The gold figure is read back from the session, not from moneyEntity. If
                    // there was no current user at the save step, nothing was stored, so this
                    // block is skipped while tvBalance may still update.
                    if (session != null && session.getCurrentUser() != null && session.getCurrentUser().getPsrsonInfoMoney() != null) {
                        String sharepoint = session.getCurrentUser().getPsrsonInfoMoney().getSharepoint();
                        String sharehispoint = session.getCurrentUser().getPsrsonInfoMoney().getSharehispoint();
                        if (!TextUtil.isEmpty(sharepoint) && !TextUtil.isEmpty(sharehispoint)) {
                            tvBalanceGold.setText(FormatUtils.addDecimalStrings(sharepoint, sharehispoint) + "");
                        }
                    }
                }
            }
        }
    }

    /**
     * tv_balance and tv_balance_gold are routed here but have no case, so taps on them do nothing.
     */
    @OnClick({R.id.left_LL, R.id.tv_balance, R.id.tv_balance_gold, R.id.tv_rechange, R.id.tv_withdrawal, R.id.tv_transfer, R.id.right_LL, R.id.tv_bank, R.id.tv_point, R.id.tv_vip, R.id.tv_bt, R.id.car_financial, R.id.tv_bill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL://返回
                setResult(41);
                finish();
                break;
            case R.id.car_financial://车贷
                showErrorToast(getString(R.string.still_in_development));
                break;
            case R.id.tv_bt://白条
                startActivity2(MineWhitebarActivity.class);
                break;
            case R.id.tv_point://积分
                startActivity2(MineIntegralActivity.class);
                break;
            case R.id.tv_vip://VIP预付款明细
                startActivity2(MinePerpaidDetailActivity.class);
                break;
            case R.id.tv_bank://绑定银行卡
                // If isAuthenticated() returns false, the real-name screen opens instead of any
                // bank-card screen.
                if (isAuthenticated()) {
                    Intent intent = new Intent();
                    if (session.getCurrentUser() != null && session.getCurrentUser().getPsrsonInfoMoney() != null) {
                        // A cardnum of exactly "0" opens the add-card screen. Any other value,
                        // including an empty one, opens the card list with the extra title "提现".
                        // Both paths pass type "02".
                        if (!TextUtil.isEmpty(session.getCurrentUser().getPsrsonInfoMoney().getCardnum()) && session.getCurrentUser().getPsrsonInfoMoney().getCardnum().equals("0")) {
                            intent.putExtra("type", "02");
                            intent.setClass(MineWalletActivity.this, AddCxkBankNewActivity.class);
                            startActivity(intent);
                        } else {
                            intent.putExtra("type", "02");
                            intent.putExtra("title", "提现");
                            intent.setClass(MineWalletActivity.this, MineBankCardActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        // This branch is reached when no account info has been stored on the
                        // session user yet, for example before any load has succeeded.
                        showErrorToast("获取钱包信息失败");
                    }
                } else {
                    startActivity2(RealNameNewNextActivity.class);
                }

                break;
            case R.id.right_LL://钱包密码
                startActivity2(SetPayPdActivity.class);
                break;
            case R.id.tv_withdrawal://提现
                startActivity2(WithdrawalsActivity.class);
                break;
            case R.id.tv_rechange://充值
                // The recharge screen is started with request code 1100, which onActivityResult
                // checks before reloading.
                ActivityNavigator.startForResult(MineWalletActivity.this, RechargeActivity.class, 1100);
                break;
            case R.id.tv_transfer://转账
                startActivity2(TransferActivity.class);
                break;
            case R.id.tv_bill://钱包账单
                startActivity2(MineBillActivity.class);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is handled only on ACTION_DOWN, with the same result 41 as the left header tap.
        // Returning true stops the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(41);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
