/*
 * Adds nothing to WebView; both constructors pass through, so it behaves exactly like the WebView
 * it extends.
 */
package com.selnetix.community.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The WebView type the member-rights pages bind.
 */
public class WebViewMod extends WebView {

    public WebViewMod(Context context) {
        super(context);
    }

    public WebViewMod(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
