/*
 * Shows a read-only summary of one group from a GroupInfoFourEntity passed as a serializable
 * intent extra: avatar, name, label, member count, place title and description. If the extra is
 * absent only the title bar text is set. Many views are registered for clicks, but only the back
 * container finishes the screen.
 */
package com.selnetix.community.ui.activity.chat;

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
import com.selnetix.community.model.GroupInfoFourEntity;
import com.selnetix.community.ui.base.BaseActivity;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 群聊详情浏览
 */

public class GroupDetailActivity extends BaseActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.nm_group_detail_browse);
        tvTitle.setText("群详情");
        // getSerializableExtra returns null when the key is absent, replacing the default entity,
        // so the null check guards the view updates.
        groupInfo= (GroupInfoFourEntity) getIntent().getSerializableExtra("GroupInfoFourEntity");
        if (groupInfo!=null){
           showGroupInfo(groupInfo);
        }
    }

    /**
     * 显示信息
     */
    private void showGroupInfo(GroupInfoFourEntity groupInfo) {
        // The same drawable serves as placeholder while loading and as fallback on error;
        // dontAnimate skips the crossfade.
        Glide.with(this).load(groupInfo.getAvatar()).placeholder(R.drawable.shangchuantouxiang).error(R.drawable.shangchuantouxiang).dontAnimate().into(ivHead);
        tvGroupTitle.setText(groupInfo.getGroupChatName());
        tvGroupType.setText(groupInfo.getLabelTitle());
        // Appends the "人" unit to the count, e.g. 12 becomes "12人".
        tvGroupNum.setText(groupInfo.getMemberNumber()+ "人");
        // The place line shows the POI title, so a group created for a whole city may show empty
        // text here.
        tvGroupAreaname.setText(groupInfo.getPoiTitle());
        tvGroupDes.setText(groupInfo.getGroupChatDesc());
    }

    /**
     * Replaced in initData by the intent extra, or by null if the extra is absent.
     */
    private GroupInfoFourEntity groupInfo = new GroupInfoFourEntity();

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
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_group_title)
    TextView tvGroupTitle;
    @BindView(R.id.tv_group_type)
    TextView tvGroupType;
    @BindView(R.id.tv_group_num)
    TextView tvGroupNum;
    @BindView(R.id.tv_group_areaname)
    TextView tvGroupAreaname;
    @BindView(R.id.tv_group_des)
    TextView tvGroupDes;


    /**
     * Eight ids are registered, but only left_LL has a case; taps on the others reach this method
     * and are ignored.
     */
    @OnClick({R.id.left_LL, R.id.right_LL, R.id.iv_head, R.id.tv_group_title, R.id.tv_group_type, R.id.tv_group_num, R.id.tv_group_areaname, R.id.tv_group_des})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
        }
    }
}
