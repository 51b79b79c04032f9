/*
 * Shows news in ten swipeable tabs, one NewsChildFragment per channel. initData sets the layout
 * and title, then calls initViewPager. initViewPager builds a fragment for each channel code,
 * hands the fragments and tab titles to the pager adapter, links the tab strip and styles it. The
 * back container finishes the screen, while the right container has no action.
 */
package com.selnetix.community.ui.activity.neighborhood;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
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
import com.selnetix.community.ui.fragment.NewsChildFragment;
import com.selnetix.community.ui.widget.PagerSlidingTabStrip;
import com.selnetix.community.ui.widget.XHLoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻资讯
 */
public class NewsActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.right_LL)
    LinearLayout rightLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.fragment_tab)
    PagerSlidingTabStrip fragmentTab;
    @BindView(R.id.fragment_pager)
    ViewPager fragmentPager;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;
    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;
    @BindView(R.id.container)
    LinearLayout container;

    /**
     * Parallel to channels: the title at index i labels the tab whose fragment loads channels[i].
     * For example, index 1 pairs the second title with "shehui".
     */
    private String[] titles = {"头条", "社会", "时尚", "国内", "国际", "娱乐", "体育", "军事", "科技", "财经"};
    /**
     * Must be at least as long as titles, since the loop indexes it by titles' length.
     */
    private String[] channels = {"top", "shehui", "shishang", "guonei", "guoji", "yule", "tiyu", "junshi", "keji", "caijing"};
    private FragmentTabAdapter pagerAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.mini_part_time);

        initData();
    }

    private void initData() {
        tvTitle.setText("新闻资讯");
        initViewPager();
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        // Only the back container has a case; clicks on right_LL match nothing and are ignored.
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
        }
    }

    private void initTabStrip() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        fragmentTab.setShouldExpand(true);
        fragmentTab.setDividerColor(Color.TRANSPARENT);
        // Converts dp to pixels; at density 2.0, 1dp becomes 2 pixels and 2dp becomes 4.
        fragmentTab.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
        fragmentTab.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));
        fragmentTab.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, dm));
        fragmentTab.setIndicatorColor(Color.parseColor("#40bb6a"));
        fragmentTab.setSelectedTextColor(Color.parseColor("#40bb6a"));
        fragmentTab.setTabBackground(0);
        // Overrides the transparent divider color set at the top of this method, so white is what
        // stays.
        fragmentTab.setDividerColor(Color.parseColor("#ffffff"));

    }

    private void initViewPager() {


        List<Fragment> fragments = new ArrayList<>(titles.length);
        for (int i = 0; i < titles.length; i++) {
            // Each fragment receives only its channel code; the tab titles are supplied to the
            // adapter separately.
            fragments.add(NewsChildFragment.newInstance(channels[i]));
        }

        fragmentPager.setAdapter(new FragmentTabAdapter(getFragmentManager(), fragments, titles));
        // The adapter must be set before this call, since the strip builds its tabs from the
        // pager's adapter.
        fragmentTab.setViewPager(fragmentPager);

        initTabStrip();


    }
}
