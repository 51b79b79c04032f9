/*
 * Shows a product's detail page: a list whose header holds the product summary and whose rows are
 * the product's detail images, plus a bottom bar of actions. Startup builds the header, attaches
 * the adapter and requests the product by the id passed in the intent. onResponse routes each
 * reply by its request tag, filling the header and image list, flipping the favorite state or
 * confirming a cart add. The product field stays null until that reply arrives, so the handlers
 * that use it check it first. The spec dialog feeds both addToCart, which posts to the server, and
 * buyNow, which builds a one-item order and opens the confirm screen.
 */
package com.selnetix.community.ui.activity.business;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.GwcEntity;
import com.selnetix.community.model.PersonInfoEntity;
import com.selnetix.community.model.ProdctDetailBean;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.easeuichat.activity.ChatActivity;
import com.selnetix.community.ui.easeuichat.ChatHelper;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.DisplayUtils;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.ScreenUtils;
import com.selnetix.community.ui.utils.FormatUtils;
import com.loopj.android.http.RequestParams;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class SqLeftDetailActivity extends BaseActivity {
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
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
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_dh)
    TextView tvDh;
    @BindView(R.id.tv_sp)
    TextView tvSp;
    @BindView(R.id.tv_sc)
    TextView tvSc;
    @BindView(R.id.tv_ljgm)
    TextView tvLjgm;
    @BindView(R.id.tv_jrgwc)
    TextView tvJrgwc;
    @BindView(R.id.ll_left_detail_bottom)
    LinearLayout llLeftDetailBottom;
    /**
     * Set by the tvSc listener just before the favorite request is sent.
     */
    String collectUrl = "";
    /**
     * Null until the product response parses. addToCart, buyNow, callSeller, showCallDialog and
     * the bottom-bar handlers all read it.
     */
    ProdctDetailBean product;
    private View headerView;
    private ViewHolderTop headerHolder;
    private ImageListAdapter imageAdapter;
    private String prdMId = "";
    /**
     * Rows of the image list. It starts empty and is replaced only by a non-empty mobile body from
     * the product response.
     */
    private List<ProdctDetailBean.MobileBodyEntity> images = new ArrayList<>();
    /**
     * Favorite state, 0 or 1. It starts at 0, flips only when the server reports success, and
     * updateCollectIcon draws it.
     */
    private int collectState = 0;


    /**
     * Posts one cart line for the current product. If the product or its store has not loaded,
     * nothing is sent and no message is shown. The spec string must carry the detail id after an
     * "&#" marker; without it the user gets a failure toast instead. The reply arrives in
     * onResponse under the cartsUrl tag.
     */
    private void addToCart(String selectedSpec, int precess, String prod) {
        RequestParams params = new RequestParams();
        if (product != null && product.getStore() != null) {
            params.put("storeId", product.getStore().getStoreId());
            params.put("prdName", product.getPrdMName());
            params.put("prdPrice", FormatUtils.formatPercentString(prod));
            params.put("prdNum", precess + "");
            params.put("prdImage", product.getPrdImage());
            params.put("prdMId", product.getPrdMId());

            // The split is at the first "&#". For example, "Red&#42" gives specValue "Red" and
            // prdDId "42"; the +2 skips both marker characters.
            if (!TextUtil.isEmpty(selectedSpec) && selectedSpec.contains("&#")) {
                String value = selectedSpec.substring(0, selectedSpec.indexOf("&#"));
                String prdDId = selectedSpec.substring(selectedSpec.indexOf("&#") + 2, selectedSpec.length());
                params.put("specValue", value);//规格
                params.put("prdDId", prdDId);
                params.put("pcId", product.getPcId());
                // The request is sent before the loading dialog opens, and onResponse dismisses
                // the dialog on any reply.
                postRequest(ApiEndpoints.cartsUrl, params, ApiEndpoints.cartsUrl);
                showLoading(this, "添加中...");
            } else {
                showErrorToast("添加购物车失败");
            }
        }
    }

    /**
     * Dials the store's phone number directly with ACTION_CALL. The permission is only checked
     * here, never requested, so without CALL_PHONE the user just sees a toast. A missing product,
     * store or phone gives the other toast.
     */
    private void callSeller() {
        if (product != null && product.getStore() != null && !TextUtil.isEmpty(product.getStore().getSellerPhone())) {
            //1.打电话
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                showErrorToast("请打开应用电话权限");
            } else {
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + product.getStore().getSellerPhone())));
            }
        } else {
            showErrorToast("店家很懒,没留下联系方式...");
        }
    }

    /**
     * Sets the title bar, attaches the image adapter and sends the product request. The loading
     * dialog stays open until onResponse dismisses it.
     */
    private void initViews() {
        tvTitle.setText(R.string.spxq);
        tvLeft.setText(R.string.fh);
        imageAdapter = new ImageListAdapter();
        listview.setAdapter(imageAdapter);

        ivRight.setImageDrawable(getResources().getDrawable(R.drawable.dianhua_icon));
        ivRight.setVisibility(View.VISIBLE);

        // Concatenating with "" turns a missing PrdMId extra into the text "null", which then
        // becomes part of the request URL.
        prdMId = "" + getIntent().getStringExtra("PrdMId");
        // The second argument is the tag that onResponse compares to pick the product branch.
        onMessage2(ApiEndpoints.productUrl + prdMId, ApiEndpoints.productUrl);
        showLoading(this, "");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.sq_left_item_detail);
        // initHeader must run before initViews, so the header is added to listview ahead of
        // setAdapter, as older ListView versions require.
        initHeader();
        initViews();
    }

    /**
     * Inflates the header without a parent, binds its views through ViewHolderTop, and makes its
     * top buy button open the spec dialog. The listener reads the product field when tapped, so a
     * tap before the response arrives opens nothing.
     */
    private void initHeader() {
        headerView = View.inflate(this, R.layout.sq_left_item_detail_head, null);
        headerHolder = new ViewHolderTop(headerView);

        headerHolder.tvProTopBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSpecDialog(product);
            }
        });
        listview.addHeaderView(headerView);
    }

    /**
     * Handles title bar and bottom bar taps. tv_dh and tv_sc are listed but have no case here;
     * their behavior comes from the listeners that bindProduct sets once the product loads. The
     * buy-now and cart buttons open the same spec dialog, and the callback chosen in that dialog
     * decides which action runs.
     */
    @OnClick({R.id.left_LL, R.id.right_LL, R.id.tv_dh, R.id.tv_sp,
            R.id.tv_sc, R.id.tv_ljgm, R.id.tv_jrgwc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                showCallDialog();
                break;
            case R.id.tv_sp:
                // Without a loaded store the tap is ignored. The store id is passed as text.
                if (product != null && product.getStore() != null) {
                    Intent intent = new Intent(this, SqRightDetailActivity.class);
                    intent.putExtra("storeId", "" + product.getStore().getStoreId());
                    startActivity(intent);
                }
                break;
            case R.id.tv_ljgm:
                showSpecDialog(product);
                break;
            case R.id.tv_jrgwc:
                showSpecDialog(product);
                break;
        }
    }

    /**
     * Every reply dismisses the loading dialog first, then the tag chooses the branch. statusCode
     * 0 is the only case acted on, so any other code just closes the dialog.
     */
    @Override
    public void onResponse(int statusCode, JSONObject response, String tag, int position, Object message) throws JSONException {
        dismissLoading();
        if (tag.equals(ApiEndpoints.productUrl)) {
            if (statusCode == 0) {
                product = JsonUtils.parseObject(response, ProdctDetailBean.class);
                if (product != null) {
                    bindProduct(product);
                    // An empty or missing image list keeps the current rows, so the header still
                    // shows with no images below it.
                    if (product.getMobileBody() != null && product.getMobileBody().size() > 0) {
                        images = product.getMobileBody();
                        imageAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else if (tag.equals(ApiEndpoints.storeFavoriteUrl)) {
            if (statusCode == 0) {
                // The state flips only on the success message. With collectState 0, success shows
                // one toast and sets 1; with 1, it shows the other toast and sets 0. Any other
                // message leaves the state alone, but the icon is still redrawn from it.
                if (collectState == 0 && response.get("msg").equals("成功")) {
                    Toast.makeText(this, "已收藏", Toast.LENGTH_LONG).show();
                    collectState = 1;
                } else if (collectState == 1 && response.get("msg").equals("成功")) {
                    Toast.makeText(this, "取消收藏", Toast.LENGTH_LONG).show();
                    collectState = 0;
                }
                updateCollectIcon(collectState);
            }
        } else if (tag.equals(ApiEndpoints.cartsUrl)) {
            if (statusCode == 0) {
                if (response.get("msg").equals("成功")) {
                    Toast.makeText(this, "已添加购物车", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Fills the header from the parsed product and attaches the spec, chat and favorite listeners.
     * The "" + prefix turns each value into a string, so a null field displays as "null". The
     * listeners capture detail, which is the object onResponse just stored in the product field.
     */
    private void bindProduct(final ProdctDetailBean detail) {
        DisplayUtils.loadImage(this, detail.getPrdImage(), R.drawable.white, headerHolder.ivProImage);
        headerHolder.tvProName.setText("" + detail.getPrdMName());
        headerHolder.tvProDes.setText("" + detail.getPrdMDesc());
        headerHolder.tvProPrice.setText("" + detail.getPriceRange());
        headerHolder.llSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSpecDialog(detail);
            }
        });


        tvDh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detail.getStore() != null) {
                    // Saves the store as a chat contact under the seller's user id, with the store
                    // logo as avatar and the store name as nick. It then reads the nick back
                    // through EaseUserUtils and opens ChatActivity with it and the person info
                    // held in session. The contact list is loaded before the new contact is saved.
                    EaseUser user0 = new EaseUser("" + detail.getUserId());
                    user0.setAvatar("" + detail.getStore().getImageLogo());
                    user0.setNick(detail.getStore().getStoreName());
                    ChatHelper.getInstance().loadContactList();
                    ChatHelper.getInstance().saveContact(user0);
                    String nick = EaseUserUtils.getUserInfo("" + detail.getUserId()).getNick();
                    PersonInfoEntity minePersonInfoEntity = session.getPersonInfo();
                    startActivity(new Intent(SqLeftDetailActivity.this, ChatActivity.class).putExtra("userId", "" + detail.getUserId())
                            .putExtra("nick", nick)
                            .putExtra("mineinfo", minePersonInfoEntity));
                }
            }
        });

        tvSc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requests the opposite state, 0 to 1 or 1 to 0. With store id 15 and collectState
                // 0, the URL ends in "15/1".
                // Without a store there is nothing to collect, so the tap is ignored.
                if (detail.getStore() == null) {
                    return;
                }
                int stataus = (collectState + 1) % 2;
                collectUrl = ApiEndpoints.storeFavoriteUrl + detail.getStore().getStoreId() + "/" + stataus;
                onMessage2(collectUrl, ApiEndpoints.storeFavoriteUrl);
            }
        });
    }

    /**
     * Asks before calling, showing the seller's phone, or an empty message when none is known.
     * Confirming goes through callSeller, which repeats the product, store and phone checks;
     * cancelling does nothing.
     */
    private void showCallDialog() {
        String sellerPhone = "";
        if (product != null && product.getStore() != null) {
            sellerPhone = product.getStore().getSellerPhone();
        }
        DialogFactory.showConfirmDialog(this, "是否拨打电话", TextUtil.isEmpty(sellerPhone) ? "" : sellerPhone,
                new DialogCallbacks.ConfirmListener() {

                    @Override
                    public void onCancel() {
                        //取消

                    }

                    @Override
                    public void onConfirm() {
                        //确认,打电话
                        callSeller();
                    }
                });
    }


    /**
     * Holds the header views. The constructor binds them from the inflated header through
     * ButterKnife, and ViewHolderTop_ViewBinding fills and clears these fields.
     */
    class ViewHolderTop {
        @BindView(R.id.iv_pro_image)
        ImageView ivProImage;
        @BindView(R.id.tv_pro_name)
        TextView tvProName;
        @BindView(R.id.tv_pro_des)
        TextView tvProDes;
        @BindView(R.id.tv_pro_price)
        TextView tvProPrice;
        @BindView(R.id.tv_pro_yang)
        TextView tvProYang;
        @BindView(R.id.ll_price)
        LinearLayout llPrice;
        @BindView(R.id.tv_pro_top_buy)
        TextView tvProTopBuy;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_selete)
        TextView tvSelete;
        @BindView(R.id.iv_selete)
        ImageView ivSelete;
        @BindView(R.id.ll_select)
        RelativeLayout llSelect;
        @BindView(R.id.tv_color)
        TextView tvColor;
        @BindView(R.id.line_1)
        View line1;
        @BindView(R.id.line_2)
        View line2;

        ViewHolderTop(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Opens the spec picker for the given product, which shadows the field; a null product opens
     * nothing. The picker passes the chosen spec string, a quantity and a price string to either
     * the cart callback or the buy-now callback.
     */
    private void showSpecDialog(ProdctDetailBean product) {
        if (product != null) {
            new DialogFactory().showSpecDialog(this, product, new DialogCallbacks.SpecSelectListener() {
                @Override
                public void onAddToCart(String selectedSpec, int precess, String prod) {//添加购物车
                    addToCart(selectedSpec, precess, prod);
                }

                @Override
                public void onBuyNow(String selectedSpec, int precess, String prod) {//立即购买
                    buyNow(selectedSpec, precess, prod);
                }
            });
        }
    }

    /**
     * Hands the one-store order to ConfirmActivity under the "cart" extra, so the entity type must
     * be Parcelable or Serializable for putExtra to accept it.
     */
    private void goConfirmOrder(GwcEntity.OnlineListEntity onlineEntity) {
        Intent intent = new Intent(this, ConfirmActivity.class);
        intent.putExtra("cart", onlineEntity);
        startActivity(intent);
    }

    /**
     * Builds an order for one store holding a single product line and opens the confirm screen,
     * with no server call. The total comes from FormatUtils.formatProduct on the price string and
     * quantity. The spec is split at "&#" as in addToCart, with the part after the marker parsed
     * as an int, so "Red&#42" gives spec Red and detail id 42. Nothing happens when the product or
     * store is absent; a spec without the marker shows a failure toast.
     */
    private void buyNow(String specVal, int buyNum, String specPrice) {
        GwcEntity.OnlineListEntity onlineEntity = new GwcEntity.OnlineListEntity();
        onlineEntity.setPrdAllPrice(FormatUtils.formatProduct(specPrice, buyNum));
        if (product != null && product.getStore() != null) {
            onlineEntity.setStoreId(product.getStore().getStoreId());
            onlineEntity.setCateFlag(0);
            onlineEntity.setStoreName("" + product.getStore().getStoreName());
            onlineEntity.setImageLogo("" + product.getStore().getImageLogo());
            List<GwcEntity.OnlineListEntity.PrdListEntity> prdListEntityList = new ArrayList<>();
            GwcEntity.OnlineListEntity.PrdListEntity pro = new GwcEntity.OnlineListEntity.PrdListEntity();
            pro.setBz("");
            pro.setPrdPrice(specPrice);
            pro.setPrdMId(product.getPrdMId());
            pro.setPrdNum(buyNum);
            pro.setCartId(0);
            pro.setPrdName(product.getPrdMName());
            pro.setPcId(product.getPcId());
            if (!TextUtil.isEmpty(specVal) && specVal.contains("&#")) {
                String value = specVal.substring(0, specVal.indexOf("&#"));
                String prdDId = specVal.substring(specVal.indexOf("&#") + 2, specVal.length());
                pro.setPrdDId(Integer.parseInt(prdDId));
                pro.setPrdImage(product.getPrdImage());
                pro.setSpecValue(value);
                // The list was just created, so index 0 is also its only position.
                prdListEntityList.add(0, pro);
                onlineEntity.setPrdList(prdListEntityList);
                goConfirmOrder(onlineEntity);
            } else {
                showErrorToast("立即购买失败");
            }
        }
    }

    /**
     * Shows each entry of images as a full-width picture whose height keeps the image's aspect
     * ratio. It reads the activity's images field directly, so replacing that list must be
     * followed by notifyDataSetChanged, as onResponse does.
     */
    public class ImageListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return images != null ? images.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only freshly inflated rows are sized by AutoUtils; a recycled row was already sized
            // when it was first inflated.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.image_item, parent, false);
                AutoUtils.autoSize(convertView);
            }

            ProdctDetailBean.MobileBodyEntity img = images.get(position);
            // A new holder binds the row every time, recycled or not, so ivImage always points
            // into this convertView.
            ViewHolder holder = new ViewHolder(convertView);
            ViewGroup.LayoutParams params = holder.ivImage.getLayoutParams();
            // scale the image height to the screen width, keeping its aspect ratio
            params.height = (int) ((float) img.getHeight() / img.getWidth() * ScreenUtils.getScreenWidth((Context) SqLeftDetailActivity.this));
            holder.ivImage.setLayoutParams(params);
            // Glide caches the resized result on disk and shows the white drawable both while
            // loading and on failure.
            Glide.with(SqLeftDetailActivity.this)
                    .load(img.getUrl()).diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.white)
                    .error(R.drawable.white)
                    .into(holder.ivImage);

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.iv_image)
            ImageView ivImage;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }

    /**
     * Sets the top compound drawable of tvSc from the state passed in, which shadows the field: 1
     * gives one icon, and any other value gives the other.
     */
    public void updateCollectIcon(int collectState) {
        Drawable drawable = null;
        if (collectState == 1) {
            drawable = getResources().getDrawable(R.drawable.yishoucang_icon);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSc.setCompoundDrawables(null, drawable, null, null);
        } else {
            drawable = getResources().getDrawable(R.drawable.shoucang_icon);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvSc.setCompoundDrawables(null, drawable, null, null);

        }
    }
}
