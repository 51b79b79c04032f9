/*
 * Shows a paged list of card transaction records from the payment endpoint, with pull-to-refresh
 * and an overlay for the loading, empty, error and no-network states. Every load goes through
 * loadTransList, which sets loading and posts a request tagged with the endpoint plus "2045".
 * onResponse matches that tag, clears loading, and either replaces the list (queryType "02") or
 * appends to it (queryType "01"). The adapter drives paging: drawing the last row builds the next
 * cursor from the first and last serials of the most recent page. onResume, pull-to-refresh and
 * the overlay's retry button all reset the cursor to "0", "0", "02" and reload the first page.
 */
package com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.selnetix.community.httpUtils.JsonParser;
import com.selnetix.community.model.WcJyjlEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.widget.LoadingState;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.loopj.android.http.RequestParams;
import com.yalantis.phoenix.PullToRefreshView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class WCjyActivity extends BaseActivity {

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

    private BankAdapter adapter;
    /**
     * firstId, lastId and queryType together form the request cursor. "0", "0", "02" asks for a
     * fresh first page, while "01" with serials taken from lastPageList asks for the page after
     * them.
     */
    private String firstId = "0";
    private String lastId = "0";
    private String queryType = "02";
    private List<WcJyjlEntity.RespbodyEntity.TranslistEntity> transList = new ArrayList<>();
    /**
     * Set when a reply has fewer than 10 rows, the same 10 sent as p1. It blocks further next-page
     * requests until a later full page clears it.
     */
    private boolean noMoreData = false;
    /**
     * True from loadTransList until its reply arrives. getView checks it, so drawing the last row
     * again and again does not send duplicate page requests.
     */
    private boolean loading = false;
    /**
     * Marks a pull-to-refresh that arrived while a next-page request was in flight. onResponse
     * runs that refresh once the page reply has been handled.
     */
    private boolean refreshAfterPage = false;
    private String pendingText = "";
    private int currentPage = 0;
    private boolean loaded = false;
    /**
     * Holds only the rows of the latest successful reply, not the whole list. The next-page cursor
     * is taken from its first and last entries.
     */
    List<WcJyjlEntity.RespbodyEntity.TranslistEntity> lastPageList = new ArrayList<>();

    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;
    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The layout must be set before initViews, because initViews reads view fields that refer
        // to views in this layout.
        setContentView(R.layout.public_list);
        initViews();
    }

    private void initViews() {
        tvTitle.setText("交易记录");
        setupRefresh();
        setupLoadingView();

        adapter = new BankAdapter();
        listView.setAdapter(adapter);

        // While the cursor is still at its first-page value, a blocking indicator is shown. Every
        // reply reaching onResponse dismisses it.
        if (lastId.equals("0")) {
            showLoading(this, "");
        }
    }

    private void setupLoadingView() {
        lvLoading.setEmptyText("≥\ufe4f≤ , 啥也木有 !")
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
                        // Retry discards the cursor and reloads from the first page rather than
                        // repeating the exact request that failed.
                        firstId = "0";
                        lastId = "0";
                        queryType = "02";
                        loadTransList();
                    }
                })
                .build();
    }

    /**
     * The state is chosen by substring, tested in the order loading, empty, nonet, error, success,
     * so the first matching word wins. A string matching none of them leaves the overlay
     * unchanged.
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
            lvLoading.setVisibility(View.GONE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume, including the first one after creation, resets the cursor and reloads the
        // first page. Rows gained by scrolling are therefore replaced when the user returns to
        // this screen.
        firstId = "0";
        lastId = "0";
        queryType = "02";
        loadTransList();
    }

    private void setupRefresh() {
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A delay of 0 runs the reload on a later pass of the message loop instead of
                // inside the refresh callback itself.
                pullToRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A pending next-page reply is let through first; onResponse then reloads.
                        if (loading && queryType.equals("01")) {
                            refreshAfterPage = true;
                            return;
                        }
                        firstId = "0";
                        lastId = "0";
                        queryType = "02";
                        loadTransList();
                    }
                }, 0);
            }
        });
    }

    private void loadTransList() {

        RequestParams params = new RequestParams();
        // loading is raised before the request is posted, so a getView call during the request
        // cannot start a second page load.
        loading = true;
        params.put("source", "1");
        params.put("code", "2045");
        params.put("p1", "10");
        params.put("firstId", "" + firstId);
        params.put("lastId", "" + lastId);
        params.put("queryType", "" + queryType);
        // The third argument is the tag that onResponse compares against. Replies with any other
        // tag skip all list handling.
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2045");

    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        // Only left_LL has a case, and it closes the screen. A click on right_LL reaches here but
        // does nothing.
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
        }
    }

    @Override
    public void onResponse(int what, JSONObject response, String url, int requestCode, Object object) throws JSONException {
        // These run for every reply, whatever its tag or result, so the spinner, overlay and
        // refresh indicator are cleared before the outcome is known.
        dismissLoading();
        showLoadingState("success");
        pullToRefresh.setRefreshing(false);
        if (url.equals(ApiEndpoints.paymentBase + "2045")) {
            loading = false;
            if (what == 0) {
                // A first-page reply replaces the list, but only a successful reply clears it. On
                // other outcomes the old rows stay, except in the network-failure branch below.
                if (queryType.equals("02")) {
                    transList.clear();
                }
                WcJyjlEntity entity = (WcJyjlEntity) JsonParser.parse(response.toString(),
                        WcJyjlEntity.class);
                if (entity == null || entity.getRespbody().getTranslist() == null) {
                    adapter.notifyDataSetChanged();
                    showLoadingState("error");
                } else {
                    lastPageList = entity.getRespbody().getTranslist();
                    transList.addAll(lastPageList);
                    // Example: a first page of 10 rows leaves noMoreData false, and its last row
                    // triggers another request. If that reply holds 4 rows, the list grows to 14
                    // and noMoreData becomes true, so drawing row 13 sends nothing.
                    if (lastPageList.size() < 10) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                    }
                    adapter.notifyDataSetChanged();
                    // This tests the whole accumulated list, not just this page. An empty next
                    // page therefore keeps showing the rows already loaded.
                    if (transList.size() == 0) {
                        showLoadingState("empty");
                    } else {
                        showLoadingState("success");
                    }
                }
            } else if (what == 9) {

                // This exact server message means there are no more records: it ends paging when
                // rows are loaded and otherwise shows the empty state; any other message goes to a toast.
                if (!object.toString().equals("无交易信息")) {
                    showErrorToast(object + "");
                } else if (queryType.equals("01") && transList.size() > 0) {
                    noMoreData = true;
                } else {
                    showLoadingState("empty");
                }

            } else {
                // One specific failure message clears the rows and shows the no-network overlay.
                // Every other failure is passed to handleResponseError.
                if (JsonUtils.getMessage(response).equals("网络请求失败")) {
                    transList.clear();
                    adapter.notifyDataSetChanged();
                    showLoadingState("nonet");
                } else {
                    handleResponseError(what, response);
                }
            }
            // This is checked after every branch, so a deferred refresh runs even when the page
            // reply failed. The cursor is reset first, so the new request is a first-page one
            // whose reply replaces the list.
            if (refreshAfterPage) {
                refreshAfterPage = false;
                firstId = "0";
                lastId = "0";
                queryType = "02";
                loadTransList();
            }
        }
    }

    /**
     * The adapter reads transList directly, so each change to that list must be followed by
     * notifyDataSetChanged. getView also starts paging.
     */
    public class BankAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return transList.size();
        }

        @Override
        public Object getItem(int i) {
            return transList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position serves as the id, so ids are not tied to a record and shift when
            // the list is replaced.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            WcJyjlEntity.RespbodyEntity.TranslistEntity entity = transList.get(i);
            ViewHolder viewHolders;
            // Each row is inflated once and its holder stored as the view tag. Recycled views
            // reuse that holder, and AutoUtils scaling is applied only at inflation.
            if (view == null) {
                view = View.inflate(WCjyActivity.this, R.layout.wc_jy_item, null);
                viewHolders = new ViewHolder(view);
                view.setTag(viewHolders);
                AutoUtils.autoSize(view);
            } else {
                viewHolders = (ViewHolder) view.getTag();
            }
            viewHolders.tvMoney.setText("" + FormatUtils.formatTwoDecimalPlaces(entity.getAmount()));
            viewHolders.tvCxkNum.setText("" + entity.getTargetacc());
            viewHolders.tvXykNum.setText("" + entity.getSourceacc());

            String transdate = entity.getTransdate();
            String transtime = entity.getTranstime();
            // The text is cleared first because a recycled row would otherwise keep the previous
            // row's time whenever this row's date or time is missing or has the wrong length.
            viewHolders.wcTime.setText("");
            // An 8-character date is split 4/2/2 and a 6-character time 2/2/2, so "ABCDEFGH" and
            // "ijklmn" give "ABCD-EF-GH  ij:kl:mn". A valid date with an invalid time shows
            // nothing.
            if (!TextUtil.isEmpty(transdate) && transdate.length() == 8) {
                String substring1 = transdate.substring(0, 4);
                String substring2 = transdate.substring(4, 6);
                String substring3 = transdate.substring(6);
                if (!(TextUtil.isEmpty(transtime) || transtime.length() != 6)) {
                    String substring = transtime.substring(0, 2);
                    String s1 = transtime.substring(2, 4);
                    String s2 = transtime.substring(4);
                    viewHolders.wcTime.setText(substring1 + "-" + substring2 + "-" + substring3 + "  " + substring + ":" + s1 + ":" + s2 + "");
                }
            }

            // Reaching the last row requests the next page
            if (transList.size() - i <= 1) {
                // The cursor comes from the most recent page, so it advances one page each time
                // the last row is drawn while more data is expected and no request is pending.
                if (!noMoreData && !loading && lastPageList.size() > 0) {
                    // Example: if the latest page held serials S1 to S10, the request carries
                    // firstId S1, lastId S10 and queryType 01.
                    int size = lastPageList.size();
                    firstId = lastPageList.get(0).getSysserial();
                    lastId = lastPageList.get(size - 1).getSysserial();
                    queryType = "01";
                    loadTransList();
                }
            }

            return view;
        }

        /**
         * Holds the four text views of one row so recycled rows skip repeated view lookups.
         */
        class ViewHolder {
            @BindView(R.id.tv_money)
            TextView tvMoney;
            @BindView(R.id.wc_time)
            TextView wcTime;
            @BindView(R.id.tv_xyk_num)
            TextView tvXykNum;
            @BindView(R.id.tv_cxk_num)
            TextView tvCxkNum;

            ViewHolder(View view) {
                // Fills the annotated fields from the row view through the matching holder binding
                // class.
                ButterKnife.bind(this, view);
            }
        }
    }

}
