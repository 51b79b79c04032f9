/*
 * Shows a two-page tabbed list of bank cards under a title bar, with a left button that closes the
 * screen and a right button that opens the add-card screen. initData inflates the layout and reads
 * the "typeSelect" extra from the starting intent. It passes that extra to both child fragments,
 * which differ only in the first code they get ("02" for the first page, "01" for the second).
 * When the add-card screen comes back with request and result code both 5, an event is posted on
 * the default EventBus for any subscriber to handle.
 */
package com.selnetix.community.ui.activity.neighborhood.CreditLife;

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
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.fragment.FreeShareCardChildFragment;
import com.selnetix.community.ui.utils.ActivityNavigator;
import com.selnetix.community.ui.utils.PayloadHolder;
import com.selnetix.community.ui.widget.PagerSlidingTabStrip;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡列表
 */

public class FreeShareDebitCardListActivity extends BaseActivity {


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
    @BindView(R.id.red_fragment_tab)
    PagerSlidingTabStrip redFragmentTab;
    @BindView(R.id.red_fragment_pager)
    ViewPager redFragmentPager;
    /**
     * Filled from the starting intent, and FreeSharesDebitCardActivity passes "2". getStringExtra
     * returns null when the extra is absent, and that null replaces this empty default.
     */
    private String typeSelect="";

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.free_share_card);
        // The title reads "bank card" and the right button reads "add"; that right container is
        // the one wired to the add-card screen in onViewClicked.
        tvTitle.setText("银行卡");
        tvRight.setText("添加");
        typeSelect=getIntent().getStringExtra("typeSelect");
        // Page order is fixed: page 0 gets code "02" and page 1 gets "01", each with the same
        // typeSelect. The tab titles come from the free_card_child string array.
        List<Fragment> list = new ArrayList<>(2);
        list.add( FreeShareCardChildFragment.newInstance("02",typeSelect));
        list.add( FreeShareCardChildFragment.newInstance("01",typeSelect));
        redFragmentPager.setAdapter(new FragmentTabAdapter(getFragmentManager(), list, getResources().getStringArray(R.array.free_card_child)));
        // The strip is bound to the pager only after the adapter is set, so both pages already
        // exist when the strip is attached.
        redFragmentTab.setViewPager(redFragmentPager);
        initTabStrip();
    }

    /**
     * Converts dp and sp sizes to pixels with the current display metrics: a 1 dp underline, a 50
     * dp underline width, a 2 dp indicator and 14 sp text. For example, at density 2.0 the 50 dp
     * width becomes 100 px. The (int) cast drops any fraction, so at density 1.5 the 1 dp
     * underline becomes 1 px.
     */
    private void initTabStrip() {
        final DisplayMetrics dm = getResources().getDisplayMetrics();
        redFragmentTab.setShouldExpand(true);
        redFragmentTab.setDividerColor(0x00000000);
        redFragmentTab.setUnderlineHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                1, dm));
        redFragmentTab.setUnderlineWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                50, dm));
        redFragmentTab.setIndicatorHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                2, dm));
        redFragmentTab.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                14, dm));
        // The indicator and the selected tab's text share one color.
        redFragmentTab.setIndicatorColor(Color.parseColor("#29B358"));
        redFragmentTab.setSelectedTextColor(Color.parseColor("#29B358"));
        redFragmentTab.setTabBackground(0);
        redFragmentTab.setDividerColor(Color.parseColor("#ffffff"));

    }


    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        // The binding class routes both title containers here. Any other id falls through the
        // switch and does nothing.
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            // The add-card screen is started with type 0 and request code 5.
            case R.id.right_LL:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                startActivityForResult(new Intent(this, XHQAddBankActivity.class).putExtras(bundle), 5);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return with result code 5 for request 5 posts the event. A cancelled add screen
        // returns RESULT_CANCELED (0), so nothing is posted.
        if(requestCode==5 && resultCode==5){
            // Subscribers on the default bus receive a holder carrying the key "tag" and the
            // add-card screen's class name as text.
            EventBus.getDefault().post(new PayloadHolder("tag", "XHQAddBankActivity"));
        }
    }
}
