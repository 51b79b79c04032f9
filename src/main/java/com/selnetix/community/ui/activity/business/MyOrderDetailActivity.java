/*
 * Shows one shop order and drives its payment and receipt confirmation. init requests the order by
 * id; onResponse parses the reply into the order field, and bindOrderData fills the views and
 * picks the action button from the order state. Paying goes from payByType to either a password
 * dialog or a WeChat or Alipay request, and each result arrives through onResponse, onPayResult or
 * an EventManager event. A success there sets the state locally and rebinds. OrderItemAdapter
 * reads the items list that bindOrderData refills, and the activity stays registered with
 * EventManager from init until onDestroy.
 */
package com.selnetix.community.ui.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.MyOrderlListEntity;
import com.selnetix.community.model.PayParams;
import com.selnetix.community.model.WeChatEntity;
import com.selnetix.community.ui.activity.personalcenter.SetPayPdActivity;
import com.selnetix.community.ui.pay.AlipayResult;
import com.selnetix.community.ui.pay.PayCallback;
import com.selnetix.community.ui.pay.PayTask;
import com.selnetix.community.ui.pay.WechatPayLauncher;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.ActivityTracker;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.EventManager;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.PasswordUtils;
import com.selnetix.community.ui.view.MyListView;
import com.loopj.android.http.RequestParams;
import com.makeramen.roundedimageview.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情
 */
public class MyOrderDetailActivity extends BaseActivity implements PayCallback, EventManager.EventListener {

    //1是待支付2是待发货3是待收货4是已完成
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.right_LL)
    LinearLayout rightLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_store_logo)
    RoundedImageView ivStoreLogo;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_enter)
    TextView tvEnter;
    @BindView(R.id.tv_yf)
    TextView tvYf;
    @BindView(R.id.tv_ddzj)
    TextView tvDdzj;
    @BindView(R.id.tv_sfkje)
    TextView tvSfkje;
    @BindView(R.id.tv_ddbh)
    TextView tvDdbh;
    @BindView(R.id.tv_cjsj)
    TextView tvCjsj;
    @BindView(R.id.tv_wlgs)
    TextView tvWlgs;
    @BindView(R.id.tv_wldh)
    TextView tvWldh;
    @BindView(R.id.tv_ckwl)
    TextView tvCkwl;
    @BindView(R.id.listview)
    MyListView listview;
    /**
     * Replaced by a new instance on every bindOrderData call, so it always reads the freshly
     * refilled items list.
     */
    private OrderItemAdapter itemAdapter;
    /**
     * Backing list for OrderItemAdapter; it is cleared and refilled in place by bindOrderData
     * rather than reassigned.
     */
    private List<MyOrderlListEntity.PrdMsEntity> items = new ArrayList<MyOrderlListEntity.PrdMsEntity>();
    /**
     * Formats the order's creation time in bindOrderData; it is created in init, before any
     * response can arrive.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Falls back to 0 when the launching intent carries no "orderId" extra.
     */
    private int orderId;
    /**
     * Kept as a field so each password-dialog callback can dismiss the dialog it came from.
     */
    private AlertDialog dialog;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.my_order_detail);
        init();
    }

    private void init() {
        // Registered here so payment results sent through EventManager reach onEvent; onDestroy
        // removes the registration.
        EventManager.getInstance().register(this);
        tvTitle.setText("订单详情");
        orderId = getIntent().getIntExtra("orderId", 0);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dateFormat.format(new Date());
        // The second argument is the same key that onResponse compares url against to route the
        // order-detail reply.
        onMessage2(ApiEndpoints.orderDetailUrl + orderId, ApiEndpoints.orderDetailUrl);
        showLoading(MyOrderDetailActivity.this, "");
    }


    @Override
    public void onResponse(int respondCode, JSONObject result, String url, int state, Object tag) throws JSONException {
        dismissLoading();
        if (url.equals(ApiEndpoints.orderDetailUrl)) {
            if (respondCode == 0) {
                // The order stays null if parsing yields nothing, and bindOrderData is skipped in
                // that case.
                order = JsonUtils.parseObject(result, MyOrderlListEntity.class);
                if (order != null) {
                    bindOrderData();
                }
            } else {
                handleResponseError(respondCode, result);
            }
        } else if (url.equals(ApiEndpoints.paymentBase + "2025")) {
            if (respondCode == 0) {//支付成功
                // Setting the state locally and rebinding switches the screen to the "awaiting
                // shipment" layout without refetching the order.
                order.setOrderState(2);
                bindOrderData();
            } else if (respondCode == 9) {
                dismissLoading();
                showErrorToast("" + tag.toString());
            } else {
                dismissLoading();
                handleResponseError(respondCode, result);
            }
        } else if (url.equals(ApiEndpoints.paymentBase + "2039")) {
            if (respondCode == 0) {//支付成功
                order.setOrderState(2);
                bindOrderData();
            } else if (respondCode == 9) {
                dismissLoading();
                showErrorToast("" + tag.toString());
            } else {
                dismissLoading();
                handleResponseError(respondCode, result);
            }
        } else if (url.equals(ApiEndpoints.orderConfirmUrl)) {
            if (respondCode == 0) {//确认收货
                // State 4 hides both action buttons on the rebind.
                order.setOrderState(4);
                bindOrderData();
            } else if (respondCode == 9) {
                dismissLoading();
                showErrorToast("" + tag.toString());
            } else {
                dismissLoading();
                handleResponseError(respondCode, result);
            }
        } else if (url.equals(ApiEndpoints.weChatPayUrl)) {
            if (respondCode == 0) {
                // Each server field is copied one to one into the parameters that
                // WechatPayLauncher expects.
                WeChatEntity entity = JsonUtils.parseObject(result, WeChatEntity.class);
                if (entity != null) {
                    PayParams.WechatPayParams params = new PayParams.WechatPayParams();
                    params.setAppid(entity.getAppid());
                    params.setNoncestr(entity.getNoncestr());
                    params.setPartnerid(entity.getPartnerid());
                    params.setPrepayid(entity.getPrepayid());
                    params.setSign(entity.getSign());
                    params.setTimestamp(entity.getTimestamp());
                    startWechatPay(params);
                }
            } else {
                dismissLoading();
                handleResponseError(respondCode, result);
            }
        } else if (url.equals(ApiEndpoints.aliPayUrl)) {
            // JSONObject.getString throws JSONException when "data" is missing, which propagates
            // out of onResponse.
            if (respondCode == 0 && !TextUtils.isEmpty(result.getString("data"))) {
                executeTask(result.getString("data"));
            } else {
                dismissLoading();
                handleResponseError(respondCode, result);
            }
        }
    }

    //执行任务， 发起支付
    public void executeTask(String json) {
        // This activity is passed both as the context and as the PayCallback that receives
        // onPayStart and onPayResult.
        PayTask payTask = new PayTask(this, this);
        payTask.execute(json);
    }

    private void bindOrderData() {
        // Clears and refills rather than assigning a new list, so every reference to items sees
        // the new rows.
        items.clear();
        items.addAll(order.getPrdMs());
        tvName.setText("收货人：" + order.getAddress().getMemberName());
        tvPhone.setText(order.getAddress().getAddressPhone());
        tvAddress.setText(order.getAddress().getAreaInfo() + " " + order.getAddress().getAddressInfo());
        tvYf.setText("¥" + FormatUtils.formatFenToYuan("" + order.getShippingFee()));
        tvDdzj.setText("" + FormatUtils.formatFenToYuan("" + order.getOrderAmount()));
        tvSfkje.setText("" + FormatUtils.formatFenToYuan("" + order.getOrderAmount()));
        tvDdbh.setText("" + order.getOrderSn());
        // DateFormat.format(Object) treats a Number as epoch milliseconds, so addTime must be a
        // millisecond timestamp string.
        tvCjsj.setText(dateFormat.format(Long.valueOf(order.getAddTime())));
        tvStoreName.setText("" + order.getStoreName());
        itemAdapter = new OrderItemAdapter();
        listview.setAdapter(itemAdapter);
        itemAdapter.notifyDataSetChanged();

        // The store id is sent as a string extra, matching the "" + prefix used for the other ids
        // here.
        tvStoreName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(MyOrderDetailActivity.this, SqRightDetailActivity.class);
                intent1.putExtra("storeId", "" + order.getStoreId());
                startActivity(intent1);
            }
        });

        // Without a code, only the label is shown, so the line never prints a missing value.
        if (TextUtil.isEmpty(order.getShippingCode())) {
            tvWldh.setText("物流单号:");
        } else {
            tvWldh.setText("物流单号:" + order.getShippingCode());
        }

        if (TextUtil.isEmpty(order.getShippingExpressName())) {
            tvWlgs.setText("物流公司:");
        } else {
            tvWlgs.setText("物流公司:" + order.getShippingExpressName());
        }
        // Views are reused across rebinds, so each case sets visibility explicitly; a state
        // outside 1 to 4 leaves the buttons as the previous binding left them.
        switch (order.getOrderState()) {
            case 1:
                tvCkwl.setText("我要付款");
                tvCkwl.setVisibility(View.VISIBLE);
                tvCkwl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String type = "";
                        String paySn = "";
                        // Maps the order's payment code to the label payByType expects. For
                        // example, "01" becomes "金币", which payByType sends as channel "03" and
                        // type "02". Any unlisted code leaves type empty, and payByType then
                        // matches nothing.
                        if (MyOrderDetailActivity.this.order.getPaymentCode().equals("00")) {
                            type = "余额";
                        } else if (MyOrderDetailActivity.this.order.getPaymentCode().equals("01")) {
                            type = "金币";
                        } else if (MyOrderDetailActivity.this.order.getPaymentCode().equals("02")) {
                            type = "支付宝";
                        } else if (MyOrderDetailActivity.this.order.getPaymentCode().equals("03")) {
                            type = "微信";
                        } else if (MyOrderDetailActivity.this.order.getPaymentCode().equals("06")) {
                            type = "会员卡";
                            // Only the card path needs the pay serial number, which
                            // requestWalletPay sends as the account.
                            paySn = MyOrderDetailActivity.this.order.getPaySn();
                        }
                        payByType(type, "" + order.getStoreId(), order.getStoreName(), "" + order.getOrderAmount(), order.getOrderSn(), paySn);
                    }
                });
                tvEnter.setVisibility(View.GONE);
                break;
            case 2:
                tvCkwl.setVisibility(View.GONE);
                tvEnter.setVisibility(View.GONE);
                break;
            case 3:
                tvCkwl.setVisibility(View.GONE);
                // Replaces the pay listener left by an earlier state-1 binding.
                tvCkwl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                tvEnter.setVisibility(View.VISIBLE);
                tvEnter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A success reply sets state 4 in onResponse and hides this button on
                        // rebind.
                        confirmReceipt("" + order.getOrderId());
                    }
                });
                break;
            case 4:
                tvCkwl.setVisibility(View.GONE);
                tvEnter.setVisibility(View.GONE);
                break;
        }

    }

    //点击事件
    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        // Only left_LL is handled, so a click on right_LL does nothing.
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
        }
    }

    //支付分类
    private void payByType(String payClassName, String storeId, String storeName, String orderPrice, String orderId, String paySn) {
        // The first two arguments become channel and payType. Only the pair "04"/"04" (card) is
        // routed to requestWalletPay after the password is entered. Every other pair goes to
        // requestBalancePay.
        if (payClassName.equals("白条")) {
            showPayPasswordDialog("05", "05", "", storeId, storeName, orderPrice, orderId, "");
        } else if (payClassName.equals("广告收益")) {
            showPayPasswordDialog("03", "03", "", storeId, storeName, orderPrice, orderId, "");
        } else if (payClassName.equals("金币")) {
            showPayPasswordDialog("03", "02", "", storeId, storeName, orderPrice, orderId, "");
        } else if (payClassName.equals("余额")) {
            showPayPasswordDialog("00", "AA", "", storeId, storeName, orderPrice, orderId, "");
        } else if (payClassName.equals("微信")) {
            requestWechatPay(orderId);
        } else if (payClassName.equals("支付宝")) {
            payWithAlipay(orderId);
        } else if (payClassName.equals("会员卡")) {
            showPayPasswordDialog("04", "04", "", storeId, storeName, orderPrice, orderId, paySn);
        }
    }

    //请求支付宝支付
    private void payWithAlipay(String orderId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("orderSn", orderId);
        postRequest(ApiEndpoints.aliPayUrl, requestParams, ApiEndpoints.aliPayUrl);
        showLoading(MyOrderDetailActivity.this, "支付中...");
    }

    //显示支付密码对话框
    private void showPayPasswordDialog(final String channel, final String payType, final String payCode, final String storeId, final String storeName, final String orderPrice, final String orderId, final String paySn) {
        // The password dialog is the only route to the balance, coin, card and similar payments.
        // Each callback dismisses the dialog.
        dialog = new DialogFactory().showPasswordDialog(this, new DialogCallbacks.PasswordListener() {
            @Override
            public void onPasswordEntered(String enteredPassword) {
                try {
                    // Only the encrypted form is passed on, and both request builders send it as
                    // received.
                    String encryptedPassword = PasswordUtils.encrypt(enteredPassword);
                    if (channel.equals("04") && payType.equals("04")) {
                        requestWalletPay(paySn, encryptedPassword, orderPrice, orderId, storeName);
                    } else {
                        requestBalancePay(channel, payType, payCode, encryptedPassword, storeId, storeName, orderPrice, orderId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }

            @Override
            public void onForgetPassword() {
                // Forgot-password and set-password both open the same screen.
                startActivity2(SetPayPdActivity.class);
                dialog.dismiss();
            }

            @Override
            public void onSetPassword() {
                startActivity2(SetPayPdActivity.class);
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
    }

    //请求会员卡支付
    private void requestWalletPay(String paySn, String payPassword, String orderPrice, String orderId, String storeName) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("source", "1");
        requestParams.put("code", "2039");
        requestParams.put("p1", "" + payPassword);
        requestParams.put("account", paySn);
        requestParams.put("p5", FormatUtils.formatFenToYuan(orderPrice));
        requestParams.put("orderNo", orderId);
        requestParams.put("p6", "在" + FormatUtils.abbreviate(storeName) + "消费");
        requestParams.put("p7", "在" + FormatUtils.abbreviate(storeName) + "消费");
        // The third argument paymentBase + "2039" is the key onResponse uses to route this reply,
        // separately from the 2025 balance payments.
        postRequest(ApiEndpoints.paymentBase, requestParams, ApiEndpoints.paymentBase + "2039");
        showLoading(MyOrderDetailActivity.this, "支付中...");
    }

    //请求账户支付
    private void requestBalancePay(String channel, String payType, String payCode, String payPassword, String storeId, String storeName, String orderPrice, String orderId) {
        // The "p" fields are positional parameters of the 2025 payment call: store id, a fixed
        // "01", channel, type, amount, the two purpose texts and a fixed p10.
        RequestParams params = new RequestParams();
        params.put("source", "1");
        params.put("code", "2025");
        params.put("p1", "" + storeId);
        params.put("p2", "01");
        params.put("p3", channel);
        params.put("p4", payType);
        params.put("p5", FormatUtils.formatFenToYuan(orderPrice));
        params.put("orderNo", orderId);
        // payType "04" is routed to requestWalletPay before reaching here, so payByType's callers
        // always take the else branch.
        if (payType.equals("04")) {
            params.put("p6", payCode);
        } else {
            params.put("p6", "");
        }
        params.put("p7", "在" + FormatUtils.abbreviate(storeName) + "消费");
        params.put("p8", "在" + FormatUtils.abbreviate(storeName) + "消费");
        params.put("p10", "00");
        params.put("password", payPassword);
        // The reply comes back to onResponse under paymentBase + "2025".
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2025");
        showLoading(MyOrderDetailActivity.this, "支付中...");
    }

    //确认收货
    private void confirmReceipt(String orderId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("orderId", orderId);
        postRequest(ApiEndpoints.orderConfirmUrl, requestParams, ApiEndpoints.orderConfirmUrl);
        showLoading(MyOrderDetailActivity.this, "");
    }

    //请求微信支付
    private void requestWechatPay(String orderId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("orderSn", orderId);
        postRequest(ApiEndpoints.weChatPayUrl, requestParams, ApiEndpoints.weChatPayUrl);
        showLoading(MyOrderDetailActivity.this, "支付中...");
    }

    //开始微信支付
    public void startWechatPay(PayParams.WechatPayParams params) {
        // This activity also serves as the callback, so WeChat progress reaches onPayStart.
        WechatPayLauncher.launch(this, params, this);
    }

    @Override
    public void onPayStart() {
        // Dismissing first replaces any earlier loading message with "支付中...".
        dismissLoading();
        showLoading(MyOrderDetailActivity.this, "支付中...");
    }

    @Override
    public void onPayResult(AlipayResult result) {
        dismissLoading();
        String resultStatus = result.getResultStatus();
        // resultStatus 为“9000”表示支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            onPaySuccess();
        } else {
            // “8000”表示支付结果确认中，其余视为支付失败
            if (TextUtils.equals(resultStatus, "8000")) {
                showToast(R.string.pay_result_checking);
                // Passes null because cancelPay ignores its view argument. The user is then sent
                // to the order list instead of waiting here.
                cancelPay(null);
            } else {
                onPayFailed();
            }
        }
    }

    //返回订单列表
    public void cancelPay(View v) {
        startActivity(new Intent(this, MyOrderListActivity.class));
        // The tracker only drops this activity from its registry; the screen itself is not
        // finished here.
        ActivityTracker.getInstance().remove(this);
    }

    private void onPayFailed() {
        showToast(R.string.pay_fail);
        onPayFailedComplete();
    }

    private void onPaySuccess() {
        // A success from Alipay or from an EventManager event both end in the order-done dialog.
        showToast(R.string.pay_success);
        finishAfterPaySuccess();
    }

    private void finishAfterPaySuccess() {
        showOrderDoneDialog();
    }

    private void onPayFailedComplete() {

    }

    /**
     * Accepts a string-resource id or any CharSequence. Other types, including null, fail both
     * instanceof checks and show nothing.
     */
    protected void showToast(Object message) {
        if (message instanceof Integer) {
            Toast.makeText(this, ((Integer) message), Toast.LENGTH_SHORT).show();
        } else if (message instanceof CharSequence) {
            Toast.makeText(this, (CharSequence) message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onEvent(String action, Object data) {
        // The action strings must match what the paying side posts through EventManager; unknown
        // actions are ignored.
        if (action.equals("pay_success")) {
            dismissLoading();
            onPaySuccess();
        } else if (action.equals("pay_fail")) {
            dismissLoading();
            onPayFailed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registration made in init, so a late payment event cannot reach a destroyed
        // activity.
        EventManager.getInstance().unregister(this);
    }

    //显示订单成功弹窗
    private void showOrderDoneDialog() {
        DialogFactory.showOrderSuccessDialog(this, new DialogCallbacks.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirming opens the order list and finishes this screen, while cancelling only
                // finishes it.
                startActivity2(MyOrderListActivity.class);
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
    }

    /**
     * Inner class so it can read the activity's items list and call getLayoutInflater and
     * imageLoader directly.
     */
    public class OrderItemAdapter extends BaseAdapter {
        /**
         * Overwritten on every getView call, so it only holds the row most recently bound.
         */
        MyOrderlListEntity.PrdMsEntity item;

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions are used as ids, so ids are not stable when items is refilled.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            item = items.get(position);
            // 点击事件使用当前行的商品
            final MyOrderlListEntity.PrdMsEntity rowItem = item;
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.my_order_item_item, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
                // Layout scaling is applied only to newly inflated rows; recycled rows already had
                // it applied.
                com.zhy.autolayout.utils.AutoUtils.auto(convertView);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tvProName.setText("" + item.getPrdName());
            // The literal text "null" is treated the same as no spec, and the colour line is
            // cleared.
            if (TextUtil.isEmpty(item.getSpecValue()) || item.getSpecValue().equals("null")) {
                viewHolder.tvColorType.setText("");
            } else {
                viewHolder.tvColorType.setText("颜色分类:" + item.getSpecValue());
            }
            // Prices here use the same formatFenToYuan helper as the totals in bindOrderData.
            viewHolder.tvProPrice.setText("" + FormatUtils.formatFenToYuan("" + item.getPrdPrice()));
            viewHolder.tvProNum.setText("x" + item.getPrdNum());
            imageLoader.displayImage(viewHolder.ivProImage, item.getPrdImage());

            // The name and the image both open the product detail with the same PrdMId.
            viewHolder.tvProName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyOrderDetailActivity.this, SqLeftDetailActivity.class);
                    intent.putExtra("PrdMId", "" + rowItem.getPrdMId());
                    startActivity(intent);
                }
            });

            viewHolder.ivProImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyOrderDetailActivity.this, SqLeftDetailActivity.class);
                    intent.putExtra("PrdMId", "" + rowItem.getPrdMId());
                    startActivity(intent);
                }
            });

            return convertView;
        }

        class ViewHolder {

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

            ViewHolder(View view) {
                // Fills the five fields below through the generated ViewBinding class for this
                // holder.
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Null until the detail response parses. onResponse, bindOrderData and the button listeners
     * all read it, and local state changes are written to it.
     */
    MyOrderlListEntity order;

}
