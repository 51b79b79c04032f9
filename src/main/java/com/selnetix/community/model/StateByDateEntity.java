/*
 * Holds an int dateInt, an int userId, an int state and four boolean flags, each with a plain
 * getter and setter. The flags start false and the ints start at 0, so an instance that was never
 * filled reads as all flags unset for date 0 and user 0. The boolean getters use the is prefix,
 * e.g. isHasShared(), which follows JavaBean naming for boolean properties.
 */
package com.selnetix.community.model;

import java.io.Serializable;

public class StateByDateEntity  implements Serializable{

    private int dateInt;
    private boolean hasAftrenoonCollected;
    private boolean hasEveningCollected;
    private boolean hasGaveOut;
    private boolean hasShared;
    /**
     * Any int is accepted; no range or set of values is checked here.
     */
    private int state;
    private int userId;

    public int getDateInt() {
        return dateInt;
    }

    public void setDateInt(int dateInt) {
        this.dateInt = dateInt;
    }

    public boolean isHasAftrenoonCollected() {
        return hasAftrenoonCollected;
    }

    public void setHasAftrenoonCollected(boolean hasAftrenoonCollected) {
        this.hasAftrenoonCollected = hasAftrenoonCollected;
    }

    public boolean isHasEveningCollected() {
        return hasEveningCollected;
    }

    public void setHasEveningCollected(boolean hasEveningCollected) {
        this.hasEveningCollected = hasEveningCollected;
    }

    public boolean isHasGaveOut() {
        return hasGaveOut;
    }

    public void setHasGaveOut(boolean hasGaveOut) {
        this.hasGaveOut = hasGaveOut;
    }

    public boolean isHasShared() {
        return hasShared;
    }

    public void setHasShared(boolean hasShared) {
        this.hasShared = hasShared;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
