/*
 * Shows one commission bill that arrives through the Intent extra "Detail" as a
 * CommissionBillEntity. initData sets the layout and the title, then passes the entity to showBill
 * if the extra is present. With no extra, the views keep their layout text. showBill picks the
 * type label from the category (for category 1, from the deal user's grant id) and the remark from
 * the level. It builds the time line from separate date and time values through formatTime. A tap
 * on the title bar's left area closes the screen.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.model.CommissionBillEntity;
import com.selnetix.community.ui.base.BaseActivity;

import org.feezu.liuli.timeselector.Utils.TextUtil;

public class MineBillDetailActivity extends BaseActivity {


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
    @BindView(R.id.tv_fyje)
    TextView tvFyje;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_ordernum)
    TextView tvOrdernum;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_storeName)
    TextView tvStoreName;
    @BindView(R.id.rl_xfdp)
    RelativeLayout rlXfdp;


    /**
     * Set once in initData from the Intent; showBill reads the serial number from this field,
     * which holds the same object it receives as a parameter.
     */
    private CommissionBillEntity billEntity;


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The layout is set first, and the private overload then fills the views in it.
        setContentView(R.layout.bill_detail);
        initData();
    }

    private void initData() {
        tvTitle.setText("账单详情");
        // getSerializableExtra returns null when the key is absent, and then nothing beyond the
        // title is filled.
        billEntity = (CommissionBillEntity) getIntent().getSerializableExtra("Detail");

        if (billEntity != null) {
            showBill(billEntity);
        }
    }

    private void showBill(CommissionBillEntity entity) {
        // The store row starts hidden, and only the consumption case (4) makes it visible.
        rlXfdp.setVisibility(View.GONE);
        // An unknown category id leaves tvType with its layout text.
        switch (entity.getCategoryId()) {
            case 1://购买会员
                if (entity.getDealCuser() != null) {
                    // Only grant ids 1 and 2 have labels; any other value, or a null deal user,
                    // leaves the type text unchanged.
                    switch (entity.getDealCuser().getGrantId()) {
                        case 1:
                            tvType.setText("购买初级会员-返佣");
                            break;
                        case 2:
                            tvType.setText("购买高级会员-返佣");
                            break;
                    }
                }
                break;
            case 2://支付
                tvType.setText("支付-返佣");
                break;
            case 3://红包
                tvType.setText("红包-返佣");
                break;
            case 4://消费
                tvType.setText("消费-返佣");
                rlXfdp.setVisibility(View.VISIBLE);
                // The row stays visible even when the store or its name is missing; tvStoreName
                // then keeps its existing text.
                if (entity.getStoreM() != null) {
                    if (!TextUtil.isEmpty(entity.getStoreM().getStoreName())) {
                        tvStoreName.setText(entity.getStoreM().getStoreName());
                    }
                }
                break;
            case 5://代缴
                tvType.setText("代缴-返佣");
                break;
        }
        // The amount is shown with a leading plus, so "12.50" becomes "+12.50"; an empty amount
        // leaves the text as it was.
        if (!TextUtil.isEmpty(entity.getCommissionAmount())) {
            tvFyje.setText("+" + entity.getCommissionAmount());
        }
        // Concatenating with "" turns any value into a string before formatTime checks its length;
        // a null becomes "null", whose length is 4, so formatTime leaves the date parts empty.
        String transDate = "" + entity.getTransdate();
        String transTime = "" + entity.getTranstime();
        tvTime.setText(formatTime(transDate, transTime));

        if (!TextUtil.isEmpty(billEntity.getSysserial())) {
            tvOrdernum.setText(billEntity.getSysserial());
        }
        if (entity.getDealCuser() != null) {
            if (!TextUtil.isEmpty(entity.getDealCuser().getUserName())) {
                // Levels other than 1–3 and 10–13 leave the remark unset; every branch passes the
                // user name through formatUserName first.
                switch (entity.getLevels()) {
                    case 1://一级
                        tvRemark.setText("来自" + com.selnetix.community.ui.utils.StringUtils.formatUserName(entity.getDealCuser().getUserName()) + "一级返佣");
                        break;
                    case 2://二级
                        tvRemark.setText("来自" + com.selnetix.community.ui.utils.StringUtils.formatUserName(entity.getDealCuser().getUserName()) + "二级返佣");
                        break;
                    case 3://三级
                        tvRemark.setText("来自" + com.selnetix.community.ui.utils.StringUtils.formatUserName(entity.getDealCuser().getUserName()) + "三级返佣");
                        break;
                    case 10://物业
                        tvRemark.setText("来自" + com.selnetix.community.ui.utils.StringUtils.formatUserName(entity.getDealCuser().getUserName()) + "物业返佣");
                        break;
                    case 11://小代理
                        tvRemark.setText("来自" + com.selnetix.community.ui.utils.StringUtils.formatUserName(entity.getDealCuser().getUserName()) + "小代理返佣");
                        break;
                    case 12://市代理
                        tvRemark.setText("来自" + com.selnetix.community.ui.utils.StringUtils.formatUserName(entity.getDealCuser().getUserName()) + "市代理返佣");
                        break;
                    case 13://省代理
                        tvRemark.setText("来自" + com.selnetix.community.ui.utils.StringUtils.formatUserName(entity.getDealCuser().getUserName()) + "省代理返佣");
                        break;
                }
            }
        }

    }

    /**
     * Splits an 8-character date and a 6-character time, or a 5-character time without its leading
     * zero. For example, "20170305" and "93015" give "2017-03-05  09:30:15". A date of any other
     * length gives "--  ::" because every part stays empty. A good date with an unusable time
     * gives "2017-03-05  ::".
     */
    private String formatTime(String date, String time) {
        String reTime = "";
        String year = "";
        String month = "";
        String day = "";
        String hour = "";
        String min = "";
        String sec = "";
        if (!TextUtil.isEmpty(date) && date.length() == 8) {
            year = date.substring(0, 4);
            month = date.substring(4, 6);
            day = date.substring(6);

            if (!TextUtil.isEmpty(time) && time.length() == 6) {
                hour = time.substring(0, 2);
                min = time.substring(2, 4);
                sec = time.substring(4, 6);
            }
            // This check runs after the 6-character one; padding only happens for length 5, so at
            // most one branch fills the time.
            if (!TextUtil.isEmpty(time) && time.length() == 5) {
                time = "0" + time;
                hour = time.substring(0, 2);
                min = time.substring(2, 4);
                sec = time.substring(4, 6);
            }
        }
        reTime = year + "-" + month + "-" + day + "  " + hour + ":" + min + ":" + sec;
        return reTime;
    }

    @OnClick(R.id.left_LL)
    public void onViewClicked() {
        finish();
    }
}
