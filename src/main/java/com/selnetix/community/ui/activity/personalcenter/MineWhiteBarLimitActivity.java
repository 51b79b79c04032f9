/*
 * Shows two credit balance figures taken from the money info of the session's current user, each
 * followed by a currency suffix, under a title bar whose back area closes the screen. The figures
 * are read once, when the screen is set up, and are not read again on resume.
 */
package com.selnetix.community.ui.activity.personalcenter;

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

public class MineWhiteBarLimitActivity extends BaseActivity {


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
    @BindView(R.id.tv_now_num)
    TextView tvNowNum;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_white_bar_limit);
        tvTitle.setText("白条余额详情");
        showBalance();
    }

    private void showBalance() {
        // Without money info both text views keep their layout text; the values are concatenated
        // as they are, so a null value shows as "null" plus the suffix.
        if (session.getCurrentUser().getPsrsonInfoMoney() != null) {
            tvNowNum.setText( session.getCurrentUser().getPsrsonInfoMoney().getCreditbal() + "元");
        }

        if (session.getCurrentUser().getPsrsonInfoMoney() != null) {
            tvAllNum.setText(session.getCurrentUser().getPsrsonInfoMoney().getCredittotalbal() + "元");
        }
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        // The back area finishes the screen; the right area has no action.
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                break;
        }
    }
}
