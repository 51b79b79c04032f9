/*
 * Wraps the list's adapter so each row is a SwipeRow, which holds the adapter's view with a strip
 * of menu buttons just past its right edge. On ACTION_DOWN the list records the start point and
 * the row under it, and closes any other open row. A move on a row with a menu that travels more
 * sideways than vertically, and further than the touch slop, starts a swipe. The list then cancels
 * its own handling and the row follows the finger. On release the row snaps fully open or shut; at
 * most one row is tracked as open, and rows are reset to closed whenever the adapter rebinds them.
 */
package com.selnetix.community.ui.view.SwipeListView;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * A ListView whose rows slide left on a horizontal swipe and reveal the buttons of a
 * SwipeMenu. A row opens when swiped past half its menu; a tap on a button calls the listener.
 */
public class SwipeMenuListView extends ListView {

    /**
     * The position passed is the row's adapter position, and index is the button's place in the
     * menu.
     */
    public interface OnMenuItemClickListener {
        // Returning false closes the menu
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    /**
     * System touch slop in pixels; sideways travel must exceed it before a swipe starts.
     */
    private int touchSlop;
    private float downX;
    private float downY;
    /**
     * The row's offset when the finger went down, so dragging a row that is already open continues
     * from open instead of jumping.
     */
    private int downOffset;
    /**
     * True from the move that starts a swipe until the up or cancel event that ends it.
     */
    private boolean swiping;
    /**
     * The row under the current gesture; null when the touch is off the rows or on a child that is
     * not a SwipeRow.
     */
    private SwipeRow touchRow;
    /**
     * The row left open by the last release, closed by the next touch on any other row.
     */
    private SwipeRow openRow;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Every row goes through SwipeAdapter, so the children it builds are SwipeRows.
        super.setAdapter(adapter == null ? null : new SwipeAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down event is recorded here too, because a child that consumes the down keeps it
        // from ever reaching onTouchEvent.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startTouch(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startSwipe(ev)) {
            // Intercepting once the swipe starts sends the rest of the gesture to onTouchEvent,
            // and the child gets a cancel.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            startTouch(ev);
        } else if (action == MotionEvent.ACTION_MOVE && !swiping && startSwipe(ev)) {
            // The list stops its own scroll or click for this gesture
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        }
        // Until a swipe starts, the list scrolls and clicks as usual.
        if (!swiping) {
            return super.onTouchEvent(ev);
        }
        if (action == MotionEvent.ACTION_MOVE) {
            // Moving the finger left raises the offset: with downOffset 0 and a down at x=500, a
            // move to x=380 gives 120, which is then clamped to 0..menuWidth.
            int offset = downOffset + (int) (downX - ev.getX());
            touchRow.setOffset(Math.max(0, Math.min(offset, touchRow.menuWidth())));
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            swiping = false;
            // Snaps by half the menu: with a 300px menu an offset of 151 opens it fully, while 150
            // closes it.
            if (touchRow.offset > touchRow.menuWidth() / 2) {
                touchRow.setOffset(touchRow.menuWidth());
                openRow = touchRow;
            } else {
                touchRow.setOffset(0);
            }
        }
        // Every event of a swipe is consumed, so the list neither scrolls nor clicks during it.
        return true;
    }

    private void startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        swiping = false;
        touchRow = rowAt((int) downX, (int) downY);
        // A touch anywhere except the open row closes that row first, keeping at most one open;
        // touching the open row leaves it open so it can be dragged shut.
        if (openRow != null && openRow != touchRow) {
            openRow.setOffset(0);
            openRow = null;
        }
        downOffset = touchRow == null ? 0 : touchRow.offset;
    }

    private boolean startSwipe(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        // For example, with a slop of 16, dx 20 and dy 8 start a swipe, while dx 20 and dy 25 do
        // not. Once swiping is true, later calls keep returning true.
        if (touchRow != null && touchRow.menuWidth() > 0 && dx > touchSlop && dx > dy) {
            swiping = true;
            // Keeps ancestors such as a ScrollView from taking the rest of this gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return swiping;
    }

    private SwipeRow rowAt(int x, int y) {
        int position = pointToPosition(x, y);
        if (position == INVALID_POSITION) {
            return null;
        }
        // pointToPosition gives an adapter position, while getChildAt counts only visible
        // children, so the first visible position is subtracted.
        View child = getChildAt(position - getFirstVisiblePosition());
        // Children that SwipeAdapter did not build cannot be swiped.
        return child instanceof SwipeRow ? (SwipeRow) child : null;
    }

    /**
     * A row: the adapter's view with the menu buttons to its right, shifted left by offset.
     */
    private class SwipeRow extends ViewGroup {

        View content;
        LinearLayout menuView;
        SwipeMenu menu;
        /**
         * The adapter position of the last bind, passed to the click listener.
         */
        int position;
        /**
         * Pixels the row is shifted left: 0 is closed, menuWidth() is fully open.
         */
        int offset;

        SwipeRow(Context context, View content, SwipeMenu menu) {
            super(context);
            this.content = content;
            this.menu = menu;
            addView(content);
            menuView = new LinearLayout(context);
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                // Each button gets its item's pixel width and the row's full height, in menu
                // order.
                menuView.addView(createButton(menu.getMenuItems().get(i), i),
                        new LinearLayout.LayoutParams(menu.getMenuItems().get(i).getWidth(), LayoutParams.MATCH_PARENT));
            }
            addView(menuView);
        }

        private View createButton(SwipeMenuItem item, final int index) {
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(item.getTitle());
            if (item.getTitleSize() > 0) {
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            }
            button.setTextColor(item.getTitleColor());
            button.setBackgroundDrawable(item.getBackground());
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu closes unless a listener returns true; with no listener every tap
                    // closes it. openRow is cleared only when it points at this row.
                    if (onMenuItemClickListener == null || !onMenuItemClickListener.onMenuItemClick(position, menu, index)) {
                        setOffset(0);
                        if (openRow == SwipeRow.this) {
                            openRow = null;
                        }
                    }
                }
            });
            return button;
        }

        /**
         * Recomputed from the items on each call; an empty menu gives 0, which blocks swiping.
         */
        int menuWidth() {
            int width = 0;
            for (SwipeMenuItem item : menu.getMenuItems()) {
                width += item.getWidth();
            }
            return width;
        }

        void setContent(View view) {
            removeView(content);
            content = view;
            // Index 0 puts the new content back beneath the menu strip in drawing order, as the
            // constructor had it.
            addView(content, 0);
        }

        void setOffset(int offset) {
            this.offset = offset;
            // The children are placed directly instead of requesting layout, so the row moves on
            // each drag event without a new measure pass.
            layoutChildren();
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            LayoutParams lp = content.getLayoutParams();
            // Content height follows the content's own layout params within the list's height
            // spec, while its width is forced to the full row width.
            int contentHeightSpec = getChildMeasureSpec(heightMeasureSpec, 0, lp == null ? LayoutParams.WRAP_CONTENT : lp.height);
            content.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY), contentHeightSpec);
            // The menu is measured to exactly the sum of its button widths and the content's
            // height, so the buttons fill the row's height.
            menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(content.getMeasuredHeight(), MeasureSpec.EXACTLY));
            // The row is only as large as its content; the menu lies outside the row's bounds
            // until the offset shifts it in.
            setMeasuredDimension(content.getMeasuredWidth(), content.getMeasuredHeight());
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            layoutChildren();
        }

        private void layoutChildren() {
            int width = content.getMeasuredWidth();
            int height = content.getMeasuredHeight();
            // Both children move left by offset: with width 1080, a 300px menu and offset 300, the
            // content spans -300..780 and the menu 780..1080.
            content.layout(-offset, 0, width - offset, height);
            menuView.layout(width - offset, 0, width - offset + menuWidth(), height);
        }
    }

    private class SwipeAdapter implements WrapperListAdapter {

        private final ListAdapter adapter;

        SwipeAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are SwipeRows built here; their inner content is offered to the
            // wrapped adapter for reuse.
            SwipeRow row = (SwipeRow) convertView;
            View content = adapter.getView(position, row == null ? null : row.content, parent);
            if (row == null) {
                // A menu is created only for a new row, so the creator runs once per row view, not
                // once per bind; a recycled row keeps its menu.
                SwipeMenu menu = new SwipeMenu(getContext());
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
                row = new SwipeRow(getContext(), content, menu);
            } else if (row.content != content) {
                // The wrapped adapter returned a different view, so it replaces the old content
                // inside the row.
                row.setContent(content);
            }
            // A row bound to new data starts closed
            row.position = position;
            row.setOffset(0);
            if (openRow == row) {
                openRow = null;
            }
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers attach directly to the wrapped adapter, so its change notifications reach
            // the list unchanged.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
