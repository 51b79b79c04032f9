/*
 * Shows a paged list of violation orders, filtered by a type string from the fragment arguments,
 * with pull-to-refresh, a loading/empty/error overlay and a row tap that opens the order's detail
 * screen. loadPage sends each request, and onResponse resets the refresh and overlay state,
 * replaces or extends orderList, then refreshes the adapter. When the adapter draws the last row,
 * it can request the next page. page, hasMore and isLoading are shared by the adapter, the refresh
 * and retry handlers, and onResponse.
 */
package com.selnetix.community.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.NewsEntity;
import com.selnetix.community.model.PlaceVo;
import com.selnetix.community.model.WzOrderHallLeft;
import com.selnetix.community.ui.activity.LllegalIncome.WzdjOrderDetailActivity;
import com.selnetix.community.ui.base.BaseFragment;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.widget.LoadingState;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.yalantis.phoenix.PullToRefreshView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class WzdjHomeRightChildFragment extends BaseFragment{

    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;
    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;

    private OrderLeftAdapter adapter;
    /**
     * Part of every request URL and of the key onResponse matches. It also selects which time
     * fields the rows show ("2", "3" and "4" differ), and a row tap parses it as an int.
     */
    private String type="";

    Unbinder unbinder;
    List<NewsEntity.ResultEntity.DataEntity> newsList = new ArrayList<>();
    private List<PlaceVo> placeList = new ArrayList<>();
    /**
     * 1-based number of the last requested page. Refresh and retry reset it to 1, and the adapter
     * increments it before asking for more.
     */
    private int page = 1;
    private List<WzOrderHallLeft> orderList = new ArrayList<>();
    /**
     * True only when the last page held a full 10 orders, so another page may exist.
     */
    private boolean hasMore = false;
    /**
     * Set when a request starts and cleared by any response, so drawing the last row several times
     * cannot request the same next page twice.
     */
    private boolean isLoading = false;

    public static WzdjHomeRightChildFragment newInstance(String type){
        WzdjHomeRightChildFragment fragment=new WzdjHomeRightChildFragment();
        Bundle bundle=new Bundle();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // type is only filled here, and loadPage and onResponse both read it, so this must run
        // before the first request.
        if(getArguments()!=null){
            type=getArguments().getString("type");
        }
        return R.layout.layout_order_list;
    }

    @Override
    public void initView(View view) {
       bindViews(view);
        setupRefresh();
        setupLoadingView();
        adapter=new OrderLeftAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap before any orders exist does nothing. Otherwise the tapped order's number
                // and the type, parsed as an int, go to the detail screen.
                if(position>=0 &&orderList.size()>0){
                    Bundle bundle = new Bundle();
                    bundle.putString("orderNo", orderList.get(position).getOrderNo());
                    bundle.putInt("type", Integer.parseInt(type));
                    startActivityWithExtras(WzdjOrderDetailActivity.class, bundle);
                }
            }
        });
        page=1;
        loadPage(page);
    }

    private void loadPage(int page) {
        isLoading = true;
        // For type "2" and page 3, the request goes to violationOrdersUrl +
        // "2?currentPage=3&maxResults=10". The second argument is the URL without paging, and
        // onResponse compares its url against that value to accept the reply.
        onMessage2(ApiEndpoints.violationOrdersUrl+type+"?currentPage="+page+"&maxResults=10", ApiEndpoints.violationOrdersUrl+type);
    }

    private void setupRefresh(){
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posting with no delay runs the reload on a later pass of the main loop, after
                // the refresh callback has returned.
                pullToRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 下拉刷新相关代码
                        page = 1;
                        loadPage(page);
                    }
                }, 0);
            }
        });

    }

    private void setupLoadingView() {
        lvLoading.setEmptyText("≥\ufe4f≤ , 啥也木有 !").setEmptyImage(R.drawable.disk_file_no_data).setEmptyButtonVisible(false)
                .setErrorImage(R.drawable.ic_chat_empty).setErrorText("(\u1fc0( \u02d9\u1dc4\u1ecf\u02d9\u1dc5 )\u1fc0)\u1d52\u1d50\u1d4d\u1d4e\u1d4e\u1d4e,我家程序猿跑路了 !")
                .setErrorButtonText("我错了!!!").setNoNetText("你挡着信号啦o(\uffe3\u30d8\uffe3o)\u261e\u15d2\u15d2 你走").setNoNetImage(R.drawable.ic_chat_empty)
                .setNoNetButtonText("网弄好了，重试").setLoadingImage(R.drawable.loading_animation)
                .setLoadingText("加载中...").setOnRetryListener(new XHLoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                page = 1;
                loadPage(page);
            }
        }).build();
    }

    /*
    显示某一种加载布局
     */
    private void showLoadingState(String loadingState) {
        // Matching uses contains, checked in the order loading, empty, nonet, error, success, so
        // the first keyword found decides the state. A string matching none of them changes
        // nothing.
        if (loadingState.contains("loading")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_LOADING);
        } else if(loadingState.contains("empty")){
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_EMPTY);
        } else if(loadingState.contains("nonet")){
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_NO_NET);
        } else if(loadingState.contains("error")){
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        } else if(loadingState.contains("success")){
            lvLoading.setVisibility(View.GONE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        }
    }

    @Override
    public void onResponse(int code, JSONObject data, String url, int success, Object tag) throws JSONException {
        // Every reply, for any URL and with any code, first ends the refresh spinner and frees
        // isLoading, so paging can continue after a failed request.
        dismissLoading();
        isLoading = false;
        pullToRefresh.setRefreshing(false);
        showLoadingState("success");

        if(url.equals(ApiEndpoints.violationOrdersUrl+type)){
            if(code==0){
                List<WzOrderHallLeft> list= JsonUtils.parseList(data,WzOrderHallLeft.class);
                // Page 1 replaces the list; later pages are appended to it.
                if(page==1){
                    orderList.clear();
                }
                if(list != null && list.size()>0){
                    orderList.addAll(list);
                    // With maxResults=10, a page of 10 orders sets hasMore and a page of 7 clears
                    // it. An empty or null list also clears it.
                    if(list.size()<10){
                        hasMore=false;
                    }else{
                        hasMore=true;
                    }
                    adapter.notifyDataSetChanged();
                }else{
                    hasMore=false;
                    adapter.notifyDataSetChanged();
                }

            }else{
                // A reply whose message equals this fixed network-failure text empties the list
                // and shows the no-network overlay. Any other non-zero code goes to the shared
                // error handler.
                if(JsonUtils.getMessage(data).equals("网络请求失败")){
                    orderList.clear();
                    adapter.notifyDataSetChanged();
                    showLoadingState("nonet");
                }else {
                    handleResponseError(code,data);
                }
            }
        }else{
            handleResponseError(code,data);
        }
    }

    /**
     * Reads the fragment's orderList directly; a row's position is its index in that list and also
     * serves as its item id.
     */
    public class OrderLeftAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return orderList.size();
        }

        @Override
        public Object getItem(int position) {
            return orderList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // New rows are inflated, sized once by AutoUtils and given their holder under the
            // tweetItem tag key. Recycled rows reuse that holder.
            if(convertView==null){
                convertView= getActivity().getLayoutInflater().inflate(R.layout.wz_order_hall_left_item,parent,false);
                holder=new ViewHolder(convertView);
                convertView.setTag(R.id.tweetItem,holder);
                AutoUtils.autoSize(convertView);
            }else{
                holder= (ViewHolder) convertView.getTag(R.id.tweetItem);
            }
            WzOrderHallLeft order = orderList.get(position);
            // A recycled row may still show the previous order's text, so these four fields are
            // blanked before this order fills only the ones it has values for.
            holder.tvTimeSmall.setText("");
            holder.tvDzTime.setText("");
            holder.tvDjdd.setText("");
            holder.cbSy.setText("");
            // A zero time counts as missing. Type "2" shows pay time to deadline, "3" shows only
            // the deadline, and "4" shows pawn time to deadline plus the finish time in the second
            // time line, which is hidden for "2" and "3".
            if(type.equals("2")){
                holder.tvDzTime.setVisibility(View.GONE);
                if (order.getOrderPayTime() != 0 && order.getOrderDeadline() != 0) {
                    holder.tvTimeSmall.setText(FormatUtils.formatDateOnly(order.getOrderPayTime()) + " 至 " + FormatUtils.formatMonthDay(order.getOrderDeadline()));
                }
            }else if(type.equals("3")){
                holder.tvDzTime.setVisibility(View.GONE);
                if (order.getOrderDeadline() != 0) {
                    holder.tvTimeSmall.setText("截止时间 : " + FormatUtils.formatMonthDay(order.getOrderDeadline()));
                }
            }else if (type.equals("4")) {
                if (order.getOrderPawnTime() != 0 && order.getOrderDeadline() != 0) {//开始时间和结束时间
                    holder.tvTimeSmall.setText( FormatUtils.formatDateOnly(order.getOrderPawnTime())
                            + " 至 " + FormatUtils.formatMonthDay(order.getOrderDeadline()));
                }

                holder.tvDzTime.setVisibility(View.VISIBLE);
                if (order.getOrderFinnshTime() != 0) {
                    holder.tvDzTime.setText("到账时间 : "
                            + FormatUtils.formatDateTimeFromMillis(order.getOrderFinnshTime()));
                }
            }
            if (!TextUtil.isEmpty(order.getAtAddress())) {
                holder.tvDjdd.setText("违章地址 : " + order.getAtAddress());
            }
            if (order.getExtraFee()!= 0) {//收益
                holder.cbSy.setText("收益 : " + order.getExtraFee()+"元");
            }

            holder.llJl.setVisibility(View.GONE);

            // Drawing the last row triggers the next request. With 20 orders, position 19 gives 20
            // - 19 = 1, so the next page loads if hasMore is true and no request is pending.
            if(orderList.size() - position <=1 && hasMore && !isLoading){
                page++;
                loadPage(page);
            }

            return convertView;
        }

       class ViewHolder{
            @BindView(R.id.tv_order_detail)
            TextView tvOrderDetail;
            @BindView(R.id.tv_time_small)
           TextView tvTimeSmall;
            @BindView(R.id.tv_djdd)
            TextView tvDjdd;
            @BindView(R.id.tv_distance)
            TextView tvDistance;
            @BindView(R.id.cb_sy)
            TextView cbSy;
           @BindView(R.id.tv_dz_time)
            TextView tvDzTime;
           @BindView(R.id.ll_jl)
            LinearLayout llJl;

           ViewHolder(View view) {
               ButterKnife.bind(this, view);
           }
        }
    }
}
