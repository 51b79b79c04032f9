/*
 * Shows a paged list of chat groups near the user inside one pager page, and opens a group's
 * detail screen on tap. initView binds the views and registers the root with the pager. initData
 * then reads the session's city and coordinates, resolves the city code, wires the adapter and
 * listeners, and requests page 1. Each request goes through onMessage2 with the search URL as its
 * tag, and onResponse matches on that tag. It replaces or extends groups, updates hasMore and sets
 * the loading overlay. The adapter reads that same groups list directly.
 */
package com.selnetix.community.ui.fragment.xqshpage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.CityEntity;
import com.selnetix.community.model.GroupEntity;
import com.selnetix.community.model.InfoCityEntity;
import com.selnetix.community.ui.activity.chat.GroupDetailAddActivity;
import com.selnetix.community.ui.base.BaseFragment;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.view.MyListView;
import com.selnetix.community.ui.view.sbyh.CustomViewPager1;
import com.selnetix.community.ui.widget.LoadingState;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class XqblFragment extends BaseFragment{
    /**
     * Empty until initData resolves it from the session city; it is appended as cityCode to every
     * search request.
     */
    private String cityCode = "";
    /**
     * Page number of the most recent request, starting at 1. A value of 1 also tells onResponse to
     * replace the list rather than append to it.
     */
    private int page = 1;
    private List<GroupEntity> groups = new ArrayList<>();
    private int maxPageId = 99999999;
    private String keyword = "";
    private String latitude="";
    private String longitude="";
    private GroupRecommendAdapter adapter;
    /**
     * Sent as maxResults. A page that comes back shorter than this ends paging.
     */
    private int pageSize = 10;
    /**
     * Reset by each successful response. The load-more listener asks for another page only while
     * this is true.
     */
    private boolean hasMore = false;
    /**
     * Pager that hosts this page. It is null when the no-argument constructor was used, and
     * registration is then skipped.
     */
    private CustomViewPager1 viewPager;

    @BindView(R.id.mlistview)
    MyListView mlistview;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;
    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;

    public XqblFragment() {
    }

    @SuppressLint("ValidFragment")
    public XqblFragment(CustomViewPager1 viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Matches by substring, tested in the order loading, empty, nonet, error, success, so the
     * first keyword found in str decides the state. A string containing none of them leaves the
     * overlay as it was.
     */
    private void showLoadingState(String str){
        if (str.contains("loading")){
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_LOADING);
        }else  if (str.contains("empty")){
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_EMPTY);
        }else if (str.contains("nonet")){
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_NO_NET);
        }else if (str.contains("error")){
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        }else if (str.contains("success")){
            lvLoading.setVisibility(View.GONE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        }
    }

    /**
     * Returns "" when TextUtil.isEmpty(cityName) is true, when the session has no city list, or when no entry
     * matches.
     */
    private String getCityCode(String cityName){
        List<CityEntity> cityEntitys = session.getCityList();
        String code = "";
        if (TextUtil.isEmpty(cityName) || cityEntitys == null){
            return code;
        }
        // Scans the whole list without stopping early, so when several entries share the name, the
        // last one wins. For example, two entries named X with codes A then B yield B.
        for (int i = 0;i < cityEntitys.size(); i++){
            code = cityName.equals(cityEntitys.get(i).getCity_name()) ? cityEntitys.get(i).getCode() : code;
        }
        return code;
    }

    /**
     * The bare search URL is passed as the second argument and comes back as api in onResponse,
     * which is how the response is recognised. cityCode is read from the field, not passed in. For
     * page 2 with empty inputs the query is
     * ?currentPage=2&maxResults=10&keyword=&latitude=&longitude=&cityCode=.
     */
    private void loadGroups(int page, String keyword, String latitude, String longitude) {
        this.onMessage2(ApiEndpoints.groupSearchUrl + "?currentPage=" + page
                + "&maxResults=" + pageSize
                + "&keyword=" + keyword
                + "&latitude=" + latitude
                + "&longitude=" + longitude
                + "&cityCode=" + cityCode, ApiEndpoints.groupSearchUrl);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sbyh_fragment;
    }

    private void initData(){
        InfoCityEntity infoCityEntity = session.getCityInfo();
        // Without city info, the coordinates and city code stay empty strings and the search is
        // still sent.
        if (infoCityEntity != null){
            latitude = infoCityEntity.getNowlat();
            longitude = infoCityEntity.getNowlnt();
            cityCode = getCityCode(infoCityEntity.getNowcity());
        }
        initLoadingView();
        adapter = new GroupRecommendAdapter(getActivity());
        mlistview.setAdapter(adapter);
        mlistview.setLoadMoreListener(new MyListView.LoadMoreListener() {
            @Override
            public void onLoadMore(int dy) {
                // hasMore stays false until a full page arrives, so scrolling before the first
                // response requests nothing. page is raised before the request is sent, and
                // onResponse reads it to choose between appending and replacing.
                if (hasMore) {
                    page++;
                    loadGroups(page, keyword, latitude, longitude);
                }
            }
        });
        mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header views are added, so the position indexes groups directly.
                GroupEntity groupEntity = groups.get(position);
                int groupChatId = groupEntity.getGroupChatId();
                Intent intent2meRoom = new Intent();
                intent2meRoom.setClass(getActivity(), GroupDetailAddActivity.class);
                intent2meRoom.putExtra("groupChatId", groupChatId);
                startActivity(intent2meRoom);
            }
        });
        // Starting at 1 makes the first response clear groups before it adds anything.
        page = 1;
        loadGroups(page, keyword, latitude, longitude);
    }
    @Override
    public void initView(View view) {
        bindViews(view);
        rlTop.setVisibility(View.GONE);
        // Registers this page's root view with the pager at index 1.
        if (viewPager != null) viewPager.setObjectForPosition(view, 1);
        initData();
    }

    private void initLoadingView(){
        lvLoading.setEmptyText("\u2265\ufe4f\u2264 , 啥也木有 !")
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
                        // A retry restarts from page 1, so its response replaces the list instead
                        // of appending to it.
                        page = 1;
                        loadGroups(page, keyword, latitude, longitude);
                    }
                }).build();
    }
    @Override
    public void onResponse(int requestCode, JSONObject response, String api, int requestMethod, Object tag) throws JSONException {
        // Runs on every response before the api check, including responses to other requests.
        dismissLoading();
        showLoadingState("success");
        if (api.equals(ApiEndpoints.groupSearchUrl)) {
            if (requestCode == 0) {
                // Only the first page replaces the list; every later page is added after what is
                // already there.
                if(page == 1){
                    groups.clear();
                }
                List<GroupEntity> datas = JsonUtils.parseList(response, GroupEntity.class);
                if (datas != null && datas.size() > 0) {
                    groups.addAll(datas);
                    // A full page of 10 keeps paging on. For example, 7 items on page 3 sets
                    // hasMore false.
                    hasMore = datas.size()<pageSize ? false : true;

                    mlistview.onLoadComplete();

                    adapter.notifyDataSetChanged();
                }else{
                    // A null or empty page stops paging. The error state set here is overwritten
                    // by the empty or success state just below.
                    showLoadingState("error");
                    hasMore = false;
                    mlistview.onLoadComplete();
                }
                // The final overlay depends on the whole accumulated list, not on this page alone.
                // For example, an empty page 2 after a full page 1 still ends in success.
                if (groups.size() == 0){
                    showLoadingState("empty");
                }else{
                    showLoadingState("success");
                }
            } else {
                // A failure whose message equals this exact text empties the list and shows the
                // no-network state. Every other failure goes to the base class handler.
                if (JsonUtils.getMessage(response).equals("网络请求失败")){
                    groups.clear();
                    adapter.notifyDataSetChanged();
                    showLoadingState("nonet");
                }else {
                    handleResponseError(requestCode, response);
                }
            }
        }
    }
    /**
     * Reads the enclosing fragment's groups list. The stored context con is kept, but rows are
     * inflated with getActivity().
     */
    public class GroupRecommendAdapter extends BaseAdapter {
        private Context con;

        public GroupRecommendAdapter(Context con) {
            this.con = con;
        }

        @Override
        public int getCount() {
            // Returns 0 when groups is null or empty, otherwise its size.
            return groups != null && groups.size() > 0 ? groups.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return groups.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Returns the row position as the id, not a group id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are recycled. A new row is inflated, given a ViewHolder stored as its tag, and
            // scaled once. A reused row gets its holder back from the tag and is not scaled again.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.nm_create_group_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
                AutoUtils.autoSize(convertView);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            final GroupEntity group = groups.get(position);

            // The same image is used as the placeholder while loading and when loading fails.
            Glide.with(getActivity())
                    .load(group.getAvatar())
                    .placeholder(R.drawable.shangchuantouxiang)
                    .error(R.drawable.shangchuantouxiang)
                    .dontAnimate()
                    .into(viewHolder.ivHead);

            // Concatenating with an empty string makes a null value display as the text null
            // instead of throwing.
            viewHolder.tvGroupTitle.setText(""+group.getGroupChatName());
            viewHolder.tvGroupDes.setText(""+group.getGroupChatDesc());
            viewHolder.tvGroupNum.setText(""+group.getMaxNumber());
            viewHolder.tvGroupDistance.setText(group.getDistance()+"km");
            // The area text is set on both branches, so a recycled row never keeps the previous
            // group's place name.
            if (!TextUtil.isEmpty(group.getPoiTitle())){
                viewHolder.tvGroupAreaname.setText(""+group.getPoiTitle());
            } else {
                viewHolder.tvGroupAreaname.setText("");
            }
            return convertView;
        }

        /**
         * Its fields are filled by ButterKnife.bind when the holder is built.
         */
        class ViewHolder {
            @BindView(R.id.iv_head)
            CircleImageView ivHead;
            @BindView(R.id.tv_group_areaname)
            TextView tvGroupAreaname;
            @BindView(R.id.tv_group_des)
            TextView tvGroupDes;
            @BindView(R.id.tv_group_distance)
            TextView tvGroupDistance;
            @BindView(R.id.tv_group_num)
            TextView tvGroupNum;
            @BindView(R.id.tv_group_title)
            TextView tvGroupTitle;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
