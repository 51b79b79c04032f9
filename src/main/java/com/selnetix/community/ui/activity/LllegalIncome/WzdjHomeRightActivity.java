/*
 * Shows three tabs over a ViewPager, where each tab's page is a WzdjHomeRightChildFragment created
 * with the type code at the same index as its title. setupPager builds the fragments, gives them
 * to a FragmentTabAdapter, attaches the tab strip to the pager and then styles the strip. The left
 * title button closes the screen, and the right one has no action.
 */
package com.selnetix.community.ui.activity.LllegalIncome;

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
import com.selnetix.community.ui.fragment.WzdjHomeRightChildFragment;
import com.selnetix.community.ui.widget.PagerSlidingTabStrip;
import com.selnetix.community.ui.widget.XHLoadingView;

import java.util.ArrayList;
import java.util.List;

public class WzdjHomeRightActivity extends BaseActivity {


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
    private FragmentTabAdapter pagerAdapter;
    /**
     * tabTitles and tabTypes are parallel arrays: index i pairs a title with a type code.
     * setupPager loops over tabTitles.length, so tabTypes must be at least as long.
     */
    private String[] tabTitles ={"未接订单","未完成订单","完成订单"};
    private String[] tabTypes ={"2","3","4"};

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The layout must be set before setupPager, which uses the pager and the tab strip.
        setContentView(R.layout.mini_part_time);
        initView4();
    }

    private void initView4() {
        tvTitle.setText("订单大厅");
       setupPager();

    }

    private void initTabStrip() {
        // Display metrics convert the dp and sp values below into pixels; at a density of 2.0, for
        // example, the 1dp underline becomes 2px and the 2dp indicator becomes 4px.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        fragmentTab.setShouldExpand(true);
        fragmentTab.setDividerColor(Color.TRANSPARENT);
        fragmentTab.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
        fragmentTab.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));
        // The sp conversion uses the scaled density, and the int cast truncates; 14sp at a scaled
        // density of 2.0 gives 28.
        fragmentTab.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, dm));
        fragmentTab.setIndicatorColor(Color.parseColor("#40bb6a"));
        fragmentTab.setSelectedTextColor(Color.parseColor("#40bb6a"));
        fragmentTab.setTabBackground(0);
        // This later call replaces the transparent divider color set above, so the dividers end up
        // white.
        fragmentTab.setDividerColor(Color.parseColor("#ffffff"));
        fragmentTab.setTabPaddingLeftRight(80);
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            // The right container is bound and clickable, but a click on it does nothing.
            case R.id.right_LL:
                break;
        }
    }
    private void setupPager(){
        // The list is sized to the tab count, with one fragment per title.
        List<Fragment> fragments = new ArrayList<Fragment>(tabTitles.length);
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(WzdjHomeRightChildFragment.newInstance(tabTypes[i]));
        }
        // 设置适配器
        pagerAdapter =
                new FragmentTabAdapter(getFragmentManager(), fragments, tabTitles);
        // The pager receives its adapter before the strip is attached to it below.
        fragmentPager.setAdapter(pagerAdapter);

        // 绑定视图
        fragmentTab.setViewPager(fragmentPager);
        // Styling is applied after the strip is attached to the pager.
        initTabStrip();
    }
}
