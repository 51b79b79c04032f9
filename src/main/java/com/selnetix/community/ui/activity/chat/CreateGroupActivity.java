/*
 * Shows a searchable, paged list of chat groups under a header with entries for creating or
 * browsing groups. initData builds the header and list, reads the session's location and city
 * code, then requests page 1. requestGroups sends the query, and onResponse fills the shared
 * groups list, sets hasMore and refreshes the adapter. The adapter's getView asks for the next
 * page when the last row is drawn and hasMore is true, and it clears hasMore first so the same
 * page is not requested twice. Submitting a non-empty search, clearing the search, pulling to
 * refresh and retrying each reset currentPage to 1, so the next response replaces the list instead
 * of appending to it.
 */
package com.selnetix.community.ui.activity.chat;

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
import com.selnetix.community.model.CityEntity;
import com.selnetix.community.model.GroupEntity;
import com.selnetix.community.model.InfoCityEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.widget.LoadingState;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.yalantis.phoenix.PullToRefreshView;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateGroupActivity extends BaseActivity {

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
    private GroupRecommendAdapter recommendAdapter;
    /**
     * Rows shown by the adapter, in server order. List position p maps to groups index p - 1
     * because of the header.
     */
    private List<GroupEntity> groups = new ArrayList<>();
    /**
     * True only after a page of at least 10 rows arrives; getView clears it when it asks for the
     * next page.
     */
    private boolean hasMore = false;
    /**
     * 1-based page number sent with each request; onResponse clears groups only when it is 1.
     */
    private int currentPage = 1;
    /**
     * Sent as maxResults in every query.
     */
    private int pageSize = 10;
    private String keyword = "";
    /**
     * latitude, longitude and cityCode stay empty strings unless initViews finds city info in the
     * session.
     */
    private String latitude = "";
    private String longitude = "";
    private String  cityCode = "";
    private View headerView;
    ViewHolderTop topHolder;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.public_list);
        // The header is added before initViews calls setAdapter, which older ListView versions
        // require. initViews also fills latitude, longitude and cityCode before the first request
        // reads them.
        initHeader();
        initViews();
        requestGroups(currentPage,keyword,latitude,longitude);
    }

    /**
     * Returns the code of the last session city whose name equals city, since the loop never
     * breaks. Returns "" when TextUtil.isEmpty(city) holds, when there is no city list, or when nothing
     * matches.
     */
    private String getCityCode(String city){
        List<CityEntity> cityEntities=session.getCityList();
        String code="";
        if (TextUtil.isEmpty(city)||cityEntities==null){
            return code;
        }
        for (int i=0;i<cityEntities.size();i++){
            code=city.equals(cityEntities.get(i).getCity_name())?cityEntities.get(i).getCode():code;
        }
        return code;
    }
    private void initHeader() {
        // Inflated without a parent. addHeaderView then makes it list position 0, so every group
        // row sits one position later in the list.
        headerView= View.inflate(this,R.layout.nm_create_group_head,null);
        topHolder=new ViewHolderTop(headerView);
        listView.addHeaderView(headerView);
        topHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the box and reloads page 1 with an empty keyword.
                topHolder.etSearch.setText("");
                keyword=topHolder.etSearch.getText().toString();
                currentPage = 1;
                requestGroups(currentPage,keyword,latitude,longitude);
            }
        });
        topHolder.ivHuiche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyword=topHolder.etSearch.getText().toString();
                // The page is reset only after the TextUtil.isEmpty(keyword) check, so the early return
                // keeps currentPage as it was.
                if (TextUtil.isEmpty(keyword))return;
                currentPage = 1;
                requestGroups(currentPage,keyword,latitude,longitude);
            }
        });
        topHolder.llFriendGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the group-creation screen with request code 0.
                startActivityForResult(new Intent(CreateGroupActivity.this,CreateGroupFlockActivity.class),0);
            }
        });
        topHolder.llInterestGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity2(GroupInterestTagsActivity.class);
            }
        });
    }

    private void initViews() {
        tvTitle.setText("消息");
        // Without city info in the session, the location fields keep their empty defaults and the
        // request sends empty latitude, longitude and cityCode.
        InfoCityEntity cityEntity=session.getCityInfo();
        if (cityEntity!=null){
            latitude=cityEntity.getNowlat();
            longitude=cityEntity.getNowlnt();
            cityCode=getCityCode(cityEntity.getNowcity());
        }


        initRefresh();
        initLoadingView();

        recommendAdapter = new GroupRecommendAdapter();
        listView.setAdapter(recommendAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the search header
                if (position < 1) return;
                // Example: tapping position 3, the third group row, opens groups.get(2).
                int groupId=groups.get(position-1).getGroupChatId();
                Intent intent=new Intent();
                intent.setClass(CreateGroupActivity.this,GroupDetailAddActivity.class);
                intent.putExtra("groupChatId",groupId);
                startActivity(intent);
            }
        });
    }

    private void initLoadingView() {
        // Sets the texts, images and retry action for the empty, error, no-network and loading
        // states of the state view.
        lvLoading.setEmptyText("≥﹏≤ , 啥也木有 !").setEmptyImage(R.drawable.disk_file_no_data).setEmptyButtonVisible(false)
                .setErrorImage(R.drawable.ic_chat_empty)
                .setErrorText("(\u1fc0( \u02d9\u1dc4\u1ecf\u02d9\u1dc5 )\u1fc0)\u1d52\u1d50\u1d4d\u1d4e\u1d4e\u1d4e,\u6211\u5bb6\u7a0b\u5e8f\u733f\u8dd1\u8def\u4e86 !")
                .setErrorButtonText("我错了!!!")
                .setNoNetText("\u4f60\u6321\u7740\u4fe1\u53f7\u5566o(\uffe3\u30d8\uffe3o)\u261e\u15d2\u15d2 \u4f60\u8d70")
                .setNoNetImage(R.drawable.ic_chat_empty).setNoNetButtonText("网弄好了，重试")
                .setLoadingImage(R.drawable.loading_animation).setLoadingText("加载中...")
                .setOnRetryListener(new XHLoadingView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        // Retry restarts from page 1 with whatever is currently typed in the
                        // search box.
                        currentPage = 1;
                        keyword=topHolder.etSearch.getText().toString();
                        requestGroups(currentPage,keyword,latitude,longitude);
                    }
                }).build();
    }

    private void showLoadingState(String statType) {

        // Matched with contains in this order, so the first keyword found wins; a string with none
        // of them leaves the view unchanged.
        if (statType.contains("loading")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_LOADING);
        } else if (statType.contains("empty")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_EMPTY);
        } else if (statType.contains("nonet")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_NO_NET);
        } else if (statType.contains("error")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        } else if (statType.contains("success")) {
            lvLoading.setVisibility(View.GONE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        }
    }

    private void initRefresh() {

        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A zero delay still runs the reload on a later pass of the main thread's message
                // queue, after the refresh callback has returned.
                pullToRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        currentPage = 1;
                        keyword=topHolder.etSearch.getText().toString();
                        requestGroups(currentPage,keyword,latitude,longitude);
                    }
                }, 0);
            }
        });
    }


    private void requestGroups(int currentPage, String keyword, String lat, String lng) {
        // Only the keyword is percent-encoded; latitude, longitude and cityCode are appended as
        // they stand. The second argument is the base URL that onResponse compares uri against.
        // Example: page 2, an empty keyword and no city info give
        // ?currentPage=2&maxResults=10&keyword=&latitude=&longitude=&cityCode=.
        onMessage2(ApiEndpoints.groupSearchUrl + "?currentPage=" + currentPage + "&maxResults=" + pageSize + "&keyword=" + Uri.encode(keyword) + "&latitude=" + lat + "&longitude="
                + lng+"&cityCode="+cityCode,ApiEndpoints.groupSearchUrl);
        // Reads the field, not the parameter, but every caller passes the field. The blocking
        // dialog therefore appears only for first-page loads, not while paging.
        if (this.currentPage == 1) {
            showLoading(this, "搜索中...");
        }
    }


    /**
     * Holds the header's views; ButterKnife.bind in the constructor fills these fields from the
     * given header view.
     */
    class ViewHolderTop {
        @BindView(R.id.ll_friend_group)
        LinearLayout llFriendGroup;
        @BindView(R.id.ll_interest_group)
        LinearLayout llInterestGroup;
        @BindView(R.id.iv_search)
        ImageView ivSearch;
        @BindView(R.id.et_search)
        EditText etSearch;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;
        @BindView(R.id.iv_huiche)
        ImageView ivHuiche;

        ViewHolderTop(View v) {
            ButterKnife.bind(this, v);
        }
    }

    public class GroupRecommendAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            // A null list and an empty list both give 0 rows.
            if (CreateGroupActivity.this.groups!=null&&CreateGroupActivity.this.groups.size()>0){
                return CreateGroupActivity.this.groups.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            return CreateGroupActivity.this.groups.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, so they change whenever the list is reloaded.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                convertView = View.inflate(CreateGroupActivity.this, R.layout.nm_create_group_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
                // Scaling runs only for newly inflated rows, because recycled rows were already
                // scaled when they were created.
                AutoUtils.autoSize(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            GroupEntity g = groups.get(position);
            // The same drawable is shown while the avatar loads and when it fails, and dontAnimate
            // skips the fade-in.
            Glide.with(CreateGroupActivity.this).load(g.getAvatar()).placeholder(R.drawable.shangchuantouxiang).error(R.drawable.shangchuantouxiang).dontAnimate().into(holder.ivHead);
            // Concatenating with an empty string turns each value, including the numeric member
            // limit, into text.
            holder.tvGroupTitle.setText(""+g.getGroupChatName());
            holder.tvGroupDes.setText(""+g.getGroupChatDesc());
            holder.tvGroupNum.setText(""+g.getMaxNumber());
            holder.tvGroupDistance.setText(g.getDistance()+"km");
            if (!TextUtil.isEmpty(g.getPoiTitle())){
                holder.tvGroupAreaname.setText(""+g.getPoiTitle());
            } else {
                // Rows are recycled, so the text must be cleared here or an earlier row's place
                // name would stay visible.
                holder.tvGroupAreaname.setText("");
            }

            // reaching the last row loads the next page
            if (groups.size() - position <= 1 && hasMore) {
                keyword=topHolder.etSearch.getText().toString();
                // no second request for the same page while one is on its way
                hasMore = false;
                currentPage++;
                requestGroups(currentPage, keyword, latitude, longitude);
            }

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.iv_head)
            CircleImageView ivHead;
            @BindView(R.id.tv_group_title)
            TextView tvGroupTitle;
            @BindView(R.id.tv_group_distance)
            TextView tvGroupDistance;
            @BindView(R.id.tv_group_num)
            TextView tvGroupNum;
            @BindView(R.id.tv_group_areaname)
            TextView tvGroupAreaname;
            @BindView(R.id.tv_group_des)
            TextView tvGroupDes;

            ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }
    }


    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        // left_LL closes the screen; the right_LL case has no action.
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                break;
        }
    }

    @Override
    public void onResponse(int callBackCode, JSONObject jsonValue, String uri, int resultCode, Object resultData) throws JSONException {
        // These run before any branch, so every response, success or failure, hides the dialog,
        // the state view and the refresh spinner.
        dismissLoading();
        showLoadingState("success");
        pullToRefresh.setRefreshing(false);
        if (uri.equals(ApiEndpoints.groupSearchUrl)) {
            if (callBackCode == 0) {
                // Page 1 replaces the list, so a refresh or a new keyword starts from scratch;
                // later pages append.
                if (currentPage == 1) {
                    groups.clear();
                }
                List<GroupEntity> arrays = JsonUtils.parseList(jsonValue, GroupEntity.class);
                if (arrays != null && arrays.size() > 0) {
                    groups.addAll(arrays);
                    // A page with fewer than 10 rows is taken as the last one. Example: 7 rows
                    // give hasMore false, and 10 rows give true.
                    if (arrays.size() < 10) {
                        hasMore = false;
                    } else {
                        hasMore = true;
                    }
                    recommendAdapter.notifyDataSetChanged();
                } else {
                    // This state is overridden just below: it becomes success when rows are
                    // already loaded, and empty otherwise. Example: if page 2 returns nothing
                    // after 10 rows, the state view ends up hidden and hasMore stays false.
                    showLoadingState("error");
                }

                if (groups.size()==0){
                    showLoadingState("empty");
                }else {
                    showLoadingState("success");
                }
            }else if (JsonUtils.getMessage(jsonValue).equals("网络请求失败")) {
                groups.clear();
                recommendAdapter.notifyDataSetChanged();
                showLoadingState("nonet");
            } else {
                handleResponseError(callBackCode, jsonValue);
            }
        }
    }

}
