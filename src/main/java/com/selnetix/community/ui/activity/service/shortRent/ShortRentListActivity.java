/*
 * Shows a paged, filterable list of short-term rental rooms and lets an owner delete their own
 * rooms. The spinners and a date screen set the filter fields, and reloadRooms resets the paging
 * cursor and asks for the first page. The adapter asks for the next page when it draws the last
 * row. Each list response arrives in onResponse, which appends the rooms and moves the cursor
 * lastRoomId to the id of the last room. The cursor, the filter fields and roomList are shared by
 * the listeners, the adapter and onResponse.
 */
package com.selnetix.community.ui.activity.service.shortRent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.ImageInfo;
import com.selnetix.community.model.LifeRoomMVo;
import com.selnetix.community.ui.app.SampleApplicationLike;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.DisplayUtils;
import com.selnetix.community.ui.utils.JsonUtils;
import com.loopj.android.http.RequestParams;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShortRentListActivity extends BaseActivity {
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.list_view)
    ListView listView;
    /**
     * Paging cursor sent in the list URL. The value 99999999 marks that no page is loaded yet, so
     * a response that arrives while the cursor holds it is handled as the first page.
     */
    private int lastRoomId = 99999999;
    /**
     * Set once a page comes back empty. It stops the adapter from asking for more pages until
     * reloadRooms clears it.
     */
    boolean noMoreData = false;
    List<LifeRoomMVo> roomList = new ArrayList<>();
    /**
     * State for the layout listener in setupViews. scrollState goes from 0 to 1 on the first
     * shrink of the list, scrollOffset holds the height lost, and lastListHeight is the height
     * seen on the previous layout pass.
     */
    int scrollState = 0;
    int scrollOffset = 0;
    int lastListHeight = 0;
    /**
     * Cursor of the last next-page request, so the same page is asked for only once.
     */
    private int pagedRoomId = 0;
    /**
     * Filter values sent to the server. A 0 in areaId or roomCate, null in either price bound, or
     * 0 in either time leaves that filter out of the URL.
     */
    private int areaId = 0;
    private int roomCate = 0;
    @BindView(R.id.s_address)
    Spinner sAddress;
    @BindView(R.id.s_houseType)
    Spinner sHouseType;
    @BindView(R.id.s_price)
    Spinner sPrice;

    private String minPrice = null;
    private String maxPrice = null;
    private long startTime = 0;
    private long endTime = 0;
    /**
     * Request code for the date screen, matched in onActivityResult.
     */
    private int timeRequestCode = 66;
    /**
     * Each spinner calls its listener once for its initial selection. These flags let that first
     * call pass without a reload.
     */
    private boolean addressInitialized;
    private boolean houseTypeInitialized;
    private boolean priceInitialized = false;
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
     * Row image width in pixels: the screen width in dp minus 102 dp, converted to pixels and
     * split three ways. At 360 dp wide that is the pixel size of 258 dp divided by 3, about 86 dp
     * each.
     */
    private int imageWidth;
    /**
     * Set per row in getView from the current user and that row's owner id.
     */
    private boolean isOwner = false;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The layout holding the list, the spinners and the title bar is set before any of them is
        // used below.
        setContentView(R.layout.activity_short_rent_list);
        setupRefresh();
        ivRight.setImageDrawable(getResources().getDrawable(R.drawable.fabu_icon));
        ivRight.setVisibility(View.VISIBLE);
        tvTitle.setText("房屋短租");
        // setupViews also sends the first, unfiltered page request.
        setupViews();
        imageWidth = DisplayUtils.dpToPx(SampleApplicationLike.sWidthDp - 62 - 34 - 6) / 3;
    }

    private void setupViews() {
        // The adapter reads roomList directly, so every change to roomList needs
        // notifyDataSetChanged.
        roomAdapter = new LiftRoomAdapter();
        listView.setAdapter(roomAdapter);
        // The first request carries only the cursor, since no filter is chosen yet.
        onMessage2(buildListUrl(), ApiEndpoints.roomListUrl);
        // Runs on every layout pass and acts only when the list got shorter. Example: a drop from
        // 1200 to 800 px while scrollState is 0 stores 400 and sets scrollState to 1. A later drop
        // from 800 to 700 then scrolls by 400 + 100 = 500 px over 1 ms and clears scrollOffset.
        // scrollState stays 1 after that.
        listView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        int listHeight = listView.getHeight();
                        if (lastListHeight > listHeight) {
                            if (scrollState == 0) {
                                scrollState = 1;
                                scrollOffset = scrollOffset + lastListHeight - listHeight;
                            } else if (scrollState == 1) {
                                int scrollTo = scrollOffset + lastListHeight - listHeight;
                                listView.smoothScrollBy(scrollTo, 1);
                                scrollOffset = 0;
                            }
                        }
                        lastListHeight = listHeight;
                    }
                });
        sAddress.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the spinner position to the area id sent as areaId. Position 0 means no
                // area filter, and a position above 17 keeps the previous value.
                switch (position) {
                    case 0:
                        areaId = 0;
                        break;
                    case 1:
                        areaId = 37;
                        break;
                    case 2:
                        areaId = 38;
                        break;
                    case 3:
                        areaId = 41;
                        break;
                    case 4:
                        areaId = 42;
                        break;
                    case 5:
                        areaId = 43;
                        break;
                    case 6:
                        areaId = 44;
                        break;
                    case 7:
                        areaId = 45;
                        break;
                    case 8:
                        areaId = 46;
                        break;
                    case 9:
                        areaId = 47;
                        break;
                    case 10:
                        areaId = 48;
                        break;
                    case 11:
                        areaId = 49;
                        break;
                    case 12:
                        areaId = 50;
                        break;
                    case 13:
                        areaId = 51;
                        break;
                    case 14:
                        areaId = 52;
                        break;
                    case 15:
                        areaId = 53;
                        break;
                    case 16:
                        areaId = 54;
                        break;
                    case 17:
                        areaId = 566;
                        break;
                }
                // The first call comes from the initial selection and must not reload
                if (addressInitialized) {
                    reloadRooms();
                } else {
                    addressInitialized = true;
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });
        sHouseType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 clears the category filter. Positions 1 to 3 map to categories 10, 20
                // and 30, the same values getView turns into the row's category label.
                switch (position) {
                    case 0:
                        roomCate = 0;
                        break;
                    case 1:
                        roomCate = 10;
                        break;
                    case 2:
                        roomCate = 20;
                        break;
                    case 3:
                        roomCate = 30;
                        break;
                }
                // Follows the same first-call rule as the address spinner.
                if (houseTypeInitialized) {
                    reloadRooms();
                } else {
                    houseTypeInitialized = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sPrice.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each position gives a price range as strings pasted into the URL. Position 0
                // sets both bounds to null, so no price filter is sent, and the top band ends at
                // 9999999999.
                switch (position) {
                    case 0:
                        minPrice = null;
                        maxPrice = null;
                        break;
                    case 1:
                        minPrice = "0";
                        maxPrice = "20000";
                        break;
                    case 2:
                        minPrice = "20000";
                        maxPrice = "40000";
                        break;
                    case 3:
                        minPrice = "40000";
                        maxPrice = "60000";
                        break;
                    case 4:
                        minPrice = "60000";
                        maxPrice = "9999999999";
                        break;
                }
                if (priceInitialized) {
                    reloadRooms();
                } else {
                    priceInitialized = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Opens the date screen. Its result comes back through onActivityResult under
        // timeRequestCode.
        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShortRentListActivity.this, ShortRentTimeActivity.class);
                startActivityForResult(intent, timeRequestCode);
            }
        });

        tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ShortRentListActivity.this, ShortRentTimeActivity.class);
                startActivityForResult(intent, timeRequestCode);
            }
        });
    }

    /**
     * A pull refresh restarts paging from the first page with the filters that are set.
     */
    private void setupRefresh() {
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Posting with no delay runs the reload on a later pass of the main loop, after
                // onRefresh returns. The refresh spinner is stopped in onResponse.
                pullToRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // keeps the filters the spinners and the date show
                        reloadRooms();
                    }
                }, 0);
            }
        });
    }

    /**
     * Fills the list URL template with the current cursor. Callers append the filters themselves.
     */
    private String buildListUrl() {
        return String.format(ApiEndpoints.roomListUrl, lastRoomId);
    }

    /**
     * Builds the query suffix for the filters that are set, in the order price, area, category,
     * time. Example: minPrice "0", maxPrice "20000" and areaId 37 give
     * "&minPrice=0&maxPrice=20000&areaId=37".
     */
    private String filterParams() {
        String params = "";
        if (minPrice != null && maxPrice != null) {
            params += "&minPrice=" + minPrice + "&maxPrice=" + maxPrice;
        }
        if (areaId != 0) {
            params += "&areaId=" + areaId;
        }
        if (roomCate != 0) {
            params += "&roomCate=" + roomCate;
        }
        if (startTime != 0 && endTime != 0) {
            params += "&roomSTime=" + startTime + "&roomETime=" + endTime;
        }
        return params;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The date screen returns the start and end times as long extras. A missing extra reads as
        // 0, which leaves the date filter off.
        if (requestCode == timeRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                startTime = data.getLongExtra("startTime", 0);
                endTime = data.getLongExtra("endTime", 0);
                reloadRooms();
            }
        } else if (resultCode == 280) {
            reloadRooms();
        } else if (resultCode == 1100) {
            reloadRooms();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts paging over with the current filters. It empties the list on screen, clears
     * noMoreData and puts both cursors back to their start values before sending the request.
     */
    private void reloadRooms() {
        roomList.clear();
        roomAdapter.notifyDataSetChanged();
        noMoreData = false;
        pagedRoomId = 0;
        lastRoomId = 99999999;
        // The sixteen branches each append the same parameters in the same order as filterParams.
        // So the first page and the later pages ask the server for the same query.
        if (startTime != 0 && endTime != 0) {
            if (minPrice != null && maxPrice != null) {
                if (areaId != 0) {
                    if (roomCate != 0) {
                        onMessage2(buildListUrl() + "&minPrice=" + minPrice + "&maxPrice=" + maxPrice + "&areaId=" + areaId + "&roomCate=" + roomCate + "&roomSTime=" + startTime + "&roomETime=" + endTime, ApiEndpoints.roomListUrl);
                    } else {
                        onMessage2(buildListUrl() + "&minPrice=" + minPrice + "&maxPrice=" + maxPrice + "&areaId=" + areaId + "&roomSTime=" + startTime + "&roomETime=" + endTime, ApiEndpoints.roomListUrl);
                    }
                } else {
                    if (roomCate != 0) {
                        onMessage2(buildListUrl() + "&minPrice=" + minPrice + "&maxPrice=" + maxPrice + "&roomCate=" + roomCate + "&roomSTime=" + startTime + "&roomETime=" + endTime, ApiEndpoints.roomListUrl);
                    } else {
                        onMessage2(buildListUrl() + "&minPrice=" + minPrice + "&maxPrice=" + maxPrice + "&roomSTime=" + startTime + "&roomETime=" + endTime, ApiEndpoints.roomListUrl);
                    }
                }
            } else {
                if (areaId != 0) {
                    if (roomCate != 0) {
                        onMessage2(buildListUrl() + "&areaId=" + areaId + "&roomCate=" + roomCate + "&roomSTime=" + startTime + "&roomETime=" + endTime, ApiEndpoints.roomListUrl);
                    } else {
                        onMessage2(buildListUrl() + "&areaId=" + areaId + "&roomSTime=" + startTime + "&roomETime=" + endTime, ApiEndpoints.roomListUrl);
                    }
                } else {
                    if (roomCate != 0) {
                        onMessage2(buildListUrl() + "&roomCate=" + roomCate + "&roomSTime=" + startTime + "&roomETime=" + endTime, ApiEndpoints.roomListUrl);
                    } else {
                        onMessage2(buildListUrl() + "&roomSTime=" + startTime + "&roomETime=" + endTime, ApiEndpoints.roomListUrl);
                    }
                }
            }
        } else {
            if (minPrice != null && maxPrice != null) {
                if (areaId != 0) {
                    if (roomCate != 0) {
                        onMessage2(buildListUrl() + "&minPrice=" + minPrice + "&maxPrice=" + maxPrice + "&areaId=" + areaId + "&roomCate=" + roomCate, ApiEndpoints.roomListUrl);
                    } else {
                        onMessage2(buildListUrl() + "&minPrice=" + minPrice + "&maxPrice=" + maxPrice + "&areaId=" + areaId, ApiEndpoints.roomListUrl);
                    }
                } else {
                    if (roomCate != 0) {
                        onMessage2(buildListUrl() + "&minPrice=" + minPrice + "&maxPrice=" + maxPrice + "&roomCate=" + roomCate, ApiEndpoints.roomListUrl);
                    } else {
                        onMessage2(buildListUrl() + "&minPrice=" + minPrice + "&maxPrice=" + maxPrice, ApiEndpoints.roomListUrl);
                    }
                }
            } else {
                if (areaId != 0) {
                    if (roomCate != 0) {
                        onMessage2(buildListUrl() + "&areaId=" + areaId + "&roomCate=" + roomCate, ApiEndpoints.roomListUrl);
                    } else {
                        onMessage2(buildListUrl() + "&areaId=" + areaId, ApiEndpoints.roomListUrl);
                    }
                } else {
                    if (roomCate != 0) {
                        onMessage2(buildListUrl() + "&roomCate=" + roomCate, ApiEndpoints.roomListUrl);
                    } else {
                        onMessage2(buildListUrl(), ApiEndpoints.roomListUrl);
                    }
                }
            }
        }

    }

    private LiftRoomAdapter roomAdapter;

    @Override
    public void onResponse(int code, JSONObject response, String url, int id, Object obj) throws JSONException {
        // Every response ends the pull refresh and the loading indicator, whatever its URL or
        // code.
        pullToRefresh.setRefreshing(false);
        dismissLoading();
        if (url.equals(ApiEndpoints.roomListUrl)) {
            if (code == 0) {
                // A first-page response replaces the list, so rows left from before the reload are
                // dropped.
                if (lastRoomId == 99999999) {
                    roomList.clear();
                }
                List<LifeRoomMVo> lifeRoomMVoList = JsonUtils.parseList(response, LifeRoomMVo.class);
                roomList.addAll(lifeRoomMVoList);
                roomAdapter.notifyDataSetChanged();
                // The click listener reads roomList at click time, so it stays correct as pages
                // are added. The detail screen is opened with request code 1100.
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(ShortRentListActivity.this, ShortRentDetailActivity.class);
                        intent.putExtra("roomId", roomList.get(position).getRoomId());
                        startActivityForResult(intent, 1100);
                    }
                });
                // An empty page marks the end of the data. noMoreData then stops getView from
                // asking for more pages.
                if (lifeRoomMVoList.size() == 0 || lifeRoomMVoList == null || roomList.size() == 0 || roomList == null) {
                    noMoreData = true;
                } else {
                    listView.setVisibility(View.VISIBLE);
                    int lastId = lastRoomId;
                    // The id of the last loaded room is the cursor for the next page
                    lastRoomId = roomList.get(roomList.size() - 1).getRoomId();
                    roomAdapter.notifyDataSetChanged();
                    // After a first page, the list jumps back to its top.
                    if (lastId == 99999999) {
                        listView.setSelectionAfterHeaderView();
                    }
                }
            } else {
                // A failed page may be asked for again.
                pagedRoomId = 0;
                handleResponseError(code, response);
            }
        } else if (url.equals(ApiEndpoints.lifeRoomDeleteUrl)) {
            // The row was already removed in the confirm callback, so this branch only reports the
            // outcome.
            if (code == 0) {
                showSuccessToast("删除成功");
            } else {
                handleResponseError(code, response);
            }
        }
    }

    /**
     * Rows come straight from roomList, and the list position serves as the item id.
     */
    public class LiftRoomAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return roomList.size();
        }

        @Override
        public Object getItem(int position) {
            return roomList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final LifeRoomMVo room = (LifeRoomMVo) getItem(position);
            ViewHolder mViewHolder;
            // A row is inflated and bound only when no recycled view is given. A recycled row
            // brings its holder back through the view tag.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.activity_fwdz_item, parent, false);
                mViewHolder = new ViewHolder(convertView);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            mViewHolder.tvName.setText(room.getRoomTitle());
            if (room.getRoomCate() == 10) {
                mViewHolder.tvStates.setText("整套出租");
            } else if (room.getRoomCate() == 20) {
                mViewHolder.tvStates.setText("独立单间");
            } else if (room.getRoomCate() == 30) {
                mViewHolder.tvStates.setText("床位出租");
            }
            mViewHolder.tvAddress.setText(room.getAreaInfo());
            // Parses the rent price string and divides it by 100 with integer division. For
            // example, "35050" shows as 350 followed by the unit text.
            int rentPrice = Integer.valueOf(room.getRentPrice()) / 100;
            mViewHolder.tvPrice.setText(rentPrice + "元");
            // Loads the room's first image at a size taken from the image view's current width.
            // The same placeholder is used while loading and on error.
            Glide.with(ShortRentListActivity.this).
                    load(DisplayUtils.buildImageUrl(((ImageInfo) room.getRoomImages().get(0)).getUrl(), mViewHolder.ivImage.
                            getWidth())).placeholder(R.drawable.banner_image).dontAnimate().error(R.drawable.banner_image).into(mViewHolder.ivImage);
            // Load the next page when the last item is shown
            if (roomList.size() - position <= 1 && !noMoreData && pagedRoomId != lastRoomId) {
                // Recording the cursor first means further draws of the last row send nothing
                // until a response moves lastRoomId. Example: with 20 rooms whose last id is 480,
                // drawing row 19 sends cursor 480 once.
                pagedRoomId = lastRoomId;
                // The next-page request carries the same filters as the reload that started this
                // paging.
                onMessage2(buildListUrl() + filterParams(), ApiEndpoints.roomListUrl);
            }
            // The tv_jl text is hidden in every row.
            mViewHolder.tvJl.setVisibility(View.GONE);
            if (session.getCurrentUser() != null) {
                // Ownership is decided by comparing the signed-in user's id and the room's owner
                // id as strings.
                isOwner = (session.getCurrentUser().getUserId() + "").equals(room.getRoomOwnerId().toString());
                if (!isOwner) {
                    mViewHolder.delete.setVisibility(View.GONE);
                } else {
                    mViewHolder.delete.setVisibility(View.VISIBLE);
                }
                // The icon's word beside it shows and hides with it.
                ((View) mViewHolder.delete.getParent()).setVisibility(mViewHolder.delete.getVisibility());
                // The listener is set again on each draw, so a recycled row deletes the room it
                // currently shows.
                mViewHolder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogFactory.showConfirmDialog(ShortRentListActivity.this, "提示", "确认删除吗？", new DialogCallbacks.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Removes the row at the position captured when the row was drawn.
                                // It then asks the server to delete by room id, and the answer
                                // arrives in onResponse.
                                roomList.remove(position);
                                roomAdapter.notifyDataSetChanged();
                                RequestParams params = new RequestParams();
                                params.put("roomId", room.getRoomId() + "");
                                postRequest(ApiEndpoints.lifeRoomDeleteUrl, params, ApiEndpoints.lifeRoomDeleteUrl);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    }
                });
            }
            return convertView;
        }

        /**
         * Holds one row's views, bound by the generated binder when the row is inflated.
         */
        class ViewHolder {
            @BindView(R.id.iv_image)
            ImageView ivImage;
            @BindView(R.id.delete)
            ImageView delete;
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

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        // The left title area closes the screen. The right one opens the publish screen with
        // request code 280, whose return is handled in onActivityResult.
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                startActivityForResult(new Intent(this, PublishShortRentActivity.class), 280);
                break;
        }
    }
}
