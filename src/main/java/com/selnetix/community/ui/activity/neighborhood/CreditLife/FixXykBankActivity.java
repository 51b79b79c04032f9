/*
 * Lets a real-name-verified user edit a stored credit card's quota, bill day and repayment day.
 * initData sets the layout and calls loadCardInfo. loadCardInfo copies the card passed in the
 * intent under "obj" into the views and locks the number, bank and phone fields. Only for a
 * verified user does it also mask the identity, show the credit-card layout and wire the expiry
 * picker; an unverified user is sent to RealNameNewNextActivity instead. The tv_ok click runs
 * submitChange, which validates and posts the change, and onResponse matches the reply by its
 * request tag, notifies EventBus subscribers and closes the screen. payType is shared by
 * updatePayTypeView and submitChange and decides which sections show and whether a request is
 * built.
 */
package com.selnetix.community.ui.activity.neighborhood.CreditLife;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.RxUtil.CardNoFormatter;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.DtCardEntity;
import com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong.RealNameNewNextActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DecimalInputFilter;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.PayloadHolder;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

import org.feezu.liuli.timeselector.TimeCardSelector;
import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class FixXykBankActivity extends BaseActivity{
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
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.rb_xyk)
    RadioButton rbXyk;
    @BindView(R.id.rb_jjk)
    RadioButton rbJjk;
    @BindView(R.id.radioGroupID)
    RadioGroup radioGroupID;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.tv_card_yxq)
    TextView tvCardYxq;
    @BindView(R.id.iv_card_yxq_tx)
    ImageView ivCardYxqTx;
    @BindView(R.id.et_card_num_cvn)
    EditText etCardNumCvn;
    @BindView(R.id.iv_card_num_tx)
    ImageView ivCardNumTx;
    @BindView(R.id.ll_xyk_yxq_cvn)
    LinearLayout llXykYxqCvn;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_xyk_ed)
    EditText etXykEd;
    @BindView(R.id.tv_zdr)
    TextView tvZdr;
    @BindView(R.id.tv_hkr)
    TextView tvHkr;
    @BindView(R.id.ll_xyk_bottom)
    LinearLayout llXykBottom;
    @BindView(R.id.ll_yzm)
    LinearLayout ll_yzm;
    @BindView(R.id.ll_cvn)
    LinearLayout ll_cvn;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_ed_fix)
    TextView tv_ed_fix;
    @BindView(R.id.tv_zdr_fix)
    TextView tv_zdr_fix;
    @BindView(R.id.tv_hkr_fix)
    TextView tv_hkr_fix;

    // 0 信用卡 1 借记卡
    private int payType = 0;
    /**
     * Card being edited, read from the intent extra "obj" in loadCardInfo; it is null when the
     * extra is absent, which submitChange rejects. The request uses its raw number and phone, not
     * the formatted text shown in the views.
     */
    DtCardEntity.RespbodyEntity.CardlistEntity card;
    /**
     * Shared by the expiry touch handler and pickDate; each use replaces it with a new selector.
     */
    private TimeCardSelector timeSelector;
    // 额度输入框的过滤器，DecimalInputFilter 是自定义的过滤器
    InputFilter[] inputFilters = {new DecimalInputFilter()};

    /**
     * The layout has to be set before loadCardInfo, which writes into the views of xyk_add_bank.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.xyk_add_bank);
        loadCardInfo();
    }

    /**
     * Each non-empty card value is copied into its view. Number, bank and phone are also made
     * non-focusable so they can't be edited, while quota, bill day and repayment day stay
     * editable. Identity, layout switching and the expiry picker are set up only when
     * isRealNameAuthed passes; otherwise that call has already opened the verification screen and
     * these views keep their layout defaults.
     */
    private void loadCardInfo() {
        card = (DtCardEntity.RespbodyEntity.CardlistEntity) getIntent().getSerializableExtra("obj");
        if(card!=null){
            if(!TextUtil.isEmpty(card.getAccno())){
                // The number and phone go through CardNoFormatter, so the view text can differ
                // from the card's raw values.
                etCardNum.setText(CardNoFormatter.formatCardNo(card.getAccno()));
                etCardNum.setFocusable(false);
                etCardNum.setFocusableInTouchMode(false);
            }
            if(!TextUtil.isEmpty(card.getBankname())){
                tvBankName.setText(card.getBankname());
                tvBankName.setFocusable(false);
                tvBankName.setFocusableInTouchMode(false);
            }
            if(!TextUtil.isEmpty(card.getTel())){
                etPhone.setText(CardNoFormatter.formatPhone(card.getTel()));
                etPhone.setFocusable(false);
                etPhone.setFocusableInTouchMode(false);
            }
            if(!TextUtil.isEmpty(card.getQuota())){
                etXykEd.setText(card.getQuota());
            }
            if(!TextUtil.isEmpty(card.getBilldate())){
                tvZdr.setText(card.getBilldate());
            }
            if(!TextUtil.isEmpty(card.getRefunddate())){
                tvHkr.setText(card.getRefunddate());
            }
        }
        if(isRealNameAuthed()){
            fillRealNameInfo();
            // Verified users see no verification-code row, no debit option and no CVN row, and get
            // the fixed labels for quota, bill day and repayment day instead.
            ll_yzm.setVisibility(View.GONE);
            rbJjk.setVisibility(View.GONE);
            ll_cvn.setVisibility(View.GONE);
            tv_ed_fix.setVisibility(View.VISIBLE);
            tv_zdr_fix.setVisibility(View.VISIBLE);
            tv_hkr_fix.setVisibility(View.VISIBLE);
            // payType is still 0 here, so this checks the credit button, shows the expiry/CVN and
            // bottom sections and puts the decimal filter on the quota field.
            initPayTypeView();
            tvCardYxq.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning true for every event keeps the ACTION_UP that follows ACTION_DOWN
                    // coming to this listener; it also means the view's own click handling never
                    // runs.
                    switch (event.getAction()) {
                        // 按下
                        case MotionEvent.ACTION_DOWN:
                            v.setBackgroundColor(Color.parseColor("#d9d9d9"));
                            break;
                        // 抬起
                        case MotionEvent.ACTION_UP:
                            v.setBackgroundColor(Color.WHITE);
                            //选择有效期
                            timeSelector = new TimeCardSelector(FixXykBankActivity.this, new TimeCardSelector.ResultHandler() {
                                @Override
                                public void handle(String time) {
                                    // For a result shaped like that bound, yyyy-MM-dd HH:mm,
                                    // characters 5–6 are the month and 2–3 are the last two year
                                    // digits, so the label reads MM/yy. Results of 8 characters or
                                    // fewer are ignored.
                                    if (time.length() > 8) {
                                        String mouth = time.substring(5, 7);
                                        String year = time.substring(2, 4);
                                        String yxq = mouth + "/" + year;
                                        tvCardYxq.setText(yxq);
                                    }
                                }
                            }, FormatUtils.currentDateTime(), "2100-01-01 00:00");
                            timeSelector.show();
                            break;
                    }
                    return true;
                }
            });
        }
    }

    private void initPayTypeView(){
        updatePayTypeView();
    }

    /**
     * Does nothing when there is no current user; an empty name or ID leaves that view as it was.
     */
    private void fillRealNameInfo() {
        if (getCurrentUser() != null) {
            if (!TextUtil.isEmpty(getCurrentUser().getRealName())) {
                tvName.setText(maskName(getCurrentUser().getRealName()));
            }

            if (!TextUtil.isEmpty(getCurrentUser().getIdCard())) {
                tvIdcard.setText(maskIdCard(getCurrentUser().getIdCard()));
            }
        }
    }

    /**
     * Replaces the first character with an asterisk and two spaces, e.g. "abc" becomes "*  bc". A
     * one-character or empty name gives an empty string.
     */
    private String maskName(String realName) {
        return realName.length() > 1 ? "*  " + realName.substring(1, realName.length()) : "";
    }

    /**
     * Only values of 18 or more characters are masked; shorter ones give an empty string. The
     * first and last 4 characters stay, each separated by two spaces from length-minus-8
     * asterisks, so an 18-character value becomes 4 characters, 10 asterisks and 4 characters.
     */
    private String maskIdCard(String idCard) {
        String result = "";
        if (idCard.length() > 17) {
            String str = "";
            for (int i = 0; i < (idCard.length() - 8); i++) {
                str = str + "*";
            }
            result = idCard.substring(0, 4) + "  " + str + "  " + idCard.substring(idCard.length() - 4, idCard.length());
        }
        return result;
    }

    /**
     * Credit (0) shows the expiry/CVN and bottom sections and sets the decimal filter on the quota
     * field. Any other value hides both sections and leaves whatever filter was set before. The
     * title text is the same in both cases.
     */
    private void updatePayTypeView() {
        if (payType == 0) {
            rbXyk.setChecked(true);
            rbJjk.setChecked(false);
            llXykYxqCvn.setVisibility(View.VISIBLE);
            llXykBottom.setVisibility(View.VISIBLE);
            etXykEd.setFilters(inputFilters);
        } else {
            rbJjk.setChecked(true);
            rbXyk.setChecked(false);
            llXykYxqCvn.setVisibility(View.GONE);
            llXykBottom.setVisibility(View.GONE);
        }
        tvTitle.setText("修改信用卡");
    }

    /**
     * Has a side effect: when there is no user or getIsAuthName() isn't 1, it opens
     * RealNameNewNextActivity before returning false, and this activity stays open beneath it.
     */
    private boolean isRealNameAuthed() {
        if (getCurrentUser() == null || getCurrentUser().getIsAuthName() != 1) {//未实名认证
            startActivity2(RealNameNewNextActivity.class);
            return false;
        }
        return true;
    }

    /**
     * The two radio buttons set payType and then refresh the layout; each date label opens the day
     * picker, which writes back into that same label.
     */
    @OnClick({R.id.iv_card_num_tx, R.id.tv_zdr, R.id.tv_hkr, R.id.iv_card_yxq_tx, R.id.left_LL, R.id.rb_xyk, R.id.rb_jjk, R.id.tv_ok, R.id.tv_bank_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.iv_card_num_tx:
                // The flag tells DialogFactory.showCardInfoDialog whether the help is for the card
                // number (true) or comes from the expiry icon (false).
                showCardNumDialog(true);
                break;
            case R.id.iv_card_yxq_tx:
                showCardNumDialog(false);
                break;
            case R.id.tv_ok:
                submitChange();
                break;
            case R.id.rb_xyk:
                payType = 0;
                updatePayTypeView();
                break;
            case R.id.rb_jjk:
                payType = 1;
                updatePayTypeView();
                break;
            case R.id.tv_zdr:
                pickDate(tvZdr);
                break;
            case R.id.tv_hkr:
                pickDate(tvHkr);
                break;
        }
    }

    /**
     * Identity comes from getCurrentUser() and card data from the intent card. Only the quota, bill day
     * and repayment day are read from the views.
     */
    private void submitChange() {
        // Checks run in this order, and the first failure shows a toast and stops; no request is
        // sent until every check passes.
        if (card == null) {
            showErrorToast("获取信用卡信息失败");
            return;
        }
        if (getCurrentUser() == null) {
            showErrorToast("获取用户信息失败,请稍后重试");
            return;
        }
        String realName = getCurrentUser().getRealName();
        String idCard = getCurrentUser().getIdCard();
        String bankCardNum = card.getAccno();
        String bankPreMobile = card.getTel();
        String cardName = card.getBankname();
        if (TextUtil.isEmpty(realName) || TextUtil.isEmpty(idCard)) {
            showErrorToast("获取用户信息失败,请稍后重试");
        } else if (TextUtil.isEmpty(bankCardNum)) {
            showErrorToast("请填写银行卡号");
        } else if (TextUtil.isEmpty(cardName)) {
            showErrorToast("请所属银行");
        } else if (TextUtil.isEmpty(bankPreMobile)) {
            showErrorToast("请填写预留手机号");
        } else {
            if (payType == 0) {
                //信用卡
                String cardQuota = etXykEd.getText().toString();

                // These labels hold either the card's stored values from loadCardInfo or the
                // two-character day written by pickDate.
                String cardCheckDate = tvZdr.getText().toString();
                String cardRepaymentDay = tvHkr.getText().toString();
                if (TextUtil.isEmpty(cardQuota)) {
                    showErrorToast("请填写信用卡额度");
                } else if (TextUtil.isEmpty(cardCheckDate)) {
                    showErrorToast("请填写信用卡账单日");
                } else if (TextUtil.isEmpty(cardRepaymentDay)) {
                    showErrorToast("请填写信用卡还款日");
                } else {
                    // p1 to p4 carry card number, quota, bill day and repayment day; tel is the
                    // card's reserved phone.
                    RequestParams params = new RequestParams();
                    params.put("code", "2208");
                    params.put("source", "1");
                    params.put("tel", bankPreMobile);
                    params.put("p1", bankCardNum);
                    params.put("p2", cardQuota);
                    params.put("p3", cardCheckDate);
                    params.put("p4", cardRepaymentDay);
                    // The third argument is the tag that onResponse compares className against, so
                    // the two strings must stay in step.
                    postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2208");
                    // The loading dialog is closed by dismissLoading at the top of onResponse.
                    showLoading(this, "修改中...");
                }
            }
        }
    }

    private void showCardNumDialog(boolean isCard) {
        DialogFactory.showCardInfoDialog(this, isCard);
    }

    /**
     * Keeps only characters 8–9 of the chosen time, which is the day in a yyyy-MM-dd HH:mm result.
     * Results of 10 characters or fewer leave the label unchanged.
     */
    private void pickDate(final TextView textView) {
        timeSelector = new TimeCardSelector(this, new TimeCardSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                if (time.length() > 10) {
                    String result = time.substring(8, 10);
                    textView.setText(result);
                }
            }
        });
        timeSelector.show();
    }

    @Override
    public void onResponse(int method, JSONObject response, String className, int index, Object msg) throws JSONException {
        // Runs for every reply, including replies for other tags.
        dismissLoading();
        if (className.equals(ApiEndpoints.paymentBase + "2208")) { //信用卡修改
            // method 0 means success and 9 carries a message to show; any other code goes to
            // handleResponseError.
            if (method == 0) {
                showSuccessToast("修改成功");
                // Subscribers to PayloadHolder events receive this tag value before the screen
                // closes.
                EventBus.getDefault().post(new PayloadHolder("tag", "XHQAddBankActivity"));
                finish();
            } else if (method == 9) {
                showErrorToast(msg + "");
            } else {
                handleResponseError(method, response);
            }
        }
    }
}
