/*
 * Pages through commission bills with one shared cursor: currentPage, hasMore and loading are read
 * and changed by the refresh listener, the filter result, the adapter and onResponse. Each request
 * is tagged with the page it asks for, and only the reply whose tag matches the current page is
 * applied. Page 1 replaces the rows and later pages are appended. The next page is requested from
 * getView when the last row is drawn.
 */
package com.selnetix.community.ui.fragment.bill;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.CommissionBillEntity;
import com.selnetix.community.ui.activity.personalcenter.BillScreenActivity;
import com.selnetix.community.ui.activity.personalcenter.MineBillDetailActivity;
import com.selnetix.community.ui.base.BaseFragment;
import com.selnetix.community.ui.utils.JsonUtils;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 返佣账单Fragment. Commission bills in pages of 20, filtered by BillScreenActivity
 * (result 1250: "sTime", "eTime", "nameID", "text"). A tap opens MineBillDetailActivity.
 */
public class RebateBillFragment extends BaseFragment {

    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.tv_screen_text)
    TextView tvScreenText;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pullToRefresh;

    private String sTime = "";
    private String eTime = "";
    private String categoryId = "";
    private int currentPage = 1;
    /**
     * Set from the size of the last page: a full page of 20 means another page may exist.
     */
    private boolean hasMore = false;
    /**
     * True while a request is outstanding, which stops getView from asking for the next page again
     * before the reply arrives.
     */
    private boolean loading = false;
    private List<CommissionBillEntity> bills = new ArrayList<>();
    private BillAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rebate_bill;
    }

    @Override
    public void initView(View view) {
        bindViews(view);
        tvScreen.setText("筛选");
        tvScreenText.setText("全部返佣");
        adapter = new BillAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(getActivity(), MineBillDetailActivity.class);
                intent.putExtra("Detail", bills.get(position));
                startActivity(intent);
            }
        });
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1. The old rows are cleared only when that page's
                // reply succeeds, so they stay visible in the meantime.
                currentPage = 1;
                loadBills();
            }
        });
        loadBills();
    }

    private void loadBills() {
        loading = true;
        // Example: page 3 with no filter sends currentPage=3&maxResults=20 with blank sTime, eTime
        // and categoryId, tagged as the URL plus "#3".
        onMessage2(ApiEndpoints.commissionBillUrl + "?currentPage=" + currentPage + "&maxResults=20&sTime=" + sTime
                + "&eTime=" + eTime + "&categoryId=" + categoryId, ApiEndpoints.commissionBillUrl + "#" + currentPage);
    }

    @OnClick(R.id.tv_screen)
    public void onViewClicked(View view) {
        startActivityForResult(new Intent(getActivity(), BillScreenActivity.class), 1250);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1250 and data must be present, so leaving the filter screen without a
        // result keeps the current filter.
        if (requestCode == 1250 && resultCode == 1250 && data != null) {
            sTime = data.getStringExtra("sTime");
            eTime = data.getStringExtra("eTime");
            // "0" is the category list's "全部".
            categoryId = "0".equals(data.getStringExtra("nameID")) ? "" : data.getStringExtra("nameID");
            tvScreenText.setText(data.getStringExtra("text"));
            // A new filter restarts paging so that the first reply replaces the old rows.
            currentPage = 1;
            loadBills();
        }
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int reqCode, Object extra) throws JSONException {
        // Replies for any page other than the current one are skipped, e.g. a page-2 reply that
        // arrives after a refresh has reset the cursor to 1.
        if (tag.equals(ApiEndpoints.commissionBillUrl + "#" + currentPage)) {
            pullToRefresh.setRefreshing(false);
            loading = false;
            if (code == 0) {
                if (currentPage == 1) {
                    bills.clear();
                }
                List<CommissionBillEntity> page = JsonUtils.parseList(json, CommissionBillEntity.class);
                bills.addAll(page);
                // Example: 20 rows give hasMore true and 13 rows give false, and an empty page
                // also ends paging.
                hasMore = page.size() >= 20;
                adapter.notifyDataSetChanged();
            } else {
                // A failed later page steps back, e.g. from 3 to 2, so the next scroll to the end
                // asks for page 3 again. Page 1 is never decremented.
                if (currentPage > 1) {
                    currentPage--;
                }
                handleResponseError(code, json);
            }
        }
    }

    /**
     * Turns the bill's category id into the row title. Ids outside 1 to 5 fall back to the generic
     * label.
     */
    private String categoryName(int id) {
        switch (id) {
            case 1:
                return "购买会员-返佣";
            case 2:
                return "支付-返佣";
            case 3:
                return "红包-返佣";
            case 4:
                return "消费-返佣";
            case 5:
                return "代缴-返佣";
        }
        return "返佣";
    }

    class BillAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return bills.size();
        }

        @Override
        public Object getItem(int position) {
            return bills.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.rebate_bill_item, null);
            }
            CommissionBillEntity bill = bills.get(position);
            ((TextView) convertView.findViewById(R.id.tv_title)).setText(categoryName(bill.getCategoryId()));
            ((TextView) convertView.findViewById(R.id.tv_time)).setText(bill.getTransdate() + " " + bill.getTranstime());
            ((TextView) convertView.findViewById(R.id.tv_money)).setText("+" + bill.getCommissionAmount());
            // Drawing the last row loads the next page when more may exist and none is in flight.
            // loadBills sets loading before any reply can arrive.
            if (position == bills.size() - 1 && hasMore && !loading) {
                currentPage++;
                loadBills();
            }
            return convertView;
        }
    }
}
