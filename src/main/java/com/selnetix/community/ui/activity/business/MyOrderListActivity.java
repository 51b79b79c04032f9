/*
 * Shows the order list as five tabbed pages, one MyOrderChildFragment per tab, inside a ViewPager
 * that a tab strip drives. initData sets the layout, and initTitle then sets the heading and calls
 * setupPager. setupPager builds the fragments, attaches the adapter and the strip, and styles the
 * tabs last.
 */
package com.selnetix.community.ui.activity.business;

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
import com.selnetix.community.ui.fragment.MyOrderChildFragment;
import com.selnetix.community.ui.widget.PagerSlidingTabStrip;
import com.selnetix.community.ui.widget.XHLoadingView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListActivity extends BaseActivity {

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
    @BindView(R.id.fragment_tab)
    PagerSlidingTabStrip fragmentTab;
    @BindView(R.id.fragment_pager)
    ViewPager fragmentPager;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;
    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    private int page = 1;
    private int pageSize = 10;
    /**
     * Filled by setupPager with the tab labels, in the same order as the fragments.
     */
    private String[] titles = null;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.community_announcement);
        initTitle();
    }

    private void initTitle() {
        // tvTitle is dereferenced here, so the views must already be bound when initData runs.
        tvTitle.setText("我的订单");
        setupPager();
    }

    private void styleTabs() {
        // Sizes are given in sp and dp and turned into pixels for this screen; at a density of 3.0
        // the 2 dp indicator becomes 6 px, and the int cast drops any fraction.
        int TabTextSize = 14;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        fragmentTab.setShouldExpand(true);// 设置是否均分，false则按照内容来分
        // The setDividerColor call at the end of this method runs later and replaces this value,
        // so the dividers end up white.
        fragmentTab.setDividerColor(Color.TRANSPARENT);// tabs分割线
        fragmentTab.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));//底部纯线
        fragmentTab.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));//底部下划线
        fragmentTab.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TabTextSize, dm)); // 14sp
        fragmentTab.setIndicatorColor(Color.parseColor("#40bb6a")); // 下划线颜色
        fragmentTab.setSelectedTextColor(Color.parseColor("#40bb6a"));
        fragmentTab.setTabBackground(0);
        fragmentTab.setDividerColor(Color.parseColor("#ffffff"));
    }

    private void setupPager() {
        String[] titles = this.titles = new String[]{
                "全部", "待付款", "待发货", "待收货", "已完成",
        };
        int tabCount = titles.length;
        List<Fragment> fragments = new ArrayList<>(tabCount);
        // Each fragment gets its tab index, so fragment i sits under titles[i]; for example, index
        // 1 is the 待付款 page.
        for (int i = 0; i < tabCount; i++) {
            fragments.add(MyOrderChildFragment.newInstance(i));
        }

        fragmentPager.setAdapter(new FragmentTabAdapter(getFragmentManager(), fragments, titles));
        // The adapter is set first, so the pager already holds its pages and titles when the strip
        // is attached.
        fragmentTab.setViewPager(fragmentPager);
        styleTabs();
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        // Only left_LL has a case; a tap on right_LL reaches this method and does nothing.
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
        }
    }
}
