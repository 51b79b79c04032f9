/*
 * Offers two actions on a group, editing its profile and managing its members, by opening other
 * screens with data taken from this screen's intent. The entity extra goes to the edit screen
 * together with its label id. The huanxinID extra is passed unchanged to the member list.
 */
package com.selnetix.community.ui.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selnetix.community.R;
import com.selnetix.community.model.GroupInfoFourEntity;
import com.selnetix.community.ui.base.BaseActivity;

/**
 * 群管理 (owner only): edit the group profile, or manage the members. Extras "huanxinID" and
 * "GroupInfoFourEntity".
 */
public class GroupManangeActivity extends BaseActivity {
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_members)
    TextView tvMembers;

    /**
     * Read once in initData. It is null when the extra is absent, and the label id step allows for
     * that.
     */
    private GroupInfoFourEntity groupInfo;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_group_manange);
        tvTitle.setText("群管理");
        tvEdit.setText("编辑群资料");
        tvMembers.setText("群成员管理");
        // A missing extra leaves groupInfo null rather than failing here.
        groupInfo = (GroupInfoFourEntity) getIntent().getSerializableExtra("GroupInfoFourEntity");
    }

    @OnClick({R.id.left_LL, R.id.tv_edit, R.id.tv_members})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.tv_edit:
                Intent edit = new Intent(this, GroupDetailEditActivity.class);
                edit.putExtra("GroupInfoFourEntity", groupInfo);
                // With no entity, the edit screen gets labelId 0.
                edit.putExtra("labelId", groupInfo == null ? 0 : groupInfo.getLabelId());
                startActivity(edit);
                break;
            case R.id.tv_members:
                Intent members = new Intent(this, GroupUserListActivity.class);
                // Forwarded as it is, and null when this screen received no such extra.
                members.putExtra("huanxinID", getIntent().getStringExtra("huanxinID"));
                startActivity(members);
                break;
        }
    }
}
