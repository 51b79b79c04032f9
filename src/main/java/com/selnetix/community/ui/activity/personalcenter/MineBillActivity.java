/*
 * Hosts two bill fragments in fragment_container and switches between them from a two-tab bottom
 * bar. The intent's ARG_PHONE_ONLY value, 1 when absent, picks the title and is passed to
 * AllBillFragment. The bottom bar is shown only when that value is 1, which leaves the first
 * fragment as the only one reachable otherwise. Fragments are looked up by tag before being
 * created, then shown or hidden rather than replaced, while lastIndex and selectedIndex track
 * which tab is on screen.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.fragment.bill.AllBillFragment;
import com.selnetix.community.ui.fragment.bill.RebateBillFragment;
import com.selnetix.community.ui.fragment.homepage.CommunityCircleFragment;
import com.selnetix.community.ui.fragment.homepage.SqFragment;
import com.selnetix.community.ui.fragment.homepage.WdFragment;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * 我的账单
 */
public class MineBillActivity extends BaseActivity {
    private int pageType;

    private FragmentManager fragmentManager;
    /**
     * Reassigned for each switch, because a committed transaction cannot be committed again.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Index 0 holds the all-bills fragment and index 1 the rebate fragment; tabTexts and tabIcons
     * use the same indexes.
     */
    private Fragment[] fragments;

    /**
     * Starts at 0, matching the fragment that initFragments shows first.
     */
    private int lastIndex;
    private int selectedIndex;

    AllBillFragment allBillFragment;
    RebateBillFragment rebateBillFragment;
    WdFragment wdFragment;
    CommunityCircleFragment communityCircleFragment;
    SqFragment sqFragment;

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
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.iv_llq)
    ImageView ivLlq;
    @BindView(R.id.tv_llq)
    TextView tvLlq;
    @BindView(R.id.ll_llq)
    LinearLayout llLlq;
    @BindView(R.id.iv_fw)
    ImageView ivFw;
    @BindView(R.id.tv_fw)
    TextView tvFw;
    @BindView(R.id.ll_fw)
    LinearLayout llFw;
    @BindView(R.id.layout_main_bottom)
    LinearLayout layoutMainBottom;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;
    @BindView(R.id.content)
    AutoLinearLayout content;

    private TextView[] tabTexts;
    private ImageView[] tabIcons;


    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mine_bill);

        pageType = getIntent().getIntExtra("ARG_PHONE_ONLY", 1);

        // The tab bar is visible only for pageType 1, e.g. an intent with ARG_PHONE_ONLY 2 gets no
        // tabs.
        layoutMainBottom.setVisibility(pageType == 1 ? View.VISIBLE : View.GONE);

        initViews();

        updateTitle();
    }

    private void updateTitle() {
        // pageType 2 selects the first title; every other value, including the default 1, selects
        // the second.
        if (pageType == 2) {
            tvTitle.setText("历史记录");
        } else {
            tvTitle.setText("历史账单");
        }
    }

    private void initViews() {
        fragmentManager = getFragmentManager();

        tabTexts = new TextView[2];
        tabTexts[0] = tvLlq;
        tabTexts[1] = tvFw;
        // Tab 0 starts selected to match the fragment that initFragments puts on screen.
        tabTexts[0].setSelected(true);

        tabIcons = new ImageView[5];
        tabIcons[0] = ivLlq;
        tabIcons[1] = ivFw;
        tabIcons[0].setSelected(true);

        initFragments();
    }


    private void initFragments() {
        // Looking up by tag reuses a fragment the manager restored after recreation, so no second
        // copy is added to the container.
        allBillFragment = (AllBillFragment) fragmentManager.findFragmentByTag("all_bill");
        if (allBillFragment == null) {
            allBillFragment = new AllBillFragment();
            Bundle args = new Bundle();
            // Only a newly created AllBillFragment receives arguments; a restored one keeps the
            // arguments it was saved with.
            args.putInt("ARG_PHONE_ONLY", pageType);

            allBillFragment.setArguments(args);
        }

        rebateBillFragment = (RebateBillFragment) fragmentManager.findFragmentByTag("rebate_bill");
        if (rebateBillFragment == null) {
            rebateBillFragment = new RebateBillFragment();
        }

        fragments = new Fragment[]{allBillFragment, rebateBillFragment};
        fragmentTransaction = fragmentManager.beginTransaction();
        // A restored rebate fragment may still be added, so it is hidden and only the bill list is
        // left visible.
        if (rebateBillFragment.isAdded()) {
            fragmentTransaction.hide(rebateBillFragment);
        }
        // The rebate fragment is not added here; switchFragment adds it the first time its tab is
        // selected.
        if (!allBillFragment.isAdded()) {
            fragmentTransaction.add(R.id.fragment_container, allBillFragment, "all_bill");
        }
        fragmentTransaction.show(allBillFragment).commit();
    }

    @OnClick({R.id.ll_llq, R.id.ll_fw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_llq:
                selectedIndex = 0;
                activityMain.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                break;
            case R.id.ll_fw:
                selectedIndex = 1;
                activityMain.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                break;
            default:
                break;
        }


        // Runs for every tab click, but switchFragment changes nothing when the tapped tab is
        // already showing.
        switchFragment();
    }

    private void switchFragment() {
        Log.e("pp", lastIndex + "+++" + selectedIndex);
        fragmentTransaction = fragmentManager.beginTransaction();


        // Tapping the current tab, e.g. index 0 again, skips the transaction and the selection
        // updates.
        if (lastIndex != selectedIndex) {
            if (!fragments[selectedIndex].isAdded()) {
                // The tag matches the one initFragments searches for, so after recreation the
                // fragment is found instead of being added twice.
                fragmentTransaction.add(R.id.fragment_container, fragments[selectedIndex],
                        selectedIndex == 0 ? "all_bill" : "rebate_bill");
            }
            // Hide and show keep both fragments' views and state alive instead of recreating them
            // on each switch.
            fragmentTransaction.hide(fragments[lastIndex]).show(fragments[selectedIndex]).commit();

            tabTexts[lastIndex].setSelected(false);
            tabIcons[lastIndex].setSelected(false);
            tabTexts[selectedIndex].setSelected(true);
            tabIcons[selectedIndex].setSelected(true);

            // Recorded after the swap so the next switch hides the fragment that is now visible.
            lastIndex = selectedIndex;

        }
    }

    /**
     * A second click handler bound to left_LL; it closes the screen.
     */
    @OnClick(R.id.left_LL)
    public void onViewClicked() {
        finish();
    }
}
