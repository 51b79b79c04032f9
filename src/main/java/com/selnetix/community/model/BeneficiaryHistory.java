/*
 * Public fields with no accessors; numeric ones default to 0, strings to null.
 */
package com.selnetix.community.model;

public class BeneficiaryHistory {
    public long createTime;
    public int id;
    public String phone;
    public long updateTime;
    public long userId;
    public String userName;
}
