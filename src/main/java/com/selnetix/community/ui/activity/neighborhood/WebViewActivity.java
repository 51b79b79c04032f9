/*
 * Shows one web page in a WebView under a title bar, picking the page from the intent's type extra
 * and using the tid, newsurl and title extras as an id, query string, HTML document, URL or title.
 * initData sets up the WebView and then calls loadPageByType. Some types also add a share icon or
 * a member purchase button. The purchase path runs from that button through a pay-method dialog
 * and a password dialog to a POST. That reply, like the news reply for type 14, is routed by URL
 * in onResponse. The inner WebViewClient keeps links in this view, except for a few schemes that
 * are handed to other apps.
 */
package com.selnetix.community.ui.activity.neighborhood;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.NhomeAllDataEntity;
import com.selnetix.community.ui.activity.personalcenter.SetPayPdActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.AccountManager;
import com.selnetix.community.ui.utils.ActivityNavigator;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.EventManager;
import com.selnetix.community.ui.utils.LogUtils;
import com.selnetix.community.ui.utils.PasswordUtils;
import com.selnetix.community.ui.utils.ShareHelper;
import com.loopj.android.http.RequestParams;

import es.dmoral.toasty.Toasty;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements EventListener so the news event posted for type 14 comes back to this activity
 * through onEvent.
 */
public class WebViewActivity extends BaseActivity implements EventManager.EventListener {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.right_LL)
    LinearLayout rightLL;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.mwebView)
    WebView mwebView;
    @BindView(R.id.pb_progress)
    ProgressBar pbProgress;
    @BindView(R.id.btn_action)
    Button btnAction;
    /**
     * Page selector read from the type extra. It is 0 when the extra is absent, and 0 falls to the
     * default branch, which loads nothing.
     */
    int pageType;
    /**
     * Its meaning depends on pageType: an id appended to an endpoint, a query string, an HTML
     * document, a full URL, or for type 14 the title text.
     */
    String tid;
    /**
     * Loaded directly for type 1234. On the news event it is passed to onMessage2, and onResponse
     * compares reply URLs against it.
     */
    private String newsUrl;

    /**
     * Kept in a field so every password dialog callback can dismiss the dialog that called it.
     * Each new dialog replaces the previous one.
     */
    private AlertDialog payDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle saveInstanceState) {
        super.initData(saveInstanceState);
        setContentView(R.layout.activity_webview);
        // Registration happens before loadPageByType so that the news event posted by type 14 can
        // reach this activity's onEvent.
        EventManager.getInstance().register(this);
        configureWebView();
        loadPageByType();
    }

    /**
     * Configure the webview.
     */
    private void configureWebView() {
        mwebView.getSettings().setJavaScriptEnabled(true);
        mwebView.getSettings().setSupportZoom(true);
        mwebView.getSettings().setBuiltInZoomControls(false);
        // Wide viewport plus overview mode lets pages use their declared width and open zoomed out
        // to fit the screen.
        mwebView.getSettings().setUseWideViewPort(true);
        mwebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mwebView.getSettings().setLoadWithOverviewMode(true);
        mwebView.getSettings().setJavaScriptEnabled(true);
        mwebView.getSettings().setDomStorageEnabled(true);
        mwebView.getSettings().setBlockNetworkImage(false);
        mwebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mwebView.setWebChromeClient(new WebChromeClient() {
            // The bar is shown with the current value until loading reaches 100, then hidden. For
            // example, 40 shows the bar at 40, and a later 100 hides it.
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    pbProgress.setVisibility(View.GONE);
                } else {
                    pbProgress.setVisibility(View.VISIBLE);
                    pbProgress.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // Link handling, page-finish handling and certificate errors all go through the inner
        // client below.
        mwebView.setWebViewClient(new UrlOverrideWebViewClient());
    }

    /**
     * 初始化页面
     */
    private void loadPageByType() {
        // Each extra is read once here. Cases that need no tid or newsurl simply ignore them.
        pageType = getIntent().getIntExtra("type", 0);
        tid = getIntent().getStringExtra("tid");
        newsUrl = getIntent().getStringExtra("newsurl");
        switch (pageType) {
            case 1:// 头条
                // Types 1 and 4 load the same headline page for the id in tid.
                mwebView.loadUrl(ApiEndpoints.headlineUrl + tid);
                break;
            case 2:// 本地动态
                mwebView.loadUrl(ApiEndpoints.areaSpotUrl + tid);
                break;
            case 3:// 门店
                mwebView.loadUrl(ApiEndpoints.storeUrl + tid);
                break;
            case 4:
                mwebView.loadUrl(ApiEndpoints.headlineUrl + tid);
                break;
            case 5:
                // Types 5 to 8, 17 and 34 load fixed pages on the community host and set a fixed
                // title.
                mwebView.loadUrl(ApiEndpoints.communityHost + "/communityapp/api/sevenHelp/view");
                tvTitle.setText("邻里互助 ");
                break;
            case 6:
                mwebView.loadUrl(ApiEndpoints.communityHost + "/communityapp/api/sevenHelp/gold");
                tvTitle.setText("金币规则");
                break;
            case 7:
                mwebView.loadUrl(ApiEndpoints.communityHost + "/communityapp/api/sevenHelp/whitebar");
                tvTitle.setText("邻里和谐白条协议");
                break;
            case 8:
                mwebView.loadUrl(ApiEndpoints.communityHost + "/withdraw-explain.html");
                tvTitle.setText("邻里和谐提现说明");
                break;
            case 9:
                mwebView.loadUrl("http://loan.example/f/partner/loan?uid=YOUR_PARTNER_UID");
                tvTitle.setText("邻里和谐网贷");
                break;
            case 10:
                mwebView.loadUrl("http://loan.example/f/partner/card?uid=YOUR_PARTNER_UID");
                tvTitle.setText("邻里和谐信用卡");
                break;
            case 11:
                mwebView.loadUrl("http://news.example/index.php?moduleid=4&username=demo_user");
                tvTitle.setText("本地头条");
                break;
            case 12:
                // tid holds a whole HTML document here. It is rendered with no base URL, so
                // relative links in it have nothing to resolve against.
                mwebView.loadDataWithBaseURL(null, tid, "text/html", "utf-8", null);
                tvTitle.setText("银联支付");
                break;
            case 13:
                // tid is placed after the question mark, so it must already be a query string such
                // as a=1&b=2.
                mwebView.loadUrl(ApiEndpoints.communityHost + "/communityapp/api/sevenHelp/protocol/grant?" + tid);
                tvTitle.setText("创业协议");
                break;
            case 14:
                // Nothing is loaded yet. The posted event leads to onEvent, and the reply is
                // rendered in onResponse, while tid only supplies the title.
                EventManager.getInstance().post("news", null);
                tvTitle.setText(tid);
                break;
            case 15:
                mwebView.loadDataWithBaseURL(null, tid, "text/html", "utf-8", null);
                tvTitle.setText("快捷收款");
                break;
            case 17:
                mwebView.loadUrl(ApiEndpoints.communityHost + "/communityapp/api/payment/rule");
                tvTitle.setText("交易规则");
                break;
            case 18:
                // Concatenating with an empty string turns a null tid into the text null rather
                // than passing null to loadUrl.
                mwebView.loadUrl(tid + "");
                tvTitle.setText("快捷收款");
                break;
            case 30:
                // Type 30 is the only type that shows the share icon, and the icon shares the same
                // tid URL.
                setupShareButton();
                tvTitle.setText("邻里和谐");
                mwebView.loadUrl(tid);
                break;
            case 31://红包接受页面
                // Without a logged-in user no page is loaded, but the title is still set.
                if (getCurrentUser() != null) {
                    // The user id is encrypted before it goes into the query string.
                    String userId=PasswordUtils.encrypt(getCurrentUser().getUserId()+"");
                    mwebView.loadUrl(ApiEndpoints.bonusReceiveIntroduceUrl+"?userId="+userId);
                }
                tvTitle.setText("红包介绍");
                break;
            case 1300:// 系统消息
                mwebView.loadUrl(tid);
                tvTitle.setText("系统消息");
                break;
            case 32://会员购买
                setupMemberPurchase();
                break;
            case 33://购物车
                // The account is passed to the shop page through the user agent. For example, a
                // default agent A becomes A; username/u; user_id/1; phone/p, with ; unionid/x
                // appended only when a union id exists.
                String defaultUserAgent = mwebView.getSettings().getUserAgentString();
                if (session != null && session.getCurrentUser() != null) {
                    defaultUserAgent = defaultUserAgent + "; username/" + session.getCurrentUser().getUserName() + "; user_id/" + session.getCurrentUser().getUserId()+ "; phone/" + session.getCurrentUser().getPhone();

                    String union_id = AccountManager.getInstance().getUnionId();
                    if(union_id != null) {
                        defaultUserAgent = defaultUserAgent + "; unionid/" + union_id;
                    }
                    mwebView.getSettings().setUserAgentString(defaultUserAgent);
                }
                mwebView.loadUrl("http://shop.example/mobile/index.php");
                tvTitle.setText("购物");
                break;
            case 34:
                mwebView.loadUrl(ApiEndpoints.communityHost + "/recharge-explain.html");
                tvTitle.setText(getString(R.string.rechange_explain));
                break;
            case 1231:// 头条推荐
                // Types 1231, 1233 and 1234 take their title from the title extra, which may be
                // null.
                String title = getIntent().getStringExtra("title");
                mwebView.loadUrl(ApiEndpoints.headlineByIdUrl + tid);
                tvTitle.setText(title);
                break;
            case 1233://搜索定位店铺
                String desc = getIntent().getStringExtra("title");
                mwebView.loadUrl(ApiEndpoints.poiSelectV3Url + tid);
                tvTitle.setText(desc);
                break;
            case 1234:
                title = getIntent().getStringExtra("title");
                // Loads newsUrl directly, unlike type 14, which fetches its content through the
                // event path.
                mwebView.loadUrl(newsUrl);
                tvTitle.setText(title);
                break;
            case 1237:
                tvTitle.setText("使用说明");
                mwebView.loadUrl(tid);
                break;
            case 1240:
                tvTitle.setText("邻里和谐");
                mwebView.loadUrl(tid);
                break;
            default:
                break;
        }
    }

    private void setupShareButton() {
        // The banner extra may be missing, in which case the share falls back to the app name, an
        // empty image and the tid URL.
        final NhomeAllDataEntity.BannerListEntity banner = (NhomeAllDataEntity.BannerListEntity) getIntent().getSerializableExtra("BANNER_ENTITY");
        ivRight.setImageResource(R.drawable.share_icon);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mAppName = getString(R.string.mappname);
                String mImageUrl = "";
                String mTargetUrl = tid;
                String mTitle = getString(R.string.mappname);

                if (banner != null) {
                    mTitle = banner.getName();
                    mImageUrl = banner.getImage();
                }
                new ShareHelper(WebViewActivity.this, mImageUrl).showShareBoard(mAppName, mTargetUrl, mTitle, mImageUrl, "llq");
            }
        });
    }

    private void setupMemberPurchase() {
        mwebView.loadUrl(ApiEndpoints.communityHost + "/communityapp/api/ious/member/buy");
        tvTitle.setText(getString(R.string.member_service));

        final String memberPrice = getIntent().getStringExtra("member_price");
        final String storeId = getIntent().getStringExtra("store_id");

        btnAction.setVisibility(View.VISIBLE);
        // The button label is built from the price extra through the member_purchase format
        // string. The same text later becomes the order description.
        btnAction.setText(getString(R.string.member_purchase, memberPrice));
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each of the three pay methods only differs in the payType and payMode codes
                // passed on. Cancelling the choice does nothing.
                DialogFactory.showShopMemberDialog(WebViewActivity.this, new DialogCallbacks.MemberPurchaseListener() {
                    @Override
                    public void onFirstPayMethod() {
                        showPayPasswordDialog(memberPrice, storeId, "03", "02", "");
                    }

                    @Override
                    public void onSecondPayMethod() {
                        showPayPasswordDialog(memberPrice, storeId, "00", "AA", "");
                    }

                    @Override
                    public void onThirdPayMethod() {
                        showPayPasswordDialog(memberPrice, storeId, "07", "07", "");
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
    }

    private void showPayPasswordDialog(final String memberPrice, final String storeId, final String payType, final String payMode, final String couponId) {
        DialogFactory dialogFactory = new DialogFactory();
        // Every callback dismisses the dialog through payDialog. This includes the path where
        // encryption or submission throws: the stack trace is printed and the dialog still closes.
        payDialog = dialogFactory.showPasswordDialog(WebViewActivity.this, new DialogCallbacks.PasswordListener() {
            @Override
            public void onPasswordEntered(String password) {
                try {
                    password = PasswordUtils.encrypt(password);
                    submitPurchase(memberPrice, storeId, payType, payMode, password);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                payDialog.dismiss();
            }

            @Override
            public void onSetPassword() {
                // An empty tag opens the pay password screen for setting a password, while
                // fixPayPw opens it for changing one.
                ActivityNavigator.startActivityWithTag(WebViewActivity.this, SetPayPdActivity.class,
                        "");
                payDialog.dismiss();
            }

            @Override
            public void onForgetPassword() {
                ActivityNavigator.startActivityWithTag(WebViewActivity.this, SetPayPdActivity.class, "fixPayPw");
                payDialog.dismiss();
            }

            @Override
            public void onCancel() {
                payDialog.dismiss();
            }
        });
    }

    /**
     * Builds the pay request, including the encrypted password, and shows a loading indicator that
     * onResponse dismisses.
     */
    private void  submitPurchase(String memberPrice, String storeId, String payType, String payMode, String password) {
        RequestParams params = new RequestParams();
        params.put("storeId", storeId);
        params.put("source", "1");
        params.put("code", "2025");
        params.put("p3", payType);
        params.put("p4", payMode);
        params.put("p5", memberPrice);
        // p7 and p8 both carry the same formatted purchase text.
        params.put("p7", getString(R.string.member_purchase, memberPrice));
        params.put("p8", getString(R.string.member_purchase, memberPrice));
        params.put("p10", "02");
        params.put("password", password);
        // The endpoint URL is also passed as the tag, which is how onResponse tells this reply
        // apart from the news reply.
        postRequest(ApiEndpoints.iousPayUrl, params, ApiEndpoints.iousPayUrl);

        showLoading(WebViewActivity.this, "");
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            // The right area is bound for clicks but has no action here. The share icon sets its
            // own listener in setupShareButton.
            case R.id.right_LL:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check matters because onDestroy clears mwebView.
        if (mwebView != null)
            mwebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mwebView != null)
            mwebView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this);
        // The WebView is destroyed and the field cleared after unregistering, so no later event
        // can touch a destroyed view. The lifecycle methods above then skip it.
        mwebView.destroy();
        mwebView = null;
    }

    @Override
    public void onEvent(String code, Object arg1) {
        // Only the news code is handled. Any exception from onMessage2 is printed and swallowed.
        if (code.equals("news")) {
            try {
                onMessage2(newsUrl, newsUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 处理所有界面ajax相应
     *
     * @param status     是否请求成功
     * @param response   返回的数据
     */
    @Override
    public void onResponse(int status, JSONObject response, String url, int times,
                           Object object) throws JSONException {
        super.onResponse(status, response, url, times, object);
        // Replies are matched by URL. A null newsUrl never matches, so a pay reply still reaches
        // the next branch.
        if (url.equals(newsUrl)) {
            if (status == 0) {
                String msg = response.getString("msg");
                // On status 0 the msg field is taken as HTML and replaces the page content.
                mwebView.loadData(response.getString("msg"), "text/html; charset=UTF-8", null);
            }
        } else if (url.equals(ApiEndpoints.iousPayUrl)) {
            // Success and failure both dismiss the loading indicator and close the screen. Failure
            // appends the server's msg to the error toast.
            dismissLoading();
            if (status == 0) {
                Toasty.success(this, getString(R.string.purchase_member_success)).show();
            } else {
                Toasty.error(this, getString(R.string.purchase_member_failed) + "," + response.getString("msg")).show();
            }

            finish();
        }
    }

    final class UrlOverrideWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean bool = false;
            if (url != null) {
                try {
                    // URLs such as tel:123 go to whatever app handles them through ACTION_VIEW. An
                    // http URL instead falls through and is loaded in this same view.
                    if ((url.startsWith("weixin://"))
                            || (url.startsWith("alipays://"))
                            || (url.startsWith("mailto:"))
                            || (url.startsWith("tel:"))
                            || (url.startsWith("baidumap://"))
                            ) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception localException) {
                    return bool;
                }
                view.loadUrl(url);
                bool = true;
            }
            return bool;
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            LogUtils.log("WebView", "onPageStarted");
            super.onPageStarted(view, url, favicon);
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Clears any loading indicator once a page finishes, including the one shown by
            // submitPurchase.
            dismissLoading();
        }

        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so the page is not shown.
            handler.cancel();
        }
    }
}
