/*
 * Shows the current user's rooms as a pull-to-refresh list, with a loading view that covers the
 * loading, empty, no-network and error states. initData builds the list URL from the user id,
 * wires up the title icon, the list, refresh and retry, and starts the first load; each reload
 * sends that same URL again. onResponse tells replies apart by comparing url with roomListUrl or
 * the delete URL, then refills rooms and redraws through LiftRoomAdapter. Tapping a row opens that
 * room's detail screen. Rows the user owns get a delete icon that removes the row locally before
 * asking the server to delete it.
 */
package com.selnetix.community.ui.activity.personalcenter;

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
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.LifeRoomMVo;
import com.selnetix.community.ui.activity.service.shortRent.PublishShortRentActivity;
import com.selnetix.community.ui.activity.service.shortRent.ShortRentDetailActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.DisplayUtils;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.widget.LoadingState;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.loopj.android.http.RequestParams;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的房源
 */
public class MyHouseActivity extends BaseActivity {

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
    @BindView(R.id.lv_item)
    ListView lvItem;
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;
    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;

    /**
     * Built once in initData and passed as both request URL and tag; onResponse recognises the
     * list reply only while this string stays unchanged.
     */
    private String roomListUrl = "";
    private LiftRoomAdapter adapter;
    /**
     * Backing list for LiftRoomAdapter; it is cleared and refilled on each successful list reply,
     * and shrunk in place when a delete is confirmed.
     */
    private List<LifeRoomMVo> rooms = new ArrayList<>();
    /**
     * Overwritten by every getView call for the row being drawn, so it only reflects the last row
     * bound.
     */
    private boolean isOwner = false;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Requires a current user at this point, since its id is read directly into the URL.
        roomListUrl = ApiEndpoints.apiBaseUrl + "/life/room/list?userId=" + session.getCurrentUser().getUserId() + "&lastId=" + 99999999;
        // The views below belong to this layout, so they are touched only after it is set.
        setContentView(R.layout.activity_my_house);
        tvTitle.setText("我的房源");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageDrawable(getResources().getDrawable(R.drawable.fabu_icon));
        // The right-hand icon opens the publish screen with request code 280; right_LL clicks in
        // onViewClicked do nothing, so this listener is the publish entry.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MyHouseActivity.this, PublishShortRentActivity.class);
                startActivityForResult(intent, 280);
            }
        });
        adapter = new LiftRoomAdapter();
        lvItem.setAdapter(adapter);
        lvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(MyHouseActivity.this, ShortRentDetailActivity.class);
                // Position i indexes rooms directly, because the adapter's rows are the rooms in
                // list order.
                intent.putExtra("roomId", rooms.get(i).getRoomId());
                startActivityForResult(intent, 1100);
            }
        });
        setRefreshListener();
        setupLoadingView();
        // The refresh and retry listeners and the loading view are configured before this first
        // load, so a reply can already switch loading states.
        onMessage2(roomListUrl, roomListUrl);
    }

    private void setRefreshListener() {
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posting with zero delay runs the reload on a later turn of the UI message queue
                // instead of inside the refresh callback itself.
                pullToRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onMessage2(roomListUrl, roomListUrl);
                    }
                }, 0);
            }
        });
    }

    private void setupLoadingView() {
        // Sets the text, image and button for each loading-view state, and the chain ends in
        // build(); the retry listener reloads the same list URL.
        lvLoading.setEmptyText("≥﹏≤ , 啥也木有 !").setEmptyImage(R.drawable.disk_file_no_data).setEmptyButtonVisible(false)
                .setErrorImage(R.drawable.ic_chat_empty).setErrorText("(\u1fc0( \u02d9\u1dc4\u1ecf\u02d9\u1dc5 )\u1fc0)\u1d52\u1d50\u1d4d\u1d4e\u1d4e\u1d4e,\u6211\u5bb6\u7a0b\u5e8f\u733f\u8dd1\u8def\u4e86 !")
                .setErrorButtonText("我错了!!!").setNoNetText("\u4f60\u6321\u7740\u4fe1\u53f7\u5566o(\uffe3\u30d8\uffe3o)\u261e\u15d2\u15d2 \u4f60\u8d70")
                .setNoNetImage(R.drawable.ic_chat_empty).setNoNetButtonText("网弄好了，重试").setLoadingImage(R.drawable.loading_animation)
                .setLoadingText("加载中...").setOnRetryListener(new XHLoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                onMessage2(roomListUrl, roomListUrl);
            }
        }).build();
    }

    /**
     * Picks a state by substring, checked in the order loading, empty, nonet, error, success, and
     * an unmatched string changes nothing. Every matched state except success shows the loading
     * view over the list; success hides it.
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
    public void onResponse(int statusCode, JSONObject response, String url, int tag, Object data) throws JSONException {
        // Each reply, whatever its URL, first stops the refresh spinner and hides the loading
        // view; the branches below may show it again.
        pullToRefresh.setRefreshing(false);
        showLoadingState("success");
        if (url.equals(roomListUrl)) {
            if (statusCode == 0) {
                // Replaces the rows rather than appending, because the full list is fetched each
                // time; clearing first avoids duplicate rows.
                rooms.clear();
                List<LifeRoomMVo> list = JsonUtils.parseList(response, LifeRoomMVo.class);
                rooms.addAll(list);
                adapter.notifyDataSetChanged();
                // Example: a reply with an empty list leaves rooms at size 0, so the empty state
                // covers the list.
                if (rooms.size() == 0) {
                    showLoadingState("empty");
                }
            } else if (JsonUtils.getMessage(response).equals("网络请求失败")) {
                rooms.clear();
                adapter.notifyDataSetChanged();
                showLoadingState("nonet");
            } else {
                handleResponseError(statusCode, response);
            }
        } else if (url.equals(ApiEndpoints.lifeRoomDeleteUrl)) {
            if (statusCode == 0) {
                showSuccessToast("删除成功");
            } else {
                handleResponseError(statusCode, response);
            }
        }
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        // Only left_LL acts here; right_LL clicks fall through to default and do nothing.
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * List adapter over rooms: the count and items come from that list, and each item's id is its
     * position.
     */
    public class LiftRoomAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return rooms.size();
        }

        @Override
        public Object getItem(int position) {
            return rooms.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            final LifeRoomMVo room = (LifeRoomMVo) getItem(position);
            ViewHolder viewHolder = null;
            // Recycles rows. A new row is inflated, wrapped in a ViewHolder stored as its tag and
            // scaled once by AutoUtils; a reused row gets its holder back from the tag, so each
            // field below has to be set again for every position.
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.activity_fwdz_item, viewGroup, false);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
                com.zhy.autolayout.utils.AutoUtils.autoSize(view);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.tvName.setText(room.getRoomTitle());
            // Category codes 10, 20 and 30 each map to a label; any other code leaves whatever
            // text the reused row last showed.
            if (room.getRoomCate() == 10) {
                viewHolder.tvStates.setText("整套出租");
            } else if (room.getRoomCate() == 20) {
                viewHolder.tvStates.setText("独立单间");
            } else if (room.getRoomCate() == 30) {
                viewHolder.tvStates.setText("床位出租");
            }
            viewHolder.tvAddress.setText(room.getAreaInfo());
            // rentPrice is a numeric string divided by 100 with integer division; for example
            // "12345" gives 123 and shows "123元". A non-numeric string throws
            // NumberFormatException here.
            int temp = Integer.valueOf(room.getRentPrice());
            temp = temp / 100;
            viewHolder.tvPrice.setText(temp + "元");
            viewHolder.tvJl.setVisibility(View.GONE);
            // Loads the first room image, sized to the image view's current width, with the same
            // picture as placeholder and on error. getRoomImages must hold at least one entry, or
            // get(0) throws.
            Glide.with(MyHouseActivity.this).load(DisplayUtils.buildImageUrl(room.getRoomImages().get(0).getUrl(), viewHolder.ivImage.getWidth())).placeholder(R.drawable.banner_image).error(R.drawable.banner_image).dontAnimate().into(viewHolder.ivImage);
            if (session.getCurrentUser() != null) {
                // Ownership compares the user id, as a string, with the string form of the room's
                // owner id; only the owner sees the delete icon.
                isOwner = ("" + session.getCurrentUser().getUserId()).equals(room.getRoomOwnerId().toString());
                if (!isOwner) {
                    viewHolder.delete.setVisibility(View.GONE);
                } else {
                    viewHolder.delete.setVisibility(View.VISIBLE);
                }
                // The icon's word beside it shows and hides with it.
                ((View) viewHolder.delete.getParent()).setVisibility(viewHolder.delete.getVisibility());
                // A new listener is set on every bind so the captured position and room match the
                // row currently shown.
                viewHolder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogFactory.showConfirmDialog(MyHouseActivity.this, "提示", "确认删除吗？", new DialogCallbacks.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Removes the row at the position captured at bind time and
                                // updates the list at once, then posts the room id to the delete
                                // URL; onResponse handles the reply by that URL.
                                rooms.remove(position);
                                adapter.notifyDataSetChanged();
                                RequestParams params = new RequestParams();
                                params.put("roomId", "" + room.getRoomId());
                                postRequest(ApiEndpoints.lifeRoomDeleteUrl, params, ApiEndpoints.lifeRoomDeleteUrl);
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                });
            }
            return view;
        }

        class ViewHolder {

            @BindView(R.id.delete)
            ImageView delete;
            @BindView(R.id.iv_image)
            ImageView ivImage;
            @BindView(R.id.tv_name)
            TextView tvName;
            @BindView(R.id.tv_address)
            TextView tvAddress;
            @BindView(R.id.tv_price)
            TextView tvPrice;
            @BindView(R.id.tv_states)
            TextView tvStates;
            @BindView(R.id.tv_jl)
            TextView tvJl;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 280 or 1100 reloads the list from the server; any other result code
        // leaves the list as it is.
        if (resultCode == 280) {
            onMessage2(roomListUrl, roomListUrl);
        } else if (resultCode == 1100) {
            onMessage2(roomListUrl, roomListUrl);
        }
    }
}
