/*
 * Shows the user's deposit cards fetched from the payment endpoint with code 2205, deletes a card
 * on long press with code 2209, and in select mode hands the tapped card back to the caller.
 * initData sets the layout and then runs initViews, which wires listeners, resets the paging
 * fields and starts the first load. Requests go out through postRequest with a tag built from the
 * endpoint plus the code, and onResponse routes on that tag. The card list is shared by the
 * adapter, the item listeners and both response branches, and selectedPosition carries the
 * long-pressed row from the dialog through to the delete response.
 */
package com.selnetix.community.ui.activity.neighborhood.CreditLife;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.JsonParser;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.DtCardEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.widget.LoadingState;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.loopj.android.http.RequestParams;
import com.yalantis.phoenix.PullToRefreshView;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 储蓄卡列表
 */
public class DepositCardActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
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
    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;

    private BankAdapter adapter;

    //    2205
    private String firstId = "0";
    /**
     * Sent with every 2205 request; every load path resets it to "0" before calling loadCardList.
     */
    private String lastId = "0";
    /**
     * The value "02" makes onResponse clear the list before adding, so each reload replaces the
     * cards instead of appending to them.
     */
    private String queryType = "02";

    /**
     * Backs the adapter directly, so list positions index straight into it and it must change only
     * on the UI thread.
     */
    private List<DtCardEntity.RespbodyEntity.CardlistEntity> cardList = new ArrayList<>();
    /**
     * Taken from the "select" extra; any non-empty value switches item taps to returning the card.
     */
    private String selectMode = "";

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        setContentView(R.layout.public_list);
        // The layout must be set first because initViews writes straight into the bound views.
        initViews();
    }

    private void initViews() {

        tvTitle.setText("我的储蓄卡");
        tvRight.setText("添加");

        initRefresh();
        initLoadingView();

        adapter = new BankAdapter();
        listView.setAdapter(adapter);

        selectMode = getIntent().getStringExtra("select");

//        长按列表删除
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Saved because the dialog callback and the later delete response both read it,
                // not the click arguments.
                selectedPosition = position;
                showDeleteDialog();
                return true;
            }
        });
//        选择模式下点击返回所选的卡
        if (!TextUtil.isEmpty(selectMode)) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // The card is placed on this activity's own intent and returned with result
                    // code 30; the cast requires the entity to implement Serializable.
                    getIntent().putExtra("BankData", (Serializable) cardList.get(position));
                    setResult(30, getIntent());
                    finish();
                }
            });
        } else {
            // Outside select mode a tap does nothing; only long press acts on a row.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                }
            });
        }


        // Same reset as refresh and retry, so the first load starts from an empty list.
        firstId = "0";
        lastId = "0";
        queryType = "02";
        loadCardList();
    }

    private AlertDialog confirmDialog = null;
    private int selectedPosition = 0;

    private void showDeleteDialog() {
        // The dialog is kept so the 2209 response can dismiss it after the server answers.
        confirmDialog = DialogFactory.showDeleteBankButtonDialog(this, new DialogCallbacks.AddBankListener() {
            @Override
            public void onConfirm() {
                deleteCard(cardList.get(selectedPosition).getAccno());
            }
        });
    }

    private void deleteCard(String accno) {
        RequestParams params = new RequestParams();
        params.put("source", "1");
        params.put("code", "2209");
        params.put("p1", "" + accno);
        // The tag is the endpoint plus "2209", which onResponse matches to take the delete branch.
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2209");
    }

//    PullToRefreshView
    private void initRefresh() {
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A zero delay still queues the reload, so it runs after the refresh callback has
                // returned.
                pullToRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        firstId = "0";
                        lastId = "0";
                        queryType = "02";
                        loadCardList();
                    }
                }, 0);
            }
        });
    }

    //    公共请求框
    private void initLoadingView() {
        // Retry from the error or no-network view reloads from scratch with the same reset as pull
        // to refresh.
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
                .setLoadingText("加载中...").setOnRetryListener(new XHLoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                firstId = "0";
                lastId = "0";
                queryType = "02";
                loadCardList();
            }
        })
                .build();
    }


    /*切换加载状态视图*/
    private void showLoadingState(String stage) {


        // Matching uses contains and the first true branch wins; a stage matching none of the
        // words leaves the view unchanged.
        if (stage.contains("loading")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_LOADING);
        } else if (stage.contains("empty")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_EMPTY);
        } else if (stage.contains("nonet")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_NO_NET);
        } else if (stage.contains("error")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        } else if (stage.contains("success")) {
            // Success hides the overlay so the list underneath is visible.
            lvLoading.setVisibility(View.GONE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        }
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                // The add screen receives type 1 in its extras.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                startActivityWithExtras(XHQAddBankActivity.class, bundle);
                break;
        }
    }

    private void loadCardList() {
        RequestParams params = new RequestParams();
        params.put("source", "1");
        params.put("code", "2205");
        params.put("p1", "01");
        params.put("p2", "100");
        params.put("firstId", "" + firstId);
        params.put("lastId", "" + lastId);
        params.put("queryType", "" + queryType);
        // The tag is the endpoint plus "2205"; for example, with the endpoint X the two tags are
        // X2205 and X2209.
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2205");
    }

    @Override
    public void onResponse(int what, JSONObject response, String tag, int code, Object subCode) throws JSONException {
        // Every response first hides the overlay and stops the refresh spinner, so the branches
        // below only need to set non-success states.
        dismissLoading();
        showLoadingState("success");
        pullToRefresh.setRefreshing(false);
        if (tag.equals(ApiEndpoints.paymentBase + "2205")) {
            // what 0 is success; what 9 carries a message in subCode.
            if (what == 0) {
                if (queryType.equals("02")) {
                    cardList.clear();
                }
                // A null parse result or a null card list falls to the error state below.
                DtCardEntity cardEntity = (DtCardEntity) JsonParser.parse(response.toString(), DtCardEntity.class);
                if (cardEntity != null && cardEntity.getRespbody().getCardlist() != null) {
                    List<DtCardEntity.RespbodyEntity.CardlistEntity> temp_list = cardEntity.getRespbody().getCardlist();
                    cardList.addAll(temp_list);
                    adapter.notifyDataSetChanged();
                    // An empty list after a successful reload shows the empty view instead of a
                    // blank list.
                    if (cardList.size() == 0) {
                        showLoadingState("empty");
                    } else {
                        showLoadingState("success");
                    }
                } else {
                    showLoadingState("error");
                }

            } else if (what == 9) {
                // The no-card message is treated as an empty list rather than shown as a toast.
                if (!subCode.toString().equals("无对应卡信息")) {
                    showErrorToast(subCode + "");
                } else {
                    showLoadingState("empty");
                }
            } else if (JsonUtils.getMessage(response).equals("网络请求失败")) {
                cardList.clear();
                adapter.notifyDataSetChanged();
                showLoadingState("nonet");
            } else {
                // Any other result is passed to the base handler.
                handleResponseError(what, response);
            }
        } else if (tag.equals(ApiEndpoints.paymentBase + "2209")) {
            // The confirm dialog closes whatever the outcome of the delete.
            if (confirmDialog != null && confirmDialog.isShowing()) {
                confirmDialog.dismiss();
            }
            if (what == 0) {
                // The row is removed locally at the saved position instead of reloading the whole
                // list.
                cardList.remove(selectedPosition);
                adapter.notifyDataSetChanged();
                if (cardList.size() == 0) {
                    showLoadingState("empty");
                }
            } else if (what == 9) {
                showErrorToast(subCode + "");
            } else if (JsonUtils.getMessage(response).equals("网络请求失败")) {
                cardList.clear();
                adapter.notifyDataSetChanged();
                showLoadingState("nonet");
            } else {
                handleResponseError(what, response);
            }
        }
    }

    /**
     * Reads cardList on every call, so notifyDataSetChanged is enough to show changes; item ids
     * are just positions.
     */
    public class BankAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return cardList.size();
        }

        @Override
        public Object getItem(int i) {
            return cardList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            // A row is inflated and scaled once, then reused through the holder stored in its tag.
            if (convertView == null) {
                convertView = View.inflate(DepositCardActivity.this, R.layout.bank_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
                AutoUtils.autoSize(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            DtCardEntity.RespbodyEntity.CardlistEntity cardInfo = cardList.get(i);
            // Every field is set in both branches so a recycled row never keeps the previous
            // card's text.
            if (!TextUtil.isEmpty(cardInfo.getBankname())) {
                holder.tvBankName.setText(cardInfo.getBankname() + "");
            } else {
                holder.tvBankName.setText("");
            }

            if (!TextUtil.isEmpty(cardInfo.getBanknametype())) {
                holder.tvBankType.setVisibility(View.INVISIBLE);
                holder.tvBankType.setText(cardInfo.getBanknametype());
            } else {
                holder.tvBankType.setText("");
            }

            String bankNo = cardInfo.getAccno();
            if (!TextUtil.isEmpty(bankNo)) {
                // 只显示卡号后四位
                String noStr = bankNo.substring(bankNo.length() - 4, bankNo.length());
                holder.tvBankNum.setText(noStr);
            } else {
                holder.tvBankNum.setText("");
            }

            return convertView;
        }

        /**
         * Filled by ButterKnife through its binding class when the row is first inflated.
         */
        class ViewHolder {
            @BindView(R.id.tv_bank_name)
            TextView tvBankName;
            @BindView(R.id.tv_bank_type)
            TextView tvBankType;
            @BindView(R.id.tv_bank_num)
            TextView tvBankNum;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
