/*
 * Shows the avatars of everyone who received one red packet in a grid, and a tap on an avatar
 * opens that user's profile. The receiver id is read from the launching Intent in initData and
 * sent as one GET request whose URL also turns off search-time counting. onResponse refills the
 * shared receivers list from the parsed packet detail. It then refreshes ReceiverAdapter and puts
 * the count in the title. The click listener and the adapter both index into that same list, so a
 * grid position always matches a receiver.
 */
package com.selnetix.community.ui.activity.redpackage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.HbDetailEntity;
import com.selnetix.community.ui.activity.UserDetailActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已领取的人: every receiver of one red packet (extra "bonusGiveId", int), read from the packet
 * detail without counting a view. A tap opens the user's profile.
 */
public class RedFriendsActivity extends BaseActivity {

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
    GridView gridView;

    /**
     * Filled only by onResponse. Both ReceiverAdapter and the item click listener read it by
     * position, so it must only change on the UI thread and must be followed by
     * notifyDataSetChanged.
     */
    private List<HbDetailEntity.ReceiversEntity> receivers = new ArrayList<>();
    private ReceiverAdapter adapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.red_friends);
        tvTitle.setText("已领取的人");
        adapter = new ReceiverAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is a valid index into receivers because getCount returns
                // receivers.size(). A tap before any response cannot happen, because the grid is
                // empty until then.
                startActivity(new Intent(RedFriendsActivity.this, UserDetailActivity.class)
                        .putExtra("userId", receivers.get(position).getUserId()));
            }
        });
        // The id comes under the key RedHblActivity puts it under.
        int bonusGiveId = getIntent().getIntExtra("", 0);
        // The bare endpoint is passed as the tag so that onResponse can match this reply even
        // though the real URL carries query parameters.
        onMessage2(ApiEndpoints.bonusReceiveDetailUrl + "?bonusGiveId=" + bonusGiveId + "&addSearchTimesState=false",
                ApiEndpoints.bonusReceiveDetailUrl);
        // The spinner is closed in onResponse for any tag, before the tag is checked.
        showLoading(this, null);
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                break;
        }
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int reqCode, Object extra) throws JSONException {
        dismissLoading();
        if (tag.equals(ApiEndpoints.bonusReceiveDetailUrl)) {
            if (code == 0) {
                HbDetailEntity detail = JsonUtils.parseObject(json, HbDetailEntity.class);
                // The list is cleared before the add, so a repeated response replaces the
                // receivers rather than appending duplicates. A null detail or null receiver list
                // leaves the grid empty and the title reads "(0)".
                receivers.clear();
                if (detail != null && detail.getReceivers() != null) {
                    receivers.addAll(detail.getReceivers());
                }
                adapter.notifyDataSetChanged();
                // For example, three receivers give the title 已领取的人(3).
                tvTitle.setText("已领取的人(" + receivers.size() + ")");
            } else {
                handleResponseError(code, json);
            }
        }
    }

    /**
     * Inner class, so it reads the activity's receivers list directly rather than holding its own
     * copy.
     */
    class ReceiverAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return receivers.size();
        }

        @Override
        public Object getItem(int position) {
            return receivers.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, because the grid click handler works from position and
            // not from id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused and only a missing one is inflated.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.red_head_item, parent, false);
            }
            // The avatar is loaded on every call, reused cells included, so a recycled cell never
            // keeps the previous receiver's picture.
            loadImage((ImageView) convertView.findViewById(R.id.iv_head_item), receivers.get(position).getLavatar());
            return convertView;
        }
    }
}
