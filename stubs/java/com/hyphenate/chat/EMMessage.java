// Stand-in for the Hyphenate chat SDK: a chat message (only text messages are made here).
// Serializable, as the app keeps one in a Serializable model.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

import java.io.Serializable;

public class EMMessage implements Serializable {
    private static long nextMsgId = 1;

    public enum Type {
        TXT
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    private final String msgId;
    private final Type type;
    private final EMMessageBody body;
    private final String from;
    private final String to;
    private final long msgTime;
    private ChatType chatType = ChatType.Chat;
    private transient EMCallBack messageStatusCallback;

    private EMMessage(Type type, EMMessageBody body, String from, String to) {
        synchronized (EMClient.LOCK) {
            msgId = String.valueOf(nextMsgId++);
        }
        this.type = type;
        this.body = body;
        this.from = from;
        this.to = to;
        this.msgTime = System.currentTimeMillis();
    }

    // From the signed-in user; to a user name, or a group id with setChatType(GroupChat)
    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(Type.TXT, new EMTextMessageBody(content), EMClient.getInstance().getCurrentUser(), username);
    }

    public String getMsgId() {
        return msgId;
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    // Milliseconds since the epoch
    public long getMsgTime() {
        return msgTime;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    // Told by EMChatManager.sendMessage whether the message went out
    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallback = callback;
    }

    EMCallBack getMessageStatusCallback() {
        return messageStatusCallback;
    }
}
