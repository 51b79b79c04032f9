/*
 * Shows a server-hosted web page as one page of a pager and grows the WebView to the page's full
 * content height. initView binds the views, registers the root view with the pager at position 2,
 * configures the WebView and only then loads the page, so the clients and the script bridge are in
 * place before the first callback. Load progress drives the progress bar. When a page finishes,
 * the page client asks its script for the body's scroll height, which calls back through the
 * "Android" bridge. The bridge converts that height to device pixels and applies it as the
 * WebView's layout height on the UI thread.
 */
package com.selnetix.community.ui.fragment.xqshpage;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.ui.base.BaseFragment;
import com.selnetix.community.ui.utils.LogUtils;
import com.selnetix.community.ui.view.sbyh.CustomViewPager1;

@SuppressLint("ValidFragment")
public class LlhzFragment extends BaseFragment {

    /**
     * Set from the layout by LlhzFragment_ViewBinding; null until the views are bound.
     */
    @BindView(R.id.mwebView)
    WebView mwebView;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    /**
     * Pager hosting this page; stays null when the no-argument constructor is used, and initView
     * then skips registration.
     */
    private CustomViewPager1 viewPager;

    public LlhzFragment() {

    }

    @SuppressLint("ValidFragment")
    public LlhzFragment(CustomViewPager1 viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.llhz_fragment;
    }

    @Override
    public void initView(View view) {
        bindViews(view);
        if (viewPager != null) {
            // Hands the root view to the pager as the object for position 2.
            viewPager.setObjectForPosition(view, 2);
        }
        initWebView();
        // The URL is communityHost with a fixed path appended.
        mwebView.loadUrl(ApiEndpoints.communityHost + "/communityapp/api/sevenHelp/view");
    }

    private void initWebView() {
        mwebView.getSettings().setJavaScriptEnabled(true);
        mwebView.getSettings().setSupportZoom(true);
        mwebView.getSettings().setBuiltInZoomControls(false);
        // Wide viewport together with overview mode makes the page lay out at its own width and
        // then fit the screen.
        mwebView.getSettings().setUseWideViewPort(true);
        mwebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mwebView.getSettings().setLoadWithOverviewMode(true);
        mwebView.getSettings().setJavaScriptEnabled(true);
        // DOM storage lets the page's scripts use local and session storage.
        mwebView.getSettings().setDomStorageEnabled(true);
        mwebView.getSettings().setBlockNetworkImage(false);
        mwebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mwebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 100 means the load is complete, so the bar is hidden; any lower value, e.g. 40,
                // shows the bar filled to 40.
                if (newProgress == 100) {
                    pbProgress.setVisibility(View.GONE);
                } else {
                    pbProgress.setVisibility(View.VISIBLE);
                    pbProgress.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        mwebView.setWebViewClient(new PageWebViewClient());
        // The name "Android" must match the object the onPageFinished script calls, or the resize
        // request never reaches the bridge.
        mwebView.addJavascriptInterface(new AndroidBridge(), "Android");
    }

    final class PageWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps every followed link inside this
            // WebView instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.log("WebView", "onPageStarted");
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Ask the page for its content height so the WebView can be resized to fit it
            view.loadUrl("javascript:Android.resize(document.body.scrollHeight)");
            super.onPageFinished(view, url);
            // Runs after the resize request has been sent, which happens asynchronously in the
            // page.
            dismissLoading();
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so the page is not shown.
            handler.cancel();
        }
    }

    /**
     * Methods marked with JavascriptInterface are called by the WebView on its own background
     * thread, not the UI thread.
     */
    class AndroidBridge {
        @JavascriptInterface
        public void resize(final float height) {
            // Skipped once the fragment is detached, when getActivity() could return null.
            if (isAdded()) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The page reports CSS pixels; for example 800 at density 2.0 becomes a
                        // layout height of 1600 pixels.
                        int h = (int) (height * getResources().getDisplayMetrics().density);
                        // The existing layout params are reused so only the height changes.
                        ViewGroup.LayoutParams mWebParams = mwebView.getLayoutParams();
                        mWebParams.height = h;
                        mwebView.setLayoutParams(mWebParams);
                    }
                });
            }
        }
    }
}
