/*
 * Holds the values of one record as a mutable Serializable bean. Each private field is read and
 * written only through its own getter and setter. There is no validation, no derived value and no
 * logic that links one field to another, so every value stays exactly as the last setter left it.
 * A field that is never set keeps its Java default: null for the String fields, 0 for the int and
 * long fields, 0.0 for the doubles and false for the two booleans.
 */
package com.selnetix.community.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field therefore stops instances serialized under the earlier shape from
 * being read back.
 */
public class GetRedPKEntity implements Serializable {
    private String userName;
    private String lavatar;
    /**
     * Held as an int, so an amount has no fractional part. setAmount accepts zero or negative
     * values without a check.
     */
    private int amount;
    private int areaType;
    private int bonusGiveId;
    private int category;
    private int commentTimes;
    /**
     * completeTime, createTime and giveOutTime are longs, so they can hold values beyond the int
     * range. This class does not fix their unit.
     */
    private long completeTime;
    private long createTime;
    private String description;
    private int dislikeTimes;
    /**
     * Stored as given and not computed from latitude and longitude. Changing the coordinates
     * leaves distance unchanged.
     */
    private double distance;
    private int giveCuserId;
    private long giveOutTime;
    /**
     * Any int is accepted, and it is unrelated to receiveState. No code here keeps the two states
     * consistent.
     */
    private int giveState;
    /**
     * latitude and longitude are independent doubles with no range check. An unset pair reads as
     * 0.0, 0.0.
     */
    private double latitude;
    private int likeTimes;
    private double longitude;
    private String orderId;
    private String outerUrl;
    /**
     * A single String; any structure inside it is neither parsed nor checked here.
     */
    private String pics;
    /**
     * receiveNumber, receiveTimes and receiveTotalAmount are set independently. Nothing here keeps
     * them consistent with each other or with amount.
     */
    private int receiveNumber;
    private int receiveTimes;
    private int receiveTotalAmount;
    private int reportTimes;
    private int receiveState;
    /**
     * Both boolean flags use is-prefixed getters, so bean introspection sees the properties
     * rightAreaType and rightCategory.
     */
    private boolean rightAreaType;
    private boolean rightCategory;
    private int searchTimes;
    /**
     * A plain stored value. setVersion replaces it, and nothing in this class increments it.
     */
    private int version;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLavatar() {
        return lavatar;
    }

    public void setLavatar(String lavatar) {
        this.lavatar = lavatar;
    }

    public int getReceiveState() {
        return receiveState;
    }

    public void setReceiveState(int receiveState) {
        this.receiveState = receiveState;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public int getBonusGiveId() {
        return bonusGiveId;
    }

    public void setBonusGiveId(int bonusGiveId) {
        this.bonusGiveId = bonusGiveId;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getCommentTimes() {
        return commentTimes;
    }

    public void setCommentTimes(int commentTimes) {
        this.commentTimes = commentTimes;
    }

    public long getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(long completeTime) {
        this.completeTime = completeTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDislikeTimes() {
        return dislikeTimes;
    }

    public void setDislikeTimes(int dislikeTimes) {
        this.dislikeTimes = dislikeTimes;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getGiveCuserId() {
        return giveCuserId;
    }

    public void setGiveCuserId(int giveCuserId) {
        this.giveCuserId = giveCuserId;
    }

    public long getGiveOutTime() {
        return giveOutTime;
    }

    public void setGiveOutTime(long giveOutTime) {
        this.giveOutTime = giveOutTime;
    }

    public int getGiveState() {
        return giveState;
    }

    public void setGiveState(int giveState) {
        this.giveState = giveState;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getLikeTimes() {
        return likeTimes;
    }

    public void setLikeTimes(int likeTimes) {
        this.likeTimes = likeTimes;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOuterUrl() {
        return outerUrl;
    }

    public void setOuterUrl(String outerUrl) {
        this.outerUrl = outerUrl;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public int getReceiveNumber() {
        return receiveNumber;
    }

    public void setReceiveNumber(int receiveNumber) {
        this.receiveNumber = receiveNumber;
    }

    public int getReceiveTimes() {
        return receiveTimes;
    }

    public void setReceiveTimes(int receiveTimes) {
        this.receiveTimes = receiveTimes;
    }

    public int getReceiveTotalAmount() {
        return receiveTotalAmount;
    }

    public void setReceiveTotalAmount(int receiveTotalAmount) {
        this.receiveTotalAmount = receiveTotalAmount;
    }

    public int getReportTimes() {
        return reportTimes;
    }

    public void setReportTimes(int reportTimes) {
        this.reportTimes = reportTimes;
    }

    public boolean isRightAreaType() {
        return rightAreaType;
    }

    public void setRightAreaType(boolean rightAreaType) {
        this.rightAreaType = rightAreaType;
    }

    public boolean isRightCategory() {
        return rightCategory;
    }

    public void setRightCategory(boolean rightCategory) {
        this.rightCategory = rightCategory;
    }

    public int getSearchTimes() {
        return searchTimes;
    }

    public void setSearchTimes(int searchTimes) {
        this.searchTimes = searchTimes;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

}
