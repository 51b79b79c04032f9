/*
 * Shows the first-run guide as a swipeable pager of five GuideChildFragment pages, built in
 * initData and handed to a FragmentTabAdapter.
 */
package com.selnetix.community.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.selnetix.community.R;
import com.selnetix.community.ui.adapter.FragmentTabAdapter;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.fragment.GuideChildFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * First-run guide: five pages, the start button on the last one opens the login screen.
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The layout must be set first, or findViewById below cannot find the pager.
        setContentView(R.layout.activity_guide);
        List<GuideChildFragment> pages = new ArrayList<>();
        // Builds five pages with positions 0 to 4; changing the bound changes how many guide pages
        // appear.
        for (int i = 0; i < 5; i++) {
            pages.add(GuideChildFragment.newInstance(i));
        }
        ((ViewPager) findViewById(R.id.viewPager)).setAdapter(new FragmentTabAdapter(getFragmentManager(), pages, null));
    }
}
