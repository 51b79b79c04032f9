/*
 * Shows one SDK conversation as a simple list and sends text messages into it. initData reads the
 * extras, sets the title and hides the group button for single chats. onResume and every
 * successful send reload the whole message list from the conversation and mark it read. chatType
 * is mapped twice: to a conversation type for loading and to a message chat type for sending. The
 * two mappings must stay in step, or sent messages belong to a different conversation than the one
 * shown.
 */
package com.selnetix.community.ui.easeuichat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.selnetix.community.R;
import com.selnetix.community.ui.activity.chat.GroupInfoActivity;
import com.selnetix.community.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.feezu.liuli.timeselector.Utils.TextUtil;

/**
 * 聊天：one-to-one or group chat over the chat SDK. Extras: "userId" (the peer's user name or
 * the group id; callers pass it as a String or an int), "nick" (title), "chatType" (absent or 1
 * single, 2 group, 3 chat room).
 */
public class ChatActivity extends BaseActivity {
    @BindView(R.id.left_LL)
    LinearLayout leftLL;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.right_LL)
    LinearLayout rightLL;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * The peer's user name or the group id; it serves both as the conversation id and as the
     * recipient of sent messages.
     */
    private String toChatUsername;
    /**
     * 1 is single, 2 group, 3 chat room; any other value falls back to single chat in both type
     * mappings.
     */
    private int chatType;
    /**
     * Replaced, not refilled, by refreshMessages; the adapter reads this field each time, so it
     * shows the new list.
     */
    private List<EMMessage> messages = new ArrayList<>();
    private MessageAdapter adapter = new MessageAdapter();

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // String.valueOf accepts either extra type, so 42 becomes "42"; with no userId extra the
        // result is the text "null".
        toChatUsername = String.valueOf(getIntent().getExtras().get("userId"));
        chatType = getIntent().getIntExtra("chatType", 1);
        String nick = getIntent().getStringExtra("nick");
        // a group shows its name (callers pass the group id as nick)
        EMGroup group = chatType == 1 ? null : EMClient.getInstance().groupManager().getGroup(toChatUsername);
        // Title order: the group name, else the nick extra, else the nick from the user's profile.
        tvTitle.setText(group != null ? group.getGroupName() : TextUtil.isEmpty(nick) ? EaseUserUtils.getUserInfo(toChatUsername).getNick() : nick);
        if (chatType == 1) {
            rightLL.setVisibility(View.GONE);
        } else {
            tvRight.setText("群资料");
        }
        tvSend.setText("发送");
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns, for example from GroupInfoActivity, so messages
        // received meanwhile appear.
        refreshMessages();
    }

    private EMConversation.EMConversationType conversationType() {
        if (chatType == 2) {
            return EMConversation.EMConversationType.GroupChat;
        } else if (chatType == 3) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }

    private void refreshMessages() {
        // true creates an empty conversation when none exists, so a first chat still opens.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, conversationType(), true);
        if (conversation != null) {
            // Opening the chat counts as reading it, so this conversation's unread count drops to
            // zero.
            conversation.markAllMessagesAsRead();
            messages = conversation.getAllMessages();
        }
        adapter.notifyDataSetChanged();
        // Jumps to the newest message at the bottom; skipped on an empty list, where size - 1
        // would be -1.
        if (!messages.isEmpty()) {
            listView.setSelection(messages.size() - 1);
        }
    }

    @OnClick({R.id.left_LL, R.id.right_LL, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_LL:
                finish();
                break;
            case R.id.right_LL:
                Intent intent = new Intent(this, GroupInfoActivity.class);
                // Here toChatUsername holds the group id, since this button is visible only in
                // non-single chats.
                intent.putExtra("groupId", toChatUsername);
                startActivity(intent);
                break;
            case R.id.tv_send:
                // Trimmed first, so whitespace alone counts as empty.
                sendTextMessage(etMessage.getText().toString().trim());
                break;
        }
    }

    private void sendTextMessage(String content) {
        if (TextUtil.isEmpty(content)) {
            showErrorToast("消息不能为空");
            return;
        }
        // Created as a single-chat message; the type is changed below for groups and chat rooms to
        // match conversationType.
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        } else if (chatType == 3) {
            message.setChatType(EMMessage.ChatType.ChatRoom);
        }
        // These status callbacks may come off the UI thread, hence runOnUiThread around every view
        // change.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The input is cleared only on success, so a failed text stays for another
                        // try.
                        etMessage.setText("");
                        refreshMessages();
                    }
                });
            }

            @Override
            public void onError(int code, final String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showErrorToast("发送失败");
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        // Returns at once; the outcome arrives through the callback set above.
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    /**
     * An inner class, so it always reads the activity's current messages field.
     */
    class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflated only when no recycled row is handed in.
                convertView = getLayoutInflater().inflate(R.layout.item_chat_message, parent, false);
            }
            // Each row shows the sender's nick from the profile lookup and a short text form of
            // the message from EaseUI.
            EMMessage message = messages.get(position);
            ((TextView) convertView.findViewById(R.id.tv_nick)).setText(EaseUserUtils.getUserInfo(message.getFrom()).getNick());
            ((TextView) convertView.findViewById(R.id.tv_content)).setText(EaseCommonUtils.getMessageDigest(message, ChatActivity.this));
            return convertView;
        }
    }
}
