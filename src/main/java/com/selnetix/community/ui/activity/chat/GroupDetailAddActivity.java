/*
 * Shows one group's details, fetched by id, and lets the current user join it. initData sends the
 * detail request. Its response fills the views and keeps the parsed group, which the join tap
 * needs to build its own request. A successful join opens the chat for that group and closes this
 * screen. Both requests are tagged with their endpoint constants, and onResponse compares against
 * these to pick a branch.
 */
package com.selnetix.community.ui.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.GroupEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.easeuichat.activity.ChatActivity;
import com.selnetix.community.ui.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群详情：a group found by search, with a button to join it. Extra "groupChatId" (int). After
 * joining the group chat opens.
 */
public class GroupDetailAddActivity extends BaseActivity {
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_join)
    TextView tvJoin;

    /**
     * Null until the detail response succeeds, so tapping join before then does nothing.
     */
    private GroupEntity group;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_group_detail_add);
        tvTitle.setText("群详情");
        tvJoin.setText("加入群聊");
        // A missing extra sends groupChatId=0.
        onMessage2(ApiEndpoints.groupDetailUrl + "?groupChatId=" + getIntent().getIntExtra("groupChatId", 0), ApiEndpoints.groupDetailUrl);
        // The dialog is closed by the first response of either kind.
        showLoading(this, "");
    }

    @OnClick({R.id.left_LL, R.id.tv_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.tv_join:
                if (group != null) {
                    // members is a bracketed list holding only the current user, so a user id of
                    // 57 gives "&members=[57]".
                    onMessage2(ApiEndpoints.groupAddUsersUrl + "?huanxinId=" + group.getHuanxinId() + "&groupOrChat="
                            + group.getGroupOrChat() + "&members=[" + getCurrentUser().getUserId() + "]", ApiEndpoints.groupAddUsersUrl);
                    showLoading(this, "加入中...");
                }
                break;
        }
    }

    @Override
    public void onResponse(int code, JSONObject json, String tag, int pos, Object obj) throws JSONException {
        // Closed before the tag check, so error paths close the dialog too.
        dismissLoading();
        if (tag.equals(ApiEndpoints.groupDetailUrl)) {
            if (code == 0) {
                // Kept for the join request and for the chat intent built after joining.
                group = JsonUtils.parseObject(json, GroupEntity.class);
                tvName.setText(group.getGroupChatName());
                // A member count of 12 shows as "12人".
                tvNumber.setText(group.getMemberNumber() + "人");
                tvAddress.setText(group.getPoiTitle());
                tvDesc.setText(group.getGroupChatDesc());
                Glide.with(this).load(group.getAvatar())
                        .placeholder(R.drawable.shangchuantouxiang)
                        .error(R.drawable.shangchuantouxiang)
                        .into(ivHead);
            } else {
                handleResponseError(code, json);
            }
        } else if (tag.equals(ApiEndpoints.groupAddUsersUrl)) {
            if (code == 0) {
                showSuccessToast("加入成功");
                // groupOrChat 1 is a chat room, anything else a group, as in the group list.
                startActivity(new Intent(this, ChatActivity.class)
                        .putExtra("chatType", group.getGroupOrChat() == 1 ? 3 : 2)
                        .putExtra("userId", "" + group.getHuanxinId())
                        .putExtra("nick", group.getGroupChatName()));
                // Finishing here takes this screen off the back stack, so leaving the chat does
                // not return to it.
                finish();
            } else {
                handleResponseError(code, json);
            }
        }
    }
}
