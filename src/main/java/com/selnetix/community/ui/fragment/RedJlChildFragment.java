/*
 * Shows one of two paged lists of bonus records in a ListView: received records when the type
 * argument is "0" and given records when it is "1". Each page of 10 is requested through
 * onMessage2, which takes the full URL plus a bare URL tag. onResponse routes replies by that tag,
 * so list loads and like toggles share one callback. Paging is driven from the adapters: binding
 * the last row while hasMore is set bumps page and requests the next page, and a page-1 reply
 * replaces the list. Tapping a row opens a detail screen when the session's city location is
 * known, and a finished given-record screen that returns code 5 reloads the given list.
 */
package com.selnetix.community.ui.fragment;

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
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.BonusGiveEntity;
import com.selnetix.community.model.BonusReceiveListEntity;
import com.selnetix.community.model.InfoCityEntity;
import com.selnetix.community.ui.activity.redpackage.RedHblActivity;
import com.selnetix.community.ui.activity.redpackage.RedXfActivity;
import com.selnetix.community.ui.base.BaseFragment;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.MapNavigator;
import com.selnetix.community.ui.utils.StringUtils;
import com.selnetix.community.ui.widget.LoadingState;
import com.selnetix.community.ui.widget.XHLoadingView;

import de.hdodenhof.circleimageview.CircleImageView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class RedJlChildFragment extends BaseFragment {
    /**
     * Bound from the fragment layout by bindViews in initView; its adapter depends on type.
     */
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;
    /**
     * Overlay that shows the loading, empty, error and no-network states; onResponse hides it on
     * every reply before deciding whether to show a state again.
     */
    @BindView(R.id.lv_loading)
    com.selnetix.community.ui.widget.XHLoadingView lvLoading;
    /**
     * Starts empty and is filled from the arguments in getLayoutId; initView, the retry listener,
     * the item click and the like reply all branch on "0" or "1", and any other value loads
     * nothing.
     */
    private String type = "";
    /**
     * Created with the fragment, unlike giveAdapter, which exists only once initView has run with
     * type "1".
     */
    private ReceiveAdapter receiveAdapter = new ReceiveAdapter();
    /**
     * True only when the last response held a full page of 10 and no next page is pending. The
     * adapters read it to decide whether binding the last row fetches the next page.
     */
    private boolean hasMore = false;
    /**
     * Backing data for ReceiveAdapter; a page-1 reply clears it, and later pages append to the
     * end.
     */
    private List<BonusReceiveListEntity> receiveList = new ArrayList<>();
    /**
     * Backing data for GiveAdapter; it is cleared the same way on a page-1 reply or when the
     * no-network message comes back.
     */
    private List<BonusGiveEntity> giveList = new ArrayList<>();
    /**
     * One slot shared by both adapters: requestLike stores the row index here because the like
     * reply carries no row, so the reply updates whichever row asked last.
     */
    private int likedPosition = 0;
    /**
     * Held as strings from the session's city info; loadCityLocation fills them, and
     * navigateToUser parses them as doubles.
     */
    private String latitude;
    private String longitude;
    /**
     * One-based page of the list shown. Retry and a code-5 activity result reset it to 1, and each
     * last-row trigger adds one.
     */
    private int page = 1;

    /**
     * The type goes through the arguments bundle rather than a field, so it is restored with the
     * fragment; use "0" for received and "1" for given.
     */
    public static RedJlChildFragment newInstance(String type) {
        RedJlChildFragment fragment = new RedJlChildFragment();

        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reads type from the arguments as well as returning the layout, and initView branches on that
     * value; if the arguments are absent, type stays empty and neither list loads.
     */
    @Override
    public int getLayoutId() {
        if (getArguments() != null) {
            type = getArguments().getString("type");
        }
        return R.layout.mini_part_time_child;
    }

    /**
     * Order matters here: views must be bound before the loading view and adapter are set, and the
     * adapter must be attached before the first request so that the reply's notifyDataSetChanged
     * has a list to refresh.
     */
    @Override
    public void initView(View view) {
        bindViews(view);
        initLoadingView();
        if (type.equals("0")) {
            listView.setAdapter(receiveAdapter);
            requestReceivedPage(page);
        } else if (type.equals("1")) {
            giveAdapter = new GiveAdapter();
            listView.setAdapter(giveAdapter);
            requestGivenPage(page);
        }
        // Position i indexes straight into whichever list matches type, and that record's
        // bonusGiveId goes to the detail screen. If the session has no city info, the tap does
        // nothing.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> view, View view2, int i, long l) {
                Bundle bundle = new Bundle();
                int id = 0;
                if (type.equals("0")) {
                    id = receiveList.get(i).getBonusGiveId();
                } else if (type.equals("1")) {
                    id = giveList.get(i).getBonusGiveId();
                }
                bundle.putInt("bonusGiveId", id);
                if (loadCityLocation()) {
                    bundle.putString("lat", latitude);
                    bundle.putString("lnt", longitude);
                    bundle.putInt("change", 1);
                    startActivityWithExtras2(RedHblActivity.class, bundle);
                }
            }
        });
    }


    /**
     * Builds an explicit intent for the given activity class and attaches every entry in the
     * bundle as extras.
     */
    protected void startActivityWithExtras2(Class<?> clz, Bundle bundle) {
        startActivity(new Intent(getActivity(), clz).putExtras(bundle));
    }

    /**
     * Copies the current coordinates from the session's city info and returns true; when that info
     * is null it returns false and leaves any earlier latitude and longitude unchanged.
     */
    private boolean loadCityLocation() {
        InfoCityEntity cityEntity = session.getCityInfo();
        if (cityEntity == null) {
            return false;
        } else {
            latitude = cityEntity.getNowlat();
            longitude = cityEntity.getNowlnt();
            return true;
        }
    }

    private void initLoadingView() {
        // Configures the text, image and button for each overlay state. Retry always restarts at
        // page 1, so a replying page-1 response clears the list before refilling it.
        lvLoading.setEmptyText("\u2265\ufe4f\u2264 , \u5565\u4e5f\u6728\u6709 !")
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
                        page = 1;
                        if (type.equals("0")) {
                            requestReceivedPage(page);
                        } else if (type.equals("1")) {
                            requestGivenPage(page);
                        }

                    }
                })
                .build();
    }


    /**
     * 已领总页
     */
    private void requestReceivedPage(int page) {
        // The first argument is the request URL with paging parameters, for example
        // currentPage=2&maxResults=10 for page 2; the second is the bare URL, which onResponse
        // compares against its s argument to pick the received-list branch.
        onMessage2(ApiEndpoints.bonusReceiveListUrl + "?currentPage=" + page + "&maxResults=" + 10, ApiEndpoints.bonusReceiveListUrl);
    }

    /**
     * 已发总页
     */
    private void requestGivenPage(int page) {
        // Same paging scheme as the received list, but tagged with the given-list URL, so replies
        // reach the given-list branch of onResponse.
        onMessage2(ApiEndpoints.bonusGiveListUrl + "?currentPage=" + page + "&maxResults=" + 10, ApiEndpoints.bonusGiveListUrl);
    }

    /**
     * Matches by substring in the order loading, empty, nonet, error, success, so the first match
     * wins; "success" hides the overlay. This class passes only "success" and "nonet".
     */
    private void showLoadingState(String type) {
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

    @Override
    public void onResponse(int i, JSONObject jsonObject, String s, int tag, Object o) throws JSONException {
        // i is the result code, where 0 means success, and s is the tag URL from onMessage2. The
        // overlay is hidden on every reply, and only the no-network path shows it again.
        super.onResponse(i, jsonObject, s, tag, o);
        dismissLoading();
        showLoadingState("success");
        if (s.equals(ApiEndpoints.bonusReceiveListUrl)) {
            if (i == 0) {
                // On page 1 the list is cleared before parsed rows are added, so a refresh
                // replaces the data while later pages append. Example: page 1 brings 10 rows, so
                // hasMore becomes true; page 2 brings 4, so hasMore becomes false and the list
                // holds 14.
                List<BonusReceiveListEntity> result = JsonUtils.parseList(jsonObject, BonusReceiveListEntity.class);
                if (page == 1) {
                    receiveList.clear();
                }
                if (result != null && result.size() > 0) {
                    receiveList.addAll(result);
                    if (result.size() < 10) {
                        hasMore = false;
                    } else {
                        hasMore = true;
                    }
                    receiveAdapter.notifyDataSetChanged();
                } else {
                    hasMore = false;
                    receiveAdapter.notifyDataSetChanged();
                }
            } else {
                // A failed reply whose message equals this literal empties the list and shows the
                // no-network state; any other failure goes to handleResponseError, and the list is
                // kept.
                if (JsonUtils.getMessage(jsonObject).equals("网络请求失败")) {
                    receiveList.clear();
                    receiveAdapter.notifyDataSetChanged();
                    showLoadingState("nonet");
                } else {
                    handleResponseError(i, jsonObject);
                }
            }
        } else if (s.equals(ApiEndpoints.likeCommentLikeUrl)) {
            if (i == 0) {
                if (type.equals("0")) {
                    // Applies a successful like to the row stored in likedPosition, locally
                    // instead of refetching. A missing like entity is created on the spot and
                    // counts as not liked unless its state is 1. Example: state 0 with likeTimes 4
                    // becomes state 1 with likeTimes 5, and a second successful toggle returns it
                    // to 0 and 4.
                    BonusReceiveListEntity.BonusLikeReceiveEntity bonusLikeReceiveEntity = receiveList.get(likedPosition).getBonusLikeReceive();
                    int times = 0;
                    if (bonusLikeReceiveEntity == null) {
                        bonusLikeReceiveEntity = new BonusReceiveListEntity.BonusLikeReceiveEntity();
                    }
                    if (bonusLikeReceiveEntity.getState() != 1) {
                        bonusLikeReceiveEntity.setState(1);
                        if (receiveList != null && receiveList.get(likedPosition) != null) {
                            times = receiveList.get(likedPosition).getLikeTimes() + 1;
                            receiveList.get(likedPosition).setLikeTimes(times);
                        }
                    } else {
                        bonusLikeReceiveEntity.setState(0);
                        if (receiveList != null && receiveList.get(likedPosition) != null) {
                            times = receiveList.get(likedPosition).getLikeTimes() - 1;
                            receiveList.get(likedPosition).setLikeTimes(times);
                        }
                    }
                    // The entity is written back because it may have just been created above and
                    // so is not yet attached to the row; the adapter then redraws the icon and
                    // count.
                    receiveList.get(likedPosition).setBonusLikeReceive(bonusLikeReceiveEntity);
                    receiveAdapter.notifyDataSetChanged();
                } else if (type.equals("1")) {
                    // Same toggle as the received branch, applied to giveList and redrawn through
                    // giveAdapter.
                    BonusGiveEntity.BonusLikeReceiveEntity bonusLikeReceiveEntity = giveList.get(likedPosition).getBonusLikeReceive();
                    int times = 0;
                    if (bonusLikeReceiveEntity == null) {
                        bonusLikeReceiveEntity = new BonusGiveEntity.BonusLikeReceiveEntity();
                    }
                    if (bonusLikeReceiveEntity.getState() != 1) {
                        bonusLikeReceiveEntity.setState(1);
                        if (giveList != null && giveList.get(likedPosition) != null) {
                            times = giveList.get(likedPosition).getLikeTimes() + 1;
                            giveList.get(likedPosition).setLikeTimes(times);
                        }
                    } else {
                        bonusLikeReceiveEntity.setState(0);
                        if (giveList != null && giveList.get(likedPosition) != null) {
                            times = giveList.get(likedPosition).getLikeTimes() - 1;
                            giveList.get(likedPosition).setLikeTimes(times);
                        }
                    }
                    giveList.get(likedPosition).setBonusLikeReceive(bonusLikeReceiveEntity);
                    giveAdapter.notifyDataSetChanged();
                }
            } else {
                handleResponseError(i, jsonObject);
            }
        } else if (s.equals(ApiEndpoints.bonusGiveListUrl)) {
            if (i == 0) {
                // Mirrors the received branch: page 1 replaces giveList, a full page of 10 keeps
                // paging on, and an empty or short page stops it.
                List<BonusGiveEntity> result = JsonUtils.parseList(jsonObject, BonusGiveEntity.class);
                if (page == 1) {
                    giveList.clear();
                }
                if (result != null && result.size() > 0) {
                    giveList.addAll(result);
                    if (result.size() < 10) {
                        hasMore = false;
                    } else {
                        hasMore = true;
                    }
                    giveAdapter.notifyDataSetChanged();
                } else {
                    hasMore = false;
                    giveAdapter.notifyDataSetChanged();
                }
            } else {
                // Same no-network handling as the received list, but it clears giveList.
                if (JsonUtils.getMessage(jsonObject).equals("网络请求失败")) {
                    giveList.clear();
                    giveAdapter.notifyDataSetChanged();
                    showLoadingState("nonet");
                } else {
                    handleResponseError(i, jsonObject);
                }
            }
        }


    }

    /**
     * Shows a custom Toasty with the error icon and the primary color; the application context is
     * used so the toast does not hold the hosting activity.
     */
    @Override
    public void showErrorToast(String msg) {
        if (getActivity().getApplicationContext() != null) {
            Toasty.custom(getActivity().getApplicationContext(), msg, getResources().getDrawable(R.drawable.ic_error_outline_white_48dp), getResources().getColor(R.color.primary_color),
                    getResources().getColor(R.color.primary_color), true, true).show();
        }

    }

    /**
     * Same as showErrorToast but with the check icon.
     */
    @Override
    public void showSuccessToast(String msg) {
        if (getActivity().getApplicationContext() != null) {
            Toasty.custom(getActivity().getApplicationContext(), msg, getResources().getDrawable(R.drawable.ic_check_white_48dp), getResources().getColor(R.color.primary_color),
                    getResources().getColor(R.color.primary_color), true, true).show();
        }

    }


    /**
     * Created and attached only in initView when type is "1"; otherwise it stays null.
     */
    private GiveAdapter giveAdapter;

    /**
     * Adapter for the given list. Its holder field points at the row most recently bound in
     * getView, and bindImages and bindImageGrid write through that field, so they must run inside
     * the same getView call after holder is set.
     */
    public class GiveAdapter extends BaseAdapter {
        ViewHolder holder;

        @Override
        public int getCount() {
            return giveList.size();
        }

        @Override
        public Object getItem(int position) {
            return giveList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // New rows are inflated, wrapped in a holder stored under the tweetItem tag key, and
            // scaled once by AutoUtils. Recycled rows only fetch their holder back from that tag.
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(
                        R.layout.red_jl_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(R.id.tweetItem, holder);
                com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);

            } else {
                holder = (ViewHolder) convertView.getTag(R.id.tweetItem);
            }
            final BonusGiveEntity item = giveList.get(position);
            holder.tvName.setText(StringUtils.formatUserName(item.getUserName()) + "");
            // Given rows never show area, verification, distance or the go-address action, so
            // these views are hidden and the click listener is removed on every bind.
            holder.tvAreaName.setVisibility(View.GONE);
            holder.tvRealname.setVisibility(View.GONE);
            holder.tvJuli.setVisibility(View.GONE);
            holder.llGoAddress.setVisibility(View.GONE);
            holder.llGoAddress.setOnClickListener(null);
            if (item.isShowAdd()) {
                holder.tvgo.setVisibility(View.VISIBLE);
            } else {
                holder.tvgo.setVisibility(View.GONE);
            }
            holder.tvTime.setText(FormatUtils.formatDateTimeFromMillis(item.getCreateTime()) + "");
            // The address text changes only when the item has a non-empty address; whether it is
            // visible depends on isShowAdd alone.
            if (!TextUtil.isEmpty(item.getAddress())) {
                holder.tvAddress.setText(item.getAddress() + "");
            }
            if (item.isShowAdd()) {
                holder.tvAddress.setVisibility(View.VISIBLE);
            } else {
                holder.tvAddress.setVisibility(View.GONE);
            }
            holder.tvhbje.setVisibility(View.VISIBLE);
            // Shows the amount with its unit on the next line; for example, amount 5 renders as 5,
            // then a newline, then the unit character.
            holder.tvhbje.setText(item.getAmount() + "" + "\n元");
            holder.tvXf.setVisibility(View.VISIBLE);
            // Opens RedXfActivity with request code 5 and the record's id, counts, amount,
            // coordinates, category and payType. Most values go as strings, while category and
            // payType go as ints. onActivityResult reloads page 1 when the result code is also 5.
            holder.tvXf.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", item.getBonusGiveId() + "");
                    bundle.putString("size", item.getReceiveNumber() + "");
                    bundle.putString("moneyStr", item.getAmount() + "");
                    bundle.putString("lat", item.getLatitude() + "");
                    bundle.putInt("category", item.getCategory());
                    bundle.putString("lnt", item.getLongitude() + "");
                    bundle.putInt("payType", item.getPayType());
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), RedXfActivity.class);
                    startActivityForResult(intent, 5);

                }
            });

            // The avatar loads without a fade and falls back to the banner image on error.
            com.bumptech.glide.Glide.with(getActivity()).load(item.getLavatar()).dontAnimate().error(R.drawable.banner_image).into(holder.ivHead);

            holder.tvContent.setText(item.getDescription() + "");
            holder.tvPl.setText(item.getCommentTimes() + "");
            holder.tvYz.setText(item.getLikeTimes() + "");
            holder.tvBgd.setText(item.getSearchTimes() + "");

            // A sex of 0 or 1 picks one of two icons. Any other value makes the icon INVISIBLE, so
            // it keeps its space in the row.
            if (item.getSex() == 0) {
                holder.ivSex.setVisibility(View.VISIBLE);
                holder.ivSex.setImageDrawable(getResources().getDrawable(R.drawable.red_nan));
            } else if (item.getSex() == 1) {
                holder.ivSex.setVisibility(View.VISIBLE);
                holder.ivSex.setImageDrawable(getResources().getDrawable(R.drawable.red_nv));
            } else {
                holder.ivSex.setVisibility(View.INVISIBLE);
            }

            // The icon reflects the like state (state 1 versus anything else), and a tap asks for
            // the opposite: from state 1 it sends 0, otherwise it sends 1. The state is read again
            // at tap time because onResponse may have changed it since the bind.
            if (item.getBonusLikeReceive() != null) {
                if (item.getBonusLikeReceive().getState() != 1) {
                    holder.ivYz.setImageDrawable(getResources().getDrawable(R.drawable.red_zan));
                } else {
                    holder.ivYz.setImageDrawable(getResources().getDrawable(R.drawable.red_yz));
                }
                holder.ivYz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getBonusLikeReceive().getState() == 1) {
                            requestLike(item.getBonusGiveId(), 0, position);
                        } else {
                            requestLike(item.getBonusGiveId(), 1, position);
                        }
                    }
                });
            } else {
                // With no like entity, the row shows the not-liked icon, but the listener checks
                // again at tap time because the like reply attaches an entity to this same item
                // object.
                holder.ivYz.setImageDrawable(getResources().getDrawable(R.drawable.red_zan));
                holder.ivYz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getBonusLikeReceive() == null) {
                            requestLike(item.getBonusGiveId(), 1, position);
                        } else {
                            if (item.getBonusLikeReceive().getState() == 1) {
                                requestLike(item.getBonusGiveId(), 0, position);
                            } else {
                                requestLike(item.getBonusGiveId(), 1, position);
                            }
                        }

                    }
                });
            }
            // All three image containers are reset before binding, so a recycled row cannot keep
            // the previous record's images, and records with a null pics list show none.
            holder.imageSingle.setVisibility(View.GONE);
            holder.imagesLayout0.setVisibility(View.GONE);
            holder.imagesLayout2.setVisibility(View.GONE);
            if (item.getPicsInfo() != null) {
                bindImages(item.getPicsInfo(), position);
            }

            //是最后一条才加载
            if (giveList.size() - position <= 1 && hasMore) {
                // Fires when the bound row is the last one, for example size 10 and position 9, so
                // 10 - 9 = 1. hasMore is cleared before the request, which stops rebinds of that
                // row from sending page 3 before page 2 has replied.
                hasMore = false;
                page++;
                requestGivenPage(page);
            }

            return convertView;
        }

        /**
         * Collects every URL first, so the pager can swipe through all images even when the grid
         * shows only three. One image uses the single view; two or more go to the grid. A null or
         * empty list changes nothing.
         */
        private void bindImages(final List<BonusGiveEntity.PicsInfoEntity> moods, int pos) {
            if (moods != null && moods.size() > 0) {
                int size = moods.size();
                final ArrayList<String> urls = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    urls.add(moods.get(i).getUrl());
                }
                if (size == 1) {
                    holder.imageSingle.setVisibility(View.VISIBLE);
                    holder.imagesLayout0.setVisibility(View.GONE);
                    holder.imagesLayout2.setVisibility(View.GONE);
                    com.bumptech.glide.Glide.with(getActivity()).load(moods.get(0).getUrl())
                            .error(R.drawable.banner_image)
                            .dontAnimate()
                            .into(holder.imageSingle);
                    holder.imageSingle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openImagePager(urls, 0, false);
                        }
                    });
                } else {
                    holder.imageSingle.setVisibility(View.GONE);
                    holder.imagesLayout0.setVisibility(View.VISIBLE);
                    // The three-cell layout is made visible here, and then bindImageGrid may swap
                    // it for the two-cell layout or hide both, depending on the count.
                    bindImageGrid(moods, urls);
                }
            }
        }

        /**
         * Two images use the two-cell layout. Three to six fill the three-cell layout with the
         * first three only. Counts above six hide the grid.
         */
        private void bindImageGrid(List<BonusGiveEntity.PicsInfoEntity> imgs, final ArrayList<String> urls) {
            // Example: with four images, iv1 to iv3 show URLs 0 to 2, and tapping iv3 opens the
            // pager at index 2 of all four URLs, so the fourth can still be reached by swiping.
            // The two-cell case also shows a placeholder while loading.
            switch (imgs.size()) {
                case 2:
                    holder.imagesLayout2.setVisibility(View.VISIBLE);
                    holder.imagesLayout0.setVisibility(View.GONE);
                    com.bumptech.glide.Glide.with(getActivity()).load(imgs.get(0).getUrl())
                            .placeholder(R.drawable.banner_image).error(R.drawable.banner_image)
                            .dontAnimate()
                            .into(holder.iv21);
                    com.bumptech.glide.Glide.with(getActivity()).load(imgs.get(1).getUrl())
                            .placeholder(R.drawable.banner_image).error(R.drawable.banner_image)
                            .dontAnimate()
                            .into(holder.iv22);
                    holder.iv21.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openImagePager(urls, 0, false);
                        }
                    });
                    holder.iv22.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openImagePager(urls, 1, false);
                        }
                    });
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    holder.imagesLayout0.setVisibility(View.VISIBLE);
                    holder.imagesLayout2.setVisibility(View.GONE);
                    holder.iv1.setVisibility(View.VISIBLE);
                    holder.iv2.setVisibility(View.VISIBLE);
                    holder.iv3.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(getActivity()).load(imgs.get(0).getUrl())
                            .error(R.drawable.banner_image)
                            .dontAnimate()
                            .into(holder.iv1);
                    com.bumptech.glide.Glide.with(getActivity()).load(imgs.get(1).getUrl())
                            .error(R.drawable.banner_image)
                            .dontAnimate()
                            .into(holder.iv2);
                    com.bumptech.glide.Glide.with(getActivity()).load(imgs.get(2).getUrl())
                            .error(R.drawable.banner_image)
                            .dontAnimate()
                            .into(holder.iv3);
                    holder.iv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openImagePager(urls, 0, false);
                        }
                    });
                    holder.iv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openImagePager(urls, 1, false);
                        }
                    });
                    holder.iv3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openImagePager(urls, 2, false);
                        }
                    });
                    break;
                default:
                    holder.imagesLayout0.setVisibility(View.GONE);
                    holder.imagesLayout2.setVisibility(View.GONE);
                    break;

            }
        }

        /**
         * Passes the full URL list, the start index and the edit flag; every caller here passes
         * false.
         */
        private void openImagePager(ArrayList<String> urls, int pos, boolean isEdit) {
            Intent intent = new Intent(getActivity(), com.selnetix.community.ui.activity.neighborhood.ImagePagerActivity.class);
            intent.putExtra("mArrayUri", urls);
            intent.putExtra("mPagerPosition", pos);
            intent.putExtra("needEdit", isEdit);
            startActivity(intent);
        }

        /**
         * Records the row before sending, because the reply handled in onResponse identifies the
         * row only through likedPosition; state is the requested value, 1 or 0.
         */
        private void requestLike(int bonusGiveId, int state, int position) {
            likedPosition = position;
            onMessage2(ApiEndpoints.likeCommentLikeUrl + "?bonusGiveId=" + bonusGiveId + "&state=" + state, ApiEndpoints.likeCommentLikeUrl);
        }

        /**
         * Its fields are filled by the binding class that ButterKnife.bind finds, so each id and
         * widget type here must exist in red_jl_item.
         */
        class ViewHolder {
            @BindView(R.id.container)
            LinearLayout container;
            @BindView(R.id.goodCommentLayout)
            LinearLayout goodCommentLayout;
            @BindView(R.id.tv_yz)
            TextView tvYz;
            @BindView(R.id.iv_yz)
            ImageView ivYz;
            @BindView(R.id.tv_pl)
            TextView tvPl;
            @BindView(R.id.iv_pl)
            ImageView ivPl;
            @BindView(R.id.iv_bgd)
            ImageView ivBgd;
            @BindView(R.id.tv_bgd)
            TextView tvBgd;
            @BindView(R.id.rl_bottom)
            RelativeLayout rlBottom;
            @BindView(R.id.tv_content)
            TextView tvContent;
            @BindView(R.id.imagesLayout0)
            LinearLayout imagesLayout0;
            @BindView(R.id.imagesLayout2)
            LinearLayout imagesLayout2;
            @BindView(R.id.tv_juli)
            TextView tvJuli;
            @BindView(R.id.tv_xf)
            TextView tvXf;

            @BindView(R.id.rl_top)
            RelativeLayout rlTop;
            @BindView(R.id.iv_head)
            CircleImageView ivHead;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.iv_sex)
            ImageView ivSex;
            @BindView(R.id.tv_go)
            TextView tvgo;
            @BindView(R.id.tv_hbje)
            TextView tvhbje;
            @BindView(R.id.tv_realname)
            TextView tvRealname;
            @BindView(R.id.tv_area_name)
            TextView tvAreaName;
            @BindView(R.id.ll_go_address)
            LinearLayout llGoAddress;
            @BindView(R.id.imageSingle)
            com.selnetix.community.ui.widget.MinSizeImageView imageSingle;
            @BindView(R.id.iv_1)
            com.selnetix.community.ui.widget.GifMarkImageView iv1;
            @BindView(R.id.iv_2)
            com.selnetix.community.ui.widget.GifMarkImageView iv2;
            @BindView(R.id.iv_2_1)
            com.selnetix.community.ui.widget.GifMarkImageView iv21;
            @BindView(R.id.iv_2_2)
            com.selnetix.community.ui.widget.GifMarkImageView iv22;
            @BindView(R.id.iv_3)
            com.selnetix.community.ui.widget.GifMarkImageView iv3;
            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.tv_address)
            TextView tvAddress;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Adapter for the received list, reading receiveList. Like GiveAdapter, it keeps the last
     * bound holder in a field that its image helpers write through, and it shares the fragment's
     * page, hasMore and likedPosition.
     */
    public class ReceiveAdapter extends BaseAdapter {

        ViewHolder holder;

        @Override
        public int getCount() {
            return receiveList.size();
        }

        @Override
        public Object getItem(int position) {
            return receiveList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getActivity().getLayoutInflater().inflate(
                        R.layout.red_jl_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(R.id.tweetItem, holder);
                com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);

            } else {
                holder = (ViewHolder) convertView.getTag(R.id.tweetItem);
            }

            // getBonusReceive() is dereferenced without a check, so every received entry is
            // expected to carry it for the receive time to render.
            final BonusReceiveListEntity item = receiveList.get(position);
            holder.tvName.setText(StringUtils.formatUserName(item.getUserName()) + "");
            holder.tv_time_qd.setText(FormatUtils.formatDateTimeFromMillis(item.getBonusReceive().getReceiveTime()));
            // The go-address row becomes tappable only when isShowAdd is set. A tap also needs the
            // session city location, and it then parses the item's latitude and longitude strings
            // as doubles for navigateToUser.
            if (item.isShowAdd()) {
                holder.tvgo.setVisibility(View.VISIBLE);
                holder.llGoAddress.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (loadCityLocation()) {
                            navigateToUser(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()), item.getUserName());

                        }
                    }
                });
            } else {
                holder.tvgo.setVisibility(View.GONE);
                holder.llGoAddress.setOnClickListener(null);
            }
            // Received rows hide the amount; the remaining top-row fields below are filled per
            // item rather than hidden as in given rows.
            holder.tvhbje.setVisibility(View.GONE);
            // Falls back to a fixed placeholder label when poiTitle is empty.
            if (TextUtil.isEmpty(item.getPoiTitle())) {
                holder.tvAreaName.setText("暂无小区");
            } else {
                holder.tvAreaName.setText(item.getPoiTitle() + "");
            }
            // isAuthName equal to 1 shows the verified label on red; any other value shows the
            // unverified label on grey.
            if (item.getIsAuthName() == 1) {
                holder.tvRealname.setText("实名认证");
                holder.tvRealname.setBackgroundColor(getResources().getColor(R.color.red_ff4949));
            } else {
                holder.tvRealname.setText("未认证");
                holder.tvRealname.setBackgroundColor(getResources().getColor(R.color.color_cccccc));

            }
            // A server-supplied distance is shown after formatTwoDecimalPlaces. Without one, the
            // distance is computed from the item's coordinates against this user's location,
            // loading that location first if it is missing, and the row is hidden when the item
            // has no coordinates.
            if (!TextUtil.isEmpty(item.getDistance())) {
                holder.tvJuli.setVisibility(View.VISIBLE);
                holder.tvJuli.setText(FormatUtils.formatTwoDecimalPlaces(item.getDistance() + "") + "km");
            } else {
                if (!TextUtil.isEmpty(item.getLatitude()) && !TextUtil.isEmpty(item.getLongitude())) {

                    LatLng latLng = new LatLng(Double.parseDouble(item.getLatitude()), Double.parseDouble(item.getLongitude()));
                    if (TextUtil.isEmpty(latitude) || TextUtil.isEmpty(longitude)) {
                        loadCityLocation();
                    }
                    holder.tvJuli.setText(FormatUtils.distanceKilometers(latLng, latitude, longitude) + "km");
                    holder.tvJuli.setVisibility(View.VISIBLE);

                } else {
                    holder.tvJuli.setVisibility(View.GONE);
                }
            }

            // The avatar and counters are set the same way as in GiveAdapter.
            com.bumptech.glide.Glide.with(getActivity()).load(item.getLavatar()).dontAnimate().error(R.drawable.banner_image).into(holder.ivHead);

            holder.tvContent.setText(item.getDescription() + "");
            holder.tvPl.setText(item.getCommentTimes() + "");
            holder.tvYz.setText(item.getLikeTimes() + "");
            holder.tvBgd.setText(item.getSearchTimes() + "");

            if (item.getSex() == 0) {
                holder.ivSex.setVisibility(View.VISIBLE);
                holder.ivSex.setImageDrawable(getResources().getDrawable(R.drawable.red_nan));
            } else if (item.getSex() == 1) {
                holder.ivSex.setVisibility(View.VISIBLE);
                holder.ivSex.setImageDrawable(getResources().getDrawable(R.drawable.red_nv));
            } else {
                holder.ivSex.setVisibility(View.INVISIBLE);
            }

            // Same like-icon and tap rules as given rows: state 1 means a tap requests 0, and
            // anything else, including no entity, requests 1.
            if (item.getBonusLikeReceive() != null) {
                if (item.getBonusLikeReceive().getState() != 1) {
                    holder.ivYz.setImageDrawable(getResources().getDrawable(R.drawable.red_zan));
                } else {
                    holder.ivYz.setImageDrawable(getResources().getDrawable(R.drawable.red_yz));
                }
                holder.ivYz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getBonusLikeReceive().getState() == 1) {
                            requestLike(item.getBonusGiveId(), 0, position);
                        } else {
                            requestLike(item.getBonusGiveId(), 1, position);
                        }
                    }
                });
            } else {
                holder.ivYz.setImageDrawable(getResources().getDrawable(R.drawable.red_zan));
                holder.ivYz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getBonusLikeReceive() == null) {
                            requestLike(item.getBonusGiveId(), 1, position);
                        } else {
                            if (item.getBonusLikeReceive().getState() == 1) {
                                requestLike(item.getBonusGiveId(), 0, position);
                            } else {
                                requestLike(item.getBonusGiveId(), 1, position);
                            }
                        }

                    }
                });
            }
            // Resets the image containers so a recycled row shows only this record's pictures.
            holder.imageSingle.setVisibility(View.GONE);
            holder.imagesLayout0.setVisibility(View.GONE);
            holder.imagesLayout2.setVisibility(View.GONE);
            if (item.getPicsInfo() != null) {
                bindImages(item.getPicsInfo(), position);
            }

            //是最后一条才加载
            if (receiveList.size() - position <= 1 && hasMore) {
                // Same last-row paging trigger as given rows, but it requests the next received
                // page.
                hasMore = false;
                page++;
                requestReceivedPage(page);
            }

            return convertView;
        }

        /**
         * Same single-or-grid choice as in GiveAdapter, typed for received records; the full URL
         * list goes to the pager.
         */
        private void bindImages(final List<BonusReceiveListEntity.PicsInfoEntity> moods, int pos) {
            if (moods != null && moods.size() > 0) {
                int size = moods.size();
                final ArrayList<String> urls = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    urls.add(moods.get(i).getUrl());
                }
                if (size == 1) {
                    holder.imageSingle.setVisibility(View.VISIBLE);
                    holder.imagesLayout0.setVisibility(View.GONE);
                    holder.imagesLayout2.setVisibility(View.GONE);
                    com.bumptech.glide.Glide.with(getActivity()).load(moods.get(0).getUrl())
                            .error(R.drawable.banner_image)
                            .dontAnimate()
                            .into(holder.imageSingle);
                    holder.imageSingle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openImagePager(urls, 0, false);
                        }
                    });
                } else {
                    holder.imageSingle.setVisibility(View.GONE);
                    holder.imagesLayout0.setVisibility(View.VISIBLE);
                    bindImageGrid(moods, urls);
                }
            }
        }

        /**
         * Two images use the two-cell layout, three to six show the first three, and larger counts
         * hide the grid.
         */
        private void bindImageGrid(List<BonusReceiveListEntity.PicsInfoEntity> imgs, final ArrayList<String> urls) {
            // Example: with two images, the two-cell layout loads URLs 0 and 1 with a placeholder,
            // and tapping the second opens the pager at index 1.
            switch (imgs.size()) {
                case 2:
                    holder.imagesLayout2.setVisibility(View.VISIBLE);
                    holder.imagesLayout0.setVisibility(View.GONE);
                    com.bumptech.glide.Glide.with(getActivity()).load(imgs.get(0).getUrl())
                            .placeholder(R.drawable.banner_image).error(R.drawable.banner_image)
                            .dontAnimate()
                            .into(holder.iv21);
                    com.bumptech.glide.Glide.with(getActivity()).load(imgs.get(1).getUrl())
                            .placeholder(R.drawable.banner_image).error(R.drawable.banner_image)
                            .dontAnimate()
                            .into(holder.iv22);
                    holder.iv21.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openImagePager(urls, 0, false);
                        }
                    });
                    holder.iv22.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openImagePager(urls, 1, false);
                        }
                    });
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    holder.imagesLayout0.setVisibility(View.VISIBLE);
                    holder.imagesLayout2.setVisibility(View.GONE);
                    holder.iv1.setVisibility(View.VISIBLE);
                    holder.iv2.setVisibility(View.VISIBLE);
                    holder.iv3.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(getActivity()).load(imgs.get(0).getUrl())
                            .error(R.drawable.banner_image)
                            .dontAnimate()
                            .into(holder.iv1);
                    com.bumptech.glide.Glide.with(getActivity()).load(imgs.get(1).getUrl())
                            .error(R.drawable.banner_image)
                            .dontAnimate()
                            .into(holder.iv2);
                    com.bumptech.glide.Glide.with(getActivity()).load(imgs.get(2).getUrl())
                            .error(R.drawable.banner_image)
                            .dontAnimate()
                            .into(holder.iv3);
                    holder.iv1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openImagePager(urls, 0, false);
                        }
                    });
                    holder.iv2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openImagePager(urls, 1, false);
                        }
                    });
                    holder.iv3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openImagePager(urls, 2, false);
                        }
                    });
                    break;
                default:
                    holder.imagesLayout0.setVisibility(View.GONE);
                    holder.imagesLayout2.setVisibility(View.GONE);
                    break;

            }
        }

        /**
         * Opens the image pager at the tapped index; callers here always pass false for editing.
         */
        private void openImagePager(ArrayList<String> urls, int pos, boolean isEdit) {
            Intent intent = new Intent(getActivity(), com.selnetix.community.ui.activity.neighborhood.ImagePagerActivity.class);
            intent.putExtra("mArrayUri", urls);
            intent.putExtra("mPagerPosition", pos);
            intent.putExtra("needEdit", isEdit);
            startActivity(intent);
        }

        /**
         * Writes the fragment-wide likedPosition, the same slot GiveAdapter uses, before sending
         * the toggle request.
         */
        private void requestLike(int bonusGiveId, int state, int position) {
            likedPosition = position;
            onMessage2(ApiEndpoints.likeCommentLikeUrl + "?bonusGiveId=" + bonusGiveId + "&state=" + state, ApiEndpoints.likeCommentLikeUrl);
        }

        /**
         * Same row ids as GiveAdapter's holder, plus tv_time_qd, and without tv_xf, tv_time and
         * tv_address.
         */
        class ViewHolder {
            @BindView(R.id.container)
            LinearLayout container;
            @BindView(R.id.goodCommentLayout)
            LinearLayout goodCommentLayout;
            @BindView(R.id.tv_yz)
            TextView tvYz;
            @BindView(R.id.iv_yz)
            ImageView ivYz;
            @BindView(R.id.tv_pl)
            TextView tvPl;
            @BindView(R.id.iv_pl)
            ImageView ivPl;
            @BindView(R.id.iv_bgd)
            ImageView ivBgd;
            @BindView(R.id.tv_bgd)
            TextView tvBgd;
            @BindView(R.id.rl_bottom)
            RelativeLayout rlBottom;
            @BindView(R.id.tv_content)
            TextView tvContent;
            @BindView(R.id.imagesLayout0)
            LinearLayout imagesLayout0;
            @BindView(R.id.imagesLayout2)
            LinearLayout imagesLayout2;
            @BindView(R.id.tv_juli)
            TextView tvJuli;
            @BindView(R.id.rl_top)
            RelativeLayout rlTop;
            @BindView(R.id.iv_head)
            CircleImageView ivHead;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.iv_sex)
            ImageView ivSex;
            @BindView(R.id.tv_hbje)
            TextView tvhbje;
            @BindView(R.id.tv_go)
            TextView tvgo;
            @BindView(R.id.tv_realname)
            TextView tvRealname;
            @BindView(R.id.tv_area_name)
            TextView tvAreaName;
            @BindView(R.id.ll_go_address)
            LinearLayout llGoAddress;
            @BindView(R.id.imageSingle)
            com.selnetix.community.ui.widget.MinSizeImageView imageSingle;
            @BindView(R.id.iv_1)
            com.selnetix.community.ui.widget.GifMarkImageView iv1;
            @BindView(R.id.iv_2)
            com.selnetix.community.ui.widget.GifMarkImageView iv2;
            @BindView(R.id.iv_2_1)
            com.selnetix.community.ui.widget.GifMarkImageView iv21;
            @BindView(R.id.iv_2_2)
            com.selnetix.community.ui.widget.GifMarkImageView iv22;
            @BindView(R.id.iv_3)
            com.selnetix.community.ui.widget.GifMarkImageView iv3;
            @BindView(R.id.tv_time_qd)
            TextView tv_time_qd;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * The origin is this user's location, parsed from the latitude and longitude strings, so
     * loadCityLocation must have returned true first, as the only caller checks.
     */
    private void navigateToUser(double desLat, double desLon, String name) {
        MapNavigator navigator = new MapNavigator(getActivity(), desLat, desLon, name);
        navigator.navigate(Double.parseDouble(latitude), Double.parseDouble(longitude), "我的位置", "");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the given-row action starts an activity with code 5, so a matching result reloads
        // the given list from page 1, and the page-1 reply replaces its contents.
        if ((requestCode == 5) && (resultCode == 5)) {
            page = 1;
            requestGivenPage(page);

        }
    }
}
