/*
 * Mutable record of another user's id, userName and lavatar; unlike Cuser it holds userId as a
 * primitive int, so an unset id reads as 0, never null.
 */
package com.selnetix.community.model;

/**
 * Public profile of another user.
 */
public class CuserDetailVo {

    private int userId;
    private String userName;
    private String lavatar;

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
}
