/*
 * Shows a paged list of nearby tourist spots for the user's city and opens a spot in
 * WebViewActivity when a row is tapped. initData picks the city, sets up taps and pull-to-refresh,
 * and requests page 1 through onMessage2; onResponse then fills or extends tourisms. getView,
 * onResponse and the refresh handler share page, adapter, isLastPage and isLoadingMore. A null
 * adapter means the next page replaces the list, and drawing the last row in getView asks for the
 * next page. This screen has no loading or empty view, so a failed reply goes only to
 * handleResponseError.
 */
package com.selnetix.community.ui.activity.neighborhood;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.selnetix.community.model.SurroundingTourism;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.JsonUtils;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SurroundingTourismActivity extends BaseActivity {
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

    /**
     * The adapter reads this field on each call, so onResponse can replace the list object
     * outright.
     */
    private List<SurroundingTourism.DataBean> tourisms = new ArrayList<>();
    /**
     * Null until a first non-empty page arrives, and reset by pull-to-refresh, so the next page
     * replaces the rows rather than being appended.
     */
    private TourismAdapter adapter;
    /**
     * Sent as cityName. It is left empty when the session holds no city info, and in that case no
     * request is made.
     */
    private String city = "";
    /**
     * True once a page returns fewer than 10 rows or none; getView then stops paging.
     */
    private boolean isLastPage = false;
    private boolean isLoadingMore = false;
    /**
     * One-based page number sent as currentPage. It is rolled back when a next page fails or comes
     * back empty, but never below 1.
     */
    private int page = 1;
    private RelativeLayout rootLayout;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_mylist);
        tvTitle.setText("周边旅游");
        InfoCityEntity cityEntity = session.getCityInfo();
        if (cityEntity != null) {
            // The history city is used when the session marks it as chosen; otherwise the current
            // city is used.
            if (session.isHisCitySelected()) {
                this.city = cityEntity.getHiscity();
            } else this.city = cityEntity.getNowcity();
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Intent intent = new Intent(SurroundingTourismActivity.this, WebViewActivity.class);
                    intent.putExtra("type", 2);
                    // position indexes tourisms directly. The spot id goes out as a string with
                    // type 2, where SideDiscountActivity sends 3.
                    intent.putExtra("tid", tourisms.get(position).getSpot_id() + "");
                    startActivity(intent);
                }
            });
            setupRefresh();
            onMessage2(buildUrl(), ApiEndpoints.areaSpotListUrl);
        }

    }

    private void setupRefresh() {
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A zero delay defers the reload to the view's message queue, so it runs after the
                // refresh callback returns.
                pullToRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Page 1 plus a null adapter makes the coming response replace the rows.
                        page = 1;
                        adapter = null;
                        onMessage2(buildUrl(), ApiEndpoints.areaSpotListUrl);
                    }
                }, 0);
            }
        });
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

    /**
     * Shows one spot per row from tourisms and starts next-page loads from getView.
     */
    private class TourismAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return tourisms.size();
        }

        @Override
        public Object getItem(int position) {
            return tourisms.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SurroundingTourism.DataBean tourism = (SurroundingTourism.DataBean) getItem(position);
            TourismViewHolder holder = null;
            // A new row inflates the layout and keeps its views in a holder on the tag; a recycled
            // row reuses the holder. Unlike the discount list, no AutoUtils scaling is applied
            // here.
            if (convertView == null) {
                holder = new TourismViewHolder();
                convertView = View.inflate(SurroundingTourismActivity.this, R.layout.item_mine_district, null);
                holder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
                holder.contentView = (TextView) convertView.findViewById(R.id.tv_content);
                convertView.setTag(holder);
            } else {
                holder = (TourismViewHolder) convertView.getTag();
            }
            holder.titleView.setText(tourism.getTitle());
            holder.contentView.setText(tourism.getContent());
            Glide
                    .with(SurroundingTourismActivity.this)
                    .load(tourism.getCover_img())
                    .placeholder(R.drawable.banner_image)
                    .error(R.drawable.banner_image)
                    .dontAnimate()
                    .into(holder.icon);

            // Reaching the last row loads the next page
            if (tourisms.size() - position <= 1 && !isLastPage && !isLoadingMore) {
                // The check holds only at position == size - 1, only while isLastPage is
                // false, and only while no next-page request is pending.
                isLoadingMore = true;
                // With 20 rows held, drawing position 19 raises page from 2 to 3 and sends one
                // request.
                page++;
                onMessage2(buildUrl(), ApiEndpoints.areaSpotListUrl);
            }
            return convertView;
        }
    }

    private String buildUrl() {
        // The query parameter here is cityName. For city "X" and page 3 this gives areaSpotListUrl
        // + "?cityName=X&currentPage=3".
        return ApiEndpoints.areaSpotListUrl + "?cityName=" + this.city + "&currentPage=" + this.page;
    }

    @Override
    public void onResponse(int methodCode, JSONObject result, String url, int extraCode, Object extra) throws JSONException {
        // Runs for every response before the URL check, so the spinner stops on any reply.
        pullToRefresh.setRefreshing(false);
        if (url.equals(ApiEndpoints.areaSpotListUrl)) {
            // Lets the last row request the next page again.
            isLoadingMore = false;
            Log.e("TAG***********", result.toString());
            if (methodCode == 0) {
                List<SurroundingTourism.DataBean> neighbors = JsonUtils.parseList(result, SurroundingTourism.DataBean.class);
                if (neighbors.size() > 0) {
                    // A null adapter marks page 1 or a refresh, so the parsed list becomes the
                    // data. Otherwise the rows are appended and the list is told to redraw.
                    if (adapter == null) {
                        tourisms = neighbors;
                        adapter = new TourismAdapter();
                        listView.setAdapter(adapter);
                    } else {
                        tourisms.addAll(neighbors);
                        adapter.notifyDataSetChanged();
                    }
                    // Pages hold up to 10 rows, so a page of 7 marks the end while a full page of
                    // 10 keeps paging on.
                    if (neighbors.size() < 10) {
                        isLastPage = true;
                    } else {
                        isLastPage = false;
                    }
                } else {
                    // An empty page ends paging and undoes the increment made in getView, keeping
                    // page on the last page with rows.
                    isLastPage = true;
                    if (page != 1) {
                        page--;
                    }
                }
            } else {
                // A failed next page is rolled back too, so the same page is asked for again
                // later.
                if (page != 1) {
                    page--;
                }
                handleResponseError(methodCode, result);
            }
        }
    }

    /**
     * Holds a row's three views so recycled rows can skip findViewById.
     */
    private class TourismViewHolder {
        ImageView icon;
        TextView titleView;
        TextView contentView;
    }

}
