/*
 * Carries one line item's ids, name, spec text, image, quantity and two price fields as nullable
 * wrapper and String properties, with plain getters and setters and no logic.
 */
package com.selnetix.community.model;

import java.io.Serializable;

/**
 * The fixed serialVersionUID of 1L keeps older streams readable after changes that Java
 * serialization treats as compatible, such as adding a field.
 */
public class OrderPrdsVo  implements Serializable{
	private static final long serialVersionUID = 1L;

	/**
	 * Integer fields start as null, not 0. Unboxing an unset one into an int, as in int n =
	 * getPrdNum(), throws NullPointerException.
	 */
	private Integer orderPrdId;

	private Integer orderId;

	private Integer prdMId;

	private Integer prdDId;

	private String specValue;

	private String prdName;

	private Integer prdNum;

	private String prdImage;
	
	private Integer storeId;// 店铺Id
	
	private Integer buyerId;// 买家Id
	
	private Integer prdCateId;
	
	/**
	 * prdPrice is a String while prdPayPrice is an Integer, so they cannot be compared directly;
	 * prdPrice must be parsed before any arithmetic with prdPayPrice.
	 */
	private String prdPrice;
	private Integer prdPayPrice;

	
	
	public Integer getOrderPrdId() {
		return orderPrdId;
	}

	public void setOrderPrdId(Integer orderPrdId) {
		this.orderPrdId = orderPrdId;
	}

	public Integer getOrderId() {
		return orderId;
	}

	public void setOrderId(Integer orderId) {
		this.orderId = orderId;
	}

	public Integer getPrdMId() {
		return prdMId;
	}

	public void setPrdMId(Integer prdMId) {
		this.prdMId = prdMId;
	}

	public Integer getPrdDId() {
		return prdDId;
	}

	public void setPrdDId(Integer prdDId) {
		this.prdDId = prdDId;
	}

	public String getSpecValue() {
		return specValue;
	}

	public void setSpecValue(String specValue) {
		this.specValue = specValue;
	}

	public String getPrdName() {
		return prdName;
	}

	public void setPrdName(String prdName) {
		this.prdName = prdName;
	}

	public Integer getPrdNum() {
		return prdNum;
	}

	public void setPrdNum(Integer prdNum) {
		this.prdNum = prdNum;
	}

	public String getPrdImage() {
		return prdImage;
	}

	public void setPrdImage(String prdImage) {
		this.prdImage = prdImage;
	}

	public Integer getStoreId() {
		return storeId;
	}

	public void setStoreId(Integer storeId) {
		this.storeId = storeId;
	}

	public Integer getBuyerId() {
		return buyerId;
	}

	public void setBuyerId(Integer buyerId) {
		this.buyerId = buyerId;
	}

	public Integer getPrdCateId() {
		return prdCateId;
	}

	public void setPrdCateId(Integer prdCateId) {
		this.prdCateId = prdCateId;
	}

	public String getPrdPrice() {
		return prdPrice;
	}

	public void setPrdPrice(String prdPrice) {
		this.prdPrice = prdPrice;
	}

	public Integer getPrdPayPrice() {
		return prdPayPrice;
	}

	public void setPrdPayPrice(Integer prdPayPrice) {
		this.prdPayPrice = prdPayPrice;
	}
}
