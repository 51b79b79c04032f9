/*
 * Exercises one-to-one and group chat through the app's own screens, switching users with
 * ChatTestBase.signIn, which logs the previous chat account out and returns the new user's id.
 * What one user sends is checked by signing in as the other and opening the conversation list or a
 * new ChatActivity, so each activity has to be built after the signIn it depends on. The group
 * test creates a group as owner, joins it as a member, mutes that member from the member list and
 * checks the member's send is refused. Server records such as group.muteUntil are read directly to
 * know when a step has landed.
 */
package com.selnetix.community.chat;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.server.ChatApi;
import com.selnetix.community.ui.activity.chat.GroupInfoActivity;
import com.selnetix.community.ui.activity.neighborhood.ConversationActivity;
import com.selnetix.community.ui.easeuichat.activity.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatTest extends ChatTestBase {

    /**
     * Asks the adapter for a fresh row (null convertView) and reads one TextView from it. This
     * works whether or not the list has been laid out.
     */
    private static String row(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    /** ChatActivity and ConversationActivity: …0001 writes 你好 to …0002, who sees it unread in 消息 and opens it. */
    @Test
    public void oneToOneMessageReachesTheOtherSide() throws Exception {
        // Both accounts get registered; the order leaves the first user signed in as the sender.
        int second = signIn("13800000002");
        int first = signIn("13800000001");
        // userId is passed as a string of the numeric id.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent()
                .putExtra("userId", "" + second).putExtra("nick", "小王")).setup().get();
        assertEquals("小王", text(chat, R.id.tv_title));
        // An empty send is refused with a toast; click resets toasts first, so this one is new.
        click(chat, R.id.tv_send);
        assertEquals("消息不能为空", TestBackend.lastToast());
        ((EditText) chat.findViewById(R.id.et_message)).setText("你好");
        click(chat, R.id.tv_send);
        ListView messages = (ListView) chat.findViewById(R.id.list_view);
        // After one send the list holds exactly that message, and the input box is emptied.
        assertEquals(1, messages.getAdapter().getCount());
        assertEquals("你好", row(messages, 0, R.id.tv_content));
        assertEquals("", text(chat, R.id.et_message));

        signIn("13800000002");
        ConversationActivity conversations = Robolectric.setupActivity(ConversationActivity.class);
        ListView list = (ListView) conversations.findViewById(R.id.list_view);
        // the chat SDK stand-in keeps earlier tests' conversations of the same user names
        int at = list.getAdapter().getCount() - 1;
        assertEquals("你好", row(list, at, R.id.tv_message));
        // Unread count is 1 before the receiver opens the conversation.
        assertEquals("1", row(list, at, R.id.tv_unread));
        // Tapping the row starts ChatActivity with the sender's id as a string extra.
        list.performItemClick(null, at, at);
        Intent open = shadowOf(conversations).getNextStartedActivity();
        assertEquals("" + first, open.getStringExtra("userId"));
        ChatActivity reply = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        ListView replyMessages = (ListView) reply.findViewById(R.id.list_view);
        assertEquals("你好", row(replyMessages, 0, R.id.tv_content));
        // Opening the chat brings the sender's conversation to zero unread.
        assertEquals(0, EMClient.getInstance().chatManager().getConversation("" + first).getUnreadMsgCount());
        ((EditText) reply.findViewById(R.id.et_message)).setText("你好，我是小王");
        click(reply, R.id.tv_send);
        // Two rows now: the received message plus the reply.
        assertEquals(2, replyMessages.getAdapter().getCount());
    }

    /** A group chat: the owner's message reaches the member; a muted member can't send; 群资料 opens the group info. */
    @Test
    public void groupChatAndAMutedMember() throws Exception {
        signIn("13800000001");
        // openMain waits until location and the city list are loaded before the group is created.
        openMain();
        ChatApi.Group group = createGroup("篮球群", "周末打球");
        int member = signIn("13800000002");
        // The join screen is opened by the server's groupChatId; the wait for tv_name means the
        // join tap acts on loaded group data.
        com.selnetix.community.ui.activity.chat.GroupDetailAddActivity add = Robolectric.buildActivity(
                com.selnetix.community.ui.activity.chat.GroupDetailAddActivity.class,
                new Intent().putExtra("groupChatId", group.info.getIntValue("groupChatId"))).setup().get();
        TestBackend.await(() -> text(add, R.id.tv_name).length() > 0);
        click(add, R.id.tv_join);
        TestBackend.await(add::isFinishing);

        signIn("13800000001");
        // chatType 2 with the group's huanxinId as userId; the same intent is reused for the
        // member at 404.
        Intent intent = new Intent().putExtra("chatType", 2).putExtra("userId", group.huanxinId()).putExtra("nick", group.huanxinId());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        assertEquals("篮球群", text(chat, R.id.tv_title));
        ((EditText) chat.findViewById(R.id.et_message)).setText("周六下午三点");
        click(chat, R.id.tv_send);
        click(chat, R.id.right_LL);
        Intent info = shadowOf(chat).getNextStartedActivity();
        assertEquals(GroupInfoActivity.class.getName(), info.getComponent().getClassName());
        // The info screen receives the group's huanxinId under groupId.
        assertEquals(group.huanxinId(), info.getStringExtra("groupId"));
        // the owner mutes the member from the member list
        com.selnetix.community.ui.activity.chat.GroupUserListActivity users = Robolectric.buildActivity(
                com.selnetix.community.ui.activity.chat.GroupUserListActivity.class,
                new Intent().putExtra("huanxinID", group.huanxinId())).setup().get();
        ListView list = (ListView) users.findViewById(R.id.user_list);
        TestBackend.await(() -> list.getAdapter().getCount() == 2);
        // longPress treats position 0 as the header, so row 1 is the member. tv_jy is looked up in
        // the row as redrawn after the long-press, and confirm() accepts the dialog.
        longPress(list, 1).findViewById(R.id.tv_jy).performClick();
        confirm();
        // Done once the server records a mute entry under the member's id.
        TestBackend.await(() -> group.muteUntil.containsKey(member));

        signIn("13800000002");
        ChatActivity memberChat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ListView messages = (ListView) memberChat.findViewById(R.id.list_view);
        assertEquals("周六下午三点", row(messages, 0, R.id.tv_content));
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(group.huanxinId());
        assertEquals(EMConversation.EMConversationType.GroupChat, conversation.getType());
        ((EditText) memberChat.findViewById(R.id.et_message)).setText("收到");
        click(memberChat, R.id.tv_send);
        // The muted member's send fails with a toast and adds no row, so the list keeps only the
        // owner's message.
        assertEquals("发送失败", TestBackend.lastToast());
        assertEquals(1, messages.getAdapter().getCount());
        assertEquals(View.VISIBLE, memberChat.findViewById(R.id.right_LL).getVisibility());
    }
}
