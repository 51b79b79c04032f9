/*
 * Shows a searchable, paged list of nearby products. It reads the user's coordinates from the
 * session's city info, builds a list request with the keyword, page and category parameters, and
 * fills a ListView adapter from the reply. Initial setup, the search and clear buttons,
 * pull-to-refresh, the retry button and the adapter itself (when the last row is drawn) all start
 * requests through loadProducts, and every reply arrives in onResponse. currentPage, hasMore and
 * the products list are shared state: callers set currentPage to 1 for a fresh search, onResponse
 * clears the list only for page 1, and hasMore gates loading the next page.
 */
package com.selnetix.community.ui.activity.business;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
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
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchPrductListActivity extends BaseActivity {


    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_huiche)
    ImageView ivHuiche;
    private String searchHint = "";
    private String filterKeyword = "";
    private String keyword ="";
    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;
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
    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;
    String requestUrl ="";
    private  String category="";
    private String productCategoryId="";
    private String sortType = "";
    /**
     * pageSize is the threshold onResponse compares a returned page against to set hasMore, while
     * maxResults is the page size actually sent in the request; both are 20 here.
     */
    private int pageSize =20;
    private String searchRadius = "2000000000";
    private int currentPage = 1;
    private int maxResults = 20;
    @BindView(R.id.list_view)
    ListView listView;
    private goodstAdapter adapter;
    /**
     * Counts loadLocation calls over the activity's life; this class only ever increments it.
     */
    int locationAttempts = 0;
    String longitude = "";
    String latitude = "";
    // 产品列表
    private List<ProdctListBean> products = new ArrayList<>();

    /**
     * True only after a full page has arrived and before the adapter has asked for the next one;
     * it starts false, so nothing beyond page 1 is requested until a reply says more may exist.
     */
    private boolean hasMore = false;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The layout is set before the init calls because each of them uses views from it, and
        // initViews also sends the first request.
        setContentView(R.layout.layout_prduct_search);
        initPullToRefresh();
        initLoadingView();
        initViews();
    }

    private void initLoadingView() {
        // Sets the image and text that the status view shows in its loading, empty, error and
        // no-network states; the empty state hides its button.
        lvLoading.setEmptyText("≥﹏≤ , 啥也木有 !")
                .setEmptyImage(R.drawable.disk_file_no_data)
                .setEmptyButtonVisible(false)
                .setNoNetImage(R.drawable.ic_chat_empty)
                .setNoNetText("(\u1fc0( \u02d9\u1dc4\u1ecf\u02d9\u1dc5 )\u1fc0)\u1d52\u1d50\u1d4d\u1d4e\u1d4e\u1d4e,\u6211\u5bb6\u7a0b\u5e8f\u733f\u8dd1\u8def\u4e86 !")
                .setErrorButtonText("我错了!!!")
                .setErrorText("\u4f60\u6321\u7740\u4fe1\u53f7\u5566o(\uffe3\u30d8\uffe3o)\u261e\u15d2\u15d2 \u4f60\u8d70")
                .setErrorImage(R.drawable.ic_chat_empty)
                .setNoNetButtonText("网弄好了，重试")
                .setLoadingImage(R.drawable.loading_animation)
                .setLoadingText("加载中...")
                .setOnRetryListener(new XHLoadingView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        // Retry restarts from page 1, so onResponse replaces the list instead of
                        // appending to it.
                        currentPage = 1;
                        loadProducts();
                    }
                })
                .build();
    }

    private void updateLoadingState(String state) {
        // Matching uses contains and the first matching branch wins; a string that matches none
        // leaves the view unchanged.
        if (state.contains("loading")){
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_LOADING);
        } else if (state.contains("empty")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_EMPTY);
        } else if (state.contains("nonet")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_NO_NET);
        } else if (state.contains("error")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        }else if (state.contains("success")) {
            lvLoading.setVisibility(View.GONE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        }
    }

    private void initPullToRefresh() {
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posting with zero delay defers the reload until the refresh callback has
                // returned.
                pullToRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentPage = 1;
                        loadProducts();
                    }
                }, 0);
            }
        });
    }

    private void initViews() {
        tvTitle.setText("商品搜索");
        adapter = new goodstAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SearchPrductListActivity.this, SqLeftDetailActivity.class);
                // Opens the detail screen with the id of the first product inside the tapped
                // entry, passed as a string.
                intent.putExtra("PrdMId",""+products.get(position).getProducts().get(0).getPrdMId());
                startActivity(intent);
            }
        });
        loadProducts();
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing the box also empties keyword and reloads from page 1, so the list falls
                // back to results without a name filter.
                etSearch.setText("");
                keyword = etSearch.getText().toString();
                currentPage = 1;
                loadProducts();
            }
        });
        ivHuiche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both branches reload from page 1; the else branch only forces keyword to ""
                // before doing so.
                keyword = etSearch.getText().toString();

                currentPage =1;
                if (!TextUtil.isEmpty(keyword)) {
                    loadProducts();
                }else{
                    keyword = "";
                    currentPage =1;
                    loadProducts();
                }
            }
        });
    }

    public class goodstAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns 0 for a null list; getItem has no such guard.
            return products != null ? products.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return products.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated once and then recycled. Its holder is stored as the view's tag, so
            // reused rows skip the id lookups, and autoSize is applied only at inflation.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.sq_left_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
                AutoUtils.autoSize(convertView);  // 自动适配屏幕尺寸
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Each list entry wraps a list of products and the row shows only the first of them,
            // while the distance comes from the entry itself.
            ProdctListBean.Products prodcte = products.get(position).getProducts().get(0);

            // 设置商品信息
            holder.tvProPrice.setText("¥" + FormatUtils.formatFenToYuan(prodcte.getPrdMPrice()));  // 显示价格部分
            // Glide loads the image asynchronously into the row's ImageView, shows the banner
            // drawable while loading and on failure, and uses no transition animation.
            Glide.with(SearchPrductListActivity.this)
                    .load(prodcte.getPrdImage())
                    .placeholder(R.drawable.banner_image)
                    .error(R.drawable.banner_image)
                    .dontAnimate()
                    .into(holder.ivProImage);
            holder.tvProName.setText(prodcte.getPrdMName());//商品名称
            holder.tvProLocation.setText("距离:"+products.get(position).getDistance());//商品距离
            holder.tv_pro_des.setText(""+prodcte.getPrdMDesc());
            // 加载更多逻辑
            if (products.size() - position < 2 && hasMore) {
                // Drawing the last row triggers the next page: with 20 rows, position 19 gives 20
                // - 19 = 1. hasMore is cleared first so that further getView calls before the
                // reply cannot request the same page again.
                hasMore = false;
                currentPage++;
                loadProducts();
            }

            return convertView;
        }

        class ViewHolder {

            @BindView(R.id.iv_pro_image)
            ImageView ivProImage;
            @BindView(R.id.tv_pro_name)
            TextView tvProName;
            @BindView(R.id.tv_pro_location)
            TextView tvProLocation;
            @BindView(R.id.tv_pro_price)
            TextView tvProPrice;
            @BindView(R.id.tv_pro_des)
            TextView tv_pro_des;
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        // Only the left container acts, closing the screen; the right container is bound but its
        // case does nothing.
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                break;
        }
    }

    private void loadLocation() {
        InfoCityEntity infoCityEntity = session.getCityInfo();
        if (infoCityEntity != null) {
            // The session flag chooses between the historical and the current coordinates; a null
            // city info leaves the previous values in place.
            if (session.isHisCitySelected()) {
                longitude = infoCityEntity.getHislnt();
                latitude = infoCityEntity.getHislat();
            } else {
                longitude = infoCityEntity.getNowlnt();
                latitude = infoCityEntity.getNowlat();
            }
        }
    }

    private void loadProducts() {
        // Calls loadLocation up to 50 times in a row without waiting. At attempt 49 with both
        // coordinates empty, the method returns before incrementing, so the counter stays at 49
        // and every later call retries once and shows the toast again. Otherwise the counter
        // reaches 50, and later calls skip the loop and reuse the coordinates it left.
        while (locationAttempts < 50) {
            loadLocation();
            // 如果没有定位信息且已经尝试了50次，则显示提示并返回
            if (TextUtil.isEmpty(latitude) && TextUtil.isEmpty(longitude) && locationAttempts == 49) {
                showErrorToast("获取位置信息失败，请稍后重试");
                return;
            }
            locationAttempts++;  // 无论条件如何都递增计数
        }

        // 如果位置信息不为空，加载商品列表
        if (!TextUtil.isEmpty(latitude) || !TextUtil.isEmpty(longitude)) {
            // The request goes out when at least one coordinate is set; only the keyword is
            // URI-encoded, and the other values are inserted as they are.
            requestUrl = ApiEndpoints.storeListPrdUrl + "?" +
                    "radius=" + searchRadius + "&" +
                    "longitude=" + longitude + "&" +
                    "latitude=" + latitude + "&" +
                    "category=" + category + "&" +
                    "currentPage=" + currentPage + "&" +
                    "maxResults=" + maxResults + "&" +
                    "prdCateId=" + productCategoryId + "&" +
                    "prdMName=" + Uri.encode(keyword);
             // The bare endpoint is passed alongside the full URL, and onResponse matches its url
             // argument against that endpoint.
             onMessage2(requestUrl,ApiEndpoints.storeListPrdUrl);
        }
    }
    @Override
    public void onResponse(int errorNo, JSONObject jsonObject, String url, int dataType, Object cache) throws JSONException {
        // The indicators are cleared and the status view hidden for every reply, before the URL
        // check; an empty result then shows the status view again through the empty state.
        dismissLoading();
        pullToRefresh.setRefreshing(false);
        updateLoadingState("success");
        if (url.equals(ApiEndpoints.storeListPrdUrl)) {
            if (errorNo == 0) {
                // Page 1 replaces the list and later pages append to it.
                if (currentPage == 1) {
                    products.clear();
                }
                List<ProdctListBean> productList = JsonUtils.parseList(jsonObject, ProdctListBean.class);
                products.addAll(productList);
                // A page shorter than pageSize ends paging. A reply of 13 entries sets hasMore
                // false, while exactly 20 sets it true, so one extra request is made after a last
                // page of exactly 20.
                if (productList.size() < pageSize) {
                    hasMore = false;
                } else {
                    hasMore = true;
                }
                adapter.notifyDataSetChanged();
                // Checked after appending, so it fires only when the whole list is empty, not when
                // a later page returns nothing.
                if (products.size() == 0){
                    updateLoadingState("empty");
                }
            }else if (JsonUtils.getMessage(jsonObject).equals("网络请求失败")){
                // A failed later page keeps the rows already shown.
                if (currentPage > 1) {
                    showErrorToast("网络请求失败");
                } else {
                    // On page 1 the list is emptied and redrawn before the no-network state is
                    // shown.
                    products.clear();
                    adapter.notifyDataSetChanged();
                    updateLoadingState("nonet");
                }
            } else {
                // Other failures go to the base class's handler, and paging state is left as it
                // was. After a failed later page, hasMore stays false and currentPage stays
                // advanced.
                handleResponseError(errorNo, jsonObject);
            }
        }
    }
}
