/*
 * Shows one store's detail page: a header with banner, logo, name, address, description, follow
 * state, IOU quota and membership status, above a grid of the store's products loaded page by
 * page. The store id comes from the launching intent. initViews builds the header and grid and
 * sends the first product request, and onResume sends the IOU and membership requests. Every
 * request goes out through onMessage2 and its reply reaches onResponse, which tells replies apart
 * by their url argument. Replies update the shared fields shopDetail, isFavorite, mProducts,
 * mHasMoreProducts and memberPrice. The title bar buttons dial the seller or open a chat.
 */
package com.selnetix.community.ui.activity.business;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.IousDetails;
import com.selnetix.community.model.PersonInfoEntity;
import com.selnetix.community.model.ShopDetailEntity;
import com.selnetix.community.ui.activity.neighborhood.WebViewActivity;
import com.selnetix.community.ui.activity.personalcenter.ApplyWhiteBarActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.easeuichat.activity.ChatActivity;
import com.selnetix.community.ui.easeuichat.ChatHelper;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.view.HeaderGridView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class SqRightDetailActivity extends BaseActivity {

    /**
     * Extra keys under which the store id and memberPrice are handed to WebViewActivity when the
     * membership label is tapped.
     */
    public static final String STORE_ID_KEY = "store_id";
    public static final String MEMBER_PRICE_KEY = "member_price";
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
    @BindView(R.id.grid_view)
    HeaderGridView gridView;
    @BindView(R.id.tv_lxsj)
    TextView tvLxsj;
    private ShopDetailAdapter shopDetailAdapter;
    /**
     * Read from the "storeId" extra in initViews, then used in every request url and passed to the
     * IOU and membership screens.
     */
    private String storeId = "";
    private String guanzhuUrl;
    private String vipUrl;

    private ShopDetailEntity shopDetail;
    /**
     * Follow state of the store: 1 when followed, 0 otherwise. It is set from the product reply
     * and flipped by a successful favorite reply, and it picks both the label and the next toggle
     * value.
     */
    private int isFavorite = 0;
    private HeadViewHolder headViewHolder;
    /**
     * Products shown by the grid, accumulated across pages by appendProducts; the adapter reads
     * this list directly.
     */
    private List<ShopDetailEntity.HyPrdPrdMListEntity> mProducts = new ArrayList<>();
    /**
     * True only while the latest product reply held a full page, so reaching the end of the grid
     * should request the next one.
     */
    private boolean mHasMoreProducts = false;
    private IousDetails iouDetails;
    /**
     * Raw "data" string from the membership reply, passed to WebViewActivity on tap; null until
     * that reply arrives.
     */
    private String memberPrice;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The layout must be set before initViews, which reads the bound title bar and grid views.
        setContentView(R.layout.sq_right_detail);
        initViews();
    }

    private void initViews() {
        tvTitle.setText("商铺详情");
        ivRight.setImageDrawable(getResources().getDrawable(R.drawable.dianhua_icon));
        ivRight.setVisibility(View.VISIBLE);

        shopDetailAdapter = new ShopDetailAdapter();
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_shop_header, null);
        headViewHolder = new HeadViewHolder(headerView);
        gridView.addHeaderView(headerView, null, false);
        gridView.setAdapter(shopDetailAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(SqRightDetailActivity.this, SqLeftDetailActivity.class);
                // Grid positions count the header first, and the code treats the header as taking
                // numColumns positions. With one header and two columns, position 2 maps to
                // mProducts index 0.
                intent.putExtra("PrdMId", "" + mProducts.get(position - gridView.getHeaderViewCount() * gridView.getNumColumns()).getPrdMId());
                startActivity(intent);
            }
        });
        // Prefixing "" turns a missing extra into the text "null" rather than a null reference, so
        // the urls below are always built.
        storeId = "" + getIntent().getStringExtra("storeId");
        guanzhuUrl = ApiEndpoints.iousSelectUrl + "?storeId=" + storeId;
        vipUrl = ApiEndpoints.iousMemberInfoUrl + "?storeId=" + storeId + "&type=" + "0";
        // Requests the first product page. The second argument is the key that onResponse's
        // product branch matches. Later page requests replace this fixed lastId with the id of the
        // last shown product.
        onMessage2(ApiEndpoints.storeClothesUrl + storeId + "?lastId=" + "99999999", ApiEndpoints.storeClothesUrl);
        // Setting a click listener also makes the view clickable. The IOU reply later switches
        // clickability, which decides whether a tap opens the application screen.
        headViewHolder.tvIou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplyWhiteBarActivity.start(SqRightDetailActivity.this, storeId);
            }
        });
        headViewHolder.tvShopVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SqRightDetailActivity.this, WebViewActivity.class);
                intent.putExtra("type", 32);
                intent.putExtra(STORE_ID_KEY, storeId);
                intent.putExtra(MEMBER_PRICE_KEY, memberPrice);
                startActivity(intent);
            }
        });

        // The loading indicator stays until a product reply arrives; that reply dismisses it
        // whatever its code.
        showLoading(this, "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both status requests run on every resume, including the first, so returning from the IOU
        // application or membership screen refreshes the header labels.
        onMessage2(guanzhuUrl, guanzhuUrl);
        onMessage2(vipUrl, vipUrl);
    }

    /**
     * Shows the full store description. Both callbacks are empty, so neither choice triggers any
     * further action here.
     */
    private void showStoreDescDialog(String message) {

        DialogFactory.showTipDialog(this, message, new DialogCallbacks.ConfirmListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * The back area closes the page, the phone area asks before calling, and tv_lxsj opens a chat
     * with the store owner. These clicks arrive through the debounced listeners set in
     * SqRightDetailActivity_ViewBinding.
     */
    @OnClick({R.id.left_LL, R.id.right_LL, R.id.tv_lxsj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                confirmCall();
                break;
            case R.id.tv_lxsj:

                // Nothing happens until the product reply has loaded shopDetail with a store,
                // since the chat user is built from its user id, logo and name.
                if (shopDetail != null && shopDetail.getStore() != null) {
                    EaseUser user = new EaseUser(shopDetail.getUserId() + "");
                    user.setAvatar(shopDetail.getStore().getImageLogo());
                    user.setNick(shopDetail.getStore().getStoreName());

                    // The seller is saved as a contact before the nickname lookup below, which
                    // reads contact info back by the same user id.
                    ChatHelper.getInstance().loadContactList();
                    ChatHelper.getInstance().saveContact(user);
                    String nickname = EaseUserUtils.getUserInfo(shopDetail.getUserId() + "").getNick();
                    // The current user's info from session travels with the chat intent under
                    // "mineinfo".
                    PersonInfoEntity infoEntity = session.getPersonInfo();

                    startActivity(new Intent(this, ChatActivity.class).putExtra("userId", shopDetail.getUserId() + "")
                            .putExtra("nick", nickname).putExtra("mineinfo", infoEntity));
                }
                break;
        }
    }

    /**
     * Reads the phone number only from shopDetail. The confirm dialog is shown whether or not a
     * number exists, and callStore repeats the check once the user confirms.
     */
    private void confirmCall() {
        String mobilePhone = "";
        if (shopDetail != null && shopDetail.getStore() != null) {
            mobilePhone = shopDetail.getStore().getSellerPhone();
        }
        if (TextUtil.isEmpty(mobilePhone)) {

        }
        DialogFactory.showConfirmDialog(this, "是否拨打电话", "", new DialogCallbacks.ConfirmListener() {
            @Override
            public void onConfirm() {
                callStore();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void callStore() {
        if (shopDetail == null || shopDetail.getStore() == null || TextUtil.isEmpty(shopDetail.getStore().getSellerPhone())) {
            showErrorToast("店家很懒,没留下联系方式...");
            return;
        }

            // ACTION_CALL dials directly and needs CALL_PHONE granted. When it is not granted, a
            // toast asks the user to enable it and nothing is dialed; no permission request is
            // made here.
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                showErrorToast("请打开应用电话权限");
            } else {
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + shopDetail.getStore().getSellerPhone())));
            }



    }

    /**
     * Routes each reply by url, and every branch falls through to the base class handler at the
     * end.
     */
    @Override
    public void onResponse(int code, JSONObject json, String url, int total, Object object) throws JSONException {
        if (url.equals(ApiEndpoints.storeClothesUrl)) {
            // Runs for every product reply, first page or later, success or not.
            dismissLoading();
            if (code == 0) {
                shopDetail = JsonUtils.parseObject(json, ShopDetailEntity.class);
                // A reply without a store leaves the header and grid unchanged and returns before
                // super.onResponse is reached.
                if (shopDetail == null || shopDetail.getStore() == null) {
                    return;
                }
                String storeName = shopDetail.getStore().getStoreName() + "";
                headViewHolder.tvStoreName.setText(storeName);
                String storeBananer = shopDetail.getStore().getImageBanner();
                Glide.with(this).load(storeBananer).placeholder(R.drawable.banner_image).dontAnimate().into(headViewHolder.iv_store_bananer);
                imageLoader.displayImage(headViewHolder.ivStoreLogo, shopDetail.getStore().getImageLogo());
                isFavorite = shopDetail.getStore().getIsFavorite();
                updateGuanzhuText(isFavorite);

                String storeAddress = shopDetail.getStore().getAddress();
                if (TextUtil.isEmpty(storeAddress)) {
                    storeAddress = "店家有点懒还没留下地址哦";
                }
                headViewHolder.tvStoreAddress.setText(storeAddress);

                String storeDesc = shopDetail.getStore().getStoreDesc();
                if (TextUtil.isEmpty(storeDesc)) {
                    // With no description the "more" link is hidden, and the description text
                    // keeps whatever it showed before.
                    headViewHolder.tvStoreMore.setVisibility(View.GONE);
                } else {
                    headViewHolder.tvStoreMore.setVisibility(View.VISIBLE);
                    headViewHolder.tvStoreJieshao.setText("店铺介绍 : " + storeDesc);
                }

                // The listener reads shopDetail at tap time, so it shows the description from the
                // latest reply.
                headViewHolder.tvStoreMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showStoreDescDialog(shopDetail.getStore().getStoreDesc() + "");
                    }
                });

                headViewHolder.tvStoreGuanzhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles between 0 and 1: a store that is not followed (0) sends 1, and a
                        // followed one (1) sends 0. The value is appended to the favorite url
                        // after the store id.
                        int favoriteType = (isFavorite + 1) % 2;
                        String storeUrl;
                        if (shopDetail.getStore() != null) {
                            storeUrl = ApiEndpoints.storeFavoriteUrl + shopDetail.getStore().getStoreId() + "/" + favoriteType;
                            onMessage2(storeUrl, ApiEndpoints.storeFavoriteUrl);
                        }
                    }
                });
                // Page size decides paging. A reply of 20 or more products allows one more request
                // when the grid reaches its end, while a reply of, say, 12 stops it.
                mHasMoreProducts = shopDetail.getHyPrdPrdMList().size() >= 20;

                // Later pages arrive through this same branch, so the header is filled again and
                // the new products are appended after the existing ones.
                appendProducts(shopDetail.getHyPrdPrdMList());

            }
        } else if (url.equals(ApiEndpoints.storeFavoriteUrl)) {
            if (code == 0) {
                // The flag changes only when code is 0 and msg equals the success text. json.get
                // throws a JSONException if msg is absent. The label is then refreshed from the
                // current flag either way.
                if (isFavorite == 0 && json.get("msg").equals("成功")) {
                    Toast.makeText(this, "关注成功", Toast.LENGTH_LONG).show();
                    isFavorite = 1;
                } else if (isFavorite == 1 && json.get("msg").equals("成功")) {
                    Toast.makeText(this, "取消关注", Toast.LENGTH_LONG).show();
                    isFavorite = 0;
                }
                updateGuanzhuText(isFavorite);
            }
        } else if (url.equals(guanzhuUrl)) {
            if (code == 0) {
                // Code 0 shows the usable and final quota and blocks taps. Code 1 shows the server
                // text, not tappable; code 2 shows the server text, tappable; code 3 shows the
                // apply label, tappable. Other codes leave the view as it was.
                iouDetails = JsonUtils.parseObject(json, IousDetails.class);
                headViewHolder.tvIou.setText(getString(R.string.current_iou, iouDetails.usableQuota, iouDetails.finalQuota));
                headViewHolder.tvIou.setClickable(false);
            } else if (code == 1) {
                String desc = json.getString("data");
                if (!TextUtils.isEmpty(desc)) {
                    headViewHolder.tvIou.setText(desc);
                }
                headViewHolder.tvIou.setClickable(false);
            } else if (code == 2) {
                String desc = json.getString("data");
                if (!TextUtils.isEmpty(desc)) {
                    headViewHolder.tvIou.setText(desc);
                }
                headViewHolder.tvIou.setClickable(true);
            } else if (code == 3) {
                headViewHolder.tvIou.setText(getString(R.string.apply_iou));
                headViewHolder.tvIou.setClickable(true);
            }
        } else if (url.equals(vipUrl)) {
            // memberPrice is read before the code is checked, so getString throws a JSONException
            // when data is missing, even for a code that hides the label.
            memberPrice = json.getString("data");
            // Negative codes hide the label. Codes 0 and 2 show the already-member text and block
            // taps, and code 1 shows the purchase text and allows them. Other positive codes leave
            // the label unchanged.
            if (code < 0) {
                headViewHolder.tvShopVip.setVisibility(View.GONE);
            } else if (code == 0) {
                headViewHolder.tvShopVip.setVisibility(View.VISIBLE);
                headViewHolder.tvShopVip.setText(getString(R.string.aready_member));
                headViewHolder.tvShopVip.setClickable(false);
            } else if (code == 1) {
                headViewHolder.tvShopVip.setVisibility(View.VISIBLE);
                headViewHolder.tvShopVip.setText(getString(R.string.purchase_member));
                headViewHolder.tvShopVip.setClickable(true);
            } else if (code == 2) {
                headViewHolder.tvShopVip.setVisibility(View.VISIBLE);
                headViewHolder.tvShopVip.setText(getString(R.string.aready_member));
                headViewHolder.tvShopVip.setClickable(false);
            }
        }
        super.onResponse(code, json, url, total, object);
    }

    /**
     * The parameter shadows the field. A value of 1 shows the followed label and any other value
     * shows the follow label. The null checks guard only the text view, not headViewHolder itself.
     */
    public void updateGuanzhuText(int isFavorite) {
        if (isFavorite == 1) {
            if (headViewHolder.tvStoreGuanzhu != null) {
                headViewHolder.tvStoreGuanzhu.setText("已关注");
            }
        } else {
            if (headViewHolder.tvStoreGuanzhu != null) {
                headViewHolder.tvStoreGuanzhu.setText("关注店铺");
            }
        }
    }

    /**
     * A null or empty page leaves the list and grid untouched; otherwise the grid redraws with the
     * new items after the old ones.
     */
    private void appendProducts(List<ShopDetailEntity.HyPrdPrdMListEntity> products) {
        if (products != null && products.size() > 0) {
            mProducts.addAll(products);
            shopDetailAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Feeds the product grid straight from mProducts; getView also triggers loading of the next
     * page.
     */
    public class ShopDetailAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mProducts != null ? mProducts.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mProducts.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Cells are inflated once and then reused, with the holder kept in the view's tag.
            // AutoUtils scales only new cells, since recycled ones were scaled when they were
            // created.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.sq_right_detail_child_left_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
                AutoUtils.autoSize(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ShopDetailEntity.HyPrdPrdMListEntity product = mProducts.get(position);
            holder.tvProPrice.setText("¥" + FormatUtils.formatFenToYuan(product.getPrdMPrice()));
            Glide.with(SqRightDetailActivity.this).load(product.getPrdImage()).placeholder(R.drawable.banner_image).error(R.drawable.banner_image).dontAnimate().into(holder.ivPro);
            holder.tvProName.setText(product.getPrdMName());

            // Near the end of the list, request the next page after the last shown product
            if (mProducts.size() - position < 2 && mHasMoreProducts) {
                // Only the last position triggers a request: with 20 products, position 19 gives 1
                // < 2, while position 18 gives 2. Clearing the flag first stops later redraws of
                // that cell from sending duplicate requests; the next product reply sets it again.
                String country = product.getPrdMId() + "";
                mHasMoreProducts = false;
                onMessage2(ApiEndpoints.storeClothesUrl + storeId + "?lastId=" + country, ApiEndpoints.storeClothesUrl);
            }
            return convertView;
        }

        /**
         * Caches one cell's image, name and price views; the cell view's tag holds it for reuse.
         */
        class ViewHolder {
            @BindView(R.id.iv_pro)
            ImageView ivPro;
            @BindView(R.id.tv_pro_name)
            TextView tvProName;
            @BindView(R.id.tv_pro_price)
            TextView tvProPrice;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Holds the header views filled by HeadViewHolder_ViewBinding. initViews creates it once and
     * the reply handlers write into its fields.
     */
    public static class HeadViewHolder {
        @BindView(R.id.iv_store_logo)
        RoundedImageView ivStoreLogo;
        @BindView(R.id.iv_store_bananer)
        ImageView iv_store_bananer;
        @BindView(R.id.tv_store_name)
        TextView tvStoreName;
        @BindView(R.id.tv_store_guanzhu)
        TextView tvStoreGuanzhu;
        @BindView(R.id.tv_store_address)
        TextView tvStoreAddress;
        @BindView(R.id.tv_store_jieshao)
        TextView tvStoreJieshao;
        @BindView(R.id.tv_store_more)
        TextView tvStoreMore;
        @BindView(R.id.tv_iou)
        TextView tvIou;
        @BindView(R.id.tv_shop_member)
        TextView tvShopVip;

        private HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
