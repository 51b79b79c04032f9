/*
 * Shows a group's profile: its member count, up to four member avatars, and entries for details,
 * settings, the member list and adding contacts, plus administration for the owner. The group id
 * comes from the intent. onResume reloads the data from the server each time the screen returns to
 * the foreground, so changes made in the screens it opens appear on return. A successful reply
 * replaces groupInfo, redraws the avatars, records the stick state and chat id for the settings
 * screen, and reveals the admin entry if the current user owns the group. Clicks go through
 * onViewClicked to methods that pass groupInfo fields to the next screen.
 */
package com.selnetix.community.ui.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.GroupInfoFourEntity;
import com.selnetix.community.ui.activity.UserDetailActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.JsonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：群资料显示界面
 */
public class GroupInfoActivity extends BaseActivity {
    /**
     * Bound by the matching view binding class, which assigns these fields directly.
     */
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
     * The divider is shown together with the admin row in showAdminEntry.
     */
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.iv_head_1)
    CircleImageView ivHead1;
    @BindView(R.id.iv_head_2)
    CircleImageView ivHead2;
    @BindView(R.id.iv_head_3)
    CircleImageView ivHead3;
    @BindView(R.id.iv_head_4)
    CircleImageView ivHead4;
    @BindView(R.id.iv_add)
    CircleImageView ivAdd;
    @BindView(R.id.tv_memberNumber)
    TextView tvMemberNumber;
    @BindView(R.id.ll_memberNumber)
    LinearLayout ll_memberNumber;
    @BindView(R.id.rl_group_deatil)
    RelativeLayout rlGroupDeatil;
    @BindView(R.id.rl_group_disturb)
    RelativeLayout rlGroupDisturb;
    @BindView(R.id.rl_group_administer)
    RelativeLayout rlGroupAdminister;
    @BindView(R.id.rl_group_set)
    RelativeLayout rlGroupSet;

    // 自定义变量
    private GroupInfoFourEntity groupInfo = new GroupInfoFourEntity();
    /**
     * Read from the intent in initData; sent as huanxinId in the request and passed to the member
     * list, settings and management screens.
     */
    private String groupId = ""; // 群组ID
    /**
     * Stays 0 in this class and is sent as the groupOrChat query parameter.
     */
    private int groupOrChat = 0; // 群类型
    /**
     * Filled from each successful reply and forwarded to GroupSetActivity; it keeps the default
     * until the first reply.
     */
    private boolean stickState = false; // 置顶状态
    private int groupChatId = 0; // 群ID


    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The layout is set before the title is written, since tvTitle belongs to this layout.
        setContentView(R.layout.nm_group_datum);
        tvTitle.setText("群资料");
        groupId = getIntent().getStringExtra("groupId");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in initData refreshes the data after returning from the edit or
        // management screens.
        loadGroupInfo();
    }

    /**
     * 是群主，则显示管理入口
     */
    private void showAdminEntry() {
        // This only turns the entry on; for a non-owner the row keeps whatever visibility the
        // layout gives it.
        if (groupInfo != null) {
            // 是群主
            if (groupInfo.getOwner() == session.getCurrentUser().getUserId()) { // 群主
                v_line.setVisibility(View.VISIBLE);
                rlGroupAdminister.setVisibility(View.VISIBLE);
            }
        }
    }

    // 获取群组信息
    private void loadGroupInfo() {
        // Built by concatenation; for example, groupId "abc" gives the endpoint followed by
        // ?huanxinId=abc&groupOrChat=0.
        String url = ApiEndpoints.groupSelectFourMembersUrl + "?huanxinId=" + groupId + "&groupOrChat=" + groupOrChat;
        // The second argument is the tag that onResponse compares against url.
        onMessage2(url, ApiEndpoints.groupSelectFourMembersUrl);
    }

    @Override
    public void onResponse(int code, JSONObject jsonObject, String url, int id, Object retry) throws JSONException {
        if (url.equals(ApiEndpoints.groupSelectFourMembersUrl)) { // 获取群前4个成员(服务器获取)
            if (code == 0) {
                GroupInfoFourEntity parsed = JsonUtils.parseObject(jsonObject, GroupInfoFourEntity.class);
                // A failed parse leaves the previous groupInfo and the screen unchanged.
                if (parsed != null) {
                    groupInfo = parsed;
                    showGroupInfo(groupInfo);
                    stickState = groupInfo.isStickState();
                    groupChatId = groupInfo.getGroupChatId();
                    showAdminEntry();
                }
            } else {
                handleResponseError(code, jsonObject);
            }
        }
    }

    // 显示群资料
    private void showGroupInfo(GroupInfoFourEntity groupInfo) {
        // For example, a member number of 12 shows "12人".
        tvMemberNumber.setText(groupInfo.getMemberNumber() + "人");
        List<GroupInfoFourEntity.CusersEntity> cusers = groupInfo.getCusers();
        // Shows up to four member avatars in list order. A size outside 1 to 4 loads none. All
        // heads are hidden first, and each loaded head is made visible again.
        ivHead1.setVisibility(View.GONE);
        ivHead2.setVisibility(View.GONE);
        ivHead3.setVisibility(View.GONE);
        ivHead4.setVisibility(View.GONE);
        switch (cusers.size()) {
            case 1:
                loadHead1(cusers.get(0).getAvatar());
                break;
            case 2:
                loadHead1(cusers.get(0).getAvatar());
                loadHead2(cusers.get(1).getAvatar());
                break;
            case 3:
                loadHead1(cusers.get(0).getAvatar());
                loadHead2(cusers.get(1).getAvatar());
                loadHead3(cusers.get(2).getAvatar());
                break;
            case 4:
                loadHead1(cusers.get(0).getAvatar());
                loadHead2(cusers.get(1).getAvatar());
                loadHead3(cusers.get(2).getAvatar());
                loadHead4(cusers.get(3).getAvatar());
                break;
        }
    }

    // 加载群成员头像
    private void loadHead1(String url) {
        // The placeholder shows while loading and on error; dontAnimate sets the image with no
        // transition.
        Glide.with(this)
                .load(url)
                .placeholder(R.drawable.shangchuantouxiang)
                .error(R.drawable.shangchuantouxiang)
                .dontAnimate().into(ivHead1);
        // Made visible again because showGroupInfo hid every head before loading.
        ivHead1.setVisibility(View.VISIBLE);
    }

    private void loadHead2(String url) {
        Glide.with(this)
                .load(url)
                .placeholder(R.drawable.shangchuantouxiang)
                .error(R.drawable.shangchuantouxiang)
                .dontAnimate().into(ivHead2);
        ivHead2.setVisibility(View.VISIBLE);
    }

    private void loadHead3(String url) {
        Glide.with(this)
                .load(url)
                .placeholder(R.drawable.shangchuantouxiang)
                .error(R.drawable.shangchuantouxiang)
                .dontAnimate().into(ivHead3);
        ivHead3.setVisibility(View.VISIBLE);
    }

    private void loadHead4(String url) {
        Glide.with(this)
                .load(url)
                .placeholder(R.drawable.shangchuantouxiang)
                .error(R.drawable.shangchuantouxiang)
                .dontAnimate().into(ivHead4);
        ivHead4.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_head_1, R.id.iv_head_2, R.id.iv_head_3, R.id.iv_head_4,
            R.id.iv_add, R.id.left_LL, R.id.right_LL, R.id.ll_memberNumber, R.id.rl_group_administer,
            R.id.rl_group_deatil, R.id.rl_group_disturb, R.id.rl_group_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.iv_add:
                // Opens the contact picker with the group's huanxinId so new members can be added.
                openPickContacts();
                break;
            case R.id.ll_memberNumber:
                openMemberList();
                break;
            case R.id.rl_group_administer: // 群管理入口
                openAdminManage();
                break;
            case R.id.rl_group_deatil: // 群资料
                openGroupDetail();
                break;
            case R.id.rl_group_set: // 群组设置
                openGroupSet();
                break;
            case R.id.iv_head_1: // 用户头像
                openUserDetail(1);
                break;
            case R.id.iv_head_2:
                openUserDetail(2);
                break;
            case R.id.iv_head_3:
                openUserDetail(3);
                break;
            case R.id.iv_head_4:
                openUserDetail(4);
                break;
        }
    }

    // 打开通讯录
    private void openPickContacts() {
        Intent intent = new Intent(this, GroupPickContactsNew2Activity.class);
        // Passed as a String under the key groupId.
        intent.putExtra("groupId", "" + groupInfo.getHuanxinId());
        startActivity(intent);
    }

    // 打开群资料界面
    private void openGroupDetail() {
        Intent intent = new Intent(this, GroupDetailActivity.class);
        // Passes the whole entity under the key that GroupDetailEditActivity reads with
        // getSerializableExtra.
        intent.putExtra("GroupInfoFourEntity", groupInfo);
        startActivity(intent);
    }

    // 群设置界面
    private void openGroupSet() {
        Intent intent = new Intent(this, GroupSetActivity.class);
        // These key spellings must match what the opened screen reads.
        intent.putExtra("huanxinID", groupId);
        intent.putExtra("stickState", stickState);
        intent.putExtra("groupChatid", groupChatId);
        startActivity(intent);

    }

    // 群成员列表
    private void openMemberList() {
        Intent intent = new Intent(this, GroupUserListActivity.class);
        intent.putExtra("huanxinID", groupId);
        startActivity(intent);
    }

    // 打开群管理员管理界面
    private void openAdminManage() {
        // The owner check is repeated here, so a non-owner who reaches the row sees a toast
        // instead of the management screen.
        if (groupInfo != null && groupInfo.getOwner() == session.getCurrentUser().getUserId()) {
            Intent intent = new Intent(this, GroupManangeActivity.class);
            intent.putExtra("huanxinID", groupId);
            intent.putExtra("GroupInfoFourEntity", groupInfo);
            startActivity(intent);
        } else {
            showErrorToast("您非群主，无修改群管理权限");
        }
    }

    // 打开用户详情
    private void openUserDetail(int number) {
        // Stays 0 only for a number outside 1 to 4. Clicks come from the four head views, and a
        // head is visible only when its member was loaded, so the list index exists.
        int userId = 0;
        List<GroupInfoFourEntity.CusersEntity> cusers = groupInfo.getCusers();
        switch (number) {
            case 1:
                userId = cusers.get(0).getUserId();
                break;
            case 2:
                userId = cusers.get(1).getUserId();
                break;
            case 3:
                userId = cusers.get(2).getUserId();
                break;
            case 4:
                userId = cusers.get(3).getUserId();
                break;
        }
        // The looked-up userId is passed to UserDetailActivity under the key userId.
        Intent intent = new Intent(this, UserDetailActivity.class);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }
}
