/*
 * Shows a paged list of stores for one category chosen by the caller, with pull-to-refresh and an
 * overlay for the loading, empty, error and no-network states; tapping a row opens that store's
 * detail screen. initData sets the layout, wires refresh and the overlay, and then initViews reads
 * the category from the intent and asks for the first page. requestShopList builds a query from
 * the city coordinates and the paging fields. onResponse either replaces the list (first page) or
 * appends to it. The adapter asks for the next page when its last row is drawn, and shopList,
 * lastDistance, currentPage and hasMore are shared by all of these.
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
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.InfoCityEntity;
import com.selnetix.community.model.ShopListBean;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.widget.LoadingState;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yalantis.phoenix.PullToRefreshView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 商圈列表页
 */

public class SqRightListActivity extends BaseActivity {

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
     * Created in initViews. It reads shopList directly, so notifyDataSetChanged must follow every
     * change to that list.
     */
    private shopstAdapter adapter;
    private String typeName = "";
    private String typeId = "";
    /**
     * Rows shown by the list. The list is cleared when a first-page answer arrives and appended to
     * for later pages, so list positions index it directly.
     */
    private List<ShopListBean> shopList = new ArrayList<>();
    /**
     * Set from the size of the last page received and cleared by the adapter before it asks for
     * another page. Drawing the last row again therefore does not send a second request.
     */
    private boolean hasMore = false;
    /**
     * Sent unchanged as the radius parameter of every request.
     */
    private String searchRadius = "2000000000";
    private String searchKeyword = "";
    private String sortKey = "";
    private String categoryId = "";
    /**
     * Distance of the last store already shown, sent with the next page. An empty value marks a
     * first-page request, and onResponse uses it to decide between replacing and appending.
     */
    private String lastDistance = "";
    /**
     * Page size, sent as the maxResults parameter.
     */
    private int maxResults = 20;
    private String requestUrl = "";
    /**
     * Page number sent with each request. It starts at 1, is reset to 1 on refresh and retry, and
     * is incremented before each next-page request.
     */
    private int currentPage = 1;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.layout_list);
        // onResponse calls dismissLoading for every answer, which takes this dialog down.
        showLoading(this, "");

        // These run before initViews, which sends the first request; its answer updates both the
        // refresh view and the overlay.
        setupRefresh();
        setupLoadingView();
        initViews();
        // The left area of the title bar closes the screen.
        leftLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void setupLoadingView() {
        // Sets the overlay's texts, images and buttons for each state and registers the retry
        // action. build comes after all the setters.
        lvLoading.setEmptyText("≥﹏≤ , 啥也木有 !")
                .setEmptyImage(R.drawable.disk_file_no_data)
                .setEmptyButtonVisible(false)
                .setErrorImage(R.drawable.ic_chat_empty)
                .setErrorText("(\u1fc0( \u02d9\u1dc4\u1ecf\u02d9\u1dc5 )\u1fc0)\u1d52\u1d50\u1d4d\u1d4e\u1d4e\u1d4e,\u6211\u5bb6\u7a0b\u5e8f\u733f\u8dd1\u8def\u4e86 !")
                .setErrorButtonText("我错了!!!")
                .setNoNetText("\u4f60\u6321\u7740\u4fe1\u53f7\u5566o(\uffe3\u30d8\uffe3o)\u261e\u15d2\u15d2 \u4f60\u8d70")
                .setNoNetImage(R.drawable.ic_chat_empty)
                .setNoNetButtonText("网弄好了，重试")
                .setLoadingImage(R.drawable.loading_animation)
                .setLoadingText("加载中...")
                .setOnRetryListener(new XHLoadingView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        // Retry starts over from the first page. With lastDistance empty,
                        // onResponse replaces the list instead of appending.
                        lastDistance = "";
                        currentPage = 1;
                        requestShopList();
                    }
                })
                .build();
    }

    /**
     * Picks the overlay state by substring, checked in the order loading, empty, nonet, error,
     * success, so the first match wins. A string that matches none leaves the overlay unchanged,
     * and only the success branch hides it.
     */
    private void showLoadingState(String state) {
        if (state.contains("loading")) {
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
        } else if (state.contains("success")) {
            lvLoading.setVisibility(View.GONE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        }
    }

    private void setupRefresh() {
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posting with zero delay runs the reload after the current listener call returns
                // on the UI thread. The reload resets paging, so its answer replaces the list.
                pullToRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lastDistance = "";
                        currentPage = 1;
                        requestShopList();
                    }
                }, 0);
            }
        });
    }

    private void initViews() {
        // Both extras come from the caller. A missing type shows as the text "null" in the title,
        // because of the string concatenation, and typeid becomes the category parameter.
        typeName = getIntent().getStringExtra("type");
        typeId = getIntent().getStringExtra("typeid");
        categoryId = typeId;

        tvTitle.setText("" + typeName);

        adapter = new shopstAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position indexes shopList directly, since no header views are added to this
                // list.
                Intent intent = new Intent(SqRightListActivity.this, SqRightDetailActivity.class);
                intent.putExtra("storeId", "" + shopList.get(position).getStoreId());
                startActivity(intent);
            }
        });

        // First request of the screen, sent with lastDistance still empty and currentPage 1.
        requestShopList();
    }

    private void requestShopList() {
        String hislnt, hislat;
        // With no city info nothing is sent, so no answer arrives to update the list or the
        // overlay.
        InfoCityEntity entity = session.getCityInfo();
        if (entity != null) {
            // Uses the stored history coordinates when a history city is selected, otherwise the
            // current ones.
            if (session.isHisCitySelected()) {
                hislnt = entity.getHislnt();
                hislat = entity.getHislat();
            } else {
                hislnt = entity.getNowlnt();
                hislat = entity.getNowlat();
            }
            // Example for a second page:
            // radius=2000000000&longitude=<lng>&latitude=<lat>&category=<typeid>&lastDistance=<distance
            // of the last shown store>&maxResults=20&currentPage=2.
            requestUrl = ApiEndpoints.storeListStoUrl + "?radius=" + searchRadius + "&longitude=" + hislnt +
                    "&latitude=" + hislat + "&category=" + categoryId + "&lastDistance=" + lastDistance +
                    "&maxResults=" + maxResults + "&currentPage=" + currentPage;
            // The endpoint constant is passed as the second argument, and onResponse only handles
            // answers whose method equals it.
            onMessage2(requestUrl, ApiEndpoints.storeListStoUrl);
        }
    }

    @Override
    public void onResponse(int code, JSONObject response, String method, int requestCode, Object attach) throws JSONException {
        // The loading dialog, refresh spinner and overlay are cleared for every answer first. The
        // branches below then only need to set the empty or no-network state when one applies.
        dismissLoading();
        pullToRefresh.setRefreshing(false);
        showLoadingState("success");

        if (method.equals(ApiEndpoints.storeListStoUrl)) {
            if (code == 0) {
                // An empty lastDistance marks a first-page answer (initial load, refresh or
                // retry), so the old rows are dropped; later pages are appended instead.
                if (TextUtil.isEmpty(lastDistance)) {
                    shopList.clear();
                }
                List<ShopListBean> getAdv = JsonUtils.parseList(response, ShopListBean.class);
                shopList.addAll(getAdv);
                // A page of at least 10 stores counts as possibly having more. For example, 20
                // returned sets hasMore, while 7 returned clears it and the adapter will not ask
                // again.
                hasMore = getAdv.size() >= 10 ? true : false;
                adapter.notifyDataSetChanged();
                // Shows the empty overlay only when the merged list holds no stores, for example a
                // first page that returned none.
                if (shopList.size() == 0)
                    showLoadingState("empty");
            } else {
                // This exact server message is treated as lost connectivity: a later page only
                // shows a toast, and the first empties the list and shows the no-network state.
                // Any other error goes to handleResponseError.
                if (JsonUtils.getMessage(response).equals("网络请求失败")) {
                    if (!TextUtil.isEmpty(lastDistance)) {
                        showErrorToast("网络请求失败");
                    } else {
                        shopList.clear();
                        adapter.notifyDataSetChanged();
                        showLoadingState("nonet");
                    }
                } else
                    handleResponseError(code, response);
            }
        }
    }

    /**
     * Adapter over the activity's shopList. Each row shows a store's name, description, logo and
     * distance, plus up to three product images with prices, and getView also drives paging.
     */
    public class shopstAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // An empty or null list gives 0 rows.
            return shopList != null ? shopList.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return shopList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position itself serves as the id, so an id names a different store after the
            // list is replaced.
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // New rows are inflated, bound to a ViewHolder kept in the view's tag and auto-sized
            // once. Reused rows get their holder back from the tag, so autoSize is not applied
            // again.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.sq_right_item, viewGroup, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
                AutoUtils.autoSize(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final ShopListBean itemData = shopList.get(i);
            holder.tvStoreName.setText("" + itemData.getStoreName());
            holder.tvStoreDes.setText("" + itemData.getStoreDesc());
            imageLoader.displayImage(holder.ivStoreLogo, itemData.getStoreImg());
            // The distance is formatted to two decimals by FormatUtils and followed by "km".
            holder.tvStoreLocation.setText("距离:" + FormatUtils.formatTwoDecimalPlaces(itemData.getDistance()) + "km");

            // Center and right slots are hidden first, so a recycled row never keeps images from a
            // store with more products. One product shows only the left slot, two add the center,
            // and three or more add the right; products from the fourth on are not shown. With no
            // products, the whole strip is hidden.
            if (itemData.getProducts() != null && itemData.getProducts().size() > 0) {
                holder.llimage.setVisibility(View.VISIBLE);
                holder.ivStoreProCenterImage.setVisibility(View.INVISIBLE);
                holder.tvStoreProCenterPrice.setVisibility(View.INVISIBLE);
                holder.ivStoreProRightImage.setVisibility(View.INVISIBLE);
                holder.tvStoreProRightPrice.setVisibility(View.INVISIBLE);

                // Glide shows banner_image while loading and on failure, and sets the image
                // without a fade.
                Glide.with(SqRightListActivity.this).load(itemData.getProducts().get(0).getPrdImage())
                        .placeholder(R.drawable.banner_image)
                        .error(R.drawable.banner_image)
                        .dontAnimate()
                        .into(holder.ivStoreProLetfImage);
                // The price goes through formatFenToYuan, and the currency sign is appended after
                // the number.
                holder.tvStoreProLetfPrice.setText(FormatUtils.formatFenToYuan(itemData.getProducts().get(0).getPrdMPrice()) + "¥");

                if (itemData.getProducts().size() == 2) {
                    holder.ivStoreProCenterImage.setVisibility(View.VISIBLE);
                    holder.tvStoreProCenterPrice.setVisibility(View.VISIBLE);
                    holder.ivStoreProRightImage.setVisibility(View.INVISIBLE);
                    holder.tvStoreProRightPrice.setVisibility(View.INVISIBLE);


                    Glide.with(SqRightListActivity.this).load(itemData.getProducts().get(1).getPrdImage())
                            .placeholder(R.drawable.banner_image)
                            .error(R.drawable.banner_image)
                            .dontAnimate()
                            .into(holder.ivStoreProCenterImage);
                    holder.tvStoreProCenterPrice.setText(FormatUtils.formatFenToYuan(itemData.getProducts().get(1).getPrdMPrice()) + "¥");
                } else if (itemData.getProducts().size() >= 3) {
                    holder.ivStoreProCenterImage.setVisibility(View.VISIBLE);
                    holder.tvStoreProCenterPrice.setVisibility(View.VISIBLE);
                    holder.ivStoreProRightImage.setVisibility(View.VISIBLE);
                    holder.tvStoreProRightPrice.setVisibility(View.VISIBLE);


                    Glide.with(SqRightListActivity.this).load(itemData.getProducts().get(1).getPrdImage())
                            .placeholder(R.drawable.banner_image)
                            .error(R.drawable.banner_image)
                            .dontAnimate()
                            .into(holder.ivStoreProCenterImage);
                    holder.tvStoreProCenterPrice.setText(FormatUtils.formatFenToYuan(itemData.getProducts().get(1).getPrdMPrice()) + "¥");

                    Glide.with(SqRightListActivity.this).load(itemData.getProducts().get(2).getPrdImage())
                            .placeholder(R.drawable.banner_image)
                            .error(R.drawable.banner_image)
                            .dontAnimate()
                            .into(holder.ivStoreProRightImage);
                    holder.tvStoreProRightPrice.setText(FormatUtils.formatFenToYuan(itemData.getProducts().get(2).getPrdMPrice()) + "¥");
                }
            } else {
                holder.llimage.setVisibility(View.GONE);
            }

            // load the next page once the last row is shown; hasMore is reset by the response
            if (shopList.size() - i <= 1 && hasMore) {
                // Cleared before the request, so redraws of this row while the answer is pending
                // send nothing. Example: with 20 rows, i = 19 gives 20 - 19 = 1, which triggers
                // the request.
                hasMore = false;
                // The last row's distance and the next page number go into the following request.
                // Because lastDistance is now non-empty, its answer is appended.
                lastDistance = itemData.getDistance();
                currentPage++;
                requestShopList();
            }

            return convertView;
        }


        /**
         * Holds one row's views, filled by ButterKnife from the annotated ids when a row is first
         * inflated.
         */
        class ViewHolder {
            @BindView(R.id.iv_store_logo)
            RoundedImageView ivStoreLogo;
            @BindView(R.id.ll_store_logo)
            RelativeLayout llStoreLogo;
            @BindView(R.id.tv_store_name)
            TextView tvStoreName;
            @BindView(R.id.tv_store_location)
            TextView tvStoreLocation;
            @BindView(R.id.tv_store_login)
            TextView tvStoreLogin;
            @BindView(R.id.tv_store_des)
            TextView tvStoreDes;
            @BindView(R.id.iv_store_pro_letf_image)
            RoundedImageView ivStoreProLetfImage;
            @BindView(R.id.tv_store_pro_letf_price)
            TextView tvStoreProLetfPrice;
            @BindView(R.id.iv_store_pro_center_image)
            RoundedImageView ivStoreProCenterImage;
            @BindView(R.id.tv_store_pro_center_price)
            TextView tvStoreProCenterPrice;
            @BindView(R.id.iv_store_pro_right_image)
            RoundedImageView ivStoreProRightImage;
            @BindView(R.id.tv_store_pro_right_price)
            TextView tvStoreProRightPrice;
            @BindView(R.id.ll_image)
            LinearLayout llimage;


            ViewHolder(View view) {
                // The Unbinder returned by bind is not kept, so these fields stay set for the life
                // of the row.
                ButterKnife.bind(this, view);
            }
        }
    }

}
