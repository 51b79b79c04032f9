/*
 * Shows a local shopping screen in a header grid view. The first header is a paged grid of product
 * categories with dot indicators, the second shows the first three products of page one, and the
 * grid body lists the remaining products. initView binds the views, wires pull-to-refresh, adds
 * both headers and the goods adapter, and then requests categories. onResume and refresh read the
 * selected city from the session and request products. Both requests go out through onMessage2 and
 * come back to onResponse, which branches on the endpoint in url and rebuilds either the category
 * pager or the banner and the list. The adapter pages forward by raising currentPage when its last
 * item is drawn while hasMore is set.
 */
package com.selnetix.community.ui.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.InfoCityEntity;
import com.selnetix.community.model.ProdctBean;
import com.selnetix.community.model.ProdctListBean;
import com.selnetix.community.model.TweetVo;
import com.selnetix.community.ui.adapter.GridPagerAdapter;
import com.selnetix.community.ui.adapter.ProductGridAdapter;
import com.selnetix.community.ui.activity.business.SqLeftDetailActivity;
import com.selnetix.community.ui.activity.business.SqLeftListActivity;
import com.selnetix.community.ui.base.BaseFragment;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.view.HeaderGridView;
import com.yalantis.phoenix.PullToRefreshView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SqLeftFragment extends BaseFragment {

    /**
     * initView creates this holder before setupGoodsGrid starts the category request, so it exists
     * by the time setupCategoryPager reads it.
     */
    ViewHolderTop topHolder;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.right_LL)
    LinearLayout rightLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.grid_view)
    HeaderGridView mHeaderGridView;
    /**
     * Both header views are inflated once and stay attached to the grid for the fragment's life;
     * only their contents and visibility change.
     */
    private View headTopView;
    private View headCenterView;
    ViewHolderCenter centerHolder;

    private List<TweetVo> tweets = new ArrayList<>();

    private GoodstAdapter goodsAdapter;

    private int selectedTab = 0;
    /**
     * Example: with 8 per page, 17 categories fill pages of 8, 8 and 1.
     */
    private int pageSize = 8;//页每页显示的个数
    private int pageCount;//总页数  有多少页
    private List<ProdctBean> categories = new ArrayList<>();
    /**
     * Rows shown in the grid body; on page one its first three products are removed because the
     * banner header shows them.
     */
    private List<ProdctListBean> productLists = new ArrayList<>();
    /**
     * Collects every product received, page after page, but showBanner reads only indices 0 to 2.
     */
    private List<ProdctListBean> bannerLists = new ArrayList<>();
    /**
     * One dot per pager page; index j matches ViewPager page j.
     */
    private ImageView[] pointViews;
    private GridPagerAdapter pageAdapter;
    private List<View> pages;
    private List<GridView> gridViews;
    private String categoryUrl = "";


    String productUrl = "";
    private String category = "";
    /**
     * A response with at least this many items sets hasMore. If pageLimit were above maxResults,
     * no page could reach it and paging would stop after page one.
     */
    private int pageLimit = 20;
    private String cityId = "";
    private String cityName = "";
    private String radius = "2000000000";
    /**
     * Page numbers start at 1; page 1 makes onResponse clear both lists instead of appending to
     * them.
     */
    private int currentPage = 1;
    private int maxResults = 20;
    /**
     * category and categoryId stay empty in this class, so the product request sends empty
     * category and prdCateId parameters.
     */
    private String categoryId = "";

    @Override
    public int getLayoutId() {
        return R.layout.layout_left;
    }

    @Override
    public void initView(View v) {
        // Order matters: the views must be bound before the listeners and headers use them, and
        // the headers must be added before the adapter is set and categories are requested.
        bindViews(v);
        setupRefresh();
        initHeaderViews();
        setupGoodsGrid();
    }

    private void initHeaderViews() {
        headTopView = View.inflate(getActivity(), R.layout.sq_head_top, null);
        topHolder = new ViewHolderTop(headTopView);

        headCenterView = View.inflate(getActivity(), R.layout.sq_head_center_left, null);
        centerHolder = new ViewHolderCenter(headCenterView);

        // The headers are added as not selectable. Each one still takes item positions, which is
        // why itemClickListener subtracts an offset.
        mHeaderGridView.addHeaderView(headTopView, null, false);
        mHeaderGridView.addHeaderView(headCenterView, null, false);

        // The banner header stays hidden until showBanner receives at least one product.
        headCenterView.setVisibility(View.GONE);

    }


    private void setupGoodsGrid() {
        // The title bar is GONE, so the title text set next is not visible.
        rlTitle.setVisibility(View.GONE);
        tvTitle.setText("我的1");

        goodsAdapter = new GoodstAdapter();
        mHeaderGridView.setAdapter(goodsAdapter);
        mHeaderGridView.setOnItemClickListener(itemClickListener);
        loadCategories();
    }
    private void setupRefresh() {
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A zero delay still moves the work to a later pass of the main message loop, so
                // onRefresh returns before the requests are made.
                pullToRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Categories reload even when city info is missing, because this call
                        // comes before the null check.
                        loadCategories();
                        InfoCityEntity info = session.getCityInfo();
                        // With no city info, no product request is sent; the spinner is then
                        // stopped only by the category response, since onResponse clears it for
                        // any reply.
                        if (info == null) {
                            showErrorToast("请手动切换城市");
                            return;
                        }
                        // The same session flag picks the coordinates in loadProducts, so the city
                        // label and the location sent to the server come from the same city entry.
                        if (session.isHisCitySelected()) {
                            cityId = session.getHisCityId();
                            cityName = info.getHiscity();
                        } else {
                            cityId = session.getNowCityId();
                            cityName = info.getNowcity();
                        }
                        tvLeft.setText(cityName + "");
                        // Resetting to page 1 makes onResponse replace the lists rather than
                        // append to them.
                        currentPage = 1;
                        loadProducts();
                    }
                }, 0);
            }
        });
    }
    //------------------------------------------------------分类viewpager加载
    @OnClick({R.id.right_LL, R.id.left_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
            case R.id.right_LL:

                break;
        }
    }

    /**
     * Rebuilds the whole category pager from categories on every category response: one GridView
     * page per pageSize items, a fresh GridPagerAdapter, and a fresh row of dots.
     */
    private void setupCategoryPager() {
        // Example: 17 categories give ceil(17 / 8.0) = ceil(2.125) = 3 pages; 0 categories give 0
        // pages, an empty pager and no dots.
        pageCount = (int) Math.ceil(categories.size() * 1.0 / pageSize);

        pages = new ArrayList<View>();

        for(int i=0;i<pageCount;i++){
            final GridView gridView=(GridView) View.inflate(getActivity(),R.layout.item_gridview, null);
            // Each page's adapter receives the whole categories list together with its page index
            // i and pageSize.
            gridView.setAdapter(new ProductGridAdapter(getActivity(), categories, i, pageSize));
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1,
                                        int position, long id) {

                    // Only items that are ProdctBean open the list screen; the id and the name are
                    // passed as strings under "typeid" and "type".
                    final Object obj = gridView.getItemAtPosition(position);
                    if (obj != null && obj instanceof ProdctBean) {

                            Intent intent = new Intent();
                            intent.setClass(getActivity(), SqLeftListActivity.class);
                            intent.putExtra("typeid", "" + ((ProdctBean)obj).getId());
                            intent.putExtra("type", "" + ((ProdctBean)obj).getName());
                            startActivity(intent);


                    }
                }


            });
            pages.add(gridView);
        }
        // Each reload replaces the adapter and with it all earlier page views.
        topHolder.viewpager.setAdapter(new GridPagerAdapter(pages));
        pointViews = new ImageView[pageCount];
        // Old dots are removed first, so reloading the categories does not add a second row of
        // dots.
        topHolder.points.removeAllViews();
        for (int i = 0; i < pageCount; i++) {

            pointViews[i] = new ImageView(getActivity());
            if (i == 0) {
                pointViews[i].setImageResource(R.drawable.fenlei_xuanzhong);
            } else {
                pointViews[i].setImageResource(R.drawable.fenlei_weixuanzhong);
            }
            // Padding is given in pixels.
            pointViews[i].setPadding(10, 10, 10, 10);
            topHolder.points.addView(pointViews[i]);

        }

        // The listener reads the pageCount and pointViews fields when it is called, so it follows
        // the latest rebuild. pointViews has pageCount entries, so j stays in range.
        topHolder.viewpager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                for (int j = 0; j < pageCount; j++) {
                    if (j == i) {
                        pointViews[j].setImageResource(R.drawable.fenlei_xuanzhong);
                    } else {

                        pointViews[j].setImageResource(R.drawable.fenlei_weixuanzhong);
                    }
                }
            }
        });

    }
    private void loadCategories() {
        // Requests the categories whose parentId is 0.
        categoryUrl = ApiEndpoints.prdCateUrl + "?parentId=" + 0;
        // The bare endpoint constant given here is the value onResponse compares url against to
        // choose the category branch.
        onMessage2(categoryUrl, ApiEndpoints.prdCateUrl);
    }
    private void loadProducts() {
        InfoCityEntity info = session.getCityInfo();
        if (info == null) {
            showErrorToast("请手动切换城市");
            return;
        }
        String latitude = "", longitude = "";
        if (session.isHisCitySelected()) {
            latitude = info.getHislat();
            longitude = info.getHislnt();

        } else {
            latitude = info.getNowlat();
            longitude = info.getNowlnt();
        }
        // Example: page 2 adds currentPage=2&maxResults=20 to the endpoint, along with the
        // coordinates chosen above.
        productUrl = ApiEndpoints.storeListPrdUrl + "?radius=" + radius + "&longitude=" + longitude + "&latitude=" + latitude + "&category="
                + category + "&currentPage=" + currentPage + "&maxResults=" + maxResults+ "&prdCateId=" + categoryId;
        onMessage2(productUrl, ApiEndpoints.storeListPrdUrl);
    }
    /**
     * Refreshes the city label on every resume, but requests products only while currentPage is
     * still 1. Once the user has paged forward, returning to this screen keeps the loaded list.
     */
    @Override
    public void onResume() {
        super.onResume();
        InfoCityEntity info = session.getCityInfo();
        if (info == null) {
            showErrorToast("请手动切换城市");
            return;
        }
        if (session.isHisCitySelected()) {
            cityId = session.getHisCityId();
            cityName = info.getHiscity();

        } else {
            cityId = session.getNowCityId();
            cityName = info.getNowcity();

        }
        tvLeft.setText(cityName + "");
         if (currentPage == 1) {
            loadProducts();
        }
    }


    @Override
    public void onResponse(int statusCode, JSONObject resultObj, String url, int p3, Object p4) throws JSONException {
        // The spinner stops on any response, including error responses and responses for either
        // endpoint.
        pullToRefresh.setRefreshing(false);
        if (url.equals(ApiEndpoints.prdCateUrl)) {
            if (statusCode == 0) {
                List<ProdctBean> cates = JsonUtils.parseList(resultObj, ProdctBean.class);
                categories.clear();
                categories.addAll(cates);
                // Icons are set before the pager is built, because the page adapters receive these
                // same category objects.
                assignCategoryIcons();
                setupCategoryPager();
            } else {
                handleResponseError(statusCode, resultObj);
            }
        } else if (url.equals(ApiEndpoints.storeListPrdUrl)) {
            if (statusCode == 0) {
                if (currentPage == 1) {
                    productLists.clear();
                    // Both lists are cleared only for page 1; later pages are appended.
                    bannerLists.clear();
                }

                List<ProdctListBean> products = JsonUtils.parseList(resultObj, ProdctListBean.class);
                productLists.addAll(products);
                // Example: 20 items make hasMore true and allow one more page; 12 items make it
                // false and end paging.
                if (products.size() >= pageLimit) {
                    hasMore = true;

                } else {

                    hasMore = false;
                }
                // Every received product goes into bannerLists, including those on later pages.
                bannerLists.addAll(products);


                //Banner
                if (currentPage == 1) {
                    if (productLists.size() > 3) {
                        productLists.remove(0);
                        productLists.remove(0);
                        productLists.remove(0);
                        goodsAdapter.notifyDataSetChanged();
                    } else {
                        productLists.clear();
                        goodsAdapter.notifyDataSetChanged();
                    }
                } else {
                    goodsAdapter.notifyDataSetChanged();

                }


                // Runs after every page, but it only ever redraws the first three entries of
                // bannerLists.
                showBanner();

            } else {
                handleResponseError(statusCode, resultObj);
            }
        }
    }
    /**
     * Set by onResponse and cleared by getView just before it asks for the next page, so repeated
     * redraws near the end send only one request until the next response arrives.
     */
    boolean hasMore = false;
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                long id) {
            Intent intent = new Intent(getActivity(), SqLeftDetailActivity.class);
            // Grid positions include the header cells. The offset treats each header as a full row
            // of getNumColumns() positions; for example, 2 headers and 2 columns put the first
            // product at position 4, which maps to index 0. Only the first product of each entry
            // is opened.
            intent.putExtra("PrdMId", productLists.get(position - mHeaderGridView.getHeaderViewCount() * mHeaderGridView.getNumColumns()).getProducts().get(0).getPrdMId() + "");
            startActivity(intent);
        }


    };
    /**
     * Fields, not locals, so the click listeners read whichever products the latest showBanner
     * call stored.
     */
    ProdctListBean.Products leftProduct, centerProduct, rightProduct;


    private void showBanner() {
        // With an empty list nothing changes, so after a refresh that returns no products the
        // header keeps its previous state and content.
        if (bannerLists != null && bannerLists.size() > 0) {
            headCenterView.setVisibility(View.VISIBLE);
            // All cells except the left one are hidden first, then shown again for 2 or 3 or more
            // items. INVISIBLE keeps their space, so the left cell's width does not change.
            centerHolder.rlCenter.setVisibility(View.INVISIBLE);
            centerHolder.line1.setVisibility(View.INVISIBLE);
            centerHolder.rlRight.setVisibility(View.INVISIBLE);
            centerHolder.line2.setVisibility(View.INVISIBLE);
            // Each banner cell shows the first product of its list entry.
            leftProduct = bannerLists.get(0).getProducts().get(0);
            Glide.with(getActivity())
                    .load( leftProduct.getPrdImage())
                    .placeholder(R.drawable.banner_image)
                    .dontAnimate()
                    .error(R.drawable.banner_image)
                    .into(centerHolder.ivCenterLeft);
            // Unlike the grid cells, the banner price has no currency sign in front.
            centerHolder.tvJgLeft.setText(FormatUtils.formatFenToYuan(leftProduct.getPrdMPrice()));
            centerHolder.tvLjLeft.setText(leftProduct.getPrdMName());
            centerHolder.rlLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), SqLeftDetailActivity.class);
                    intent.putExtra("PrdMId", leftProduct.getPrdMId() + "");
                    startActivity(intent);
                }
            });
            // Exactly two entries: the center cell shows and the right cell stays hidden.
            if (bannerLists.size() == 2) {
                centerHolder.rlCenter.setVisibility(View.VISIBLE);
                centerHolder.line1.setVisibility(View.VISIBLE);
                centerHolder.rlRight.setVisibility(View.INVISIBLE);
                centerHolder.line2.setVisibility(View.INVISIBLE);
                centerProduct = bannerLists.get(1).getProducts().get(0);
                Glide.with(getActivity())
                        .load( centerProduct.getPrdImage())
                        .placeholder(R.drawable.banner_image)
                        .dontAnimate()
                        .error(R.drawable.banner_image)
                        .into(centerHolder.ivCenterCenter);


                centerHolder.tvJgCenter.setText(FormatUtils.formatFenToYuan(centerProduct.getPrdMPrice()));
                centerHolder.tvLjCenter.setText(centerProduct.getPrdMName());
                centerHolder.rlCenter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), SqLeftDetailActivity.class);
                        intent.putExtra("PrdMId", centerProduct.getPrdMId() + "");
                        startActivity(intent);
                    }
                });
            }
            // Three or more entries: all three cells show, and any entries after the third are
            // ignored.
            if (bannerLists.size() >= 3) {
                centerHolder.rlCenter.setVisibility(View.VISIBLE);
                centerHolder.line1.setVisibility(View.VISIBLE);
                centerHolder.rlRight.setVisibility(View.VISIBLE);
                centerHolder.line2.setVisibility(View.VISIBLE);
                centerProduct = bannerLists.get(1).getProducts().get(0);
                rightProduct = bannerLists.get(2).getProducts().get(0);
                Glide.with(getActivity())
                        .load(centerProduct.getPrdImage())
                        .placeholder(R.drawable.banner_image)
                        .dontAnimate()
                        .error(R.drawable.banner_image)
                        .into(centerHolder.ivCenterCenter);


                centerHolder.tvJgCenter.setText(FormatUtils.formatFenToYuan(centerProduct.getPrdMPrice()));
                centerHolder.tvLjCenter.setText(centerProduct.getPrdMName());
                centerHolder.rlCenter.setVisibility(View.VISIBLE);
                centerHolder.line1.setVisibility(View.VISIBLE);
                centerHolder.rlRight.setVisibility(View.VISIBLE);
                centerHolder.line2.setVisibility(View.VISIBLE);
                Glide.with(getActivity())
                        .load(rightProduct.getPrdImage())
                        .placeholder(R.drawable.banner_image)
                        .dontAnimate()
                        .error(R.drawable.banner_image)
                        .into(centerHolder.ivCenterRight);


                centerHolder.tvJgRight.setText(FormatUtils.formatFenToYuan(rightProduct.getPrdMPrice()));
                centerHolder.tvLjRight.setText(rightProduct.getPrdMName());

                centerHolder.rlCenter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), SqLeftDetailActivity.class);
                        intent.putExtra("PrdMId", centerProduct.getPrdMId() + "");
                        startActivity(intent);
                    }
                });
                centerHolder.rlRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), SqLeftDetailActivity.class);
                        intent.putExtra("PrdMId", rightProduct.getPrdMId() + "");
                        startActivity(intent);
                    }
                });
            }
        }
    }
    /**
     * Sets a drawable on each category by matching its name exactly against a fixed set of names;
     * any name not in that set gets the fallback icon.
     */
    private void assignCategoryIcons() {
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getName().equals("服饰鞋帽")) {
                categories.get(i).setDraw(R.drawable.fuzhuangxiemao_icon);
            } else if (categories.get(i).getName().equals("数码办公")) {
                categories.get(i).setDraw(R.drawable.shumabangong_icon);
            } else if (categories.get(i).getName().equals("礼品箱包")) {
                categories.get(i).setDraw(R.drawable.lipinxiangbao_icon);
            } else if (categories.get(i).getName().equals("家居家装")) {
                categories.get(i).setDraw(R.drawable.jiajujiazhuang_icon);
            } else if (categories.get(i).getName().equals("珠宝手表")) {
                categories.get(i).setDraw(R.drawable.zhubaoshoubiao_icon);
            } else if (categories.get(i).getName().equals("家用电器")) {
                categories.get(i).setDraw(R.drawable.jiayongdianqi_icon);
            } else if (categories.get(i).getName().equals("玩具乐器")) {
                categories.get(i).setDraw(R.drawable.wanjuyueqi_icon);
            } else if (categories.get(i).getName().equals("食品饮料")) {
                categories.get(i).setDraw(R.drawable.shipinyinliao_icon);
            } else if (categories.get(i).getName().equals("厨具")) {
                categories.get(i).setDraw(R.drawable.chuju_icon);
            } else if (categories.get(i).getName().equals("运动健康")) {
                categories.get(i).setDraw(R.drawable.yundongjiankang_icon);
            } else if (categories.get(i).getName().equals("母婴用品")) {
                categories.get(i).setDraw(R.drawable.muyinyongpin_icon);
            } else if (categories.get(i).getName().equals("个护化妆")) {
                categories.get(i).setDraw(R.drawable.gehuhuazhuang_icon);
            } else if (categories.get(i).getName().equals("汽车用品")) {
                categories.get(i).setDraw(R.drawable.qicheyongpin_icon);
            }else {
                categories.get(i).setDraw(R.drawable.qita_icon);
            }


        }

    }
    /**
     * Backs the grid body with productLists. Positions here start after the header cells, unlike
     * those given to itemClickListener.
     */
    public class GoodstAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return productLists != null ? productLists.size() : 0;
        }

        @Override
        public Object getItem(int pos) {
            return productLists.get(pos);
        }

        @Override
        public long getItemId(int id) {
            // The item id is simply the position.
            return id;
        }

        @Override
        public View getView(int position, View contentView, ViewGroup viewGroup) {
            ViewHolder holder;
            // A new row view is inflated only when none is recycled; its holder is stored in the
            // tag so that later calls skip the view lookups.
            if (contentView == null) {
                contentView = getActivity().getLayoutInflater().inflate(R.layout.sq_right_detail_child_left_item, viewGroup, false);
                holder = new ViewHolder(contentView);
                contentView.setTag(holder);
                // Scaling is applied once per inflated view; recycled views already have it.
                AutoUtils.autoSize(contentView);
            } else {
                holder = (ViewHolder) contentView.getTag();
            }
            // Only the first product of each entry is shown.
            ProdctListBean.Products p = productLists.get(position).getProducts().get(0);
            holder.tvProPrice.setText("¥" + FormatUtils.formatFenToYuan(p.getPrdMPrice()));
            Glide.with(getActivity())
                    .load(p.getPrdImage())
                    .placeholder(R.drawable.banner_image)
                    .dontAnimate()
                    .error(R.drawable.banner_image)
                    .dontAnimate()
                    .into(holder.ivProImage);


            holder.tvProName.setText(p.getPrdMName());


            // Load the next page when the last item comes into view
            if (productLists.size() - position < 2 && hasMore) {
               hasMore = false;
               currentPage++;
                loadProducts();
            }


            return contentView;
        }

        class ViewHolder {
            @BindView(R.id.iv_pro)
            ImageView ivProImage;
            @BindView(R.id.tv_pro_name)
            TextView tvProName;
            @BindView(R.id.tv_pro_price)
            TextView tvProPrice;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Holds the views of the category pager header; bound once in initHeaderViews.
     */
    class ViewHolderTop {
        @BindView(R.id.viewpager)
        ViewPager viewpager;
        @BindView(R.id.points)
        LinearLayout points;

        ViewHolderTop(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the three-slot banner header; showBanner sets its contents, visibility and click
     * listeners.
     */
    class ViewHolderCenter {
        @BindView(R.id.iv_center_left)
        ImageView ivCenterLeft;
        @BindView(R.id.tv_lj_left)
        TextView tvLjLeft;
        @BindView(R.id.tv_jg_left)
        TextView tvJgLeft;
        @BindView(R.id.rl_left)
        RelativeLayout rlLeft;
        @BindView(R.id.line_1)
        View line1;
        @BindView(R.id.iv_center_center)
        ImageView ivCenterCenter;
        @BindView(R.id.tv_lj_center)
        TextView tvLjCenter;
        @BindView(R.id.tv_jg_center)
        TextView tvJgCenter;
        @BindView(R.id.rl_center)
        RelativeLayout rlCenter;
        @BindView(R.id.line_2)
        View line2;
        @BindView(R.id.iv_center_right)
        ImageView ivCenterRight;
        @BindView(R.id.tv_lj_right)
        TextView tvLjRight;
        @BindView(R.id.tv_jg_right)
        TextView tvJgRight;
        @BindView(R.id.rl_right)
        RelativeLayout rlRight;

        ViewHolderCenter(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
