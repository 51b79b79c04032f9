/*
 * Shows activities in seven category tabs, each an EventChildFragment in a ViewPager under a
 * sliding tab strip, beneath a title bar. The left title button closes the screen, and the right
 * one opens AddActivity for a result. Each tab's fragment gets a category id that steps by 5.
 * onActivityResult maps the type returned by AddActivity back to the tab with that id, so the
 * category of a newly added activity is brought into view.
 */
package com.selnetix.community.ui.activity.service.activity;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.selnetix.community.ui.fragment.EventChildFragment;
import com.selnetix.community.ui.widget.PagerSlidingTabStrip;
import com.selnetix.community.ui.widget.XHLoadingView;

import java.util.ArrayList;
import java.util.List;

public class EventNewActivity extends BaseActivity {

    /**
     * Used both to launch AddActivity and to recognise its result; results with any other code
     * skip the tab switch.
     */
    private static int requestCode=180;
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
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;
    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;
    @BindView(R.id.container)
    LinearLayout container;
    /**
     * Filled by initPager; the order of these titles fixes the tab positions that onActivityResult
     * selects.
     */
    private String[] titles = null;
    /**
     * Passed to every child fragment; nothing in this class changes it, so every tab is created
     * with an empty keyword.
     */
    private String keyword = "";
    private String defaultKeyword = "";

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Both setup calls below use views from this layout, so they come after setContentView.
        setContentView(R.layout.mini_part_time);
        initTitleBar();
        initPager();
    }

    /**
     * 初始化title栏
     */
    private void initTitleBar() {
        tvTitle.setText("活动");
        ivRight.setVisibility(View.VISIBLE);
        Drawable addicon = getResources().getDrawable(R.drawable.fabu_icon);
        ivRight.setImageDrawable(addicon);
        ivRight.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化PagerSlidingTabStrip导航条与ViewPager
     */
    private void initPager() {
        //设置选项文本内容
        titles = new String[] {"全部", "交友", "教育", "亲子","兴趣", "公益", "其他"};

        List<Fragment> events = new ArrayList<>(titles.length);
        events.clear();
        int id=0;
        // Runs seven times, one per title, and id advances by 5 to give 0, 5, …, 30. For example,
        // i = 3 gets id 15, the value onActivityResult maps back to tab 3.
        for (int i=0;i<7;i++){
            events.add(EventChildFragment.newInstance(i,id,keyword));
            id=id+5;
        }
        fragmentTab.setVisibility(View.VISIBLE);
        // The strip is attached after the adapter is set, so it can read the page count and titles
        // from the pager.
        fragmentPager.setAdapter(new FragmentTabAdapter(getFragmentManager(), events, titles));
        fragmentTab.setViewPager(fragmentPager);
        initTabStyle();
    }


    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        Intent intent;
        // Only the two title-bar containers route here; the outcome of the AddActivity launch
        // arrives later in onActivityResult.
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                intent=new Intent(EventNewActivity.this,AddActivity.class);
                startActivityForResult(intent,requestCode);
                break;
        }
    }

    /**
     * 加载分类页面PagerSlidingTabStrip  UI控件属性
     */
    private void initTabStyle() {
        // Display metrics turn the dp and sp sizes below into pixels for this screen; for example,
        // 2 dp becomes 4 px at density 2.0. The divider color is set twice in this method, and the
        // final call, white, is the one that remains.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        fragmentTab.setShouldExpand(false);
        //去掉tab之间的分割线
        fragmentTab.setDividerColor(0);
        //设置tab下方下划线的高度
        fragmentTab.setUnderlineHeight((int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
        //设置Indicator的高度
        fragmentTab.setIndicatorHeight((int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));
        //设置tab的字体大小
        fragmentTab.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, dm));
        //设置选中颜色
        fragmentTab.setIndicatorColor(Color.parseColor("#40bb6a"));
        //设置选中时Text颜色
        fragmentTab.setSelectedTextColor(Color.parseColor("#40bb6a"));
        //去除点击时背景变色
        fragmentTab.setTabBackground(0);
        //设置分割线颜色
        fragmentTab.setDividerColor(Color.parseColor("#ffffff"));

    }

    @Override
    protected void onActivityResult(int requestCode2, int resultCode, Intent data) {
        // The type extra defaults to 0 when absent, which selects the first tab. For example, type
        // 20 selects tab 4, the fifth title. A value that is not a multiple of 5 from 0 to 30
        // leaves the current tab unchanged.
        if (requestCode2 == requestCode && resultCode == RESULT_OK) {
            // 按返回的活动类型切换到对应的页签
            switch (data.getIntExtra("type",0)) {
                case  0:
                    fragmentPager.setCurrentItem(0);
                    break;
                case  5:
                    fragmentPager.setCurrentItem(1);
                    break;
                case  10:
                    fragmentPager.setCurrentItem(2);
                    break;
                case  15:
                    fragmentPager.setCurrentItem(3);
                    break;
                case  20:
                    fragmentPager.setCurrentItem(4);
                    break;
                case  25:
                    fragmentPager.setCurrentItem(5);
                    break;
                case  30:
                    fragmentPager.setCurrentItem(6);
                    break;
            }
        }
        // Called for every result, including those handled above.
        super.onActivityResult(requestCode2, resultCode, data);
    }
}
