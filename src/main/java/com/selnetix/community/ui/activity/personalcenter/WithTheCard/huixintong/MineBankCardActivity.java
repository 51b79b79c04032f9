/*
 * Lists the user's debit cards of one channel and lets the user delete one, add one or, in select
 * mode, pick one. The list is fetched on every resume, on pull-to-refresh and on retry from the
 * loading view. onResponse tells list and delete replies apart by tag, fills or trims the shared
 * cards list, then refreshes BankAdapter and the loading view. A delete stores its account in
 * deleteAccno, so the reply can remove the matching rows locally without a reload.
 */
package com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong;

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

import com.loopj.android.http.RequestParams;
import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.httpUtils.JsonParser;
import com.selnetix.community.model.MineBankListEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.widget.LoadingState;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des:储蓄卡. The user's debit cards of one channel (extra "type", title from "title"), from
 * paymentBase 2006 with p1 "01". With "Select" == "Select" a tap returns the card under
 * "BankData" with result code 30. Long press deletes (2029), "+" adds a card.
 */
public class MineBankCardActivity extends BaseActivity {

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
    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;
    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;

    /**
     * Backs the adapter. It changes only in onResponse, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<MineBankListEntity.RespbodyBean.CardlistBean> cards = new ArrayList<>();
    private BankAdapter adapter;
    /**
     * Channel code, sent as p3 in the list request and as p1 in the delete. It defaults to "02"
     * only when the extra is null, so an empty string is kept as is.
     */
    private String cardType = "";
    /**
     * Account of the most recent delete request; a second delete made before the first reply
     * overwrites it.
     */
    private String deleteAccno;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.public_list);
        cardType = getIntent().getStringExtra("type");
        if (cardType == null) {
            cardType = "02";
        }
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title == null ? "我的储蓄卡" : title);
        ivRight.setImageDrawable(getResources().getDrawable(R.drawable.xinzeng_button));
        ivRight.setVisibility(View.VISIBLE);
        // Sets the empty, no-network and loading faces of the overlay; its retry action reloads
        // the list.
        lvLoading.setEmptyText("暂无储蓄卡")
                .setEmptyImage(R.drawable.disk_file_no_data)
                .setEmptyButtonVisible(false)
                .setNoNetText("网络请求失败")
                .setNoNetImage(R.drawable.ic_chat_empty)
                .setNoNetButtonText("重试")
                .setLoadingImage(R.drawable.loading_animation)
                .setLoadingText("加载中...")
                .setOnRetryListener(new XHLoadingView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        requestCardList();
                    }
                }).build();
        // Pull-to-refresh reloads the same list; onResponse stops the spinner for any reply.
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestCardList();
            }
        });
        adapter = new BankAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                final MineBankListEntity.RespbodyBean.CardlistBean card = cards.get(position);
                DialogFactory.showDeleteBankButtonDialog(MineBankCardActivity.this, new DialogCallbacks.AddBankListener() {
                    @Override
                    public void onConfirm() {
                        deleteCard(card.getAccno());
                    }
                });
                // Returning true consumes the long press, so no item click follows it.
                return true;
            }
        });
        // Taps on rows do nothing unless the caller asked for select mode.
        if ("Select".equals(getIntent().getStringExtra("Select"))) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The chosen card is put into this activity's own starting intent, which then
                    // goes back as the result data.
                    getIntent().putExtra("BankData", cards.get(position));
                    setResult(30, getIntent());
                    finish();
                }
            });
        }
    }

    /**
     * Reloads on every return, also from the add-card screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestCardList();
    }

    private void requestCardList() {
        // Only p3 varies between calls; the tag built below routes the reply to the 2006 branch of
        // onResponse.
        RequestParams params = new RequestParams();
        params.put("source", "1");
        params.put("code", "2006");
        params.put("p1", "01");
        params.put("p2", "100");
        params.put("p3", cardType);
        params.put("firstId", "0");
        params.put("lastId", "0");
        params.put("queryType", "02");
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2006");
    }

    private void deleteCard(String accountNo) {
        RequestParams params = new RequestParams();
        params.put("source", "1");
        params.put("code", "2029");
        // Stored before posting, so the reply handler knows which rows to remove.
        deleteAccno = accountNo;
        // A null account would be sent as the text "null".
        params.put("account", "" + accountNo);
        params.put("p1", "" + cardType);
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2029");
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                // The add screen receives the same channel; onResume reloads the list on return.
                Bundle bundle = new Bundle();
                bundle.putString("type", cardType);
                startActivityWithExtras(AddCxkBankNewActivity.class, bundle);
                break;
        }
    }

    private void showState(LoadingState state) {
        // A null state hides the overlay so the list shows; any other state shows the overlay in
        // that face.
        lvLoading.setVisibility(state == null ? View.GONE : View.VISIBLE);
        if (state != null) {
            lvLoading.setState(state);
        }
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int reqCode, Object extra) throws JSONException {
        // Stops the refresh spinner for every reply, including deletes and errors.
        pullToRefresh.setRefreshing(false);
        if (tag.equals(ApiEndpoints.paymentBase + "2006")) {
            if (code == 0) {
                // The list is replaced, not merged. A body without a card list leaves it empty and
                // shows the empty state.
                cards.clear();
                MineBankListEntity entity = (MineBankListEntity) JsonParser.parse(json.toString(), MineBankListEntity.class);
                if (entity != null && entity.getRespbody() != null && entity.getRespbody().getCardlist() != null) {
                    cards.addAll(entity.getRespbody().getCardlist());
                }
                adapter.notifyDataSetChanged();
                showState(cards.isEmpty() ? LoadingState.STATE_EMPTY : null);
            } else if (code == 9) {
                // "无对应卡信息" means no cards.
                cards.clear();
                adapter.notifyDataSetChanged();
                showState(LoadingState.STATE_EMPTY);
            } else if (code < 0) {
                showState(LoadingState.STATE_NO_NET);
            } else {
                handleResponseError(code, json);
            }
        } else if (tag.equals(ApiEndpoints.paymentBase + "2029")) {
            if (code == 0) {
                // Walks backwards so removing index i doesn't shift rows still to be checked.
                // Example: deleting A from [A, B, A] removes index 2, then index 0, leaving [B].
                for (int i = cards.size() - 1; i >= 0; i--) {
                    if (deleteAccno != null && deleteAccno.equals(cards.get(i).getAccno())) {
                        cards.remove(i);
                    }
                }
                adapter.notifyDataSetChanged();
                showState(cards.isEmpty() ? LoadingState.STATE_EMPTY : null);
            } else if (code == 9) {
                showErrorToast("" + extra);
            } else {
                handleResponseError(code, json);
            }
        }
    }

    class BankAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return cards.size();
        }

        @Override
        public Object getItem(int position) {
            return cards.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they change when rows are removed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated once and reused; every text below is set again, so no data from a
            // previous row remains.
            if (convertView == null) {
                convertView = View.inflate(MineBankCardActivity.this, R.layout.bank_item, null);
            }
            MineBankListEntity.RespbodyBean.CardlistBean bean = cards.get(position);
            // A null account becomes empty, so the length check below can run. Example:
            // "6222001234" shows "1234", and an account of four characters or fewer shows whole.
            String accno = bean.getAccno() == null ? "" : bean.getAccno();
            ((TextView) convertView.findViewById(R.id.tv_bank_name)).setText("" + bean.getBankname());
            ((TextView) convertView.findViewById(R.id.tv_bank_type)).setText("储蓄卡");
            // Only the last four digits are shown.
            ((TextView) convertView.findViewById(R.id.tv_bank_num)).setText(accno.length() > 4 ? accno.substring(accno.length() - 4) : accno);
            return convertView;
        }
    }
}
