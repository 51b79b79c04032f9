/*
 * Shows the member card names as pages of a looping, scaling carousel and loads the matching
 * rights page into the WebView below whenever a card is selected. The adapter builds a plain
 * coloured label for each card, a page-change listener maps the selected position to one of two
 * URLs, and touches on the surrounding container are handed to the pager so the whole strip can be
 * swiped. The first card's page is loaded directly at the end of setup, as no selection has
 * happened yet.
 */
package com.selnetix.community.ui.activity.neighborhood;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.ScalePageTransformer;
import com.selnetix.community.ui.utils.viewpager.LoopViewPager;

/**
 * 会员权益：a carousel of the member cards; the rights page of the card in front shows below.
 * Reached from the "next" button of HBqyActivity and HyqyActivity.
 */
public class DncyActivity extends BaseActivity {

    // Card names and their rights pages, in the same order
    private static final String[] CARDS = {"红包会员", "同名卡会员"};

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.right_LL)
    LinearLayout rightLL;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.clip_vp)
    LoopViewPager clipVp;
    @BindView(R.id.page_container)
    RelativeLayout pageContainer;
    @BindView(R.id.m_webview)
    WebView mWebview;
    @BindView(R.id.btn_next)
    TextView btnNext;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_dncy);
        tvTitle.setText("会员权益");
        btnNext.setVisibility(View.GONE);
        // With a WebViewClient set, links followed inside the rights page load in this WebView
        // instead of being handed to another app.
        mWebview.setWebViewClient(new WebViewClient());
        // A limit equal to the card count keeps every card page built on either side of the
        // current one, so swiping never has to rebuild a card.
        clipVp.setOffscreenPageLimit(CARDS.length);
        // true asks ViewPager to draw its pages in reverse order while the transformer scales
        // them.
        clipVp.setPageTransformer(true, new ScalePageTransformer());
        clipVp.setAdapter(new CardAdapter());
        clipVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showRights(position);
            }
        });
        // Touches beside the narrow pager still swipe the cards.
        pageContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning the pager's result marks the touch as consumed whenever the pager
                // handled it.
                return clipVp.dispatchTouchEvent(event);
            }
        });
        showRights(0);
    }

    /**
     * Position 0 loads the bonus member page and every other position the same-name card page, so
     * a position past 1 still lands on the second URL.
     */
    private void showRights(int position) {
        mWebview.loadUrl(position == 0 ? ApiEndpoints.bonusMemberRightUrl : ApiEndpoints.sameNameCardMemberRightUrl);
    }

    @OnClick(R.id.left_LL)
    public void onViewClicked(View view) {
        finish();
    }

    class CardAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return CARDS.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Each card is a new centred TextView with the card name; it is added to the container
         * here and removed in destroyItem, and the view itself is the key that isViewFromObject
         * compares.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView card = new TextView(DncyActivity.this);
            card.setText(CARDS[position]);
            card.setGravity(Gravity.CENTER);
            card.setTextColor(getResources().getColor(R.color.white_ffffff));
            card.setBackgroundColor(getResources().getColor(R.color.primary_color));
            container.addView(card);
            return card;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
