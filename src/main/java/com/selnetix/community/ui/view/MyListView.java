package com.selnetix.community.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.ListView;

/**
 * A ListView that is as tall as all its items, for use inside a scrolling parent. When the
 * parent is scrolled so far that the list's bottom edge shows, the load-more listener is called
 * once; onLoadComplete() allows the next call.
 */
public class MyListView extends ListView {

    public interface LoadMoreListener {
        // count is the number of items shown so far
        void onLoadMore(int count);
    }

    private LoadMoreListener loadMoreListener;
    private boolean loading;
    private final Rect visibleRect = new Rect();

    private final ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (loadMoreListener == null || loading || getAdapter() == null || getAdapter().getCount() == 0 || !isShown()) {
                return;
            }
            if (getLocalVisibleRect(visibleRect) && visibleRect.bottom >= getHeight()) {
                loading = true;
                loadMoreListener.onLoadMore(getAdapter().getCount());
            }
        }
    };

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        super.onDetachedFromWindow();
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * Called when a requested page has arrived (or failed).
     */
    public void onLoadComplete() {
        loading = false;
    }
}
