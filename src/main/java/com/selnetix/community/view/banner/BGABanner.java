/*
 * Hosts a ViewPager with a row of dot views over its bottom edge. Both setData forms end in show,
 * which stores the pages and models, lets the ItemAdapter fill each page when models are given,
 * sets click listeners, installs a new PagerAdapter over the pages, rebuilds the dots and restarts
 * auto-play. Page selection recolours the dots. Auto-play is a Runnable that advances one page and
 * reposts itself on the main-thread Handler, scheduled only while autoPlayAble is on, there are
 * two or more pages and the view is attached.
 */
package com.selnetix.community.view.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: pages in a ViewPager with a row of dots, turning every few seconds when auto-play
 * is on. setData(models, tips) makes an ImageView per model that the ItemAdapter fills;
 * setData(views) shows the given views. A tap on a page calls the ItemClickDelegate.
 */
public class BGABanner extends RelativeLayout {

    public interface ItemAdapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    public interface ItemClickDelegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    /**
     * Milliseconds between automatic page turns, and before the first one.
     */
    private static final int AUTO_PLAY_INTERVAL = 3000;

    private ViewPager viewPager;
    private LinearLayout pointContainer;
    /**
     * Current pages; the PagerAdapter and the auto-play task read this field, so show replaces it
     * before installing the adapter.
     */
    private List<View> views = new ArrayList<View>();
    private List<?> models;
    private ItemAdapter adapter;
    private ItemClickDelegate delegate;
    private boolean autoPlayAble;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (views.size() > 1) {
                // Wraps from the last page to the first: with 3 pages, page 2 goes to (2 + 1) % 3
                // = 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % views.size());
            }
            // Reposts itself, so one post keeps the banner turning until removeCallbacks.
            handler.postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pointContainer = new LinearLayout(context);
        pointContainer.setGravity(Gravity.CENTER);
        LayoutParams pointParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The dots float over the bottom of the pager, 8dp up.
        pointParams.addRule(ALIGN_PARENT_BOTTOM);
        pointParams.bottomMargin = dp(8);
        addView(pointContainer, pointParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePoints(position);
            }
        });
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(ItemAdapter adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(ItemClickDelegate delegate) {
        this.delegate = delegate;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        // Applies at once: turning it off stops play, turning it on starts play when the other
        // conditions hold.
        startAutoPlay();
    }

    /**
     * One ImageView page per model; tips[i] is the text of page i.
     */
    public <M> void setData(List<M> models, List<String> tips) {
        List<View> pages = new ArrayList<View>();
        for (int i = 0; i < models.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // tips may be null or shorter than models; pages without a tip get no content
            // description.
            if (tips != null && i < tips.size()) {
                imageView.setContentDescription(tips.get(i));
            }
            pages.add(imageView);
        }
        show(pages, models);
    }

    /**
     * The given views are the pages; the adapter is not asked to fill them.
     */
    public void setData(List<View> views) {
        // The list is copied, so later changes to the caller's list don't change the pages; models
        // are null, so the adapter isn't called and clicks report a null model.
        show(new ArrayList<View>(views), null);
    }

    @SuppressWarnings("unchecked")
    private void show(List<View> pages, List<?> models) {
        this.views = pages;
        this.models = models;
        for (int i = 0; i < pages.size(); i++) {
            final int position = i;
            final View page = pages.get(i);
            // The adapter must be set before setData to fill the pages; set later, the pages stay
            // unfilled until setData runs again.
            if (models != null && adapter != null) {
                adapter.fillBannerItem(this, page, models.get(i), i);
            }
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        // Passes the page's index and the model at that index, or null when the
                        // pages came from setData(views).
                        delegate.onBannerItemClick(BGABanner.this, page,
                                BGABanner.this.models == null ? null : BGABanner.this.models.get(position), position);
                    }
                }
            });
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = views.get(position);
                // A View can have only one parent; a page still held by another container must
                // leave it, or addView would throw.
                if (page.getParent() != null) {
                    ((ViewGroup) page.getParent()).removeView(page);
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pointContainer.removeAllViews();
        // Dots only for two or more pages; with zero or one the row stays empty and updatePoints
        // does nothing.
        for (int i = 0; i < pages.size() && pages.size() > 1; i++) {
            View point = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            pointContainer.addView(point, lp);
        }
        // Marks the first dot, since the dots were just rebuilt and no page-change callback has
        // run for them.
        updatePoints(0);
        startAutoPlay();
    }

    private void updatePoints(int selected) {
        for (int i = 0; i < pointContainer.getChildCount(); i++) {
            // Each call builds fresh oval drawables: opaque white for the selected dot,
            // half-transparent white for the rest.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? Color.WHITE : Color.parseColor("#80ffffff"));
            pointContainer.getChildAt(i).setBackgroundDrawable(dot);
        }
    }

    private void startAutoPlay() {
        // Removing first keeps at most one pending post, so repeated calls don't make the pages
        // turn faster.
        handler.removeCallbacks(autoPlayTask);
        if (autoPlayAble && views.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting task while detached; onAttachedToWindow restarts it.
        handler.removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }
}
