/*
 * Shows one TextView tab per page of a ViewPager in a horizontally scrolling row, and draws an
 * underline, a moving indicator and dividers beneath them. setViewPager must come first: it hooks
 * a page-change listener and builds the tabs through notifyDataSetChanged. While the pager
 * scrolls, the listener stores the page and fraction in currentPosition and currentPositionOffset,
 * scrolls the strip to keep that tab centred and redraws, and onDraw interpolates the indicator
 * from those two fields. Page selection and the style setters reapply padding, size, background
 * and colours through updateTabStyles.
 */
package com.selnetix.community.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs titled from a ViewPager's page titles. A tap selects the page, and an indicator
 * under the selected tab follows the pager as it scrolls.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private LinearLayout tabsContainer;
    private ViewPager pager;
    /**
     * Page on the left of the visible pair while scrolling; currentPositionOffset is the fraction,
     * 0 to 1, of the way to the next page. onDraw reads both.
     */
    private int currentPosition;
    private float currentPositionOffset;

    private Paint rectPaint;
    private Paint dividerPaint;
    private boolean shouldExpand;
    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int dividerColor = 0x1A000000;
    private int indicatorHeight;
    private int underlineHeight;
    // When above 0, the indicator is this wide and centred under the tab
    private int underlineWidth;
    private int tabPadding;
    private int textSize;
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF666666;
    private int tabBackground;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport lets the container stretch to the strip's width when the tabs are
        // narrower, which the weighted tabs of shouldExpand need in order to share the space.
        setFillViewport(true);
        // A ViewGroup skips onDraw by default; without this the underline, indicator and dividers
        // would not be drawn.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(2);
        underlineHeight = dp(1);
        tabPadding = dp(12);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setStrokeWidth(dp(1));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        // The pager is stored before the check because notifyDataSetChanged reads it; the check
        // throws when there is no adapter to take titles from.
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentPositionOffset = positionOffset;
                scrollToChild(position, positionOffset);
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyles();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tabs from the pager's adapter.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // One tab per adapter page; a null title becomes an empty tab, and each tab's click
        // selects its captured page index.
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            // With shouldExpand, zero width and weight 1 split the row evenly; otherwise each tab
            // wraps its text plus tabPadding. The choice is fixed when a tab is made, which is why
            // setShouldExpand rebuilds.
            LinearLayout.LayoutParams lp = shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tab, lp);
        }
        // Syncs the indicator to the pager's page after a rebuild, before any scroll callback
        // arrives.
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setBackgroundResource(tabBackground);
            // Expanded tabs take no side padding, since their width comes from the weight.
            tab.setPadding(shouldExpand ? 0 : tabPadding, 0, shouldExpand ? 0 : tabPadding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // Only the pager's current page gets selectedTextColor; before a pager is set every
            // tab gets textColor.
            tab.setTextColor(pager != null && i == pager.getCurrentItem() ? selectedTextColor : textColor);
        }
    }

    private void scrollToChild(int position, float offset) {
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Scrolls so the point offset of the way across the tab sits mid-strip: tab left 300,
            // width 100, strip width 400, offset 0.5 gives 300 + 50 - 200 + 50 = 200.
            scrollTo(tab.getLeft() + (int) (offset * tab.getWidth()) - getWidth() / 2 + tab.getWidth() / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        // With no tabs, or in the layout editor preview, nothing is drawn.
        if (isInEditMode() || count == 0) {
            return;
        }
        int height = getHeight();
        // Line along the bottom
        rectPaint.setColor(underlineColor);
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, rectPaint);
        // Indicator under the selected tab, moving towards the next one while scrolling
        View tab = tabsContainer.getChildAt(Math.min(currentPosition, count - 1));
        float left = tab.getLeft();
        float right = tab.getRight();
        if (currentPositionOffset > 0f && currentPosition < count - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            // Linear blend between this tab and the next: with tab 0..100, next 100..250 and
            // offset 0.4, left = 40 and right = 0.4 * 250 + 0.6 * 100 = 160.
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        // A fixed-width indicator is centred on the blended span, and only when the span is wider:
        // width 40 on 40..160 gives centre 100 and 80..120.
        if (underlineWidth > 0 && right - left > underlineWidth) {
            float center = (left + right) / 2;
            left = center - underlineWidth / 2f;
            right = center + underlineWidth / 2f;
        }
        rectPaint.setColor(indicatorColor);
        canvas.drawRect(left, height - indicatorHeight, right, height, rectPaint);
        // Dividers between tabs
        dividerPaint.setColor(dividerColor);
        // Dividers at the right edge of every tab but the last, from a quarter to three quarters
        // of the height.
        for (int i = 0; i < count - 1; i++) {
            View child = tabsContainer.getChildAt(i);
            canvas.drawLine(child.getRight(), height / 4f, child.getRight(), height * 3 / 4f, dividerPaint);
        }
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        // Layout params are chosen when tabs are built, so a change needs a rebuild, which is
        // possible only once a pager is set.
        if (pager != null) {
            notifyDataSetChanged();
        }
    }

    /**
     * Colour and height setters only need a redraw; the text, background and padding setters below
     * restyle the existing tabs instead.
     */
    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setIndicatorHeight(int indicatorHeightPx) {
        this.indicatorHeight = indicatorHeightPx;
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        this.underlineHeight = underlineHeightPx;
        invalidate();
    }

    public void setUnderlineWidth(int underlineWidthPx) {
        this.underlineWidth = underlineWidthPx;
        invalidate();
    }

    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        updateTabStyles();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        updateTabStyles();
    }

    public void setTabBackground(int resId) {
        this.tabBackground = resId;
        updateTabStyles();
    }

    public void setTabPaddingLeftRight(int paddingPx) {
        this.tabPadding = paddingPx;
        updateTabStyles();
    }
}
