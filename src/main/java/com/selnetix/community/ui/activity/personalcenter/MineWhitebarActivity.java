/*
 * Builds the credit hub screen. On every resume, updateStatus reads the application state of the
 * session's user, sets the header label from it and attaches a click handler to each menu entry.
 * The state is kept in a field, so a handler reads the value from the latest resume at click time.
 * The balance entry opens MineWhiteBarLimitActivity only when the state is 2 and otherwise shows a
 * toast that matches the state. Order management always opens MyOrderListActivity.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.ui.activity.business.MyOrderListActivity;
import com.selnetix.community.ui.base.BaseActivity;

public class MineWhitebarActivity extends BaseActivity {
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
    @BindView(R.id.tv_white_bar_num)
    TextView tvWhiteBarNum;
    @BindView(R.id.firm_buy)
    LinearLayout firmBuy;
    @BindView(R.id.balance_enquiry)
    LinearLayout balanceEnquiry;
    @BindView(R.id.around_merchants)
    LinearLayout aroundMerchants;
    @BindView(R.id.merchants_query)
    LinearLayout merchantsQuery;
    @BindView(R.id.sales_network)
    LinearLayout salesNetwork;
    @BindView(R.id.order_manager)
    LinearLayout orderManager;
    @BindView(R.id.person_buy)
    LinearLayout personBuy;
    @BindView(R.id.apply_white_card_ll)
    LinearLayout applyWhiteCardLl;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_white_bar);
        tvTitle.setText("邻里白条");
    }

    @Override
    public void onResume() {
        super.onResume();
        updateStatus();
    }

    /**
     * Shared by updateStatus and the click handlers created there; the handlers read it when
     * clicked, not when created.
     */
    private int state;

    private void updateStatus() {
        state = session.getCurrentUser().getLousState();
        if (state == 0) {//0未申请
        } else if (state == 2) {//2：申请通过  显示白条额度
            // For state 2 the label shows the current credit only when money info is present;
            // otherwise it keeps its previous text.
            if (session.getCurrentUser().getPsrsonInfoMoney() != null) {
                tvWhiteBarNum.setText("当前额度：" + session.getCurrentUser().getPsrsonInfoMoney().getCreditbal());
            }
        }

        // Fixed labels for states 0, 1 and 3; any value outside 0 to 3 leaves the label unchanged.
        if (state == 0) {//0未申请
            tvWhiteBarNum.setText("申请白条");
        } else if (state == 1) {//1：申请中
            tvWhiteBarNum.setText("申请中");
        } else if (state == 3) {//3：审核未通过
            tvWhiteBarNum.setText("审核未通过");
        }


        //企业赊购
        firmBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showErrorToast("敬请期待，暂无开放");

            }
        });

        applyWhiteCardLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showErrorToast("敬请期待，暂无开放");
            }
        });

        //个人赊购
        personBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showErrorToast("敬请期待，暂无开放");
            }
        });
        //余额查询
        balanceEnquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Each state gets its own toast, except 2, which opens the balance detail screen;
                // any other value does nothing.
                if (state == 0) {//未开通白条
                    Toast.makeText(getApplicationContext(), "您暂未开通白条，请先申请!", Toast.LENGTH_SHORT).show();
                } else if (state == 1) {//申请中
                    Toast.makeText(getApplicationContext(), "白条申请中，请先耐心等待!", Toast.LENGTH_SHORT).show();
                } else if (state == 2) {//申请通过  显示白条额度
                    startActivity2(MineWhiteBarLimitActivity.class);
                } else if (state == 3) {
                    Toast.makeText(getApplicationContext(), "您白条审核未通过，请先重新申请!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        //附近商家
        aroundMerchants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        //白条商家查询
        merchantsQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        //销售网络
        salesNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(), "待开放...!", Toast.LENGTH_SHORT).show();
            }
        });
        //订单管理
        orderManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the order list whatever the application state is.
                startActivity2(MyOrderListActivity.class);
            }
        });
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        // The back area finishes the screen; the right area has no action.
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                break;
        }
    }
}
