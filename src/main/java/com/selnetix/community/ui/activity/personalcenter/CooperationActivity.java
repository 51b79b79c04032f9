/*
 * Shows a titled screen whose two tabbed pages are CooperationChildFragment instances created with
 * index 0 and index 1. The tab titles come from the cooperation string array. initData sets the
 * layout and title, builds the pager adapter from the two fragments, links the tab strip to the
 * pager, and then styles the strip. The back container finishes the screen, and the right
 * container's click is accepted but changes nothing.
 */
package com.selnetix.community.ui.activity.personalcenter;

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
import com.selnetix.community.ui.fragment.CooperationChildFragment;
import com.selnetix.community.ui.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class CooperationActivity extends BaseActivity {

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
  @BindView(R.id.container)
  LinearLayout container;
  @BindView(R.id.cooperation_fragment_tab)
  PagerSlidingTabStrip cooperationFragmentTab;
  @BindView(R.id.cooperation_fragment_pager)
  ViewPager cooperationFragmentPager;
  @Override
  protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    setContentView(R.layout.activity_topic_add);
    tvTitle.setText("合作");
    // Both widgets are looked up again from the layout that was just set, which overwrites any
    // earlier bound values of these two fields.
    cooperationFragmentTab = (PagerSlidingTabStrip) findViewById(R.id.cooperation_fragment_tab);
    cooperationFragmentPager = (ViewPager) findViewById(R.id.cooperation_fragment_pager);
    List<Fragment> fragments = new ArrayList<>(2);
    // The list order sets the page order. Page 0 pairs with the first title in
    // R.array.cooperation, and page 1 pairs with the second.
    fragments.add(CooperationChildFragment.newInstance(0));
    fragments.add(CooperationChildFragment.newInstance(1));
    cooperationFragmentPager.setAdapter(new FragmentTabAdapter(getFragmentManager(), fragments, getResources().getStringArray(R.array.cooperation)));
    // The strip is linked only after the pager has its adapter, so it is built from the pages that
    // now exist.
    cooperationFragmentTab.setViewPager(cooperationFragmentPager);
    initTabStyle();
  }

  private void initTabStyle() {
    DisplayMetrics dm = getResources().getDisplayMetrics();
    cooperationFragmentTab.setShouldExpand(true);
    cooperationFragmentTab.setDividerColor(Color.TRANSPARENT);
    // The dp and sp values are converted to pixels for the current screen, and the cast truncates.
    // For example, at density 2.0 a 1dp underline becomes 2px and the 2dp indicator becomes 4px.
    // At scaledDensity 2.0, 14sp becomes 28px.
    cooperationFragmentTab.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
    cooperationFragmentTab.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));
    cooperationFragmentTab.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, dm));
    cooperationFragmentTab.setIndicatorColor(Color.parseColor("#40bb6a"));
    cooperationFragmentTab.setSelectedTextColor(Color.parseColor("#40bb6a"));
    cooperationFragmentTab.setTabBackground(0);
    // The divider color is set a second time here, and this later gray value is the one that stays
    // in effect.
    cooperationFragmentTab.setDividerColor(Color.parseColor("#D5D5D5"));
  }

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
