/*
 * Shows a user's activities on two swipeable tabs, each an ActivityListFragment: one lists
 * activities the user joined, the other those they published. Setup runs from initData, which
 * takes the target user ID from the launching intent or falls back to the signed-in user.
 * initViewPager then picks the titles and the publish button depending on whether that is the
 * current user, builds both fragments, attaches them to the pager and tab strip, and styles the
 * strip. When the publish screen returns OK, only the published list is refreshed.
 */
package com.selnetix.community.ui.activity.neighborhood;

import android.app.Fragment;
import android.content.Intent;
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
import com.selnetix.community.ui.activity.service.activity.AddActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.fragment.ActivityListFragment;
import com.selnetix.community.ui.utils.StringUtils;
import com.selnetix.community.ui.widget.PagerSlidingTabStrip;
import com.selnetix.community.ui.widget.XHLoadingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的活动
 */

public class MyActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;//返回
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

    /**
     * Type codes passed to ActivityListFragment.newInstance: index 0 for the joined tab and index
     * 1 for the published tab. Their meaning is defined by that fragment.
     */
    private int[] fragmentTypes = {0, 5};
    @BindView(R.id.fragment_tab)
    PagerSlidingTabStrip fragmentTab;
    @BindView(R.id.fragment_pager)
    ViewPager fragmentPager;
    /**
     * User IDs for the two tabs, in the same order as fragmentTypes; both entries are set to
     * targetUserId.
     */
    private int[] targetIds;

    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;
    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;
    @BindView(R.id.container)
    LinearLayout container;

    private int targetUserId; //用户id
    private String userName; //用户名称
    /**
     * Kept as fields so onActivityResult can reach the published list.
     */
    private ActivityListFragment joinedFragment;
    private ActivityListFragment publishedFragment;

    private String headerTitle, headerSubtitle;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.mini_part_time);

        initData();
    }

    private void initData() {
        ivLeft.setImageDrawable(getResources().getDrawable(R.drawable.fanhui_button));

        // A missing "ID" extra yields 0, which is then replaced by the signed-in user's ID below.
        targetUserId = getIntent().getIntExtra("ID", 0);
        userName = getIntent().getStringExtra("USERNAME");

        // Requires a signed-in user, since the result of session.getCurrentUser() is dereferenced.
        if (targetUserId == 0)
            targetUserId = session.getCurrentUser().getUserId();

        targetIds = new int[]{targetUserId, targetUserId};
        initViewPager();

    }

    private void initViewPager() {
        String[] pagerTitles = {"我参与的活动", "我发布的活动"};

        ivRight.setVisibility(View.GONE);
        // On another user's page the title uses that user's name and no publish button appears;
        // ivRight stays hidden from the GONE set above.
        if (targetUserId != session.getCurrentUser().getUserId() && targetUserId != 0) {//TA的活动
            tvTitle.setText(StringUtils.formatUserName(userName) + "的活动");

            pagerTitles = new String[]{"Ta参与的活动", "Ta发布的活动"};

        } else {//我的活动
            tvTitle.setText("我的活动");
            ivRight.setImageDrawable(getResources().getDrawable(R.drawable.fabu_icon));
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MyActivity.this, AddActivity.class);
                    // Request code 180 must match the check in onActivityResult, which refreshes
                    // the published tab.
                    startActivityForResult(intent, 180);
                }
            });
        }

        List<Fragment> fragments = new ArrayList<>(pagerTitles.length);
        // Fragment order follows pagerTitles order, so the first tab is the joined list and the
        // second is the published list.
        joinedFragment = ActivityListFragment.newInstance(fragmentTypes[0], targetIds[0]);
        publishedFragment = ActivityListFragment.newInstance(fragmentTypes[1], targetIds[1]);
        fragments.add(joinedFragment);
        fragments.add(publishedFragment);

        FragmentTabAdapter pagerAdapter = new FragmentTabAdapter(getFragmentManager(), fragments, pagerTitles);
        fragmentPager.setAdapter(pagerAdapter);
        // The tab strip reads its tabs from the pager, so the adapter must be set before
        // setViewPager.
        fragmentTab.setViewPager(fragmentPager);

        initTabStrip();

    }

    private void initTabStrip() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        fragmentTab.setShouldExpand(true);
        fragmentTab.setDividerColor(Color.TRANSPARENT);
        // applyDimension converts density-independent units to pixels for this screen; for
        // example, 2dp at density 3.0 gives 6 pixels, and the int cast truncates any fraction.
        fragmentTab.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm));
        fragmentTab.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, dm));
        fragmentTab.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, dm));
        fragmentTab.setIndicatorColor(Color.parseColor("#40bb6a"));
        fragmentTab.setSelectedTextColor(Color.parseColor("#40bb6a"));
        fragmentTab.setTabBackground(0);
        // Replaces the transparent divider color set at the start of this method, so white is the
        // value that stays.
        fragmentTab.setDividerColor(Color.parseColor("#ffffff"));
        fragmentTab.setTabPaddingLeftRight(80);

    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            // No action here; the publish button's click is handled by the listener set directly
            // on ivRight.
            case R.id.right_LL:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only on an OK result from the publish screen, and only once the fragment
        // exists.
        if (requestCode == 180 && resultCode == RESULT_OK && publishedFragment != null) {
            publishedFragment.refresh();
        }
    }
}
