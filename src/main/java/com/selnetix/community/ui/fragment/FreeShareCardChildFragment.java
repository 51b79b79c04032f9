/*
 * Lists bank cards of one type fetched from the payment endpoint with request code 2205, and lets
 * the user pick, edit or delete them. initView wires the list clicks from type and typeSelect and
 * then calls loadCards. onResponse routes each reply by the key built from the endpoint plus the
 * code, then refills cards or removes a deleted card, while setViewState drives the loading
 * overlay. Long presses open dialogs whose callbacks read selectedPosition, and deleteCard stores
 * deleteAccno for the 2209 reply. An EventBus message naming XHQAddBankActivity triggers a reload.
 */
package com.selnetix.community.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.httpUtils.JsonParser;
import com.selnetix.community.model.DtCardEntity;
import com.selnetix.community.ui.activity.neighborhood.CreditLife.CreateRepaymentPlanActivity;
import com.selnetix.community.ui.activity.neighborhood.CreditLife.FixXykBankActivity;
import com.selnetix.community.ui.activity.neighborhood.CreditLife.XHQAddBankActivity;
import com.selnetix.community.ui.base.BaseFragment;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.PayloadHolder;
import com.selnetix.community.ui.widget.LoadingState;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.loopj.android.http.RequestParams;
import com.zhy.autolayout.utils.AutoUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FreeShareCardChildFragment extends BaseFragment {
    /**
     * Holds the same text as the argument key that newInstance and getLayoutId use for typeSelect.
     */
    public static final String TYPE_SELECT = "typeSelect";
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;
    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;

    private BankAdapter adapter;
    /**
     * sortFlag, lastId and queryType are reset to "0", "0" and "02" before every load in this
     * class; only lastId and queryType go into the request.
     */
    private String sortFlag = "0";
    private String lastId = "0";
    private String queryType = "02";
    /**
     * Backing list for BankAdapter; onResponse fills, clears and trims it, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<DtCardEntity.RespbodyEntity.CardlistEntity> cards = new ArrayList<>();
    /**
     * The branches below handle "02" and "01"; type picks the click and long-press behaviour and
     * is sent to the server as p1.
     */
    private String type = "";
    private String typeSelect = "";
    /**
     * Row of the last long press, read later by the options dialog's callbacks.
     */
    private int selectedPosition = 0;
    /**
     * Card number of the pending delete, kept so that the 2209 reply can find the rows to drop.
     */
    private String deleteAccno;
    /**
     * Dialog opened by the last long press; the delete reply dismisses it if it is still showing.
     */
    private AlertDialog dialog = null;

    /**
     * The values go into the fragment's arguments Bundle, so they survive the fragment being
     * recreated; getLayoutId reads them back.
     */
    public static FreeShareCardChildFragment newInstance(String type, String typeSelect) {
        FreeShareCardChildFragment fragment = new FreeShareCardChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("typeSelect", typeSelect);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // type and typeSelect get their values only here; without arguments they stay empty,
        // initView then wires no item click, and loadCards sends no request.
        if (getArguments() != null) {
            type = getArguments().getString("type");
            typeSelect = getArguments().getString("typeSelect");
        }
        return R.layout.mini_part_time_child;
    }

    @Override
    public void initView(View view) {
        bindViews(view);
        initLoadingView();
        EventBus.getDefault().register(this);

        adapter = new BankAdapter();
        listView.setAdapter(adapter);

        // Returning true consumes the long press, so no ordinary item click fires after it. Type
        // "02" rows get the edit/delete options; any other type gets the add-card dialog.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                selectedPosition = position;
                if (type.equals("02")) {
                    showCardOptionsDialog();
                } else {
                    showAddBankDialog();
                }
                return true;
            }
        });
        // "1": a picked card opens a repayment plan; "2": the picked card is returned to the caller
        if ("1".equals(typeSelect))
        {
            if (type.equals("02")) {
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (cards != null && cards.size() > 0 && !cards.isEmpty()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("bankNum", cards.get(position).getAccno());
                            bundle.putString("quota", cards.get(position).getQuota());
                            bundle.putString("billdate", cards.get(position).getBilldate());
                            bundle.putString("refunddate", cards.get(position).getRefunddate());
                            openActivity(CreateRepaymentPlanActivity.class, bundle);
                        }
                    }
                });
            } else if (type.equals("01")) {
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Cards of type "01" cannot start a plan, so a tap here only shows an
                        // error toast.
                        showErrorToast("只能还款信用卡");
                    }
                });
            }
        }
        else if ("2".equals(typeSelect))
        {
            if (type.equals("02")) {
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The chosen card is returned through the host activity's own intent, with
                        // result code 40 for type "02" and 30 for "01", so the caller can tell
                        // which list it came from; finish then returns to the caller.
                        getActivity().getIntent().putExtra("BankData",(Serializable)cards.get(position));
                        getActivity().setResult(40,getActivity().getIntent());
                        getActivity().finish();
                    }
                });
            } else if (type.equals("01")) {
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        getActivity().getIntent().putExtra("BankData",(Serializable)cards.get(position));
                        getActivity().setResult(30,getActivity().getIntent());
                        getActivity().finish();
                    }
                });
            }
        }
        // Resets the paging state so this first load replaces the list rather than appending to
        // it.
        sortFlag = "0";
        lastId = "0";
        queryType = "02";
        loadCards();

    }

    /**
     * Copies the bundle's extras into the launch intent; every caller here passes a non-null
     * bundle.
     */
    protected void openActivity(Class<?> pClass, Bundle pBundle) {
        startActivity(new Intent(getActivity(), pClass).putExtras(pBundle));
    }

    private void showCardOptionsDialog() {
        // Always true here, because the long-press handler calls this method only when type is
        // "02".
        boolean isFreeShare = type.equals("02");
        dialog = DialogFactory.showDeleteFixBankDialog(getActivity(), isFreeShare, new DialogCallbacks.CardOptionListener() {
            @Override
            public void onDelete() {
                // Reads the card at selectedPosition when the user confirms, not when the dialog
                // opened.
                deleteCard(cards.get(selectedPosition).getAccno());
            }

            @Override
            public void onEdit() {
                Bundle bundle = new Bundle();
                bundle.putSerializable("obj", (Serializable) cards.get(selectedPosition));
                openActivity(FixXykBankActivity.class, bundle);
            }
        });
    }

    private void showAddBankDialog() {
        dialog = DialogFactory.showDeleteBankDialog(getActivity(), new DialogCallbacks.AddBankListener() {
            @Override
            public void onConfirm() {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                openActivity(XHQAddBankActivity.class, bundle);
            }
        });
    }

    private void deleteCard(String bankNum) {
        RequestParams params = new RequestParams();
        // source and code select the server operation; code 2209 is also appended to the endpoint
        // to form the request key, which onResponse matches to route the reply.
        params.put("source", "1");
        params.put("code", "2209");
        params.put("p1", "" + bankNum);
        // Stored before the request goes out so the reply can remove the row by its number.
        deleteAccno = bankNum;
        postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2209");
        showLoading(getActivity(), "删除中...");
    }

    private void initLoadingView() {
        // Sets the text, image and retry action for each overlay state that setViewState can
        // switch to.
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
                    @Override
                    public void onRetry() {
                        // A retry starts over from the first page, the same as the initial load.
                        sortFlag = "0";
                        lastId = "0";
                        queryType = "02";
                        loadCards();
                    }
                }).build();
    }

    private void loadCards() {
        RequestParams params = new RequestParams();
        params.put("source", "1");
        params.put("code", "2205");
        // A request is sent only when type, lastId and queryType are all non-empty; p2 is always
        // "100" and p1 carries the card type.
        if (type != null && !type.isEmpty() && lastId != null && !lastId.isEmpty() && queryType != null && !queryType.isEmpty()) {
            params.put("p2", "100");
            params.put("p1", type);
            params.put("lastId", "" + lastId);
            params.put("queryType", "" + queryType);
            postRequest(ApiEndpoints.paymentBase, params, ApiEndpoints.paymentBase + "2205");
        }
        // Only type "02" lists show a progress dialog while loading; onResponse dismisses it when
        // the reply arrives.
        if (type.equals("02")) {
            showLoading(getActivity(), "");
        }
    }

    @Override
    public void onResponse(int status, JSONObject response, String url, int requestCode, Object obj) throws JSONException {
        // Every reply first closes the progress dialog and hides the overlay; the branches below
        // reopen it only for the empty, error or no-network outcomes.
        dismissLoading();
        setViewState("success");
        if (url.equals(ApiEndpoints.paymentBase + "2205")) {
            // Status 0 means success and 9 carries a server message in obj; a message equal to the
            // network-failure text leads to the no-network state, and anything else goes to
            // handleResponseError.
            if (status == 0) {
                // query type "02" reloads the whole list
                if (queryType.equals("02")) {
                    cards.clear();
                }
                DtCardEntity entity = (DtCardEntity) JsonParser.parse(response.toString(), DtCardEntity.class);
                // Example: a reply with three cards and queryType "02" clears the list, adds the
                // three rows and hides the overlay, while a reply with an empty card list ends in
                // the empty state.
                if (entity != null && entity.getRespbody().getCardlist() != null) {
                    List<DtCardEntity.RespbodyEntity.CardlistEntity> temp = entity.getRespbody().getCardlist();
                    cards.addAll(temp);
                    adapter.notifyDataSetChanged();
                    if (cards.size() == 0) {
                        setViewState("empty");
                    } else {
                        setViewState("success");
                    }
                } else {
                    setViewState("error");
                }


            } else if (status == 9) {
                // Only this exact message switches to the empty state; any other status-9 message
                // leaves the overlay hidden and the old rows in place.
                if (obj.toString().equals("无对应卡信息")) {
                    setViewState("empty");
                }
            } else if (JsonUtils.getMessage(response).equals("网络请求失败")) {
                // On network failure the list is emptied, so the no-network overlay and its retry
                // button are shown alone.
                cards.clear();
                adapter.notifyDataSetChanged();
                setViewState("nonet");
            } else {
                handleResponseError(status, response);
            }
        } else if (url.equals(ApiEndpoints.paymentBase + "2209")) {
            // The options dialog is closed when the delete reply arrives, whatever the outcome.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (status == 0) {
                // Removal is by the deleted card's number, so a reload since the long press
                // removes the right row.
                for (int i = cards.size() - 1; i >= 0; i--) {
                    // Walking from the end keeps the indexes of the rows not yet visited valid
                    // after a remove, and every row with the same number is dropped. Example: with
                    // cards A, B and C and B deleted, index 1 is removed and A and C remain.
                    if (deleteAccno != null && deleteAccno.equals(cards.get(i).getAccno())) {
                        cards.remove(i);
                    }
                }
                adapter.notifyDataSetChanged();
                // Deleting the last card switches to the empty state; otherwise the overlay stays
                // hidden, as set at the start of onResponse.
                if (cards.size() == 0) {
                    setViewState("empty");
                }
            } else if (status == 9) {
                // The server's status-9 message is shown as a toast and the list is left
                // unchanged.
                showErrorToast("" + obj);
            } else if (JsonUtils.getMessage(response).equals("网络请求失败")) {
                cards.clear();
                adapter.notifyDataSetChanged();
                setViewState("nonet");
            } else {
                handleResponseError(status, response);
            }
        }
    }

    /**
     * The parameter hides the field type inside this method. Matching is by substring, checked in
     * the order loading, empty, nonet, error, success; a string matching none of them changes
     * nothing, and only success hides the overlay.
     */
    private void setViewState(String type) {
        if (type.contains("loading")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_LOADING);

        } else if (type.contains("empty")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_EMPTY);

        } else if (type.contains("nonet")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_NO_NET);

        } else if (type.contains("error")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_ERROR);

        } else if (type.contains("success")) {
            lvLoading.setVisibility(View.GONE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        }
    }


    /**
     * Runs on the main thread because it reloads the list and touches views; only a message with
     * key "tag" and url "XHQAddBankActivity" triggers the reload, and all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCardEvent(PayloadHolder message) {
        if (message.getKey().equals("tag") && message.getUrl().equals("XHQAddBankActivity")) {
            sortFlag = "0";
            lastId = "0";
            queryType = "02";
            loadCards();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initView, so a destroyed view no longer receives reload
        // messages.
        EventBus.getDefault().unregister(this);
    }

    public class BankAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            // The adapter reads the fragment's cards directly, so the list view shows changes only
            // after notifyDataSetChanged.
            return cards.size();
        }

        @Override
        public Object getItem(int position) {
            return cards.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, so an id is not tied to a particular card across
            // reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            DtCardEntity.RespbodyEntity.CardlistEntity item = cards.get(position);
            ViewHolder holder;
            // A new row is inflated and scaled once and its holder stored in the tag; recycled
            // rows reuse the holder and the sizes set then.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.repayment_bank_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
                AutoUtils.autoSize(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Name, number and both dates are set on both branches so a recycled row does not keep
            // the previous card's text.
            if (!org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(item.getBankname())) {
                holder.tvBankName.setText("" + item.getBankname());
            } else {
                holder.tvBankName.setText("");
            }
            if (!org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(item.getBanknametype())) {
                holder.tvBankType.setVisibility(View.INVISIBLE);
                holder.tvBankType.setText(item.getBanknametype());
            }
            String bankNum = item.getAccno();
            if (!org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(bankNum)) {
                // show only the last four digits
                bankNum = bankNum.substring(bankNum.length() - 4, bankNum.length());
                // Example: "1234567890123456" is shown as "3456".
                holder.tvBankNum.setText(bankNum);
            } else {
                holder.tvBankNum.setText("");
            }
            if (!org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(item.getBilldate())) {
                holder.tvBankZdr.setText("账单日:" + item.getBilldate() + "日");
            } else {
                holder.tvBankZdr.setText("");
            }
            if (!org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(item.getRefunddate())) {
                holder.tvBankHkr.setText("还款日:" + item.getRefunddate() + "日");
            } else {
                holder.tvBankHkr.setText("");
            }

            return convertView;
        }

        /**
         * Row view cache; ButterKnife.bind fills its fields through
         * FreeShareCardChildFragment$BankAdapter$ViewHolder_ViewBinding.
         */
        class ViewHolder {

            @BindView(R.id.tv_bank_name)
            TextView tvBankName;
            @BindView(R.id.tv_bank_type)
            TextView tvBankType;
            @BindView(R.id.tv_bank_zdr)
            TextView tvBankZdr;
            @BindView(R.id.tv_bank_hkr)
            TextView tvBankHkr;
            @BindView(R.id.tv_bank_num)
            TextView tvBankNum;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
