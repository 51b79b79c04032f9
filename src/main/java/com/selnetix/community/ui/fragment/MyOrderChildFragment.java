/*
 * Shows one tab of the user's orders, filtered by an order state taken from the fragment
 * arguments, in a list with pull-to-refresh and loading, empty and error placeholders. Pages are
 * fetched with lastId as a cursor, and 99999999 marks the first page, whose reply replaces the
 * list. Replies reach onResponse, which picks a branch by the identifier string given to
 * onMessage2 or postRequest: the list, two password payment codes, receipt confirmation, and
 * WeChat or Alipay order creation. Row buttons start payment through payByPayType or confirm
 * receipt, and selectedPosition and refundPosition remember which row a pending reply belongs to.
 */
package com.selnetix.community.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.MyOrderlListEntity;
import com.selnetix.community.model.PayParams;
import com.selnetix.community.model.WeChatEntity;
import com.selnetix.community.ui.activity.business.MyOrderDetailActivity;
import com.selnetix.community.ui.activity.business.MyOrderListActivity;
import com.selnetix.community.ui.activity.business.SqRightDetailActivity;
import com.selnetix.community.ui.activity.personalcenter.SetPayPdActivity;
import com.selnetix.community.ui.pay.AlipayResult;
import com.selnetix.community.ui.pay.PayCallback;
import com.selnetix.community.ui.pay.PayTask;
import com.selnetix.community.ui.pay.WechatPayLauncher;
import com.selnetix.community.ui.base.BaseFragment;
import com.selnetix.community.ui.utils.ActivityTracker;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.DisplayUtils;
import com.selnetix.community.ui.utils.EventManager;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.PasswordUtils;
import com.selnetix.community.ui.view.MyListView;
import com.selnetix.community.ui.widget.LoadingState;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.loopj.android.http.RequestParams;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Order list fragment.
 */
public class MyOrderChildFragment extends BaseFragment implements PayCallback, EventManager.EventListener {

    // ── Views ───────────────────────────────────────────────────────

    @BindView(R.id.list_view)
    ListView listView;

    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pullToRefresh;

    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;

    /**
     * Placeholder view driven by showLoadingState. It is configured once in initLoadingView.
     */
    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;

    // ── Adapter ─────────────────────────────────────────────────────

    private OrderAdapter orderAdapter;
    /**
     * Kept in a field so that each callback of the password dialog can dismiss it. Every call to
     * showPayPasswordDialog replaces it.
     */
    private AlertDialog dialog;
    /**
     * Backing list shared by both adapters and the response handler. It is cleared only when a
     * reply arrives while lastId still holds the first-page marker, so other replies append to it.
     */
    private List<MyOrderlListEntity> orders = new ArrayList<>();

    // ── State ───────────────────────────────────────────────────────

    int lastId = 0;
    /**
     * Set when a list reply brings no entries or the list is empty.
     */
    boolean noMoreData = false;
    /**
     * Row index of the order being paid. A successful 2025 or 2039 reply marks that row's order as
     * state 2.
     */
    int selectedPosition = 0;
    /**
     * Row index of the order whose receipt is being confirmed. A successful confirm reply removes
     * that row.
     */
    int refundPosition = 0;
    /**
     * Tab index from the "type" argument. It stays 0 when no arguments were set.
     */
    private int orderType = 0;
    /**
     * Filter sent with list requests and appended to their reply identifier. A value of 0 requests
     * the unfiltered list.
     */
    private int orderState = 0;

    // ── Factory ─────────────────────────────────────────────────────

    public static MyOrderChildFragment newInstance(int orderType) {
        // The tab index is passed in the arguments bundle under "type". The fragment framework
        // keeps that bundle across recreation, and getLayoutId reads it back.
        MyOrderChildFragment fragment = new MyOrderChildFragment();
        Bundle args = new Bundle();
        args.putInt("type", orderType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // orderType is read here. Without arguments it keeps 0, which loads all orders.
        if (getArguments() != null) {
            orderType = getArguments().getInt("type");
        }
        return R.layout.community_announcement_child;
    }

    @Override
    public void initView(View root) {
        bindViews(root);

        // Registered here and unregistered in onDestroyView, so pay_success and pay_fail events
        // reach onEvent only while the view exists.
        EventManager.getInstance().register(this);

        // Must run before the first load, because loadOrders puts orderState into both the URL and
        // the reply identifier that onResponse matches.
        setOrderStateByType(orderType);
        initRefresh();
        initLoadingView();

        orderAdapter = new OrderAdapter();
        listView.setAdapter(orderAdapter);

        // Load first batch
        lastId = 99999999;
        // 99999999 is the first-page marker. onResponse clears the list when lastId still has this
        // value on reply.
        loadOrders(lastId, orderState);
    }

    // ── Order state ─────────────────────────────────────────────────

    private void setOrderStateByType(int type) {
        // Types 0 to 4 map to the same state. Type 5 maps to 0, the unfiltered list. Any other
        // type leaves orderState as it was.
        switch (type) {
            case 0:
                orderState = 0;
                break;
            case 1:
                orderState = 1;
                break;
            case 2:
                orderState = 2;
                break;
            case 3:
                orderState = 3;
                break;
            case 4:
                orderState = 4;
                break;
            case 5:
                orderState = 0;
                break;
            default:
                break;
        }
    }

    // ── Loading state ───────────────────────────────────────────────

    private void initLoadingView() {
        // Sets the text, image and button label for the empty, no-network, error and loading
        // states. A retry reloads from the first page.
        lvLoading.setEmptyText("\u2265\ufe4f\u2264 , \u5565\u4e5f\u6728\u6709 !")
                .setEmptyImage(R.drawable.disk_file_no_data)
                .setEmptyButtonVisible(false)
                .setNoNetImage(R.drawable.ic_chat_empty)
                .setNoNetText("(\u1fc0( \u02d9\u1dc4\u1ecf\u02d9\u1dc5 )\u1fc0)\u1d52\u1d50\u1d4d\u1d4e\u1d4e\u1d4e,\u6211\u5bb6\u7a0b\u5e8f\u733f\u8dd1\u8def\u4e86 !")
                .setErrorButtonText("我错了!!!")
                .setErrorText("\u4f60\u6321\u7740\u4fe1\u53f7\u5566o(\uffe3\u30d8\uffe3o)\u261e\u15d2\u15d2 \u4f60\u8d70")
                .setErrorImage(R.drawable.ic_chat_empty)
                .setNoNetButtonText("网弄好了，重试")
                .setLoadingImage(R.drawable.loading_animation)
                .setLoadingText("加载中...")
                .setOnRetryListener(new XHLoadingView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        lastId = 99999999;
                        loadOrders(lastId, orderState);
                    }
                })
                .build();
    }

    private void showLoadingState(String flag) {
        // The keywords are tested with contains, in this order, so the first match wins. A flag
        // containing none of them changes nothing.
        if (flag.contains("loading")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_LOADING);
        } else if (flag.contains("empty")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_EMPTY);
        } else if (flag.contains("nonet")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_NO_NET);
        } else if (flag.contains("error")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        } else if (flag.contains("success")) {
            // On success the placeholder is hidden so the list shows.
            lvLoading.setVisibility(View.GONE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        }
    }

    // ── Data loading ────────────────────────────────────────────────

    private void loadOrders(int lastId, int orderState) {
        // State 0 leaves out the orderState parameter and gets the unfiltered list. For example,
        // state 2 with the marker requests orderPublicUrl?lastId=99999999&orderState=2 and tags
        // the reply orderPublicUrl plus "2".
        if (orderState == 0) {
            //全部订单
            onMessage2(ApiEndpoints.orderPublicUrl + "?lastId=" + lastId,
                    ApiEndpoints.orderPublicUrl + this.orderState);
        } else {
            //其他类型订单
            onMessage2(ApiEndpoints.orderPublicUrl
                            + "?lastId=" + lastId
                            + "&orderState=" + this.orderState,
                    ApiEndpoints.orderPublicUrl + this.orderState);
        }
    }

    // ── Pull-to-refresh ─────────────────────────────────────────────

    private void initRefresh() {
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is posted rather than run inline. With a 0 ms delay it runs on a
                // later pass of the UI thread's message queue.
                pullToRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lastId = 99999999;
                        loadOrders(lastId, orderState);
                    }
                }, 0);
            }
        });
    }

    // ── Response handling ────────────────────────────────────────────

    @Override
    public void onResponse(int response, JSONObject data,
                           String apiIdentifier, int count, Object payResult) throws JSONException {
        // For every reply, the progress dialog, the placeholder and the refresh spinner are
        // cleared first, whatever the request was.
        dismissLoading();
        showLoadingState("success");
        pullToRefresh.setRefreshing(false);

        // Matches only list replies for the current orderState. A reply tagged with another state
        // falls through every branch and is ignored.
        if (apiIdentifier.equals(ApiEndpoints.orderPublicUrl + orderState)) {
            if (response == 0) {
                // lastId still holding the marker means this reply answers a first-page request,
                // so it replaces the list.
                if (lastId == 99999999) {
                    orders.clear();
                }
                List<MyOrderlListEntity> entities = new ArrayList<>();
                // If parsing fails, the page counts as empty, which sets noMoreData below.
                try {
                    entities = JsonUtils.parseList(data, MyOrderlListEntity.class);
                } catch (Exception e) {
                    // parse failed, entities stays empty
                }
                orders.addAll(entities);
                // The empty placeholder appears only when the whole list is empty, not when a
                // later page adds nothing.
                if (orders.size() == 0) {
                    showLoadingState("empty");
                }
                // A page with no entries sets the flag and leaves lastId unchanged.
                if (entities.size() == 0 || entities == null || orders.size() == 0 || orders == null) {
                    noMoreData = true;
                } else {
                    listView.setVisibility(View.VISIBLE);
                    int oldLastId = lastId;
                    // The cursor moves to the last loaded order's id. For example, a page with ids
                    // 30, 25 and 21 sets lastId to 21, so the list is no longer cleared until
                    // lastId is reset to the marker.
                    lastId = orders.get(orders.size() - 1).getOrderId();
                    // The list scrolls back to the top only after a first-page load.
                    if (oldLastId == 99999999) {
                        listView.setSelectionAfterHeaderView();
                    }
                }
                orderAdapter.notifyDataSetChanged();
            } else {
                handleResponseError(response, data);
            }
        } else if (apiIdentifier.equals(ApiEndpoints.paymentBase + "2025")) {
            // Password pay
            if (response == 0) {
                // The paid row is marked state 2 locally, without a refetch. selectedPosition was
                // set by that row's pay button.
                orders.get(selectedPosition).setOrderState(2);
                orderAdapter.notifyDataSetChanged();
            } else if (response == 9) {
                dismissLoading();
                showErrorToast(payResult + "");
            } else {
                dismissLoading();
                handleResponseError(response, data);
            }
        } else if (apiIdentifier.equals(ApiEndpoints.paymentBase + "2039")) {
            // Member card pay
            if (response == 0) {
                orders.get(selectedPosition).setOrderState(2);
                orderAdapter.notifyDataSetChanged();
            } else if (response == 9) {
                dismissLoading();
                showErrorToast(payResult + "");
            } else {
                dismissLoading();
                handleResponseError(response, data);
            }
        } else if (apiIdentifier.equals(ApiEndpoints.orderConfirmUrl)) {
            // Confirm receipt
            if (response == 0) {
                // Removes the row whose index was saved when its confirm button was tapped. The
                // list is not reloaded.
                orders.remove(refundPosition);
                orderAdapter.notifyDataSetChanged();
            } else if (response == 9) {
                dismissLoading();
                showErrorToast(payResult + "");
            } else {
                dismissLoading();
                handleResponseError(response, data);
            }
        } else if (apiIdentifier.equals(ApiEndpoints.weChatPayUrl)) {
            // WeChat pay — launch directly
            if (response == 0) {
                // The prepay fields from the server are copied one to one into the launcher's
                // parameters. If parsing returns null, nothing is launched.
                WeChatEntity wechat = JsonUtils.parseObject(data, WeChatEntity.class);
                if (wechat != null) {
                    PayParams.WechatPayParams wechatPayParams = new PayParams.WechatPayParams();
                    wechatPayParams.setAppid(wechat.getAppid());
                    wechatPayParams.setNoncestr(wechat.getNoncestr());
                    wechatPayParams.setPartnerid(wechat.getPartnerid());
                    wechatPayParams.setPrepayid(wechat.getPrepayid());
                    wechatPayParams.setSign(wechat.getSign());
                    wechatPayParams.setTimestamp(wechat.getTimestamp());
                    launchWechatPay(wechatPayParams);
                }
            } else {
                dismissLoading();
                handleResponseError(response, data);
            }
        } else if (apiIdentifier.equals(ApiEndpoints.aliPayUrl)) {
            // Alipay — launch directly
            if (response == 0 && !TextUtils.isEmpty(data.getString("data"))) {
                queryPayInfo(data.getString("data"));
            } else {
                dismissLoading();
                handleResponseError(response, data);
            }

        }
    }

    /**
     * Runs the Alipay payment task for the given order string.
     */
    public void queryPayInfo(String orderInfo) {
        // PayTask receives this fragment as its PayCallback. Its progress and result come back
        // through onPayStart and onPayResult.
        new PayTask(getActivity(), this).execute(new String[]{orderInfo});
    }

    // ── Payment ─────────────────────────────────────────────────────

    /**
     * Dispatches payment by type string.
     */
    private void payByPayType(String payType, String account,
                              String storeName, String payAmount,
                              String orderSn, String p5) {
        // Turns the payment name chosen for the row into a request. The five password-based names
        // open the password dialog with a pair of codes, while WeChat and Alipay call their order
        // endpoints. A name matching none of them, including the empty string, does nothing.
        if (payType.equals("白条")) {
            showPayPasswordDialog("05", "05", "",
                    account, storeName, payAmount, orderSn, "");
        } else if (payType.equals("广告收益")) {
            showPayPasswordDialog("03", "03", "",
                    account, storeName, payAmount, orderSn, "");
        } else if (payType.equals("金币")) {
            showPayPasswordDialog("03", "02", "",
                    account, storeName, payAmount, orderSn, "");
        } else if (payType.equals("余额")) {
            showPayPasswordDialog("00", "AA", "",
                    account, storeName, payAmount, orderSn, "");
        } else if (payType.equals("微信")) {
            payWithWechat(orderSn);
        } else if (payType.equals("支付宝")) {
            payWithAlipay(orderSn);
        } else if (payType.equals("会员卡")) {
            // For member cards, p5 (the order's pay sn) travels as appIdentity, and the 04/04 pair
            // makes the dialog call payWithBalance.
            showPayPasswordDialog("04", "04", "",
                    account, storeName, payAmount, orderSn, p5);
        }
    }

    /**
     * Shows the payment password input dialog.
     */
    private void showPayPasswordDialog(final String payCode, final String payType,
                                       final String p5Extended,
                                       final String account, final String storeName,
                                       final String payAmount, final String orderSn,
                                       final String appIdentity) {
        // Each callback dismisses the dialog through this field.
        dialog = new DialogFactory().showPasswordDialog(getActivity(),
                new DialogCallbacks.PasswordListener() {
                    @Override
                    public void onPasswordEntered(String raw) {
                        try {
                            // Only the encrypted password leaves this method. An exception from
                            // encrypting or sending is printed, and the dialog still closes.
                            String encrypted = PasswordUtils.encrypt(raw);
                            // Only the member-card pair 04/04 produces the 2039 request. Every
                            // other pair produces a 2025 request.
                            if (payCode.equals("04") && payType.equals("04")) {
                                payWithBalance(appIdentity, encrypted,
                                        payAmount, orderSn, storeName);
                            } else {
                                payWithPassword(payCode, payType, p5Extended,
                                        encrypted, account, storeName, payAmount, orderSn);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onForgetPassword() {
                        // Both forgot-password and set-password open SetPayPdActivity.
                        startActivity3(SetPayPdActivity.class);
                        dialog.dismiss();
                    }

                    @Override
                    public void onSetPassword() {
                        startActivity3(SetPayPdActivity.class);
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Builds the 2039 request. p1 is the encrypted password, account is the identity passed in, p5
     * is the amount after formatFenToYuan, and p6 and p7 hold the same description built from the
     * abbreviated store name. Its identifier sends the reply to the 2039 branch of onResponse.
     */
    private void payWithBalance(String appIdentity, String password,
                                String payAmount, String orderSn, String storeName) {
        RequestParams rp = new RequestParams();
        rp.put("source", "1");
        rp.put("code", "2039");
        rp.put("p1", "" + password);
        rp.put("account", appIdentity);
        rp.put("p5", FormatUtils.formatFenToYuan(payAmount));
        rp.put("orderNo", orderSn);
        rp.put("p6", "在" + FormatUtils.abbreviate(storeName) + "消费");
        rp.put("p7", "在" + FormatUtils.abbreviate(storeName) + "消费");
        postRequest(ApiEndpoints.paymentBase, rp, ApiEndpoints.paymentBase + "2039");
        showLoading(getActivity(), "支付中...");
    }

    /**
     * Builds the 2025 request. p1 is the store id passed as account, p3 and p4 are the code pair
     * from payByPayType, and the encrypted password goes in its own field. The identifier
     * paymentBase plus "2025" selects the matching reply branch.
     */
    private void payWithPassword(String payCode, String payType, String p5Extended,
                                 String password, String account, String storeName,
                                 String payAmount, String orderSn) {
        RequestParams rp = new RequestParams();
        rp.put("source", "1");
        rp.put("code", "2025");
        rp.put("p1", "" + account);
        rp.put("p2", "01");
        rp.put("p3", payCode);
        rp.put("p4", payType);
        rp.put("p5", FormatUtils.formatFenToYuan(payAmount));
        rp.put("orderNo", orderSn);
        // p6 carries p5Extended only when payType is 04. Every other type sends it empty.
        if (payType.equals("04")) {
            rp.put("p6", p5Extended);
        } else {
            rp.put("p6", "");
        }
        rp.put("p7", "在" + FormatUtils.abbreviate(storeName) + "消费");
        rp.put("p8", "在" + FormatUtils.abbreviate(storeName) + "消费");
        rp.put("p10", "00");
        rp.put("password", password);
        postRequest(ApiEndpoints.paymentBase, rp, ApiEndpoints.paymentBase + "2025");
        showLoading(getActivity(), "支付中...");
    }

    /**
     * Receipt confirmation.
     */
    private void confirmReceipt(String orderId) {
        // The URL itself serves as the reply identifier, which the confirm-receipt branch matches.
        RequestParams rp = new RequestParams();
        rp.put("orderId", orderId);
        postRequest(ApiEndpoints.orderConfirmUrl, rp, ApiEndpoints.orderConfirmUrl);
        showLoading(getActivity(), "");
    }

    /**
     * WeChat third-party payment via API.
     */
    private void payWithWechat(String orderNo) {
        // Only the order number is sent. The reply supplies the WeChat pay fields used in
        // onResponse.
        RequestParams rp = new RequestParams();
        rp.put("orderSn", orderNo);
        postRequest(ApiEndpoints.weChatPayUrl, rp, ApiEndpoints.weChatPayUrl);
        showLoading(getActivity(), "支付中...");
    }

    /**
     * Alipay third-party payment via API.
     */
    private void payWithAlipay(String orderNo) {
        // Only the order number is sent. The reply's "data" string goes to queryPayInfo.
        RequestParams rp = new RequestParams();
        rp.put("orderSn", orderNo);
        postRequest(ApiEndpoints.aliPayUrl, rp, ApiEndpoints.aliPayUrl);
        showLoading(getActivity(), "支付中...");
    }

    // ── WeChat / Alipay launch ──────────────────────────────────────

    public void launchWechatPay(PayParams.WechatPayParams wechatPayParams) {
        WechatPayLauncher.launch(getActivity(), wechatPayParams, this);
    }

    // ── PayCallback ──────────────────────────────────────────────────

    @Override
    public void onPayStart() {
        // Replaces whatever loading dialog is showing with the payment one.
        dismissLoading();
        showLoading(getActivity(), "支付中...");
    }

    @Override
    public void onPayResult(AlipayResult result) {
        dismissLoading();
        String status = result.getResultStatus();
        // 9000 counts as success and reloads the first page. 8000 shows a checking message and
        // opens the order list. Any other status, including null, is treated as a failure.
        if (TextUtils.equals(status, "9000")) {
            onPaySuccess();
        } else if (TextUtils.equals(status, "8000")) {
            showToast(R.string.pay_result_checking);
            jumpToOrderList(null);
        } else {
            onPayFail();
        }
    }

    /**
     * Opens the order list.
     */
    public void jumpToOrderList(View v) {
        // v is not read, and this class calls the method with null. After starting the list, it
        // calls ActivityTracker.finishAll.
        Intent orderList = new Intent(getActivity(), MyOrderListActivity.class);
        startActivity(orderList);
        ActivityTracker.getInstance().finishAll();
    }

    /**
     * onPayCancel has an empty body, so a failure only shows the toast.
     */
    private void onPayFail() {
        showToast(R.string.pay_fail);
        onPayCancel();
    }

    private void onPaySuccess() {
        showToast(R.string.pay_success);
        // lastId is reset to the first-page marker, so the reply replaces the list with fresh
        // orders.
        lastId = 99999999;
        reloadOrders();
    }

    private void reloadOrders() {
        loadOrders(lastId, orderState);
    }

    private void onPayCancel() {
    }

    // ── Toast ───────────────────────────────────────────────────────

    protected void showToast(Object message) {
        // An Integer is treated as a string resource id and a CharSequence as text. Any other type
        // shows nothing.
        if (message instanceof Integer) {
            Toast.makeText(getActivity(), (Integer) message, Toast.LENGTH_SHORT).show();
        } else if (message instanceof CharSequence) {
            Toast.makeText(getActivity(), (CharSequence) message, Toast.LENGTH_SHORT).show();
        }
    }

    // ── EventListener ────────────────────────────────────────────────

    @Override
    public void onEvent(String event, Object data) {
        // Payment outcomes delivered as events take the same success and failure paths as
        // onPayResult. data is not read.
        if (event.equals("pay_success")) {
            dismissLoading();
            onPaySuccess();
        } else if (event.equals("pay_fail")) {
            dismissLoading();
            onPayFail();
        }
    }

    // ── Cleanup ─────────────────────────────────────────────────────

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventManager.getInstance().unregister(this);
    }

    // ═══════════════════════════════════════════════════════════════
    //  Adapter 1 — Order list items
    // ═══════════════════════════════════════════════════════════════

    public class OrderAdapter extends BaseAdapter {
        /**
         * Overwritten on every getView call. The click listeners read orders.get(position)
         * instead.
         */
        MyOrderlListEntity currentOrder;
        MyOrderlListEntity.PrdMsEntity currentProduct;
        private View[] itemViews;

        @Override
        public int getCount() {
            return orders.size();
        }

        @Override
        public Object getItem(int position) {
            return orders.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are row positions, not order ids.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            currentOrder = orders.get(position);

            ViewHolder holder;
            // Rows are recycled. A row is inflated, bound and passed to AutoUtils.autoSize only
            // once, and a reused row carries its holder in its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity())
                        .inflate(R.layout.my_order_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
                com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Store logo & name
            imageLoader.displayImage(holder.ivStoreLogo, currentOrder.getImageLogo());
            holder.tvStoreName.setText(currentOrder.getStoreName() + "");
            // Setting the listener on every bind replaces the one from a recycled row, so a tap
            // uses this row's position.
            holder.tvStoreName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), SqRightDetailActivity.class);
                    intent.putExtra("storeId", orders.get(position).getStoreId() + "");
                    startActivity(intent);
                }
            });

            // Status-dependent UI
            switch (currentOrder.getOrderState()) {
                case 1:
                    holder.tvOrderStates.setText("待付款");
                    holder.tvCkwl.setText("我要付款");
                    holder.tvCkwl.setVisibility(View.VISIBLE);
                    holder.tvCkwl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Saved so that a successful payment reply marks this row.
                            selectedPosition = position;
                            String resolvedType = "";
                            String p5Extra = "";
                            String payCode = orders.get(position).getPaymentCode();

                            // Maps payment codes 00, 01, 02, 03 and 06 to the names payByPayType
                            // checks. Any other code leaves the name empty, so the tap sends
                            // nothing. Only 06 adds the pay sn.
                            if (payCode.equals("00")) {
                                resolvedType = "余额";
                            } else if (payCode.equals("01")) {
                                resolvedType = "金币";
                            } else if (payCode.equals("02")) {
                                resolvedType = "支付宝";
                            } else if (payCode.equals("03")) {
                                resolvedType = "微信";
                            } else if (payCode.equals("06")) {
                                resolvedType = "会员卡";
                                p5Extra = orders.get(position).getPaySn();
                            }

                            payByPayType(resolvedType,
                                    "" + orders.get(position).getStoreId(),
                                    orders.get(position).getStoreName(),
                                    "" + orders.get(position).getOrderAmount(),
                                    orders.get(position).getOrderSn(),
                                    p5Extra);
                        }
                    });
                    holder.tvEnter.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.tvOrderStates.setText("待发货");
                    holder.tvCkwl.setVisibility(View.GONE);
                    holder.tvEnter.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.tvOrderStates.setText("待收货");
                    holder.tvCkwl.setVisibility(View.GONE);
                    // Replaces a pay listener left on a recycled row. The button is hidden in this
                    // state anyway.
                    holder.tvCkwl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // No action
                        }
                    });
                    holder.tvEnter.setVisibility(View.VISIBLE);
                    holder.tvEnter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Saved so that a successful confirm reply removes this row.
                            refundPosition = position;
                            confirmReceipt(orders.get(position).getOrderId() + "");
                        }
                    });
                    break;
                case 4:
                    holder.tvOrderStates.setText("已完成");
                    holder.tvCkwl.setVisibility(View.GONE);
                    holder.tvEnter.setVisibility(View.GONE);
                    break;
            }

            // Order total
            holder.tvAllNum.setText("合计 :"
                    + FormatUtils.formatFenToYuan("" + currentOrder.getOrderAmount()));

            // Product list
            OrderAdapterItem productAdapter = new OrderAdapterItem(currentOrder.getPrdMs());
            // A new product adapter is built on every bind, over the order's own product list.
            holder.llCenter.setAdapter(productAdapter);
            return convertView;
        }

        /**
         * Filled by ButterKnife.bind through the matching ViewBinding class. The Unbinder returned
         * by bind is not kept.
         */
        class ViewHolder {
            @BindView(R.id.iv_store_logo)
            RoundedImageView ivStoreLogo;
            @BindView(R.id.tv_store_name)
            TextView tvStoreName;
            @BindView(R.id.tv_order_states)
            TextView tvOrderStates;
            @BindView(R.id.ll_center)
            MyListView llCenter;
            @BindView(R.id.tv_all_pro)
            TextView tvAllPro;
            @BindView(R.id.tv_all_num)
            TextView tvAllNum;
            @BindView(R.id.tv_ckwl)
            TextView tvCkwl;
            @BindView(R.id.tv_enter)
            TextView tvEnter;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    // ═══════════════════════════════════════════════════════════════
    //  Adapter 2 — Product items within an order
    // ═══════════════════════════════════════════════════════════════

    public class OrderAdapterItem extends BaseAdapter {

        MyOrderlListEntity.PrdMsEntity currentProduct;
        /**
         * The constructor assigns the list it receives rather than copying it, so the adapter
         * reads the order entity's list directly.
         */
        List<MyOrderlListEntity.PrdMsEntity> products = new ArrayList<>();

        public OrderAdapterItem(List<MyOrderlListEntity.PrdMsEntity> products) {
            this.products = products;
        }

        @Override
        public int getCount() {
            return products.size();
        }

        @Override
        public Object getItem(int position) {
            return products.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            currentProduct = products.get(position);

            ViewHolderCenter holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity())
                        .inflate(R.layout.my_order_item_item, parent, false);
                holder = new ViewHolderCenter(convertView);
                convertView.setTag(holder);
                com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
            } else {
                holder = (ViewHolderCenter) convertView.getTag();
            }

            currentProduct = products.get(position);
            holder.tvProName.setText(currentProduct.getPrdName() + "");

            // The spec value is shown only when it is non-empty and not the literal text "null".
            // Otherwise it is cleared, because rows are reused.
            if (!org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(currentProduct.getSpecValue())
                    && !currentProduct.getSpecValue().equals("null")) {
                holder.tvColorType.setText("颜色分类:" + currentProduct.getSpecValue());
            } else {
                holder.tvColorType.setText("");
            }

            holder.tvProPrice.setText(""
                    + FormatUtils.formatFenToYuan("" + currentProduct.getPrdPrice()));
            holder.tvProNum.setText("x" + currentProduct.getPrdNum());
            // The URL is built with the view's current width. getWidth returns 0 before the view's
            // first layout pass.
            imageLoader.displayImage(holder.ivProImage,
                    DisplayUtils.buildImageUrl(currentProduct.getPrdImage(), holder.ivProImage.getWidth()));

            holder.rl_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MyOrderDetailActivity.class);
                    intent.putExtra("orderId", currentProduct.getOrderId());
                    startActivity(intent);
                }
            });

            return convertView;
        }

        /**
         * Filled by ButterKnife.bind through its ViewBinding class. The Unbinder returned by bind
         * is not kept.
         */
        class ViewHolderCenter {
            @BindView(R.id.iv_pro_image)
            ImageView ivProImage;
            @BindView(R.id.tv_pro_name)
            TextView tvProName;
            @BindView(R.id.tv_color_type)
            TextView tvColorType;
            @BindView(R.id.tv_pro_price)
            TextView tvProPrice;
            @BindView(R.id.tv_pro_num)
            TextView tvProNum;
            @BindView(R.id.rl_all)
            RelativeLayout rl_all;

            ViewHolderCenter(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
