/*
 * Holds two quota values as public strings, both null until assigned.
 */
package com.selnetix.community.model;

public class IousDetails {
	/**
	 * 剩余积分
	 */
	public String finalQuota;
	
	/**
	 * 可用积分
	 */
	public String usableQuota;
}
