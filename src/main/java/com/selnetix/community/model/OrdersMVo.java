/*
 * Carries one store's part of an order: store identity, cart entry ids, payment serial and method,
 * delivery address id, amounts, a message, an order source and the product lines. Fields are plain
 * properties with no validation, so amounts and lists are taken exactly as given.
 */
package com.selnetix.community.model;

import java.util.List;

/**
 * Order sent as fastjson on submit; the property names are the wire names.
 */
public class OrdersMVo {

    private int storeId;
    private String storeName;
    /**
     * Cart entry ids as strings; the list is stored by reference, so changes the caller makes
     * after setCartid show up here.
     */
    private List<String> cartid;
    private String paySn;
    private String paymentCode;
    private int addressId;
    /**
     * goodsAmount and orderAmount are text while shippingFee is an int, so any sum of them needs
     * the two amounts parsed first.
     */
    private String goodsAmount;
    private String orderAmount;
    /**
     * Primitive int: whole units only, and an unset fee reads as 0.
     */
    private int shippingFee;
    private String orderMessage;
    private int orderFrom;
    /**
     * Product lines of the order as OrderPrdsVo entries; null until set.
     */
    private List<OrderPrdsVo> prdMs;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public List<String> getCartid() {
        return cartid;
    }

    public void setCartid(List<String> cartid) {
        this.cartid = cartid;
    }

    public String getPaySn() {
        return paySn;
    }

    public void setPaySn(String paySn) {
        this.paySn = paySn;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public void setPaymentCode(String paymentCode) {
        this.paymentCode = paymentCode;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(int shippingFee) {
        this.shippingFee = shippingFee;
    }

    public String getOrderMessage() {
        return orderMessage;
    }

    public void setOrderMessage(String orderMessage) {
        this.orderMessage = orderMessage;
    }

    public int getOrderFrom() {
        return orderFrom;
    }

    public void setOrderFrom(int orderFrom) {
        this.orderFrom = orderFrom;
    }

    public List<OrderPrdsVo> getPrdMs() {
        return prdMs;
    }

    public void setPrdMs(List<OrderPrdsVo> prdMs) {
        this.prdMs = prdMs;
    }
}
