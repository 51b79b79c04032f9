/*
 * Shows a card-wallet menu screen titled 我的卡包 whose rows open another screen, show a short 待开放
 * toast, or do nothing. initData sets the layout first, then the title and row listeners, which
 * reach the views through the fields that MinePerpaidDetailActivity_ViewBinding fills. The
 * title-bar containers are wired through @OnClick to onViewClicked, where the left one closes the
 * screen.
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

/**
 * Each field below is filled by MinePerpaidDetailActivity_ViewBinding; a missing id in the layout
 * makes that binding throw.
 */
public class MinePerpaidDetailActivity extends BaseActivity {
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
    @BindView(R.id.apply_white_card_ll)
    LinearLayout applyWhiteCardLl;

    @Override
    protected void initData(Bundle savedInstance) {
        super.initData(savedInstance);
        setContentView(R.layout.activity_perpaid_detail);
        tvTitle.setText("我的卡包");
        setupClickListeners();
    }

    /**
     * Attaches plain listeners to the menu rows directly rather than through the binding, so
     * unbind does not remove them.
     */
    private void setupClickListeners(){
        applyWhiteCardLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the prepaid card list without the Select extra, so on that screen a tapped
                // card opens its detail view instead of being returned as a selection.
                startActivity2(MinePrepaidCardActivity.class);
            }
        });
        
        // Uses the application context for the toast, so it does not depend on this screen staying
        // open.
        balanceEnquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 余额查询 - 占位
                Toast.makeText(getApplicationContext(), "待开放...!", Toast.LENGTH_SHORT).show();
            }
        });

        aroundMerchants.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 周边商家 - 占位，暂无实现
            }
        });

        merchantsQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 商户查询 - 占位，暂无实现
            }
        });

        salesNetwork.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 销售网点 - 占位
                Toast.makeText(getApplicationContext(), "待开放...!", Toast.LENGTH_SHORT).show();
            }
        });

        // Opens the order list screen from the business package with no extras.
        orderManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity2(MyOrderListActivity.class);
            }
        });
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; the left container finishes this activity and
        // returns to the previous screen.
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                break;
        }
    }
}
