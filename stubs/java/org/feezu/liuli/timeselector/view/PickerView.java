// Stand-in for the feezu TimeSelector library's PickerView: a wheel column of texts. Dragging
// moves the selection; when the finger lifts on a new item the listener gets its text.
package org.feezu.liuli.timeselector.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PickerView extends View {

    public interface onSelectListener {
        void onSelect(String text);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> dataList = new ArrayList<>();
    private int currentSelected;
    private int selectedOnDown;
    private boolean canScroll = true;
    private float lastY;
    private float moveLen;
    private onSelectListener selectListener;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnSelectListener(onSelectListener listener) {
        selectListener = listener;
    }

    public void setData(List<String> data) {
        dataList = data == null ? new ArrayList<String>() : data;
        currentSelected = Math.max(0, Math.min(currentSelected, dataList.size() - 1));
        invalidate();
    }

    public void setSelected(int selected) {
        if (selected >= 0 && selected < dataList.size()) {
            currentSelected = selected;
            invalidate();
        }
    }

    public void setSelected(String text) {
        setSelected(dataList.indexOf(text));
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    private float itemHeight() {
        return getHeight() > 0 ? (float) getHeight() / VISIBLE_ITEMS : 40 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f + moveLen;
        for (int offset = -VISIBLE_ITEMS / 2; offset <= VISIBLE_ITEMS / 2; offset++) {
            int index = currentSelected + offset;
            if (index < 0 || index >= dataList.size()) {
                continue;
            }
            // The selected item is largest and darkest; the others shrink and fade with distance
            float distance = Math.abs(offset * itemHeight + moveLen) / itemHeight;
            paint.setTextSize(itemHeight * Math.max(0.35f, 0.6f - 0.1f * distance));
            paint.setColor(offset == 0 ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = centerY + offset * itemHeight - (fm.ascent + fm.descent) / 2;
            canvas.drawText(dataList.get(index), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canScroll || dataList.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                selectedOnDown = currentSelected;
                break;
            case MotionEvent.ACTION_MOVE:
                moveLen += event.getY() - lastY;
                lastY = event.getY();
                // Dragging down shows earlier items, dragging up later ones
                while (moveLen > itemHeight / 2 && currentSelected > 0) {
                    currentSelected--;
                    moveLen -= itemHeight;
                }
                while (moveLen < -itemHeight / 2 && currentSelected < dataList.size() - 1) {
                    currentSelected++;
                    moveLen += itemHeight;
                }
                // The column stops at its first and last items here, unlike the library's
                // PickerView, which wraps around so that scrolling past the end comes back to the
                // start.
                moveLen = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, moveLen));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveLen = 0;
                invalidate();
                if (currentSelected != selectedOnDown && selectListener != null) {
                    selectListener.onSelect(dataList.get(currentSelected));
                }
                break;
        }
        return true;
    }
}
