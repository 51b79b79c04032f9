/*
 * Mutable record of one commission bill, with its dealing user and store nested as objects. The
 * class, its nested DealCuserBean and the HyStoreM it holds each implement Serializable, so a
 * whole bill, nested objects included, can go through Java serialization. Accessors store and
 * return references unchanged and check nothing.
 */
package com.selnetix.community.model;

import java.io.Serializable;

/**
 * One commission bill.
 */
public class CommissionBillEntity implements Serializable {

    private int categoryId;
    private DealCuserBean dealCuser;
    private HyStoreM storeM;
    /**
     * Amount is kept as a String, exactly as set; compare or add only after parsing, since string
     * order puts "10" before "9".
     */
    private String commissionAmount;
    /**
     * Date and time are two separate Strings; nothing here joins or parses them.
     */
    private String transdate;
    private String transtime;
    private String sysserial;
    /**
     * Plain int, 0 until set; no range is checked.
     */
    private int levels;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public DealCuserBean getDealCuser() {
        return dealCuser;
    }

    public void setDealCuser(DealCuserBean dealCuser) {
        this.dealCuser = dealCuser;
    }

    public HyStoreM getStoreM() {
        return storeM;
    }

    public void setStoreM(HyStoreM storeM) {
        this.storeM = storeM;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public String getTransdate() {
        return transdate;
    }

    public void setTransdate(String transdate) {
        this.transdate = transdate;
    }

    public String getTranstime() {
        return transtime;
    }

    public void setTranstime(String transtime) {
        this.transtime = transtime;
    }

    public String getSysserial() {
        return sysserial;
    }

    public void setSysserial(String sysserial) {
        this.sysserial = sysserial;
    }

    public int getLevels() {
        return levels;
    }

    public void setLevels(int levels) {
        this.levels = levels;
    }

    /**
     * Serializable too, which the enclosing Serializable bill needs whenever dealCuser is
     * non-null, or writing the bill throws NotSerializableException.
     */
    public static class DealCuserBean implements Serializable {

        private int grantId;
        private String userName;

        public int getGrantId() {
            return grantId;
        }

        public void setGrantId(int grantId) {
            this.grantId = grantId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
