/*
 * Shows the recharge packages for the machine whose id arrives in the "deviceId" extra, and pays
 * for the chosen one. initData fills the shared packages list by requesting the list URL with the
 * device id appended; onResponse tells the list reply from the payment reply by the tag each
 * request was sent with. Tapping a row sets flag on that package alone, and the pay button posts
 * the flagged package's name with the device id. The payment reply's fields are copied into WeChat
 * pay parameters and passed to WechatPayLauncher, and each response dismisses the loading dialog
 * opened for its request.
 */
package com.selnetix.community.ui.activity.water;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.PayParams;
import com.selnetix.community.model.WeChatEntity;
import com.selnetix.community.ui.activity.water.adapter.SpaceItemDecoration;
import com.selnetix.community.ui.activity.water.adapter.WaterRechargeRecyclerAdapter;
import com.selnetix.community.ui.activity.water.bean.WaterRechargeList;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.pay.WechatPayLauncher;
import com.selnetix.community.ui.utils.JsonUtils;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 水机充值: lists the recharge packages of the machine in the "deviceId" extra; the tapped one is
 * checked and paid through WeChat.
 */
public class WaterRechargeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.act_waterrecharge_rv)
    RecyclerView recyclerView;
    @BindView(R.id.act_waterrecharge_tv_pay)
    TextView tvPay;
    private String deviceId;
    /**
     * Handed to the adapter by reference, so it is refilled in place rather than replaced; each
     * item's flag holds the selection.
     */
    private List<WaterRechargeList.DataBean> packages = new ArrayList<>();
    private WaterRechargeRecyclerAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_waterrecharge);
        // tvTitle and tvPay are used straight after setContentView, so the views must be bound by
        // the time it returns.
        tvTitle.setText("充值");
        tvPay.setText("立即支付");
        deviceId = getIntent().getStringExtra("deviceId");
        // Subclassed here so the row listener can reach both the packages list and the adapter's
        // own notifyDataSetChanged.
        adapter = new WaterRechargeRecyclerAdapter(R.layout.act_waterrecharge_rv_item, packages) {
            @Override
            protected void convert(final BaseViewHolder viewHolder, WaterRechargeList.DataBean item) {
                super.convert(viewHolder, item);
                // a tap checks this package only
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Every item is rewritten, so at most one stays flagged: tapping row 2 of
                        // four leaves false, false, true, false. If the holder has no adapter
                        // position (-1), nothing matches and every flag is cleared.
                        for (int i = 0; i < packages.size(); i++) {
                            packages.get(i).setFlag(i == viewHolder.getAdapterPosition());
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(20));
        recyclerView.setAdapter(adapter);
        // The list URL doubles as the request tag that onResponse matches.
        onMessage2(ApiEndpoints.purewaterRechargeListUrl + deviceId, ApiEndpoints.purewaterRechargeListUrl);
        showLoading(this, "加载中...");
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int what, Object obj) throws JSONException {
        dismissLoading();
        // Any non-zero code goes to the shared error handler, whichever request it answers.
        if (code != 0) {
            handleResponseError(code, json);
        } else if (tag.equals(ApiEndpoints.purewaterRechargeListUrl)) {
            // Freshly parsed items start with flag false, so a reload drops the current selection.
            packages.clear();
            packages.addAll(JsonUtils.parseList(json, WaterRechargeList.DataBean.class));
            adapter.notifyDataSetChanged();
        } else if (tag.equals(ApiEndpoints.purewaterRechargeUrl)) {
            WeChatEntity entity = JsonUtils.parseObject(json, WeChatEntity.class);
            // A reply that does not parse leaves the screen unchanged, with no message.
            if (entity != null) {
                PayParams.WechatPayParams params = new PayParams.WechatPayParams();
                params.setAppid(entity.getAppid());
                params.setNoncestr(entity.getNoncestr());
                params.setPartnerid(entity.getPartnerid());
                params.setPrepayid(entity.getPrepayid());
                params.setSign(entity.getSign());
                params.setTimestamp(entity.getTimestamp());
                WechatPayLauncher.launch(this, params, null);
            }
        }
    }

    @OnClick({R.id.left_LL, R.id.act_waterrecharge_tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.act_waterrecharge_tv_pay:
                WaterRechargeList.DataBean chosen = null;
                // There is no break on a match, so with several flagged the last would win; the
                // row listener keeps it to one.
                for (WaterRechargeList.DataBean item : packages) {
                    if (item.isFlag()) {
                        chosen = item;
                    }
                }
                // Nothing has been tapped yet, or the list was just reloaded, so the user is asked
                // to choose instead of a request being sent.
                if (chosen == null) {
                    showErrorToast("请选择充值套餐");
                    break;
                }
                // The package is identified by its name alone; no price is sent with the request.
                RequestParams params = new RequestParams();
                params.put("deviceId", deviceId);
                params.put("name", chosen.getName());
                postRequest(ApiEndpoints.purewaterRechargeUrl, params, ApiEndpoints.purewaterRechargeUrl);
                showLoading(this, "");
                break;
        }
    }
}
