/*
 * Lists the chat SDK's conversations and opens ChatActivity for the tapped one. onResume reloads
 * the list each time the screen returns. ConversationAdapter reads the activity's conversations
 * field, so reloading and notifying are enough to redraw. nameOf supplies both the row title and
 * the nick sent to the chat, preferring a known group's name over the user's nick. The header rows
 * open the group list and ContactActivity.
 */
package com.selnetix.community.ui.activity.neighborhood;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.selnetix.community.R;
import com.selnetix.community.ui.activity.chat.GroupListActivity;
import com.selnetix.community.ui.activity.personalcenter.contact.ContactActivity;
import com.selnetix.community.ui.base.BaseActivity;
import com.selnetix.community.ui.easeuichat.activity.ChatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息：the signed-in user's chat conversations; a row opens the chat.
 */
public class ConversationActivity extends BaseActivity {
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.tv_group_chat)
    TextView tvGroupChat;
    @BindView(R.id.tv_friends)
    TextView tvFriends;

    /**
     * This list is replaced, not edited, in onResume; the adapter always reads the field, so it
     * sees each new list.
     */
    private List<EMConversation> conversations = new ArrayList<>();
    /**
     * Created with the field, before initData attaches it to the list view.
     */
    private ConversationAdapter adapter = new ConversationAdapter();

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_conversation);
        tvTitle.setText("消息");
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes conversations directly because the adapter draws its rows
                // in that order.
                EMConversation conversation = conversations.get(position);
                Intent intent = new Intent(ConversationActivity.this, ChatActivity.class);
                intent.putExtra("userId", conversation.conversationId());
                intent.putExtra("nick", nameOf(conversation));
                // Group and chat-room conversations add chatType 2 or 3; single chats add no
                // chatType.
                if (conversation.getType() == EMConversation.EMConversationType.GroupChat) {
                    intent.putExtra("chatType", 2);
                } else if (conversation.getType() == EMConversation.EMConversationType.ChatRoom) {
                    intent.putExtra("chatType", 3);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Copies the map's values into a list so rows can be indexed by position; the order is
        // whatever the values yield, since no sorting is done here.
        conversations = new ArrayList<>(EMClient.getInstance().chatManager().getAllConversations().values());
        adapter.notifyDataSetChanged();
    }

    private String nameOf(EMConversation conversation) {
        if (conversation.isGroup()) {
            // If no group is found locally, the name falls back to the user nick below.
            EMGroup group = EMClient.getInstance().groupManager().getGroup(conversation.conversationId());
            if (group != null) {
                return group.getGroupName();
            }
        }
        return EaseUserUtils.getUserInfo(conversation.conversationId()).getNick();
    }

    @OnClick({R.id.left_LL, R.id.tv_group_chat, R.id.tv_friends})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.tv_group_chat:
                startActivity2(GroupListActivity.class);
                break;
            case R.id.tv_friends:
                // a friend picked here opens the chat
                startActivity(new Intent(this, ContactActivity.class).putExtra("type", "message"));
                break;
        }
    }

    class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when no recycled row is given; every field below is set each time, so
            // a reused row shows no stale data.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_conversation, parent, false);
            }
            // A conversation with no last message shows an empty preview instead of a digest.
            EMConversation conversation = conversations.get(position);
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(nameOf(conversation));
            ((TextView) convertView.findViewById(R.id.tv_message)).setText(conversation.getLastMessage() == null ? ""
                    : EaseCommonUtils.getMessageDigest(conversation.getLastMessage(), ConversationActivity.this));
            TextView unread = (TextView) convertView.findViewById(R.id.tv_unread);
            unread.setText("" + conversation.getUnreadMsgCount());
            // The badge is hidden at zero; for example, 3 unread shows "3", while 0 hides the
            // badge.
            unread.setVisibility(conversation.getUnreadMsgCount() > 0 ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
