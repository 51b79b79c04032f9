/*
 * Draws the 27 index entries in equal-height cells and turns touches into a chosen index. Each
 * touch maps the finger's y to a cell; when it lands on a new cell, the entry is reported to the
 * listener, shown in the optional TextView and highlighted, and lifting or cancelling clears the
 * choice and hides the TextView.
 */
package com.selnetix.community.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * A vertical A-Z index. Touching a letter reports it to the listener and shows it in the
 * given TextView until the finger is lifted.
 */
public class SideBarGroup extends View {

    public interface TouchingLetterListener {
        void onTouchingLetterChanged(String s);
    }

    private static final String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private TouchingLetterListener listener;
    private TextView textView;
    /**
     * Index into letters of the highlighted entry; -1 means none.
     */
    private int chosen = -1;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBarGroup(Context context) {
        this(context, null);
    }

    public SideBarGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(TouchingLetterListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellHeight = getHeight() * 1f / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == chosen ? Color.parseColor("#40bb6a") : Color.parseColor("#666666"));
            // Each baseline sits at the bottom of its cell minus the descent: height 540 gives
            // 20px cells, so "A" ends at 20 - descent.
            canvas.drawText(letters[i], getWidth() / 2f, cellHeight * (i + 1) - paint.descent(), paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Cell under the finger: y 105 on height 540 is 105 / 540 * 27 = 5.25, truncated to 5,
        // which is "F". A y above or below the view falls outside 0..26 and is ignored.
        int index = (int) (event.getY() / getHeight() * letters.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            if (textView != null) {
                textView.setVisibility(INVISIBLE);
            }
        } else if (index != chosen && index >= 0 && index < letters.length) {
            chosen = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(letters[index]);
            }
            if (textView != null) {
                textView.setText(letters[index]);
                textView.setVisibility(VISIBLE);
            }
        }
        invalidate();
        // Consuming every event keeps the whole gesture, up to the lift, coming to this view.
        return true;
    }
}
