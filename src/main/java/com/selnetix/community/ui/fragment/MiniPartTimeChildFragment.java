/*
 * Shows one category of posts as a paged list, fetched from the server with a cursor and drawn by
 * the inner adapter. loadFirstPage resets the cursor and requests a page. onResponse then replaces
 * or extends the shared places list, moves the cursor to the last event id and attaches the scroll
 * listener, which asks for the next page once the final row is visible. The adapter reads places
 * directly, so every change to it is followed by notifyDataSetChanged. Owners can delete a row: it
 * is removed locally first, and the list is reloaded if the server refuses.
 */
package com.selnetix.community.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.PlaceVo;
import com.selnetix.community.ui.activity.UserDetailActivity;
import com.selnetix.community.ui.activity.neighborhood.ImagePagerActivity;
import com.selnetix.community.ui.activity.service.miniparttime.MiniPartTimeDetailActivity;
import com.selnetix.community.ui.base.BaseFragment;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.FormatUtils;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.widget.LoadingState;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.loopj.android.http.RequestParams;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MiniPartTimeChildFragment extends BaseFragment {
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;
    private int pageType = 0;
    /**
     * Category sent with every list request through buildUrl; read from the arguments in
     * getLayoutId and 0 when there are none.
     */
    private int categoryId = 0;
    /**
     * Rows backing the adapter: onResponse clears it for a first page and appends to it otherwise,
     * and a confirmed delete removes from it before the server replies.
     */
    private List<PlaceVo> places = new ArrayList();
    /**
     * Paging cursor placed in the request URL. 99999999 is the sentinel for the first page:
     * loadFirstPage sets it, and onResponse takes it as the signal to discard the old rows.
     */
    private int lastEventId = 99999999;
    /**
     * Blocks duplicate next-page requests: set when the scroll listener sends a request and
     * cleared only when a list response arrives.
     */
    private boolean loadingNextPage = false;
    /**
     * Attached only after a full page of 10 or more rows, and detached once a shorter page shows
     * there is nothing more to load.
     */
    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        // Updated on every scroll callback and read when scrolling stops.
        private int lastVisibleItem;

        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {
            // Fires only when scrolling stops with the final row on screen. lastVisibleItem holds
            // the last visible index minus one, so it is compared with the count minus two.
            if (i == SCROLL_STATE_IDLE && lastVisibleItem == adapter.getCount() - 2 && !loadingNextPage) {
                loadingNextPage = true;
                String url = buildUrl();
                onMessage2(url, ApiEndpoints.craftEventPublicCategoryUrl);
            }
        }

        @Override
        public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            // Index of the last visible row, minus one more. Example: first row 5 with 5 rows
            // visible gives 8; with 10 rows, 8 equals 10 - 2 and the next page is requested.
            lastVisibleItem = i + i1 - 1 - 1;
        }
    };
    private MiniParttimeAdapter adapter;
    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;
    /**
     * Scratch value recomputed for each row in getView; it holds only the result for the row bound
     * last.
     */
    private boolean isOwner = false;

    /**
     * The bundle keys must match the ones read back in getLayoutId.
     */
    public static MiniPartTimeChildFragment newInstance(int type, int categoryId) {
        MiniPartTimeChildFragment fragment = new MiniPartTimeChildFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("CategoryId", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Arguments are optional; without them pageType and categoryId stay 0.
        if (getArguments() != null) {
            pageType = getArguments().getInt("type");
            categoryId = getArguments().getInt("CategoryId");
        }
        return R.layout.mini_part_time_child;
    }

    @Override
    public void initView(View fragmentRootView) {
        bindViews(fragmentRootView);
        setupLoadingView();
        adapter = new MiniParttimeAdapter();
        listView.setAdapter(adapter);
        loadFirstPage();
    }

    /**
     * Public entry that reloads from the first page; the loaded rows are discarded when the reply
     * arrives.
     */
    public void refresh() {
        loadFirstPage();
    }

    private void loadFirstPage() {
        // Resetting the cursor first makes buildUrl ask for the first page and makes onResponse
        // clear places instead of appending.
        lastEventId = 99999999;
        String url = buildUrl();
        onMessage2(url, ApiEndpoints.craftEventPublicCategoryUrl);
        if (lastEventId == 99999999) {
            showLoading(getActivity(), "");
        }

    }

    private String buildUrl() {
        // The endpoint template receives the cursor first and the category second. Requests pass
        // the unformatted template as their second argument, and onResponse compares its url
        // against that same constant.
        return String.format(ApiEndpoints.craftEventPublicCategoryUrl, lastEventId, categoryId);
    }

    private void setupLoadingView() {
        // Sets the texts and images for the empty, no-network, error and loading states; the retry
        // button starts again from the first page.
        lvLoading.setEmptyText("\u2265\ufe4f\u2264 , 啥也木有 !").setEmptyImage(R.drawable.disk_file_no_data)
                .setEmptyButtonVisible(false).setNoNetImage(R.drawable.ic_chat_empty).setNoNetText("(\u1fc0( \u02d9\u1dc4\u1ecf\u02d9\u1dc5 )\u1fc0)\u1d52\u1d50\u1d4d\u1d4e\u1d4e\u1d4e,我家程序猿跑路了 !").setErrorButtonText("我错了!!!").setErrorText("你挡着信号啦o(\uffe3\u30d8\uffe3o)\u261e\u15d2\u15d2 你走").setErrorImage(R.drawable.ic_chat_empty).setNoNetButtonText("网弄好了，重试").setLoadingImage(R.drawable.loading_animation).setLoadingText("加载中...").setOnRetryListener(new XHLoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                loadFirstPage();
            }
        }).build();
    }

    private void showLoadingState(String nonet) {
        // Matches by substring in this order, so the first keyword found wins; "success" hides the
        // view, and a string with none of the keywords leaves the view as it is.
        if (nonet.contains("loading")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_LOADING);
        } else if (nonet.contains("empty")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_EMPTY);
        } else if (nonet.contains("nonet")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_NO_NET);
        } else if (nonet.contains("error")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        } else if (nonet.contains("success")) {
            lvLoading.setVisibility(View.GONE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        }
    }


    @Override
    public void onResponse(int code, JSONObject response, String url, int wichType, Object addition) throws JSONException {
        // Every reply, to either request, first removes the loading dialog and hides the state
        // view; later branches may show it again.
        dismissLoading();
        showLoadingState("success");
        if (url.equals(ApiEndpoints.craftEventPublicCategoryUrl)) {
            // Cleared on success and failure alike, so the scroll listener can ask again.
            loadingNextPage = false;
            if (code == 0) {
                // The sentinel cursor marks a first page, so the old rows are replaced rather than
                // extended.
                if (lastEventId == 99999999) {
                    places.clear();
                }
                // Parsed rows are appended before the size check, so a short last page is still
                // shown.
                List taskList = JsonUtils.parseList(response, PlaceVo.class);
                places.addAll(taskList);
                // A page of fewer than 10 rows counts as the last one, so paging stops; a full
                // page moves the cursor on. Example: 10 rows ending with event id 4321 set
                // lastEventId to 4321, and the next request URL carries 4321.
                if (taskList.size() < 10) {
                    listView.setOnScrollListener(null);
                } else {
                    int tmpId = lastEventId;
                    lastEventId = places.get(places.size() - 1).getEventId();
                    listView.setOnScrollListener(scrollListener);
                }
                adapter.notifyDataSetChanged();
                // Checked after the append, so the empty state shows only when no rows are held at
                // all.
                if (places.size() == 0) {
                    showLoadingState("empty");
                }
            } else {
                // Only this exact message counts as a lost connection: rows are cleared and the
                // no-network state with its retry button is shown. Any other failure goes to the
                // shared error handler and keeps the current rows.
                if (JsonUtils.getMessage(response).equals("网络请求失败")) {
                    places.clear();
                    adapter.notifyDataSetChanged();
                    showLoadingState("nonet");
                } else {
                    handleResponseError(code, response);
                }
            }
        } else if (url.equals(ApiEndpoints.craftEventRemoveUrl)) {
            // A successful delete needs no reload, since the row was already removed locally.
            if (code == 0) {
                showSuccessToast("删除成功");
            } else {
                handleResponseError(code, response);
                // The row was removed locally when the delete was confirmed, so a refused delete
                // reloads the first page to bring the list back in line with the server.
                loadFirstPage();
            }
        }
    }

    /**
     * Reads the fragment's places list directly and holds no copy, so its count and rows change
     * whenever places does.
     */
    public class MiniParttimeAdapter extends BaseAdapter {

        List<String> imageUrls;

        @Override
        public int getCount() {
            return places.size();
        }

        @Override
        public Object getItem(int position) {
            return places.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row position serves as the id, so ids shift after inserts or deletes.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MiniPartTimeChildFragment.MiniParttimeAdapter.ViewHolder holder;
            // A fresh view gets its holder stored as its tag and is scaled once by AutoUtils; a
            // recycled view reuses both, so every field below is reset on each call or it would
            // keep the previous row's state.
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.activity_mnjz_item, null);
                holder = new MiniPartTimeChildFragment.MiniParttimeAdapter.ViewHolder(convertView);
                convertView.setTag(holder);
                AutoUtils.autoSize(convertView);
            } else {
                holder = (MiniPartTimeChildFragment.MiniParttimeAdapter.ViewHolder) convertView.getTag();
            }

            final PlaceVo place = places.get(position);
            // The avatar and title open the creator's details only when a creator is present;
            // otherwise they are reset.
            if (place.getCuser() != null) {
                Glide.with(getActivity()).load(place.getCuser().getLavatar()).dontAnimate().placeholder(R.drawable.banner_image).dontAnimate().error(R.drawable.banner_image).into(holder.ivMnjzHead);

                holder.tvTitle.setText(place.getName());
                holder.ivMnjzHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getActivity(), UserDetailActivity.class);
                        i.putExtra("userId", place.getCuser().getUserId());
                        startActivity(i);
                    }
                });
                holder.tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getActivity(), UserDetailActivity.class);
                        i.putExtra("userId", place.getCuser().getUserId());
                        startActivity(i);
                    }
                });
            } else {
                Glide.clear(holder.ivMnjzHead);
                holder.ivMnjzHead.setImageResource(R.drawable.image_placeholder);
                holder.tvTitle.setText(place.getName());
                holder.ivMnjzHead.setOnClickListener(null);
                holder.tvTitle.setOnClickListener(null);
            }


            // createTime is unboxed here, so every row needs one.
            holder.tvTime.setText(FormatUtils.formatSmartTimeDefault(place.getCreateTime().longValue()));

            if (place.getAddress() == null) {
                // INVISIBLE rather than GONE keeps the row layout the same whether or not an
                // address exists.
                holder.iv_dingwei.setVisibility(View.INVISIBLE);
                holder.tvDw.setVisibility(View.INVISIBLE);

            } else {
                holder.iv_dingwei.setVisibility(View.VISIBLE);
                holder.tvDw.setVisibility(View.VISIBLE);
                holder.tvDw.setText(place.getAddress());
            }

            holder.tvPrice.setText(place.getPrice());
            // An empty picture list hides the row like a null one. Thumbnails 2 and 3 are hidden
            // first, then shown again according to the count.
            if (place.getLargePictures() != null && !place.getLargePictures().isEmpty()) {
                holder.llImage.setVisibility(View.VISIBLE);

                holder.ivMnjz2.setVisibility(View.INVISIBLE);
                holder.ivMnjz3.setVisibility(View.INVISIBLE);
                Glide.with(getActivity()).load(place.getLargePictures().get(0).getUrl()).override(180, 180).placeholder(R.drawable.banner_image).dontAnimate().error(R.drawable.banner_image).into(holder.ivMnjz1);
                holder.ivMnjz1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap builds the list of all picture URLs, not only the three
                        // thumbnails, so the pager can move through every picture starting at the
                        // tapped index. Example: five pictures and a tap on the third thumbnail
                        // open the pager on index 2 of five URLs.
                        imageUrls = new ArrayList();
                        imageUrls.clear();
                        for (int i = 0; i < place.getLargePictures().size(); i++) {
                            imageUrls.add(place.getLargePictures().get(i).getUrl());
                        }
                        Intent intent = new Intent(getActivity(), ImagePagerActivity.class);

                        // The ArrayList is passed as Serializable for the intent extra.
                        intent.putExtra("mArrayUri", (Serializable) imageUrls);
                        intent.putExtra("mPagerPosition", 0);
                        intent.putExtra("needEdit", false);
                        startActivity(intent);
                    }
                });
                // Exactly two pictures show the second thumbnail; three or more show the second
                // and third, and the pager still receives them all.
                if (place.getLargePictures().size() == 2) {
                    holder.ivMnjz2.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(place.getLargePictures().get(1).getUrl()).override(180, 180).placeholder(R.drawable.banner_image).dontAnimate().error(R.drawable.banner_image).into(holder.ivMnjz2);
                    holder.ivMnjz2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageUrls = new ArrayList();
                            imageUrls.clear();
                            for (int i = 0; i < place.getLargePictures().size(); i++) {
                                imageUrls.add(place.getLargePictures().get(i).getUrl());
                            }
                            Intent intent = new Intent(getActivity(), ImagePagerActivity.class);

                            intent.putExtra("mArrayUri", (Serializable) imageUrls);
                            intent.putExtra("mPagerPosition", 1);
                            intent.putExtra("needEdit", false);
                            startActivity(intent);
                        }
                    });
                }
                if (place.getLargePictures().size() >= 3) {
                    holder.ivMnjz3.setVisibility(View.VISIBLE);
                    holder.ivMnjz2.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load(place.getLargePictures().get(2).getUrl()).override(180, 180).placeholder(R.drawable.banner_image).dontAnimate().error(R.drawable.banner_image).into(holder.ivMnjz3);
                    Glide.with(getActivity()).load(place.getLargePictures().get(1).getUrl()).override(180, 180).placeholder(R.drawable.banner_image).dontAnimate().error(R.drawable.banner_image).into(holder.ivMnjz2);
                    holder.ivMnjz3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageUrls = new ArrayList();
                            imageUrls.clear();
                            for (int i = 0; i < place.getLargePictures().size(); i++) {
                                imageUrls.add(place.getLargePictures().get(i).getUrl());
                            }
                            Intent intent = new Intent(getActivity(), ImagePagerActivity.class);

                            intent.putExtra("mArrayUri", (Serializable) imageUrls);
                            intent.putExtra("mPagerPosition", 2);
                            intent.putExtra("needEdit", false);
                            startActivity(intent);
                        }
                    });
                    holder.ivMnjz2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageUrls = new ArrayList();
                            imageUrls.clear();
                            for (int i = 0; i < place.getLargePictures().size(); i++) {
                                imageUrls.add(place.getLargePictures().get(i).getUrl());
                            }
                            Intent intent = new Intent(getActivity(), ImagePagerActivity.class);

                            intent.putExtra("mArrayUri", (Serializable) imageUrls);
                            intent.putExtra("mPagerPosition", 1);
                            intent.putExtra("needEdit", false);
                            startActivity(intent);
                        }
                    });
                }
            } else {
                // Without pictures the whole thumbnail row is removed from the layout.
                holder.llImage.setVisibility(View.GONE);
            }

            //跳转详情
            holder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MiniPartTimeDetailActivity.class);
                    intent.putExtra("tweet", place);
                    // Request code 1311 pairs with onActivityResult, which reloads the list when
                    // the detail screen returns result 1100.
                    startActivityForResult(intent, 1311);
                }
            });
            // Delete is shown with its listener only when both the session user and the creator
            // are known; otherwise it is hidden.
            if (session.getCurrentUser() != null && place.getCuser()!=null) {
                // Ids are compared as strings, so the test is on their printed values whatever
                // their numeric type.
                isOwner = ("" + session.getCurrentUser().getUserId()).equals("" + place.getCuser().getUserId());
                if (!isOwner){
                    holder.delete.setVisibility(View.GONE);
                }else{
                    holder.delete.setVisibility(View.VISIBLE);
                }
                // The icon's word beside it shows and hides with it.
                ((View) holder.delete.getParent()).setVisibility(holder.delete.getVisibility());
                holder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogFactory.showConfirmDialog(getActivity(), "提示", "确认删除吗？", new DialogCallbacks.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // position is the one captured when this row was bound. The row
                                // leaves the list before the request is sent; the reply to the
                                // remove endpoint only shows a toast on success or reloads on
                                // failure.
                                places.remove(position);
                                adapter.notifyDataSetChanged();
                                RequestParams params = new RequestParams();
                                // The event id is sent as a string parameter.
                                params.put("eventId",place.getEventId()+"");
                                postRequest(ApiEndpoints.craftEventRemoveUrl, params, ApiEndpoints.craftEventRemoveUrl);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                });
            } else {
                holder.delete.setVisibility(View.GONE);
                ((View) holder.delete.getParent()).setVisibility(View.GONE);
                holder.delete.setOnClickListener(null);
            }


            return convertView;
        }

        /**
         * Holds the row's views so a recycled row skips the lookups; ButterKnife fills the fields
         * through the matching binding class.
         */
        class ViewHolder {
            @BindView(R.id.delete)
            ImageView delete;
            @BindView(R.id.iv_mnjz_head)
            RoundedImageView ivMnjzHead;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_dw)
            TextView tvDw;
            @BindView(R.id.tv_time)
            TextView tvTime;
            @BindView(R.id.tv_price)
            TextView tvPrice;
            @BindView(R.id.iv_mnjz_1)
            ImageView ivMnjz1;
            @BindView(R.id.iv_mnjz_2)
            ImageView ivMnjz2;
            @BindView(R.id.iv_mnjz_3)
            ImageView ivMnjz3;
            @BindView(R.id.ll_image)
            LinearLayout llImage;
            @BindView(R.id.ll_item)
            LinearLayout llItem;
            @BindView(R.id.iv_dingwei)
            ImageView iv_dingwei;

            /**
             * ButterKnife.bind finds the matching ViewHolder_ViewBinding class and fills every
             * field, failing if the layout lacks one of the ids.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the detail screen opened with 1311 that reports 1100 reloads; any
        // other result keeps the current rows.
        if (requestCode==1311&&resultCode==1100){
            loadFirstPage();
        }

    }
}
