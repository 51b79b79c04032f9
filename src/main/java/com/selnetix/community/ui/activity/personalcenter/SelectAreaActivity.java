/*
 * Lets the user pick a residential area from a paged list. By default the list shows areas near
 * the session's current or historical location; once two or more characters are typed, it shows
 * areas in that city whose names match the keyword. Requests go out through onMessage2 tagged with
 * their endpoint URL, and onResponse fills areaList, which backs MineWalletAdapter. The text
 * watcher, the delayed searchRunnable, pull-to-refresh and the adapter's load-more check all share
 * page, loading, isLastPage and keyword. Tapping a row returns the chosen AreaSearchEntity as the
 * "data" extra with result code -1 and closes the screen.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.AreaSearchEntity;
import com.selnetix.community.model.InfoCityEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.JsonUtils;
import com.yalantis.phoenix.PullToRefreshView;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectAreaActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.right_LL)
    LinearLayout rightLL;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.et_ss)
    EditText et_ss;

    /**
     * Built only when the session has city info.
     */
    private MineWalletAdapter adapter;
    private String keyword = "";

    /**
     * Set while a next-page request is in flight, so getView asks for each page once; onResponse
     * clears it for any reply.
     */
    private boolean loading = false;
    /**
     * Becomes true once a reply returns fewer than pageSize items, which stops getView from asking
     * for more.
     */
    private boolean isLastPage = false;
    /**
     * 1-based page of the current query; onResponse clears areaList only when this is 1.
     */
    private int page = 1;
    private int pageSize = 10;
    private List<AreaSearchEntity> areaList = new ArrayList<>();

    private String longitude = "";
    private String latitude = "";
    /**
     * city is sent with keyword searches, and longitude and latitude with nearby lookups. All
     * three stay empty unless the session has city info.
     */
    private String city = "";

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_mine_wallet);
        tvTitle.setText("选择小区");
        hideKeyboard();
        ivRight.setImageDrawable(getResources().getDrawable(R.drawable.sousuo_icon));
        ivRight.setVisibility(View.GONE);
        InfoCityEntity infoCityEntity = session.getCityInfo();
        // With no city info in the session, nothing below runs: no request is made and no adapter,
        // click listener or text watcher is set up.
        if (infoCityEntity != null) {
            // The historical city and its coordinates are used when the session says one was
            // selected; otherwise the current location's are used.
            if (session.isHisCitySelected()) {
                city = infoCityEntity.getHiscity();
                latitude = infoCityEntity.getHislat();
                longitude = infoCityEntity.getHislnt();
            } else {
                city = infoCityEntity.getNowcity();
                latitude = infoCityEntity.getNowlat();
                longitude = infoCityEntity.getNowlnt();
            }
            loadNearbyAreas(1, pageSize, longitude, latitude);

            setupRefresh();

            adapter = new MineWalletAdapter();
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The chosen entity is put into the Intent that started this screen and
                    // returned with -1, the value of RESULT_OK.
                    getIntent().putExtra("data", (Serializable) areaList.get(position));
                    setResult(-1, getIntent());
                    finish();
                }
            });
            et_ss.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable et) {
                    // Removing the pending search first means only the last edit within 800 ms
                    // runs: typing "ab" then "abc" quickly searches once, for "abc".
                    if (searchRunnable != null) {
                        handler.removeCallbacks(searchRunnable);
                    }
                    keyword = et.toString();
                    // One character only shows a toast and schedules nothing. Clearing the field
                    // reloads nearby page 1 at once and still posts searchRunnable, which sees the
                    // empty keyword and loads the nearby list again.
                    if (keyword.length() < 2) {
                        if (keyword.length() != 0) {
                            showErrorToast("请至少输入2个字");
                            return;
                        } else {
                            page = 1;
                            loadNearbyAreas(page, pageSize, longitude, latitude);
                        }
                    }
                    handler.postDelayed(searchRunnable, 800);
                }
            });
        }
    }

    private void setupRefresh() {
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posting with zero delay runs the reload on a later pass of the view's message
                // queue rather than inside the refresh callback.
                pullToRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh always restarts at page 1. The field's current text picks
                        // nearby or search, and the search uses the keyword last stored by the
                        // watcher.
                        page = 1;
                        if (TextUtil.isEmpty(et_ss.getText().toString())) {
                            loadNearbyAreas(page, pageSize, longitude, latitude);
                        } else {
                            searchAreas(page, pageSize, city, keyword);
                        }
                    }
                }, 0);
            }
        });
    }

    private void searchAreas(int page, int pageSize, String city, String keyword) {
        // Only the keyword is URI-encoded; page, page size and city are appended as they are.
        String url = ApiEndpoints.poiByCityUrl + "?currentPage=" + page + "&maxResults=" + pageSize + "&city=" + city + "&poiName=" + Uri.encode(keyword);

        onMessage2(url, ApiEndpoints.poiByCityUrl);
    }

    private void loadNearbyAreas(int page, int pageSize, String longitude, String latitude) {
        String url = ApiEndpoints.poiByLocationUrl + "?currentPage=" + page + "&maxResults=" + pageSize + "&longitude=" + longitude + "&latitude=" + latitude;

        onMessage2(url, ApiEndpoints.poiByLocationUrl);
    }

    @Override
    public void onResponse(int statusCode, JSONObject response, String respType, int page, Object object) throws JSONException {
        dismissLoading();
        // Any reply ends the in-flight page load and the refresh spinner, whatever its tag or
        // status.
        loading = false;
        pullToRefresh.setRefreshing(false);
        // Replies are told apart by the endpoint tag passed to onMessage2; any other tag goes to
        // handleResponseError.
        if (respType.equals(ApiEndpoints.poiByLocationUrl)) {
            if (statusCode == 0) {
                // The field this.page, not the page parameter, decides whether the list restarts:
                // page 1 replaces the list, and later pages append to it.
                if (this.page == 1) {
                    areaList.clear();
                }
                List<AreaSearchEntity> areas = JsonUtils.parseList(response, AreaSearchEntity.class);
                areaList.addAll(areas);
                // A short page marks the end, e.g. 7 items with pageSize 10. A full page of 10
                // leaves more to fetch, even if the next page turns out empty.
                if (areas.size() < pageSize) {
                    isLastPage = true;
                } else {
                    isLastPage = false;
                }

                adapter.notifyDataSetChanged();
            } else {
                handleResponseError(statusCode, response);
            }
        } else if (respType.equals(ApiEndpoints.poiByCityUrl)) {
            // Keyword results follow the same clear, append and end-of-list rules as the nearby
            // list.
            if (statusCode == 0) {
                if (this.page == 1) {
                    areaList.clear();
                }
                List<AreaSearchEntity> areas = JsonUtils.parseList(response, AreaSearchEntity.class);
                areaList.addAll(areas);
                if (areas.size() < pageSize) {
                    isLastPage = true;
                } else {
                    isLastPage = false;
                }


                adapter.notifyDataSetChanged();
            } else {
                handleResponseError(statusCode, response);
            }
        } else
            handleResponseError(statusCode, response);
    }

    // 延时搜索查询
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // An empty keyword falls back to the first nearby page; any other keyword searches
            // from page 1.
            if (!TextUtil.isEmpty(keyword)) {
                page = 1;
                searchAreas(page, pageSize, city, keyword);
            } else {
                loadNearbyAreas(1, pageSize, longitude, latitude);
            }
        }
    };
    /**
     * Like searchRunnable, it is created when the activity is constructed, so both exist before
     * initData's text watcher posts to them.
     */
    private Handler handler = new Handler();

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                // The search icon is hidden in initData, and a click here does nothing.
                break;
        }
    }

    public class MineWalletAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // getCount, getItem and getView all read areaList directly, so changes show once
            // notifyDataSetChanged is called.
            return areaList != null ? areaList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return areaList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled. A new row is inflated, bound through ViewHolder, scaled by
            // AutoUtils and tagged; a reused row gets its holder back from the tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.select_area_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
                AutoUtils.auto(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            AreaSearchEntity areaSearchEntity = areaList.get(position);
            // The empty-string prefix turns a null title or address into the text "null" rather
            // than passing null.
            holder.primary.setText("" + areaSearchEntity.getTitle());
            holder.secondary.setText("" + areaSearchEntity.getAddress());
            // 显示到最后一项时加载下一页
            if (areaList.size() - position <= 1 && !isLastPage && !loading) {
                // Binding the last row while more pages exist advances page and requests the next
                // one. A keyword under 2 characters pages the nearby list, and otherwise the
                // keyword search.
                page++;
                loading = true;
                // The search branch passes a literal 10, which equals pageSize, so the end-of-list
                // check in onResponse still compares against the size that was requested.
                if (keyword.length() < 2)
                    loadNearbyAreas(page, pageSize, longitude, latitude);
                else
                    searchAreas(page, 10, city, keyword);
            }
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.primary)
            TextView primary;
            @BindView(R.id.secondary)
            TextView secondary;

            ViewHolder(View view) {
                // ButterKnife.bind fills primary and secondary through the generated
                // ViewHolder_ViewBinding.
                ButterKnife.bind(this, view);
            }
        }
    }
}
