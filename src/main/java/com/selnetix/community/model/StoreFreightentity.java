/*
 * Holds three int fields, freePrice, freightId and freightPrice, with plain accessors. The values
 * are whole numbers only and start at 0, and nothing here relates the two prices to each other.
 */
package com.selnetix.community.model;

import java.io.Serializable;

/**
 * 店铺运费信息
 */

public class StoreFreightentity implements Serializable {

    private int freePrice;
    private int freightId;
    private int freightPrice;


    public void setFreePrice(int freePrice) {
        this.freePrice = freePrice;
    }

    public void setFreightId(int freightId) {
        this.freightId = freightId;
    }

    public void setFreightPrice(int freightPrice) {
        this.freightPrice = freightPrice;
    }

    public int getFreePrice() {
        return freePrice;
    }

    public int getFreightId() {
        return freightId;
    }

    public int getFreightPrice() {
        return freightPrice;
    }
}
