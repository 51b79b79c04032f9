/*
 * Shows a paged list of transactions fetched from the payment endpoint, under a header holding the
 * income and expense totals passed in through the intent. initData sets the layout, and initView10
 * wires pull-to-refresh, the header and TransAdapter, then asks for the first page. loadData posts
 * a request tagged with an increasing sequence number, and onResponse accepts only the reply whose
 * tag matches the newest request. A "02" reply replaces transList and a "01" reply appends to it.
 * TransAdapter requests the next page itself when it renders the last row, using the sysserial ids
 * of the previous page as cursors.
 */
package com.selnetix.community.ui.activity.redpackage;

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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.JsonParser;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.MineWalletListEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.loopj.android.http.RequestParams;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class RedHbdaiMxActivity extends BaseActivity {

    private View headerView;

    private ViewHolderHead headerHolder;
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

    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;
    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;

    private TransAdapter adapter;
    /**
     * Set by onResponse when a page brings fewer than 10 items. While it is true, rendering the
     * last row sends no further request.
     */
    private boolean noMoreData = false;
    private String firstId = "0";//第一条：当查询更多时，首次请求或者是刷新的时候传入0；
    private String lastId = "0";//最后一条：当查询更多时，首次请求或者是刷新的时候传入0；
    private String queryType = "02";//查询方式 01表示上拉、02表示下拉
    /**
     * Incremented for each request and made part of its tag. A reply carrying an older number is
     * ignored, so a slow page reply cannot land after a newer refresh.
     */
    private int requestSeq = 0;

    /**
     * All rows shown by TransAdapter, accumulated across pages. It is cleared only when a "02"
     * reply succeeds.
     */
    private List<MineWalletListEntity.RespbodyBean.TranslistBean> transList = new ArrayList<>();
    /**
     * Rows of the most recent accepted page. Its first and last sysserial become the cursors of
     * the next page request.
     */
    private List<MineWalletListEntity.RespbodyBean.TranslistBean> newItems = new ArrayList<>();
    private String incomeTotal = "0.00";//入账总计
    private String expenseTotal = "0.00";//出账总计

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.red_hbd_mx);
        initView10();
    }

    private void setupRefresh() {
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posting with zero delay runs the reset on a later pass of the UI message queue
                // instead of inside the refresh callback.
                pullToRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With both cursors back at "0" and query type "02", the reply replaces
                        // transList instead of being appended to it.
                        firstId = "0";
                        lastId = "0";
                        queryType = "02";
                        loadData();
                    }
                }, 0);
            }
        });
    }

    private void initView10() {
        tvTitle.setText("红包明细");
        // These extras may be absent. addHeader then falls back to "0.00" whenever TextUtil.isEmpty reports
        // true for a total.
        incomeTotal  = getIntent().getStringExtra("allsrStr");
        expenseTotal  = getIntent().getStringExtra("allzcStr");
        // 初始化下拉刷新
        setupRefresh();
        // The header is added before setAdapter because older Android versions reject
        // addHeaderView once an adapter is set.
        addHeader();
        adapter = new TransAdapter();
        listView.setAdapter(adapter);
        loadData();
        // The spinner appears after the request is queued, and onResponse dismisses it on any
        // reply, whether matched or not.
        showLoading(this, getString(R.string.loading));
    }

    /**
     * Shows 0.00 for any total where TextUtil.isEmpty is true. The header becomes list position 0 once added.
     */
    private void addHeader() {
        headerView = View.inflate(this, R.layout.red_hbd_mx_head, null);
        headerHolder = new ViewHolderHead(headerView);
        if (!TextUtil.isEmpty(incomeTotal)){
            headerHolder.tvSr.setText(incomeTotal);
        }else{
            headerHolder.tvSr.setText("0.00");
        }
        if (!TextUtil.isEmpty(expenseTotal)){
            headerHolder.tvZc.setText(expenseTotal);
        }else{
            headerHolder.tvZc.setText("0.00");
        }
        listView.addHeaderView(headerView);
    }

    private void loadData() {
        // Emptying newItems synchronously is what stops getView from firing the same page request
        // again while this one is in flight.
        newItems.clear();
        RequestParams params = new RequestParams();
        params.put("source", "1");

        params.put("code", "2051");
        params.put("P1", "10");
        // The cursors and the query type are the only parameters that change between requests. The
        // other values are sent unchanged every time.
        params.put("firstId", "" + firstId);
        params.put("lastId", "" + lastId);
        params.put("queryType", "" + queryType);
        params.put("P2", "03");
        params.put("P3", "00");
        params.put("P4", "09");

        // The tag repeats the URL with "2051" and the request number appended, and onResponse
        // only handles the reply to the latest request.
        requestSeq++;
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2051#" + requestSeq);
    }

    @Override
    public void onResponse(int returnCode, JSONObject response, String uri, int type, Object err) throws JSONException {
        // Both indicators are cleared for every reply before the tag check, so a stale reply still
        // stops them.
        dismissLoading();
        pullToRefresh.setRefreshing(false);
        // Example: after two quick requests requestSeq is 2, so a reply tagged with "2051#1" is
        // dropped here.
        if (uri.equals(ApiEndpoints.paymentBase + "2051#" + requestSeq)) {
            if (returnCode == 0) {
                newItems.clear();
                // queryType is read when the reply arrives, so it reflects the latest request,
                // which is the only one accepted.
                if (queryType.equals("02")) {
                    transList.clear();
                }
                MineWalletListEntity bean = (MineWalletListEntity) JsonParser.parse(response.toString(), MineWalletListEntity.class);

                // When translist is absent, the list, noMoreData and the display all stay as they
                // were.
                if (bean != null && bean.getRespbody().getTranslist() != null) {
                    newItems = bean.getRespbody().getTranslist();
                    transList.addAll(newItems);
                    // A page of 7 rows sets noMoreData, so no further page is requested. A page of
                    // exactly 10 allows one more request, which may come back empty and then sets
                    // the flag.
                    if (newItems.size() < 10) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                    }
                    adapter.notifyDataSetChanged();
                }
            } else {
                // On failure the current list and cursors are kept, so the next refresh or scroll
                // retries from the same state.
                showErrorToast(err + "");
            }
        }
    }

    /**
     * Holds the header's two total fields, which ButterKnife.bind fills from the given header
     * view.
     */
    class ViewHolderHead {
        @BindView(R.id.tv_sr)
        TextView tvSr;
        @BindView(R.id.tv_zc)
        TextView tvZc;

        ViewHolderHead(View view) {
            butterknife.ButterKnife.bind(this, view);
        }
    }

    /**
     * The left bar closes the activity. The right bar is bound but does nothing.
     */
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

    private class TransAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts only transactions. ListView wraps this adapter to place the header, so pos 0
            // in getView is the first transaction.
            return transList != null ? transList.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return transList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int pos, View view, ViewGroup viewGroup) {
            // A recycled row reuses the holder stored in its tag and skips the findViewById calls.
            ItemViewHolder holder = null;
            if (view == null) {
                holder = new ItemViewHolder();
                view = getLayoutInflater().inflate(R.layout.activity_mine_wallet_item, viewGroup, false);
                holder.title = (TextView) view.findViewById(R.id.tv_chongzhi);
                holder.time = (TextView) view.findViewById(R.id.tv_time);
                holder.money = (TextView) view.findViewById(R.id.tv_money);
                view.setTag(holder);
            } else {
                holder = (ItemViewHolder) view.getTag();
            }
            MineWalletListEntity.RespbodyBean.TranslistBean bean = transList.get(pos);
            holder.title.setText("" + bean.getTitle());
            if (!TextUtil.isEmpty(bean.getAmount())) {
                holder.money.setText("" + bean.getAmount());
                // An amount starting with "+" uses black_333333, and any other first character
                // uses red_ff7884. For example, "+5.00" is drawn in black_333333 and "-5.00" in
                // red_ff7884.
                if (bean.getAmount().substring(0, 1).equals("+")) {
                    holder.money.setTextColor(getResources().getColor(R.color.black_333333));
                } else {
                    holder.money.setTextColor(getResources().getColor(R.color.red_ff7884));
                }
            } else {
                holder.money.setText("");
            }
            // Concatenation turns a null date or time into the text "null", which formatDateTime
            // then rejects by length.
            String dateStr = "" + bean.getTransdate();
            String timeStr = "" + bean.getTranstime();

            holder.time.setText(formatDateTime(dateStr, timeStr));
            // This is true only for the last row. With 20 rows, rendering pos 19 triggers the next
            // request unless noMoreData is set.
            if (transList.size() - pos <= 1 && !noMoreData) {
                if (newItems.size() > 0) {
                    int size = newItems.size();
                    // The previous page's first and last sysserial become the cursors for the "01"
                    // request.
                    firstId = newItems.get(0).getSysserial();//第一条
                    lastId = newItems.get(size - 1).getSysserial();//最后一条
                    queryType = "01";//查询方式 01表示上拉、02表示下拉
                    loadData();
                }
            }
            return view;
        }

        /**
         * Builds "yyyy-MM-dd  HH:mm:ss" with two spaces between date and time. A date that is not
         * exactly 8 characters gives "--  ::", and a time that is not 5 or 6 characters leaves the
         * time part as "::". Example: "12345678" with "93015" gives "1234-56-78  09:30:15".
         */
        private String formatDateTime(String dateStr, String timeStr) {
            String yyyy = "";
            String MM = "";
            String dd = "";
            String HH = "";
            String mm = "";
            String ss = "";

            if (!TextUtil.isEmpty(dateStr)) {
                if (dateStr.length() == 8) {
                    yyyy = dateStr.substring(0, 4);
                    MM = dateStr.substring(4, 6);
                    dd = dateStr.substring(6);
                    if (!TextUtil.isEmpty(timeStr)) {
                        if (timeStr.length() == 6) {
                            HH = timeStr.substring(0, 2);
                            mm = timeStr.substring(2, 4);
                            ss = timeStr.substring(4, 6);
                        }
                        // A 5-character time such as "93015" is padded to "093015" before
                        // splitting.
                        if (timeStr.length() == 5) {// 小时只有一位时补零
                            timeStr = '0'+timeStr;
                            HH = timeStr.substring(0, 2);
                            mm = timeStr.substring(2, 4);
                            ss = timeStr.substring(4, 6);
                        }
                    }
                }
            }
            return yyyy + "-" + MM + "-" + dd + "  " + HH + ":" + mm + ":" + ss;
        }

        private class ItemViewHolder {
            TextView title, time, money;
        }

    }
}
