package com.selnetix.community.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.selnetix.community.ui.utils.EmojiDrawableUtils;

/**
 * Draws the emoji drawable of the name (drawable emoji_smile for ":smile:") over its text.
 * getDrawable() is null when there is no drawable of that name; the text then shows as it is.
 */
public class EmojiSpan extends DynamicDrawableSpan {

    private Drawable drawable;

    public EmojiSpan(Context context, String name) {
        super(ALIGN_BOTTOM);
        int resId = context.getResources().getIdentifier("emoji_" + name, "drawable", context.getPackageName());
        if (resId != 0) {
            drawable = context.getResources().getDrawable(resId);
            EmojiDrawableUtils.setEmojiBounds(drawable, false);
        }
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (drawable == null) {
            return (int) paint.measureText(text, start, end);
        }
        return super.getSize(paint, text, start, end, fm);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (drawable == null) {
            canvas.drawText(text, start, end, x, y, paint);
            return;
        }
        super.draw(canvas, text, start, end, x, top, y, bottom, paint);
    }
}
