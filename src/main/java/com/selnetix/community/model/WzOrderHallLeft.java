/*
 * Holds one order record as a flat set of mutable properties, with one getter and one setter for
 * each and no logic beyond storing and returning values. Nothing is validated or derived: each
 * setter stores its argument as given and each getter returns the last stored value, so callers
 * may fill fields in any order. Primitive fields start at 0 until set, so a reading of 0 cannot
 * tell a missing value from a real zero, while String fields start as null. The class implements
 * Serializable, and every field is a String or a primitive, so instances can go through Java
 * object serialization.
 */
package com.selnetix.community.model;

import java.io.Serializable;

public class WzOrderHallLeft  implements Serializable{
	
	private String atAddress;
	private String atCode;
	/**
	 * The time fields declared long here can hold values beyond 2147483647, the int limit that
	 * applies to the int time fields of PawnPayOrdersEntity in WzSubmitOrderInfoEntity.
	 */
	private long createTime;
	/**
	 * extraFee is a whole-number long while totalAmount is a double, so adding them promotes the
	 * long to double; for example 5 plus 12.5 gives 17.5.
	 */
	private long extraFee;
	private long orderDeadline;
	private long orderFinnshTime;
	/**
	 * orderId is an int, while orderNo and payOrderNo are Strings; the class does not link or
	 * check these against each other.
	 */
	private int orderId;
	private String orderNo;
	private long orderPawnTime;
	private long orderPayTime;
	private long orderQuitTime;
	/**
	 * orderState and status are separate int codes with no rule between them here, and both read 0
	 * until set.
	 */
	private int orderState;
	private int pawnUserId;
	private String pawnUserName;
	private String pawnUserPhone;
	private String payOrderNo;
	private int payUserId;
	private String payUserName;
	private String payUserPhone;
	private String paymentCode;
	private int status;
	/**
	 * totalAmount is a binary double, so decimal amounts are held approximately; for example 0.1 +
	 * 0.2 yields 0.30000000000000004.
	 */
	private double totalAmount;
	private long updateTime;
	private String vpCode;
	public String getAtAddress() {
		return atAddress;
	}
	public void setAtAddress(String atAddress) {
		this.atAddress = atAddress;
	}
	public String getAtCode() {
		return atCode;
	}
	public void setAtCode(String atCode) {
		this.atCode = atCode;
	}
	public long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public long getExtraFee() {
		return extraFee;
	}
	public void setExtraFee(long extraFee) {
		this.extraFee = extraFee;
	}
	public long getOrderDeadline() {
		return orderDeadline;
	}
	public void setOrderDeadline(long orderDeadline) {
		this.orderDeadline = orderDeadline;
	}
	public long getOrderFinnshTime() {
		return orderFinnshTime;
	}
	public void setOrderFinnshTime(long orderFinnshTime) {
		this.orderFinnshTime = orderFinnshTime;
	}
	public int getOrderId() {
		return orderId;
	}
	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

    public String getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	public long getOrderPawnTime() {
		return orderPawnTime;
	}
	public void setOrderPawnTime(long orderPawnTime) {
		this.orderPawnTime = orderPawnTime;
	}
	
	public long getOrderPayTime() {
		return orderPayTime;
	}
	public void setOrderPayTime(long orderPayTime) {
		this.orderPayTime = orderPayTime;
	}
	public long getOrderQuitTime() {
		return orderQuitTime;
	}
	public void setOrderQuitTime(long orderQuitTime) {
		this.orderQuitTime = orderQuitTime;
	}
	public int getOrderState() {
		return orderState;
	}
	public void setOrderState(int orderState) {
		this.orderState = orderState;
	}
	public int getPawnUserId() {
		return pawnUserId;
	}
	public void setPawnUserId(int pawnUserId) {
		this.pawnUserId = pawnUserId;
	}
	public String getPawnUserName() {
		return pawnUserName;
	}
	public void setPawnUserName(String pawnUserName) {
		this.pawnUserName = pawnUserName;
	}
	public String getPawnUserPhone() {
		return pawnUserPhone;
	}
	public void setPawnUserPhone(String pawnUserPhone) {
		this.pawnUserPhone = pawnUserPhone;
	}
	public String getPayOrderNo() {
		return payOrderNo;
	}
	public void setPayOrderNo(String payOrderNo) {
		this.payOrderNo = payOrderNo;
	}
	public int getPayUserId() {
		return payUserId;
	}
	public void setPayUserId(int payUserId) {
		this.payUserId = payUserId;
	}
	public String getPayUserName() {
		return payUserName;
	}
	public void setPayUserName(String payUserName) {
		this.payUserName = payUserName;
	}
	public String getPayUserPhone() {
		return payUserPhone;
	}
	public void setPayUserPhone(String payUserPhone) {
		this.payUserPhone = payUserPhone;
	}
	public String getPaymentCode() {
		return paymentCode;
	}
	public void setPaymentCode(String paymentCode) {
		this.paymentCode = paymentCode;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public double getTotalAmount() {
		return totalAmount;
	}
	public void setTotalAmount(double totalAmount) {
		this.totalAmount = totalAmount;
	}
	public long getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
	public String getVpCode() {
		return vpCode;
	}
	public void setVpCode(String vpCode) {
		this.vpCode = vpCode;
	}

}
