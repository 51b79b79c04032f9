/*
 * Result of a friend check with flag, name, avatar and sex. Every field is a boxed or reference
 * type, so each is null until set.
 */
package com.selnetix.community.model;

/**
 * 是不是好友
 *
 */
public class IsFriend {
	
	/**
	 * 1是好友。0不是好友
	 */
	private Integer isFriend;

	private String  userName;
	
	/**
	 * 头像
	 */
	private String lavatar;
	
	/**
	 * 0:女；1:男
	 */
	private Integer sex;
	
	
	
	/**
	 * Returns an Integer, so comparing it with 1 by unboxing throws NullPointerException when the
	 * flag was never set.
	 */
	public Integer getIsFriend() {
		return isFriend;
	}
	public void setIsFriend(Integer isFriend) {
		this.isFriend = isFriend;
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
	public Integer getSex() {
		return sex;
	}
	public void setSex(Integer sex) {
		this.sex = sex;
	}
	
	
}
