/*
 * Menu screen of service entries under a fixed title. Clicking left_LL closes it and tv_paotui
 * opens WzdjHomeActivity. tv_water_facility opens WaterTankActivity through a listener set in
 * initData. The eight fee and top-up entries each show the same error toast instead of navigating.
 * Screens are started through startActivity2 with the target class.
 */
package com.selnetix.community.ui.activity.neighborhood.NewDistrict;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.ui.activity.LllegalIncome.WzdjHomeActivity;
import com.selnetix.community.ui.activity.water.WaterTankActivity;
import com.selnetix.community.ui.base.BaseActivity;

public class NewLifeMontyActivity extends BaseActivity {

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
    @BindView(R.id.ll_head5)
    LinearLayout llHead5;
    @BindView(R.id.tv_paotui)
    TextView tvPaotui;
    @BindView(R.id.tv_dianfei)
    TextView tvDianfei;
    @BindView(R.id.tv_shuifei)
    TextView tvShuifei;
    @BindView(R.id.tv_ranqifei)
    TextView tvRanqifei;
    @BindView(R.id.tv_qunuanfei)
    TextView tvQunuanfei;
    @BindView(R.id.tv_tingchefei)
    TextView tvTingchefei;
    @BindView(R.id.tv_wuyefei)
    TextView tvWuyefei;
    @BindView(R.id.tv_shoujichongzhi)
    TextView tvShoujichongzhi;
    @BindView(R.id.tv_liuliangchongzhi)
    TextView tvLiuliangchongzhi;
    @BindView(R.id.ll_top1)
    LinearLayout llTop1;
    @BindView(R.id.tv_water_facility)
    TextView tv_facility;
    @BindView(R.id.ll_top2)
    LinearLayout llTop2;
    @BindView(R.id.ll_top3)
    LinearLayout llTop3;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.new_add_life_monty);
        tvTitle.setText("智能+");

        // tv_water_facility is not in the @OnClick list, so its listener is attached here after
        // the layout is set.
        tv_facility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity2(WaterTankActivity.class);
            }
        });
    }


    /**
     * Ten ids share this handler. left_LL closes the screen, tv_paotui navigates, and the other
     * eight only show a toast.
     */
    @OnClick({R.id.left_LL, R.id.tv_paotui, R.id.tv_dianfei, R.id.tv_shuifei, R.id.tv_ranqifei, R.id.tv_qunuanfei,
            R.id.tv_tingchefei, R.id.tv_wuyefei, R.id.tv_shoujichongzhi, R.id.tv_liuliangchongzhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.tv_paotui:
                startActivity2(WzdjHomeActivity.class);
                break;
            // This id and the seven cases after it all show the same message.
            case R.id.tv_dianfei:
                showErrorToast("敬请期待,暂未开通");
                break;
            case R.id.tv_shuifei:
                showErrorToast("敬请期待,暂未开通");
                break;
            case R.id.tv_ranqifei:
                showErrorToast("敬请期待,暂未开通");
                break;
            case R.id.tv_qunuanfei:
                showErrorToast("敬请期待,暂未开通");
                break;
            case R.id.tv_tingchefei:
                showErrorToast("敬请期待,暂未开通");
                break;
            case R.id.tv_wuyefei:
                showErrorToast("敬请期待,暂未开通");
                break;
            case R.id.tv_shoujichongzhi:
                showErrorToast("敬请期待,暂未开通");
                break;
            case R.id.tv_liuliangchongzhi:
                showErrorToast("敬请期待,暂未开通");
                break;
        }
    }
}
