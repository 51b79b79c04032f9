/*
 * Holds the string fields of a QR code payload plus an order number, with plain accessors and no
 * parsing or checks. All fields are strings and the class implements Serializable, so Java
 * serialization needs no extra handling.
 */
package com.selnetix.community.model;

import java.io.Serializable;

/**
 * Payment QR code content.
 */
public class QRcodeEntity implements Serializable {

    private String p1;
    private String p5;
    private String p7;
    private String p8;
    private String p9;
    /**
     * Kept as text, so leading zeros and non-digit characters stay exactly as set.
     */
    private String orderNo;

    public String getP1() {
        return p1;
    }

    public void setP1(String p1) {
        this.p1 = p1;
    }

    public String getP5() {
        return p5;
    }

    public void setP5(String p5) {
        this.p5 = p5;
    }

    public String getP7() {
        return p7;
    }

    public void setP7(String p7) {
        this.p7 = p7;
    }

    public String getP8() {
        return p8;
    }

    public void setP8(String p8) {
        this.p8 = p8;
    }

    public String getP9() {
        return p9;
    }

    public void setP9(String p9) {
        this.p9 = p9;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
