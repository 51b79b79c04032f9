/*
 * Runs the credit card repayment plan screen. It reads the card number, quota and billing and
 * repayment dates from the launching intent and asks the server for the card's plan status. If a
 * plan is running, it shows that plan's logs; otherwise it shows the form for creating one. Each
 * request is posted with its endpoint as the last argument, and onResponse tells the replies apart
 * by comparing responseUrl with those same endpoints. Both list views draw the one repaymentLogs
 * list through PlanAdapter instances, so refilling that list and then notifying or setting an
 * adapter is how either list changes. A successful submit fills the preview and enables tvXyb,
 * which moves on with the returned order data.
 */
package com.selnetix.community.ui.activity.neighborhood.CreditLife;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.CardStatusEntity;
import com.selnetix.community.model.CreateRepaymentPlanEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.ActivityNavigator;
import com.selnetix.community.ui.utils.AppDialog;
import com.selnetix.community.ui.utils.CardNumberUtils;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.LogUtils;
import com.loopj.android.http.RequestParams;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置还款计划页面
 */
public class CreateRepaymentPlanActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_left)
    TextView tvLeft;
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
    @BindView(R.id.tv_bank_num)
    TextView tvBankNum;
    @BindView(R.id.tv_payment_day)
    TextView tvPaymentDay;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.tv_xyb)
    TextView tvXyb;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_yck)
    TextView tvYck;
    @BindView(R.id.listview)
    ListView listView; // 产生的还款计划，与预存款
    @BindView(R.id.listview_hkjh)
    ListView listviewHkjh;  // 还款计划

    @BindView(R.id.ll_hkjh)
    LinearLayout llHkjh; // 还款计划 -》 计划执行中
    @BindView(R.id.ll_create_plan)
    LinearLayout llCreatePlan; // 还款计划 -》创建计划

    /**
     * Set only from a successful status reply and null until then, so the history option in the
     * more-dialog does nothing before that reply arrives.
     */
    CardStatusEntity cardStatus;  // 根据银行卡号获取的计划状态等信息

    /**
     * Replaced by each successful submit or details reply. tvXyb's listener reads it when clicked,
     * so it passes on whatever the latest reply held.
     */
    CreateRepaymentPlanEntity repaymentPlanEntity;  // 还款计划及其还款记录
    private String bankNum = null;  // 从上一个界面传过来的
    private String quota = null;  // 从上一个界面传过来的

    private String billDate = null;  //账单日，传给还款日选择界面
    private String refundDate = null;//还款日，同上

    private boolean hasRepaymentLogs = false; //是否已生成还款记录，有则启用 tvXyb
    /**
     * Recreated each time the more-dialog opens; the clear-plan reply checks it before dismissing
     * and finishing.
     */
    private AppDialog dialog = null;
    private PlanAdapter planAdapter;
    /**
     * Shared backing list for every PlanAdapter. onResponse clears and refills it in place rather
     * than replacing it, so existing adapters keep seeing the current data.
     */
    private List<CreateRepaymentPlanEntity.CreditCardRepaymentLogsEntity> repaymentLogs = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The layout is set before initPage because initPage immediately writes to the view
        // fields.
        setContentView(R.layout.create_repayment_plan);

        initPage();
    }

    private void initPage() {
        tvTitle.setText("设置还款计划");
        tvRight.setText("");
        bankNum = getIntent().getStringExtra("bankNum");
        quota = getIntent().getStringExtra("quota");

        billDate = getIntent().getStringExtra("billdate");  //账单日
        refundDate = getIntent().getStringExtra("refunddate"); //还款日

        // The amount watcher is installed only when a quota came in; without it tvOk's clickable
        // state is never toggled and checkAmount never runs.
        if (!TextUtil.isEmpty(quota)) {
            addCardNumWatcher();
        }
        // With no card number, tvBankNum is left untouched and no status query is sent, so neither
        // layout's visibility is changed by code.
        if (!TextUtil.isEmpty(bankNum) && bankNum != null) {
            tvBankNum.setText(maskBankNum(bankNum));  //银行卡号

            LogUtils.e("banknum....." + bankNum);
            queryCardStatus();
        }
        // hasRepaymentLogs is still false here, so this starts tvXyb gray with no listener.
        updateNextButton();
        // The preview list stays hidden until a successful submit reply makes it visible.
        listView.setVisibility(View.GONE);
        planAdapter = new PlanAdapter();
        listView.setAdapter(planAdapter);

    }

    /**
     * 根据是否已生成还款记录，更新 tvXyb 的状态
     */
    private void updateNextButton() {
        // Called again after every submit reply; setOnClickListener replaces the previous
        // listener, so listeners do not pile up.
        if (hasRepaymentLogs) {
            tvXyb.setBackgroundColor(getResources().getColor(R.color.primary_color));
            tvXyb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (repaymentPlanEntity != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("reserveMoney", repaymentPlanEntity.getReservedMoney() + "");
                        bundle.putString("coverCharge", repaymentPlanEntity.getCoverCharge() + "");
                        bundle.putString("orderNo", "" + repaymentPlanEntity.getOrderNo());
                        LogUtils.e("orderNo..................." + repaymentPlanEntity.getOrderNo());
                        startActivityWithExtras(CreateRepaymentPlanEnterActivity.class, bundle);
                        // Finishing after the start means going back from the next screen does not
                        // return here.
                        finish();
                    }
                }
            });
        } else {
            tvXyb.setBackgroundColor(getResources().getColor(R.color.gray_bfbfbf));
            tvXyb.setOnClickListener(null);
        }
    }

    /**
     * 监听还款金额输入，超过额度时禁用 tvOk
     */
    private void addCardNumWatcher() {
        // Only the clickable and focusable flags of tvOk change; its look stays the same, and
        // checkAndSubmit does not call checkAmount itself.
        etCardNum.addTextChangedListener(new TextWatcher() {
            private CharSequence previousText;
            private int previousCount;
            private int previousStart;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself and normalizes it before the check, while checkAndSubmit
                // later sends the raw text.
                String paymentAmount = etCardNum.getText().toString().trim();
                paymentAmount = CardNumberUtils.normalizeNumber(paymentAmount);
                if (!TextUtil.isEmpty(paymentAmount) && checkAmount(paymentAmount)) {
                    tvOk.setClickable(true);
                    tvOk.setFocusable(true);
                } else {
                    tvOk.setClickable(false);
                    tvOk.setFocusable(false);
                }

            }


            @Override
            public void afterTextChanged(Editable s) {
            }

        });

    }

    /**
     * 检测还款金额是否超过该卡额度
     */
    private boolean checkAmount(String paymentAmount) {
        // The comparison is strictly greater-than, so an amount equal to the quota passes. The
        // toast repeats on every edit that leaves the amount above the quota.
        boolean result = true;
        if (FormatUtils.roundParsedTwoDecimals(paymentAmount) > FormatUtils.roundParsedTwoDecimals(quota)) {
            result = false;
            showErrorToast("还款总金额不能超过该卡额度");
        }

        return result;
    }

    /**
     * 银行卡号中间用*隐藏
     */
    private String maskBankNum(String number) {
        // Numbers of 10 or fewer characters return an empty string, so tvBankNum shows nothing.
        // For a 16-character number, the first 4 and last 4 are kept with 8 asterisks between,
        // padded by two spaces each side: 4+2+8+2+4 = 20 characters.
        String maskNum = "";
        if (number.length() > 10) {
            String star = "";
            for (int i = 0; i < number.length() - 8; i++) {
                star = star + "*";
            }
            maskNum = number.substring(0, 4) + "  " + star + "  " + number.substring(number.length() - 4, number.length());
        }

        return maskNum;
    }

    @OnClick({R.id.left_LL, R.id.tv_payment_day, R.id.tv_ok, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.tv_payment_day:
                // The day picker opens only when both dates arrived with the intent. Request code
                // 5 is the one onActivityResult handles.
                if (!TextUtil.isEmpty(billDate) && !TextUtil.isEmpty(refundDate)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("billdate", billDate);
                    bundle.putString("refunddate", refundDate);
                    startActivityForResult(new Intent(this, CreateRepaymentPlanDayActivity.class).putExtras(bundle), 5);
                }
                break;
            case R.id.tv_ok:
                checkAndSubmit();
                break;
            case R.id.right_LL:
                // tvRight carries this text only after a status reply reported a running plan, so
                // the menu can open only in that state.
                if (tvRight.getText().equals("更多")) {
                    if (dialog != null) {
                        dialog = null;
                    }
                    // A new dialog is built every time rather than reusing the previous one.
                    dialog = new AppDialog(this, R.style.style_dialog_headsetting);
                    //注意：AppDailog要宽到屏幕的宽度才行。
                    LinearLayout view1 = (LinearLayout) ((LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.dialog_rys_layout, null);

                    view1.setMinimumWidth(10000);
                    Window window = dialog.getWindow();
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.x = 0;
                    attributes.y = -1000;//控制的是dialog距离屏幕下方的距离。
                    attributes.gravity = Gravity.BOTTOM; //设置dialog 在布局中的位置
                    dialog.onWindowAttributesChanged(attributes);
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.setContentView(view1);

                    // The first option asks the server to clear the plan for this card; the reply
                    // branch for that endpoint closes the screen.
                    dialog.findViewById(R.id.type1).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!bankNum.isEmpty() && bankNum != null) {
                                final RequestParams params = new RequestParams();
                                params.put("cardno", bankNum);
                                postRequest(ApiEndpoints.creditcardClearPlanUrl, params, ApiEndpoints.creditcardClearPlanUrl);
                            }
                        }
                    });
                    // History opens only when the status reply carried a non-empty list, which is
                    // passed on under the key "obj".
                    dialog.findViewById(R.id.type2).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (cardStatus != null && cardStatus.getHistory() != null && cardStatus.getHistory().size() > 0) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("obj", (Serializable) cardStatus.getHistory());
                                startActivityWithExtras(PlanHistoryActivity.class, bundle);
                            }
                        }
                    });
                    dialog.findViewById(R.id.dialog_headimg_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                }
                break;
        }
    }

    /**
     * Checks run in order and only the first failing one shows a toast. Nothing is submitted
     * unless all three values are present.
     */
    private void checkAndSubmit() {
        String paymentDay = tvPaymentDay.getText().toString();
        String paymentAmount = etCardNum.getText().toString();
        if (TextUtil.isEmpty(bankNum)) {
            showErrorToast("银行卡号有误");
        } else if (TextUtil.isEmpty(paymentDay)) {
            showErrorToast("请输入还款日期");
        } else if (TextUtil.isEmpty(paymentAmount)) {
            showErrorToast("请输入还款金额");
        } else {
            submitPlan(paymentAmount, paymentDay, bankNum);
        }
    }

    /**
     * 提交本期设置的还款计划
     */
    private void submitPlan(String paymentAmount, String paymentDay, String bankNum) {

        // "source" is fixed at "1"; "dates" carries the text that onActivityResult put into
        // tvPaymentDay.
        RequestParams params = new RequestParams();
        params.put("source", "1");
        params.put("amount", paymentAmount);
        params.put("dates", paymentDay);
        params.put("cardno", "" + bankNum);
        postRequest(ApiEndpoints.creditcardReplacementUrl, params, ApiEndpoints.creditcardReplacementUrl);
        showLoading(this,"");
    }

    @Override
    public void onResponse(int statusCode, JSONObject rawJsonResponse, String responseUrl, int httpType, Object data) throws JSONException {
        super.onResponse(statusCode, rawJsonResponse, responseUrl, httpType, data);
        // Submit reply: on success it builds the preview list and decides whether tvXyb is
        // enabled.
        if (responseUrl.equals(ApiEndpoints.creditcardReplacementUrl)) {
            dismissLoading();
            // statusCode 0 is treated as success in every branch of this method.
            if(statusCode == 0) {
                listView.setVisibility(View.VISIBLE);
                // The list and the flag are reset before parsing, so a reply without logs leaves
                // the preview empty and tvXyb disabled.
                repaymentLogs.clear();
                hasRepaymentLogs = false;
                repaymentPlanEntity = JsonUtils.parseObject(rawJsonResponse, CreateRepaymentPlanEntity.class);
                if (repaymentPlanEntity != null) {
                    if (repaymentPlanEntity.getCreditCardRepaymentLogs() != null && repaymentPlanEntity.getCreditCardRepaymentLogs().size() > 0) {
                        repaymentLogs.addAll(repaymentPlanEntity.getCreditCardRepaymentLogs());
                        // True only when this response carried logs, which enables tvXyb
                        // through updateNextButton.
                        hasRepaymentLogs = true;
                    }
                }

                if (repaymentPlanEntity != null) {
                    tvYck.setText("本期计划预览如下    (卡内预留额度  " + FormatUtils.formatDecimalString("" + repaymentPlanEntity.getReservedMoney()) + "  元)");
                }

                // The adapter is refreshed first, and then tvXyb is updated to match the new
                // hasRepaymentLogs.
                planAdapter.notifyDataSetChanged();
                updateNextButton();
            } else {
                // On failure, a dialog appears only when the reply has a non-null, non-empty
                // message; otherwise nothing is shown.
                if (rawJsonResponse != null) {
                    String msg = "" + JsonUtils.getMessage(rawJsonResponse);
                    if (JsonUtils.getMessage(rawJsonResponse) != null &&
                            !TextUtil.isEmpty(msg)) {
                        showErrorDialog(msg);
                    }
                }
            }
        } else if (responseUrl.equals(ApiEndpoints.creditcardStatusUrl)) {
            // Status reply: chooses between the running-plan layout and the create-plan layout.
            if (statusCode == 0) {
                cardStatus = JsonUtils.parseObject(rawJsonResponse, CardStatusEntity.class);
                if (cardStatus != null) {
                    // A non-empty performNum means a plan is running. The loading indicator stays
                    // up here and is dismissed by the details reply that queryRepaymentPlan
                    // triggers.
                    if (!TextUtil.isEmpty(cardStatus.getPerformNum())) {
                        tvTitle.setText("计划执行中");
                        llHkjh.setVisibility(View.VISIBLE);
                        llCreatePlan.setVisibility(View.GONE);
                        //查询执行中的还款计划
                        queryRepaymentPlan(cardStatus.getPerformNum());
                    } else { // 无计划执行中
                        dismissLoading();
                        llHkjh.setVisibility(View.GONE);
                        llCreatePlan.setVisibility(View.VISIBLE);
                        tvRight.setText("");
                    }
                    //控制是否需要‘更多’   通过标题进行控制
                    if (tvTitle.getText().equals("计划执行中")) {
                        tvRight.setText("更多");
                    } else {
                        tvRight.setText("");
                        tvTitle.setText("设置还款计划");
                    }

                } else {
                    // An unparsable reply falls back to the create form and leaves tvRight as
                    // initPage set it.
                    dismissLoading();
                    llHkjh.setVisibility(View.GONE);
                    llCreatePlan.setVisibility(View.VISIBLE);
                }
            } else { // 请求失败
                // A failed status request only dismisses the loading indicator and leaves both
                // layouts as they were.
                dismissLoading();
            }
        } else if (responseUrl.equals(ApiEndpoints.creditcardProjectDetailsUrl)) {
            // Details reply: dismisses the loading indicator that queryCardStatus started and left
            // up through the status reply.
            dismissLoading();
            if (statusCode == 0) {
                repaymentLogs.clear();
                repaymentPlanEntity = JsonUtils.parseObject(rawJsonResponse, CreateRepaymentPlanEntity.class);
                if (repaymentPlanEntity != null && repaymentPlanEntity.getCreditCardRepaymentLogs() != null && repaymentPlanEntity.getCreditCardRepaymentLogs().size() > 0) {
                    repaymentLogs.addAll(repaymentPlanEntity.getCreditCardRepaymentLogs());

                    // A new adapter is set on listviewHkjh on each reply; it reads the same
                    // repaymentLogs as the preview list.
                    PlanAdapter planAdapter1 = new PlanAdapter();
                    listviewHkjh.setAdapter(planAdapter1);

                } else {
                    // With no logs, the screen falls back to the create form, but the running
                    // title and the "more" text set by the status reply stay in place.
                    llHkjh.setVisibility(View.GONE);
                    llCreatePlan.setVisibility(View.VISIBLE);
                }
            }
        } else if (responseUrl.equals(ApiEndpoints.creditcardClearPlanUrl)) {
            // Clear-plan reply: on success the screen closes.
            LogUtils.e("code" + statusCode);

            if (statusCode == 0) {
                showSuccessToast("已取消计划");
                // bankNum is cleared and the screen finished only when dialog exists, which is the
                // case when the request came from the dialog's first option.
                if (dialog != null) {
                    dialog.dismiss();
                    bankNum = null;

                    finish();

                }
            }
        }
    }

    private void showErrorDialog(String msg) {
        // Both callbacks are empty, so the dialog only displays the message.
        DialogFactory.showTipDialog(this, msg, new DialogCallbacks.ConfirmListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 5:
                // Only result code 1260 with non-null data is accepted; anything else leaves
                // tvPaymentDay unchanged.
                if (resultCode == 1260 && data != null) {
                    String dStr = data.getStringExtra("days");//选择的还款日
                    tvPaymentDay.setText(dStr);
                }
                break;
        }

    }

    /**
     * 查询银行卡的还款计划状态
     */
    private void queryCardStatus() {
        // Called only from initPage after bankNum has been checked as non-empty.
        final RequestParams params = new RequestParams();
        if (!bankNum.isEmpty() && bankNum != null) {
            params.put("cardno", bankNum);
        }
        postRequest(ApiEndpoints.creditcardStatusUrl, params, ApiEndpoints.creditcardStatusUrl);
        // This loading indicator is dismissed by the status reply or, when a plan is running, by
        // the later details reply.
        showLoading(this,"");
    }

    private void queryRepaymentPlan(String performNum) {

        final RequestParams params = new RequestParams();
        if (!performNum.isEmpty() && performNum != null) {
            params.put("orderNo", performNum);
        }
        // No loading call here, because the indicator from queryCardStatus is still showing at
        // this point.
        postRequest(ApiEndpoints.creditcardProjectDetailsUrl, params, ApiEndpoints.creditcardProjectDetailsUrl);
    }

    // 还款记录列表适配器
    public class PlanAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count comes straight from the shared list, so it changes as soon as onResponse
            // refills it.
            return repaymentLogs.size();
        }

        @Override
        public Object getItem(int position) {
            return repaymentLogs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Only newly inflated rows get a holder and auto-sizing; recycled rows get their
            // holder back from the tag.
            if (convertView == null) {
                convertView = View.inflate(CreateRepaymentPlanActivity.this, R.layout.repayment_plan_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
                AutoUtils.autoSize(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            CreateRepaymentPlanEntity.CreditCardRepaymentLogsEntity cacul = repaymentLogs.get(position);
            // Recycled rows still hold the previous row's text, so these three fields are blanked
            // before any optional value is written.
            holder.tvLeft.setText("");
            holder.tvTime.setText("");
            holder.tvStates.setText("");

            if(!TextUtil.isEmpty(cacul.getName())) {
                holder.tvLeft.setText(cacul.getName());
            }

            // The amount is always written, so it needs no reset.
            holder.tvRight.setText("" + FormatUtils.formatDecimalString("" + cacul.getCardAmount()) + "元");
            if(!TextUtil.isEmpty(cacul.getRepaymentTime())) {
                holder.tvTime.setText(cacul.getRepaymentTime());
            }
            // Rows with an empty contentType get no status text, and their background color is not
            // set.
            if(!TextUtil.isEmpty(cacul.getContentType())) {
                // "01" rows use a white background and consumption labels; all other types use a
                // gray background and repayment labels.
                if (cacul.getContentType().equals("01")) {
                    holder.ll_item.setBackgroundColor(getResources().getColor(R.color.white_ffffff));
                    // lsExecute 0 takes precedence over status. A status matching no branch leaves
                    // tvStates empty.
                    if (cacul.getLsExecute() == 0) {
                        holder.tvStates.setText("未执行");
                        holder.tvStates.setTextColor(getResources().getColor(R.color.gray_666666));
                    } else if (cacul.getStatus() == 1) {
                        holder.tvStates.setText("消费成功");
                        holder.tvStates.setTextColor(getResources().getColor(R.color.primary_color));
                    } else if (cacul.getStatus() == 2) {
                        holder.tvStates.setText("消费失败");
                        holder.tvStates.setTextColor(getResources().getColor(R.color.red_ff2e2e));
                    }
                } else {
                    // Statuses 2 and 4 show the same success label; a status outside 1 to 4 leaves
                    // tvStates empty.
                    holder.ll_item.setBackgroundColor(getResources().getColor(R.color.gray_d9d9d9));
                    if (cacul.getLsExecute() == 0) {
                        holder.tvStates.setText("未执行");
                        holder.tvStates.setTextColor(getResources().getColor(R.color.gray_666666));
                    } else if (cacul.getStatus() == 1) {
                        holder.tvStates.setText("处理中");
                        holder.tvStates.setTextColor(getResources().getColor(R.color.primary_color));
                    } else if (cacul.getStatus() == 2) {
                        holder.tvStates.setText("还款成功");
                        holder.tvStates.setTextColor(getResources().getColor(R.color.primary_color));
                    }  else if (cacul.getStatus() == 3) {
                        holder.tvStates.setText("还款失败");
                        holder.tvStates.setTextColor(getResources().getColor(R.color.red_ff2e2e));
                    } else if (cacul.getStatus() == 4) {
                        holder.tvStates.setText("还款成功");
                        holder.tvStates.setTextColor(getResources().getColor(R.color.primary_color));
                    }
                }
            }


            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_left)
            TextView tvLeft;
            @BindView(R.id.tv_right)
            TextView tvRight;
            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.tv_states)
            TextView tvStates;
            @BindView(R.id.ll_item)
            LinearLayout ll_item;

            /**
             * ButterKnife.bind fills these fields through the generated ViewHolder_ViewBinding
             * class.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }

}
