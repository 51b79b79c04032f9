/*
 * Shows a paged list of public activities for one category, requested through onMessage2 and
 * answered in onResponse. A cursor, lastActivityId, starts at the sentinel 99999999. refreshData
 * resets the cursor and asks for the first page, and onResponse replaces the list for that page
 * and appends to it for later pages. getView asks for the next page when the last row is drawn,
 * with noMoreData and isLoadingMore gating that request. Tapping a row opens the detail screen for
 * that activity.
 */
package com.selnetix.community.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.ActivityVo;
import com.selnetix.community.model.SecondHandVo;
import com.selnetix.community.ui.activity.service.activity.ActivityDetailActivity;
import com.selnetix.community.ui.base.BaseFragment;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.widget.LoadingState;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventChildFragment extends BaseFragment {
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;
    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;

    /**
     * These fields are filled from the arguments set by newInstance; categoryId is appended to
     * every request URL.
     */
    private int type = 0;
    private int categoryId = 0;
    private String userId = "";
    private EventAdapter eventAdapter;
    private List<SecondHandVo> secondHandList = new ArrayList<>();

    /**
     * Paging cursor. 99999999 means no page has loaded yet; otherwise it holds the activityId of
     * the last item of the last full page.
     */
    private int lastActivityId = 99999999;
    private List<ActivityVo> activityList = new ArrayList<>();

    /**
     * The argument keys, including their case, must match the ones read back in getLayoutId.
     */
    public static EventChildFragment newInstance(int type, int categoryId, String id) {
        EventChildFragment eventChildFrag = new EventChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("CategoryId", categoryId);
        bundle.putString("userid", id);
        eventChildFrag.setArguments(bundle);
        return eventChildFrag;
    }

    /**
     * Resets the cursor and the in-flight flag so that the request is for the first page and its
     * response replaces the list; initView and the retry button both call this.
     */
    public void refreshData() {
        lastActivityId = 99999999;
        isLoadingMore = false;
        // The endpoint constant is also passed as the api name, which is how onResponse recognises
        // the reply.
        onMessage2(buildUrl() + categoryId, ApiEndpoints.activityPublicUrl);
    }

    @Override
    public int getLayoutId() {
        // Arguments are read here rather than in initView. A fragment created without newInstance
        // keeps the defaults 0, 0 and the empty string.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            categoryId = getArguments().getInt("CategoryId");
            userId = getArguments().getString("userid");
        }
        return R.layout.mini_part_time_child;
    }

    @Override
    public void initView(View view) {
        bindViews(view);
        initLoadingView();
        eventAdapter = new EventAdapter();
        listView.setAdapter(eventAdapter);
        // The adapter shows one row per list item in order, so the click position indexes
        // activityList directly.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ActivityDetailActivity.class);
                intent.putExtra("id", activityList.get(position).getActivityId());
                intent.putExtra("userId", activityList.get(position).getUserId());
                startActivity(intent);
            }
        });
        refreshData();
    }

    /**
     * Puts the cursor into the endpoint's format placeholder. Callers append categoryId after the
     * result, so cursor 480 and category 3 give the formatted endpoint followed by "3".
     */
    private String buildUrl() {
        return String.format(ApiEndpoints.activityPublicUrl, lastActivityId);
    }

    public class EventAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return activityList.size();
        }

        @Override
        public Object getItem(int position) {
            return activityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ActivityVo secondHandChild = activityList.get(position);
            ViewHolder viewHolder = null;
            // A holder is made and stored as the tag only for a freshly inflated row; recycled
            // rows take it back from the tag.
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(
                        R.layout.activity_hd_item, parent, false);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
                // Sizes are scaled once, when the row is inflated; recycled rows keep the sizes
                // already applied.
                AutoUtils.autoSize(convertView);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // isFree 0 gets the grey background and the first label, and any other value gets the
            // primary colour and the second label.
            if (secondHandChild.getIsFree() == 0) {
                viewHolder.tvStates.setBackgroundColor(getResources().getColor(R.color.black_a6a6a6));
                viewHolder.tvStates.setText("免费");
            } else {
                viewHolder.tvStates.setBackgroundColor(getResources().getColor(R.color.primary_color));
                viewHolder.tvStates.setText("收费");
            }
            viewHolder.tvName.setText(secondHandChild.getTitle());
            long startTime = 0l;
            long endTime = 0l;
            // A ten-digit value is read as seconds and scaled to milliseconds, so 1700000000
            // becomes 1700000000000; any other length is used as milliseconds. The end date
            // follows the start date's rule without a check of its own.
            if (secondHandChild.getStartDate().toString().length() == 10) {  // timestamp in seconds
                startTime = secondHandChild.getStartDate() * 1000;
                endTime = secondHandChild.getEndDate() * 1000;
            } else {
                startTime = secondHandChild.getStartDate();
                endTime = secondHandChild.getEndDate();
            }
            String stateTime = FormatUtils.formatDateTimeFromMillis(startTime);
            String endTimes = FormatUtils.formatDateTimeFromMillis(endTime);
            viewHolder.tvTime.setText(stateTime + "--" + endTimes);
            viewHolder.tvAddress.setText(secondHandChild.getPoiTitle());
            viewHolder.tvBm.setText(secondHandChild.getEnters() + "人报名");
            // Glide shows the banner drawable while the image loads and when loading fails;
            // dontAnimate turns off its default fade.
            Glide.with(getActivity()).load(secondHandChild.getImageInfo().getUrl())
                    .placeholder(R.drawable.banner_image)
                    .error(R.drawable.banner_image)
                    .dontAnimate()
                    .into(viewHolder.ivImage);
            // load the next page when the last item is shown
            if (activityList.size() - position <= 1 && !noMoreData && !isLoadingMore) {
                // The request uses the current cursor, so it asks for the items after the last
                // full page. Only one request is sent until its response arrives.
                isLoadingMore = true;
                // onResponse clears isLoadingMore whatever code comes back, so after a failed
                // reply a later draw of the last row sends the request again.
                onMessage2(buildUrl() + categoryId, ApiEndpoints.activityPublicUrl);
            }
            return convertView;
        }

        /**
         * Holds one row's views, filled through ButterKnife.bind; one holder is made for each
         * inflated row.
         */
        class ViewHolder {
            @BindView(R.id.iv_image)
            ImageView ivImage;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_address)
            TextView tvAddress;
            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.tv_states)
            TextView tvStates;
            @BindView(R.id.tv_bm)
            TextView tvBm;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Sets the text and image for each state of the loading view; its retry button reloads from
     * the first page.
     */
    private void initLoadingView() {
        lvLoading.setEmptyText("≥﹏≤ , 啥也木有 !")
                .setEmptyImage(R.drawable.disk_file_no_data)
                .setEmptyButtonVisible(false)
                .setErrorImage(R.drawable.ic_chat_empty)
                .setErrorText("(\u1fc0( \u02d9\u1dc4\u1ecf\u02d9\u1dc5 )\u1fc0)\u1d52\u1d50\u1d4d\u1d4e\u1d4e\u1d4e,我家程序猿跑路了 !")
                .setErrorButtonText("我错了!!!")
                .setNoNetText("你挡着信号啦o(\uffe3\u30d8\uffe3o)\u261e\u15d2\u15d2 你走")  //无网络时候的内容
                .setNoNetImage(R.drawable.ic_chat_empty)  //无网络的图片
                .setNoNetButtonText("网弄好了，重试")
                .setLoadingImage(R.drawable.loading_animation)
                .setLoadingText("加载中...")
                .setOnRetryListener(new XHLoadingView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        refreshData();
                    }
                })
                .build();
    }

    /**
     * The state is chosen by substring, checked in the order loading, empty, nonet, error,
     * success. A key that matches none of them leaves the view unchanged.
     */
    private void showLoadingState(String vitrualData) {
        if (vitrualData.contains("loading")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_LOADING);
        } else if (vitrualData.contains("empty")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_EMPTY);
        } else if (vitrualData.contains("nonet")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_NO_NET);
        } else if (vitrualData.contains("error")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        } else if (vitrualData.contains("success")) {
            lvLoading.setVisibility(View.GONE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        }
    }

    /**
     * Set by each successful page reply; while it is true, getView sends no further page requests.
     */
    boolean noMoreData = false;

    /**
     * True from the moment getView sends a next-page request until its reply arrives, so repeated
     * draws of the last row send only one request.
     */
    private boolean isLoadingMore = false;

    @Override
    public void onResponse(int code, JSONObject ret, String apiName, int REFRESH_FLAG, Object obj) throws JSONException {
        // Every response hides the loading view, whatever api or code it carries.
        dismissLoading();
        showLoadingState("success");
        if (apiName.equals(ApiEndpoints.activityPublicUrl)) {
            isLoadingMore = false;
            if (code == 0) {
                // The sentinel cursor marks this reply as a first page, so the old rows are
                // dropped before the new ones are added.
                if (lastActivityId == 99999999) {
                    activityList.clear();
                }
                List<ActivityVo> activityVoList = JsonUtils.parseList(ret, ActivityVo.class);
                activityList.addAll(activityVoList);
                eventAdapter.notifyDataSetChanged();
                // 20 is treated as the page size. A shorter page ends paging and leaves the cursor
                // where it was.
                if (activityVoList.size() < 20) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                    int curentLastNewsId = lastActivityId;
                    // The cursor moves to the last item's activityId, so a full page ending at id
                    // 480 makes the next request carry 480.
                    lastActivityId = activityList.get(activityList.size() - 1).getActivityId();
                    eventAdapter.notifyDataSetChanged();
                    // After a full first page, the list scrolls back to its top.
                    if (curentLastNewsId == 99999999) {
                        listView.setSelectionAfterHeaderView();
                    }
                }
            } else {
                // Error codes are passed to the base fragment's handler, and the list stays as it
                // was.
                handleResponseError(code, ret);
            }
        }
    }
}
