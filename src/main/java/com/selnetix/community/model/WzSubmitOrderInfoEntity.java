/*
 * Groups a payment record with the list of order records it covers, forming a two-level structure
 * of plain value objects with getters and setters. The outer object holds one
 * ViolationOrderPaymentEntity and a List of PawnPayOrdersEntity; neither is created here, so both
 * read null until a setter supplies them and callers must check before use. Both nested classes
 * are static, so they are built without an outer instance, and every class in the tree implements
 * Serializable so the whole graph can go through Java serialization. Unlike the flat order types
 * in WzOrderHallLeft and WzdjOrderDetailEntity, many amount and time fields here are Strings or
 * ints rather than doubles or longs.
 */
package com.selnetix.community.model;

import java.io.Serializable;
import java.util.List;

public class WzSubmitOrderInfoEntity implements Serializable{
	private ViolationOrderPaymentEntity violationOrderPayment;
	/**
	 * The list is kept by reference: setPawnPayOrders stores the caller's list object and
	 * getPawnPayOrders returns that same object, so a change made through either side shows in
	 * both. Java serialization of this field succeeds only if the concrete list class supplied is
	 * itself serializable, as ArrayList is.
	 */
	private List<PawnPayOrdersEntity> pawnPayOrders;

    public ViolationOrderPaymentEntity getViolationOrderPayment() {
        return violationOrderPayment;
    }

    public void setViolationOrderPayment(ViolationOrderPaymentEntity violationOrderPayment) {
        this.violationOrderPayment = violationOrderPayment;
    }

    public List<PawnPayOrdersEntity> getPawnPayOrders() {
        return pawnPayOrders;
    }

    public void setPawnPayOrders(List<PawnPayOrdersEntity> pawnPayOrders) {
        this.pawnPayOrders = pawnPayOrders;
    }

    /**
     * Holds the amount as a String in paymentAmount, so any arithmetic needs a parse step first,
     * and a non-numeric value is only caught at that later parse, not when it is set.
     */
    public static class ViolationOrderPaymentEntity implements Serializable{
		private long createTime;
		private String payOrderNo;
		private String paymentAmount;
		private long updateTime;
		public long getCreateTime() {
			return createTime;
		}
		public void setCreateTime(long createTime) {
			this.createTime = createTime;
		}
		public String getPayOrderNo() {
			return payOrderNo;
		}
		public void setPayOrderNo(String payOrderNo) {
			this.payOrderNo = payOrderNo;
		}
		public String getPaymentAmount() {
			return paymentAmount;
		}
		public void setPaymentAmount(String paymentAmount) {
			this.paymentAmount = paymentAmount;
		}
		public long getUpdateTime() {
			return updateTime;
		}
		public void setUpdateTime(long updateTime) {
			this.updateTime = updateTime;
		}
	}

	/**
	 * Describes one entry of the pawnPayOrders list; each setter stores its argument unchanged and
	 * each getter returns it, with no checks across fields.
	 */
	public static class PawnPayOrdersEntity implements Serializable {
		private String atAddress;
		private String atCode;
		private String atContent;
		/**
		 * atPrice, atServiceFee and totalAmount are Strings here, while WzdjOrderDetailEntity
		 * stores the first two as int and totalAmount as double, so moving data between the two
		 * types needs an explicit parse or format.
		 */
		private String atPrice;
		private int atScore;
		private String atServiceFee;
		private int atState;
		private String atTime;
		private long createTime;
		private String engineNo;
		/**
		 * extraFee is an int here, a long in WzOrderHallLeft and a double in
		 * WzdjOrderDetailEntity.
		 */
		private int extraFee;
		private String frameNo;
		/**
		 * These time fields are int, so they hold at most 2147483647; orderPayTime alone is a
		 * String, and createTime and updateTime are long.
		 */
		private int orderDeadline;
		private int orderFinnshTime;
		private int orderId;
		private String orderNo;
		private int orderPawnTime;
		private String orderPayTime;
		private int orderQuitTime;
		private int orderState;
		private int pawnUserId;
		private String pawnUserName;
		private String pawnUserPhone;
		private int payUserId;
		private String payUserName;
		private String payUserPhone;
		private String paymentCode;
		private int status;
		private String totalAmount;
		private long updateTime;
		private String vpCode;
		private String city;
		private String province;

		/**
		 * Set to false explicitly, which is also the default for a boolean field. Under JavaBeans
		 * naming the accessor pair isV and setV describes a property called v, not isV, so
		 * bean-based tools see that name.
		 */
		private boolean isV=false;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public boolean isV() {
			return isV;
		}

		public void setV(boolean v) {
			isV = v;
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
		public String getAtPrice() {
			return atPrice;
		}
		public void setAtPrice(String atPrice) {
			this.atPrice = atPrice;
		}
		public int getAtScore() {
			return atScore;
		}
		public void setAtScore(int atScore) {
			this.atScore = atScore;
		}
		public String getAtServiceFee() {
			return atServiceFee;
		}
		public void setAtServiceFee(String atServiceFee) {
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
		public int getExtraFee() {
			return extraFee;
		}
		public void setExtraFee(int extraFee) {
			this.extraFee = extraFee;
		}
		public String getFrameNo() {
			return frameNo;
		}
		public void setFrameNo(String frameNo) {
			this.frameNo = frameNo;
		}
		public int getOrderDeadline() {
			return orderDeadline;
		}
		public void setOrderDeadline(int orderDeadline) {
			this.orderDeadline = orderDeadline;
		}
		public int getOrderFinnshTime() {
			return orderFinnshTime;
		}
		public void setOrderFinnshTime(int orderFinnshTime) {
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
		public int getOrderPawnTime() {
			return orderPawnTime;
		}
		public void setOrderPawnTime(int orderPawnTime) {
			this.orderPawnTime = orderPawnTime;
		}
		public String getOrderPayTime() {
			return orderPayTime;
		}
		public void setOrderPayTime(String orderPayTime) {
			this.orderPayTime = orderPayTime;
		}
		public int getOrderQuitTime() {
			return orderQuitTime;
		}
		public void setOrderQuitTime(int orderQuitTime) {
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
		public String getTotalAmount() {
			return totalAmount;
		}
		public void setTotalAmount(String totalAmount) {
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
}
