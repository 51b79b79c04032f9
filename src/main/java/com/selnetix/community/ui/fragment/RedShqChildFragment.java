/*
 * Shows a paged list of red-packet life-circle posts, fetched from the bonus life-circle endpoint
 * ten at a time. The type argument picks the request: "0" sends the device's current coordinates
 * from the session city info and requests nothing when none are stored, while "1" sends no
 * coordinates. Each request goes through onMessage2 tagged with the endpoint plus type, and
 * onResponse matches that tag to fill the shared entities list that ShqAdapter renders.
 * currentPage, hasMore and loadingMore together drive paging: getView asks for the next page when
 * the last row is drawn, and onResponse replaces the list when page 1 arrives.
 */
package com.selnetix.community.ui.fragment;

import android.content.Intent;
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

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.InfoCityEntity;
import com.selnetix.community.model.LifeCircleEntity;
import com.selnetix.community.ui.activity.business.SqRightDetailActivity;
import com.selnetix.community.ui.activity.neighborhood.ImagePagerActivity;
import com.selnetix.community.ui.activity.neighborhood.WebViewActivity;
import com.selnetix.community.ui.activity.redpackage.RedHblActivity;
import com.selnetix.community.ui.activity.redpackage.RedXfActivity;
import com.selnetix.community.ui.base.BaseFragment;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.MapNavigator;
import com.selnetix.community.ui.utils.StringUtils;
import com.selnetix.community.ui.widget.GifMarkImageView;
import com.selnetix.community.ui.widget.LoadingState;
import com.selnetix.community.ui.widget.MinSizeImageView;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class RedShqChildFragment extends BaseFragment {
    /**
     * Copied from the "type" argument in getLayoutId. It stays "" when there are no arguments,
     * which matches neither "0" nor "1", so then no request is made.
     */
    private String type = "";
    private ShqAdapter adapter = new ShqAdapter();
    /**
     * hasMore is true only when the last page came back with a full 10 rows. loadingMore is true
     * from sending a request until its matching response, so getView does not ask for a page while
     * one is still pending.
     */
    private boolean hasMore = false;
    private boolean loadingMore = false;
    /**
     * Rows backing the adapter. Each page is appended here, and the list is cleared when page 1 is
     * answered or when the network fails.
     */
    private List<LifeCircleEntity> entities = new ArrayList<>();
    private int index = 0;

    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;
    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;

    /**
     * Device coordinates as strings, overwritten by hasLocation from the session city info. They
     * feed the type 0 query, the item-click extras, the computed distances and the navigation
     * start point.
     */
    private String latitude;
    private String longitude;

    /**
     * The type travels in the arguments Bundle and is read back in getLayoutId.
     */
    public static RedShqChildFragment newInstance(String type) {
        RedShqChildFragment fragment = new RedShqChildFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }

        return R.layout.mini_part_time_child;
    }

    @Override
    public void initView(View rootView) {
        bindViews(rootView);
        initLoadingView();

        // Type "0" needs a stored location before the first request; without one the adapter is
        // never set and the list stays empty. Type "1" requests at once, and the coordinates
        // passed there are not used for that type.
        if (type.equals("0") ) {
            if (hasLocation()) {
                listView.setAdapter(adapter);
                requestLifeCircles(currentPage, latitude, longitude,0);
            }
        } else if (type.equals("1")) {
            listView.setAdapter(adapter);
            requestLifeCircles(currentPage, latitude, longitude, 1);
        }


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The bonus id comes from the row at this position. The detail screen opens only
                // when the session holds a location, and it is given the current coordinates with
                // change fixed at 2.
                bundle.putInt("bonusGiveId", entities.get(position).getBonusGiveId());
                if (hasLocation()) {
                    bundle.putString("lat", latitude);
                    bundle.putString("lnt", longitude);
                    bundle.putInt("change", 2);
                    startActivityWithBundle(RedHblActivity.class,bundle);
                }
            }
        });
    }
    /**
     * Copies the bundle into the intent extras and starts toClass from the host activity.
     */
    protected void startActivityWithBundle(Class<?> toClass, Bundle bundle) {
        Intent intent = new Intent(getActivity(), toClass);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Returns whether the session holds city info. As a side effect it overwrites latitude and
     * longitude with the current coordinates; when the info is absent the old values stay.
     */
    private boolean hasLocation() {
        boolean ret = false;
        InfoCityEntity entity = session.getCityInfo();
        if (entity == null) {
            ret = false;
        } else {
            ret = true;
            latitude = entity.getNowlat();
            longitude = entity.getNowlnt();
        }
        return ret;
    }

    private void initLoadingView() {
        // Sets the texts and images the loading view shows for each state, plus the retry action;
        // build applies them.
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
                    public void onRetry() {//重新加载
                        // Retry restarts from page 1 so that onResponse clears the old rows before
                        // adding the new ones. It then repeats the same type branch as initView.
                        currentPage=1;
                        if (type.equals("0") ) {
                            if (hasLocation()) {
                                listView.setAdapter(adapter);
                                requestLifeCircles(currentPage, latitude, longitude,0);
                            }
                        } else if (type.equals("1")) {
                            listView.setAdapter(adapter);
                            requestLifeCircles(currentPage, latitude, longitude, 1);
                        }
                    }
                })
                .build();
    }


    /**
     * Page number last requested, starting at 1. The requestLifeCircles parameter of the same name
     * shadows it, so only callers change this field.
     */
    private int currentPage=1;
    /**
     * Sets loadingMore before sending. Type 0 adds latitude and longitude to the query and type 1
     * omits them; for example, page 2 of type 1 gives "?currentPage=2&maxResults=10&type=1". The
     * second argument tags the call with the endpoint plus this fragment's type string. onResponse
     * compares that same value with its response argument to pick out its own replies.
     */
    private void requestLifeCircles(int currentPage,String lat,String lnt,int type) {
        loadingMore = true;
        if (type == 0) {
            onMessage2(ApiEndpoints.bonusLifeCircleUrl+"?currentPage="+currentPage+"&maxResults=10&latitude="+lat+"&longitude="+lnt+"&type="+type,ApiEndpoints.bonusLifeCircleUrl+this.type);
        } else if (type == 1){
            onMessage2(ApiEndpoints.bonusLifeCircleUrl+"?currentPage="+currentPage+"&maxResults=10&type="+type,ApiEndpoints.bonusLifeCircleUrl+this.type);
        }
    }

    /**
     * Matches the state by substring. "success" hides the view, the other states show it in the
     * matching state, and an unknown string changes nothing.
     */
    private void showLoadingState(String state) {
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

    @Override
    public void onResponse(int result, JSONObject json, String response, int what, Object message) throws JSONException {
        // Loading is dismissed and the view hidden for every reply, including replies that belong
        // to other requests, before the tag is checked.
        super.onResponse(result, json, response, what, message);
        dismissLoading();
        showLoadingState("success");
        if (response.equals(ApiEndpoints.bonusLifeCircleUrl+type)) {
            loadingMore = false;
            // A result of 0 means success. Page 1 replaces the list and later pages append to it.
            // A page shorter than 10 ends paging: with 23 rows in all, page 3 returns 3 rows, so
            // hasMore becomes false.
            if (result == 0) {
                List<LifeCircleEntity> list = JsonUtils.parseList(json, LifeCircleEntity.class);
                if (currentPage == 1) {
                    entities.clear();
                }
                if (list != null && list.size() > 0) {
                    entities.addAll(list);
                    if (list.size() < 10) {
                        hasMore = false;
                    } else {
                        hasMore = true;
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    hasMore = false;
                    adapter.notifyDataSetChanged();
                }
            } else if (JsonUtils.getMessage(json).equals("网络请求失败")) {
                entities.clear();
                adapter.notifyDataSetChanged();
                showLoadingState("nonet");
            } else {
                handleResponseError(result, json);
            }
        }
    }

    /**
     * The destination is the post's coordinates and name. The start is the device position stored
     * by the last hasLocation call, so callers run hasLocation first.
     */
    private void openNavigation(double lat,double lnt,String mName) {
        MapNavigator mapNavigator = new MapNavigator(getActivity(), lat, lnt, mName);
        mapNavigator.navigate(Double.parseDouble(latitude), Double.parseDouble(longitude), "我的位置", "");
    }

    /**
     * Renders entities. holder is shared with bindImages and bindImageGrid, which rely on getView
     * having just set it for the row being drawn.
     */
    public class ShqAdapter extends BaseAdapter {
        ViewHolder holder;

        @Override
        public int getCount() {
            return entities.size();
        }

        @Override
        public Object getItem(int position) {
            return entities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row gets a ViewHolder stored under the tweetItem tag key and is scaled by
            // AutoUtils once. A recycled row reuses its stored holder.
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(R.layout.red_shq_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(R.id.tweetItem, holder);
                AutoUtils.autoSize(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag(R.id.tweetItem);
            }

            final LifeCircleEntity item = entities.get(position);
            holder.tvName.setText("" + StringUtils.formatUserName(item.getUserName()));
            Glide.with(getActivity()).load(item.getLavatar()).placeholder(R.drawable.banner_image).dontAnimate().error(R.drawable.banner_image).into(holder.ivHead);
            holder.tvContent.setText("" + item.getDescription());


            // The re-send button and the amount appear only on posts given by the current user.
            // The check compares the user id with the giver id as strings.
            if (getUserId2().equals(""+item.getGiveCuserId())) {
                holder.tvXf.setVisibility(View.VISIBLE);
                holder.tvXf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id",""+item.getBonusGiveId());
                        bundle.putInt("category",item.getCategory());
                        bundle.putString("size",""+item.getReceiveNumber());
                        bundle.putString("moneyStr",""+item.getAmount());
                        bundle.putString("lat",""+item.getLatitude());
                        bundle.putString("lnt",""+item.getLongitude());
                        bundle.putInt("payType",item.getPayType());
                        startActivityWithExtras(RedXfActivity.class,bundle);
                    }
                });

                holder.tvhbje.setVisibility(View.VISIBLE);
                holder.tvhbje.setText(item.getAmount() + "\n元");
            } else {
                holder.tvXf.setVisibility(View.GONE);
                holder.tvhbje.setVisibility(View.GONE);
            }

            // Counts receivers by splitting the id string on commas: "3,8,12" gives 3, while an
            // empty list written as "[]" gives 0. When the totals are missing, the label is not
            // touched.
            if (item.getBonusGiveTotal() != null && item.getBonusGiveTotal().getReceiveUserIds() != null) {
                int i1=0;
                String[] split1 = item.getBonusGiveTotal().getReceiveUserIds().split("[,]");
                if (split1[0].equals("[]")) {
                    i1 = 0;
                } else {
                    i1 = split1.length;
                }
                holder.tvHbyxrs.setText("红包影响人数 : " + i1);
            }


            // Prefers the server distance, shown with two decimals. Otherwise the distance is
            // computed from the post's coordinates and the device's, loading the device's from the
            // session if they are not yet known. With no post coordinates the distance is hidden.
            if (!TextUtil.isEmpty(item.getDistance())) {
                holder.tvJuli.setVisibility(View.VISIBLE);
                holder.tvJuli.setText(FormatUtils.formatTwoDecimalPlaces(""+item.getDistance())+"km");
            } else if (!TextUtil.isEmpty(item.getLatitude()) && !TextUtil.isEmpty(item.getLongitude())) {
                LatLng latLng = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
                if (TextUtil.isEmpty(latitude) || TextUtil.isEmpty(longitude)) {
                    hasLocation();
                }
                String s = "" + FormatUtils.distanceKilometers(latLng, latitude, longitude);
                holder.tvJuli.setText(s+"km");
                holder.tvJuli.setVisibility(View.VISIBLE);
            } else {
                holder.tvJuli.setVisibility(View.GONE);
            }

            // The navigation click is attached only when the address flag is set and is removed
            // otherwise, because a recycled row keeps its old listener.
            if (item.isShowAdd()) {
                holder.tvgo.setVisibility(View.VISIBLE);
                holder.llGoAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hasLocation()) {
                            openNavigation(Double.parseDouble(item.getLatitude()),Double.parseDouble(item.getLongitude()),item.getUserName());
                        }
                    }
                });
            } else {
                holder.tvgo.setVisibility(View.GONE);
                holder.llGoAddress.setOnClickListener(null);
            }


            // Without an outer URL the link cell turns grey and does nothing. With one it turns
            // yellow and opens the URL in WebViewActivity with type 1240.
            if (TextUtil.isEmpty(item.getOuterUrl())) {
                holder.llFxLj.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
                holder.llFxLj.setOnClickListener(null);
            } else {
                holder.llFxLj.setBackgroundColor(getResources().getColor(R.color.yellow_FFC045));
                holder.llFxLj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("type", 1240);
                        intent.putExtra("tid", ""+item.getOuterUrl());
                        intent.setClass(getActivity(), WebViewActivity.class);
                        startActivity(intent);
                    }
                });
            }

            // The store cell is active only when the post has a store with a non-zero id; a tap
            // opens that store's detail screen.
            if (item.getStoreM() == null || item.getStoreM().getStoreId() == 0) {
                holder.llFxDp.setBackgroundColor(getResources().getColor(R.color.color_cccccc));
                holder.llFxDp.setOnClickListener(null);
            } else {
                holder.llFxDp.setBackgroundColor(getResources().getColor(R.color.primary_color));
                holder.llFxDp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(),SqRightDetailActivity.class);
                        intent.putExtra("storeId",""+item.getStoreM().getStoreId());
                        startActivity(intent);
                    }
                });
            }


            // All image areas are hidden first so a recycled row shows none of the previous post's
            // pictures. bindImages then shows the one area that fits the picture count.
            holder.imageSingle.setVisibility(View.GONE);
            holder.imagesLayout0.setVisibility(View.GONE);
            holder.imagesLayout2.setVisibility(View.GONE);
            if (item.getPicsInfo() != null) {
                bindImages(item.getPicsInfo());
            }



            // Load the next page when the last item is shown
            if (entities.size() - position <= 1 && hasMore && !loadingMore) {
                currentPage++;
                if (type.equals("0") ) {
                    if (hasLocation()) {
                        requestLifeCircles(currentPage, latitude, longitude,0);
                    }
                } else if (type.equals("1")) {
                    requestLifeCircles(currentPage, latitude, longitude, 1);
                }
            }

            return convertView;
        }

        /**
         * Collects every URL so the pager can show all pictures. One picture uses the single view
         * and more go to bindImageGrid; an empty list changes nothing.
         */
        private void bindImages(List<LifeCircleEntity.PicsInfoEntity> picsInfo) {
            if (picsInfo != null && picsInfo.size() > 0) {
                int imageSize = picsInfo.size();
                final ArrayList<String> images = new ArrayList<>();
                for (int i = 0; i < imageSize; i++) images.add(picsInfo.get(i).getUrl());

                if (imageSize == 1) {
                    holder.imageSingle.setVisibility(View.VISIBLE);
                    holder.imagesLayout0.setVisibility(View.GONE);
                    holder.imagesLayout2.setVisibility(View.GONE);

                    Glide.with(getActivity())
                            .load(picsInfo.get(0).getUrl())
                            .placeholder(R.drawable.banner_image)
                            .error(R.drawable.banner_image)
                            .dontAnimate()
                            .into(holder.imageSingle);

                    holder.imageSingle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openImagePager(images, 0,false);
                        }
                    });
                } else {
                    holder.imageSingle.setVisibility(View.GONE);
                    bindImageGrid(picsInfo,images);
                }
            }
        }

        /**
         * Two pictures fill the two-cell row. Three to six pictures show only the first three in
         * the three-cell row, but a tap opens the pager over all of them at that index. Any other
         * count leaves both rows hidden.
         */
        private void bindImageGrid(List<LifeCircleEntity.PicsInfoEntity> picsInfo, final ArrayList<String> images) {
            switch (picsInfo.size()) {
                case 2: {
                    holder.imagesLayout2.setVisibility(View.VISIBLE);
                    holder.imagesLayout0.setVisibility(View.GONE);

                    Glide.with(getActivity()).load(picsInfo.get(0).getUrl()).placeholder(R.drawable.banner_image).error(R.drawable.banner_image).dontAnimate().into(holder.iv21);
                    Glide.with(getActivity()).load(picsInfo.get(1).getUrl()).placeholder(R.drawable.banner_image).error(R.drawable.banner_image).dontAnimate().into(holder.iv22);

                    holder.iv21.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openImagePager(images, 0,false);
                        }
                    });
                    holder.iv22.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openImagePager(images, 1,false);
                        }
                    });
                }
                break;

                case 3:
                case 4:
                case 5:
                case 6: {
                    holder.imagesLayout0.setVisibility(View.VISIBLE);
                    holder.imagesLayout2.setVisibility(View.GONE);

                    holder.iv1.setVisibility(View.VISIBLE);
                    holder.iv2.setVisibility(View.VISIBLE);
                    holder.iv3.setVisibility(View.VISIBLE);

                    Glide.with(getActivity()).load(picsInfo.get(0).getUrl()).placeholder(R.drawable.banner_image).error(R.drawable.banner_image).dontAnimate().into(holder.iv1);
                    Glide.with(getActivity()).load(picsInfo.get(1).getUrl()).placeholder(R.drawable.banner_image).error(R.drawable.banner_image).dontAnimate().into(holder.iv2);
                    Glide.with(getActivity()).load(picsInfo.get(2).getUrl()).placeholder(R.drawable.banner_image).error(R.drawable.banner_image).dontAnimate().into(holder.iv3);

                    holder.iv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openImagePager(images, 0,false);
                        }
                    });
                    holder.iv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openImagePager(images, 1,false);
                        }
                    });
                    holder.iv3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openImagePager(images, 2,false);
                        }
                    });

                }
                break;

            }
        }

        /**
         * Opens the image pager at the given index. ismod is passed as needEdit, and every call
         * here passes false.
         */
        private void openImagePager(ArrayList<String> images, int position,boolean ismod) {
            Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
            intent.putExtra("mArrayUri", images);
            intent.putExtra("mPagerPosition", position);
            intent.putExtra("needEdit",ismod);
            startActivity(intent);
        }

        /**
         * The fields are filled by ButterKnife.bind in the constructor through the matching
         * _ViewBinding class. Binding fails if any of these ids is missing from red_shq_item.
         */
        class ViewHolder {
            @BindView(R.id.iv_head)
            CircleImageView ivHead;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_xf)
            TextView tvXf;
            @BindView(R.id.tv_content)
            TextView tvContent;

            @BindView(R.id.imageSingle)
            MinSizeImageView imageSingle;

            @BindView(R.id.iv_1)
            GifMarkImageView iv1;
            @BindView(R.id.iv_2)
            GifMarkImageView iv2;
            @BindView(R.id.iv_3)
            GifMarkImageView iv3;
            @BindView(R.id.imagesLayout0)
            LinearLayout imagesLayout0;

            @BindView(R.id.imagesLayout2)
            LinearLayout imagesLayout2;
            @BindView(R.id.iv_2_1)
            GifMarkImageView iv21;
            @BindView(R.id.iv_2_2)
            GifMarkImageView iv22;

            @BindView(R.id.tv_hbyxrs)
            TextView tvHbyxrs;
            @BindView(R.id.tv_juli)
            TextView tvJuli;
            @BindView(R.id.tv_go)
            TextView tvgo;
            @BindView(R.id.ll_go_address)
            LinearLayout llGoAddress;

            @BindView(R.id.tv_lj_fx)
            TextView tvLjFx;
            @BindView(R.id.ll_fx_lj)
            LinearLayout llFxLj;
            @BindView(R.id.tv_dp)
            TextView tvDp;
            @BindView(R.id.tv_hbje)
            TextView tvhbje;
            @BindView(R.id.ll_fx_dp)
            LinearLayout llFxDp;
            @BindView(R.id.red_hb_head4)
            LinearLayout redHbHead4;

            @BindView(R.id.container)
            LinearLayout container;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }


        }
    }
}
