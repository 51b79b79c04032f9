/*
 * Lists the user's member cards page by page from a payment endpoint, with pull-to-refresh, an add
 * button and two behaviours for a tapped row. Each request is built from the cursor fields
 * firstId, lastId and queryType, and onResponse, matched by tag, replaces or appends rows in cards
 * and sets noMoreData. The adapter's getView starts the next page when it draws the last row. When
 * the Select extra equals "Select", a tap returns the card to the caller; otherwise it opens the
 * card detail screen. Coming back from the add or detail screen with a matching result code
 * reloads from the first page.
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
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.httpUtils.JsonParser;
import com.selnetix.community.model.MinePrepaidCardListEntity;
import com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong.RealNameNewNextActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.MaskUtils;
import com.loopj.android.http.RequestParams;
import com.yalantis.phoenix.PullToRefreshView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会员卡列表页
 */
public class MinePrepaidCardActivity extends BaseActivity {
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
     * Keeps getView from requesting more pages; it is set true just before a next-page request and
     * recomputed from each reply, so redrawing the last row does not send duplicate requests.
     */
    private boolean noMoreData = false;
    /**
     * Bindids of the first and last loaded cards, sent as paging cursors; both are reset to "0"
     * whenever a first-page query is made.
     */
    private String firstId = "0";
    private String lastId = "0";
    /**
     * "02" requests the first page and makes onResponse clear cards first; getView switches it to
     * "01" for later pages, whose rows are appended, and only a reset puts it back to "02".
     */
    private String queryType = "02";
    private String selectMode = "";
    /**
     * cards holds every loaded row and backs both the adapter and the item clicks; pageCards holds
     * only the most recent page.
     */
    private List<MinePrepaidCardListEntity.RespbodyBean.BindlistBean> cards = new ArrayList<>();
    private List<MinePrepaidCardListEntity.RespbodyBean.BindlistBean> pageCards = new ArrayList<>();
    private CardAdapter adapter;

    @Override
    protected void initData(Bundle savedInstance) {
        super.initData(savedInstance);
        setContentView(R.layout.activity_my_bank_card);

        tvTitle.setText("会员卡");
        ivRight.setImageDrawable(getResources().getDrawable(R.drawable.xinzeng_button));
        ivRight.setVisibility(View.VISIBLE);

        adapter = new CardAdapter();
        listView.setAdapter(adapter);

        // A null or empty extra falls through to the detail-opening listener, the same one used
        // for any value other than "Select".
        selectMode = getIntent().getStringExtra("Select");
        if (!TextUtil.isEmpty(selectMode)) {
            if (selectMode.equals("Select")) {
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The caller receives result code 600 with the chosen card as the BankData
                        // extra on this activity's own intent; position indexes cards directly
                        // because the adapter draws from that list.
                        getIntent().putExtra("BankData", (Serializable) cards.get(position));
                        setResult(600, getIntent());
                        finish();
                    }
                });
            } else {
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent();
                        intent.putExtra("account", cards.get(position).getBindid());
                        intent.setClass(MinePrepaidCardActivity.this, MinePrepaidCardDetailActivity.class);
                        // onActivityResult matches request code 104 and reloads only when the
                        // detail screen answers with result code 104.
                        startActivityForResult(intent, 104);
                    }
                });
            }
        } else {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    intent.putExtra("account", cards.get(position).getBindid());
                    intent.setClass(MinePrepaidCardActivity.this, MinePrepaidCardDetailActivity.class);
                    startActivityForResult(intent, 104);
                }
            });
        }
        // Resetting the cursors before the first load makes onResponse treat the reply as a first
        // page.
        firstId = "0";
        lastId = "0";
        queryType = "02";
        loadData();
    }

    private void setupPullToRefresh() {
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posting with zero delay runs the reset and the request on a later pass of the
                // main thread rather than inside the refresh callback.
                pullToRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        firstId = "0";
                        lastId = "0";
                        queryType = "02";
                        requestCardList();
                    }
                }, 0);
            }
        });
    }

    private void loadData() {
        // Registers the refresh listener on every reload, then sends a request with whatever the
        // cursor fields currently hold.
        setupPullToRefresh();
        requestCardList();
    }

    private void requestCardList() {
        // Empties the last-page list before the request goes out, so nothing from the previous
        // page remains while it is pending.
        pageCards.clear();
        RequestParams params = new RequestParams();
        params.put("source", "1");
        params.put("code", "2009");
        params.put("firstId", "" + firstId);
        params.put("lastId", "" + lastId);
        params.put("queryType", "" + queryType);
        // The tag joins the endpoint with 2009 so that onResponse can pick this reply out from
        // others delivered to the same handler.
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2009");
    }

    @Override
    public void onResponse(int statusCode, JSONObject response, String tag, int payload, Object errorMsg) throws JSONException {
        // Stops the refresh indicator for every reply, whatever its tag or status.
        pullToRefresh.setRefreshing(false);
        if (tag.equals(ApiEndpoints.paymentBase + "2009")) {
            // Status 0 is the success path; any other status empties the list and shows the error
            // text.
            if (statusCode == 0) {
                pageCards.clear();
                // "02" 为首页查询，先清空已有列表
                if (queryType.equals("02"))
                    cards.clear();
                MinePrepaidCardListEntity response1 = JsonParser.parse(response.toString(), MinePrepaidCardListEntity.class);
                if (response1 != null && response1.getRespbody().getBindlist() != null) {
                    pageCards = response1.getRespbody().getBindlist();
                    cards.addAll(pageCards);
                    // A page with fewer than 11 entries ends paging: 11 entries leave noMoreData
                    // false, so drawing the last row asks for more, while 7 entries set it true.
                    noMoreData = pageCards.size() < 11;
                    adapter.notifyDataSetChanged();
                } else {
                    // A missing body or list also ends paging, and the list keeps only the rows
                    // already loaded.
                    noMoreData = true;
                    adapter.notifyDataSetChanged();
                }
            } else {
                // A failed reply drops every loaded card, earlier pages included, before the
                // message is shown.
                cards.clear();
                adapter.notifyDataSetChanged();
                showErrorToast(errorMsg + "");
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
                // Adding a card needs a current user whose isAuthName is 1; any other user is sent
                // to real-name verification instead, and that screen's result is not awaited.
                if (getCurrentUser() != null && getCurrentUser().getIsAuthName() == 1) {
                    startActivityForResult(new Intent(MinePrepaidCardActivity.this, AddPrepaidCardActivity.class), 103);
                } else {
                    startActivity2(RealNameNewNextActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch reloads from the first page only when the result code equals the request
        // code; any other result, such as a screen closed with back, leaves the list unchanged.
        if (requestCode == 103) {
            if (resultCode == 103) {
                firstId = "0";
                lastId = "0";
                queryType = "02";
                loadData();
            }
        } else if (requestCode == 104) {
            if (resultCode == 104) {
                firstId = "0";
                lastId = "0";
                queryType = "02";
                loadData();
            }
        }
    }

    private class CardAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Reports zero rows when the list is null instead of throwing.
            return cards != null ? cards.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return cards.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position serves as the id, so ids follow list order and shift when a
            // first-page reload replaces the rows.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // Inflates a row and caches its two text views in a ViewHolder only when no recycled
            // view is offered; a recycled row reuses the holder stored in its tag.
            if (null == view) {
                view = getLayoutInflater().inflate(R.layout.activity_my_prepaid_card_item, viewGroup, false);
                holder = new ViewHolder();
                holder.cardNumView = (TextView) view.findViewById(R.id.tv_card_num);
                holder.balanceView = (TextView) view.findViewById(R.id.tv_ye);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            MinePrepaidCardListEntity.RespbodyBean.BindlistBean card = cards.get(i);
            // Converts the amount to a string before formatting it to two decimals, and passes the
            // card number through MaskUtils.maskCardLast4 after the 卡号 label.
            holder.balanceView.setText(""+FormatUtils.formatTwoDecimalPlaces(""+card.getAmount()));
            holder.cardNumView.setText("卡号: " + MaskUtils.maskCardLast4(card.getSvccardno()));

            // 显示到最后一项时加载下一页
            if (noMoreData == false && cards.size() - i == 1) {
                if (cards != null && cards.size() > 0) {
                    int position = cards.size();
                    firstId = cards.get(0).getBindid();
                    lastId = cards.get(position - 1).getBindid();
                    queryType = "01";
                    // Set before the request so redraws of the last row while it is pending do not
                    // repeat it; onResponse then recomputes the flag from the page size.
                    noMoreData = true;
                    requestCardList();
                }
            }
            return view;
        }

        private class ViewHolder {
            public TextView cardNumView, balanceView;
        }
    }
}
