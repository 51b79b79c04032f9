/*
 * Draws the ImageView's picture and then, when setUrl last received a url ending in .gif in any
 * letter case, a dark translucent box in the lower right corner with white "GIF" text on it.
 */
package com.selnetix.community.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that marks a GIF picture with a small "GIF" label in its lower right corner.
 */
public class GifMarkImageView extends ImageView {

    private boolean gif;
    private Paint paint;

    public GifMarkImageView(Context context) {
        this(context, null);
    }

    public GifMarkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(12 * getResources().getDisplayMetrics().density);
    }

    /**
     * The label shows when the url names a .gif file.
     */
    public void setUrl(String url) {
        gif = url != null && url.toLowerCase().endsWith(".gif");
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!gif) {
            return;
        }
        float textWidth = paint.measureText("GIF");
        // Padding is a quarter of the text size: at density 3 the text is 36px, so pad is 9 and
        // the box is 36 + 18 = 54px tall, reaching the right and bottom edges.
        float pad = paint.getTextSize() / 4;
        float left = getWidth() - textWidth - 2 * pad;
        float top = getHeight() - paint.getTextSize() - 2 * pad;
        paint.setColor(Color.parseColor("#99000000"));
        canvas.drawRect(left, top, getWidth(), getHeight(), paint);
        paint.setColor(Color.WHITE);
        // The baseline sits pad plus descent above the bottom, so the descenders end pad pixels
        // above the edge.
        canvas.drawText("GIF", left + pad, getHeight() - pad - paint.descent(), paint);
    }
}
