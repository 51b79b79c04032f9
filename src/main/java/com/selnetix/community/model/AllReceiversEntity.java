package com.selnetix.community.model;

/**
 * Holds one receiver's user id and avatar string. userId reads 0 and avatar reads null until set.
 */
public class AllReceiversEntity {

    private int userId;
    private String avatar;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
