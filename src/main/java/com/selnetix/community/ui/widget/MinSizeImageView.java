package com.selnetix.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView for a single picture that is never measured smaller than 80dp on either side,
 * so tiny pictures stay tappable.
 */
public class MinSizeImageView extends ImageView {

    public MinSizeImageView(Context context) {
        this(context, null);
    }

    public MinSizeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int minSize = (int) (80 * getResources().getDisplayMetrics().density);
        int width = Math.max(getMeasuredWidth(), resolveSize(minSize, widthMeasureSpec));
        int height = Math.max(getMeasuredHeight(), resolveSize(minSize, heightMeasureSpec));
        setMeasuredDimension(width, height);
    }
}
