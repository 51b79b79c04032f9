/*
 * Shows one store's cart entry as an order to confirm, lets the user pick an address and a pay
 * way, submits the order, then drives payment. initData inflates the header, then initCartData
 * reads the "cart" extra, fires the store member-info and freight requests, and fills the list.
 * Their responses set discountRate and freightPrice, which refreshPrices folds into payPrice. On
 * submit, the header's pay-way label is copied into payWay and the order is posted. onResponse,
 * keyed on the request tag, then sends the flow to Alipay, WeChat, a password-protected internal
 * payment, or straight to the success dialog. The order response is kept in responseJson because
 * every later payment request reads orderSn from it.
 */
package com.selnetix.community.ui.activity.business;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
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
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.BuyResult;
import com.selnetix.community.model.GwcEntity;
import com.selnetix.community.model.OrderPrdsVo;
import com.selnetix.community.model.OrdersMVo;
import com.selnetix.community.model.PayParams;
import com.selnetix.community.model.StoreFreightentity;
import com.selnetix.community.model.WeChatEntity;
import com.selnetix.community.ui.activity.personalcenter.SetPayPdActivity;
import com.selnetix.community.ui.pay.AlipayResult;
import com.selnetix.community.ui.pay.PayCallback;
import com.selnetix.community.ui.pay.PayTask;
import com.selnetix.community.ui.pay.WechatPayLauncher;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.ActivityTracker;
import com.selnetix.community.ui.utils.DeviceUtils;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.EventManager;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.Md5Utils;
import com.selnetix.community.ui.utils.PasswordUtils;
import com.loopj.android.http.RequestParams;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as PayCallback for the Alipay PayTask and as the EventManager listener for the
 * "pay_success" and "pay_fail" events.
 */
public class ConfirmActivity extends BaseActivity implements PayCallback, EventManager.EventListener {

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
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.tv_pro_price)
    TextView tvProPrice;
    @BindView(R.id.tv_origin_price)
    TextView tvOriginPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_gmsl)
    TextView tvGmsl;
    @BindView(R.id.tv_yf)
    TextView tvYf;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * Cart total, shown as the original price and sent as the goods amount. It stays "0.00" when
     * the cart has no products or its total formats to ".00".
     */
    String allPrice = "0.00";
    /**
     * Amount to charge, set by refreshPrices as freight plus the discounted total. It stays "0.00"
     * until then, and both internal payment requests send it as p5.
     */
    String payPrice = "0.00";
    /**
     * Label read from the pay-way text when submit is pressed. onResponse and the SMS retry both
     * branch on it, so it is set before any order response can arrive.
     */
    String payWay;
    private View headerView;
    private ViewHolderTop topHolder;
    private OrderAdapter orderAdapter;
    private String storeUrl;
    /**
     * Card number delivered with result code 70 from PayWayActivity. submitOrder does nothing for
     * the "会员卡" label while this is empty.
     */
    String svcCardNo = "";

    /**
     * Cart entry passed in the "cart" extra. Store id, name, total and product list all come from
     * it.
     */
    private GwcEntity.OnlineListEntity cartEntry;
    /**
     * Starts empty so getCount returns 0 until initCartData replaces it with the cart's own list.
     */
    private List<GwcEntity.OnlineListEntity.PrdListEntity> prdList = new ArrayList<>();
    private BuyResult buyResult;

    /**
     * Views of the list header: store row, address row and pay-way row.
     */
    class ViewHolderTop {

        @BindView(R.id.rl_zffs)
        RelativeLayout rlZffs;
        @BindView(R.id.tv_zffs)
        TextView tvZffs;
        @BindView(R.id.iv_store_logo)
        RoundedImageView ivStoreLogo;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.iv_store_select)
        ImageView ivStoreSelect;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.ll_top)
        LinearLayout llTop;
        @BindView(R.id.tv_shdz)
        TextView tvShdz;
        @BindView(R.id.rl_shdz)
        RelativeLayout rlShdz;

        ViewHolderTop(View view) {
            ButterKnife.bind(this, view);

        }
    }

    /**
     * Adapts prdList to product rows. Tapping the image or name opens product details, and tapping
     * the remark opens an input dialog that writes back into the product.
     */
    public class OrderAdapter extends BaseAdapter {

        /**
         * Last row whose remark was tapped. Only handed to showRemarkDialog.
         */
        int selectedPosition = 0;
        /**
         * Overwritten on every getView call, so it only describes the row being drawn. The click
         * listeners read prdList by position instead.
         */
        GwcEntity.OnlineListEntity.PrdListEntity currentPrd;

        @Override
        public int getCount() {
            // Guards against a null list, since prdList is replaced by whatever the cart entry
            // returns.
            return prdList != null ? prdList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return prdList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // A recycled row already carries its holder as its tag, so inflation, binding and
            // auto-sizing happen once per row view.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.submit_order_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
                com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Position here excludes the ListView header, because the ListView offsets header rows
            // before calling the adapter.
            currentPrd = prdList.get(position);
            Glide.with(ConfirmActivity.this).load(currentPrd.getPrdImage()).placeholder(R.drawable.banner_image).error(R.drawable.banner_image)
                    .dontAnimate().into(holder.ivProImage);
            holder.tvProName.setText("" + currentPrd.getPrdName());
            holder.tvColorType.setText("颜色分类:" + currentPrd.getSpecValue());
            holder.tvNum.setText("x" + currentPrd.getPrdNum());
            // position is final and captured, so each listener opens the product of the row it was
            // created for, even after the view is recycled.
            holder.ivProImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ConfirmActivity.this, SqLeftDetailActivity.class);
                    intent.putExtra("PrdMId", "" + prdList.get(position).getPrdMId());
                    startActivity(intent);
                }
            });
            holder.tvProName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ConfirmActivity.this, SqLeftDetailActivity.class);
                    intent.putExtra("PrdMId", "" + prdList.get(position).getPrdMId());
                    startActivity(intent);
                }
            });
            String price = "0.00";
            // If the product price formats to ".00", the row shows "0.00" instead of the raw price
            // string.
            if (!FormatUtils.formatPercentString(currentPrd.getPrdPrice()).equals(".00")) {
                price = currentPrd.getPrdPrice();
            }
            holder.tvProPrice.setText("" + price);
            // The remark edit goes through showRemarkDialog, which stores the text in the product
            // and redraws the list.
            holder.tvBz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = position;
                    showRemarkDialog(selectedPosition);

                }
            });
            holder.tvBz.setText("" + currentPrd.getBz());

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.iv_pro_image)
            RoundedImageView ivProImage;
            @BindView(R.id.tv_num)
            TextView tvNum;
            @BindView(R.id.rl_num)
            RelativeLayout rlNum;
            @BindView(R.id.tv_pro_name)
            TextView tvProName;
            @BindView(R.id.tv_color_type)
            TextView tvColorType;
            @BindView(R.id.ll_pro_price)
            LinearLayout llProPrice;
            @BindView(R.id.tv_pro_price)
            TextView tvProPrice;
            @BindView(R.id.line_1)
            View line1;
            @BindView(R.id.ll_bz)
            LinearLayout llBz;
            @BindView(R.id.tv_bz)
            TextView tvBz;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);

            }
        }
    }

    /**
     * Order-submit response. The Alipay, WeChat and both internal payment requests read
     * data.orderSn from it, so they only run after a successful submit.
     */
    private JSONObject responseJson = null;

    /**
     * Request code for PayWayActivity. onActivityResult matches it against the request code.
     */
    private int payWayRequestCode = 400;
    private AlertDialog dialog;

    /**
     * If data or orderSn is missing, the JSONException is printed and the request is still posted
     * without orderSn. The reply is routed by the aliPayUrl tag.
     */
    private void requestAlipayOrder() {
        RequestParams params = new RequestParams();
        try {
            params.put("orderSn", responseJson.getJSONObject("data").getString("orderSn"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postRequest(ApiEndpoints.aliPayUrl, params, ApiEndpoints.aliPayUrl);
    }

    private void requestWechatOrder() {
        RequestParams params = new RequestParams();
        try {
            params.put("orderSn", responseJson.getJSONObject("data").getString("orderSn"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postRequest(ApiEndpoints.weChatPayUrl, params, ApiEndpoints.weChatPayUrl);
    }

    /**
     * The three codes come from mapPayCodes. The password dialog decides between the card payment
     * and the general payment once a password is entered.
     */
    private void showPayMethodDialog(final String p3Param, final String p4Param, final String p12Param) {
        dialog = new DialogFactory().showPasswordDialog(this, new DialogCallbacks.PasswordListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onPasswordEntered(String inputPassword) {
                try {
                    // Kept in a field so the SMS-verification retry in showPayPasswordPrompt can
                    // resend the same password.
                    payPassword = PasswordUtils.encrypt(inputPassword);
                    // Only the "会员卡" label maps to "04"/"04", so it alone goes to
                    // requestCardPayment with the stored card number.
                    if (p3Param.equals("04") && p4Param.equals("04")) {
                        requestCardPayment(svcCardNo, payPassword);
                    } else {
                        requestPayment(p3Param, p4Param, p12Param, payPassword, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Dismissed whether or not the request was sent. A failure is only printed.
                dialog.dismiss();
            }

            @Override
            public void onForgetPassword() {
                startActivity2(SetPayPdActivity.class);
                dialog.dismiss();
            }

            @Override
            public void onSetPassword() {
                startActivity2(SetPayPdActivity.class);
                dialog.dismiss();
            }
        });
    }

    public void startPayTask(String orderString) {
        PayTask task = new PayTask(this, this);
        task.execute(orderString);
    }

    /**
     * Hides the submit spinner before the password dialog appears.
     */
    private void payByMethod(String payMethod) {
        dismissLoading();
        String[] codes = mapPayCodes(payMethod);
        showPayMethodDialog(codes[0], codes[1], codes[2]);
    }

    public void cancelPay(View v) {
        startActivity(new Intent(this, MyOrderListActivity.class));
        ActivityTracker.getInstance().finishActivity(this);
    }

    /**
     * Maps a pay-way label to [p3, p4, p6-source]. For example, "余额" gives "00", "AA", "". Labels
     * not listed leave the first two entries null.
     */
    private String[] mapPayCodes(String payMethod) {
        String[] result = new String[3];
        if (payMethod.equals("白条")) {
            result[0] = "05";
            result[1] = "05";
        } else if (payMethod.equals("广告收益")) {
            result[0] = "03";
            result[1] = "03";
        } else if (payMethod.equals("金币")) {
            result[0] = "03";
            result[1] = "02";
        } else if (payMethod.equals("余额")) {
            result[0] = "00";
            result[1] = "AA";
        } else if (payMethod.equals("会员卡")) {
            result[0] = "04";
            result[1] = "04";
        } else if (payMethod.equals(getString(R.string.shop_iou))) {
            result[0] = "07";
            result[1] = "07";
        }
        // The third entry is empty for every label.
        result[2] = "";
        return result;
    }

    /**
     * Must run after initHeaderView because it writes into topHolder.
     */
    private void initCartData() {
        // Registered here and unregistered in onDestroy.
        EventManager.getInstance().register(this);
        tvTitle.setText(R.string.qrdd);
        orderAdapter = new OrderAdapter();
        listView.setAdapter(orderAdapter);
        // The extra is assumed present. Every later step dereferences cartEntry.
        cartEntry = (GwcEntity.OnlineListEntity)getIntent().getSerializableExtra("cart");

        // The full URL, query included, also serves as the tag. onResponse compares against this
        // exact string, and only a status of 0 on this reply applies the 0.7 discount.
        storeUrl = ApiEndpoints.iousMemberInfoUrl+"?storeId="+cartEntry.getStoreId()+"&type=0";
        onMessage2(storeUrl,storeUrl);

        if (cartEntry.getPrdList() != null && cartEntry.getPrdList().size() > 0) {
            // The cart total replaces allPrice only when it does not format to ".00".
            if (!FormatUtils.formatPercentString(cartEntry.getPrdAllPrice()).equals(".00")) {
                allPrice = cartEntry.getPrdAllPrice();
            }
            // 获取运费信息
            onMessage2(ApiEndpoints.storeFreightUrl + "?storeId=" + cartEntry.getStoreId(), ApiEndpoints.storeFreightUrl);
            imageLoader.displayImage(topHolder.ivStoreLogo, cartEntry.getImageLogo());
            topHolder.tvStoreName.setText("" + cartEntry.getStoreName());
            tvProPrice.setText("¥" + allPrice);
            tvOriginPrice.setText("¥" + allPrice);
            topHolder.llTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ConfirmActivity.this, SqRightDetailActivity.class);
                    intent.putExtra("storeId", "" + cartEntry.getStoreId());
                    startActivity(intent);
                }
            });
            // The adapter reads prdList directly, so the field is swapped and then
            // notifyDataSetChanged redraws.
            prdList = cartEntry.getPrdList();
            orderAdapter.notifyDataSetChanged();
        }
    }

    private int addressRequestCode = 500;
    private int cancelRequestCode = 700;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.submit_order);
        // The header must exist before initCartData fills it. It is also attached before the
        // adapter is set, which older ListView versions require.
        initHeaderView();
        initCartData();
    }

    private void initHeaderView() {
        headerView = View.inflate(this, R.layout.submit_order_head, null);
        topHolder = new ViewHolderTop(headerView);
        topHolder.rlShdz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConfirmActivity.this, SelectAddressActivity.class);
                // Waits for a result so onActivityResult can fill the address row.
                startActivityForResult(intent, addressRequestCode);
            }
        });

        topHolder.tvZffs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConfirmActivity.this, PayWayActivity.class);
                // PayWayActivity gets the store id, presumably to list that store's pay ways.
                intent.putExtra("store_id", cartEntry.getStoreId());
                startActivityForResult(intent, payWayRequestCode);
            }
        });
        // The header scrolls with the rows as list item zero, ahead of adapter position 0.
        listView.addHeaderView(headerView);
    }

    private String receiverAddress;
    private String receiverName;
    private String receiverPhone;
    private boolean hasAddress = false;
    private int addressId;

    /**
     * Address results are matched on the result code being 500. Pay-way results are matched on
     * request code 400 and then on the result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == addressRequestCode) {
            receiverAddress = data.getStringExtra("address");
            receiverName = data.getStringExtra("name");
            receiverPhone = data.getStringExtra("phone");
            // Defaults to 0 when the extra is absent. The value is sent as the order's addressId.
            addressId = data.getIntExtra("id", 0);
            // The address counts as chosen only when both name and phone came back. Otherwise only
            // the address text is shown and submit is refused.
            if (receiverName != null && receiverPhone != null) {
                hasAddress = true;
                topHolder.tvShdz.setText(receiverAddress + " " + receiverName + " " + receiverPhone);
            } else {
                hasAddress = false;
                topHolder.tvShdz.setText(receiverAddress);
            }
        } else if (requestCode == payWayRequestCode) {
            // Result codes 10 to 90 each copy the returned label into the pay-way row. Submit
            // later reads that text as payWay.
            if (resultCode == 10) {
                topHolder.tvZffs.setText(data.getStringExtra("payway"));
            } else if (resultCode == 20) {
                topHolder.tvZffs.setText(data.getStringExtra("payway"));
            } else if (resultCode == 30) {
                topHolder.tvZffs.setText(data.getStringExtra("payway"));
            } else if (resultCode == 40) {
                topHolder.tvZffs.setText(data.getStringExtra("payway"));
            } else if (resultCode == 50) {
                topHolder.tvZffs.setText(data.getStringExtra("payway"));
            } else if (resultCode == 60) {
                topHolder.tvZffs.setText(data.getStringExtra("payway"));
            } else if (resultCode == 70) {
                topHolder.tvZffs.setText(data.getStringExtra("payway"));
                // Only result code 70 also carries a card number.
                svcCardNo = data.getStringExtra("svccardno");
            }
            else if (resultCode == 80) {
                topHolder.tvZffs.setText(data.getStringExtra("payway"));
            }
            else if (resultCode == 90) {
                topHolder.tvZffs.setText(data.getStringExtra("payway"));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Status "9000" counts as paid. "8000" shows a checking message and opens the order list.
     * Anything else is a failure.
     */
    @Override
    public void onPayResult(AlipayResult alipayResult) {
        dismissLoading();
        String resultStatus = alipayResult.getResultStatus();
        if (TextUtils.equals(resultStatus, "9000")) {
            onPaySuccess();
        } else if (TextUtils.equals(resultStatus, "8000")) {
            showMessage(R.string.pay_result_checking);
            cancelPay(null);
        } else {
            onPayFailure();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.getInstance().unregister(this);
    }

    @Override
    public void onEvent(String key, Object value) {
        // Events posted through EventManager end the WeChat flow. The spinner started during
        // payment is hidden first.
        if (key.equals("pay_success")) {
            dismissLoading();
            onPaySuccess();
        } else if (key.equals("pay_fail")) {
            dismissLoading();
            onPayFailure();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns result 100, the same code the left title button sets, and consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            setResult(100);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPayStart() {
        // Dismissing first leaves only one loading dialog showing.
        dismissLoading();
        showLoading(this, "支付中...");
    }

    @OnClick({R.id.left_LL, R.id.right_LL, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                setResult(100, getIntent());
                finish();
                break;
            case R.id.tv_submit:
                // Captured at this moment. Changing the pay way after submitting does not alter
                // how the order response is handled.
                payWay = topHolder.tvZffs.getText().toString().trim();
                // Without an address chosen in onActivityResult, the order is never posted.
                if (!hasAddress) {
                    Toast.makeText(this, "您的收货地址为空", Toast.LENGTH_SHORT).show();
                } else {
                    submitOrder();
                }
                break;
        }
    }

    private String payPassword;

    /**
     * Replies are routed by tag: the order URL, freight URL, payment base plus "2025" or "2039",
     * the two pay URLs, storeUrl, or the SMS-code URL.
     */
    @Override
    public void onResponse(int statusCode, JSONObject responseJson,
                           String requestTag, int requestId, Object requestContent) throws JSONException {
        if (requestTag.equals(ApiEndpoints.orderSubmitUrl)) {
            if (statusCode == 0) {
                this.responseJson = responseJson;
                // Every label except "支付宝", "微信" and "货到付款" goes to the password dialog, "会员卡"
                // included. "货到付款" goes straight to the success dialog.
                if (!payWay.equals("支付宝") && !payWay.equals("微信") && !payWay.equals("货到付款")) {
                    payByMethod(payWay);
                } else if (payWay.equals("货到付款")) {
                    showExitConfirm();
                } else if (payWay.equals("微信")) {
                    if (responseJson != null) {
                        requestWechatOrder();
                    }
                }else if (payWay.equals("会员卡")){
                    if (responseJson != null) {
                        payByMethod(payWay);
                    }
                }
                else if (payWay.equals("支付宝")) {
                    requestAlipayOrder();
                }
            } else if (statusCode == 4010) {
                // Status 4010 shows the "此商品已下架" toast instead of the generic error handling.
                dismissLoading();
                Toast.makeText(this, "此商品已下架", Toast.LENGTH_SHORT).show();
            } else {
                dismissLoading();
                handleResponseError(statusCode, responseJson);
            }
        } else if (requestTag.equals(ApiEndpoints.storeFreightUrl)) {
            dismissLoading();
            if (statusCode == 0) {
                StoreFreightentity storeFreightentity = JsonUtils.parseObject(responseJson, StoreFreightentity.class);
                if (storeFreightentity != null) {
                    try {
                        // freePrice is divided by 100 before comparing. For example, a freePrice
                        // of 9900 sets the threshold to 99.0, so a cart total of "120.00" makes
                        // freight "0.00". A parse failure is swallowed and freightPrice keeps its
                        // old value.
                        if (Double.parseDouble(cartEntry.getPrdAllPrice())>=Double.parseDouble(""+storeFreightentity.getFreePrice()/100.0)){
                            freightPrice = "0.00";
                        }else{
                            freightPrice = ""+storeFreightentity.getFreightPrice();
                            freightPrice = ""+ FormatUtils.formatFenToYuan(freightPrice);
                        }
                    } catch (Exception e) {
                    }
                }
                // Shown and added into payPrice only on status 0.
                tvYf.setText("¥" + freightPrice);
                refreshPrices();
            }
        } else if (requestTag.equals(ApiEndpoints.paymentBase + "2025")) {
            // Status 0 means paid. Status 9 shows the server text. Status 20000 asks for SMS
            // verification, and a successful SMS request then opens showPayPasswordPrompt.
            if (statusCode == 0) {
                showExitConfirm();
            } else if (statusCode == 9) {
                dismissLoading();
                showErrorToast("" + requestContent.toString());
            } else if (statusCode == 20000) {
                showErrorToast(requestContent.toString());
                requestPasswordVerify();
            } else {
                dismissLoading();
                handleResponseError(statusCode, responseJson);
            }
        }else if (requestTag.equals(ApiEndpoints.paymentBase + "2039")) {
            if (statusCode == 0) {
                showExitConfirm();
            } else if (statusCode == 9) {
                dismissLoading();
                showErrorToast("" + requestContent.toString());
            }  else {
                dismissLoading();
                handleResponseError(statusCode, responseJson);
            }
        } else if (requestTag.equals(ApiEndpoints.weChatPayUrl)) {
            if (statusCode == 0) {
                // The parsed entity's fields are copied one for one into the params handed to
                // WechatPayLauncher. The outcome returns later through onEvent.
                WeChatEntity entity = JsonUtils.parseObject(responseJson, WeChatEntity.class);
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
                handleResponseError(statusCode, responseJson);
            }
        } else if (requestTag.equals(ApiEndpoints.aliPayUrl)) {
            // An empty data string is treated like an error status, so the PayTask only starts
            // with a non-empty order string.
            if (statusCode == 0 && !TextUtils.isEmpty(responseJson.getString("data"))) {
                startPayTask(responseJson.getString("data"));
            } else {
                dismissLoading();
                handleResponseError(statusCode, responseJson);
            }
        }else if (requestTag.equals(storeUrl)){
            if (statusCode == 0) {
                discountRate = 0.7;
                refreshPrices();
            }
        }else if (requestTag.equals(ApiEndpoints.requestSmsCodeUrl)){
            dismissLoading();
            if (statusCode==0){
                // Reached only after a 20000 reply. The dialog collects the SMS code for a second
                // requestPayment.
                showPayPasswordPrompt();
            }else{
                handleResponseError(statusCode,responseJson);
            }
        }
    }

    /**
     * Multiplier on the cart total: 1.0 by default, 0.7 once the store member-info request
     * succeeds.
     */
    private double discountRate = 1.0;

    /**
     * Fills the fixed parameter set for payment code "2025". orderNo comes from responseJson, so
     * the order must already be submitted.
     */
    private void requestPayment(String p3Param, String p4Param, String p12Param, String passwordHash, String smsCode) {
        RequestParams params = new RequestParams();

        params.put("source", "1");
        params.put("code", "2025");
        params.put("p1", "" + cartEntry.getStoreId());
        params.put("p2", "01");
        params.put("p3", p3Param);
        params.put("p4", p4Param);
        params.put("p5", payPrice);
        try {
            params.put("orderNo", responseJson.getJSONObject("data").getString("orderSn"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // p6 carries p12Param only when p4 is "04". Otherwise p6 is sent empty.
        if (p4Param.equals("04")) {
            params.put("p6", p12Param);
        } else {
            params.put("p6", "");
        }
        params.put("p7", "在" + FormatUtils.abbreviate(cartEntry.getStoreName()) + "消费");
        params.put("p8", "在" + FormatUtils.abbreviate(cartEntry.getStoreName()) + "消费");
        params.put("p10", "00");
        params.put("p11", "1");
        // p12 is added only on the SMS retry, where smsCode is the text the user entered.
        if (!org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(smsCode)) {
            params.put("p12", smsCode);
        }
        params.put("password", passwordHash);

        // Posted to the shared payment base. The tag gets "2025" appended so onResponse can tell
        // it apart from the card payment.
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2025");
        showLoading(this, "支付中...");
    }
    private void onPaySuccess() {
        showMessage(R.string.pay_success);
        finishAfterPay();
    }
    /**
     * 会员卡付款
     * @param account
     * @param passwordHash
     */
    private void requestCardPayment(String account,String passwordHash){
        // Code "2039" sends the encrypted password as p1 and the card number as account. The two
        // description fields use p6 and p7 here instead of p7 and p8.
        RequestParams params = new RequestParams();

        params.put("source", "1");
        params.put("code", "2039");
        params.put("p1", "" + passwordHash);
        params.put("account", account);
        params.put("p5", payPrice);
        try {
            params.put("orderNo", responseJson.getJSONObject("data").getString("orderSn"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("p6", "在" + FormatUtils.abbreviate(cartEntry.getStoreName()) + "消费");
        params.put("p7", "在" + FormatUtils.abbreviate(cartEntry.getStoreName()) + "消费");

        // Same base URL as requestPayment. The "2039" suffix on the tag routes the reply to its
        // own branch.
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2039");
        showLoading(this, "支付中...");
    }
    private void onPayFailure() {
        showMessage(R.string.pay_fail);
        onNoAction();
    }

    /**
     * Empty until the freight reply arrives.
     */
    private String freightPrice = "";

    /**
     * Recomputed after both the freight and the member-info replies, whichever comes last.
     */
    private void refreshPrices() {
        String sum = FormatUtils.addNumberStrings("" + freightPrice, cartEntry.getPrdAllPrice());
        if (!sum.equals(".00")) {
            // For example, a total of "100.00" with discountRate 0.7 gives 70.0, and with freight
            // "5.00" payPrice becomes the string sum of 5.00 and 70.0. When the undiscounted sum
            // formats to ".00", payPrice is left as it was.
            Double bijiao = Double.valueOf(cartEntry.getPrdAllPrice())*discountRate;
            payPrice = FormatUtils.addNumberStrings(freightPrice, String.valueOf(bijiao));
        }
          // The undiscounted total is shown struck through only while a discount applies.
          // Otherwise it is hidden.
          if (discountRate<1.0){
            tvOriginPrice.setPaintFlags(tvOriginPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvOriginPrice.setVisibility(View.VISIBLE);
            tvOriginPrice.setText("¥" + allPrice);
          }else {
              tvOriginPrice.setVisibility(View.GONE);
          }
        tvOriginPrice.setText("¥" + allPrice);
        tvProPrice.setText("¥" + payPrice);
    }
    /**
     * Asks the server for an SMS code after payment code 20000. The sign is an MD5 over a fixed
     * string joined with the phone type.
     */
    private void requestPasswordVerify() {
        RequestParams params = new RequestParams();
        params.put("phone", "bigAmtConsume");
        params.put("type", "bigAmtConsume");
        params.put("sign", Md5Utils.md5("phoneupdatePayPwdphonetype" + DeviceUtils.getPhoneType() + "100861000"));
        params.put("phonetype", DeviceUtils.getPhoneType());

        postRequest(ApiEndpoints.requestSmsCodeUrl, params, ApiEndpoints.requestSmsCodeUrl);
        showLoading(this, null);
    }

    /**
     * position indexes prdList. The entered text replaces that product's remark, which the row
     * then shows.
     */
    private void showRemarkDialog(final int position) {
        DialogFactory.showEditTextDialog(ConfirmActivity.this, "备注信息", "请输入备注信息", 0, new DialogCallbacks.InputListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onInput(String input) {
                prdList.get(position).setBz(input);
                orderAdapter.notifyDataSetChanged();
            }
        });
    }

    private void onNoAction() {
    }

    private void showPayPasswordPrompt() {
        // Reuses the pay way and the password already entered, so only the SMS code is new.
        dialog = new DialogFactory().showSmsDialog(this, new DialogCallbacks.InputListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
            }

            @Override
            public void onInput(String firstInput) {
                try {
                    // Codes are re-derived from payWay because the earlier ones lived only in the
                    // password dialog's closure.
                    String[] p3p4 = mapPayCodes(payWay);
                    requestPayment(p3p4[0], p3p4[1], p3p4[2], payPassword, firstInput);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Both buttons finish this screen. Confirm first opens the order list.
     */
    private void showExitConfirm() {

        DialogFactory.showOrderSuccessDialog(ConfirmActivity.this, new DialogCallbacks.ConfirmListener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onConfirm() {
                startActivity2(MyOrderListActivity.class);
                finish();
            }
        });

    }

    /**
     * Builds an OrdersMVo from the cart and posts it as JSON under "v". The reply arrives in
     * onResponse under the orderSubmitUrl tag.
     */
    private void submitOrder() {
        RequestParams params = new RequestParams();
        OrdersMVo ordersMVo = new OrdersMVo();
        ordersMVo.setStoreId(cartEntry.getStoreId());
        ordersMVo.setStoreName(cartEntry.getStoreName());
        List<String> cartids = new ArrayList<>();
        if (cartEntry.getPrdList().size() > 0) {
            for (int j = 0; j < cartEntry.getPrdList().size(); j++) {
                cartids.add(cartEntry.getPrdList().get(j).getCartId() + "");
            }
        }
        ordersMVo.setCartid(cartids);
        // Labels not listed, such as "货到付款", leave the payment code empty.
        String paymentCode = "";
        if (payWay.equals("金币")) {
            paymentCode = "01";
        } else if (payWay.equals("余额")) {
            paymentCode = "00";
        } else if (payWay.equals("微信")) {
            paymentCode = "03";
        } else if (payWay.equals("支付宝")) {
            paymentCode = "02";
        }else if (payWay.equals("会员卡")) {
            paymentCode = "06";
            // The "会员卡" label without a card number returns silently: no request is sent and no
            // loading dialog is shown.
            if (org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(svcCardNo)){
                return;
            }else{
                ordersMVo.setPaySn(svcCardNo);
            }
        }else if (payWay.equals(getString(R.string.shop_iou))) {
            paymentCode = "07";
        }
        ordersMVo.setPaymentCode(paymentCode);
        ordersMVo.setAddressId(addressId);
        // Goods amount is the undiscounted total. The order amount below is payPrice, which
        // includes freight and any discount.
        ordersMVo.setGoodsAmount(FormatUtils.formatPercentString(allPrice));
        ordersMVo.setOrderAmount(""+FormatUtils.formatPercentString(payPrice));
        // Freight is sent as an int parsed from the freight string, unlike the string amounts
        // above.
        ordersMVo.setShippingFee(FormatUtils.parseCentsInt(freightPrice));
        ordersMVo.setOrderMessage("");
        ordersMVo.setOrderFrom(1);

        List<OrderPrdsVo> prdMs = new ArrayList<>();
        List<GwcEntity.OnlineListEntity.PrdListEntity> prd = cartEntry.getPrdList();
        for (int i = 0; i < prd.size(); i++) {
            OrderPrdsVo orderPrdsVo = new OrderPrdsVo();
            orderPrdsVo.setPrdMId(prd.get(i).getPrdMId());
            // prdDId and prdCateId are sent as 1 for every product.
            orderPrdsVo.setPrdDId(1);
            orderPrdsVo.setSpecValue("" + prd.get(i).getSpecValue());
            orderPrdsVo.setPrdName(prd.get(i).getPrdName());
            orderPrdsVo.setPrdPrice(FormatUtils.formatPercentString(prd.get(i).getPrdPrice()));
            orderPrdsVo.setPrdImage(prd.get(i).getPrdImage());
            orderPrdsVo.setPrdNum(prd.get(i).getPrdNum());
            orderPrdsVo.setPrdCateId(1);
            prdMs.add(orderPrdsVo);
        }
        ordersMVo.setPrdMs(prdMs);
        params.put("v", JSON.toJSONString(ordersMVo));
        // The tag equals the URL, which is what onResponse matches on.
        postRequest(ApiEndpoints.orderSubmitUrl, params, ApiEndpoints.orderSubmitUrl);
        showLoading(this, "订单提交中...");
    }

    private void finishAfterPay() {
        showExitConfirm();
    }

    /**
     * An Integer is shown as a string resource id and a CharSequence as text. Any other type shows
     * nothing.
     */
    protected void showMessage(Object obj) {
        if (obj instanceof Integer) {
            Toast.makeText(this, (Integer) obj, Toast.LENGTH_SHORT).show();
        } else if (obj instanceof CharSequence) {
            Toast.makeText(this, (CharSequence) obj, Toast.LENGTH_SHORT).show();
        }
    }

    public void startWechatPay(final PayParams.WechatPayParams params) {
        // This activity is passed as the callback, together with the params built from the
        // server's WeChat reply.
        WechatPayLauncher.launch(this, params, this);
    }
}
