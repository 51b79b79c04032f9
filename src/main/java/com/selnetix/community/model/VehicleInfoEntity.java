/*
 * Holds one vehicle record as 22 flat fields, each with a getter and setter and no logic, checks
 * or conversions between fields. Values are stored as given: Strings start null, and ints and
 * longs start at 0. Some facts appear in two forms side by side, and the setter for one form does
 * not touch the other, so a caller that changes one form must also set its pair.
 */
package com.selnetix.community.model;

import java.io.Serializable;

/**
 * 获取车辆列表数据
 */

public class VehicleInfoEntity implements Serializable{

    /**
     * createTime and updateTime are longs that are set and read as raw numbers; no unit or
     * conversion is applied here.
     */
    private long createTime;
    private String engineNo;
    private String frameNo;
    private int fromUserId;
    /**
     * An int rather than a boolean, so it can hold any integer; nothing here restricts it to 0 and
     * 1.
     */
    private int isTop;
    private int queriesTotal;
    /**
     * Stored independently of engineNo, so setting one never changes the other; the same holds for
     * realFrameNo and frameNo.
     */
    private String realEngineNo;
    private String realFrameNo;
    /**
     * registTime is a String while vehicleRegistTime is a long; the class never derives one from
     * the other, so they can disagree if only one is set.
     */
    private String registTime;
    private int status;
    private long updateTime;
    private int vehicleId;
    private long vehicleRegistTime;
    private int vehicleTypeId;
    private String vehicleTypeName;
    private String vpNo;
    /**
     * vpOrgId is an int but vpOrgProvinceId is a String, so comparing the two ids needs a
     * conversion by the caller.
     */
    private int vpOrgId;
    private String vpOrgName;
    private String vpOrgProvinceId;
    private String vpOrgProvinceName;
    /**
     * vpPrefix, vpNo and vpType are three separate Strings; no method here joins them.
     */
    private String vpPrefix;
    private String vpType;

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

    public String getFrameNo() {
        return frameNo;
    }

    public void setFrameNo(String frameNo) {
        this.frameNo = frameNo;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getQueriesTotal() {
        return queriesTotal;
    }

    public void setQueriesTotal(int queriesTotal) {
        this.queriesTotal = queriesTotal;
    }

    public String getRealEngineNo() {
        return realEngineNo;
    }

    public void setRealEngineNo(String realEngineNo) {
        this.realEngineNo = realEngineNo;
    }

    public String getRealFrameNo() {
        return realFrameNo;
    }

    public void setRealFrameNo(String realFrameNo) {
        this.realFrameNo = realFrameNo;
    }

    public String getRegistTime() {
        return registTime;
    }

    public void setRegistTime(String registTime) {
        this.registTime = registTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public long getVehicleRegistTime() {
        return vehicleRegistTime;
    }

    public void setVehicleRegistTime(long vehicleRegistTime) {
        this.vehicleRegistTime = vehicleRegistTime;
    }

    public int getVehicleTypeId() {
        return vehicleTypeId;
    }

    public void setVehicleTypeId(int vehicleTypeId) {
        this.vehicleTypeId = vehicleTypeId;
    }

    public String getVehicleTypeName() {
        return vehicleTypeName;
    }

    public void setVehicleTypeName(String vehicleTypeName) {
        this.vehicleTypeName = vehicleTypeName;
    }

    public String getVpNo() {
        return vpNo;
    }

    public void setVpNo(String vpNo) {
        this.vpNo = vpNo;
    }

    public int getVpOrgId() {
        return vpOrgId;
    }

    public void setVpOrgId(int vpOrgId) {
        this.vpOrgId = vpOrgId;
    }

    public String getVpOrgName() {
        return vpOrgName;
    }

    public void setVpOrgName(String vpOrgName) {
        this.vpOrgName = vpOrgName;
    }

    public String getVpOrgProvinceId() {
        return vpOrgProvinceId;
    }

    public void setVpOrgProvinceId(String vpOrgProvinceId) {
        this.vpOrgProvinceId = vpOrgProvinceId;
    }

    public String getVpOrgProvinceName() {
        return vpOrgProvinceName;
    }

    public void setVpOrgProvinceName(String vpOrgProvinceName) {
        this.vpOrgProvinceName = vpOrgProvinceName;
    }

    public String getVpPrefix() {
        return vpPrefix;
    }

    public void setVpPrefix(String vpPrefix) {
        this.vpPrefix = vpPrefix;
    }

    public String getVpType() {
        return vpType;
    }

    public void setVpType(String vpType) {
        this.vpType = vpType;
    }
}
