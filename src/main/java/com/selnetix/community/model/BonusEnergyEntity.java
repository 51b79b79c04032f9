/*
 * Serializable mutable holder of five per-user values, each with a plain getter and setter that
 * neither checks nor converts its argument; no method here reads another field, so the fields may
 * be set in any order.
 */
package com.selnetix.community.model;

import java.io.Serializable;

public class BonusEnergyEntity implements Serializable {

    private long lastUseEnergyTime;
    /**
     * Held as a double while usableTimes is an int, so this total can carry a fractional part that
     * the int count cannot.
     */
    private double totalUsableTimes;
    private long updateTime;
    private int usableTimes;
    private int userId;

    public long getLastUseEnergyTime() {
        return lastUseEnergyTime;
    }

    public void setLastUseEnergyTime(long lastUseEnergyTime) {
        this.lastUseEnergyTime = lastUseEnergyTime;
    }

    public double getTotalUsableTimes() {
        return totalUsableTimes;
    }

    public void setTotalUsableTimes(double totalUsableTimes) {
        this.totalUsableTimes = totalUsableTimes;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getUsableTimes() {
        return usableTimes;
    }

    public void setUsableTimes(int usableTimes) {
        this.usableTimes = usableTimes;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
