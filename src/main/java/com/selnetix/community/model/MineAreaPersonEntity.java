/*
 * Serializable person record with grant id, auth flag, avatar, phone, sex, user id and name.
 * Setters come first and getters after; each touches only its own field, and nothing is validated.
 */
package com.selnetix.community.model;

import java.io.Serializable;

public class MineAreaPersonEntity implements Serializable{

	private int grantId;
	private int isAuthName;
	private String lavatar;
	/**
	 * Held as a string, so leading zeros and a plus sign survive unchanged.
	 */
	private String phone;
	private int sex;//1 男，0女
	private int userId;
	private String userName;
	public void setGrantId(int grantId) {
		this.grantId = grantId;
	}
	public void setIsAuthName(int isAuthName) {
		this.isAuthName = isAuthName;
	}
	public void setLavatar(String lavatar) {
		this.lavatar = lavatar;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setSex(int sex) {
		this.sex = sex;
	}
	public void setUserId(int userId) {
		this.userId = userId;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public int getGrantId() {
		return grantId;
	}
	public int getIsAuthName() {
		return isAuthName;
	}
	public String getLavatar() {
		return lavatar;
	}
	public String getPhone() {
		return phone;
	}
	public int getSex() {
		return sex;
	}
	public int getUserId() {
		return userId;
	}
	public String getUserName() {
		return userName;
	}

	

}
