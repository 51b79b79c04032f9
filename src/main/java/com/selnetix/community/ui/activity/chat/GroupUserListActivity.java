/*
 * Shows a chat group's members in one ListView: a header with the owner, the admins in a nested
 * list and a caption, then the ordinary members sorted by pinyin letters, with a side letter bar
 * for jumping. initData inflates the header, wires both adapters and requests the member list.
 * onResponse splits the reply into owner, admin and normal lists and redraws them. When role
 * allows, long-pressing a row reveals per-row buttons whose confirm dialogs send mute, unmute,
 * kick, blacklist or admin-removal requests, and each successful request reloads the list. The
 * long-press state lives in the activity's list fields, which both adapters read.
 */
package com.selnetix.community.ui.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selnetix.community.R;
import com.selnetix.community.callbacks.DialogCallbacks;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.GroupListUserEntity;
import com.selnetix.community.model.SortGroupModel;
import com.selnetix.community.ui.activity.UserDetailActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.utils.DialogFactory;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.utils.PinyinUtils;
import com.selnetix.community.ui.utils.PinyinComparator2;
import com.selnetix.community.ui.view.MyListView;
import com.selnetix.community.ui.widget.SideBarGroup;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 群成员列表
 */
public class GroupUserListActivity extends BaseActivity {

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
    @BindView(R.id.dialog)
    TextView dialog;
    @BindView(R.id.sidrbar)
    SideBarGroup sidrbar;
    @BindView(R.id.user_list)
    ListView userList;
    private PinyinComparator2 pinyinComparator;
    private SortAdapter sortAdapter;
    private View headView;
    /**
     * Backing list of SortAdapter, which holds this same reference. It is only cleared and
     * refilled in place, never reassigned, so notifyDataSetChanged shows the new rows.
     */
    private List<SortGroupModel> sortedMembers = new ArrayList<>();
    /**
     * Copied from each member-list reply. getView enables long-press on member rows for any
     * non-zero value, and on admin rows only for 2.
     */
    private int role = 0;
    /**
     * These three lists are replaced by the reply's lists on each load. The admin adapter reads
     * adminUsers directly, so it sees the new list after notifyDataSetChanged.
     */
    private List<GroupListUserEntity.AdminCusersEntity> adminUsers = new ArrayList<>();
    private List<GroupListUserEntity.NormalCusersEntity> normalUsers = new ArrayList<>();
    private List<GroupListUserEntity.OwnerCusersEntity> ownerUsers = new ArrayList<>();
    private GroupAdminListAdapter adminAdapter;
    private ViewHolderTop topHolder;
    /**
     * Group id sent in every request, read from the launching intent's huanxinID extra.
     */
    private String huanxinId = "";
    /**
     * User id of the last confirmed kick, kept so the kick reply can offer to blacklist that same
     * user.
     */
    private String pendingKickUserId = "";

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.group_list_user);

        huanxinId = getIntent().getStringExtra("huanxinID");

        // The header must exist before initViews, which attaches the admin adapter to
        // topHolder.listAdmin.
        initHeader();
        initViews();
        // Flag 0 shows the loading dialog; reloads after an action pass 1 and refresh without it.
        loadData(0);
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        // Only left_LL has an action, which closes the screen.
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
        }
    }

    private void initHeader() {
        headView = View.inflate(GroupUserListActivity.this, R.layout.group_list_user_head, null);
        topHolder = new ViewHolderTop(headView);
        // As a ListView header, this view shifts every member row's list position up by one, which
        // the sidebar and long-press handlers correct for.
        userList.addHeaderView(headView);
    }

    private void initViews() {
        tvTitle.setText("群成员");
        pinyinComparator = new PinyinComparator2();

        sidrbar.setTextView(dialog);
        sidrbar.setOnTouchingLetterChangedListener(new SideBarGroup.TouchingLetterListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Maps the touched letter to the first sorted row whose sort letters start with
                // it. For example, with rows 0–3 under A and row 4 under B, touching B gives 4,
                // and adding the one header view selects list position 5. A result of -1 means no
                // member is under that letter, so the list stays put.
                int position = sortAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    userList.setSelection(position + userList.getHeaderViewsCount());
                }
            }
        });

        // The adapter reads sortedMembers itself, so later changes to that list reach it on
        // notifyDataSetChanged.
        sortAdapter = new SortAdapter(this, sortedMembers);
        userList.setAdapter(sortAdapter);

        adminAdapter = new GroupAdminListAdapter(GroupUserListActivity.this);
        topHolder.listAdmin.setAdapter(adminAdapter);
    }

    private void loadData(int flag) {
        // The bare endpoint passed as the second argument is the same constant that onResponse
        // compares url against to choose a branch; groupOrChat is always 0 here.
        onMessage2(ApiEndpoints.groupSelectAllMembersUrl + "?huanxinId=" + huanxinId + "&groupOrChat=" + 0, ApiEndpoints.groupSelectAllMembersUrl);
        if (flag == 0) {
            showLoading(GroupUserListActivity.this, "加载中...");
        }
    }

    @Override
    public void onResponse(int code, JSONObject object, String url, int flag, Object params) throws JSONException {
        super.onResponse(code, object, url, flag, params);
        // Every reply closes the loading dialog first, whichever request it answers.
        dismissLoading();
        if (url.equals(ApiEndpoints.groupSelectAllMembersUrl)) {
            if (code == 0) {
                // A null parse result leaves the current lists and views as they were.
                GroupListUserEntity userEntity = JsonUtils.parseObject(object, GroupListUserEntity.class);
                if (userEntity != null) {
                    ownerUsers.clear();
                    adminUsers.clear();
                    normalUsers.clear();
                    // sortedMembers must be emptied here, because showNormalMembers only appends
                    // to it.
                    sortedMembers.clear();

                    ownerUsers = userEntity.getOwnerCusers();
                    adminUsers = userEntity.getAdminCusers();
                    normalUsers = userEntity.getNormalCusers();

                    showOwner(ownerUsers);
                    showAdmins(adminUsers);
                    showNormalMembers(normalUsers);

                    role = userEntity.getRole();
                }

            } else {
                handleResponseError(code, object);
            }
        } else if (url.equals(ApiEndpoints.groupAddMuteUrl)) {
            if (code == 0) {
                // Each successful action refreshes with flag 1, so no second loading dialog
                // appears; failures go to handleResponseError.
                showSuccessToast("禁言成功");
                loadData(1);
            } else {
                handleResponseError(code, object);
            }
        } else if (url.equals(ApiEndpoints.groupRemoveUsersUrl)) {
            if (code == 0) {
                showSuccessToast("踢出成功");
                // A successful kick at once asks whether to also blacklist the kicked user, using
                // the id saved when the kick was confirmed.
                confirmBlacklist(pendingKickUserId);
                loadData(1);
            } else {
                handleResponseError(code, object);
            }
        } else if (url.equals(ApiEndpoints.groupAdminToNormalUrl)) {
            if (code == 0) {
                showSuccessToast("移除成功");
                loadData(1);
            } else {
                handleResponseError(code, object);
            }
        } else if (url.equals(ApiEndpoints.groupBatchBlockUrl)) {
            if (code == 0) {
                showSuccessToast("拉黑成功");
                loadData(1);
            } else {
                handleResponseError(code, object);
            }
        } else if (url.equals(ApiEndpoints.groupRemoveMuteUrl)) {
            if (code == 0) {
                showSuccessToast("解除成功");
                loadData(1);
            } else {
                handleResponseError(code, object);
            }
        }
    }

    //群主
    private void showOwner(List<GroupListUserEntity.OwnerCusersEntity> ownerCusers) {
        // Only the first owner entry is shown; an empty list leaves the header's owner views
        // unchanged.
        if (ownerCusers.size() > 0) {
            Glide.with(GroupUserListActivity.this)
                    .load(ownerCusers.get(0).getAvatar())
                    .placeholder(R.drawable.shangchuantouxiang)
                    .error(R.drawable.shangchuantouxiang).dontAnimate().into(topHolder.ivHead);
            topHolder.tvGroupTitle.setText(ownerCusers.get(0).getUserName());
            // tvSmrz is visible only when getIsAuthName is exactly 1.
            if (ownerCusers.get(0).getIsAuthName() == 1) {
                topHolder.tvSmrz.setVisibility(View.VISIBLE);
            } else {
                topHolder.tvSmrz.setVisibility(View.GONE);
            }

            // Copied into a final local so the click listener opens this owner's detail page.
            final int userId = ownerCusers.get(0).getUserId();
            topHolder.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUserDetail(userId);
                }
            });

        }
    }

    private void openUserDetail(int userId) {
            Intent intent = new Intent(GroupUserListActivity.this, UserDetailActivity.class);
            // The id travels as an int extra named userId.
            intent.putExtra("userId", userId);
            startActivity(intent);
    }

    //管理员
    private void showAdmins(List<GroupListUserEntity.AdminCusersEntity> adminCusers) {
        // Only the caption depends on the count; the rows themselves come from adminAdapter, which
        // reads adminUsers on its own.
        if (adminCusers.size() == 0) {
            topHolder.tvAdmin.setText("暂无群管理");
        } else if (adminCusers.size() > 0) {
            topHolder.tvAdmin.setText("群管理");
        }
        adminAdapter.notifyDataSetChanged();
    }

    /**
     * Appends one SortGroupModel per normal member, then sorts with pinyinComparator and refreshes
     * the list. With no members only the caption changes.
     */
    private void showNormalMembers(List<GroupListUserEntity.NormalCusersEntity> normalCusers) {
        if (normalCusers.size() > 0) {
            for (int i = 0; i < normalCusers.size(); i++) {
                long expire = 0;
                // expire defaults to 0. A positive value later shows tvYjy and makes tvJy call
                // confirmUnmute instead of confirmMute.
                String expireStr = normalCusers.get(i).getExpire() + "";
                if (!TextUtil.isEmpty(expireStr)) {
                    expire = Long.parseLong(expireStr);
                }
                // The last argument is the sort key built from the user name; its first character
                // decides both the row's section header and the sidebar jump target.
                sortedMembers.add(new SortGroupModel(
                        normalCusers.get(i).getUserName(),
                        normalCusers.get(i).getAvatar(),
                        normalCusers.get(i).getIsAuthName(),
                        normalCusers.get(i).isShowLong(),
                        normalCusers.get(i).isMoreSlect(),
                        expire,
                        normalCusers.get(i).getUserId() + "",
                        PinyinUtils.toSortLetters(normalCusers.get(i).getUserName())));
            }
            Collections.sort(sortedMembers, pinyinComparator);
            sortAdapter.notifyDataSetChanged();
            topHolder.tvNormal.setText("群成员");
        } else {
            topHolder.tvNormal.setText("暂无群成员");
        }
    }

    /**
     * 重置所有行的长按显示状态。
     */
    private void resetLongClickState() {
        // Clears the flag on every admin and normal member, then rebuilds sortedMembers from
        // normalUsers, so a flag set earlier on a SortGroupModel is dropped. Callers notify both
        // adapters afterwards.
        for (int i = 0; i < adminUsers.size(); i++) {
            adminUsers.get(i).setShowLong(false);
        }

        for (int i = 0; i < normalUsers.size(); i++) {
            normalUsers.get(i).setShowLong(false);
        }
        buildSortedMembers(normalUsers);
    }

    /**
     * 从normalCusers构建sortedMembers，用于sortAdapter.
     */
    private void buildSortedMembers(List<GroupListUserEntity.NormalCusersEntity> normalCusers) {
        // Same conversion as showNormalMembers, but it empties sortedMembers first and leaves the
        // adapter notification to the caller.
        sortedMembers.clear();
        if (normalCusers.size() > 0) {
            for (int i = 0; i < normalCusers.size(); i++) {
                long expire = 0;
                String expireStr = normalCusers.get(i).getExpire() + "";
                if (!TextUtil.isEmpty(expireStr)) {
                    expire = Long.parseLong(expireStr);
                }
                sortedMembers.add(new SortGroupModel(
                        normalCusers.get(i).getUserName(),
                        normalCusers.get(i).getAvatar(),
                        normalCusers.get(i).getIsAuthName(),
                        normalCusers.get(i).isShowLong(),
                        normalCusers.get(i).isMoreSlect(),
                        expire,
                        normalCusers.get(i).getUserId() + "",
                        PinyinUtils.toSortLetters(normalCusers.get(i).getUserName())));
            }
            Collections.sort(sortedMembers, pinyinComparator);
        }
    }

    /**
     * Holds the header's views; binding happens in the constructor, so the fields are usable right
     * after construction.
     */
    class ViewHolderTop {
        @BindView(R.id.iv_head)
        CircleImageView ivHead;
        @BindView(R.id.tv_group_title)
        TextView tvGroupTitle;
        @BindView(R.id.tv_smrz)
        TextView tvSmrz;
        @BindView(R.id.tv_admin)
        TextView tvAdmin;
        @BindView(R.id.list_admin)
        MyListView listAdmin;
        @BindView(R.id.tv_normal)
        TextView tvNormal;

        ViewHolderTop(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Lists normal members in sorted order. As a SectionIndexer, its section value is a character
     * code rather than an index into getSections.
     */
    public class SortAdapter extends BaseAdapter implements SectionIndexer {
        private List<SortGroupModel> data = null;
        private Context context;

        public SortAdapter(Context context, List<SortGroupModel> data) {
            super();
            this.context = context;
            this.data = data;
        }

        /**
         * Replaces the list this adapter reads; after that, changes to sortedMembers no longer
         * reach it.
         */
        public void updateData(List<SortGroupModel> data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder mViewHolder;
            // A recycled row reuses the holder stored in its tag; only fresh rows are inflated,
            // bound and scaled by AutoUtils.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.nm_group_members_item, null);
                mViewHolder = new ViewHolder(view);
                view.setTag(mViewHolder);
                AutoUtils.autoSize(view);
            } else {
                mViewHolder = (ViewHolder) view.getTag();
            }

            SortGroupModel mContent = data.get(position);
            // The catalog letter shows only on the first row of each section. With sort letters A,
            // A, B, row 1's section 'A' first appears at row 0, so its header is hidden, while row
            // 2 is the first 'B' and shows it.
            int section = getSectionForPosition(position);
            if (position == getPositionForSection(section)) {
                mViewHolder.catalog.setVisibility(View.VISIBLE);
                mViewHolder.catalog.setText(mContent.getSortLetters());
            } else {
                mViewHolder.catalog.setVisibility(View.GONE);
            }
            mViewHolder.tvGroupTitle.setText(((SortGroupModel) data.get(position)).getName());
            Glide.with(GroupUserListActivity.this).load(((SortGroupModel) data.get(position)).getAvater()).placeholder(R.drawable.shangchuantouxiang).error(R.drawable.shangchuantouxiang).dontAnimate().into(mViewHolder.ivHead);
            mViewHolder.tvGroupTitle.setText(((SortGroupModel) data.get(position)).getName() + "");

            // tvSmrz shows for members with getIsauther equal to 1, but only while the row is not
            // in long-press mode.
            if (data.get(position) != null && !((SortGroupModel) data.get(position)).isshowLong() && ((SortGroupModel) data.get(position)).getIsauther() == 1) {
                mViewHolder.tvSmrz.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.tvSmrz.setVisibility(View.GONE);
            }
            mViewHolder.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user id is stored as a String and parsed back to int for the detail
                    // page.
                    openUserDetail(Integer.parseInt(((SortGroupModel) data.get(position)).getUserid()));
                }
            });
            // A positive expire marks the row with tvYjy.
            if (data.get(position).getExpire() > 0) {
                mViewHolder.tvYjy.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.tvYjy.setVisibility(View.GONE);
            }

            // 長按行之后，显示禁言 / 踢出按钮。长按其它行时，隐藏禁言 / 踢出按钮。
            // 踢出，允许拉黑
            if (data.get(position).isshowLong()) {
                // In long-press mode both tvJy's label and its click follow expire: a positive
                // value leads to the unmute prompt, anything else to the 30-minute mute prompt.
                if (data.get(position).getExpire() > 0) {
                    mViewHolder.tvJy.setText("解除");
                } else {
                    mViewHolder.tvJy.setText("禁言");
                }

                mViewHolder.tvTc.setVisibility(View.VISIBLE);
                mViewHolder.tvTc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmKick(((SortGroupModel) data.get(position)).getUserid());
                    }
                });

                mViewHolder.tvJy.setVisibility(View.VISIBLE);
                mViewHolder.tvJy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (((SortGroupModel) data.get(position)).getExpire() > 0) {
                            confirmUnmute(((SortGroupModel) data.get(position)).getUserid());
                        } else {
                            confirmMute(((SortGroupModel) data.get(position)).getUserid());
                        }
                    }
                });
            } else {
                mViewHolder.tvTc.setVisibility(View.GONE);
                mViewHolder.tvJy.setVisibility(View.GONE);
            }

            //点击普通成员 的长按事件
            if (role != 0) {
                // The list's long-press and click listeners are installed from row drawing, and
                // only for a non-zero role; with role 0, member rows never enter long-press mode.
                userList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                        // 位置0是列表头
                        if (position < 1) {
                            // Returning false leaves the long press unhandled, so nothing changes.
                            return false;
                        }
                        // The reset rebuilds sortedMembers, so the flag goes on the new object.
                        // List position p maps to index p - 1 because of the single header:
                        // long-pressing position 3 flags index 2.
                        resetLongClickState();

                        sortedMembers.get(position - 1).setIsshowLong(true);
                        sortAdapter.notifyDataSetChanged();
                        adminAdapter.notifyDataSetChanged();
                        return true;
                    }
                });
                userList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A plain tap on any row closes open row actions in both lists.
                        resetLongClickState();
                        sortAdapter.notifyDataSetChanged();
                        adminAdapter.notifyDataSetChanged();

                    }
                });
            }

            return view;
        }

        @Override
        public Object[] getSections() {
            // No section objects are offered; the sidebar calls getPositionForSection with a
            // character directly.
            return null;
        }

        @Override
        public int getSectionForPosition(int position) {
            // Returns the char code of the first sort letter, without changing its case.
            return data.get(position).getSortLetters().charAt(0);
        }

        @Override
        public int getPositionForSection(int sectionIndex) {
            // Linear scan for the first row whose uppercased first sort letter equals sectionIndex
            // read as a char code. It returns -1 when nothing matches or the list is empty.
            for (int i = 0; i < getCount(); i++) {
                String sortStr = data.get(i).getSortLetters();
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == sectionIndex) {
                    return i;
                }
            }

            return -1;
        }

        private String toSectionLetter(String text) {
            String c = text.trim().substring(0, 1).toUpperCase();
            if (c.matches("[A-Z]")) {
                return c;
            }

            return "#";
        }

        class ViewHolder {
            @BindView(R.id.catalog)
            TextView catalog;
            @BindView(R.id.iv_head)
            CircleImageView ivHead;
            @BindView(R.id.tv_group_title)
            TextView tvGroupTitle;
            @BindView(R.id.tv_smrz)
            TextView tvSmrz;
            @BindView(R.id.tv_jy)
            TextView tvJy;
            @BindView(R.id.tv_tc)
            TextView tvTc;
            @BindView(R.id.tv_yjy)
            TextView tvYjy;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Draws adminUsers inside the header's nested list. It keeps no list of its own and reads the
     * activity field on every call.
     */
    public class GroupAdminListAdapter extends BaseAdapter {
        private Context context;
        private GroupListUserEntity.AdminCusersEntity currentAdmin;

        public GroupAdminListAdapter(Context context) {
            super();
            this.context = context;
        }

        @Override
        public int getCount() {
            // Gives 0 for a null or empty admin list.
            return adminUsers != null && adminUsers.size() > 0 ? adminUsers.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            return adminUsers.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            final ViewHolder viewHolder;
            if (view == null) {
                view = View.inflate(GroupUserListActivity.this, R.layout.nm_group_admin_item, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
                AutoUtils.autoSize(view);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // currentAdmin is overwritten by every row drawn, so the listeners capture the final
            // local admin, which keeps each button tied to its own row.
            currentAdmin = adminUsers.get(position);
            final GroupListUserEntity.AdminCusersEntity admin = currentAdmin;
            Glide.with(GroupUserListActivity.this)
                    .load(currentAdmin.getAvatar())
                    .placeholder(R.drawable.shangchuantouxiang)
                    .error(R.drawable.shangchuantouxiang).dontAnimate().into(viewHolder.ivHead);
            viewHolder.tvGroupTitle.setText("" + currentAdmin.getUserName());

            if (currentAdmin != null) {
                if (!currentAdmin.isShowLong() && currentAdmin.getIsAuthName() == 1) {
                    viewHolder.tvSmrz.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvSmrz.setVisibility(View.GONE);
                }
            }
            viewHolder.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUserDetail(admin.getUserId());
                }
            });

            //群管理成员长按之后的按钮
            if (currentAdmin.isShowLong()) { // 長按之后显示踢出、移除按钮
                viewHolder.tvTc.setVisibility(View.VISIBLE); //踢出
                viewHolder.tvTc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmKick(admin.getUserId() + "");
                    }
                });
                // tvYc demotes this admin through confirmRemoveAdmin; both buttons pass the id as
                // a String.
                viewHolder.tvYc.setVisibility(View.VISIBLE);
                viewHolder.tvYc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmRemoveAdmin(admin.getUserId() + "");
                    }
                });

            } else {
                viewHolder.tvTc.setVisibility(View.GONE);
                viewHolder.tvYc.setVisibility(View.GONE);
            }

            // Only role 2 gets long-press on admin rows. The nested list has no header, so its
            // position indexes adminUsers directly.
            if (role == 2) {
                topHolder.listAdmin.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                        resetLongClickState();

                        // Unlike member rows, the flag is set on the admin entity itself and stays
                        // until the next resetLongClickState.
                        adminUsers.get(position).setShowLong(true);
                        sortAdapter.notifyDataSetChanged();
                        adminAdapter.notifyDataSetChanged();
                        return true;
                    }
                });
                topHolder.listAdmin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        resetLongClickState();

                        sortAdapter.notifyDataSetChanged();
                        adminAdapter.notifyDataSetChanged();

                    }
                });
            }

            return view;
        }

        class ViewHolder {
            @BindView(R.id.iv_head)
            CircleImageView ivHead;
            @BindView(R.id.tv_group_title)
            TextView tvGroupTitle;
            @BindView(R.id.tv_smrz)
            TextView tvSmrz;
            @BindView(R.id.tv_yc)
            TextView tvYc;
            @BindView(R.id.tv_tc)
            TextView tvTc;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * On confirm, asks the server to mute one member, sent as a one-element bracketed members
     * list. Read as milliseconds, muteDuration 1800000 is 30 × 60 × 1000, the 30 minutes the
     * prompt names. Cancel does nothing.
     */
    private void confirmMute(final String userId) {
        DialogFactory.showConfirmDialog(this, "提示", "是否禁言该用户30分钟？", new DialogCallbacks.ConfirmListener() {
            @Override
            public void onConfirm() {
                onMessage2(ApiEndpoints.groupAddMuteUrl + "?huanxinId=" + huanxinId + "&groupOrChat=" + 0 + "&members=[" + userId + "]" + "&muteDuration=" + 1800000, ApiEndpoints.groupAddMuteUrl);
                showLoading(GroupUserListActivity.this, "禁言中...");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Sends the same group id and members list, with no duration; the reply's success branch
     * reloads the list.
     */
    private void confirmUnmute(final String userId) {
        DialogFactory.showConfirmDialog(this, "提示", "是否解除禁言？", new DialogCallbacks.ConfirmListener() {
            @Override
            public void onConfirm() {
                onMessage2(ApiEndpoints.groupRemoveMuteUrl + "?huanxinId=" + huanxinId + "&groupOrChat=" + 0 + "&members=[" + userId + "]", ApiEndpoints.groupRemoveMuteUrl);
                showLoading(GroupUserListActivity.this, "解除禁言中...");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * The id is stored in pendingKickUserId before the request is sent, so the kick reply can open
     * the blacklist prompt for the same user.
     */
    private void confirmKick(final String userId) {
        DialogFactory.showConfirmDialog(this, "提示", "是否踢出该用户？", new DialogCallbacks.ConfirmListener() {
            @Override
            public void onConfirm() {
                pendingKickUserId = userId;
                onMessage2(ApiEndpoints.groupRemoveUsersUrl + "?huanxinId=" + huanxinId + "&groupOrChat=" + 0 + "&members=[" + userId + "]", ApiEndpoints.groupRemoveUsersUrl);
                showLoading(GroupUserListActivity.this, "踢出中...");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Reached only from a successful kick reply. Confirming sends the blacklist request with the
     * same members and muteDuration parameters a mute uses.
     */
    private void confirmBlacklist(final String userId) {
        DialogFactory.showConfirmDialog(this, "提示", "是否拉黑该用户？", new DialogCallbacks.ConfirmListener() {
            @Override
            public void onConfirm() {
                onMessage2(ApiEndpoints.groupBatchBlockUrl + "?huanxinId=" + huanxinId + "&groupOrChat=" + "0" + "&members=[" + userId + "]" + "&muteDuration=" + 1800000, ApiEndpoints.groupBatchBlockUrl);
                showLoading(GroupUserListActivity.this, "拉黑中...");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Sends the id as oldAdmin rather than as a members list; a successful reply reloads both
     * lists.
     */
    private void confirmRemoveAdmin(final String userId) {
        DialogFactory.showConfirmDialog(this, "提示", "是否移除该管理员？", new DialogCallbacks.ConfirmListener() {
            @Override
            public void onConfirm() {
                onMessage2(ApiEndpoints.groupAdminToNormalUrl + "?huanxinId=" + huanxinId + "&groupOrChat=" + "0" + "&oldAdmin=" + userId, ApiEndpoints.groupAdminToNormalUrl);
                showLoading(GroupUserListActivity.this, "移除中...");
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
