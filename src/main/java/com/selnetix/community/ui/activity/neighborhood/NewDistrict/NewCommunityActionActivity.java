/*
 * Shows a paged list of announcements for the category id passed in the intent and opens a tapped
 * entry in WebViewActivity. initData sets the layout, configures the loading view and adapter,
 * picks the title from categoryId, and requests page 1. The reply comes back through onResponse,
 * which matches it by tag. It then fills the announcements list that both the adapter and the item
 * click listener index into, and switches lvLoading between its loading, empty and no-network
 * states. A retry from the loading view restarts from page 1.
 */
package com.selnetix.community.ui.activity.neighborhood.NewDistrict;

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
import com.selnetix.community.model.CommunityAnnouncementEntity;
import com.selnetix.community.ui.activity.neighborhood.WebViewActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.widget.LoadingState;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yalantis.phoenix.PullToRefreshView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewCommunityActionActivity extends BaseActivity {

    /**
     * Page sent to the server; when it is 1, onResponse replaces the list instead of appending.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Set in onResponse from the size of the last page received.
     */
    private boolean hasMore = false;
    /**
     * Backing list shared by NewsAdapter and the row click listener; row position indexes it
     * directly.
     */
    private List<CommunityAnnouncementEntity> announcements = new ArrayList<>();
    private NewsAdapter newsAdapter;
    /**
     * Read from the intent, default 0; it is part of both the request URL and the tag that
     * onResponse matches.
     */
    private int categoryId = 0;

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

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.new_add_area_news_list);
        initLoadingView();
        newsAdapter = new NewsAdapter();
        listView.setAdapter(newsAdapter);
        // position is used directly as an index into announcements, so the list and the adapter
        // rows must stay in step.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("type", 1231);
                // Concatenating with "" turns a null title or id into the text "null" rather than
                // putting a null extra.
                intent.putExtra("tid", "" + announcements.get(position).getHeadlineId());
                intent.putExtra("title", "" + announcements.get(position).getTitle());
                intent.setClass(NewCommunityActionActivity.this, WebViewActivity.class);
                startActivity(intent);
            }
        });
        categoryId = getIntent().getIntExtra("categoryId", 0);
        // categoryId 0 selects the first title; any other value, including ids passed explicitly,
        // selects the second.
        if (categoryId == 0){
            tvTitle.setText("物业公告");
        }else {
            tvTitle.setText("社区资讯");
        }
        loadAnnouncements(currentPage, categoryId);
    }

    /**
     * Reads announcements directly, so any change to that list must be followed by
     * notifyDataSetChanged.
     */
    public class NewsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return announcements.size();
        }

        @Override
        public Object getItem(int position) {
            return announcements.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when there is no recycled view; its holder is stored in the
            // tag and fetched back on reuse.
            if (convertView == null) {
                convertView = View.inflate(NewCommunityActionActivity.this, R.layout.new_add_area_news_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
                // Scaling runs only on fresh inflation, since recycled rows were already scaled.
                AutoUtils.autoSize(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            CommunityAnnouncementEntity entity = announcements.get(position);

            // Falls back to banner_image when the cover fails to load, and dontAnimate skips the
            // fade so recycled rows switch images at once.
            Glide.with(NewCommunityActionActivity.this).load(entity.getCoverImage())
                    .error(R.drawable.banner_image).dontAnimate()
                    .into(holder.ivWyggHead1);

            holder.tvWyggTitle1.setText(""+entity.getTitle());
            holder.tvWyggDes1.setText(""+entity.getSummary());
            holder.tvWyggTime1.setText(""+FormatUtils.formatDateTimeFromMillis(entity.getCreateTime()));

            return convertView;
        }

        /**
         * Its fields are filled by ButterKnife.bind through the generated ViewHolder_ViewBinding
         * class.
         */
        class ViewHolder {
            @BindView(R.id.iv_wygg_head1)
            RoundedImageView ivWyggHead1;
            @BindView(R.id.tv_wygg_title1)
            TextView tvWyggTitle1;
            @BindView(R.id.tv_wygg_des1)
            TextView tvWyggDes1;
            @BindView(R.id.tv_wygg_time1)
            TextView tvWyggTime1;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * The request tag leaves out paging, so every page of a category shares one tag. Example:
     * category 3, page 2 requests base+"3&currentPage=2&maxResults=10" with tag base+"3".
     */
    private void loadAnnouncements(int currentPage, int categoryId) {
        // maxResults is the literal 10, which matches pageSize, the value onResponse compares the
        // page size against.
        onMessage2(ApiEndpoints.headlinesByCategoriesUrl  + categoryId+"&currentPage="
                        +currentPage+"&maxResults="+10,
                ApiEndpoints.headlinesByCategoriesUrl + categoryId);

        // The loading dialog appears only for the first page; onResponse dismisses it on any
        // reply.
        if (currentPage == 1) {
            showLoading(NewCommunityActionActivity.this,"");
        }
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only left_LL has a case here; it closes the screen.
            case R.id.left_LL:
                finish();
                break;
        }
    }

    /**
     * Configures the text, image and button of each lvLoading state; build() must come last, after
     * all setters.
     */
    private void initLoadingView() {
        lvLoading.setEmptyText("\u2265\ufe4f\u2264 , \u5565\u4e5f\u6728\u6709 !")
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
                        // Resetting to page 1 makes onResponse clear the old list before refilling
                        // it.
                        currentPage = 1;
                        loadAnnouncements(currentPage, categoryId);
                    }
                })
                .build();
    }
    /**
     * The state is matched by substring in a fixed order and the first match wins, e.g. "success"
     * hides the view. A string matching none of the five leaves the view unchanged.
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
        } else if (state.contains("success")){
            lvLoading.setVisibility(View.GONE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        }
    }

    @Override
    public void onResponse(int responseCode, JSONObject response, String tag, int resultCode, Object obj) throws JSONException {
        // These three steps run before the tag check, so any reply, for any tag, stops the dialog
        // and the pull-to-refresh indicator.
        dismissLoading();
        showLoadingState("success");
        pullToRefresh.setRefreshing(false);
        // The tag has no paging part, so replies for every page of the current category pass;
        // other tags are ignored here.
        if (tag.equals(ApiEndpoints.headlinesByCategoriesUrl + categoryId)) {
            if (responseCode == 0) {
                // Page 1 replaces the contents; later pages append.
                if (currentPage == 1)
                    announcements.clear();
                List<CommunityAnnouncementEntity> list = JsonUtils.parseList(response, CommunityAnnouncementEntity.class);
                announcements.addAll(list);
                // With pageSize 10, a page of 7 rows sets hasMore false, and a full page of 10
                // sets it true.
                if (list != null && list.size() < pageSize)
                    hasMore = false;
                else
                    hasMore = true;
                newsAdapter.notifyDataSetChanged();

                // The list is checked after merging, so the empty state shows only when nothing at
                // all is loaded.
                if (announcements.size() == 0){
                    showLoadingState("empty");
                }
            } else {
                // One specific message is treated as no network: the list is cleared and the
                // no-network state shown. Every other failure goes to handleResponseError.
                if (JsonUtils.getMessage(response).equals("网络请求失败")){
                    announcements.clear();
                    newsAdapter.notifyDataSetChanged();
                    showLoadingState("nonet");
                }else {
                    handleResponseError(responseCode, response);
                }

            }
        }
    }
}
