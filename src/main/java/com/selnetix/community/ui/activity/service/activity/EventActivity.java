/*
 * Shows a paged, category-filtered list of public activities, with pull-to-refresh and a button to
 * publish a new one. Every request goes through onMessage2. Its URL is built from the lastId
 * cursor plus the category code, and its tag is the endpoint template plus categoryType;
 * onResponse only handles replies whose tag matches the current category. Tab clicks, refresh, a
 * successful publish and the first load each reset lastId to the first-page value before
 * requesting. EventAdapter.getView requests the next page when the last row is drawn. The
 * activities list is shared by the adapter, the item click handler and the response handler.
 */
package com.selnetix.community.ui.activity.service.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.ActivityVo;
import com.selnetix.community.ui.app.SampleApplicationLike;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DisplayUtils;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.JsonUtils;
import com.yalantis.phoenix.PullToRefreshView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class EventActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.all)
    RadioButton all;
    @BindView(R.id.friend)
    RadioButton friend;
    @BindView(R.id.education)
    RadioButton education;
    @BindView(R.id.family)
    RadioButton family;
    @BindView(R.id.public_benefit)
    RadioButton publicBenefit;
    @BindView(R.id.hobby)
    RadioButton hobby;
    @BindView(R.id.other)
    RadioButton other;
    @BindView(R.id.tabMenuGroup)
    RadioGroup tabMenuGroup;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Rows in display order; a first-page reply replaces them and later pages append.
     */
    private List<ActivityVo> activities = new ArrayList<>();
    private int[] tabIds = new int[]{
            R.id.all,
            R.id.friend,
            R.id.education,
            R.id.family,
            R.id.public_benefit,
            R.id.hobby,
            R.id.other
    };
    // 99999999 marks a request for the first page
    private int lastId = 99999999, itemWidth;
    boolean noMoreData = false;
    View headerView;
    int filterCode = 0, sortCode = 0, stateCode = 0;
    private EventAdapter adapter;
    /**
     * Category code sent with every request: 0 for the all tab, then 5 through 30 in steps of 5
     * for the other tabs in tabIds order.
     */
    private int categoryType = 0;
    private RadioButton selectedTab;
    /**
     * Set when getView fires a next-page request and cleared by any matching reply, so drawing the
     * last row again does not queue duplicate requests.
     */
    private boolean loadingMore = false;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_event);
        tvTitle.setText("活动");
        ivRight.setImageDrawable(getResources().getDrawable(R.drawable.fabu_icon));
        ivRight.setVisibility(View.VISIBLE);
        initListView();
        loadFirstPage();
    }

    public void initListView() {
        // Screen width in dp minus 102 dp of fixed spacing, split three ways: a 360 dp screen
        // gives 258 dp, converted to pixels and then divided by 3.
        int dw = SampleApplicationLike.sWidthDp - 62 - 34 - 6;
        itemWidth = DisplayUtils.dpToPx(dw) / 3;
        adapter = new EventAdapter();
        listView.setAdapter(adapter);
        setupRefresh();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(EventActivity.this, ActivityDetailActivity.class);
                // The tapped activity's id and its userId go to the detail screen.
                intent.putExtra("id", activities.get(position).getActivityId());
                intent.putExtra("userId", activities.get(position).getUserId());
                startActivity(intent);
            }
        });
        // Only the tabs use this activity as their click listener; the title bar areas go through
        // onViewClicked.
        for (int i : tabIds) {
            findViewById(i).setOnClickListener(this);
        }
        RadioButton button = (RadioButton) findViewById(R.id.all);
        // Green marks the selected tab and black the others; the all tab starts selected, matching
        // categoryType 0.
        button.setTextColor(0xff3bbd79);
        selectedTab = button;
    }

    private void setupRefresh() {
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posting with zero delay runs the reload on a later pass of the main thread's
                // message loop rather than inside the refresh callback.
                pullToRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        lastId = 99999999;
                        // The tag is the unformatted template and the category, so onResponse
                        // drops a reply for a tab that is no longer chosen.
                        onMessage2(buildPageUrl() + categoryType, ApiEndpoints.activityPublicUrl + categoryType);
                    }
                }, 0);
            }
        });
    }


    public void loadFirstPage() {
        lastId = 99999999;
        onMessage2(buildPageUrl() + categoryType, ApiEndpoints.activityPublicUrl + categoryType);
    }

    private String buildPageUrl() {
        String template = ApiEndpoints.activityPublicUrl;
        // The cursor is formatted into the endpoint template, and callers append the category code
        // after it.
        return String.format(template, lastId);
    }

    @Override
    public void onResponse(int flag, JSONObject json, String url, int position, Object obj) throws JSONException {
        // The spinner stops for every reply, including the ones ignored below.
        pullToRefresh.setRefreshing(false);
        if (url.equals(ApiEndpoints.activityPublicUrl + categoryType)) {
            loadingMore = false;
            if (flag == 0) {
                // A cursor still at the first-page value means this reply is page one, so the
                // earlier rows are dropped.
                if (lastId == 99999999) {
                    activities.clear();
                }
                List<ActivityVo> newActivities = (List<ActivityVo>) JsonUtils.parseList(json, ActivityVo.class);
                activities.addAll(newActivities);
                adapter.notifyDataSetChanged();
                // Fewer than 20 rows ends paging. A full 20 moves the cursor to the last row's
                // activity id, so the next request continues after it.
                if ((newActivities.size() < 20)) {
                    noMoreData = true;
                } else {
                    noMoreData = false;
                    int tmp = lastId;
                    lastId = activities.get(activities.size() - 1).getActivityId();
                    adapter.notifyDataSetChanged();
                    // Only after page one is the list scrolled back to the top, which a tab switch
                    // or refresh needs.
                    if (tmp == 99999999) {
                        listView.setSelectionAfterHeaderView();
                    }
                }
            } else {
                handleResponseError(flag, json);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 180 is the request code used when opening AddActivity; only a saved result resets the cursor.
        if (requestCode == 180 && resultCode == RESULT_OK) {
            lastId = 99999999;
            // The new activity's type picks the tab: codes 0 to 30 in steps of 5 map to tabIds
            // index type/5. Any other code leaves radioButton as a new button outside the layout,
            // so no visible tab is highlighted, while categoryType still takes that code.
            int type = data.getIntExtra("type", 0);
            categoryType = type;
            if (selectedTab != null) {
                selectedTab.setTextColor(0xff000000);
            }
            RadioButton radioButton = new RadioButton(this);
            switch (type) {
                case 0:
                    radioButton = (RadioButton) findViewById(tabIds[0]);
                    break;
                case 5:
                    radioButton = (RadioButton) findViewById(tabIds[1]);
                    break;
                case 10:
                    radioButton = (RadioButton) findViewById(tabIds[2]);
                    break;
                case 15:
                    radioButton = (RadioButton) findViewById(tabIds[3]);
                    break;
                case 20:
                    radioButton = (RadioButton) findViewById(tabIds[4]);
                    break;
                case 25:
                    radioButton = (RadioButton) findViewById(tabIds[5]);
                    break;
                case 30:
                    radioButton = (RadioButton) findViewById(tabIds[6]);
                    break;
            }
            selectedTab = radioButton;
            radioButton.setTextColor(0xff3bbd79);
            // Loads page one of the new activity's category.
            onMessage2(buildPageUrl() + type, ApiEndpoints.activityPublicUrl + categoryType);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Any tab click restarts from page one, even on the tab already selected.
        lastId = 99999999;
        if (selectedTab != null) {
            selectedTab.setTextColor(0xff000000);
        }
        selectedTab = (RadioButton) v;
        ((RadioButton) v).setTextColor(0xff3bbd79);
        switch (v.getId()) {
            case R.id.all:
                categoryType = 0;
                onMessage2(buildPageUrl() + 0, ApiEndpoints.activityPublicUrl + categoryType);
                break;
            case R.id.friend:
                categoryType = 5;
                onMessage2(buildPageUrl() + 5, ApiEndpoints.activityPublicUrl + categoryType);
                break;
            case R.id.education:
                categoryType = 10;
                onMessage2(buildPageUrl() + 10, ApiEndpoints.activityPublicUrl + categoryType);
                break;
            case R.id.family:
                categoryType = 15;
                onMessage2(buildPageUrl() + 15, ApiEndpoints.activityPublicUrl + categoryType);
                break;
            case R.id.public_benefit:
                categoryType = 20;
                onMessage2(buildPageUrl() + 20, ApiEndpoints.activityPublicUrl + categoryType);
                break;
            case R.id.hobby:
                categoryType = 25;
                onMessage2(buildPageUrl() + 25, ApiEndpoints.activityPublicUrl + categoryType);
                break;
            case R.id.other:
                categoryType = 30;
                onMessage2(buildPageUrl() + 30, ApiEndpoints.activityPublicUrl + categoryType);
                break;
        }
    }


    public class EventAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return activities.size();
        }

        @Override
        public Object getItem(int position) {
            return activities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        public View getView(final int position, View convertView, ViewGroup parent) {
            ActivityVo vo = activities.get(position);
            ViewHolder holder = null;
            // A recycled row reuses the holder stored in its tag; only new rows are inflated,
            // bound and scaled by AutoUtils.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.activity_hd_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
                AutoUtils.autoSize(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // isFree 0 shows the grey free label; any other value shows the primary-coloured paid
            // label.
            if (vo.getIsFree() == 0) {
                holder.tvStates.setBackgroundColor(getResources().getColor(R.color.black_a6a6a6));
                holder.tvStates.setText("免费");
            } else {
                holder.tvStates.setBackgroundColor(getResources().getColor(R.color.primary_color));
                holder.tvStates.setText("收费");
            }
            holder.tvName.setText(vo.getTitle());
            // FormatUtils gets both dates in milliseconds. The start date's digit count alone
            // decides whether both dates are scaled: a 10-digit start multiplies both by 1000.
            long startDate = 0;
            long endDate = 0;
            // 10-digit values are in seconds
            if (vo.getStartDate().toString().length() == 10) {
                startDate = vo.getStartDate() * 1000L;
                endDate = vo.getEndDate() * 1000L;
            } else {
                startDate = vo.getStartDate();
                endDate = vo.getEndDate();
            }
            holder.tvTime.setText(FormatUtils.formatDate(startDate) + "--" + FormatUtils.formatDate(endDate));
            holder.tvAddress.setText(vo.getPoiTitle());
            holder.tvBm.setText(vo.getEnters() + "人报名");
            // Glide shows the banner drawable while the image loads and if it fails.
            Glide.with(EventActivity.this)
                    .load(vo.getImageInfo().getUrl())
                    .placeholder(R.drawable.banner_image)
                    .error(R.drawable.banner_image)
                    .dontAnimate()
                    .into(holder.ivImage);
            // size - position <= 1 holds only on the last row, for example position 19 of 20 rows.
            // The flags block the request once paging has ended or while another request is
            // pending.
            if (activities.size() - position <= 1 && !noMoreData && !loadingMore) {
                loadingMore = true;
                onMessage2(buildPageUrl() + categoryType, ApiEndpoints.activityPublicUrl + categoryType);
            }
            return convertView;
        }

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

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                Intent intent = new Intent(this, AddActivity.class);
                // onActivityResult matches request code 180 and reloads the list for the published
                // activity's category.
                startActivityForResult(intent, 180);
                break;
        }
    }
}
