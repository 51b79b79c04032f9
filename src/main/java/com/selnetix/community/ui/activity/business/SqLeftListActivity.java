/*
 * Lists one category's products as a paged, pull-to-refresh list around the user's chosen or
 * current location. initData sets up the loading view, refresh, list and item clicks, then asks
 * for page 1. loadProducts sends a request tagged with the endpoint, and onResponse either
 * replaces or appends rows and picks the empty or no-network state. Paging is driven by the
 * adapter: binding the last row raises currentPage and loads again while hasMore is set and no
 * request is in flight. currentPage, hasMore and loading are shared by these paths, and a failed
 * later page steps currentPage back so that page is asked for again.
 */
package com.selnetix.community.ui.activity.business;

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
import com.selnetix.community.model.ProdctListBean;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.widget.LoadingState;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Products of one category near the user, in pages of 20. Extras: "typeid" (category id) and
 * "type" (category name, the title).
 */
public class SqLeftListActivity extends BaseActivity {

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
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;

    /**
     * Category id from the "typeid" extra, sent as prdCateId.
     */
    private String typeId = "";
    /**
     * 1-based number of the page last requested. Refresh and retry reset it to 1, the adapter
     * raises it, and onResponse lowers it again when a later page fails.
     */
    private int currentPage = 1;
    /**
     * Page size sent as maxResults, and also the threshold for hasMore: a page shorter than this
     * ends paging.
     */
    private int maxResults = 20;
    /**
     * True when the last successful page came back full, which lets the adapter ask for the next
     * one.
     */
    private boolean hasMore = false;
    /**
     * Set in loadProducts just before a request and cleared on any response. While a page is in
     * flight, binding the last row again therefore starts no second request.
     */
    private boolean loading = false;
    /**
     * Rows shown by the adapter. Each one holds at least one product because onResponse drops the
     * others, so get(0) in getView and in the item click always finds an element.
     */
    private List<ProdctListBean> products = new ArrayList<>();
    private ProductAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_sq_left_list);
        typeId = getIntent().getStringExtra("typeid");
        tvTitle.setText("" + getIntent().getStringExtra("type"));
        lvLoading.setEmptyText("暂无商品")
                .setEmptyImage(R.drawable.disk_file_no_data)
                .setEmptyButtonVisible(false)
                .setNoNetText("网络请求失败")
                .setNoNetImage(R.drawable.ic_chat_empty)
                .setNoNetButtonText("重试")
                .setLoadingImage(R.drawable.loading_animation)
                .setLoadingText("加载中...")
                .setOnRetryListener(new XHLoadingView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        // Retry restarts from page 1, since the no-network state is only shown
                        // after a first page fails.
                        currentPage = 1;
                        loadProducts();
                    }
                })
                .build();
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh also restarts at page 1. The current rows stay on screen until that page
                // arrives and onResponse clears them.
                currentPage = 1;
                loadProducts();
            }
        });
        adapter = new ProductAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SqLeftListActivity.this, SqLeftDetailActivity.class);
                // The detail screen gets the id of the row's first product, turned into a string.
                intent.putExtra("PrdMId", "" + products.get(position).getProducts().get(0).getPrdMId());
                startActivity(intent);
            }
        });
        // Runs only after the adapter is set, because onResponse calls notifyDataSetChanged on it.
        loadProducts();
    }

    /**
     * Uses the chosen city's point when the session says so, else the current one.
     */
    private void loadProducts() {
        InfoCityEntity info = session.getCityInfo();
        // Without city info no request is sent: the refresh spinner is stopped, the user is asked
        // to switch city by hand, and loading keeps its previous value.
        if (info == null) {
            pullToRefresh.setRefreshing(false);
            showErrorToast("请手动切换城市");
            return;
        }
        String latitude = session.isHisCitySelected() ? info.getHislat() : info.getNowlat();
        String longitude = session.isHisCitySelected() ? info.getHislnt() : info.getNowlnt();
        loading = true;
        // The endpoint constant is passed again as the tag, and onResponse compares against it to
        // choose its branch.
        onMessage2(ApiEndpoints.storeListPrdUrl + "?radius=2000000000&longitude=" + longitude + "&latitude=" + latitude
                + "&category=&currentPage=" + currentPage + "&maxResults=" + maxResults + "&prdCateId=" + typeId,
                ApiEndpoints.storeListPrdUrl);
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
        // Spinner and loading flag are reset for every response, before the tag is checked.
        pullToRefresh.setRefreshing(false);
        loading = false;
        if (tag.equals(ApiEndpoints.storeListPrdUrl)) {
            if (code == 0) {
                // Page 1 replaces the rows and later pages append to them. Clearing only here
                // keeps the old rows visible during a refresh.
                if (currentPage == 1) {
                    products.clear();
                }
                List<ProdctListBean> list = JsonUtils.parseList(json, ProdctListBean.class);
                // Entries without a product can't be shown or opened.
                for (ProdctListBean bean : list) {
                    if (bean.getProducts() != null && bean.getProducts().size() > 0) {
                        products.add(bean);
                    }
                }
                // Counted on the raw list, before filtering. A page of 20 entries with 3 lacking
                // products still allows another page, while a page of 19 entries ends paging.
                hasMore = list.size() >= maxResults;
                adapter.notifyDataSetChanged();
                // The empty state depends on the rows kept, so it also appears when a first page
                // comes back but none of its entries has a product.
                if (products.size() == 0) {
                    lvLoading.setVisibility(View.VISIBLE);
                    lvLoading.setState(LoadingState.STATE_EMPTY);
                } else {
                    lvLoading.setVisibility(View.GONE);
                }
            } else if (code < 0) {
                // A failed later page is undone and the rows are kept. If page 3 fails,
                // currentPage goes back to 2, and the next bind of the last row asks for page 3
                // again.
                if (currentPage > 1) {
                    currentPage--;
                    showErrorToast("网络请求失败");
                } else {
                    // A failed first page leaves nothing to keep, so the list is emptied and the
                    // no-network view with its retry button is shown.
                    products.clear();
                    adapter.notifyDataSetChanged();
                    lvLoading.setVisibility(View.VISIBLE);
                    lvLoading.setState(LoadingState.STATE_NO_NET);
                }
            } else {
                // Any other nonzero code also steps a later page back, but leaves the rows and the
                // loading view as they are.
                if (currentPage > 1) {
                    currentPage--;
                }
                handleResponseError(code, json);
            }
        }
    }

    /**
     * One row per entry in products, showing the entry's first product together with the entry's
     * distance.
     */
    class ProductAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return products.size();
        }

        @Override
        public Object getItem(int position) {
            return products.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position; the item click reads products by position and does
            // not use the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled row views are reused, and child views are looked up by id on each bind.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.sq_left_item, parent, false);
            }
            ProdctListBean.Products product = products.get(position).getProducts().get(0);
            ((TextView) convertView.findViewById(R.id.tv_pro_name)).setText(product.getPrdMName());
            ((TextView) convertView.findViewById(R.id.tv_pro_price)).setText("¥" + FormatUtils.formatFenToYuan(product.getPrdMPrice()));
            ((TextView) convertView.findViewById(R.id.tv_pro_location)).setText("距离:" + products.get(position).getDistance());
            ((TextView) convertView.findViewById(R.id.tv_pro_des)).setText("" + product.getPrdMDesc());
            // The same drawable is shown while the image loads and when it fails.
            Glide.with(SqLeftListActivity.this).load(product.getPrdImage())
                    .placeholder(R.drawable.banner_image).error(R.drawable.banner_image)
                    .into((ImageView) convertView.findViewById(R.id.iv_pro_image));
            // The last row asks for the next page once.
            if (position == products.size() - 1 && hasMore && !loading) {
                // Raised before loading so the request names the next page; onResponse lowers it
                // again if that page fails.
                currentPage++;
                loadProducts();
            }
            return convertView;
        }
    }
}
