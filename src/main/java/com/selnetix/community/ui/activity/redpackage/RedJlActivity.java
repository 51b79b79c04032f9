/*
 * Runs the red-packet record screen. initData sets the layout, shows the received total passed in
 * by intent, and fills a ViewPager with two RedJlChildFragment pages whose titles the tab strip
 * displays. initTabStyle holds the tab look and is shared with RedShqActivity. Clicks from the
 * binding class reach onViewClicked, where only the left button has an effect.
 */
package com.selnetix.community.ui.activity.redpackage;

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
import com.selnetix.community.ui.fragment.RedJlChildFragment;
import com.selnetix.community.ui.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包记录: the total received (extra "bonusintotal") over two tabs, received ("0") and given
 * ("1") packets.
 */
public class RedJlActivity extends BaseActivity {

    /**
     * Filled by RedJlActivity_ViewBinding and set back to null by its unbind.
     */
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
    @BindView(R.id.fragment_tab)
    PagerSlidingTabStrip fragmentTab;
    @BindView(R.id.fragment_pager)
    ViewPager fragmentPager;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Every line after this one reads bound views, so the layout must carry each id the
        // binding class looks up.
        setContentView(R.layout.red_jl);
        tvTitle.setText("红包记录");
        String total = getIntent().getStringExtra("bonusintotal");
        // Only a missing extra becomes 0.00. Any other string, even an empty one, is shown as is,
        // so "12.50" yields 累计收到: 12.50元.
        tvMoney.setText("累计收到: " + (total == null ? "0.00" : total) + "元");
        List<Fragment> fragments = new ArrayList<>(2);
        // Order matters: page 0 gets argument "0" and the first title, and page 1 gets "1" and the
        // second title.
        fragments.add(RedJlChildFragment.newInstance("0"));
        fragments.add(RedJlChildFragment.newInstance("1"));
        fragmentPager.setAdapter(new FragmentTabAdapter(getFragmentManager(), fragments, new String[]{"收到的红包", "发出的红包"}));
        fragmentTab.setViewPager(fragmentPager);
        initTabStyle(fragmentTab);
    }

    /**
     * Converts dp and sp to pixels for the tab's screen and truncates with the int cast. At
     * density 3.0 the 1 dp underline is 3 px, the 2 dp indicator 6 px, and 14 sp is 42 px at font
     * scale 1. At density 1.5 the underline's 1.5 px is cut to 1.
     */
    static void initTabStyle(PagerSlidingTabStrip tab) {
        DisplayMetrics dm = tab.getResources().getDisplayMetrics();
        tab.setShouldExpand(true);
        tab.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
        tab.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));
        tab.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, dm));
        tab.setIndicatorColor(Color.parseColor("#e84e40"));
        tab.setSelectedTextColor(Color.parseColor("#e84e40"));
        tab.setTabBackground(0);
        tab.setDividerColor(Color.TRANSPARENT);
    }

    /**
     * Bound only to the two title-bar buttons. The right case is empty, so tapping it has no
     * effect here.
     */
    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                break;
        }
    }
}
