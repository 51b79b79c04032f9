/*
 * Holds one vehicle summary as flat fields with no nested body, unlike the reply classes beside
 * it; it is Serializable and stores whatever the setters give, with no checks.
 */
package com.selnetix.community.model;

import java.io.Serializable;

public class MineVehiclesEntity implements Serializable{

    private String  checkTime;
    /**
     * Primitive int, so an unset value reads as 0 and cannot be told apart from a real zero;
     * counts above 2147483647 do not fit.
     */
    private int  orderCount;
    private int  queriesTotal;
    private int  vehicleId;
    private String  vehicleImage;
    /**
     * A long with no unit fixed by this class, reading 0 when unset; checkTime, by contrast, is
     * kept as text and not parsed here.
     */
    private long  vehicleRegistTime;
    private String  vpNo;
    private String  vpPrefix;

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public int getQueriesTotal() {
        return queriesTotal;
    }

    public void setQueriesTotal(int queriesTotal) {
        this.queriesTotal = queriesTotal;
    }

    public int getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(int vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleImage() {
        return vehicleImage;
    }

    public void setVehicleImage(String vehicleImage) {
        this.vehicleImage = vehicleImage;
    }

    public long getVehicleRegistTime() {
        return vehicleRegistTime;
    }

    public void setVehicleRegistTime(long vehicleRegistTime) {
        this.vehicleRegistTime = vehicleRegistTime;
    }

    public String getVpNo() {
        return vpNo;
    }

    public void setVpNo(String vpNo) {
        this.vpNo = vpNo;
    }

    public String getVpPrefix() {
        return vpPrefix;
    }

    public void setVpPrefix(String vpPrefix) {
        this.vpPrefix = vpPrefix;
    }


}
