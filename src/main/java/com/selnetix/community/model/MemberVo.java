/*
 * Serializable group member record with user id, avatar, name and bind id. The ids are boxed
 * Integers that stay null until set.
 */
package com.selnetix.community.model;

import java.io.Serializable;

/**
 * 群成员
 *
 */
public class MemberVo implements Serializable{
    /**
     * The fixed serialVersionUID keeps streams written earlier readable after compatible field
     * changes. Changing it makes those streams fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private Integer           userId;
    private String            lavatar;
    private String            userName;
    private Integer           bindId;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getLavatar() {
        return lavatar;
    }

    public void setLavatar(String lavatar) {
        this.lavatar = lavatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getBindId() {
        return bindId;
    }

    public void setBindId(Integer bindId) {
        this.bindId = bindId;
    }

}
