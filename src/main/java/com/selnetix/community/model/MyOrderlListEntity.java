/*
 * Holds one record of buyer, store, amount, state and shipping fields, an embedded AddressEntity
 * and a list of PrdMsEntity items, all as plain get/set properties. Setters store values as given
 * and getters return them, so calls can come in any order. Nothing is validated or derived. The
 * outer class and both nested static classes implement Serializable, so a whole record, its
 * address and its items can go through Java serialization together, as long as the list passed to
 * setPrdMs is itself serializable.
 */
package com.selnetix.community.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes that value, and streams written before the change will no
 * longer deserialize.
 */
public class MyOrderlListEntity implements Serializable {
	/**
	 * addTime is a long while every other numeric field here is an int; it is only stored and
	 * returned, never converted.
	 */
	private long addTime;
	/**
	 * address and addressId are set independently, and nothing keeps addressId equal to
	 * address.getAddressId(). A caller who wants them to agree must update both.
	 */
	private AddressEntity address;
	private int addressId;
	private int buyerId;
	private String buyerName;
	/**
	 * goodsAmount, orderAmount and shippingFee are unrelated ints here, so orderAmount is never
	 * computed from the other two. For example, goodsAmount 100 and shippingFee 10 leave
	 * orderAmount at whatever was last set, which is 0 by default.
	 */
	private int goodsAmount;
	private String imageLogo;


	private int orderAmount;
	private int orderId;
	private String orderMessage;
	private String orderSn;
	private int orderState;
	private String paySn;
	private String paymentCode;
	/**
	 * Stays null until setPrdMs is called, because no default list is created.
	 */
	private List<PrdMsEntity> prdMs;
	private String shippingCode;
	private String shippingExpressName;
	private int shippingFee;
	private int storeId;

	public String getPaySn() {
		return paySn;
	}

	public void setPaySn(String paySn) {
		this.paySn = paySn;
	}

	public String getImageLogo() {
		return imageLogo;
	}

	public void setImageLogo(String imageLogo) {
		this.imageLogo = imageLogo;
	}

	/**
	 * Declared after the accessors, but field position has no effect on behaviour; like the other
	 * String fields it defaults to null.
	 */
	private String storeName;

	public void setAddTime(long addTime) {
		this.addTime = addTime;
	}

	public void setAddress(AddressEntity address) {
		this.address = address;
	}

	public void setAddressId(int addressId) {
		this.addressId = addressId;
	}

	public void setBuyerId(int buyerId) {
		this.buyerId = buyerId;
	}

	public void setBuyerName(String buyerName) {
		this.buyerName = buyerName;
	}

	public void setGoodsAmount(int goodsAmount) {
		this.goodsAmount = goodsAmount;
	}

	public void setOrderAmount(int orderAmount) {
		this.orderAmount = orderAmount;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public void setOrderMessage(String orderMessage) {
		this.orderMessage = orderMessage;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	public void setOrderState(int orderState) {
		this.orderState = orderState;
	}

	public void setPaymentCode(String paymentCode) {
		this.paymentCode = paymentCode;
	}

	public void setShippingCode(String shippingCode) {
		this.shippingCode = shippingCode;
	}

	public void setShippingExpressName(String shippingExpressName) {
		this.shippingExpressName = shippingExpressName;
	}

	public void setShippingFee(int shippingFee) {
		this.shippingFee = shippingFee;
	}

	public void setStoreId(int storeId) {
		this.storeId = storeId;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	/**
	 * Keeps the caller's list reference without copying it. Later changes to that list, or to the
	 * list returned by getPrdMs, are visible through this object.
	 */
	public void setPrdMs(List<PrdMsEntity> prdMs) {
		this.prdMs = prdMs;
	}

	public long getAddTime() {
		return addTime;
	}

	public AddressEntity getAddress() {
		return address;
	}

	public int getAddressId() {
		return addressId;
	}

	public int getBuyerId() {
		return buyerId;
	}

	public String getBuyerName() {
		return buyerName;
	}

	public int getGoodsAmount() {
		return goodsAmount;
	}

	public int getOrderAmount() {
		return orderAmount;
	}

	public int getOrderId() {
		return orderId;
	}

	public String getOrderMessage() {
		return orderMessage;
	}

	public String getOrderSn() {
		return orderSn;
	}

	public int getOrderState() {
		return orderState;
	}

	public String getPaymentCode() {
		return paymentCode;
	}

	public String getShippingCode() {
		return shippingCode;
	}

	public String getShippingExpressName() {
		return shippingExpressName;
	}

	public int getShippingFee() {
		return shippingFee;
	}

	public int getStoreId() {
		return storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	public List<PrdMsEntity> getPrdMs() {
		return prdMs;
	}

	/**
	 * Because it is static, it can be created and deserialized without an enclosing
	 * MyOrderlListEntity. Its addressId is separate from the outer addressId field.
	 */
	public static class AddressEntity implements Serializable {
		private int addressId;
		private String addressInfo;
		private String addressPhone;
		private int areaId;
		private String areaInfo;
		private int cityId;
		/**
		 * isDefault is an int, not a boolean; any value is accepted and returned unchanged.
		 */
		private int isDefault;
		private int memberId;
		private String memberName;

		public void setAddressId(int addressId) {
			this.addressId = addressId;
		}

		public void setAddressInfo(String addressInfo) {
			this.addressInfo = addressInfo;
		}

		public void setAddressPhone(String addressPhone) {
			this.addressPhone = addressPhone;
		}

		public void setAreaId(int areaId) {
			this.areaId = areaId;
		}

		public void setAreaInfo(String areaInfo) {
			this.areaInfo = areaInfo;
		}

		public void setCityId(int cityId) {
			this.cityId = cityId;
		}

		public void setIsDefault(int isDefault) {
			this.isDefault = isDefault;
		}

		public void setMemberId(int memberId) {
			this.memberId = memberId;
		}

		public void setMemberName(String memberName) {
			this.memberName = memberName;
		}

		public int getAddressId() {
			return addressId;
		}

		public String getAddressInfo() {
			return addressInfo;
		}

		public String getAddressPhone() {
			return addressPhone;
		}

		public int getAreaId() {
			return areaId;
		}

		public String getAreaInfo() {
			return areaInfo;
		}

		public int getCityId() {
			return cityId;
		}

		public int getIsDefault() {
			return isDefault;
		}

		public int getMemberId() {
			return memberId;
		}

		public String getMemberName() {
			return memberName;
		}
	}

	/**
	 * Static nested item type. Its buyerId, orderId and storeId repeat fields of the outer class
	 * but are not linked to them, so an item can carry values that differ from its enclosing
	 * record.
	 */
	public static class PrdMsEntity implements Serializable {
		private int buyerId;
		private int orderId;
		private int orderPrdId;
		private int prdCateId;
		private int prdDId;
		private String prdImage;
		private int prdMId;
		private String prdName;
		/**
		 * prdNum and prdPrice are independent ints, and no line total is computed here. A caller
		 * that needs one multiplies them itself, for example 3 * 25 = 75.
		 */
		private int prdNum;
		private int prdPrice;
		private String specValue;
		private int storeId;

		public void setBuyerId(int buyerId) {
			this.buyerId = buyerId;
		}

		public void setOrderId(int orderId) {
			this.orderId = orderId;
		}

		public void setOrderPrdId(int orderPrdId) {
			this.orderPrdId = orderPrdId;
		}

		public void setPrdCateId(int prdCateId) {
			this.prdCateId = prdCateId;
		}

		public void setPrdDId(int prdDId) {
			this.prdDId = prdDId;
		}

		public void setPrdImage(String prdImage) {
			this.prdImage = prdImage;
		}

		public void setPrdMId(int prdMId) {
			this.prdMId = prdMId;
		}

		public void setPrdName(String prdName) {
			this.prdName = prdName;
		}

		public void setPrdNum(int prdNum) {
			this.prdNum = prdNum;
		}

		public void setPrdPrice(int prdPrice) {
			this.prdPrice = prdPrice;
		}

		public void setSpecValue(String specValue) {
			this.specValue = specValue;
		}

		public void setStoreId(int storeId) {
			this.storeId = storeId;
		}

		public int getBuyerId() {
			return buyerId;
		}

		public int getOrderId() {
			return orderId;
		}

		public int getOrderPrdId() {
			return orderPrdId;
		}

		public int getPrdCateId() {
			return prdCateId;
		}

		public int getPrdDId() {
			return prdDId;
		}

		public String getPrdImage() {
			return prdImage;
		}

		public int getPrdMId() {
			return prdMId;
		}

		public String getPrdName() {
			return prdName;
		}

		public int getPrdNum() {
			return prdNum;
		}

		public int getPrdPrice() {
			return prdPrice;
		}

		public String getSpecValue() {
			return specValue;
		}

		public int getStoreId() {
			return storeId;
		}
	}
}
