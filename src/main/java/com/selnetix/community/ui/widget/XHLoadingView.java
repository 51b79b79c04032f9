/*
 * Stacks an image, a message and a retry button in a centred white column and fills them from the
 * current LoadingState. The setters only store the texts, image resources and listener for each
 * state and return the view for chaining; build() or setState then calls showState, which picks
 * that state's settings and hands them to show. A retry tap switches back to loading before the
 * listener runs.
 */
package com.selnetix.community.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Covers a list while it loads, and shows an empty, error or no-network message with an optional
 * retry button. Configure with the setters, finish with build(), then switch with setState.
 * setState only changes the content; the caller shows or hides the view itself.
 */
public class XHLoadingView extends LinearLayout {

    public interface OnRetryListener {
        void onRetry();
    }

    private ImageView imageView;
    private TextView textView;
    private Button retryButton;

    /**
     * Image resources default to 0, which show treats as no image, so each state shows text only
     * until its image is set.
     */
    private String emptyText = "暂无数据";
    private int emptyImage;
    /**
     * The empty state's button label is fixed rather than taken from a setter; this flag only
     * decides whether the button appears.
     */
    private boolean emptyButtonVisible = true;
    private String errorText = "加载失败";
    private int errorImage;
    private String errorButtonText = "重试";
    private String noNetText = "网络不可用";
    private int noNetImage;
    private String noNetButtonText = "重试";
    private String loadingText = "加载中...";
    private int loadingImage;
    private OnRetryListener onRetryListener;
    /**
     * Starts as loading, so the constructor shows the loading text with no button.
     */
    private LoadingState state = LoadingState.STATE_LOADING;

    public XHLoadingView(Context context) {
        this(context, null);
    }

    public XHLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        // Swallows taps so the list below is not touched while covered
        setClickable(true);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        textView.setPadding(pad, pad, pad, pad);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        retryButton = new Button(context);
        retryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing and the state stays; with one, loading
                // shows first so the listener can later call setState with the outcome.
                if (onRetryListener != null) {
                    setState(LoadingState.STATE_LOADING);
                    onRetryListener.onRetry();
                }
            }
        });
        addView(retryButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Fills the views from the defaults so the view is not blank before build().
        showState();
    }

    public XHLoadingView setEmptyText(String text) {
        emptyText = text;
        return this;
    }

    public XHLoadingView setEmptyImage(int resId) {
        emptyImage = resId;
        return this;
    }

    public XHLoadingView setEmptyButtonVisible(boolean visible) {
        emptyButtonVisible = visible;
        return this;
    }

    public XHLoadingView setErrorText(String text) {
        errorText = text;
        return this;
    }

    public XHLoadingView setErrorImage(int resId) {
        errorImage = resId;
        return this;
    }

    public XHLoadingView setErrorButtonText(String text) {
        errorButtonText = text;
        return this;
    }

    public XHLoadingView setNoNetText(String text) {
        noNetText = text;
        return this;
    }

    public XHLoadingView setNoNetImage(int resId) {
        noNetImage = resId;
        return this;
    }

    public XHLoadingView setNoNetButtonText(String text) {
        noNetButtonText = text;
        return this;
    }

    public XHLoadingView setLoadingText(String text) {
        loadingText = text;
        return this;
    }

    public XHLoadingView setLoadingImage(int resId) {
        loadingImage = resId;
        return this;
    }

    public XHLoadingView setOnRetryListener(OnRetryListener listener) {
        onRetryListener = listener;
        return this;
    }

    /**
     * Applies the settings to the current state.
     */
    public XHLoadingView build() {
        // Setters don't touch the views, so a setting made after the last build or setState shows
        // only on the next one.
        showState();
        return this;
    }

    public void setState(LoadingState state) {
        this.state = state;
        showState();
    }

    private void showState() {
        switch (state) {
            case STATE_EMPTY:
                // Empty shows its button only when emptyButtonVisible; loading, the default case,
                // never shows one.
                show(emptyImage, emptyText, emptyButtonVisible ? "重试" : null);
                break;
            case STATE_NO_NET:
                show(noNetImage, noNetText, noNetButtonText);
                break;
            case STATE_ERROR:
                show(errorImage, errorText, errorButtonText);
                break;
            default:
                show(loadingImage, loadingText, null);
                break;
        }
    }

    private void show(int imageRes, String text, String buttonText) {
        if (imageRes != 0) {
            // Setting the resource replaces the drawable; an AnimationDrawable is started so a
            // frame-sequence image plays.
            imageView.setImageResource(imageRes);
            imageView.setVisibility(VISIBLE);
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }
        } else {
            imageView.setVisibility(GONE);
        }
        textView.setText(text);
        retryButton.setText(buttonText);
        // A null label hides the button; any other text, even empty, shows it.
        retryButton.setVisibility(buttonText == null ? GONE : VISIBLE);
    }
}
