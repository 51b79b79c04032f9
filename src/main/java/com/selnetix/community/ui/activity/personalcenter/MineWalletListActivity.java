/*
 * Shows a list of transactions that pages itself and can be pulled to refresh. loadTransactions
 * posts a request that carries the paging fields firstId, lastId and queryType. onResponse parses
 * the reply into MineWalletListEntity and appends each page to transList, which the inner
 * WalletAdapter draws. The adapter drives paging: drawing the last row asks for the next page,
 * using the serials of the first and last items of the latest page. Pull-to-refresh and onResume
 * reset those fields and fetch the first page again. newItems holds only the latest page and also
 * keeps a next-page request from being sent twice.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.content.Intent;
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
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.httpUtils.JsonParser;
import com.selnetix.community.model.MineWalletListEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.loopj.android.http.RequestParams;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class MineWalletListActivity extends BaseActivity {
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
    @BindView(R.id.et_ss)
    EditText etSs;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pullToRefresh;
    private WalletAdapter walletAdapter;
    /**
     * Set when the last page held fewer than 10 items; while true the adapter stops asking for
     * further pages.
     */
    private boolean noMoreData = false;
    /**
     * Paging cursors sent with every request. "0" for both, together with queryType "02", asks for
     * the first page; otherwise they hold the serials of the first and last items of the last page
     * received.
     */
    private String firstId = "0";
    private String lastId = "0";
    private String queryType = "02";//01 加载更多  02 重新加载



    /**
     * Every row shown, in arrival order; the adapter and the row click handler both index into it
     * by list position.
     */
    private List<MineWalletListEntity.RespbodyBean.TranslistBean> transList = new ArrayList<>();
    /**
     * Only the most recent page. It is emptied at the start of each request, so while a request is
     * in flight the adapter sees it empty and does not send another.
     */
    private List<MineWalletListEntity.RespbodyBean.TranslistBean> newItems = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_mine_wallet);
        tvTitle.setText("我的账单");
        hideKeyboard();
        etSs.setVisibility(View.GONE);
        setupRefresh();

        walletAdapter = new WalletAdapter();
        listView.setAdapter(walletAdapter);

        // The position maps straight into transList because the adapter shows it one row per
        // entry; the row's sysserial is passed under the extra key "type".
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), OrderDetailActivity.class);
                intent.putExtra("type", transList.get(position).getSysserial());
                startActivity(intent);

            }
        });
    }

    private void setupRefresh() {
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A zero delay runs the reset and request on a later pass of the UI message queue
                // rather than inside the refresh callback.
                pullToRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Same reset as onResume: the cursors are dropped and reload mode is
                        // chosen, so onResponse clears the list before adding the fresh first
                        // page.
                        firstId = "0";
                        lastId = "0";
                        queryType = "02";
                        loadTransactions();
                    }
                }, 0);
            }
        });
    }

    private void reload() {
        loadTransactions();
    }

    private void loadTransactions() {
        newItems.clear();
        // P1 is sent as 10, the same count onResponse compares each page against to detect the end
        // of the list.
        RequestParams params = new RequestParams();
        params.put("source", "1");
        params.put("code", "2027");
        params.put("P1", "10");
        params.put("firstId", "" + firstId);
        params.put("lastId", "" + lastId);
        params.put("queryType", "" + queryType);
        // The reply arrives later through onResponse, which picks it out by this tag, the endpoint
        // plus "2027".
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2027");
    }

    /**
     * Handles every reply for this screen. The refresh spinner is stopped first, so it ends even
     * on failure or for other tags. Example: a first page of 10 rows leaves noMoreData false, so
     * scrolling to the tenth row asks for more; a following page of 4 rows makes 14 rows and sets
     * noMoreData true.
     */
    @Override
    public void onResponse(int status, JSONObject response, String tag,
                           int errorStatus, Object errorResponse) throws JSONException {
        pullToRefresh.setRefreshing(false);
        if (tag.equals(ApiEndpoints.paymentBase + "2027")) {
            if (status == 0) {
                newItems.clear();
                // In reload mode the old rows are dropped before the new page is added; in
                // load-more mode the page is appended.
                if (queryType.equals("02")) {
                    transList.clear();
                }

                MineWalletListEntity entity = JsonParser.parse(response.toString(),
                        MineWalletListEntity.class);
                // When the entity or its translist is null, newItems stays empty and noMoreData
                // keeps its old value, so the adapter cannot page further until a reload.
                if (entity != null && entity.getRespbody().getTranslist() != null) {
                    newItems = entity.getRespbody().getTranslist();
                    transList.addAll(newItems);

                    if (newItems.size() < 10) {
                        noMoreData = true;
                    } else {
                        noMoreData = false;
                    }
                }
                // Runs even when no rows were added, so a reload that cleared the list shows it
                // empty.
                walletAdapter.notifyDataSetChanged();
            } else {
                showErrorToast(errorResponse + "");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        firstId = "0";
        lastId = "0";
        queryType = "02";
        reload();
    }


    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        // Only the back area has an action; it closes the screen.
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
        }
    }

    //列表adapter
    private class WalletAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts rows straight from transList, which onResponse changes before calling
            // notifyDataSetChanged.
            return transList != null ? transList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return transList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // A new row view is inflated only when none is recycled; its three text views are kept
            // in the tag so later binds skip the lookups.
            if (view == null) {
                holder = new ViewHolder();
                view = getLayoutInflater().inflate(R.layout.activity_mine_wallet_item, parent, false);
                holder.titleView = (TextView) view.findViewById(R.id.tv_chongzhi);
                holder.timeView = (TextView) view.findViewById(R.id.tv_time);
                holder.moneyView = (TextView) view.findViewById(R.id.tv_money);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            MineWalletListEntity.RespbodyBean.TranslistBean bean = transList.get(position);
            holder.titleView.setText("" + bean.getTitle());
            // The amount text is shown as given; a leading "+" picks the black colour resource and
            // anything else the red one. An empty amount clears the text a recycled view may still
            // hold.
            if (!TextUtil.isEmpty(bean.getAmount())) {
                holder.moneyView.setText("" + bean.getAmount());
                if (bean.getAmount().substring(0, 1).equals("+")) {
                    holder.moneyView.setTextColor(getResources().getColor(R.color.black_333333));
                } else {
                    holder.moneyView.setTextColor(getResources().getColor(R.color.red_ff7884));
                }
            } else {
                holder.moneyView.setText("");
            }

            // Concatenating with "" turns a null date or time into the text "null", which fails
            // the length checks in formatDateTime and gives blank fields.
            String transdate = "" + bean.getTransdate();
            String transtime = "" + bean.getTranstime();
            holder.timeView.setText(formatDateTime(transdate, transtime));
            //显示到最后一条时请求更多数据
            if ((transList.size() - position) <= 1) {
                if (!noMoreData) {
                    // The size check is what stops repeats: loadTransactions empties newItems at
                    // once, so drawing the last row again before the reply arrives sends nothing.
                    if (newItems.size() > 0) {
                        int newSize = newItems.size();
                        // Example: with 10 rows, position 9 gives 10 - 9 = 1, so the cursors
                        // become the sysserials of the first and last entries of the latest page
                        // and the mode switches to load more.
                        firstId = newItems.get(0).getSysserial();
                        lastId = newItems.get(newSize - 1).getSysserial();
                        queryType = "01";
                        loadTransactions();
                    }
                }
            }
            return view;
        }

        private class ViewHolder {
            TextView titleView;//标题
            TextView timeView;//时间
            TextView moneyView;//钱
        }

        //将日期和时间拼到一起
        private String formatDateTime(String transdate, String transtime) {
            String year = "";
            String month = "";
            String day = "";

            String hour = "";
            String minute = "";
            String second = "";

            // The date must be exactly 8 characters, split 4-2-2 into year, month and day; any
            // other length leaves all six parts blank and gives "--  ::".
            if (!TextUtil.isEmpty(transdate) && transdate.length() == 8) {
                year = transdate.substring(0, 4);
                month = transdate.substring(4, 6);
                day = transdate.substring(6);

                // The time is read only when the date passed; a 6-character time splits 2-2-2 into
                // hour, minute and second.
                if (!TextUtil.isEmpty(transtime) && transtime.length() == 6) {
                    hour = transtime.substring(0, 2);
                    minute = transtime.substring(2, 4);
                    second = transtime.substring(4, 6);
                }
                // A 5-character time is taken as missing its leading zero: "93005" becomes
                // "093005" and shows as 09:30:05. Any other length leaves the time parts blank.
                if (!TextUtil.isEmpty(transtime) && transtime.length() == 5) {
                    transtime = "0" + transtime;
                    hour = transtime.substring(0, 2);
                    minute = transtime.substring(2, 4);
                    second = transtime.substring(4, 6);
                }
            }

            // Output has the form year-month-day, two spaces, then hour:minute:second.
            return year + "-" + month + "-" + day + "  " + hour + ":" + minute + ":" + second;
        }
    }
}
