// Stand-in for the Hyphenate chat SDK: sends messages and keeps every user's conversations in
// memory for the whole process. A message sent is put at once into the sender's conversation
// (read) and into each receiver's (unread): the peer of a one-to-one chat, or everyone else in
// the group.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    // user -> (conversation id -> conversation)
    private static final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();

    EMChatManager() {
    }

    // Conversations are already in memory
    public void loadAllConversations() {
    }

    // Calls the message's status callback, if set, with the result
    public void sendMessage(EMMessage message) {
        int code = EMError.EM_NO_ERROR;
        String error = null;
        synchronized (EMClient.LOCK) {
            String from = EMClient.getInstance().getCurrentUser();
            String to = message.getTo();
            List<String> receivers = new ArrayList<>();
            if (from == null || !from.equals(message.getFrom())) {
                code = EMError.USER_NOT_LOGIN;
                error = "User is not logged in";
            } else if (TextUtils.isEmpty(to)) {
                code = EMError.MESSAGE_INVALID;
                error = "Invalid message receiver";
            } else if (message.getChatType() == EMMessage.ChatType.Chat) {
                if (!to.equals(from)) {
                    receivers.add(to);
                }
            } else {
                EMGroup group = EMClient.getInstance().groupManager().getGroup(to);
                if (group == null) {
                    code = EMError.GROUP_INVALID_ID;
                    error = "Invalid group id: " + to;
                } else if (!group.isInGroup(from)) {
                    code = EMError.GROUP_NOT_JOINED;
                    error = "User is not in group";
                } else if (group.isMuted(from)) {
                    code = EMError.GROUP_PERMISSION_DENIED;
                    error = "User is muted";
                } else {
                    receivers.addAll(group.allUsers());
                    receivers.remove(from);
                }
            }
            if (code == EMError.EM_NO_ERROR) {
                EMConversation.EMConversationType type = typeOf(message.getChatType());
                conversation(from, to, type).addMessage(message, false);
                for (String receiver : receivers) {
                    // A one-to-one message is kept under the sender's name on the receiver's side
                    String id = type == EMConversation.EMConversationType.Chat ? from : to;
                    conversation(receiver, id, type).addMessage(message, true);
                }
            }
        }
        EMCallBack callback = message.getMessageStatusCallback();
        if (callback == null) {
            return;
        }
        if (code == EMError.EM_NO_ERROR) {
            callback.onSuccess();
        } else {
            callback.onError(code, error);
        }
    }

    // null when the signed-in user has no conversation with this id
    public EMConversation getConversation(String id) {
        synchronized (EMClient.LOCK) {
            Map<String, EMConversation> map = conversations.get(EMClient.getInstance().getCurrentUser());
            return map == null ? null : map.get(id);
        }
    }

    // null when nobody is signed in, or when there is none and createIfNotExists is false
    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        synchronized (EMClient.LOCK) {
            String user = EMClient.getInstance().getCurrentUser();
            EMConversation conversation = getConversation(id);
            if (conversation == null && createIfNotExists && user != null) {
                conversation = conversation(user, id, type);
            }
            return conversation;
        }
    }

    // The signed-in user's conversations, by id
    public Map<String, EMConversation> getAllConversations() {
        synchronized (EMClient.LOCK) {
            Map<String, EMConversation> map = conversations.get(EMClient.getInstance().getCurrentUser());
            return map == null ? new LinkedHashMap<String, EMConversation>() : new LinkedHashMap<>(map);
        }
    }

    // Over all of the signed-in user's conversations
    public int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    private static EMConversation conversation(String user, String id, EMConversation.EMConversationType type) {
        Map<String, EMConversation> map = conversations.get(user);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(user, map);
        }
        EMConversation conversation = map.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id, type);
            map.put(id, conversation);
        }
        return conversation;
    }

    private static EMConversation.EMConversationType typeOf(EMMessage.ChatType chatType) {
        if (chatType == EMMessage.ChatType.GroupChat) {
            return EMConversation.EMConversationType.GroupChat;
        }
        if (chatType == EMMessage.ChatType.ChatRoom) {
            return EMConversation.EMConversationType.ChatRoom;
        }
        return EMConversation.EMConversationType.Chat;
    }
}
