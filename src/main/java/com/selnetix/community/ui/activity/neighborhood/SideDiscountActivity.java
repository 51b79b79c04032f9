/*
 * Shows a paged list of discount stores for the user's city and opens a store's page in
 * WebViewActivity when a row is tapped. initData picks the city, sets up the tap, pull-to-refresh
 * and retry handlers, and requests page 1. Every request goes through onMessage2 with the URL from
 * buildUrl, and the reply comes back in onResponse, which fills or extends discounts. The adapter,
 * onResponse and the refresh and retry handlers share page, adapter, isLastPage and isLoadingMore.
 * A null adapter means the next non-empty page replaces the rows, and drawing the last row in
 * getView asks for the next page.
 */
package com.selnetix.community.ui.activity.neighborhood;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.InfoCityEntity;
import com.selnetix.community.model.SideDiscountEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.widget.LoadingState;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SideDiscountActivity extends BaseActivity {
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

    /**
     * Rows shown by DiscountAdapter. The adapter reads this field on every call, so onResponse can
     * swap in a new list object and the adapter still sees it.
     */
    private List<SideDiscountEntity.DataBean> discounts = new ArrayList<>();
    /**
     * Null until the first non-empty page arrives. Refresh and retry set it back to null, so the
     * next page replaces the rows instead of being appended.
     */
    private SideDiscountActivity.DiscountAdapter adapter;
    /**
     * Sent as the address query parameter. It stays empty when the session has no city info, and
     * in that case no request is made.
     */
    private String city = "";
    /**
     * Set when a page comes back with fewer than 10 rows or none, which stops getView from asking
     * for more pages.
     */
    private boolean isLastPage = false;
    /**
     * True while a next-page request is waiting for its response, so the last row asks only once.
     */
    private boolean isLoadingMore = false;
    /**
     * One-based page number sent as currentPage. It is raised before a next-page request and
     * lowered again when that request fails or returns nothing, but never below 1.
     */
    private int page = 1;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The layout must be set before any bound view, such as tvTitle, is used below.
        setContentView(R.layout.activity_mylist);
        tvTitle.setText("身边优惠");
        InfoCityEntity cityEntity = session.getCityInfo();
        if (cityEntity != null) {
            // The history city is used when the session marks it as chosen; otherwise the current
            // city is used.
            if (session.isHisCitySelected()) {
                this.city = cityEntity.getHiscity();
            } else this.city = cityEntity.getNowcity();
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Intent intent = new Intent(SideDiscountActivity.this, WebViewActivity.class);
                    intent.putExtra("type", 3);
                    // position indexes discounts directly, and the store id goes out as a string
                    // extra. The type here is 3, against 2 in SurroundingTourismActivity.
                    intent.putExtra("tid", discounts.get(position).getStoreId() + "");
                    startActivity(intent);
                }
            });
            setupRefresh();
            setupLoadingView();
            // Requests page 1 for the city chosen above.
            onMessage2(buildUrl(), ApiEndpoints.storeSelectUrl);
        }

    }

    private void setupRefresh() {
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A zero delay queues the reload on the view's message queue, so it runs after the
                // refresh callback has returned.
                pullToRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting page and adapter makes the coming response replace the rows
                        // rather than append them.
                        page = 1;
                        adapter = null;
                        onMessage2(buildUrl(), ApiEndpoints.storeSelectUrl);
                    }
                }, 0);
            }
        });
    }

    // Texts and icons for the empty, error, no-network and loading states; retry reloads the first page
    private void setupLoadingView() {
        lvLoading
                .setEmptyText("\u2265\ufe4f\u2264 , 啥也木有 !")
                .setEmptyImage(R.drawable.disk_file_no_data)
                .setEmptyButtonVisible(false)
                .setErrorImage(R.drawable.ic_chat_empty)
                .setErrorText("(\u1fc0( \u02d9\u1dc4\u1ecf\u02d9\u1dc5 )\u1fc0)\u1d52\u1d50\u1d4d\u1d4e\u1d4e\u1d4e,我家程序猿跑路了 !")
                .setErrorButtonText("我错了!!!")
                .setNoNetText("你挡着信号啦o(\uffe3\u30d8\uffe3o)\u261e\u15d2\u15d2 你走")
                .setNoNetImage(R.drawable.ic_chat_empty)
                .setNoNetButtonText("网弄好了，重试")
                .setLoadingImage(R.drawable.loading_animation)
                .setLoadingText("加载中...")
                .setOnRetryListener(new XHLoadingView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        // Same reset as pull-to-refresh: page 1 and a null adapter, so the next
                        // rows replace the current ones.
                        page = 1;
                        adapter = null;
                        onMessage2(buildUrl(), ApiEndpoints.storeSelectUrl);
                    }
                })
                .build();
    }

    /**
     * Picks the state from keywords found in s, tested in this order, so a string holding two
     * keywords takes the first match. "success" hides the view, and a string with no keyword
     * changes nothing.
     */
    private void updateLoadingState(String s) {
        if (s.contains("loading")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_LOADING);
        } else if (s.contains("empty")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_EMPTY);
        } else if (s.contains("nonet")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_NO_NET);
        } else if (s.contains("error")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        } else if (s.contains("success")) {
            lvLoading.setVisibility(View.GONE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        }
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            // The right-hand title area has no action on this screen.
            case R.id.right_LL:
                break;
        }
    }


    /**
     * Feeds discounts to the list, one store per row, and starts next-page loads from getView.
     */
    private class DiscountAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return discounts.size();
        }

        @Override
        public Object getItem(int position) {
            return discounts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SideDiscountEntity.DataBean tourism = (SideDiscountEntity.DataBean) getItem(position);
            SideDiscountActivity.DiscountViewHolder holder = null;
            // A new row inflates the layout once, keeps its three views in a holder on the tag and
            // is scaled with AutoUtils. A recycled row just reuses the holder.
            if (convertView == null) {
                holder = new SideDiscountActivity.DiscountViewHolder();
                convertView = View.inflate(SideDiscountActivity.this, R.layout.item_mine_district, null);
                holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
                holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
                convertView.setTag(holder);
                com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
            } else {
                holder = (SideDiscountActivity.DiscountViewHolder) convertView.getTag();
            }
            holder.titleView.setText(tourism.getStoreName());
            holder.contentView.setText(tourism.getStoreDesc());
            // The placeholder and the error image are the same drawable, so a failed load looks
            // the same as one still in progress.
            Glide
                    .with(SideDiscountActivity.this)
                    .load(tourism.getImage())
                    .placeholder(R.drawable.banner_image)
                    .error(R.drawable.banner_image)
                    .dontAnimate()
                    .into(holder.icon);

            // Reaching the last row loads the next page
            if (discounts.size() - position <= 1 && !isLastPage && !isLoadingMore) {
                isLoadingMore = true;
                page++;
                onMessage2(buildUrl(), ApiEndpoints.storeSelectUrl);
            }
            return convertView;
        }
    }

    private String buildUrl() {
        // The city is appended as is. For city "X" and page 2 this gives storeSelectUrl +
        // "?address=X&currentPage=2".
        return ApiEndpoints.storeSelectUrl + "?address=" + this.city + "&currentPage=" + this.page;
    }

    @Override
    public void onResponse(int methodCode, JSONObject result, String url, int extraCode, Object extra) throws JSONException {
        // These two lines run for every response, before the URL is checked, so the spinner stops
        // and the loading view hides on any reply.
        pullToRefresh.setRefreshing(false);
        updateLoadingState("success");
        if (url.equals(ApiEndpoints.storeSelectUrl)) {
            // Cleared here so the last row can ask for the next page again.
            isLoadingMore = false;
            // methodCode 0 is the success path; any other code goes to the error branch below.
            if (methodCode == 0) {
                List<SideDiscountEntity.DataBean> discounts1 = JsonUtils.parseList(result, SideDiscountEntity.DataBean.class);
                if (discounts1.size() > 0) {
                    // A null adapter means this is page 1 or a reload, so the parsed list becomes
                    // the data. Otherwise the rows are appended and the list is told to redraw.
                    if (adapter == null) {
                        discounts = discounts1;
                        adapter = new SideDiscountActivity.DiscountAdapter();
                        listView.setAdapter(adapter);
                    } else {
                        discounts.addAll(discounts1);
                        adapter.notifyDataSetChanged();
                    }
                    // Pages hold up to 10 rows, so a short page is the last. With 25 stores, pages
                    // 1 and 2 bring 10 each and page 3 brings 5, which sets isLastPage.
                    if (discounts1.size() < 10) {
                        isLastPage = true;
                    } else {
                        isLastPage = false;
                    }
                } else {
                    // An empty page undoes the increment made in getView, keeping page on the last
                    // page that had rows.
                    isLastPage = true;
                    if (page != 1) {
                        page--;
                    }
                }
                // The empty view appears only when no rows are held at all, so an empty later page
                // keeps the list visible.
                if (discounts.size() == 0) {
                    updateLoadingState("empty");
                }

            } else {
                // A failed request also rolls page back, so the next attempt asks for the same
                // page.
                if (page != 1) {
                    page--;
                }
                // Only this exact message text counts as no network: the rows are cleared and the
                // no-network view is shown. Other failures go to handleResponseError.
                if (JsonUtils.getMessage(result).equals("网络请求失败")) {
                    discounts.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    updateLoadingState("nonet");

                } else {
                    handleResponseError(methodCode, result);
                }
            }
        }
    }


    /**
     * Keeps a row's views on its tag so getView can skip the lookups on recycled rows.
     */
    private class DiscountViewHolder {
        ImageView icon;
        TextView titleView;
        TextView contentView;
    }

}
