/*
 * Shows the detail screen for one water machine whose Lst.Data arrives as a serializable intent
 * extra. initData sets the layout and click listeners, then loadData fills the views from that
 * object and requests the deposit state from purewaterLsPayUrl. onResponse turns the returned code
 * into the deposit text and stores it in cashPledgeType. onClick reads both shared fields: the
 * deposit button passes cashPledgeType to CashPledgeActivity, and the recharge button passes the
 * machine's id to WaterRechargeActivity.
 */
package com.selnetix.community.ui.activity.water;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.ui.activity.water.bean.Lst;
import com.selnetix.community.ui.base.BaseActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WaterTankDetailActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.act_watertankdetail_tv_cashpledge)
    TextView tv_cashpledge;
    @BindView(R.id.act_watertankdetail_tv_recharge)
    TextView tv_recharge;
    @BindView(R.id.act_watertankdetail_tv_name)
    TextView tv_name;
    @BindView(R.id.act_watertankdetail_tv_day)
    TextView tv_day;
    @BindView(R.id.act_watertankdetail_tv_cashpledgenum)
    TextView tv_cashpledgeNum;
    @BindView(R.id.act_watertankdetail_tv_taptds)
    TextView tv_taptds;
    @BindView(R.id.act_watertankdetail_tv_drinktds)
    TextView tv_drinktds;
    @BindView(R.id.act_watertankdetail_tv_surplusday)
    TextView tv_surplusday;
    @BindView(R.id.act_watertankdetail_tv_totalwater)
    TextView tv_totalwater;
    @BindView(R.id.act_watertankdetail_tv_status)
    TextView tv_status;

    /**
     * Key under which the caller must put a serializable Lst.Data; loadData casts whatever is
     * stored here to that type.
     */
    public static final String WATER_DETAIL_EXTRA = "waterDetail";

    @BindView(R.id.act_watertankdetail_tv_watergage)
    TextView tv_watergage;
    @BindView(R.id.act_watertankdetail_tv_01)
    TextView tv_01;
    @BindView(R.id.act_watertankdetail_tv_02)
    TextView tv_02;
    @BindView(R.id.act_watertankdetail_tv_03)
    TextView tv_03;
    @BindView(R.id.act_watertankdetail_tv_04)
    TextView tv_04;
    @BindView(R.id.act_watertankdetail_tv_05)
    TextView tv_05;

    /**
     * Set once in loadData and read again in onClick to supply the deviceId for the recharge
     * screen.
     */
    private Lst.Data tankData;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_watertankdetail);
        // This generic title is only shown until bindTankData replaces it with the machine's name
        // a few calls later.
        tvTitle.setText("水机详情");
       ivLeft.setOnClickListener(this);
        tv_cashpledge.setOnClickListener(this);
        tv_recharge.setOnClickListener(this);
        // Listeners are set before loading so the buttons are wired even if binding the machine
        // data stops early.
        loadData();

    }

    private void loadData() {
        tankData = (Lst.Data) getIntent().getSerializableExtra(WATER_DETAIL_EXTRA);
        bindTankData(tankData);
        // Local data is bound first so the screen is filled before the network round trip; only
        // the deposit line waits for the response.
        requestDetail();
    }

    private void requestDetail() {
        onMessage2(ApiEndpoints.purewaterLsPayUrl, ApiEndpoints.purewaterLsPayUrl);
        // The loading dialog opened here is closed in onResponse.
        showLoading(this, "加载中...");
    }


    @Override
    public void onResponse(int code, JSONObject response, String url, int num, Object object) throws JSONException {
        super.onResponse(code, response, url, num, object);
        // The dialog is dismissed for any url that reaches this override, not only the deposit
        // request.
        dismissLoading();
        if (url.equals(ApiEndpoints.purewaterLsPayUrl)) {
            // the response code is the deposit state, passed on to CashPledgeActivity
            cashPledgeType = code;
            // Codes 0, 2 and 3 each set a deposit text; any other code leaves the text as it was,
            // though it is still stored. Code 3 also hides the deposit button.
            if (code == 0) {
                tv_cashpledgeNum.setText("已缴纳押金0元");
            } else if (code == 2) {
                tv_cashpledgeNum.setText("已缴纳押金500元");
            } else if (code == 3) {
                tv_cashpledgeNum.setText("已缴纳押金500元");
                tv_cashpledge.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A Java int field starts at 0, so tapping the deposit button before the response arrives
     * sends type 0 to CashPledgeActivity.
     */
    private int cashPledgeType;

    private void bindTankData(Lst.Data object) {
        // The try block covers every step, so any exception, such as a null extinfo or a list that
        // is too short, stops binding at that point, leaves the later views unchanged, and only
        // prints the stack trace.
        try {

            Lst.Data.Extinfo extinfo = object.getExtinfo();


            // Concatenating with an empty string turns a null name into the text "null" instead of
            // throwing.
            tvTitle.setText("" + object.getName());

            tv_name.setText("" + extinfo.getSeller());


            List<Lst.Data.Extstatus> extstatuses = object.getExtstatus();
            // Only the first status entry is shown, so extstatus must contain at least one
            // element.
            tv_taptds.setText(String.valueOf(extstatuses.get(0).getWaterTP()));
            tv_drinktds.setText(String.valueOf(extstatuses.get(0).getDrinkTDS()));
            tv_totalwater.setText(String.valueOf(extstatuses.get(0).getTotalPrf()));

            // Status codes 0 to 6 and 9 each map to a label; codes 7, 8 and any other value leave
            // tv_status unchanged.
            int status = extstatuses.get(0).getStatus();
            if (status == 0) {
                tv_status.setText("关");
            } else if (status == 1) {
                tv_status.setText("制水中");
            } else if (status == 2) {
                tv_status.setText("清洗中");
            } else if (status == 3) {
                tv_status.setText("空闲");
            } else if (status == 4) {
                tv_status.setText("水满");
            } else if (status == 5) {
                tv_status.setText("缺水");
            } else if (status == 6) {
                tv_status.setText("停止");
            } else if (status == 9) {
                tv_status.setText("锁机");
            }

            // Gage codes 0 to 3 map to pressure labels; any other value leaves tv_watergage
            // unchanged.
            int gage = extstatuses.get(0).getWaterGage();
            if (gage == 0) {
                tv_watergage.setText("水压正常");
            } else if (gage == 1) {
                tv_watergage.setText("水压低");
            } else if (gage == 2) {
                tv_watergage.setText("水压高");
            } else if (gage == 3) {
                tv_watergage.setText("缺水");
            }

            // Entries 0 to 4 fill tv_01 to tv_05 as percentages. For example, a mode of 80 shows
            // as "80%". With fewer than five entries, the views before the missing index are
            // filled and the rest stay unchanged.
            List<Lst.Data.Extinfo.Kbs> kbsList = object.getExtinfo().getKbs();
            tv_01.setText(kbsList.get(0).getMode() + "%");
            tv_02.setText(kbsList.get(1).getMode() + "%");
            tv_03.setText(kbsList.get(2).getMode() + "%");
            tv_04.setText(kbsList.get(3).getMode() + "%");
            tv_05.setText(kbsList.get(4).getMode() + "%");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        // One Intent is built up front and filled per case; the back-arrow case never uses it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.act_watertankdetail_tv_cashpledge:


                intent.setClass(WaterTankDetailActivity.this, CashPledgeActivity.class);
                intent.putExtra("type", cashPledgeType);
                startActivity(intent);

                break;
            case R.id.act_watertankdetail_tv_recharge:
                // This relies on tankData having been read from the extra in loadData.
                intent.putExtra("deviceId", tankData.getId());
                intent.setClass(WaterTankDetailActivity.this, WaterRechargeActivity.class);
                startActivity(intent);

                break;
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }
}
