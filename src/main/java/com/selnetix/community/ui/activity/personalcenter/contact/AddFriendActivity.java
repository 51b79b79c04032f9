/*
 * Lists pending friend requests fetched from friendApplyListUrl and lets the user accept each one.
 * Tapping a row opens UserDetailActivity for that user. The row's accept button posts to
 * friendAgreeUrl with the FriendVo attached as the request's extra. onResponse separates the two
 * replies by tag: the list reply replaces applies, the accept reply removes the extra from
 * applies, and both refresh the adapter.
 */
package com.selnetix.community.ui.activity.personalcenter.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.FriendVo;
import com.selnetix.community.ui.activity.UserDetailActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.JsonUtils;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新的朋友：收到的好友申请，点"接受"成为好友。
 */
public class AddFriendActivity extends BaseActivity {
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_view)
    ListView listView;

    /**
     * Replaced as a whole by the list reply; the adapter and the click listener read this field on
     * each call, so they follow the new list.
     */
    private List<FriendVo> applies = new ArrayList<>();
    /**
     * Created with the field; it reads applies only when the list asks for rows.
     */
    private ApplyAdapter adapter = new ApplyAdapter();

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_add_friend);
        tvTitle.setText("新的朋友");
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AddFriendActivity.this, UserDetailActivity.class);
                // Passes getUserId() with whatever type it returns as the "userId" extra.
                intent.putExtra("userId", applies.get(position).getUserId());
                startActivity(intent);
            }
        });
        // No loading dialog is shown for this first request, but onResponse dismisses one for
        // every reply anyway.
        onMessage2(ApiEndpoints.friendApplyListUrl, ApiEndpoints.friendApplyListUrl);
    }

    @OnClick(R.id.left_LL)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int pos, Object extra) throws JSONException {
        dismissLoading();
        if (tag.equals(ApiEndpoints.friendApplyListUrl)) {
            if (code == 0) {
                // The whole list is replaced, not merged with the current rows.
                applies = JsonUtils.parseList(json, FriendVo.class);
                adapter.notifyDataSetChanged();
            } else {
                handleResponseError(code, json);
            }
        } else if (tag.equals(ApiEndpoints.friendAgreeUrl)) {
            if (code == 0) {
                showSuccessToast("已添加");
                // remove(Object) uses equals, so this drops the tapped row; if the list was
                // reloaded in between, a row goes only when it equals the extra.
                applies.remove(extra);
                adapter.notifyDataSetChanged();
            } else {
                handleResponseError(code, json);
            }
        }
    }

    class ApplyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return applies.size();
        }

        @Override
        public Object getItem(int position) {
            return applies.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Views are recycled, so name, avatar and button are all reset below on every call.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_new_friend, parent, false);
            }
            final FriendVo friend = applies.get(position);
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(friend.getUserName());
            Glide.with(AddFriendActivity.this).load(friend.getLavatar())
                    .placeholder(R.drawable.shangchuantouxiang)
                    .error(R.drawable.shangchuantouxiang)
                    .into((ImageView) convertView.findViewById(R.id.iv_head));
            TextView agree = (TextView) convertView.findViewById(R.id.tv_agree);
            agree.setText("接受");
            // A new listener is set on each bind and captures this row's friend, so a recycled row
            // never accepts the previous person.
            agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The loading dialog is dismissed in onResponse on both success and failure.
                    showLoading(AddFriendActivity.this, "");
                    agree(friend);
                }
            });
            return convertView;
        }
    }

    private void agree(FriendVo friend) {
        // The friend travels as the extra, so the reply removes the right row.
        postRequestWithCode(ApiEndpoints.friendAgreeUrl + friend.getUserId(), new RequestParams(), ApiEndpoints.friendAgreeUrl, -1, friend);
    }
}
