/*
 * Shows a paged list of one channel's credit cards, fetched from the payment endpoint with request
 * code 2006, and deletes a card with code 2029. onResume, pull-to-refresh and retry all reset the
 * paging fields and request the first page. onResponse tells replies apart by their request tag
 * and updates the shared cards list, the paging state and the loading overlay. The adapter's
 * getView asks for the next page when the last reply was a full page. A long press opens a delete
 * dialog that leads to deleteCard. In select mode, a tap returns the tapped card to the caller.
 */
package com.selnetix.community.ui.activity.personalcenter.WithTheCard.huixintong;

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
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.httpUtils.JsonParser;
import com.selnetix.community.model.MineBankListEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DialogFactory;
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

/**
 * des:信用卡
 */
public class MineBankXykCardActivity extends BaseActivity {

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

    private BankAdapter bankAdapter;
    /**
     * firstId and lastId carry the card ids at the ends of the loaded list, and queryType "02"
     * asks for a full reload while "01" asks for the next page. Every reload path resets all three
     * together.
     */
    private String firstId = "0";
    private String lastId = "0";
    private String queryType = "02";
    /**
     * Backing list for the adapter: cleared by a full-reload reply, appended to by a page reply,
     * and pruned after a successful delete.
     */
    private List<MineBankListEntity.RespbodyBean.CardlistBean> cards = new ArrayList<>();
    /**
     * Set by each list reply, true only when the reply held 10 or more cards. getView reads it and
     * clears it when it asks for the next page.
     */
    private boolean hasMore = false;
    private String selectMode = "";//选择银行卡模式
    /**
     * Index into cards saved by the long press. The delete dialog takes its card from it.
     */
    private int longClickPosition = 0;
    /**
     * Account number of the last delete request. The 2029 reply removes cards by this value, not
     * by anything read from the reply.
     */
    private String deleteAccno;
    private boolean author = false;
    private String cardType = "";
    private AlertDialog dialog = null;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.public_list);
        //是否是认证
        author = getIntent().getBooleanExtra("isAuther", false);
        // The type must be read before setupViews, which picks the title from it and passes it on
        // in every request.
        cardType = getIntent().getStringExtra("type");
        setupViews();
        //加载
        showLoading(this, "");
    }


    private void setupViews() {
        //设置title
        if (cardType.equals("01"))
            tvTitle.setText("通道三信用卡");
        else if (cardType.equals("02"))
            tvTitle.setText("通道一信用卡");
        else if (cardType.equals("03"))
            tvTitle.setText("通道二信用卡");
        else if (cardType.equals("04"))
            tvTitle.setText("通道四信用卡");
        else if (cardType.equals("05"))
            tvTitle.setText("通道五信用卡");
        else if (cardType.equals("06"))
            tvTitle.setText("通道六银行卡");
        //显示添加删除
        ivRight.setImageDrawable(getResources().getDrawable(R.drawable.xinzeng_button));
        ivRight.setVisibility(View.VISIBLE);

        //设置刷新控件
        setupRefresh();
        //加载控件
        initLoadingView();
        bankAdapter = new BankAdapter();
        listView.setAdapter(bankAdapter);
        //长按删除
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                longClickPosition = position;
                //此处弹出一个删除对话框
                showDeleteDialog();
                // Returning true consumes the long press, so the select-mode item click does not
                // also fire.
                return true;
            }
        });
        selectMode = getIntent().getStringExtra("Select");
        if (!TextUtil.isEmpty(selectMode)) {
            // In select mode a tap puts the tapped card on the activity's own intent as
            // "BankData", sets result code 30 and closes. Without it, a tap does nothing.
            if (selectMode.equals("Select")) {    //选择模式 返回数据
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        getIntent().putExtra("BankData", cards.get(position));
                        setResult(30, getIntent());
                        finish();
                    }
                });
            }
        }

    }

    private void initLoadingView() {
        // Configures the overlay states. Retry resets paging the same way onResume does and
        // reloads the first page.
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
                    @Override public void onRetry() {
                        //重新网络请求
                        firstId = "0";
                        lastId = "0";
                        queryType = "02";
                        requestCardList();
                    }
                }).build();
    }

    //根据状态更新
    private void updateLoadingState(String state) {
        // Keywords are tested with contains in this order, so the first match wins. "success"
        // hides the overlay.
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

    /**
     * Confirming deletes the card that was long-pressed. The dialog is stored so the response can
     * dismiss it.
     */
    private void showDeleteDialog() {
        // The card is captured when the dialog opens, so confirming deletes that card even if the
        // list reloads in the meantime.
        final MineBankListEntity.RespbodyBean.CardlistBean card = cards.get(longClickPosition);
        dialog = DialogFactory.showDeleteBankButtonDialog(this, new DialogCallbacks.AddBankListener() {
            @Override public void onConfirm() {
                //删除这个卡
                deleteCard(card.getAccno());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 请求支付相关列表
        firstId = "0";
        lastId = "0";
        queryType = "02";
        requestCardList();
    }

    private void deleteCard(String accountNo) {
        RequestParams params = new RequestParams();
        params.put("source", "1");
        params.put("code", "2029");
        // Saved here so the reply handler knows which account to remove from the list.
        deleteAccno = accountNo;
        params.put("account", "" + accountNo);
        params.put("p1", "" + cardType);
        // The tag is the endpoint plus "2029", which onResponse matches exactly.
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2029");
    }

    private void setupRefresh() {
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A zero delay still posts the reload to the UI thread's queue, so it runs after
                // the refresh callback returns.
                pullToRefresh.postDelayed(new Runnable() {
                    @Override public void run() {
                        firstId = "0";
                        lastId = "0";
                        queryType = "02";
                        requestCardList();
                    }
                }, 0);
            }
        });
    }

    /**
     * 请求支付列表
     */
    private void requestCardList() {
        RequestParams params = new RequestParams();
        params.put("source", "1");
        params.put("code", "2006");
        params.put("p1", "02");
        // p2 is the page size. onResponse compares the reply size with 10 to decide whether to
        // fetch again.
        params.put("p2", "10");
        params.put("p3", cardType);
        params.put("firstId", "" + firstId);
        params.put("lastId", "" + lastId);
        params.put("queryType", "" + queryType);
        // The tag ends with queryType. For example, a full reload's tag ends in "02", so only its
        // reply clears cards; a page reply ends in "01" and is appended.
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2006" + queryType);
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                //添加信用卡
                bundle = new Bundle();
                bundle.putString("type", "xyk");
                bundle.putString("type", cardType);
                startActivityWithExtras(AddXykActivity.class, bundle);
                break;
        }
    }

    /**
     * 通用响应
     */
    @Override
    public void onResponse(int code, JSONObject response, String tag, int type, Object data) throws JSONException {
        // Every reply first hides the overlay and stops the refresh spinner. The branches below
        // may show an overlay state again.
        dismissLoading();
        updateLoadingState("success");
        pullToRefresh.setRefreshing(false);
        // startsWith is used because list tags carry the queryType suffix.
        if (tag.startsWith(ApiEndpoints.paymentBase + "2006")) {
            if (code == 0) {
                if (tag.endsWith("02")) {   //全量
                    cards.clear();
                }
                MineBankListEntity entity = (MineBankListEntity) JsonParser.parse(response.toString(), MineBankListEntity.class);
                // A reply that parses to nothing, or has no card list, shows the error overlay.
                // The adapter is not refreshed in that case.
                if (null == entity || null == entity.getRespbody().getCardlist()) {
                    updateLoadingState("error");
                } else {
                    List<MineBankListEntity.RespbodyBean.CardlistBean> cardlist = entity.getRespbody().getCardlist();
                    cards.addAll(cardlist);
                    // For example, a first page of 10 cards sets hasMore, so the next getView call
                    // fetches more; a following page of 4 clears it and paging stops.
                    if (cardlist.size() < 10) {
                        hasMore = false;
                    } else {
                        hasMore = true;
                    }
                    bankAdapter.notifyDataSetChanged();
                    if (cards.size() == 0) {
                        updateLoadingState("empty");
                    } else updateLoadingState("success");
                }
            } else if (code == 9) {
                // Code 9 with the message meaning no matching card information counts as an empty
                // list. Any other code-9 message is shown as a toast.
                if (!data.toString().equals("无对应卡信息")) {
                    showErrorToast("" + data);
                } else {
                    //空页面
                    updateLoadingState("empty");
                }
            } else {
                // A network-failure message empties the list and shows the no-network overlay.
                // Other failures go to the shared error handling.
                if (JsonUtils.getMessage(response).equals("网络请求失败")) {
                    cards.clear();
                    bankAdapter.notifyDataSetChanged();
                    updateLoadingState("nonet");
                } else {
                    handleResponseError(code, response);
                }
            }
        } else if (tag.equals(ApiEndpoints.paymentBase + "2029")) {
            // The dialog is closed whatever the outcome, since confirming does not close it here.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (code == 0) {
                //删除成功
                for (int i = cards.size() - 1; i >= 0; i--) {
                    if (deleteAccno != null && deleteAccno.equals(cards.get(i).getAccno())) {
                        cards.remove(i);
                    }
                }
                bankAdapter.notifyDataSetChanged();
                if (cards.size() == 0)
                    updateLoadingState("empty");
            } else if (code == 9) {
                showErrorToast("" + data);
            } else {
                if (JsonUtils.getMessage(response).equals("网络请求失败")) {
                    cards.clear();
                    bankAdapter.notifyDataSetChanged();
                    updateLoadingState("nonet");
                } else {
                    handleResponseError(code, response);
                }
            }
        }
    }


    /**
     * Reads the activity's cards list directly, so the list must be changed on the UI thread and
     * followed by notifyDataSetChanged.
     */
    public class BankAdapter extends BaseAdapter {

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
            // The position doubles as the id, so ids are not stable across reloads or deletes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MineBankListEntity.RespbodyBean.CardlistBean bean = cards.get(position);
            ViewHolder holder;
            // A recycled row reuses the holder stored in its tag. Only new rows are inflated,
            // bound and scaled.
            if (convertView == null) {
                convertView = View.inflate(MineBankXykCardActivity.this, R.layout.bank_item, null);
                holder = new ViewHolder(convertView);

                convertView.setTag(holder);
                AutoUtils.autoSize(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (!TextUtil.isEmpty(bean.getBankname())) {
                holder.tvBankName.setText(bean.getBankname() + "");
            } else {
                holder.tvBankName.setText("");
            }
            if (!TextUtil.isEmpty(bean.getBanknametype())) {
                holder.tvBankType.setVisibility(View.INVISIBLE);   //隐藏
                holder.tvBankType.setText(bean.getBanknametype());
            } else {
                holder.tvBankType.setText("");
            }
            String accno = bean.getAccno();
            if (!TextUtil.isEmpty(accno)) {
                // Shows only the last four characters of the account number; for example, an
                // account ending "1234" shows "1234".
                String cardNoSuffix = accno.substring(accno.length() - 4, accno.length());
                holder.tvBankNum.setText(cardNoSuffix);
            } else {
                holder.tvBankNum.setText("");
            }
            //还有更多数据时 请求下一页
            if (hasMore) {
                if (null != cards) {
                    int size = cards.size();
                    firstId = cards.get(0).getCardid();
                    lastId = cards.get(size - 1).getCardid();

                    queryType = "01";
                    // One request per page: the reply sets hasMore again.
                    hasMore = false;
                    requestCardList();
                }
            }
            return convertView;
        }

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
