/*
 * Lists the violations of one vehicle. initData requests the list for the id in the "vehicleId"
 * extra, and onResponse replaces the list and the count. The inner adapter draws each violation as
 * a row with its time, address, rule, points and fine.
 */
package com.selnetix.community.ui.activity.LllegalIncome;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.WzSubmitOrderInfoEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 违规代缴: the violations of the vehicle in the "vehicleId" extra, with time, place, rule, points
 * and fine.
 */
public class WzdjHomeCenterActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.list_view)
    ListView listView;
    /**
     * Replaced, not appended, on each successful reply; the adapter reads this field on every
     * call, so the new list shows after notifyDataSetChanged.
     */
    private List<WzSubmitOrderInfoEntity.PawnPayOrdersEntity> violations = new ArrayList<>();
    private ViolationAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.wz_home_center);
        tvTitle.setText("违规代缴");
        adapter = new ViolationAdapter();
        listView.setAdapter(adapter);
        // The vehicle id is appended to the list URL, or 0 when the extra is missing, while the
        // tag stays the bare URL so onResponse can match it.
        onMessage2(ApiEndpoints.violationListUrl + getIntent().getIntExtra("vehicleId", 0), ApiEndpoints.violationListUrl);
        showLoading(this, "");
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int what, Object obj) throws JSONException {
        dismissLoading();
        // Replies with any other tag are passed over, error codes included.
        if (tag.equals(ApiEndpoints.violationListUrl)) {
            if (code == 0) {
                violations = JsonUtils.parseList(json, WzSubmitOrderInfoEntity.PawnPayOrdersEntity.class);
                // For three violations the count reads "共3条违章".
                tvCount.setText("共" + violations.size() + "条违章");
                adapter.notifyDataSetChanged();
            } else {
                handleResponseError(code, json);
            }
        }
    }

    @OnClick(R.id.left_LL)
    public void onViewClicked(View view) {
        finish();
    }

    private class ViolationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return violations.size();
        }

        @Override
        public Object getItem(int position) {
            return violations.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids follow list order and change when the list is
            // reloaded.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused as they are; every text below is set again, so nothing from
            // the old row remains.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.wz_wgdj_item, parent, false);
            }
            // Labels come out black and values red through Html.fromHtml, so a score of 6 and a
            // price of 200 show as 扣分 : 6分 and 罚款 : 200元.
            WzSubmitOrderInfoEntity.PawnPayOrdersEntity violation = violations.get(position);
            ((TextView) convertView.findViewById(R.id.tv_time)).setText(violation.getAtTime());
            ((TextView) convertView.findViewById(R.id.tv_car_address)).setText(violation.getAtAddress());
            ((TextView) convertView.findViewById(R.id.tv_car_rule)).setText(violation.getAtContent());
            ((TextView) convertView.findViewById(R.id.tv_car_kf)).setText(Html.fromHtml(
                    "<font color='black'>扣分 : </font> <font color='#ff4949'>" + violation.getAtScore() + "分</font>"));
            ((TextView) convertView.findViewById(R.id.tv_car_fk)).setText(Html.fromHtml(
                    "<font color='black'>罚款 : </font> <font color='#ff4949'>" + violation.getAtPrice() + "元</font>"));
            return convertView;
        }
    }
}
