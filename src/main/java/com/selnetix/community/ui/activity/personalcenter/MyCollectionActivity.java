/*
 * Shows the user's saved stores in a pull-to-refresh list and opens a store's detail screen when a
 * row is tapped. The list is fetched from the store favorites endpoint on setup, on resume, on
 * pull-down and on retry from the loading view. Every reply arrives in onResponse, which stops the
 * refresh spinner, replaces or clears storeList and tells the adapter to redraw. The adapter reads
 * storeList at each call rather than holding a copy, so assigning a new list works as long as
 * notifyDataSetChanged follows. A status string passed to updateLoadingState picks what the
 * loading overlay shows.
 */
package com.selnetix.community.ui.activity.personalcenter;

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

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.HyStoreM;
import com.selnetix.community.ui.activity.business.SqRightDetailActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.widget.LoadingState;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.yalantis.phoenix.PullToRefreshView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述 得到我的收藏
 */
public class MyCollectionActivity extends BaseActivity {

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
    @BindView(R.id.lv_mycollection)
    ListView lvMycollection;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;
    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;


    private MyAdapter adapter;
    /**
     * Shared by the click handler, the adapter and onResponse; onResponse may swap in a new list
     * object, so nothing should cache this reference.
     */
    private List<HyStoreM> storeList = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_my_collection);

        tvTitle.setText("我的收藏");
        adapter = new MyAdapter();
        lvMycollection.setAdapter(adapter);
        lvMycollection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes storeList directly, so rows and list must stay in step; the
                // store id goes out as a string extra, for example 42 becomes "42".
                if (null != storeList && storeList.size() > 0) {
                    Intent intent = new Intent(MyCollectionActivity.this, SqRightDetailActivity.class);
                    intent.putExtra("storeId", storeList.get(position).getStoreId() + "");
                    startActivity(intent);
                }
            }
        });

        initPullToRefresh();
        initLoadingView();
        // The url doubles as the request tag, and onResume sends the same request, so the list
        // reloads each time the screen comes back to the front.
        onMessage2(ApiEndpoints.storeFavoritePublicUrl, ApiEndpoints.storeFavoritePublicUrl);


    }

    /**
     * 下拉刷新
     */
    private void initPullToRefresh() {
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A zero delay still posts the request to the view's message queue, so it runs
                // after the refresh callback returns rather than inside it.
                pullToRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onMessage2(ApiEndpoints.storeFavoritePublicUrl, ApiEndpoints.storeFavoritePublicUrl);
                    }
                }, 0);
            }
        });
    }

    private void initLoadingView() {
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
                    // Retry repeats the favorites request; the reply then resets the overlay in
                    // onResponse.
                    @Override
                    public void onRetry() {
                        onMessage2(ApiEndpoints.storeFavoritePublicUrl, ApiEndpoints.storeFavoritePublicUrl);
                    }
                }).build();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onMessage2(ApiEndpoints.storeFavoritePublicUrl, ApiEndpoints.storeFavoritePublicUrl);
    }

    /**
     * Checks the status with contains in a fixed order and the first match wins, so "loading"
     * beats "error" in a string holding both. A string matching none leaves the overlay as it is,
     * and a null status throws.
     */
    private void updateLoadingState(String status) {
        if (status.contains("loading")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_LOADING);
        } else if (status.contains("empty")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_EMPTY);
        } else if (status.contains("nonet")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_NO_NET);
        } else if (status.contains("error")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        } else if (status.contains("success")) {
            // Success hides the overlay; the state set here only shows once the view is made
            // visible again, and every other branch sets its own state when it does that.
            lvLoading.setVisibility(View.GONE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        }
    }

    @Override
    public void onResponse(int statue, JSONObject object, String url, int code, Object tag) throws JSONException {
        // These run before the url check, so the spinner stops and the overlay hides for any
        // reply, including replies for other endpoints.
        pullToRefresh.setRefreshing(false);
        updateLoadingState("success");
        if (url.equals(ApiEndpoints.storeFavoritePublicUrl)) {
            if (statue == 0) {
                storeList = JsonUtils.parseList(object, HyStoreM.class);
                // An empty result shows the empty state over the list, after the earlier success
                // call hid the overlay.
                if (storeList.size() == 0) {
                    updateLoadingState("empty");
                }
                adapter.notifyDataSetChanged();
            } else if (JsonUtils.getMessage(object).equals("网络请求失败")) {
                // Clearing and redrawing keeps old rows from showing under the no-network overlay.
                storeList.clear();
                adapter.notifyDataSetChanged();
                updateLoadingState("nonet");
            } else {
                handleResponseError(statue, object);
            }
        }
        // The superclass hook runs last for every reply, after the list and overlay are updated.
        super.onResponse(statue, object, url, code, tag);
    }


    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        // right_LL is wired to this method too but has no case, so tapping it does nothing.
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
        }
    }


    public class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return storeList.size();
        }

        @Override
        public Object getItem(int position) {
            return storeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id, so ids shift whenever the list is replaced.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh = null;
            // Rows are reused. Only newly inflated rows get a holder stored in their tag and are
            // passed to AutoUtils.autoSize.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.list_mycollection, parent, false);
                vh = new ViewHolder(convertView);
                convertView.setTag(vh);
                AutoUtils.autoSize(convertView);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            // All three views are filled on each call, because a reused row still shows the store
            // it held before.
            String url = storeList.get(position).getImage();
            imageLoader.displayImage(vh.ivLayer, url);
            vh.tvStorename.setText(storeList.get(position).getStoreName());
            vh.tvLayerContent.setText(storeList.get(position).getStoreDesc());
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.iv_layer)
            ImageView ivLayer;
            @BindView(R.id.tv_storename)
            TextView tvStorename;
            @BindView(R.id.tv_layer_content)
            TextView tvLayerContent;

            /**
             * ButterKnife.bind fills the three fields through the ViewHolder binding class, which
             * throws if the row layout lacks one of them.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
