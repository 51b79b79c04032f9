/*
 * Lets a GridView show full-width header rows above the items of a wrapped adapter. HeaderAdapter
 * puts headers.size() times the column count cells in front of the wrapped items. The first cell
 * of each header row returns that header's HeaderHolder, measured to the grid's inner width, and
 * the remaining cells return invisible HeaderFiller views as tall as the header. Later positions
 * are shifted down by that cell count before they reach the wrapped adapter. Because the cell
 * count depends on getNumColumns(), the adapter caches the column count, and onMeasure refreshes
 * it when it changes.
 */
package com.selnetix.community.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A GridView with header views above the items. Each header takes a full row, so in the
 * positions the adapter and listeners see, a header counts as getNumColumns() cells.
 */
public class HeaderGridView extends GridView {

    /**
     * One registered header: its view, the object getItem returns for its row, whether its row can
     * be clicked, and the frame that wraps it.
     */
    private static class Header {
        View view;
        Object data;
        boolean selectable;
        HeaderHolder holder;
    }

    private final List<Header> headers = new ArrayList<Header>();
    private HeaderAdapter headerAdapter;

    public HeaderGridView(Context context) {
        super(context);
    }

    public HeaderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Headers are appended, so the first added shows at the top. Adding one after setAdapter
     * refreshes the grid so the header cells grow by one row.
     */
    public void addHeaderView(View view, Object data, boolean isSelectable) {
        Header header = new Header();
        header.view = view;
        header.data = data;
        header.selectable = isSelectable;
        header.holder = new HeaderHolder(getContext());
        header.holder.addView(view);
        headers.add(header);
        if (headerAdapter != null) {
            headerAdapter.notifyDataSetChanged();
        }
    }

    public int getHeaderViewCount() {
        return headers.size();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // With a null adapter no wrapper exists, so addHeaderView and onMeasure skip their
        // refresh.
        headerAdapter = adapter == null ? null : new HeaderAdapter(adapter);
        super.setAdapter(headerAdapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The column count is known only after measuring; header rows depend on it
        if (headerAdapter != null && headerAdapter.columns != columns()) {
            headerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clamped to at least 1, so position / columns and position % columns never divide by zero,
     * even when getNumColumns() returns 0 or a negative value.
     */
    private int columns() {
        return Math.max(1, getNumColumns());
    }

    /**
     * Holds a header view and measures it as wide as the whole grid.
     */
    private class HeaderHolder extends FrameLayout {

        HeaderHolder(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The header's width excludes the grid's horizontal padding: a 1080px grid with 16px
            // padding on each side gives a 1048px header, whatever the column width.
            int width = HeaderGridView.this.getMeasuredWidth() - HeaderGridView.this.getPaddingLeft()
                    - HeaderGridView.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    /**
     * Fills the rest of a header row; as tall as the header, never shown.
     */
    private static class HeaderFiller extends View {
        View header;

        HeaderFiller(Context context) {
            super(context);
            setVisibility(INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Takes the offered width and the header holder's measured height, so the row is as
            // tall as the header; with no holder set it is 0 tall.
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), header == null ? 0 : header.getMeasuredHeight());
        }
    }

    private class HeaderAdapter extends BaseAdapter {

        private final ListAdapter adapter;
        /**
         * Column count cached at the last notifyDataSetChanged. All position arithmetic uses this
         * cached value rather than the live one, so counts stay consistent between refreshes.
         */
        int columns = 1;
        /**
         * Counts the grid's observers, so this adapter's own observer sits on the wrapped adapter
         * only while at least one observer listens: it is added for the first and removed after
         * the last.
         */
        private int observers;
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        };

        HeaderAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver o) {
            super.registerDataSetObserver(o);
            if (observers++ == 0) {
                adapter.registerDataSetObserver(observer);
            }
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver o) {
            super.unregisterDataSetObserver(o);
            if (--observers == 0) {
                adapter.unregisterDataSetObserver(observer);
            }
        }

        @Override
        public void notifyDataSetChanged() {
            // The column count is refreshed before observers re-query, so the next getCount
            // already uses the current columns.
            columns = columns();
            super.notifyDataSetChanged();
        }

        private int headerCells() {
            return headers.size() * columns;
        }

        @Override
        public int getCount() {
            // For example, 2 headers in a 3-column grid plus 10 items give 6 + 10 = 16 positions.
            return headerCells() + adapter.getCount();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            if (position < headerCells()) {
                // Only a header row's first cell can be enabled, and only if its header is
                // selectable; filler cells never are. With 3 columns, position 3 is header 1 and
                // position 4 is a filler.
                return position % columns == 0 && headers.get(position / columns).selectable;
            }
            return adapter.isEnabled(position - headerCells());
        }

        @Override
        public Object getItem(int position) {
            if (position < headerCells()) {
                // Filler cells have no data and return null.
                return position % columns == 0 ? headers.get(position / columns).data : null;
            }
            return adapter.getItem(position - headerCells());
        }

        @Override
        public long getItemId(int position) {
            if (position < headerCells()) {
                // Header cells have no id from the wrapped adapter, so each reports -1.
                return -1;
            }
            return adapter.getItemId(position - headerCells());
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headerCells()) {
                // Header holders and fillers are never recycled
                return IGNORE_ITEM_VIEW_TYPE;
            }
            return adapter.getItemViewType(position - headerCells());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position < headerCells()) {
                Header header = headers.get(position / columns);
                if (position % columns == 0) {
                    return header.holder;
                }
                HeaderFiller filler = new HeaderFiller(parent.getContext());
                filler.header = header.holder;
                return filler;
            }
            // Positions past the header cells map back by subtracting them: with 6 header cells,
            // grid position 6 is item 0.
            return adapter.getView(position - headerCells(), convertView, parent);
        }
    }
}
