/*
 * Serializable mutable holder of per-user receive totals with bare getters and setters; nothing
 * here computes the totals, so they reflect only what callers set.
 */
package com.selnetix.community.model;

import java.io.Serializable;

public class BonusReceiveTotaEntity implements Serializable {

    /**
     * Both amounts are doubles, unlike BonusGiveTotalEntity where giveMaxAmount is an int, so a
     * maximum here may carry a fractional part.
     */
    private double receiveMaxAmount;
    private int receiveMaxGiveId;
    private double receiveTotalAmount;
    /**
     * Counts and ids are ints left at 0 until set.
     */
    private int receiveTotalTimes;
    private int userId;

    public double getReceiveMaxAmount() {
        return receiveMaxAmount;
    }

    public void setReceiveMaxAmount(double receiveMaxAmount) {
        this.receiveMaxAmount = receiveMaxAmount;
    }

    public int getReceiveMaxGiveId() {
        return receiveMaxGiveId;
    }

    public void setReceiveMaxGiveId(int receiveMaxGiveId) {
        this.receiveMaxGiveId = receiveMaxGiveId;
    }

    public double getReceiveTotalAmount() {
        return receiveTotalAmount;
    }

    public void setReceiveTotalAmount(double receiveTotalAmount) {
        this.receiveTotalAmount = receiveTotalAmount;
    }

    public int getReceiveTotalTimes() {
        return receiveTotalTimes;
    }

    public void setReceiveTotalTimes(int receiveTotalTimes) {
        this.receiveTotalTimes = receiveTotalTimes;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
