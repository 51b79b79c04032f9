/*
 * Lists promotion earnings as a paged transaction list under a header that shows two earnings
 * totals from the current user's session data. requestTransList posts request code 2057 with the
 * paging cursors firstId, lastId and queryType. onResponse appends each page to transList, or
 * replaces the list when queryType is "02", and the adapter draws transList. Paging is driven by
 * the adapter: drawing the last row requests the next page, using the serials of the previous
 * page. Pull-to-refresh resets the cursors to their first-page values, and the title bar's right
 * button opens the withdrawal screen.
 */
package com.selnetix.community.ui.activity.personalcenter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.selnetix.community.httpUtils.JsonParser;
import com.selnetix.community.model.MineWalletListEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.FormatUtils;
import com.loopj.android.http.RequestParams;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class MineTkListActivity extends BaseActivity {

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
    @BindView(R.id.et_ss)
    EditText etSs;


    /**
     * Set when the latest page held fewer than 10 rows, the page size sent in p1; while it is
     * true, reaching the last row requests nothing.
     */
    private boolean noMoreData = false;
    private String firstId = "0";//请求第一页时传0
    private String lastId = "0";//第一页传0，加载下页时传上页最后一条的流水号
    private String queryType = "02";//第一页时传02，加载更多时传01

    /**
     * transList holds every row shown, in arrival order. pageList holds only the latest page and
     * supplies the serials for the next request.
     */
    private List<MineWalletListEntity.RespbodyBean.TranslistBean> transList = new ArrayList<>();
    private List<MineWalletListEntity.RespbodyBean.TranslistBean> pageList = new ArrayList<>();


    private WalletListAdapter adapter;


    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        setContentView(R.layout.activity_mine_wallet);
        tvTitle.setText("推广收益");
        tvRight.setText("提现");
        hideKeyboard();
        // initHeader adds the list header before setAdapter is called, the order that older
        // Android versions require for ListView.addHeaderView.
        initHeader();
        etSs.setVisibility(View.GONE);
        setupRefresh();
        adapter = new WalletListAdapter();
        listView.setAdapter(adapter);
        // The cursors are set to their first-page values so the first reply replaces transList
        // instead of appending to it.
        firstId = "0";
        lastId = "0";
        queryType = "02";
        loadFirstPage();
    }

    private View headerView;
    private ViewHolderTop headerHolder;

    private void initHeader() {
        headerView = View.inflate(this, R.layout.activity_tksy_head, null);
        headerHolder = new ViewHolderTop(headerView);
        // When getAccountInfo returns null, neither header value is set and both keep their layout
        // text.
        if (getAccountInfo() != null) {

            // expandtotal (syye) is shown in tvTgzsy and expand (tgzsy) in tvSyye. A value failing
            // the TextUtil.isEmpty check shows "0.00".
            String tgzsy = session.getCurrentUser().getPsrsonInfoMoney().getExpand();
            String syye = session.getCurrentUser().getPsrsonInfoMoney().getExpandtotal();

            if (!TextUtil.isEmpty(syye))
                headerHolder.tvTgzsy.setText(FormatUtils.stripDecimalFromBigDouble(syye));
            else
                headerHolder.tvTgzsy.setText("0.00");

            if (!TextUtil.isEmpty(tgzsy))
                headerHolder.tvSyye.setText(FormatUtils.stripDecimalFromBigDouble(tgzsy));
            else
                headerHolder.tvSyye.setText("0.00");

        }

        listView.addHeaderView(headerView);

    }

    /**
     * 设置下拉刷新
     */
    private void setupRefresh() {
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload is posted instead of run inside the callback. Resetting all three
                // cursors makes onResponse clear transList when the reply arrives.
                pullToRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        firstId = "0";
                        lastId = "0";
                        queryType = "02";
                        requestTransList();
                    }
                }, 0);
            }
        });
    }

    /**
     * 加载第一页数据
     */
    private void loadFirstPage() {
        requestTransList();
    }

    /**
     * Sends the current cursor values as they stand, so callers set firstId, lastId and queryType
     * before calling.
     */
    private void requestTransList() {
        pageList.clear();
        RequestParams params = new RequestParams();
        params.put("source", "1");
        params.put("code", "2057");
        params.put("p1", "10");//每页多少条记录
        params.put("p2", "3");
        params.put("p3", "03");
        params.put("p4", "07");
        params.put("firstId", "" + firstId);
        params.put("lastId", "" + lastId);
        params.put("queryType", "" + queryType);

        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2057");
    }


    @Override
    public void onResponse(int requestCode, JSONObject rspData, String action, int position, Object msgObjig) throws JSONException {
        // The refresh spinner is stopped for every reply, including failures.
        pullToRefresh.setRefreshing(false);
        if (action.equals(ApiEndpoints.paymentBase + "2057")) {
            if (requestCode == 0) {
                pageList.clear();
                // queryType "02" marks a first-page or refresh reply, so the old rows are dropped
                // before the new page is added; replies to "01" requests append.
                if (queryType.equals("02")) {
                    transList.clear();
                }
                MineWalletListEntity entity = (MineWalletListEntity) JsonParser.parse(rspData.toString(), MineWalletListEntity.class);
                if (entity != null) {
                    if (entity.getRespbody().getTranslist() != null) {

                        // A reply without a transaction list leaves pageList empty, so getView
                        // requests no further page until a refresh.
                        pageList = entity.getRespbody().getTranslist();
                        transList.addAll(pageList);
                        // Example: a full page of 10 rows keeps noMoreData false, so the next
                        // scroll to the end asks for more; a page of 7 sets it true and paging
                        // stops.
                        if (pageList.size() < 10)
                            noMoreData = true;
                        else
                            noMoreData = false;
                        adapter.notifyDataSetChanged();
                    }
                }


            } else {
                showErrorToast("" + msgObjig);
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
                startActivity2(WithdrawalsTgActivity.class);
                break;
        }
    }

    /**
     * 交易明细列表适配器
     */
    private class WalletListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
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
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemHolder holder;
            if (convertView == null) {
                holder = new ItemHolder();
                convertView = getLayoutInflater().inflate(R.layout.activity_mine_wallet_item, parent, false);
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_chongzhi);
                holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
                holder.moneyView = (TextView) convertView.findViewById(R.id.tv_money);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }
            MineWalletListEntity.RespbodyBean.TranslistBean transListBean = transList.get(position);

            holder.titleView.setText("" + transListBean.getTitle());

            if (!TextUtil.isEmpty(transListBean.getAmount())) {
                holder.moneyView.setText("" + transListBean.getAmount());
                // The sign is read from the first character: a leading "+" uses black_333333, and
                // anything else, such as "-5.00", uses red_ff7884.
                if (transListBean.getAmount().substring(0, 1).equals("+"))
                    holder.moneyView.setTextColor(getResources().getColor(R.color.black_333333));
                else
                    holder.moneyView.setTextColor(getResources().getColor(R.color.red_ff7884));

            } else {
                holder.moneyView.setText("");
            }


            // A null field becomes the text "null" here; its length fails the checks in
            // formatDateTime, so that part is left blank.
            String transDate = "" + transListBean.getTransdate();
            String transTime = "" + transListBean.getTranstime();

            holder.timeView.setText(formatDateTime(transDate, transTime));

            // 显示到最后一条时加载更多
            if (transList.size() - position <= 1) {
                if (!noMoreData) {
                    // requestTransList empties pageList when it sends, so repeated redraws of the
                    // last row before the reply arrives cannot send a second request.
                    if (pageList.size() > 0) {
                        int size = pageList.size();
                        firstId = pageList.get(0).getSysserial();
                        lastId = pageList.get(size - 1).getSysserial();
                        queryType = "01";
                        requestTransList();
                    }
                }
            }

            return convertView;
        }

        /**
         * Splits an 8-character date into 4-2-2 and a 6-character time into 2-2-2; for example,
         * the time "93015" is padded to "093015" and shown as "09:30:15". A date of any other
         * length blanks every part and yields "--  ::", while a bad time blanks only the time
         * fields.
         */
        private String formatDateTime(String dateStr, String timeStr) {
            String year, month, day, hour, minute, second;
            year = "";
            month = "";
            day = "";
            hour = "";
            minute = "";
            second = "";
            if (!TextUtil.isEmpty(dateStr) && dateStr.length() == 8) {
                year = dateStr.substring(0, 4);
                month = dateStr.substring(4, 6);
                day = dateStr.substring(6);
                if (!TextUtil.isEmpty(timeStr) && timeStr.length() == 6) {
                    hour = timeStr.substring(0, 2);
                    minute = timeStr.substring(2, 4);
                    second = timeStr.substring(4, 6);
                }
                if (!TextUtil.isEmpty(timeStr) && timeStr.length() == 5) {
                    //5位时补一个前导0
                    timeStr = "0" + timeStr;
                    hour = timeStr.substring(0, 2);
                    minute = timeStr.substring(2, 4);
                    second = timeStr.substring(4, 6);
                }
            }

            return year + "-" + month + "-" + day + "  " + hour + ":" + minute + ":" + second;
        }

        private class ItemHolder {
            TextView titleView, timeView, moneyView;
        }
    }

    /**
     * Holder for the header's two TextViews; ButterKnife.bind fills them through
     * MineTkListActivity$ViewHolderTop_ViewBinding.
     */
    class ViewHolderTop {
        @BindView(R.id.tv_tgzsy)
        TextView tvTgzsy;
        @BindView(R.id.tv_syye)
        TextView tvSyye;

        ViewHolderTop(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
