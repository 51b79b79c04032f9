/*
 * Mutable pair of a long huanxinId and an int groupOrChat, both stored and returned unchanged and
 * 0 until set.
 */
package com.selnetix.community.model;

public class GroupDetailEntity {

    private long huanxinId;
    private int groupOrChat;

    public long getHuanxinId() {
        return huanxinId;
    }

    public void setHuanxinId(long huanxinId) {
        this.huanxinId = huanxinId;
    }

    public int getGroupOrChat() {
        return groupOrChat;
    }

    public void setGroupOrChat(int groupOrChat) {
        this.groupOrChat = groupOrChat;
    }
}
