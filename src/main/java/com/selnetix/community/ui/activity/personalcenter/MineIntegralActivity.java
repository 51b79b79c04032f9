/*
 * Shows a paged transaction list fetched with request code 2017 and loads the next page when the
 * last row is drawn. Each request sends firstId, lastId and queryType. "02" reloads from the top
 * on every resume and on pull-to-refresh; "01" asks for the page that follows. The "01" request
 * comes from the adapter, using the ids of the most recent page. onResponse appends each page to
 * records, keeps that page in newRecords and sets noMoreData when the page has fewer than 10
 * entries. The right title area opens WebViewActivity.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.httpUtils.JsonParser;
import com.selnetix.community.model.MineIntegralListEntity;
import com.selnetix.community.ui.activity.neighborhood.WebViewActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.loopj.android.http.RequestParams;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class MineIntegralActivity extends BaseActivity {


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
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.list_view)
    ListView listView;

    private boolean noMoreData = false;//是否已无更多数据
    /**
     * Paging cursor: both ids are "0" for a fresh load and are set from the sysserial of the first
     * and last entries of the latest page before an "01" request.
     */
    private String firstId = "0";
    private String lastId = "0";
    private String queryType = "02";//01：第一页之后 02:重新刷新
    /**
     * records holds every row shown; newRecords holds only the latest page, which the paging ids
     * are taken from.
     */
    private List<MineIntegralListEntity.RespbodyEntity.TranslistEntity> records = new ArrayList<>();
    private List<MineIntegralListEntity.RespbodyEntity.TranslistEntity> newRecords = new ArrayList<>();
    private IntegralAdapter adapter;
    private String emptyText = "";

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_my_integral);
        tvTitle.setText("金币账单");
        hideKeyboard();
        initViews();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, and reloads the list from the top.
        firstId = "0";
        lastId = "0";
        queryType = "02";
        requestList();
    }

    private void initViews() {
        initRefresh();
        tvRight.setText("规则");
        adapter = new IntegralAdapter();
        listView.setAdapter(adapter);
    }


    private void initRefresh() {
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posted with zero delay, so the reset and the request run after the refresh
                // callback returns.
                pullToRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        firstId = "0";
                        lastId = "0";
                        queryType = "02";
                        requestList();
                    }
                }, 0);
            }
        });
    }


    @Override
    public void onResponse(int p0, JSONObject p1, String p2, int p3, Object data) throws JSONException {
        // The spinner stops for any response, including responses to other request keys.
        pullToRefresh.setRefreshing(false);
        // Only responses tagged with this screen's key are handled; status 0 updates the list, 9
        // shows data as an error, and other values do nothing.
        if (p2.equals(ApiEndpoints.paymentBase + "2017")) {
            if (p0 == 0) {
                // Cleared before parsing, so a failed parse leaves no old page to page from.
                newRecords.clear();
                // A reload replaces the list; an "01" page is appended to it.
                if (queryType.equals("02")) {
                    records.clear();
                }
                MineIntegralListEntity entity = (MineIntegralListEntity) JsonParser.parse(p1.toString(), MineIntegralListEntity.class);
                // Without an entity or list, the adapter is still refreshed, so a reload shows the
                // now-empty records, and the message in data is shown.
                if (entity != null && entity.getRespbody().getTranslist() != null) {
                    newRecords = entity.getRespbody().getTranslist();
                    records.addAll(newRecords);
                    // A short page counts as the last one: 7 rows sets noMoreData, while 10 rows
                    // allows another request.
                    if (newRecords.size() < 10) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                    showErrorToast("" + data);
                }

            } else if (p0 == 9) {
                showErrorToast("" + data);
            }
        }
    }


    /**
     * 请求 2017 金币账单列表
     */
    private void requestList() {
        // Clearing here means a repeat draw of the last row before the answer arrives finds
        // newRecords empty, so no second request is sent.
        newRecords.clear();
        RequestParams params = new RequestParams();
        params.put("source", "1");
        params.put("code", "2017");
        params.put("firstId", "" + firstId);
        params.put("lastId", "" + lastId);
        params.put("queryType", "" + queryType);
        // The last argument is the key that onResponse later compares with p2.
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2017");
    }


    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                Intent intent = new Intent(MineIntegralActivity.this, WebViewActivity.class);
                // The type and tid extras are passed on to WebViewActivity.
                intent.putExtra("type", 6);
                intent.putExtra("tid", "0");
                startActivity(intent);
                break;
        }
    }


    private class IntegralAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return records != null ? records.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return records.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are recycled: a new row is inflated and its text views are cached in its tag,
            // while a reused row takes the cached holder.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getLayoutInflater().inflate(R.layout.activity_mine_wallet_item, parent, false);
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_chongzhi);
                holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
                holder.moneyView = (TextView) convertView.findViewById(R.id.tv_money);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            MineIntegralListEntity.RespbodyEntity.TranslistEntity entity = records.get(position);
            if (!TextUtil.isEmpty(entity.getAmount())) {
                // The first character of the amount picks the colour: "+" uses the dark grey and
                // anything else the red, so "-20" shows red.
                String flag = entity.getAmount().substring(0, 1);
                if (!TextUtil.isEmpty(flag)) {
                    holder.titleView.setText(entity.getTitle());
                    holder.moneyView.setText("" + entity.getAmount());
                    if (flag.equals("+")) {
                        holder.moneyView.setTextColor(getResources().getColor(R.color.black_333333));
                    } else {
                        holder.moneyView.setTextColor(getResources().getColor(R.color.red_ff7884));
                    }
                }
            } else {
                // With no amount, the money text is cleared so a recycled row does not keep the
                // previous row's amount.
                holder.titleView.setText(entity.getTitle());
                holder.moneyView.setText("");
            }

            String time = entity.getTransdate();
            // An 8-character transdate becomes dashed, so "20170305" shows as "2017-03-05"; any
            // other value blanks the time.
            if (!TextUtil.isEmpty(time) && time.length() == 8) {
                String y = time.substring(0, 4);
                String mun = time.substring(4, 6);
                String d = time.substring(6);
                holder.timeView.setText(y + "-" + mun + "-" + d);
            } else {
                holder.timeView.setText("");
            }


            //当是最后一个，并且是未加载全部状态，请求数据
            if (records.size() - position <= 1 && !noMoreData) {
                if (newRecords.size() > 0) {
                    int size = newRecords.size();
                    // The next page is requested relative to the first and last sysserial of the
                    // previous page.
                    firstId = newRecords.get(0).getSysserial();
                    lastId = newRecords.get(size - 1).getSysserial();
                    queryType = "01";
                    requestList();
                }
            }

            return convertView;
        }

        class ViewHolder {
            TextView titleView;
            TextView timeView;
            TextView moneyView;
        }
    }


}
