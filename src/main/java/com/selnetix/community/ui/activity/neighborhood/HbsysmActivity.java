/*
 * Shows a static menu of three help topics under a fixed title, and each topic opens HBqyActivity.
 * onViewClicked packs a Bundle with a "type" of 1, 2 or 3 and a matching "titleStr". HBqyActivity
 * reads those keys to pick which page to load and what header to show. The back row finishes the
 * screen.
 */
package com.selnetix.community.ui.activity.neighborhood;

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

public class HbsysmActivity extends BaseActivity {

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
    @BindView(R.id.tv_hbhyqy)
    TextView tvHbhyqy;
    @BindView(R.id.tv_hblx)
    TextView tvHblx;
    @BindView(R.id.tv_qhbgz)
    TextView tvQhbgz;
    @BindView(R.id.tv_wdhy)
    TextView tvWdhy;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The content view is set before tvTitle is used, because the title view comes from this
        // layout.
        setContentView(R.layout.hbsysm);
        tvTitle.setText("红包使用说明");
    }

    @OnClick({R.id.left_LL, R.id.tv_hbhyqy, R.id.tv_hblx, R.id.tv_qhbgz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.tv_hbhyqy:
                // The type value must stay in step with HBqyActivity.setupWebView, which loads
                // nothing for values other than 1, 2 and 3.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("titleStr", "红包会员权限介绍");
                startActivityWithExtras(HBqyActivity.class,bundle);
                break;
            case R.id.tv_hblx:
                // Reuses the bundle variable declared in the first case, because all switch cases
                // share one scope and it cannot be declared again.
                bundle = new Bundle();
                bundle.putInt("type", 2);
                bundle.putString("titleStr", "红包类型介绍");
                startActivityWithExtras(HBqyActivity.class, bundle);
                break;
            case R.id.tv_qhbgz:
                bundle = new Bundle();
                bundle.putInt("type", 3);
                bundle.putString("titleStr", "抢红包规则");
                startActivityWithExtras(HBqyActivity.class, bundle);
                break;
        }
    }
}
