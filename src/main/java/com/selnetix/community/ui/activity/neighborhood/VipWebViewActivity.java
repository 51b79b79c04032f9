/*
 * Shows one of several web pages in a WebView, chosen by the integer "type" extra, and sets the
 * title bar and right icon to match. Page scripts call back through a JavaScript bridge named
 * "YWYWC". Those calls open further instances of this same activity with a new type, or they start
 * a purchase. The purchase runs in a set order: requestAccountInfo fetches the balance, onResponse
 * routes each reply by its request tag, and a low balance leads to recharging while enough balance
 * leads to a pay-password dialog. That dialog submits the encrypted password, and a successful
 * reply marks the user's status "1" and offers the task page.
 */
package com.selnetix.community.ui.activity.neighborhood;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.callbacks.WebViewJsInterface;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.httpUtils.JsonParser;
import com.selnetix.community.model.Cuser;
import com.selnetix.community.model.MineMoneyEntity;
import com.selnetix.community.ui.activity.personalcenter.RechargeActivity;
import com.selnetix.community.ui.activity.personalcenter.SetPayPdActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.ActivityNavigator;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.PasswordUtils;
import com.loopj.android.http.RequestParams;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class VipWebViewActivity extends BaseActivity {
    /**
     * Filled from the session user in loadPageByType and appended as the userid query parameter
     * for types 22, 25 and 26.
     */
    String userId = "";
    /**
     * Read from the "tid" extra, defaulting to 0, and later passed to the pay-password dialog as
     * the userTerm value of the purchase request.
     */
    int tid;
    /**
     * Selects the page, title and right-icon action; onResume and onViewClicked also branch on it,
     * so it must be set before the first resume.
     */
    int type;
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

    String pageUrl;
    String stageId;
    String time;
    private String lastTitle;
    /**
     * Kept as a field so each callback inside the dialog it came from can dismiss that same
     * dialog.
     */
    private AlertDialog payDialog;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        this.setContentView(R.layout.activity_webview);
        // initWebView must run before loadPageByType so the clients and settings are in place
        // before the first loadUrl.
        initWebView();
        bindJsInterface();
        loadPageByType();
    }

    /**
     * webview 初始化
     */
    private void initWebView() {
        //设置WebView支持JavaScript交互
        WebSettings webSettings = mwebView.getSettings();
        mwebView.getSettings().setJavaScriptEnabled(true);

        mwebView.getSettings().setSupportZoom(true);//支持缩放
        mwebView.getSettings().setBuiltInZoomControls(false);//不显示缩放工具
        mwebView.getSettings().setUseWideViewPort(true);//扩大比例的缩放
        mwebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕
        mwebView.getSettings().setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);

        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // This client hides the progress bar once loading reaches 100 and otherwise shows the
        // current percentage.
        mwebView.setWebChromeClient(new WebChromeClient() {
            @Override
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
        mwebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Hosts that match an app endpoint stay inside this WebView; any other URL goes to
                // whichever external app handles ACTION_VIEW. If no app handles it, the exception
                // is only logged and nothing opens.
                if (isAppPage(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // Returning true in every case means the WebView never loads the URL on its own;
                // app pages load only through the explicit view.loadUrl above.
                return true;
            }
        });
        // A second setWebChromeClient call replaces the client set above, so this instance handles
        // both progress and title events from here on.
        mwebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && s.contains("404")) {

                }


            }

            @Override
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
    }

    /**
     * Only the host is compared, case-insensitively, so any path on an endpoint's host counts as
     * an app page. A null URL, a URL without a host, and a null endpoint entry never match.
     */
    private boolean isAppPage(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        String[] pages = {ApiEndpoints.eventBeginActivityUrl, ApiEndpoints.eventToQuestionUrl,
                ApiEndpoints.eventToActivesUrl, ApiEndpoints.eventToAgree1Url, ApiEndpoints.eventToAgree2Url,
                ApiEndpoints.eventToAgree3Url, ApiEndpoints.eventToTaskUrl, ApiEndpoints.eventToTaskDetailUrl,
                ApiEndpoints.eventMinimallyInvasiveUrl, ApiEndpoints.eventActivityAgreementUrl};
        for (String page : pages) {
            if (page != null && host.equalsIgnoreCase(Uri.parse(page).getHost())) {
                return true;
            }
        }
        return false;
    }

    private void loadPageByType() {
        // A missing "type" extra yields 0, which matches no case below, so nothing is loaded and
        // the title keeps its layout value.
        type = getIntent().getIntExtra("type", 0);
        tid = getIntent().getIntExtra("tid", 0);
        userId = session.getCurrentUser().getUserId() + "";
        switch (type) {
            case 19://微创活动
                mwebView.loadUrl(ApiEndpoints.eventBeginActivityUrl);
                tvTitle.setText("微创活动");
                ivRight.setImageDrawable(getResources().getDrawable(R.drawable.ywy_wt));
                ivRight.setVisibility(View.VISIBLE);
                break;
            case 20://问答
                mwebView.loadUrl(ApiEndpoints.eventToQuestionUrl);
                tvTitle.setText("问答");
                ivRight.setImageDrawable(getResources().getDrawable(R.drawable.ywy_kf));
                ivRight.setVisibility(View.VISIBLE);
                break;
            case 21://活动种类
                mwebView.loadUrl(ApiEndpoints.eventToActivesUrl);
                tvTitle.setText("活动种类");
                ivRight.setImageDrawable(getResources().getDrawable(R.drawable.ywy_wt));
                ivRight.setVisibility(View.VISIBLE);
                break;
            case 22://押金协议1
                mwebView.loadUrl(ApiEndpoints.eventToAgree1Url + "?userid=" + userId);
                tvTitle.setText("押金协议");
                ivRight.setImageDrawable(getResources().getDrawable(R.drawable.ywy_kf));
                ivRight.setVisibility(View.VISIBLE);
                break;
            case 23://押金协议2
                mwebView.loadUrl(ApiEndpoints.eventToAgree2Url);
                tvTitle.setText("押金协议");
                ivRight.setImageDrawable(getResources().getDrawable(R.drawable.ywy_kf));
                ivRight.setVisibility(View.VISIBLE);
                break;
            case 24://押金协议3
                mwebView.loadUrl(ApiEndpoints.eventToAgree3Url);
                tvTitle.setText("押金协议");
                ivRight.setImageDrawable(getResources().getDrawable(R.drawable.ywy_kf));
                ivRight.setVisibility(View.VISIBLE);
                break;
            case 25://任务
                mwebView.loadUrl(ApiEndpoints.eventToTaskUrl + "?userid=" + userId);
                tvTitle.setText("微创活动");
                break;
            case 26://任务详情
                stageId = getIntent().getStringExtra("stageId");
                time = getIntent().getStringExtra("time");
                // stageId and time come straight from the extras set by selectNumberStage; if
                // either is missing, the string "null" ends up in the query.
                mwebView.loadUrl(ApiEndpoints.eventToTaskDetailUrl + "?stageId=" + stageId + "&createtime=" + time + "&userid=" + userId);
                tvTitle.setText("任务记录");
                break;
            case 27://微创活动协议
                mwebView.loadUrl(ApiEndpoints.eventMinimallyInvasiveUrl);
                tvTitle.setText("微创活动协议");
                break;
            case 28://活动协议
                mwebView.loadUrl(ApiEndpoints.eventActivityAgreementUrl);
                tvTitle.setText("活动协议");
                break;
        }
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View v) {
        // The left container runs maybeShowExitTip and then closes this screen. The right
        // container's action depends on type.
        switch (v.getId()) {
            case R.id.left_LL:
                maybeShowExitTip();
                finish();
                break;
            case R.id.right_LL:
                switch (type) {
                    case 19://微创活动
                    case 21://活动种类
                        // Types 19 and 21 open another instance of this activity on the question
                        // page, type 20.
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 20);
                        startActivityWithExtras(VipWebViewActivity.class, bundle);
                        break;
                    // Type 20 falls through to the 22–24 branch, so all four types open the chat
                    // link. Types 25–28 do nothing on a right tap.
                    case 20://问答
                        //联系客服
                    case 22://押金协议1
                    case 23://押金协议2
                    case 24://押金协议3
                        openQqChat();
                        break;
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs for every key, not only back, before the default handling, which finishes the
        // activity on back.
        maybeShowExitTip();
        return super.onKeyDown(keyCode, event);
    }

    private void openQqChat() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789");
        intent.setData(content_url);
        // If no installed app handles this link scheme, the ActivityNotFoundException is caught
        // and only logged.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }

    }

    private void maybeShowExitTip() {
        if (session != null && session.getCurrentUser() != null && session.getCurrentUser().getStatus() != null && session.getCurrentUser().getStatus().equals("1") && type == 25) {
        }
    }

    @Override
    protected void onResume() {
        // The null check covers calls after onDestroy has cleared mwebView.
        if (mwebView != null) {
            mwebView.onResume();
            // For type 21 the activities page is loaded again on every resume, so returning from a
            // child screen shows fresh content.
            if (type == 21)//活动种类
            {
                mwebView.loadUrl(ApiEndpoints.eventToActivesUrl);
                tvTitle.setText("活动种类");
                ivRight.setImageDrawable(getResources().getDrawable(R.drawable.ywy_wt));
                ivRight.setVisibility(View.VISIBLE);
                mwebView.reload();
            }
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mwebView != null) {
            mwebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // destroy runs after super.onDestroy, and the field is cleared so the null checks in
        // onResume and onPause skip the WebView.
        mwebView.destroy();
        mwebView = null;
    }

    private void bindJsInterface() {
        // Methods marked @JavascriptInterface are called on a WebView background thread, not the
        // UI thread. The page reaches them through the global object named by the second argument.
        mwebView.addJavascriptInterface(new WebViewJsInterface() {
            @Override
            @JavascriptInterface
            public void rule() {
                //规则说明
            }

            @Override
            @JavascriptInterface
            public void cooperate(String moeny) {
                //合作推广 (JS calls come on a WebView thread; the request shows a loading dialog)
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        requestAccountInfo();
                    }
                });
            }

            @Override
            @JavascriptInterface
            public void selectNumberStage(String stageId, String time) {
                // Opens a type 26 instance, which builds the task-detail URL from these stageId
                // and time values.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 26);
                bundle.putString("stageId", stageId);
                bundle.putString("time", time);
                startActivityWithExtras(VipWebViewActivity.class, bundle);
            }

            @Override
            @JavascriptInterface
            public void joinUs(String type) {
                Bundle bundle = new Bundle();
                // Maps the page's choice to an agreement page and tid: "1" gives type 22 with tid
                // 12, "2" gives type 23 with tid 24, and "3" gives type 24 with tid 36. Any other
                // string starts an instance with an empty bundle, which loads no page. A null
                // argument throws at equals.
                if (type.equals("1")) {
                    bundle.putInt("type", 22);
                    bundle.putInt("tid", 12);
                } else if (type.equals("2")) {
                    bundle.putInt("type", 23);
                    bundle.putInt("tid", 24);
                } else if (type.equals("3")) {
                    bundle.putInt("type", 24);
                    bundle.putInt("tid", 36);
                }
                startActivityWithExtras(VipWebViewActivity.class, bundle);
            }

            @Override
            @JavascriptInterface
            public void minimalInvasiveActivityProtocolClick() {
                //微创活动协议
                Bundle bundle = new Bundle();
                bundle.putInt("type", 27);
                startActivityWithExtras(VipWebViewActivity.class, bundle);
            }

            @Override
            @JavascriptInterface
            public void activityProtocolClick() {
                //活动协议
                Bundle bundle = new Bundle();
                bundle.putInt("type", 28);
                startActivityWithExtras(VipWebViewActivity.class, bundle);
            }

            @Override
            @JavascriptInterface
            public void moreRealnamePerson() {
            }
        }, "YWYWC");
    }

    /**
     * 请求账户信息
     */
    private void requestAccountInfo() {
        RequestParams params = new RequestParams();
        params.put("source", "1");
        params.put("code", "2012");
        // The tag is the base URL plus the request code, so onResponse can tell the balance reply
        // apart from the purchase reply.
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2012");
        showLoading(this, "");
    }

    private void showBalanceDialog(String yueMoeny) {
        // Confirming opens RechargeActivity with request code 1100, and onActivityResult uses that
        // code to fetch the balance again.
        DialogFactory.showWebMoneyDialog(this, "账户余额:" + yueMoeny, new DialogCallbacks.ConfirmListener() {
            @Override
            public void onConfirm() {
                ActivityNavigator.startForResult(VipWebViewActivity.this, RechargeActivity.class, 1100);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result whose request code and result code are both 1100 re-fetches the balance,
        // which restarts the balance check in onResponse.
        if (requestCode == 1100 && resultCode == 1100)//充值
        {
            requestAccountInfo();
        }
    }

    private void submitPurchase(String userId, String payPwd) {
        RequestParams params = new RequestParams();
        params.put("source", "1");
        params.put("price", "0.1");
        params.put("userTerm", userId);
        params.put("password", payPwd);
        String url = ApiEndpoints.eventPurchasePlatformUrl;
        // The URL doubles as the response tag, which onResponse matches against
        // eventPurchasePlatformUrl.
        postRequest(url, params, url);
    }

    private void showPayPasswordDialog(final String userId) {
        payDialog = new DialogFactory().showPasswordDialog(this, new DialogCallbacks.PasswordListener() {
            @Override
            public void onPasswordEntered(String pwd) {
                String encryptedPassword;
                // If encryption throws, no loading indicator appears and no request is sent, but
                // the dialog is still dismissed below.
                try {
                    encryptedPassword = PasswordUtils.encrypt(pwd);
                    showLoading(VipWebViewActivity.this, "购买中...");
                    submitPurchase(userId, encryptedPassword);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                payDialog.dismiss();
            }

            @Override
            public void onForgetPassword() {
                startActivity2(SetPayPdActivity.class);
                payDialog.dismiss();
            }

            @Override
            public void onSetPassword() {
                startActivity2(SetPayPdActivity.class);
                payDialog.dismiss();
            }

            @Override
            public void onCancel() {
                payDialog.dismiss();
            }
        });
    }

    @Override
    public void onResponse(int post, JSONObject response, String tag, int cache, Object obj) throws JSONException {
        // The loading indicator is dismissed before routing, whichever request this reply belongs
        // to.
        dismissLoading();
        if (tag.equals(ApiEndpoints.eventPurchasePlatformUrl)) {
            if (post == 0) {
                if (session != null && session.getCurrentUser() != null) {
                    Cuser user = session.getCurrentUser();
                    // A successful purchase sets the stored user's status to "1" and saves it
                    // before the success dialog appears.
                    user.setStatus("1");
                    session.saveUser(user);
                }
                showPurchaseSuccess();
            } else if (post == 9) {
                showErrorToast(obj + "");
            } else {
                handleResponseError(post, response);
            }
        } else if (tag.equals(ApiEndpoints.paymentBase + "2012"))//成功获取余额
        {
            if (post == 0) {
                MineMoneyEntity entity = (MineMoneyEntity) JsonParser.parse(response.toString(), MineMoneyEntity.class);
                // The account info must be present before the user is updated; otherwise the reply
                // is dropped with no dialog.
                if (entity != null && entity.getRespbody().getAccountinfo() != null) {
                    Cuser user = session.getCurrentUser();
                    if (user != null) {
                        user.setPsrsonInfoMoney(entity.getRespbody().getAccountinfo());
                        session.saveUser(user);
                        // 加到余额 会判断是否去充值
                        if (session != null && session.getCurrentUser() != null && session.getCurrentUser().getPsrsonInfoMoney() != null) {
                            String str = session.getCurrentUser().getPsrsonInfoMoney().getAccbal();
                            String str2 = session.getCurrentUser().getPsrsonInfoMoney().getAcchisbal();
                            // When TextUtil.isEmpty returns true for either amount, neither dialog opens.
                            if (TextUtil.isEmpty(str) || TextUtil.isEmpty(str2)) {
                            } else {
                                // The two amount strings are combined with
                                // FormatUtils.addDecimalStrings and the result is parsed. For
                                // example, a parsed 0.8 is below 1 and opens the balance dialog,
                                // while 1.0 opens the pay-password dialog. A result that cannot be
                                // parsed throws NumberFormatException.
                                Double moneyBalance = Double.parseDouble(FormatUtils.addDecimalStrings(str, str2));
                                if (moneyBalance < 1) {
                                    showBalanceDialog(moneyBalance + "");
                                } else {
                                    // tid, not the session user id, is passed here and ends up as
                                    // the userTerm parameter of submitPurchase.
                                    showPayPasswordDialog(tid + "");
                                }
                            }
                        }
                    }
                }
            }
        } else if (post == 9) {
            showErrorToast(obj + "");
        } else {
            handleResponseError(post, response);
        }
    }

    private void showPurchaseSuccess() {
        DialogFactory.showWebBuySuccessDialog(this, "", new DialogCallbacks.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirming the success dialog opens the task page (type 25) in a new instance.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 25);
                startActivityWithExtras(VipWebViewActivity.class, bundle);
            }

            @Override
            public void onCancel() {

            }
        });

    }
}
