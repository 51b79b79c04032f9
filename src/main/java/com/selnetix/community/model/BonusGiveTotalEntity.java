package com.selnetix.community.model;

import java.io.Serializable;

/**
 * Totals for one user's given bonuses. giveMaxAmount is an int while giveTotalAmount is a double,
 * so the total can carry a fraction the maximum cannot.
 */
public class BonusGiveTotalEntity implements Serializable {

    private int giveMaxAmount;
    private int giveMaxGiveId;
    private double giveTotalAmount;
    private int giveTotalTimes;
    /**
     * Several user ids are kept in one String; this class defines no separator and does no
     * parsing.
     */
    private String receiveUserIds;
    private int userId;

    public int getGiveMaxAmount() {
        return giveMaxAmount;
    }

    public void setGiveMaxAmount(int giveMaxAmount) {
        this.giveMaxAmount = giveMaxAmount;
    }

    public int getGiveMaxGiveId() {
        return giveMaxGiveId;
    }

    public void setGiveMaxGiveId(int giveMaxGiveId) {
        this.giveMaxGiveId = giveMaxGiveId;
    }

    public double getGiveTotalAmount() {
        return giveTotalAmount;
    }

    public void setGiveTotalAmount(double giveTotalAmount) {
        this.giveTotalAmount = giveTotalAmount;
    }

    public int getGiveTotalTimes() {
        return giveTotalTimes;
    }

    public void setGiveTotalTimes(int giveTotalTimes) {
        this.giveTotalTimes = giveTotalTimes;
    }

    public String getReceiveUserIds() {
        return receiveUserIds;
    }

    public void setReceiveUserIds(String receiveUserIds) {
        this.receiveUserIds = receiveUserIds;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
