/*
 * Shows a pull-to-refresh list of wallet transactions that loads more pages as the user scrolls,
 * fetched from the payment endpoint. refreshBills records requestStartTime and asks for the newest
 * batch. The adapter's getView asks for the next batch once the last row is drawn, keyed by the
 * first and last serials of the latest page. Both requests go through loadBills and postRequest,
 * and onResponse recognises replies by their tag URL and appends each page to billList for the
 * adapter. The shared loading, noMoreData and timestamp fields stop getView from starting
 * overlapping page loads and let onResponse drop a load-more reply that a newer refresh has
 * overtaken.
 */
package com.selnetix.community.ui.fragment.bill;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.httpUtils.JsonParser;
import com.selnetix.community.model.MineWalletListEntity;
import com.selnetix.community.ui.activity.personalcenter.OrderDetailActivity;
import com.selnetix.community.ui.base.BaseFragment;
import com.selnetix.community.ui.utils.LogUtils;
import com.selnetix.community.ui.widget.LoadingState;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.loopj.android.http.RequestParams;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 账单Fragment
 */
public class AllBillFragment extends BaseFragment {

    /**
     * Argument key whose int value selects the mode; initView falls back to MODE_DEFAULT when the
     * key is absent.
     */
    public final static String ARG_PHONE_ONLY_KEY = "ARG_PHONE_ONLY";

    public static final int MODE_DEFAULT = 0x1;
    /**
     * Value 2, which loadBills tests to send the extra P2 to P4 fields and code 2059 instead of
     * 2027.
     */
    public static final int MODE_SPECIAL = 0x2;

    private static final String QUERY_TYPE_MORE = "01";    //查询类型，01查询本批次次新之前的数据，02查询最新批次数据

    private static final String QUERY_TYPE_REFRESH = "02";    //查询类型，01查询本批次次新之前的数据，02查询最新批次数据
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;
    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;

    /**
     * Mode read once in initView; only the value 2 changes the request.
     */
    private int mode;

    /**
     * Set by loadBills and cleared only when a matching reply arrives, so getView won't start
     * another page load while one is pending.
     */
    private boolean loading;

    /**
     * Time of the latest refresh; every refresh overwrites it.
     */
    private long requestStartTime;
    /**
     * Copy of requestStartTime taken when a load-more starts, compared on reply to spot a refresh
     * that happened in between.
     */
    private long lastLoadStartTime;
    /**
     * True once a page comes back with fewer than 10 rows, which stops getView from asking for
     * more.
     */
    private boolean noMoreData = false;
    private BillAdapter adapter;
    /**
     * Every row the list shows, in arrival order; only a refresh reply empties it.
     */
    private List<MineWalletListEntity.RespbodyBean.TranslistBean> billList = new ArrayList<>();
    /**
     * Rows of the latest page only; its first and last serials become firstId and lastId of the
     * next load-more.
     */
    private List<MineWalletListEntity.RespbodyBean.TranslistBean> pageList = new ArrayList<>();

    private void initRefresh() {
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posting with zero delay runs the refresh on a later pass of the message loop
                // instead of inside the listener callback.
                pullToRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshBills();
                    }
                }, 0);
            }
        });
    }


    /**
     * Marks a load as pending and empties pageList, so getView cannot trigger again from the old
     * page before the reply arrives.
     */
    private void loadBills(String firstId, String lastId, String queryType) {
        loading = true;
        pageList.clear();

        RequestParams params = new RequestParams();
        if (mode == 2) {
            params.put("P2", "03");
            params.put("P3", "00");
            params.put("P4", "AA");
            params.put("code", "2059");
        } else {
            params.put("code", "2027");
        }
        params.put("source", "1");
        params.put("P1", "10");
        params.put("firstId", firstId);
        params.put("lastId", lastId);
        params.put("queryType", queryType);

        // The tag always starts with paymentBase plus "2027", even when code 2059 is sent, so
        // onResponse handles replies from both modes; its query string carries queryType back to
        // the reply.
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2027?firstId=" + firstId + "&lastId=" + lastId + "&queryType=" + queryType);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_bill_list;
    }

    @Override
    public void initView(View view) {
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle.
        mode = getArguments().getInt(ARG_PHONE_ONLY_KEY, MODE_DEFAULT);

        bindViews(view);
        initRefresh();
        setupLoadingView();

        adapter = new BillAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            //重写方法中有id和position参数
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), OrderDetailActivity.class);
                // The clicked row's serial is sent to OrderDetailActivity under the "type" key.
                intent.putExtra("type", billList.get(position).getSysserial() );
                startActivity(intent);
            }
        });

        refreshBills();
        showLoading(getActivity(), getString(R.string.loading));
    }

    private void setupLoadingView() {
        lvLoading.setEmptyText("≥﹏≤ , 啥也木有 !")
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
                        refreshBills();
                    }
                }).build();
    }

    @Override
    public void onResponse(int statusCode, JSONObject response, String message, int requestId, Object timestamp) throws JSONException {
        // The indicators are reset before the isAdded check, so a reply that arrives after the
        // fragment is detached still clears them.
        pullToRefresh.setRefreshing(false);
        showLoadingState("success");
        dismissLoading();
        if (!isAdded()) {
            return;
        }
        if (message.startsWith(ApiEndpoints.paymentBase + "2027")) {
            loading = false;
            if (statusCode == 0) {
                pageList.clear();
                String queryType = Uri.parse(message).getQueryParameter("queryType");
                LogUtils.e(queryType + "Timestamp:" + lastLoadStartTime + "-" + requestStartTime);

                // Example: a refresh at 1000 ms is followed by a load-more that copies 1000 into
                // lastLoadStartTime, then a pull-refresh at 2000 ms; the late "01" reply sees 1000
                // != 2000 and is dropped rather than appended after the new first page.
                if (QUERY_TYPE_MORE.equals(queryType) && lastLoadStartTime != requestStartTime) {
                    //不需要刷新页面
                } else {
                    // A refresh reply replaces the whole list; a load-more reply is appended.
                    if (QUERY_TYPE_REFRESH.equals(queryType)) {
                        billList.clear();
                    }
                    MineWalletListEntity entity = (MineWalletListEntity) JsonParser.parse(response.toString(), MineWalletListEntity.class);
                    if (entity != null && entity.getRespbody().getTranslist() != null) {
                        // pageList now points at the parsed list; billList takes a copy of its
                        // items, so the next clear of pageList leaves billList intact.
                        pageList = entity.getRespbody().getTranslist();
                        billList.addAll(pageList);
                        // Example: a page of 7 rows sets noMoreData, while exactly 10 rows lets
                        // one more request go out, which may return empty.
                        noMoreData = (pageList.size() < 10);
                    }
                    if (billList.size() == 0) {
                        showLoadingState("empty");
                    }
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Non-zero status only shows a toast; billList and the adapter keep their current
                // contents.
                showErrorToast("" + timestamp);
            }
        }
    }


    /**
     * Zero serials with queryType "02" ask for the newest batch; the new timestamp turns any
     * load-more still in flight stale.
     */
    private void refreshBills() {
        requestStartTime = System.currentTimeMillis();
        loadBills("0", "0", QUERY_TYPE_REFRESH);
    }


    private class BillAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return billList != null ? billList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return billList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, so they change when a refresh reorders the list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = getActivity().getLayoutInflater().inflate(R.layout.activity_mine_wallet_item,
                        parent, false);
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_chongzhi);
                holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
                holder.moneyView = (TextView) convertView.findViewById(R.id.tv_money);
                holder.leftMoneyView = (TextView) convertView.findViewById(R.id.tv_left_money);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            MineWalletListEntity.RespbodyBean.TranslistBean billEntity = billList.get(position);
            holder.titleView.setText("" + billEntity.getTitle() + "");
            if (!TextUtil.isEmpty(billEntity.getAmount())) {
                holder.moneyView.setText("" + billEntity.getAmount() + "");
                //判断是否以"+"开头
                if (billEntity.getAmount().substring(0, 1).equals("+")) {
                    holder.moneyView.setTextColor(getResources().getColor(R.color.black_333333));
                } else {
                    holder.moneyView.setTextColor(getResources().getColor(R.color.red_ff7884));
                }
            } else {
                holder.moneyView.setText("");
            }
            // Appending "" turns a null date or time into the text "null", which fails the length
            // checks in formatTime and leaves its fields blank.
            String transDate = billEntity.getTransdate() + "";
            String transTime = billEntity.getTranstime() + "";
            holder.timeView.setText(formatTime(transDate, transTime));

            holder.leftMoneyView.setVisibility(View.VISIBLE);
            holder.leftMoneyView.setText(getString(R.string.left_money, billEntity.getDayfuture()));
            //检测加载列表下一页该上数据了
            if (!loading && (billList.size() - position <= 1) && !noMoreData) {
                if (pageList.size() > 0) {
                    int size = pageList.size();
                    // Links this load-more to the current refresh so onResponse can tell whether
                    // it has gone stale.
                    lastLoadStartTime = requestStartTime;
                    loadBills(pageList.get(0).getSysserial(), pageList.get(size - 1).getSysserial(), QUERY_TYPE_MORE);
                }
            }
            return convertView;
        }

        private class ViewHolder {
            TextView leftMoneyView;
            TextView titleView;
            TextView timeView;
            TextView moneyView;
        }

        /**
         * Splits an 8-character yyyyMMdd date 4/2/2 and a 6-character HHmmss time 2/2/2; if the
         * date is not 8 characters every field stays blank, giving "--  ::".
         */
        private String formatTime(String transDate, String transTime) {
            String year = "";
            String month = "";
            String day = "";
            String hour = "";
            String minute = "";
            String second = "";

            if (!TextUtil.isEmpty(transDate) && transDate.length() == 8) {
                year = transDate.substring(0, 4);
                month = transDate.substring(4, 6);
                day = transDate.substring(6);
                if (!TextUtil.isEmpty(transTime) && transTime.length() == 6) {
                    hour = transTime.substring(0, 2);
                    minute = transTime.substring(2, 4);
                    second = transTime.substring(4, 6);
                }
                // A 5-character time drops its leading zero hour digit, for example "93005"
                // becomes "093005", which reads as 09:30:05.
                if (!TextUtil.isEmpty(transTime) && transTime.length() == 5) {
                    transTime = "0" + transTime;
                    hour = transTime.substring(0, 2);
                    minute = transTime.substring(2, 4);
                    second = transTime.substring(4, 6);
                }
            }
            return year + "-" + month + "-" + day + "  " + hour + ":" + minute + ":" + second;
        }
    }

    /**
     * Statuses are matched by substring in this order; text matching none of them leaves the view
     * untouched.
     */
    private void showLoadingState(String status) {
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
            lvLoading.setVisibility(View.GONE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        }
    }
}
