/*
 * Shows one transaction. The serial number from the intent extra "type" is posted to paymentBase
 * with code 2028, and the reply is parsed into MineOrderDetailEntity. The type, amount, time,
 * serial and balance then fill the fields, with formatTime shaping the date and time. A reply code
 * of 9 shows the extra object as a toast, and other failures go to handleResponseError.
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

import com.loopj.android.http.RequestParams;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.httpUtils.JsonParser;
import com.selnetix.community.model.MineOrderDetailEntity;
import com.selnetix.community.ui.base.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账单详情: one wallet transaction, asked for by its serial number (extra "type") with
 * paymentBase 2028.
 */
public class OrderDetailActivity extends BaseActivity {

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
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_ordernum)
    TextView tvOrdernum;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        tvTitle.setText("账单详情");
        // With no "type" extra the value is null, and both the displayed serial and p1 become
        // "null".
        String sysserial = getIntent().getStringExtra("type");
        // Shown at once from the intent and replaced later by the server's serial.
        tvOrdernum.setText("流水号: " + sysserial);
        RequestParams params = new RequestParams();
        params.put("source", "1");
        params.put("code", "2028");
        params.put("p1", "" + sysserial);
        // The tag is the URL plus "2028", which keeps this reply apart from other paymentBase
        // calls that onResponse might see.
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2028");
        showLoading(this, null);
    }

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
    public void onResponse(int code, JSONObject json, String tag, int reqCode, Object extra) throws JSONException {
        dismissLoading();
        // Loading is dismissed for any reply, but only this tag updates the screen.
        if (tag.equals(ApiEndpoints.paymentBase + "2028")) {
            if (code == 0) {
                MineOrderDetailEntity entity = (MineOrderDetailEntity) JsonParser.parse(json.toString(), MineOrderDetailEntity.class);
                // A reply without respbody or transinfo leaves the fields at their layout text and
                // the serial from the intent.
                if (entity != null && entity.getRespbody() != null && entity.getRespbody().getTransinfo() != null) {
                    MineOrderDetailEntity.RespbodyEntity.TransinfoEntity info = entity.getRespbody().getTransinfo();
                    // The "" prefix turns a null value into the text "null" rather than failing.
                    tvType.setText("" + info.getTitle());
                    tvMoney.setText("" + info.getAmount());
                    tvTime.setText(formatTime(info.getTransdate(), info.getTranstime()));
                    tvOrdernum.setText("流水号: " + info.getSysserial());
                    // The balance goes through the left_money string resource with dayfuture as
                    // its format argument.
                    tvBalance.setText(getString(R.string.left_money, info.getDayfuture()));
                }
            } else if (code == 9) {
                // For code 9 the extra object is shown as text, with no call to
                // handleResponseError.
                showErrorToast("" + extra);
            } else {
                handleResponseError(code, json);
            }
        }
    }

    /**
     * "20170102" and "030405" give "2017-01-02 03:04:05"; other lengths are shown as they are.
     */
    private String formatTime(String date, String time) {
        if (date != null && time != null && date.length() == 8 && time.length() == 6) {
            return date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6) + " "
                    + time.substring(0, 2) + ":" + time.substring(2, 4) + ":" + time.substring(4);
        }
        // Any null input reaches this line too. For example, date null and time "030405" give
        // "null 030405".
        return date + " " + time;
    }
}
