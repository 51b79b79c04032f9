/*
 * Pairs an int handClassId with a String name through plain accessors; they start at 0 and null,
 * and nothing checks either value.
 */
package com.selnetix.community.model;

public class SecondHandNameEntity {

    private int handClassId;
    private String name;

    public int getHandClassId() {
        return handClassId;
    }

    public void setHandClassId(int handClassId) {
        this.handClassId = handClassId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
