/*
 * Shows the details of one order, identified by the "orderNo" intent extra. initData sets the
 * layout, and initViews reads the extras and posts a detail request. Every server reply then comes
 * back through onResponse, which picks a branch by the request string: detail, accept or submit.
 * bindOrderDetail fills the views and attaches listeners for accepting the order, calling the
 * payer and submitting, and the accept and submit requests those listeners start also reply into
 * the same onResponse. The orderNo and orderType fields are read once from the intent and shared
 * by the binding step and the submit request.
 */
package com.selnetix.community.ui.activity.LllegalIncome;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.WzdjOrderDetailEntity;
import com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong.RealNameNewNextActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.FormatUtils;
import com.loopj.android.http.RequestParams;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情
 */
public class WzdjOrderDetailActivity extends BaseActivity {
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
    @BindView(R.id.tv_time_big)
    TextView tvTimeBig;
    @BindView(R.id.tv_time_small)
    TextView tvTimeSmall;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_djdd)
    TextView tvDjdd;
    @BindView(R.id.tv_address_city)
    TextView tvAddressCity;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.tv_car_rule)
    TextView tvCarRule;
    @BindView(R.id.tv_order_phone)
    TextView tvOrderPhone;
    @BindView(R.id.tv_car_sore)
    TextView tvCarSore;
    @BindView(R.id.tv_car_money)
    TextView tvCarMoney;
    @BindView(R.id.cb_sy)
    TextView cbSy;
    @BindView(R.id.tv_down)
    TextView tvDown;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_car_jianum)
    TextView tvCarJianum;
    @BindView(R.id.tv_car_fdjnum)
    TextView tvCarFdjnum;
    @BindView(R.id.tv_order_states)
    TextView tvOrderStates;
    @BindView(R.id.tv_tj)
    TextView tvTj;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_bottom_bottom)
    LinearLayout llBottomBottom;

    /**
     * Set from the intent in initViews. submitOrder sends this value, while acceptOrder sends the
     * order number taken from the response entity instead.
     */
    private String orderNo = "";//订单编号

    //订单类型
    private int orderType = 0;

    /**
     * The layout is set before initViews because initViews writes to tvTitle and starts the detail
     * request.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.wz_order_accept);
        initViews();
    }

    private void initViews() {
        tvTitle.setText("订单详情");
        // getStringExtra returns null when the extra is absent, replacing the empty default. A
        // missing "type" gives 0, which matches none of the orderType branches in bindOrderDetail,
        // so the bottom sections keep their layout visibility.
        orderNo = getIntent().getStringExtra("orderNo");
        orderType = getIntent().getIntExtra("type", 0);
        loadOrderDetail(orderNo);
    }

    /**
     * 加载订单详情数据
     *
     * @param orderNo
     */
    private void loadOrderDetail(String orderNo) {
        // The endpoint URL is passed both as the address and as the request string, so onResponse
        // can recognise this reply by comparing that string.
        RequestParams params = new RequestParams();
        params.put("orderNo", orderNo);
        postRequest(ApiEndpoints.violationOrderDetailUrl, params, ApiEndpoints.violationOrderDetailUrl);
        // The loading indicator opened here is closed at the top of onResponse.
        showLoading(this, "");
    }

    /**
     * Only the left header area has an action, which closes the screen.
     */
    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                break;
        }
    }

    @Override
    public void onResponse(int statusCode, JSONObject response, String request, int requestId, Object tag) throws JSONException {
        super.onResponse(statusCode, response, request, requestId, tag);
        // Dismissed before any branching, so every reply, whether success or failure and for any
        // of the three requests, clears the loading indicator started by its request method.
        dismissLoading();
        if (request.equals(ApiEndpoints.violationOrderDetailUrl)) {
            // Status 0 is treated as success in each branch of this method.
            if (statusCode == 0) {
                WzdjOrderDetailEntity entity = JsonUtils.parseObject(response, WzdjOrderDetailEntity.class);
                // A null parse result leaves every view with its layout text.
                if (entity != null) {
                    bindOrderDetail(entity);
                }
            } else {
                if (response != null) {
                    // Prefixing with "" turns a null message into the text "null", so the equals
                    // call below cannot throw.
                    String msg = "" + JsonUtils.getMessage(response);
                    // This exact message gets a dialog whose confirm closes the screen. Any other
                    // failure goes to the base-class handler.
                    if (msg.equals("该订单不存在")) {
                        showOrderNotExistDialog(msg);
                    } else {
                        handleResponseError(statusCode, response);
                    }
                }
            }
        } else if (request.equals(ApiEndpoints.violationTrustOrderUrl)) {
            // After a successful accept the label becomes 已接单 and its listener is removed. If
            // bindOrderDetail runs again, it checks that same text and keeps the button inert.
            if (statusCode == 0) {
                showSuccessToast("接单成功");
                tvDown.setText("已接单");
                tvDown.setOnClickListener(null);
            } else if (statusCode == 4) {
                if (response != null) {
                    String msg = "" + JsonUtils.getMessage(response);
                    // msg can't be null after the concatenation, so the raw getMessage call is
                    // what rules out a missing message; without it the dialog would read "null".
                    if (JsonUtils.getMessage(response) != null && !TextUtil.isEmpty(msg)) {
                        showMessageDialog(msg);
                    }
                }
            } else {
                handleResponseError(statusCode, response);
            }
        } else if (request.equals(ApiEndpoints.violationSubmitOrderUrl)) {
            // A successful submit greys the button, relabels it and removes its listener, so it
            // can't be submitted twice from this screen.
            if (statusCode == 0) {
                showSuccessToast("订单提交成功");
                tvTj.setText("已提交");
                tvTj.setBackgroundColor(getResources().getColor(R.color.black_aaaaaa));
                tvTj.setOnClickListener(null);
            } else if (response != null) {
                String msg = "" + JsonUtils.getMessage(response);
                if (JsonUtils.getMessage(response) != null && !TextUtil.isEmpty(msg)) {
                    showMessageDialog(msg);
                }
            }
        }
    }

    /**
     * 绑定订单详情数据
     *
     * @param entity
     */
    private void bindOrderDetail(final WzdjOrderDetailEntity entity) {
        // A timestamp of 0 counts as absent. The small line needs both pay time and deadline and
        // joins the full date and the month-day with 至.
        if (entity.getOrderPayTime() != 0) {
            tvTimeBig.setText(FormatUtils.formatDate(entity.getOrderPayTime()));
        }
        if (entity.getOrderPayTime() != 0 && entity.getOrderDeadline() != 0) {
            tvTimeSmall.setText(FormatUtils.formatDateOnly(entity.getOrderPayTime()) + " 至 " + FormatUtils.formatMonthDay(entity.getOrderDeadline()));
        }
        // For example, province A and city B give "【A】    B". A city alone gives a string starting
        // with four spaces, and with neither the city view keeps its layout text.
        String addCity = "";
        if (!TextUtil.isEmpty(entity.getProvince())) {
            addCity = "【" + entity.getProvince() + "】";
        }
        if (!TextUtil.isEmpty(entity.getCity())) {
            addCity = addCity + "    " + entity.getCity();
        }
        if (!TextUtil.isEmpty(addCity)) {
            tvAddressCity.setText(addCity);
        }
        if (!TextUtil.isEmpty(entity.getAtAddress())) {
            tvAddressDetail.setText(entity.getAtAddress());
        }
        if (!TextUtil.isEmpty(entity.getAtContent())) {
            tvCarRule.setText(entity.getAtContent());
        }
        // Html.fromHtml renders the label in black and the score or price value in #ff4949.
        String sore = "<font color='black'>扣分 : </font> <font color='#ff4949'>" + entity.getAtScore() + "分</font>";
        tvCarSore.setText(Html.fromHtml(sore));

        String money = "<font color='black'>罚款 : </font> <font color='#ff4949'>" + entity.getAtPrice() + "元</font>";
        tvCarMoney.setText(Html.fromHtml(money));

        // A fee of exactly 0 leaves the income line as laid out.
        if (entity.getExtraFee() != 0d) {
            cbSy.setText("收益 : " + entity.getExtraFee() + "元");
        }
        // The accept button is shown only when the order state is 2, and hidden for every other
        // state.
        if (entity.getOrderState() == 2) {
            tvDown.setVisibility(View.VISIBLE);
            // The label text records that this screen already accepted the order, so no listener
            // is attached again.
            if (tvDown.getText().toString().equals("已接单")) {
                tvDown.setOnClickListener(null);
            } else {
                tvDown.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Accepting needs a current user whose isAuthName is 1. Otherwise the
                        // real-name dialog is shown, and an empty order number in the entity makes
                        // the tap do nothing.
                        if (getCurrentUser() != null && getCurrentUser().getIsAuthName() == 1) {
                            if (!TextUtil.isEmpty(entity.getOrderNo())) {
                                acceptOrder(entity.getOrderNo());
                            }
                        } else {
                            showRealNameDialog("您未实名认证\n无法使用");
                        }
                    }
                });
            }
        } else {
            tvDown.setVisibility(View.GONE);
        }
        // Attached for every order state. An empty phone only produces a toast.
        tvOrderPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtil.isEmpty(entity.getPayUserPhone())) {
                    confirmCall(entity.getPayUserPhone());
                } else {
                    showErrorToast("车主很懒,没留下联系方式...");
                }
            }
        });

        // Type 2 hides both bottom sections, and types 3 and 4 show them with vehicle fields and a
        // state-dependent submit button. Any other type leaves them as laid out.
        if (orderType == 2) {
            llBottom.setVisibility(View.GONE);
            llBottomBottom.setVisibility(View.GONE);
        } else if (orderType == 3 || orderType == 4) {
            llBottom.setVisibility(View.VISIBLE);
            llBottomBottom.setVisibility(View.VISIBLE);

            if (!TextUtil.isEmpty(entity.getVpCode())) {
                tvCarNum.setText(entity.getVpCode());
            }
            if (!TextUtil.isEmpty(entity.getFrameNo())) {
                tvCarJianum.setText(entity.getFrameNo());
            }
            if (!TextUtil.isEmpty(entity.getEngineNo())) {
                tvCarFdjnum.setText(entity.getEngineNo());
            }

            // Only state 3 enables the submit button, with the green drawable and a listener. Each
            // other listed state greys it and clears its listener, and an unlisted state leaves
            // the button untouched.
            switch (entity.getOrderState()) {
                case -1://已失效
                    tvOrderStates.setText("已失效");
                    tvOrderStates.setTextColor(getResources().getColor(R.color.black_aaaaaa));
                    tvTj.setBackgroundColor(getResources().getColor(R.color.black_aaaaaa));
                    tvTj.setOnClickListener(null);
                    break;
                case 1:// 未付款
                    tvOrderStates.setText("未付款");
                    tvOrderStates.setTextColor(getResources().getColor(R.color.black_333333));
                    tvTj.setBackgroundColor(getResources().getColor(R.color.black_aaaaaa));
                    tvTj.setOnClickListener(null);
                    break;
                case 2:
                    tvOrderStates.setText("处理中");
                    tvOrderStates.setTextColor(getResources().getColor(R.color.black_aaaaaa));
                    tvTj.setBackgroundColor(getResources().getColor(R.color.black_aaaaaa));
                    tvTj.setOnClickListener(null);
                    break;
                case 3:
                    tvOrderStates.setText("处理中");
                    tvOrderStates.setTextColor(getResources().getColor(R.color.black_333333));
                    tvTj.setBackgroundDrawable(getResources().getDrawable(R.drawable.green_10bg));
                    tvTj.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//提交订单
                            confirmSubmitOrder();
                        }
                    });
                    break;
                case 4:// 已完成
                    tvOrderStates.setText("已完成");
                    tvOrderStates.setTextColor(getResources().getColor(R.color.primary_color));
                    tvTj.setBackgroundColor(getResources().getColor(R.color.black_aaaaaa));
                    tvTj.setOnClickListener(null);
                    break;
            }
        }
    }

    //--------------------------------------------------------提交订单----------------------------------------------------

    //确认提交订单
    private void confirmSubmitOrder() {
        // Confirm posts the submit request; cancel does nothing and leaves the button active.
        DialogFactory.showConfirmDialog(this, "是否提交订单？", "", new DialogCallbacks.ConfirmListener() {
            @Override
            public void onConfirm() {
                submitOrder();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Uses the intent's order number, the same one the detail was loaded with.
        RequestParams params = new RequestParams();
        params.put("orderNo", orderNo);
        postRequest(ApiEndpoints.violationSubmitOrderUrl, params, ApiEndpoints.violationSubmitOrderUrl);
        // The reply is handled by the violationSubmitOrderUrl branch of onResponse, which also
        // closes this indicator.
        showLoading(this, "提交中...");
    }


    //-------------------------------------------------------拨打电话---------------------------------------------------------

    /**
     * 确认是否拨打电话
     */
    private void confirmCall(final String phone) {
        // The phone number is passed as the dialog's content so the user sees what will be
        // dialled.
        DialogFactory.showConfirmDialog(this, "是否拨打电话", phone, new DialogCallbacks.ConfirmListener() {
            @Override
            public void onConfirm() {
                callPhone(phone);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void callPhone(String phone) {
        // Without the CALL_PHONE permission, only a toast is shown. The permission is not
        // requested here, so the user must grant it in settings.
        if (ActivityCompat.checkSelfPermission(WzdjOrderDetailActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            showErrorToast("请打开应用电话权限");
            return;
        }
        // ACTION_CALL places the call at once rather than opening the dialler with the number
        // filled in.
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }

    //----------------------------------------------------------接单-------------------------------------------------------------

    /**
     * 接单
     * 必须是已实名认证的用户才能接单
     *
     * @param orderNo
     */
    private void acceptOrder(String orderNo) {
        // Tagged with violationTrustOrderUrl so onResponse routes the reply to the accept branch,
        // which updates tvDown.
        RequestParams params = new RequestParams();
        params.put("orderNo", orderNo);
        postRequest(ApiEndpoints.violationTrustOrderUrl, params, ApiEndpoints.violationTrustOrderUrl);
        showLoading(this, "接单中...");
    }

    /**
     * 展示必须实名才能接单的弹窗
     *
     * @param msg
     */
    private void showRealNameDialog(String msg) {
        // Confirm opens RealNameNewNextActivity; cancel just closes the dialog and leaves the
        // order unaccepted.
        DialogFactory.showAuthDialog(this, msg, new DialogCallbacks.ConfirmListener() {
            @Override
            public void onConfirm() {//实名认证
                startActivity2(RealNameNewNextActivity.class);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 展示提示的弹窗
     *
     * @param msg
     */
    private void showMessageDialog(String msg) {
        // Both callbacks are empty, so the dialog only informs and never changes the screen.
        DialogFactory.showTipDialog(this, msg, new DialogCallbacks.ConfirmListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 订单不存在弹窗
     *
     * @param msg
     */
    private void showOrderNotExistDialog(String msg) {
        // Confirm closes the activity, since there is no order to show; cancel keeps the screen
        // open with its layout text.
        DialogFactory.showTipDialog(this, msg, new DialogCallbacks.ConfirmListener() {
            @Override
            public void onConfirm() {
                finish();
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
