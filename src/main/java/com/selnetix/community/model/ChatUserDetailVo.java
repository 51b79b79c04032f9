/*
 * Holds two friend flags and the other party's status as boxed Integers, so each is null until
 * set. Unboxing a null return into an int throws NullPointerException.
 */
package com.selnetix.community.model;

/**
 * 和好友互动信息
 */
public class ChatUserDetailVo {
    private Integer isFriend;   //是否是好友
    private Integer isSpecialFriend;//是否是特别好友
    private Integer status;     //对方状态

    public Integer getIsFriend() {
        return isFriend;
    }

    public void setIsFriend(Integer isFriend) {
        this.isFriend = isFriend;
    }

    public Integer getIsSpecialFriend() {
        return isSpecialFriend;
    }

    public void setIsSpecialFriend(Integer isSpecialFriend) {
        this.isSpecialFriend = isSpecialFriend;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
