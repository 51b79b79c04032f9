/*
 * Mutable holder of three String fields and a PayParams reference with bare getters and setters;
 * unlike the other model classes shown, it is not Serializable.
 */
package com.selnetix.community.model;

public class BuyResult {

    private String trade_id;
    private String order_no;
    /**
     * Stored as a String, with no parsing.
     */
    private String fee;

    private PayParams pay;

    public String getTrade_id() {
        return trade_id;
    }

    public void setTrade_id(String trade_id) {
        this.trade_id = trade_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public PayParams getPay() {
        return pay;
    }

    public void setPay(PayParams pay) {
        this.pay = pay;
    }
}
