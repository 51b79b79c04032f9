/*
 * Shows one of three help pages in a WebView, chosen by the integer "type" extra, under a title
 * taken from the "titleStr" extra. initData inflates the layout, then setupWebView configures the
 * WebView, installs HBqyWebClient and loads the chosen endpoint. The client sends a fixed set of
 * app schemes out as ACTION_VIEW intents and keeps every other link inside the same WebView. It
 * also hides the loading indicator when a page finishes and cancels loads that hit SSL errors. The
 * back row finishes the screen, and btnNext opens DncyActivity.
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

public class HBqyActivity extends BaseActivity {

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
    @BindView(R.id.m_webview)
    WebView mWebview;
    @BindView(R.id.btn_next)
    TextView btnNext;
    private String title="";
    /**
     * Read from the intent in setupWebView. It defaults to 0 when the extra is absent, and no page
     * loads for any value other than 1, 2 or 3.
     */
    private int type=0;  //1代表红包会员权益接口，2代表红包类型设详情

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // setupWebView must run after this call, because it uses tvTitle, mWebview and btnNext
        // from this layout.
        setContentView(R.layout.hyqy);
        setupWebView();
    }

    private void setupWebView() {
        title=getIntent().getStringExtra("titleStr");
        type=getIntent().getIntExtra("type",0);
        // Concatenating with "" turns a missing titleStr extra (null) into the text "null" instead
        // of throwing.
        tvTitle.setText(title+"");
        // Single-column layout together with overview mode fits the page content to the screen
        // width.
        mWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebview.getSettings().setLoadWithOverviewMode(true);
        mWebview.setWebViewClient(new HBqyWebClient());
        mWebview.setWebChromeClient(new WebChromeClient());
        // Only type 1 shows btnNext. Types 2 and 3 make it INVISIBLE, which hides it but keeps its
        // space. Example: type=2 loads bonusTypeSummaryUrl with the button hidden.
        if(type==1){
            mWebview.loadUrl(ApiEndpoints.bonusMemberRightUrl);
            btnNext.setVisibility(View.VISIBLE);
        }else if(type==2){
            mWebview.loadUrl(ApiEndpoints.bonusTypeSummaryUrl);
            btnNext.setVisibility(View.INVISIBLE);
        }else if (type==3){
            mWebview.loadUrl(ApiEndpoints.bonusRuleUrl);
            btnNext.setVisibility(View.INVISIBLE);
        }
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

    final class HBqyWebClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returns false when url is null or the external launch throws, which leaves the URL
            // to the WebView; every other path returns true.
            boolean ret = false;
            if (null != url) {
                try {
                    if (url.startsWith("weixin://")
                            || url.startsWith("alipays://") || url.startsWith("mailto:")
                            || url.startsWith("tel:")
                            || url.startsWith("baidumap://")) {
                        // These schemes are handed to Android as a VIEW intent for another app or
                        // system handler to open; for example, a tel: link opens the dialer.
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    // Reached when startActivity throws, for instance when no installed app
                    // handles the scheme. Returning false lets the WebView handle the URL itself.
                    return ret;
                }
                // Ordinary links load in this same WebView rather than an external browser, and
                // returning true reports the load as already handled.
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
            // Runs after every finished page, including pages reached through later link clicks,
            // so the loading indicator is hidden each time.
            dismissLoading();
        }


        public void onReceivedSslError(WebView view,SslErrorHandler handler, SslError error)
        {
            // Any certificate error cancels the request, so that page is not shown.
            handler.cancel();

        }

    }
}
