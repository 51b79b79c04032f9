/*
 * Shows the member-rights web page in a WebView under a fixed title, with a button that leads on
 * to DncyActivity. initData inflates the hyqy layout, and setupWebView fits the page to the screen
 * width, installs HyqyWebClient and loads a single endpoint. The client hands a fixed set of app
 * schemes to Android as VIEW intents and keeps other links in the same WebView. It also hides the
 * loading indicator when each page finishes and cancels loads on SSL errors. The back row finishes
 * the activity.
 */
package com.selnetix.community.ui.activity.neighborhood;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.LogUtils;
import com.selnetix.community.ui.view.WebViewMod;

public class HyqyActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.right_LL)
    LinearLayout rightLL;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Declared as WebViewMod, so the binding casts the m_webview view to that type. A view of
     * another class at that id fails the cast and binding throws.
     */
    @BindView(R.id.m_webview)
    WebViewMod mWebview;
    @BindView(R.id.btn_next)
    TextView btnNext;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // This must come before setupWebView, which uses views from this layout.
        setContentView(R.layout.hyqy);
        setupWebView();
    }

    private void setupWebView() {
        tvTitle.setText("会员权限");
        mWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebview.getSettings().setLoadWithOverviewMode(true);
        mWebview.setWebViewClient(new HyqyWebClient());
        mWebview.setWebChromeClient(new WebChromeClient());
        mWebview.loadUrl(ApiEndpoints.sameNameCardMemberRightUrl);
        // The next button is always shown on this screen, whatever the page contains.
        btnNext.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.left_LL, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.btn_next:
                startActivity2(DncyActivity.class);
                break;
        }
    }

    final class HyqyWebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Stays false when url is null or when launching an external app fails; in those cases
            // the WebView handles the URL.
            boolean ret = false;
            if (null != url) {
                try {
                    if (url.startsWith("weixin://")
                            || url.startsWith("alipays://") || url.startsWith("mailto:")
                            || url.startsWith("tel:")
                            || url.startsWith("baidumap://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    // Covers a failed launch, such as no installed app for the scheme.
                    return ret;
                }
                // Every other URL is loaded again in this WebView and reported as handled.
                view.loadUrl(url);
                ret = true;
            }
            return ret;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.log("WebView", "onPageStarted");
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Called after each page finishes, including links followed inside the WebView.
            dismissLoading();
        }


        public void onReceivedSslError(WebView view,SslErrorHandler handler, SslError error)
        {
            // Any SSL error cancels the request instead of going on with the load.
            handler.cancel();

        }

    }
}
