/*
 * Mutable friend record of id, name and lavatar plus a selection flag.
 */
package com.selnetix.community.model;

/**
 * One friend; select is local list state.
 */
public class FriendVo {

    private int userId;
    private String userName;
    private String lavatar;
    /**
     * Starts false; nothing here resets it, so a reused FriendVo keeps its last selection until
     * setSelect is called.
     */
    private boolean select;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLavatar() {
        return lavatar;
    }

    public void setLavatar(String lavatar) {
        this.lavatar = lavatar;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
