/*
 * Shows the cart as two lists: stores from onlineList with nested product rows, and plain rows
 * from invalidList. loadCartData requests the cart, and onResponse parses the reply into those two
 * fields, which the adapters read directly, and sets the loading view's state. Count changes and
 * long-press deletes post requests whose replies also arrive in onResponse, where a failed update
 * or a successful delete reloads the cart. Selection flags and each store's prdAllPrice live on
 * the entities in onlineList and are rewritten in place. Selection is kept to one store, whose
 * picked products go to ConfirmActivity, and a return with request code 100 reloads.
 */
package com.selnetix.community.ui.activity.business;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.GwcEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.view.MyListView;
import com.selnetix.community.ui.widget.LoadingState;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.loopj.android.http.RequestParams;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yalantis.phoenix.PullToRefreshView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车
 */
public class GwcActivity extends BaseActivity {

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
    /**
     * listZs shows stores from onlineList through GWCZSAdapter; listSx shows invalidList rows
     * through GWCSXAdapter, which has no click handling.
     */
    @BindView(R.id.list_zs)
    ListView listZs;
    @BindView(R.id.list_sx)
    ListView listSx;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;
    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;
    /**
     * Last value returned by JsonUtils.parseObject for a cart reply, possibly null; a failed reply
     * leaves it unchanged.
     */
    private GwcEntity gwcEntity;
    /**
     * Both adapters read this field and onlineList on every call instead of holding their own
     * copies, so onResponse can swap in a new list and then just call notifyDataSetChanged.
     */
    private List<GwcEntity.InvalidListEntity> invalidList = new ArrayList<>();
    /**
     * Store entries whose isSelect flag, product flags, counts and prdAllPrice are changed in
     * place by the adapters; those local changes last until a reload replaces the list.
     */
    private List<GwcEntity.OnlineListEntity> onlineList = new ArrayList<>();
    private GWCZSAdapter zsAdapter;
    private GWCSXAdapter sxAdapter;
    private int pageIndex = 0; //页码
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The layout is set before the setup calls below, which use pullToRefresh, lvLoading and
        // the list views.
        super.initData(savedInstanceState);
        setContentView(R.layout.gwc_list);
        setupRefresh();
        setupLoadingView();
        // initViews ends with the first cart request, so loading starts as soon as the screen is
        // built.
        initViews();
    }

    private void setupRefresh() {
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A zero delay posts the reload to the view's message queue, so it runs after the
                // refresh callback has returned rather than inside it; the spinner is stopped in
                // onResponse.
                pullToRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadCartData();
                    }
                }, 0);
            }
        });
    }

    private void setupLoadingView() {
        // The retry buttons of the error and no-net states reload the cart; the empty state hides
        // its button, so an empty cart offers no retry there.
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
                            loadCartData();
                    }
                })
                .build();
    }

    private void updateLoadingState(String state) {
        // States are matched with contains and tested in the order loading, empty, nonet, error,
        // success, so the first keyword found wins; a string with none of them changes nothing.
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
        } else if (state.contains("success")){
            // success hides the loading view altogether.
            lvLoading.setVisibility(View.GONE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        }
    }


    private void initViews() {
        tvTitle.setText("购物车");
        ivRight.setImageDrawable(getResources().getDrawable(R.drawable.n_wddd));
        ivRight.setVisibility(View.VISIBLE);
        // Both adapters exist before loadCartData runs, because onResponse calls
        // notifyDataSetChanged on them.
        zsAdapter = new GWCZSAdapter();
        listZs.setAdapter(zsAdapter);
        sxAdapter = new GWCSXAdapter();
        listSx.setAdapter(sxAdapter);
        loadCartData();
    }
    /**
     * 加载购物车数据
     */
    private void loadCartData() {
        // cartsUrl is also passed as the tag, and onResponse chooses its branch by comparing
        // methodName against these same constants.
        onMessage2(ApiEndpoints.cartsUrl, ApiEndpoints.cartsUrl);
        showLoading(this, "");
    }
    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        // The left header block closes the screen; the right block opens MyOrderListActivity.
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                startActivity2(MyOrderListActivity.class);
                break;
        }
    }

    @Override
    public void onResponse(int respCode, JSONObject object, String methodName, int result, Object tag) throws JSONException {
        // Every reply, whatever its kind or result code, first dismisses the loading dialog, stops
        // the pull-to-refresh spinner and hides the loading view; the branches below may show it
        // again.
        dismissLoading();
        pullToRefresh.setRefreshing(false);
        updateLoadingState("success");
        if (methodName.equals(ApiEndpoints.cartsUrl)) {
            // respCode 0 is the only value taken as success, here and in the update and delete
            // branches.
            if (respCode == 0) {
                gwcEntity = JsonUtils.parseObject(object, GwcEntity.class);
               // A list is replaced only when the parsed entity and that list are both non-null;
               // otherwise the old rows stay on screen.
               if (gwcEntity != null && gwcEntity.getInvalidList() != null) {
                    invalidList = gwcEntity.getInvalidList();
                    sxAdapter.notifyDataSetChanged();
                }
                if (gwcEntity != null && gwcEntity.getOnlineList() != null) {
                    onlineList = gwcEntity.getOnlineList();
                    // The session copy is refreshed only when the online list is present, so a
                    // reply without it leaves the previous cart entity in the session.
                    session.setCartEntity(gwcEntity);
                    zsAdapter.notifyDataSetChanged();
                }
                // The empty state needs both lists null or of size 0: an invalid list of size 0
                // with a null online list shows it, while a single invalid item keeps it hidden.
                if(gwcEntity != null
                        && (gwcEntity.getInvalidList() == null || gwcEntity.getInvalidList().size() == 0)
                        && (gwcEntity.getOnlineList() == null || gwcEntity.getOnlineList().size() == 0)){
                    updateLoadingState("empty");
                }
            } else {
                // Only a reply whose message equals this exact text is treated as no network: both
                // lists are emptied so stale rows vanish, and the no-net view with its retry
                // button is shown.
                if (JsonUtils.getMessage(object).equals("网络请求失败")) {
                    invalidList.clear();
                    onlineList.clear();
                    zsAdapter.notifyDataSetChanged();
                    sxAdapter.notifyDataSetChanged();
                    updateLoadingState("nonet");
                } else {
                    // Any other failure goes to the base class handler, and the lists keep their
                    // previous contents.
                    handleResponseError(respCode, object);
                }
            }
        } else if (methodName.equals(ApiEndpoints.cartsUpdateUrl)) {
            // The count was already changed and redrawn locally before this request, so on failure
            // the cart is reloaded to bring back the server's count.
            if (respCode != 0) {
                handleResponseError(respCode, object);
                loadCartData();
            }
        } else if (methodName.equals(ApiEndpoints.cartsUpdateUrl)) {
            if (respCode == 0) {
                onMessage2(ApiEndpoints.cartsUrl, ApiEndpoints.cartsUrl);

            } else {
                handleResponseError(respCode, object);
            }
        } else if (methodName.equals(ApiEndpoints.cartsDeleteUrl)) {
            // After a delete succeeds, the whole cart is fetched again instead of the row being
            // removed locally.
            if (respCode == 0) {
                loadCartData();
            } else {
                handleResponseError(respCode, object);
            }
        }
    }
    /**
     * 修改购物车
     */
    private void updateCartNum(int num, int cartId) {
        // Sends the new absolute count, not a step: pressing tvJia on a count of 2 posts prdNum 3
        // with that row's cartId.
        RequestParams params = new RequestParams();
        params.put("prdNum", num);
        params.put("cartId", cartId);
        postRequest(ApiEndpoints.cartsUpdateUrl, params, ApiEndpoints.cartsUpdateUrl);
    }
    /**
     * 删除购物车中的商品
     */
    private void removeCartItem(int cartId) {
        RequestParams params = new RequestParams();
        params.put("cartId", cartId);
        postRequest(ApiEndpoints.cartsDeleteUrl, params, ApiEndpoints.cartsDeleteUrl);
    }

    /**
     * 删除商品
     */
    private void confirmDelete(final int cartId) {
        // The delete request is sent only from the dialog's onConfirm callback.
        DialogFactory.showDeleteBankButtonDialog(this, new DialogCallbacks.AddBankListener() {
            @Override
            public void onConfirm() {
                removeCartItem(cartId);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from check-out the cart is read again: ordered lines are gone, unselected ones stay.
        if (requestCode == 100) {
            loadCartData();
        }
    }

    /**
     * Binds one row per store in onlineList: logo, name, a nested product list, the store total,
     * the store-wide select toggle and the tvTopBuy button that opens ConfirmActivity.
     */
    public class GWCZSAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null list yields zero rows, so getView is never asked for one.
            return onlineList != null ? onlineList.size() : 0;
        }

        @Override
        public Object getItem(int positoin) {
            return onlineList.get(positoin);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ZXViewHolder holder = null;
            // A row is inflated and its holder stored as the tag only when no view is recycled;
            // recycled rows reuse the tagged holder, so every field set below must be set again on
            // each bind.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.gwc_item, parent, false);
                holder = new ZXViewHolder(convertView);
                convertView.setTag(holder);
                AutoUtils.autoSize(convertView);
            } else {
                holder = (ZXViewHolder) convertView.getTag();
            }
            final GwcEntity.OnlineListEntity entity = onlineList.get(position);
            // String concatenation turns a null logo or name into the text "null" rather than
            // failing.
            imageLoader.displayImage(holder.ivStoreLogo,entity.getImageLogo()+"");
            holder.tvStoreName.setText(entity.getStoreName() + "");
            if(onlineList.get(position).getPrdList() != null && onlineList.get(position).getPrdList().size() > 0) {
                // A fresh inner adapter is built over the store's own prdList on each bind, so
                // product rows edit the very entries held in onlineList.
                GWCZSListAdapter dapter = new GWCZSListAdapter(entity.getPrdList());
                holder.listItemList.setAdapter(dapter);
                holder.listItemList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                        // Here position is the product row index inside this store, shadowing the
                        // store position of getView.
                        confirmDelete(entity.getPrdList().get(position).getCartId());
                        // Returning false leaves the long click unconsumed.
                        return false;
                    }
                });
            }
            // The total shows "0.00" when the formatted value comes back as ".00"; in every other
            // case the raw prdAllPrice string is shown, not the formatted one.
            String price = FormatUtils.formatDecimalString(entity.getPrdAllPrice());
            if(price.equals(".00")){
                price = "0.00";
            }else{
                price = entity.getPrdAllPrice();
            }
            holder.tvProPrice.setText(""+price);
            // 点击商铺头可以进入商铺具体详情
            holder.ll_top.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(GwcActivity.this, SqRightDetailActivity.class);
                    // storeId is passed as a String by prefixing an empty string.
                    intent.putExtra("storeId", "" + entity.getStoreId());
                    startActivity(intent);
                }
            });
            // Which tvTopBuy listener is attached is decided from the selection at bind time;
            // selection clicks call notifyDataSetChanged, which rebinds the row and swaps the
            // listener.
            if (hasSelectedItem(position)) {
                holder.tvTopBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(GwcActivity.this, ConfirmActivity.class);
                        // getCheckedEntity runs at click time; request code 100 is the one
                        // onActivityResult waits for to reload the cart.
                        intent.putExtra("cart", getCheckedEntity(position));
                        startActivityForResult(intent, 100);
                    }
                });
            } else {
                holder.tvTopBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showErrorToast("请先选择结算商品！");
                    }
                });
            }
            // morendizhi_button marks a selected store and sheweimoren_button an unselected one;
            // the product rows use the same pair.
            if (onlineList.get(position).isSelect()) {
                holder.ivStoreSelect.setImageDrawable(getResources().getDrawable(R.drawable.morendizhi_button));
            } else {
                holder.ivStoreSelect.setImageDrawable(getResources().getDrawable(R.drawable.sheweimoren_button));
            }
            holder.ivStoreSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles this store: all stores and products are cleared first, then this
                    // store and every one of its products get the opposite of its old flag. If
                    // store B is selected, tapping B leaves nothing selected, while tapping A
                    // leaves only A and its products selected.
                    boolean isNowStoreSelect = onlineList.get(position).isSelect();
                    setAllSelected(false);
                    onlineList.get(position).setSelect(isNowStoreSelect == true ? false : true);//当前父布局的点击状态取反
                    for (int txt = 0; txt< onlineList.get(position).getPrdList().size(); txt++) {
                        onlineList.get(position).getPrdList().get(txt).setSelect(isNowStoreSelect == true ? false : true);
                    }
                    // The total is recomputed before the redraw, so the new prdAllPrice is shown
                    // in the same pass.
                    recalcTotal();
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }
        // 全部设置为指定的选中状态
        private void setAllSelected(Boolean flag) {
            // Sets the same flag on every store and on every product of every store; each store
            // needs a non-null prdList.
            for (int shop = 0; shop < onlineList.size(); shop++) {
                onlineList.get(shop).setSelect(flag);
                for (int textStr=0; textStr<onlineList.get(shop).getPrdList().size(); textStr++) {
                    onlineList.get(shop).getPrdList().get(textStr).setSelect(flag);
                }
            }
        }
        // 判断是否选中
        private boolean hasSelectedItem(int position) {
            // True when the store flag is set or at least one of its products is; a store with
            // product flags false, true, false returns true at the second.
            if (onlineList.get(position).isSelect() ) {
                return true;
            } else {
                int size = onlineList.get(position).getPrdList().size();
                for (int j=0; j<size; j++) {
                    if (onlineList.get(position).getPrdList().get(j).isSelect()) {
                        return true;
                    }
                }
            }
            return false;
        }
        // 获取当前视图的选中商品
        private GwcEntity.OnlineListEntity getCheckedEntity(int position) {
            // The returned object is the store entry inside onlineList itself, not a copy.
            final List<GwcEntity.OnlineListEntity> shopLists = onlineList;
            GwcEntity.OnlineListEntity loginShopList = null;//当前店家
            if (shopLists.get(position).isSelect()) {
                // A fully selected store goes out with its whole product list.
                loginShopList = shopLists.get(position);
            } else {
                int size = shopLists.get(position).getPrdList().size();
                loginShopList = shopLists.get(position);
                // Collects only the flagged products, in list order; flags true, false, true give
                // a two-item list.
                final List<GwcEntity.OnlineListEntity.PrdListEntity> shopItemLists = new ArrayList<GwcEntity.OnlineListEntity.PrdListEntity>();
                for (int j=0; j<size; j++) {
                    if (shopLists.get(position).getPrdList().get(j).isSelect()) {
                        shopItemLists.add(shopLists.get(position).getPrdList().get(j));
                    }
                }
                // 把当前店家选中的商品设置到loginShopList
                loginShopList.setPrdList(shopItemLists);
            }
            return loginShopList;
        }
        // 计算商店总和
        private void recalcTotal() {
            for (int z=0;z<onlineList.size();z++) {
                // For a selected store, the total is the sum of the price-by-count results from
                // FormatUtils.multiplyToDouble over all its products, so products at 12.50 × 2 and
                // 3.00 × 1 sum to 28.0 before formatting; the result becomes the store's
                // prdAllPrice.
                if (onlineList.get(z).isSelect()) {
                    int size = onlineList.get(z).getPrdList().size();
                    double totalPrice = 0.00;
                    for (int j=0; j<size; j++) {
                        totalPrice += FormatUtils.multiplyToDouble(onlineList.get(z).getPrdList().get(j).getPrdPrice(),
                                onlineList.get(z).getPrdList().get(j).getPrdNum());
                    }
                    onlineList.get(z).setPrdAllPrice("" + FormatUtils.formatDecimalString("" + totalPrice));
                    // 即时刷新
                    zsAdapter.notifyDataSetChanged();
                } else {
                    int size = onlineList.get(z).getPrdList().size();
                    for (int j=0; j<size; j++) {
                        double totalPrice = 0.00;
                        if (onlineList.get(z).getPrdList().get(j).isSelect()) {
                            totalPrice += FormatUtils.multiplyToDouble(onlineList.get(z).getPrdList().get(j).getPrdPrice(),
                                    onlineList.get(z).getPrdList().get(j).getPrdNum());
                        }
                        onlineList.get(z).setPrdAllPrice("" + FormatUtils.formatDecimalString("" + totalPrice));
                        // 即时刷新
                        zsAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        class ZXViewHolder {
            @BindView(R.id.iv_store_select)
            ImageView ivStoreSelect;
            @BindView(R.id.iv_store_logo)
            RoundedImageView ivStoreLogo;
            @BindView(R.id.tv_store_name)
            TextView tvStoreName;
            @BindView(R.id.tv_edit)
            TextView tvEdit;
            @BindView(R.id.list_item_list)
            MyListView listItemList;
            @BindView(R.id.tv_pro_price)
            TextView tvProPrice;
            @BindView(R.id.tv_top_buy)
            TextView tvTopBuy;
            @BindView(R.id.rl_bottom)
            RelativeLayout rlBottom;
            @BindView(R.id.ll_top)
            LinearLayout ll_top;

            ZXViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Binds the products of one store; GWCZSAdapter.getView creates one per store row and hands it
     * that store's product list from onlineList.
     */
    public class GWCZSListAdapter extends BaseAdapter {
        private List<GwcEntity.OnlineListEntity.PrdListEntity> prdList =  new ArrayList<>();
        public GWCZSListAdapter(List<GwcEntity.OnlineListEntity.PrdListEntity> prdList) {
            // The list is kept by reference, not copied, so count and flag changes made here show
            // up in onlineList and in the outer adapter's totals.
            this.prdList = prdList;
        }

        @Override
        public int getCount() {
            return prdList!=null?prdList.size():0;
        }

        @Override
        public Object getItem(int position) {
            return prdList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Shared field that every getView call overwrites, so it holds only the row being bound at
         * that moment; the click handlers below read prdList.get(position) instead.
         */
        GwcEntity.OnlineListEntity.PrdListEntity currentItem;
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
                ZSViewHolder holder = null;
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.gouwuche_zs_item, parent, false);
                    holder = new ZSViewHolder(convertView);
                    convertView.setTag(holder);
                    AutoUtils.autoSize(convertView);
                } else {
                    holder = (ZSViewHolder) convertView.getTag();
                }
                currentItem = prdList.get(position);
                // Same display rule as the store total: ".00" after formatting shows "0.00",
                // otherwise the raw price string is used.
                String price = FormatUtils.formatDecimalString(currentItem.getPrdPrice());
                if(price.equals(".00")){
                    price = "0.00";
                }else{
                    price = currentItem.getPrdPrice();
                }

                holder.tvProPrice.setText("¥"+price);
                // banner_image is shown while loading and when the load fails; dontAnimate skips
                // the fade between them.
                Glide.with(GwcActivity.this)
                        .load(currentItem.getPrdImage())
                        .placeholder(R.drawable.banner_image)
                        .error(R.drawable.banner_image)
                        .dontAnimate()
                        .into(holder.ivProImage);
                holder.tvProName.setText("" + currentItem.getPrdName());
                holder.tvColorType.setText("颜色分类:" + currentItem.getSpecValue());
                holder.tvNum.setText("" + currentItem.getPrdNum());
                // Image and name both open the product detail, with PrdMId passed as a String.
                holder.ivProImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(GwcActivity.this,SqLeftDetailActivity.class);
                        intent.putExtra("PrdMId",""+prdList.get(position).getPrdMId());
                        startActivity(intent);
                    }
                });
                holder.tvProName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(GwcActivity.this,SqLeftDetailActivity.class);
                        intent.putExtra("PrdMId",""+prdList.get(position).getPrdMId());
                        startActivity(intent);
                    }
                });

                holder.tvJia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // tvJia flow: the count is raised locally, the server is told the new
                        // count, the store total is shifted by the price difference, then the rows
                        // redraw; num keeps the old count for that shift.
                        int num = prdList.get(position).getPrdNum();
                        prdList.get(position).setPrdNum(prdList.get(position).getPrdNum()+1);
                        updateCartNum( prdList.get(position).getPrdNum(),prdList.get(position).getCartId());
                        updatePrice(prdList.get(position).getPrdDId(),prdList.get(position).getPrdNum(),num);
                        notifyDataSetChanged();
                    }
                });

                holder.tvJian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // tvJian never takes the count below 1: at 1 a toast is shown and nothing
                        // is sent, and removal goes through the long-press delete instead.
                        if (prdList.get(position).getPrdNum() <= 1) {
                            Toast.makeText(GwcActivity.this, "给我留点吧...", Toast.LENGTH_SHORT).show();
                        } else {
                            int num = prdList.get(position).getPrdNum();
                            prdList.get(position).setPrdNum(prdList.get(position).getPrdNum()-1);
                            updateCartNum( prdList.get(position).getPrdNum(),prdList.get(position).getCartId());
                            updatePrice(prdList.get(position).getPrdDId(),prdList.get(position).getPrdNum(),num);
                            notifyDataSetChanged();

                        }
                    }
                });
                if (prdList.get(position).isSelect()) {
                    holder.iv_item_store_select.setImageDrawable(getResources().getDrawable(R.drawable.morendizhi_button));
                } else {
                    holder.iv_item_store_select.setImageDrawable(getResources().getDrawable(R.drawable.sheweimoren_button));
                }
                holder.iv_item_store_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggles one product: other stores' products are cleared, every store
                        // flag is reset, then this product flips and syncSelectState rebuilds the
                        // store flag.
                        boolean isNowTextSelect = prdList.get(position).isSelect();
                        updateSelection(position,false);
                        if (isNowTextSelect) {
                            prdList.get(position).setSelect(isNowTextSelect ? false : true);
                        } else {
                            prdList.get(position).setSelect(isNowTextSelect ? false : true);
                        }
                        syncSelectState(prdList,position);
                        recalcTotal();
                        // The outer adapter is notified, not this one, because the store total and
                        // icon live in the store row; redrawing that row also builds a new inner
                        // adapter.
                        zsAdapter.notifyDataSetChanged();
                    }
                });
            return convertView;
        }
        // 同步选中商店 判断 父View是否为全选
        private void syncSelectState(List<GwcEntity.OnlineListEntity.PrdListEntity> txtLists, int position) {
            // Sets the store flag to whether all of its products are flagged: 3 of 3 selected sets
            // it true, 2 of 3 sets it false.
            for (int shop = 0; shop < onlineList.size(); shop++) {
                // The owning store is found by comparing cartId at the same index in each store's
                // list; a store with no more than position products is skipped.
                if (position < onlineList.get(shop).getPrdList().size()) {
                    if (txtLists.get(position).getCartId() == onlineList.get(shop).getPrdList().get(position).getCartId()) {
                        int size = onlineList.get(shop).getPrdList().size();
                        int viewSize = 0;
                        for (int closeSize = 0; closeSize < size; closeSize++) {
                            viewSize = onlineList.get(shop).getPrdList().get(closeSize).isSelect() ? viewSize + 1 : viewSize ;
                        }
                        if (viewSize == size) {
                            onlineList.get(shop).setSelect(true);
                        }else{
                            onlineList.get(shop).setSelect(false);
                        }
                    }
                }
            }
        }


        // 设置所有店铺及其他店铺商品的选中状态
        private void updateSelection(int position,Boolean flag) {
            // Resets every store flag to flag, and every product flag in stores other than the one
            // owning prdList; the owning store, found by matching cartId at position, keeps its
            // product flags.
            for (int shop = 0; shop < onlineList.size(); shop++) {
                onlineList.get(shop).setSelect(flag);
                if (position >= onlineList.get(shop).getPrdList().size()
                        || prdList.get(position).getCartId() != onlineList.get(shop).getPrdList().get(position).getCartId()) {
                        for (int textStr=0;textStr<onlineList.get(shop).getPrdList().size();textStr++) {
                            onlineList.get(shop).getPrdList().get(textStr).setSelect(flag);
                        }
                }
            }
        }
        // 判断选中的产品更新价格
        private void updatePrice(int PrdDId, int num,int prdNum) {
            // Adjusts a store total for one product's count change: old total minus price × old
            // count plus price × new count. With total 30.00, price 5.00 and a count going from 2
            // to 3, 30.00 − 10.00 = 20.00, then + 15.00 = 35.00.
            for (int i = 0; i < onlineList.size(); i++) {
                for (int j = 0; j < onlineList.get(i).getPrdList().size(); j++) {
                    if (PrdDId == onlineList.get(i).getPrdList().get(j).getPrdDId()) {
                        // Every product with this PrdDId in any store is adjusted, but only when
                        // its store or the product itself is selected; unselected totals are left
                        // alone.
                        if (onlineList.get(i).isSelect() || onlineList.get(i).getPrdList().get(j).isSelect()) {
                            // If any helper call throws, the catch leaves prdAllPrice unchanged.
                            try {
                                String allPrice = onlineList.get(i).getPrdAllPrice();
                                String spManPrice = onlineList.get(i).getPrdList().get(j).getPrdPrice();
                                String minusPrice = FormatUtils.subtractNumberStrings(FormatUtils.formatDecimalString(allPrice),FormatUtils.formatProduct(spManPrice,prdNum));
                                if(minusPrice.equals(".00")){
                                    minusPrice = "0.00";
                                }
                                String totalPrice = FormatUtils.addNumberStrings(FormatUtils.formatProduct(onlineList.get(i).getPrdList().get(j).getPrdPrice(),num),minusPrice);
                                onlineList.get(i).setPrdAllPrice(""+FormatUtils.formatDecimalString(totalPrice));
                                // 即时刷新
                                zsAdapter.notifyDataSetChanged();
                            } catch (Exception e) {

                            }
                        }
                    }
                }
            }
        }
        // 计算价格总和
        private void recalcTotal() {
            // Same rule as GWCZSAdapter.recalcTotal for a selected store: the sum runs over all
            // its products.
            for (int z=0; z<onlineList.size(); z++) {
                if (onlineList.get(z).isSelect()) {
                    int size = onlineList.get(z).getPrdList().size();
                    double totalPrice = 0.00;
                    for (int j=0; j<size; j++) {
                        totalPrice += FormatUtils.multiplyToDouble(onlineList.get(z).getPrdList().get(j).getPrdPrice(),
                                onlineList.get(z).getPrdList().get(j).getPrdNum());
                    }
                    onlineList.get(z).setPrdAllPrice("" + FormatUtils.formatDecimalString("" + totalPrice));
                    // 即时刷新
                    zsAdapter.notifyDataSetChanged();
                } else {
                    int size = onlineList.get(z).getPrdList().size();
                    // For an unselected store only flagged products count, and the running sum is
                    // written after each product, so the last write holds the full sum: 5.00 × 2
                    // flagged and 4.00 × 1 unflagged give 10.0. A store with no products keeps its
                    // old total.
                    double totalPrice = 0.00;
                    for (int j=0; j<size; j++) {
                        if (onlineList.get(z).getPrdList().get(j).isSelect()) {
                            totalPrice += FormatUtils.multiplyToDouble(onlineList.get(z).getPrdList().get(j).getPrdPrice(),
                                    onlineList.get(z).getPrdList().get(j).getPrdNum());
                        }
                        onlineList.get(z).setPrdAllPrice("" + FormatUtils.formatDecimalString("" + totalPrice));

                        // 即时刷新
                        zsAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        /**
         * Holds the product row's views; ButterKnife fills the fields when the constructor binds
         * the inflated row.
         */
        class ZSViewHolder {
            @BindView(R.id.iv_item_store_select)
            ImageView iv_item_store_select;
            @BindView(R.id.iv_pro_image)
            ImageView ivProImage;
            @BindView(R.id.tv_pro_name)
            TextView tvProName;
            @BindView(R.id.tv_color_type)
            TextView tvColorType;
            @BindView(R.id.tv_pro_price)
            TextView tvProPrice;
            @BindView(R.id.tv_jian)
            TextView tvJian;
            @BindView(R.id.tv_num)
            TextView tvNum;
            @BindView(R.id.tv_jia)
            TextView tvJia;
            @BindView(R.id.rl_num)
            RelativeLayout rlNum;

            ZSViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Read-only rows for invalidList: price, image, name and spec text with no click handlers, so
     * these items cannot be selected, counted or sent to ConfirmActivity here.
     */
    public class GWCSXAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return invalidList != null ? invalidList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return invalidList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            SXViewHolder holder = null;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.gouwuche_sx_item, parent, false);
                holder = new SXViewHolder(convertView);
                convertView.setTag(holder);
                AutoUtils.autoSize(convertView);
            } else {
                holder = (SXViewHolder) convertView.getTag();
            }
            GwcEntity.InvalidListEntity entity = invalidList.get(position);
            // The raw price string follows "¥" with no formatting step.
            holder.tvProPrice.setText("¥" + entity.getPrdPrice() );
            Glide.with(GwcActivity.this)
                    .load(entity.getPrdImage())
                    .placeholder(R.drawable.banner_image)
                    .error(R.drawable.banner_image)
                    .dontAnimate()
                    .into(holder.ivProImage);
            holder.tvProName.setText("" + entity.getPrdName());
            holder.tvColorType.setText("颜色分类:" + entity.getSpecValue());
            return convertView;
        }

        /**
         * ivProSelect is bound as a TextView and never set in getView.
         */
        class SXViewHolder {
            @BindView(R.id.iv_pro_select)
            TextView ivProSelect;
            @BindView(R.id.iv_pro_image)
            ImageView ivProImage;
            @BindView(R.id.tv_pro_name)
            TextView tvProName;
            @BindView(R.id.tv_color_type)
            TextView tvColorType;
            @BindView(R.id.tv_pro_price)
            TextView tvProPrice;

            SXViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

}
