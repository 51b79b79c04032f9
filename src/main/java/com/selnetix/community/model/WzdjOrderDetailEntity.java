/*
 * Holds the full detail of one order: every property name of WzOrderHallLeft, with extraFee as a
 * double instead of a long, plus content, score, price, vehicle and location fields, each with one
 * getter and one setter. Setters store values as given and getters return them, so there is no
 * validation, default filling or derived value. Unlike the other classes of this package in this
 * document, it does not implement Serializable, so Java serialization that reaches an instance
 * throws NotSerializableException.
 */
package com.selnetix.community.model;

public class WzdjOrderDetailEntity {
	private String atAddress;
	private String atCode;
	private String atContent;
	/**
	 * atPrice and atServiceFee are whole-number ints, so a fractional amount cannot be held; for
	 * example 12.5 must become 12 or 13 before setAtPrice accepts it, while extraFee and
	 * totalAmount are doubles.
	 */
	private int atPrice;
	private int atScore;
	private int atServiceFee;
	private int atState;
	private String atTime;
	private long createTime;
	private String engineNo;
	/**
	 * extraFee is a double here, whereas WzOrderHallLeft keeps it as a long; copying this value
	 * into that class needs an explicit cast, which drops the fraction, so 3.75 becomes 3.
	 */
	private double extraFee;
	private String frameNo;
	/**
	 * Time fields here are long, so unlike the int ones in PawnPayOrdersEntity they are not capped
	 * at 2147483647; atTime alone is a String.
	 */
	private long orderDeadline;
	private long orderFinnshTime;
	private int orderId;
	private String orderNo;
	private long orderPawnTime;
	private long orderPayTime;
	private long orderQuitTime;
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
	 * totalAmount is a double, so decimal amounts are approximate, and because it is a primitive
	 * an unset amount reads 0.0 rather than null.
	 */
	private double totalAmount;
	private long updateTime;
	private String vpCode;
	/**
	 * city and province are Strings that read null until set; nothing here ties them to atAddress.
	 */
	private String city;
	private String province;
	
	public String getProvince() {
		return province;
	}
	public void setProvince(String province) {
		this.province = province;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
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
	public String getAtContent() {
		return atContent;
	}
	public void setAtContent(String atContent) {
		this.atContent = atContent;
	}
	public int getAtPrice() {
		return atPrice;
	}
	public void setAtPrice(int atPrice) {
		this.atPrice = atPrice;
	}
	public int getAtScore() {
		return atScore;
	}
	public void setAtScore(int atScore) {
		this.atScore = atScore;
	}
	public int getAtServiceFee() {
		return atServiceFee;
	}
	public void setAtServiceFee(int atServiceFee) {
		this.atServiceFee = atServiceFee;
	}
	public int getAtState() {
		return atState;
	}
	public void setAtState(int atState) {
		this.atState = atState;
	}
	public String getAtTime() {
		return atTime;
	}
	public void setAtTime(String atTime) {
		this.atTime = atTime;
	}
	public long getCreateTime() {
		return createTime;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public String getEngineNo() {
		return engineNo;
	}
	public void setEngineNo(String engineNo) {
		this.engineNo = engineNo;
	}
	public double getExtraFee() {
		return extraFee;
	}
	public void setExtraFee(double extraFee) {
		this.extraFee = extraFee;
	}
	public String getFrameNo() {
		return frameNo;
	}
	public void setFrameNo(String frameNo) {
		this.frameNo = frameNo;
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
