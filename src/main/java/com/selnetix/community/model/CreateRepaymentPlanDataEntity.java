/*
 * Mutable pair of a day string and a checked flag; ischeck starts false and changes only through
 * setIscheck.
 */
package com.selnetix.community.model;

/**
 * One selectable repayment day.
 */
public class CreateRepaymentPlanDataEntity {

    private String day;
    private boolean ischeck;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public boolean isIscheck() {
        return ischeck;
    }

    public void setIscheck(boolean ischeck) {
        this.ischeck = ischeck;
    }
}
