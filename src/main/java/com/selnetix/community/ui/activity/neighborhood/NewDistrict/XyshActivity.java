/*
 * Menu screen that inflates R.layout.n_xysh, sets its title and sends each tile to another screen.
 * Most tiles reach onViewClicked through the generated binding, while tvZnhk and tvKjsk get plain
 * listeners in initViews. Several paths check getCurrentUser() and its getIsAuthName() value and
 * send users who are not verified, or not logged in, to RealNameNewNextActivity instead.
 */
package com.selnetix.community.ui.activity.neighborhood.NewDistrict;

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
import com.selnetix.community.ui.activity.neighborhood.CreditLife.FreeShareDebitCardListActivity;
import com.selnetix.community.ui.activity.neighborhood.CreditLife.FreeSharesDebitCardActivity;
import com.selnetix.community.ui.activity.neighborhood.HyqyActivity;
import com.selnetix.community.ui.activity.neighborhood.WebViewActivity;
import com.selnetix.community.ui.activity.personalcenter.PointActivity;
import com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong.RealNameNewNextActivity;
import com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong.WiththecardActivity;
import com.selnetix.community.ui.base.BaseActivity;

/**
 *  信用生活
 */
public class XyshActivity extends BaseActivity {


    /**
     * Filled by XyshActivity_ViewBinding from the matching ids; every lookup is required, so
     * removing any of these ids from the layout makes binding throw.
     */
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
    @BindView(R.id.tv_znhk)
    TextView tvZnhk;
    @BindView(R.id.tv_kjsk)
    TextView tvKjsk;
    @BindView(R.id.tv_tz)
    TextView tvTz;
    @BindView(R.id.tv_wksk)
    TextView tvWksk;
    @BindView(R.id.tv_wdk)
    TextView tvWdk;
    @BindView(R.id.tv_xykks)
    TextView tvXykks;
    @BindView(R.id.tv_jdcx)
    TextView tvJdcx;
    @BindView(R.id.ll_top1)
    LinearLayout llTop1;
    @BindView(R.id.tv_zchy)
    TextView tvZchy;
    @BindView(R.id.tv_yqhy)
    TextView tvYqhy;
    @BindView(R.id.tv_hyqy)
    TextView tvHyqy;
    @BindView(R.id.tv_wdhy)
    TextView tvWdhy;
    @BindView(R.id.ll_top2)
    LinearLayout llTop2;


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // initViews reads the bound fields right after this, so they must already be populated
        // against this layout when it runs.
        setContentView(R.layout.n_xysh);

        initViews();
    }

    /**
     * Sets the title and attaches the two click listeners that the binding does not install.
     */
    private void initViews() {

        tvTitle.setText("信用生活");

        tvZnhk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null user and a getIsAuthName() other than 1 both take the else branch; for
                // example, a value of 0 opens RealNameNewNextActivity.
                if (getCurrentUser() != null && getCurrentUser().getIsAuthName() == 1) {
                    Bundle bundle = new Bundle();
                    // typeSelect is passed as the string "1", not an int, so the receiver has to
                    // read it with getString.
                    bundle.putString("typeSelect", "1");
                    startActivityWithExtras(FreeShareDebitCardListActivity.class, bundle);
                } else {
                    startActivity2(RealNameNewNextActivity.class);
                }
            }
        });

        tvKjsk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same rule as tvZnhk: only a non-null user with getIsAuthName() == 1 reaches
                // WiththecardActivity.
                if (getCurrentUser() != null && getCurrentUser().getIsAuthName() == 1) {
                    // 已实名
                    Intent intent = new Intent(XyshActivity.this, WiththecardActivity.class);
                    startActivity(intent);
                } else {
                    startActivity2(RealNameNewNextActivity.class);
                }
            }
        });
    }

    /**
     * Each id listed here gets a listener in XyshActivity_ViewBinding that calls this method, and
     * the switch picks the action by getId().
     */
    @OnClick({R.id.left_LL, R.id.right_LL, R.id.tv_wksk, R.id.tv_tz, R.id.tv_wdk, R.id.tv_xykks, R.id.tv_jdcx, R.id.tv_zchy, R.id.tv_yqhy, R.id.tv_hyqy, R.id.tv_wdhy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;

            case R.id.tv_wksk:
            {
                // Like the two tiles in initViews, this opens its target only for a verified user;
                // anyone else goes to RealNameNewNextActivity.
                if (getCurrentUser() != null && getCurrentUser().getIsAuthName() == 1) {
                    startActivity2(FreeSharesDebitCardActivity.class);
                } else {
                    startActivity2(RealNameNewNextActivity.class);
                }
            }
                break;
            case R.id.tv_tz:
                break;
            case R.id.tv_wdk:
                // tv_wdk and tv_xykks open the same WebViewActivity and differ only in the int
                // extra type, 9 here and 10 below, each with tid as the string "0".
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("type", 9);
                intent.putExtra("tid", "0");
                startActivity(intent);
                break;
            case R.id.tv_xykks:
                // 信用卡开卡
                Intent intent1 = new Intent(this, WebViewActivity.class);
                intent1.putExtra("type", 10);
                intent1.putExtra("tid", "0");
                startActivity(intent1);
                break;
            case R.id.tv_jdcx:
                // 机动车险
                showErrorToast("敬请期待,暂未开通");
                break;

            case R.id.tv_zchy:
                showErrorToast("敬请期待,暂未开通");
                break;
            case R.id.tv_yqhy:
                // 邀请好友
                showErrorToast("敬请期待,暂未开通");
                break;
            case R.id.tv_hyqy:

                // Opens without any user check, unlike the tiles above.
                startActivity2(HyqyActivity.class);

                break;
            case R.id.tv_wdhy:

                // Started for a result under request code 40, which any returned result for this
                // screen will carry.
                startActivityForResult(new Intent(this, PointActivity.class), 40);

                break;
        }
    }
}
