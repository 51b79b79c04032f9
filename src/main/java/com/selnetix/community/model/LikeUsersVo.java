/*
 * Mutable record of a liking user's id, name and lavatar; userId is a boxed Integer, so it may be
 * null and unboxing it then throws NullPointerException.
 */
package com.selnetix.community.model;

/**
 * One user who liked a post.
 */
public class LikeUsersVo {

    private Integer userId;
    private String userName;
    private String lavatar;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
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
