// Stand-in for the Hyphenate chat SDK: one user's conversation with a user or a group, in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EMConversation {

    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    private final String conversationId;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();
    private final Set<String> unreadMsgIds = new HashSet<>();

    EMConversation(String conversationId, EMConversationType type) {
        this.conversationId = conversationId;
        this.type = type;
    }

    // The other user's name, or the group id
    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }

    public boolean isGroup() {
        return type != EMConversationType.Chat;
    }

    // Oldest first
    public List<EMMessage> getAllMessages() {
        synchronized (EMClient.LOCK) {
            return new ArrayList<>(messages);
        }
    }

    // null when there is no message
    public EMMessage getLastMessage() {
        synchronized (EMClient.LOCK) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    public int getUnreadMsgCount() {
        synchronized (EMClient.LOCK) {
            return unreadMsgIds.size();
        }
    }

    public void markAllMessagesAsRead() {
        synchronized (EMClient.LOCK) {
            unreadMsgIds.clear();
        }
    }

    void addMessage(EMMessage message, boolean unread) {
        messages.add(message);
        if (unread) {
            unreadMsgIds.add(message.getMsgId());
        }
    }
}
