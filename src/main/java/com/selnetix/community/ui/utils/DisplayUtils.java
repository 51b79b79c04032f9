package com.selnetix.community.ui.utils;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selnetix.community.ui.app.SampleApplicationLike;
import com.selnetix.community.ui.widget.EmojiSpan;

/**
 * Image loading (Glide) and small display helpers.
 */
public class DisplayUtils {

    public void displayImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).dontAnimate().into(imageView);
    }

    public static void loadImage(Context context, String url, int placeholder, ImageView imageView) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).dontAnimate().into(imageView);
    }

    /**
     * The url to load an image at the given width. The image host's size parameter is not known
     * here, so the full image is loaded.
     */
    public static String buildImageUrl(String url, int width) {
        return url;
    }

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Post or comment text with each ":name:" that has an emoji drawable shown as that emoji.
     */
    public static CharSequence formatContent(String content) {
        if (content == null) {
            return "";
        }
        SpannableString text = new SpannableString(content);
        Context context = SampleApplicationLike.getContext();
        if (context == null) {
            return text;
        }
        int start = content.indexOf(':');
        while (start >= 0) {
            int end = content.indexOf(':', start + 1);
            if (end < 0) {
                break;
            }
            EmojiSpan span = end - start > 1 ? new EmojiSpan(context, content.substring(start + 1, end)) : null;
            if (span != null && span.getDrawable() != null) {
                text.setSpan(span, start, end + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                start = content.indexOf(':', end + 1);
            } else {
                start = end;
            }
        }
        return text;
    }

    /**
     * Shows or hides the soft keyboard for the view.
     */
    public static void setSoftInputVisible(Context context, View view, boolean visible) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (visible) {
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
