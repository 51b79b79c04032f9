/*
 * Shows the user's group chats in a pull-to-refresh list and opens a chat screen for a tapped row.
 * initData sets the layout, builds the title bar, refresh and state views and the adapter, and
 * then requests the group list from the server. onResponse parses the reply into the static
 * groupList and adds the last message, unread count and message time from the chat SDK's local
 * conversation. It then updates the adapter and the state view. The adapter and the item-click
 * listener both read groupList by position, so row positions and list indexes must stay aligned.
 * Pull-to-refresh and the state view's retry button repeat the same request.
 */
package com.selnetix.community.ui.activity.chat;

import android.content.Context;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.hyphenate.util.DateUtils;
import com.selnetix.community.R;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.model.GroupListEntity;
import com.selnetix.community.model.PersonInfoEntity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.easeuichat.activity.ChatActivity;
import com.selnetix.community.ui.utils.JsonUtils;
import com.selnetix.community.ui.widget.LoadingState;
import com.selnetix.community.ui.widget.XHLoadingView;
import com.yalantis.phoenix.PullToRefreshView;
import com.zhy.autolayout.utils.AutoUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupListActivity extends BaseActivity {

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
    @BindView(R.id.pull_to_refresh)
    PullToRefreshView pullToRefresh;
    @BindView(R.id.lv_loading)
    XHLoadingView lvLoading;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.ll_null_view)
    LinearLayout llNullView;

    private GroupListAdapter adapter;
    /**
     * Static, so it is shared by every instance and outlives the activity. If setGroupList fills
     * it before launch, it shows until the network load replaces it.
     */
    public static List<GroupListEntity> groupList = new ArrayList<GroupListEntity>();

    public static void setGroupList(List<GroupListEntity> list) {
        groupList = list;
    }

    private boolean dataLoaded = false;

    private EaseConversationList.EaseConversationListHelper conversationHelper;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // initView5 touches tvTitle, listView and the other bound fields, so the layout must be in
        // place before it runs.
        setContentView(R.layout.public_list);
        initView5();
    }

    private void initView5() {
        tvTitle.setText("群聊");
        ivRight.setImageDrawable(getResources().getDrawable(R.drawable.add_gray));
        ivRight.setVisibility(View.VISIBLE);

        initRefresh();
        initLoadingView();

        // The adapter holds no list of its own and reads the static groupList on every call, so
        // replacing that field and calling notifyDataSetChanged is enough to refresh the rows.
        adapter = new GroupListAdapter(this);
        listView.setAdapter(adapter);

        // The list already held is shown at once and refreshed from the server.
        adapter.notifyDataSetChanged();
        loadGroups();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list view's position is used directly as an index into groupList. The
                // group's id, made a string by concatenation, is the key for both the nickname
                // lookup and the chat.
                String hxUserId = groupList.get(position).getHuanxinId() + "";
                String nick = EaseUserUtils.getUserInfo(hxUserId).getNick();
                PersonInfoEntity personinfo = session.getPersonInfo();

                // Tapping a row whose id equals the logged-in chat user only shows a toast and
                // opens nothing.
                if (hxUserId.equals(EMClient.getInstance().getCurrentUser())) {
                    Toast.makeText(GroupListActivity.this, R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT).show();
                } else {
                    // start chat acitivity
                    Intent intent = new Intent(GroupListActivity.this, ChatActivity.class);
                    // A getGroupOrChat value of 1 opens the chat screen with chatType 3 and any
                    // other value opens it with chatType 2. Both launches pass the same id,
                    // nickname and session person info.
                    if (groupList.get(position).getGroupOrChat() == 1) {
                        intent.putExtra("chatType", 3);
                        GroupListActivity.this.startActivity(new Intent(GroupListActivity.this, ChatActivity.class)
                                .putExtra("chatType", 3)
                                .putExtra("userId", hxUserId)
                                .putExtra("nick", nick)
                                .putExtra("mineinfo", personinfo));
                    } else {
                        intent.putExtra("chatType", 2);
                        GroupListActivity.this.startActivity(new Intent(GroupListActivity.this, ChatActivity.class)
                                .putExtra("chatType", 2)
                                .putExtra("userId", hxUserId)
                                .putExtra("nick", nick)
                                .putExtra("mineinfo", personinfo));
                    }
                }
            }
        });
    }

    private void loadGroups() {
        // The endpoint is passed as both arguments, and onResponse handles a reply only when its
        // tag equals this same endpoint, so both must change together.
        onMessage2(ApiEndpoints.groupMyChatsUrl, ApiEndpoints.groupMyChatsUrl);
        // The loading dialog is shown on every call, including pull-to-refresh and retry, and
        // onResponse dismisses it first thing.
        showLoading(this, "获取数据中...");
    }

    private void initLoadingView() {
        // Sets the state overlay's texts and images for the empty, error, no-network and loading
        // states; its retry button sends the group request again.
        lvLoading.setEmptyText("≥﹏≤ , 啥也木有 !").setEmptyImage(R.drawable.disk_file_no_data).setEmptyButtonVisible(false).
                setErrorImage(R.drawable.ic_chat_empty)
                .setErrorText("(\u1fc0( \u02d9\u1dc4\u1ecf\u02d9\u1dc5 )\u1fc0)\u1d52\u1d50\u1d4d\u1d4e\u1d4e\u1d4e,\u6211\u5bb6\u7a0b\u5e8f\u733f\u8dd1\u8def\u4e86 !").
                setErrorButtonText("我错了!!!").setNoNetText("\u4f60\u6321\u7740\u4fe1\u53f7\u5566o(\uffe3\u30d8\uffe3o)\u261e\u15d2\u15d2 \u4f60\u8d70").setNoNetImage(R.drawable.ic_chat_empty).
                setNoNetButtonText("网弄好了，重试").setLoadingImage(R.drawable.loading_animation).setLoadingText("加载中...").
                setOnRetryListener(new XHLoadingView.OnRetryListener() {
                    @Override
                    public void onRetry() {
                        loadGroups();
                    }
                }).build();
    }

    private void showLoadingState(String s) {
        // States are matched by substring in this order, so the first match wins: a string that
        // contains both empty and error selects the empty state. A string that matches none leaves
        // the overlay unchanged, and the success branch hides it.
        if (s.contains("loading")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_LOADING);
        } else if (s.contains("empty")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_EMPTY);
        } else if (s.contains("nonet")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_NO_NET);
        } else if (s.contains("error")) {
            lvLoading.setVisibility(View.VISIBLE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        } else if (s.contains("success")) {
            lvLoading.setVisibility(View.GONE);
            lvLoading.setState(LoadingState.STATE_ERROR);
        }
    }

    private void initRefresh() {
        pullToRefresh.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A zero delay still runs loadGroups on a later pass of the main message loop
                // rather than inside the refresh callback itself.
                pullToRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadGroups();
                    }
                }, 0);
            }
        });
    }

    @OnClick({R.id.left_LL, R.id.right_LL})
    public void onViewClicked(View view) {
        // Clicks arrive here through the binding class: the left container closes the screen and
        // the right one opens CreateGroupActivity.
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                startActivity2(CreateGroupActivity.class);
                break;
        }
    }

    public class GroupListAdapter extends BaseAdapter {
        private Context context;

        public GroupListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Returns 0 for a null or empty list, so the list view asks for no rows then; the
            // other adapter methods index groupList without checks.
            return groupList != null && groupList.size() > 0 ? groupList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return groupList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Rows are recycled. A new row is inflated, bound through ViewHolder, stored in the
            // view's tag and scaled by AutoUtils once, while a reused row gets its holder back
            // from the tag.
            if (convertView == null) {
                convertView = View.inflate(GroupListActivity.this, R.layout.nm_group_item, null);

                holder = new ViewHolder(convertView);

                convertView.setTag(holder);

                AutoUtils.autoSize(convertView);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            GroupListEntity data = groupList.get(position);

            // Glide shows the same drawable while the avatar loads and when the load fails.
            Glide.with(GroupListActivity.this).load(data.getAvatar())
                    .placeholder(R.drawable.shangchuantouxiang)
                    .error(R.drawable.shangchuantouxiang)
                    .dontAnimate().into(holder.ivHead);

            holder.tvGroupTitle.setText(data.getGroupChatName());//群聊名字

            // The outcome of TextUtil.isEmpty on the POI title decides whether the row shows the city name or
            // the POI title.
            if (TextUtil.isEmpty(data.getPoiTitle())) {
                holder.tvGroupAreaname.setText(data.getCityName());
            } else {
                holder.tvGroupAreaname.setVisibility(View.VISIBLE);
                holder.tvGroupAreaname.setText(data.getPoiTitle());
            }

            // The row shows the SDK's message digest with emoji spans only when onResponse copied
            // over a last message that has a type; otherwise it shows a fixed text and hides the
            // time.
            if (data.getLastMessage() != null && data.getLastMessage().getType() != null) {
                holder.tvGroupMessage.setText(EaseSmileUtils.getSmiledText(GroupListActivity.this
                        , EaseCommonUtils.getMessageDigest(data.getLastMessage(), (context))), TextView.BufferType.SPANNABLE);// 设置内容
                holder.tvGroupTime.setVisibility(View.VISIBLE);
            } else {
                holder.tvGroupMessage.setText("暂无新消息");
                holder.tvGroupTime.setVisibility(View.GONE);
            }

            // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
            // between rows with and without unread messages.
            if (data.getUnreadMsgCount() > 0) {
                // show unread message count
                holder.tvGroupMessageNum.setText(String.valueOf(data.getUnreadMsgCount()));
                holder.tvGroupMessageNum.setVisibility(View.VISIBLE);
            } else {
                holder.tvGroupMessageNum.setVisibility(View.INVISIBLE);
            }
            data.getLastMessagetime();

            // The time text is set on every bind, even when the time view was just hidden, so a
            // recycled row never keeps another group's time.
            holder.tvGroupTime.setText(DateUtils.getTimestampString(new Date(data.getLastMessagetime())));

            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.iv_head)
            CircleImageView ivHead;
            @BindView(R.id.tv_group_title)
            TextView tvGroupTitle;
            @BindView(R.id.tv_group_time)
            TextView tvGroupTime;
            @BindView(R.id.tv_group_areaname)
            TextView tvGroupAreaname;
            @BindView(R.id.tv_group_message)
            TextView tvGroupMessage;
            @BindView(R.id.tv_group_message_num)
            TextView tvGroupMessageNum;

            /**
             * ButterKnife fills the fields above from the inflated row through the matching
             * ViewBinding class.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    public void onResponse(int requestCode, JSONObject json, String tag, int page, Object extra) throws JSONException {
        // The loading dialog, the overlay and the refresh spinner are all cleared before the tag
        // is checked, so any reply ends the current loading display.
        dismissLoading();
        showLoadingState("success");
        pullToRefresh.setRefreshing(false);

        if (tag.equals(ApiEndpoints.groupMyChatsUrl)) {
            // A request code of 0 is the success path; any other code is a failure.
            if (requestCode == 0) {
                groupList = JsonUtils.parseList(json, GroupListEntity.class);
                // last message and unread count come from the chat SDK's conversation
                for (GroupListEntity group : groupList) {
                    // The conversation is looked up by the group's id as a string. Groups with no
                    // local conversation or no last message keep whatever message, count and time
                    // the parsed entity holds.
                    EMConversation conversation = EMClient.getInstance().chatManager().getConversation("" + group.getHuanxinId());
                    if (conversation != null && conversation.getLastMessage() != null) {
                        group.setLastMessage(conversation.getLastMessage());
                        group.setUnreadMsgCount(conversation.getUnreadMsgCount());
                        group.setLastMessagetime(conversation.getLastMessage().getMsgTime());
                    }
                }
                if (groupList == null) {
                    showLoadingState("error");
                } else {
                    adapter.notifyDataSetChanged();
                    if (groupList.size() == 0) {
                        showLoadingState("empty");
                    } else {
                        showLoadingState("success");
                    }
                }
            } else {
                // One specific failure message clears the shared list and shows the no-network
                // state; any other failure goes to the inherited handleResponseError.
                if (JsonUtils.getMessage(json).equals("网络请求失败")) {
                    groupList.clear();
                    adapter.notifyDataSetChanged();
                    showLoadingState("nonet");
                } else {
                    handleResponseError(requestCode, json);
                }
            }
        }
    }
}
