/*
 * Runs the 生活圈 screen. initData sets the layout, turns the title bar's right text into a visible
 * send button, and fills a ViewPager with two RedShqChildFragment pages shown in a tab strip
 * styled by RedJlActivity.initTabStyle. onViewClicked, reached through the binding class, either
 * closes the screen or opens RedFHBActivity.
 */
package com.selnetix.community.ui.activity.redpackage;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.ui.adapter.FragmentTabAdapter;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.fragment.RedShqChildFragment;
import com.selnetix.community.ui.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活圈: the red-packet feed in two tabs, nearby ("0") and all ("1"). The right button sends a
 * packet.
 */
public class RedShqActivity extends BaseActivity {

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
    /**
     * The strip follows the pager's pages once initData links the two.
     */
    @BindView(R.id.fragment_tab)
    PagerSlidingTabStrip fragmentTab;
    @BindView(R.id.fragment_pager)
    ViewPager fragmentPager;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.red_shq);
        tvTitle.setText("生活圈");
        // The right-hand title text becomes the send-packet button and is made visible here.
        tvRight.setText("发红包");
        tvRight.setVisibility(View.VISIBLE);
        List<Fragment> fragments = new ArrayList<>(2);
        // Page 0 pairs argument "0" with the first title, and page 1 pairs "1" with the second;
        // keep both lists in step.
        fragments.add(RedShqChildFragment.newInstance("0"));
        fragments.add(RedShqChildFragment.newInstance("1"));
        fragmentPager.setAdapter(new FragmentTabAdapter(getFragmentManager(), fragments, new String[]{"附近", "全部"}));
        fragmentTab.setViewPager(fragmentPager);
        // Uses the static styler from RedJlActivity, so a style change there also changes these
        // tabs.
        RedJlActivity.initTabStyle(fragmentTab);
    }

    /**
     * Bound to the two title-bar buttons: left finishes this screen, and right opens the send
     * screen.
     */
    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                startActivity2(RedFHBActivity.class);
                break;
        }
    }
}
