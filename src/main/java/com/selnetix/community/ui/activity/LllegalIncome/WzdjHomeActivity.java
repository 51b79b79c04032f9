/*
 * Shows the violation pay screen: a list of nearby pay points under a header that holds the user's
 * first vehicle and several shortcut entries. On create, initViews builds the header,
 * pull-to-refresh and loading view, then requests page 1 of nearby businesses if the session has a
 * city location. onResume requests the vehicle list each time the screen shows. Both replies come
 * back through onResponse, which tells them apart by URL and updates the shared businesses list,
 * hasMore, pageIndex and vehicleId. The adapter reads businesses and asks for the next page when
 * it renders the last row while hasMore is set.
 */
package com.selnetix.community.ui.activity.LllegalIncome;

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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.InfoCityEntity;
import com.selnetix.community.model.MineVehiclesEntity;
import com.selnetix.community.model.NearBusiness;
import com.selnetix.community.ui.activity.business.SqRightDetailActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.widget.LoadingState;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.yalantis.phoenix.PullToRefreshView;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 违规代缴
 */
public class WzdjHomeActivity extends BaseActivity {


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
    @BindView(R.id.list_view)
    ListView listView;
    /**
     * This is built by hand in initHeader rather than bound with the activity, because the header
     * is inflated apart from the activity layout.
     */
    ViewHolderTop headerHolder;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;
    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;
    private View headerView;
    /**
     * These are set only by loadCityInfo and are sent unchanged in every page request.
     */
    private String latitude;
    private String longitude;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.public_list);
        initViews();
    }

    /**
     * Returns false and leaves the coordinates untouched when the session holds no city info.
     * initViews then skips the first page request and the loading dialog.
     */
    private boolean loadCityInfo() {
        InfoCityEntity mInfoCityEntity = session.getCityInfo();
        if (mInfoCityEntity == null) {
            return false;
        } else {
            latitude = mInfoCityEntity.getNowlat();
            longitude = mInfoCityEntity.getNowlnt();
            return true;
        }
    }

    /**
     * The page most recently requested. A value of 1 means the list is being replaced rather than
     * extended, and onResponse relies on this when it clears businesses.
     */
    private int pageIndex = 1;
    private NearBusinessAdapter adapter = new NearBusinessAdapter();

    /**
     * Requests one page of 10 rows; for page 2 the query ends in currentPage=2&maxResults=10. The
     * bare URL passed second is what onResponse compares against, while the full URL carries the
     * query.
     */
    private void loadPage(int pageIndex) {
        onMessage2(ApiEndpoints.violationNearbyBusinessUrl + "?longitude=" + longitude + "&latitude=" + latitude + "&currentPage=" + pageIndex + "&maxResults=10", ApiEndpoints.violationNearbyBusinessUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, so a vehicle added elsewhere appears in the
        // header without a manual refresh.
        loadVehicle();
    }

    private void loadVehicle() {
        onMessage2(ApiEndpoints.violationVehiclesUrl, ApiEndpoints.violationVehiclesUrl);
    }

    private void initViews() {
        tvTitle.setText("违规代缴");
        // The header is added before setAdapter, because older ListView versions reject
        // addHeaderView once an adapter is set.
        initHeader();
        initRefresh();
        initLoadingView();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        if (loadCityInfo()) {
            loadPage(pageIndex);
            // The dialog shown here is dismissed at the top of onResponse, on success and failure
            // alike.
            showLoading(this, "");
        }

    }


    @OnClick(R.id.left_LL)
    public void onViewClicked() {
        finish();
    }

    private void initLoadingView() {
        lvLoading.setEmptyText("≥﹏≤ , 啥也木有 !")
                .setEmptyImage(R.drawable.disk_file_no_data)
                .setEmptyButtonVisible(false)
                .setErrorImage(R.drawable.ic_chat_empty)
                .setErrorText("(῀( ˙\u1dc4ỏ˙\u1dc5 )῀)ᵒᵐᵍᵎᵎᵎ,我家程序猿跑路了 !")
                .setErrorButtonText("我错了!!!")
                .setNoNetText("你挡着信号啦o(￣ヘ￣o)☞\u15d2\u15d2 你走")
                .setNoNetImage(R.drawable.ic_chat_empty)
                .setNoNetButtonText("网弄好了，重试")
                .setLoadingImage(R.drawable.loading_animation)
                .setLoadingText("加载中...")
                .setOnRetryListener(new XHLoadingView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        // Retry restarts from page 1, so onResponse clears the list before filling
                        // it.
                        pageIndex = 1;
                        loadPage(pageIndex);
                    }
                })
                .build();
    }

    /**
     * Matches by substring in a fixed order, so text containing several keywords takes the first
     * match. Text with none of them changes nothing.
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
            // Success hides the loading view so the list underneath shows.
            lvLoading.setVisibility(View.GONE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        }
    }

    private void initRefresh() {
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 下拉刷新
                pullToRefresh.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Resetting to page 1 makes the reply replace the list instead of
                        // appending to it.
                        pageIndex = 1;
                        loadPage(pageIndex);
                    }
                }, 0L);
            }
        });
    }

    private void initHeader() {
        // Inflated without a parent because addHeaderView attaches it. As the list's first row it
        // shifts every business row down by one position.
        headerView = View.inflate(this, R.layout.wz_home_head, null);
        headerHolder = new ViewHolderTop(headerView);
        listView.addHeaderView(headerView);
        bindHeaderClicks();
    }

    private void bindHeaderClicks() {
        // Both add-car entries open the same screen.
        headerHolder.tvAddInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity2(WzdjAddCarActivity.class);
            }
        });
        headerHolder.tvAddcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity2(WzdjAddCarActivity.class);
            }
        });
        headerHolder.tvJrck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity2(WzdjCarGarageActivity.class);
            }
        });
        headerHolder.llDddt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity2(WzdjHomeRightActivity.class);
            }
        });
        headerHolder.llWzcx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity2(WzdjHomeLeftActivity.class);
            }
        });
        headerHolder.llWgdj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 means no vehicle is currently loaded.
                if (vehicleId == 0) {
                    showErrorToast("请先添加车辆");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("vehicleId", vehicleId);
                startActivityWithExtras(WzdjHomeCenterActivity.class, bundle);
            }
        });
    }

    /**
     * Position 0 is the header, so a row position maps to businesses index position - 1; tapping
     * position 3 opens businesses.get(2). Taps on the header or on an empty list do nothing.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (businesses == null || businesses.size() <= 0 || position - 1 < 0) {

            } else {
                Intent intent = new Intent(WzdjHomeActivity.this, SqRightDetailActivity.class);
                intent.putExtra("storeId", "" + businesses.get(position - 1).getStoreId());
                startActivity(intent);
            }
        }
    };
    /**
     * Shared by the adapter, the item click listener and onResponse. Pages are appended in the
     * order their replies arrive.
     */
    private List<NearBusiness> businesses = new ArrayList<>();
    /**
     * True only after a full page of 10 rows arrives. The adapter clears it before requesting the
     * next page, so only one request goes out per page.
     */
    private boolean hasMore = false;

    @Override
    public void onResponse(int index, JSONObject response, String url, int type, Object dat) throws JSONException {
        super.onResponse(index, response, url, type, dat);
        // The loading dialog and the refresh spinner are stopped before routing, so every reply
        // ends them.
        dismissLoading();
        pullToRefresh.setRefreshing(false);
        if (url.equals(ApiEndpoints.violationNearbyBusinessUrl)) {   //附近代缴点
            if (index == 0) {
                // Page 1 replaces the list, and later pages append to it.
                if (this.pageIndex == 1) businesses.clear();
                List<NearBusiness> tmpBusiness = JsonUtils.parseList(response, NearBusiness.class);
                businesses.addAll(tmpBusiness);
                // A short page marks the end. A page of 7 rows sets hasMore to false, while 10
                // rows set it to true even if the next page turns out empty.
                if (tmpBusiness.size() < 10) {
                    hasMore = false;
                } else {
                    hasMore = true;
                }
                adapter.notifyDataSetChanged();
                // An empty result shows the empty state over the list.
                if (businesses.size() == 0) {
                    showLoadingState("empty");
                } else {
                    showLoadingState("success");
                }
            } else if (JsonUtils.getMessage(response).equals("网络请求失败")) {
                // A failed later page keeps the rows already shown.
                if (this.pageIndex > 1) {
                    showErrorToast("网络请求失败");
                } else {
                    businesses.clear();
                    adapter.notifyDataSetChanged();
                    showLoadingState("nonet");
                }
            } else {
                handleResponseError(index, response);
            }
        } else if (url.equals(ApiEndpoints.violationVehiclesUrl)) {
            if (index == 0) {
                // Only the first vehicle in the reply is shown.
                List<MineVehiclesEntity> tmpBusiness = JsonUtils.parseList(response, MineVehiclesEntity.class);
                if (tmpBusiness != null && tmpBusiness.size() > 0) {
                    if (headerHolder != null) {
                        headerHolder.rlCarInfo.setVisibility(View.VISIBLE);
                        headerHolder.tvAddInfo.setVisibility(View.GONE);
                    }
                    showVehicle(tmpBusiness.get(0));
                } else {
                    if (headerHolder != null) {
                        headerHolder.rlCarInfo.setVisibility(View.GONE);
                        headerHolder.tvAddInfo.setVisibility(View.VISIBLE);
                    }
                    // Resetting to 0 blocks the pay entry until a vehicle is loaded again.
                    vehicleId = 0;
                }
            } else {
                handleResponseError(index, response);
            }
        }
    }

    /**
     * Writes the vehicle's plate, query total, check time and order count into the header, and
     * records its id for the pay entry.
     */
    private void showVehicle(MineVehiclesEntity mineVehiclesEntity) {
        headerHolder.tvCarNum.setText("" + mineVehiclesEntity.getVpNo());
        headerHolder.tvCwzNum.setText("" + mineVehiclesEntity.getQueriesTotal());
        headerHolder.tvNjNum.setText("" + mineVehiclesEntity.getCheckTime());
        headerHolder.tvDdsNum.setText("" + mineVehiclesEntity.getOrderCount());
        vehicleId = mineVehiclesEntity.getVehicleId();
    }

    /**
     * Holds the header's views. The constructor fills them from the header layout through
     * ButterKnife.bind.
     */
    class ViewHolderTop {
        @BindView(R.id.tv_add_info)
        TextView tvAddInfo;
        @BindView(R.id.tv_car_num)
        TextView tvCarNum;
        @BindView(R.id.ll_car_num)
        LinearLayout llCarNum;
        @BindView(R.id.tv_cwz_num)
        TextView tvCwzNum;
        @BindView(R.id.ll_cwz)
        LinearLayout llCwz;
        @BindView(R.id.tv_nj_num)
        TextView tvNjNum;
        @BindView(R.id.ll_nj)
        LinearLayout llNj;
        @BindView(R.id.tv_dds_num)
        TextView tvDdsNum;
        @BindView(R.id.ll_dds)
        LinearLayout llDds;
        @BindView(R.id.rl_car_info)
        LinearLayout rlCarInfo;
        @BindView(R.id.tv_addcar)
        TextView tvAddcar;
        @BindView(R.id.tv_jrck)
        TextView tvJrck;
        @BindView(R.id.ll_ye_zf)
        LinearLayout llYeZf;
        @BindView(R.id.ll_wzcx)
        LinearLayout llWzcx;
        @BindView(R.id.ll_wgdj)
        LinearLayout llWgdj;
        @BindView(R.id.ll_dddt)
        LinearLayout llDddt;
        @BindView(R.id.tv_gd)
        TextView tvGd;

        ViewHolderTop(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Is 0 while no vehicle is shown. The pay entry checks for 0 before opening.
     */
    private int vehicleId = 0;

    public class NearBusinessAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts only the business rows; the ListView adds the header on top.
            return businesses != null ? businesses.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return businesses.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The id is the position itself, since rows carry no separate id here.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A new row is inflated, bound and scaled once, then reused through its tag for later
            // positions.
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.wz_home_item, viewGroup, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
                // autoSize runs only on fresh views, because recycled views were already scaled.
                AutoUtils.autoSize(view);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            NearBusiness item = businesses.get(i);
            // The banner image is shown while the store image loads and also when the load fails.
            Glide.with(WzdjHomeActivity.this).load(item.getStoreImage())
                    .placeholder(R.drawable.banner_image)
                    .dontAnimate()
                    .error(R.drawable.banner_image)
                    .dontAnimate()
                    .into(holder.ivBusinessIcon);
            holder.tvBusinessName.setText(item.getTitle());
            holder.tvCarNum.setText("" + item.getAddress());
            // Loads more when rendering the last row: with 20 rows, i = 19 gives 20 - 19 = 1,
            // which is below 2. hasMore is cleared first, so rendering that row again before the
            // reply arrives sends no second request.
            if (businesses.size() - i < 2 && hasMore) {
                hasMore = false;
                pageIndex++;
                loadPage(pageIndex);
            }
            return view;
        }

        /**
         * Holds one row's views, which the constructor binds through ButterKnife.bind.
         */
        class ViewHolder {
            @BindView(R.id.iv_business_icon)
            CircleImageView ivBusinessIcon;
            @BindView(R.id.tv_business_name)
            TextView tvBusinessName;
            @BindView(R.id.tv_car_num)
            TextView tvCarNum;
            @BindView(R.id.tv_hzsj)
            TextView tvHzsj;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
