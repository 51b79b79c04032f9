/*
 * Gives every RecyclerView item a gap of topOffset pixels above it and no other offset.
 */
package com.selnetix.community.ui.activity.water.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecycleView item之间的间隔
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration{
    private int topOffset;

    public SpaceItemDecoration(int topOffset) {
        this.topOffset = topOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only top is set, so the first item also gets the gap, and items get no side or bottom
        // space.
        outRect.top = topOffset;
    }
}
