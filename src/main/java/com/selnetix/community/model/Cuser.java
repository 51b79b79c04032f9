/*
 * Mutable record of the user with identity, contact, real-name, location and center-admin fields,
 * plus wallet account info held as a nested object. Accessors store and return each value
 * unchanged with no checks. The class is Serializable, so a Cuser can go whole through Java
 * serialization when every non-null field value is serializable as well.
 */
package com.selnetix.community.model;

import java.io.Serializable;

/**
 * Signed-in user as the server returns it (user info replies); psrsonInfoMoney is filled locally from the wallet reply.
 */
public class Cuser implements Serializable {

    /**
     * Boxed, so null until set; unboxing it to int then throws NullPointerException, and comparing
     * two Integer values with == tests identity rather than value outside the small cached range.
     */
    private Integer userId;
    private String userName;
    private String lavatar;
    private String phone;
    private String status;
    /**
     * Primitive int flag, 0 until set; the class gives its values no meaning.
     */
    private int isAuthName;
    private String realName;
    private String idCard;
    private String poiTitle;
    private String poiAddress;
    private String centerName;
    private String centerAdminName;
    /**
     * Boxed like userId, so it may be null even while centerAdminName is set; nothing here ties
     * the center-admin fields together.
     */
    private Integer centerAdminUserId;
    private String centerAdminlavatar;
    /**
     * Primitive ints, each 0 until set; no range is checked.
     */
    private int lousState;
    private int cuserState;
    /**
     * Refers to a type nested in MineMoneyEntity; for a Cuser holding a non-null value to
     * serialize, that type must itself be Serializable, otherwise writeObject throws
     * NotSerializableException.
     */
    private MineMoneyEntity.RespbodyBean.AccountinfoBean psrsonInfoMoney;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getIsAuthName() {
        return isAuthName;
    }

    public void setIsAuthName(int isAuthName) {
        this.isAuthName = isAuthName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getPoiTitle() {
        return poiTitle;
    }

    public void setPoiTitle(String poiTitle) {
        this.poiTitle = poiTitle;
    }

    public String getPoiAddress() {
        return poiAddress;
    }

    public void setPoiAddress(String poiAddress) {
        this.poiAddress = poiAddress;
    }

    public String getCenterName() {
        return centerName;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public String getCenterAdminName() {
        return centerAdminName;
    }

    public void setCenterAdminName(String centerAdminName) {
        this.centerAdminName = centerAdminName;
    }

    public Integer getCenterAdminUserId() {
        return centerAdminUserId;
    }

    public void setCenterAdminUserId(Integer centerAdminUserId) {
        this.centerAdminUserId = centerAdminUserId;
    }

    public String getCenterAdminlavatar() {
        return centerAdminlavatar;
    }

    public void setCenterAdminlavatar(String centerAdminlavatar) {
        this.centerAdminlavatar = centerAdminlavatar;
    }

    public int getLousState() {
        return lousState;
    }

    public void setLousState(int lousState) {
        this.lousState = lousState;
    }

    public int getCuserState() {
        return cuserState;
    }

    public void setCuserState(int cuserState) {
        this.cuserState = cuserState;
    }

    public MineMoneyEntity.RespbodyBean.AccountinfoBean getPsrsonInfoMoney() {
        return psrsonInfoMoney;
    }

    public void setPsrsonInfoMoney(MineMoneyEntity.RespbodyBean.AccountinfoBean psrsonInfoMoney) {
        this.psrsonInfoMoney = psrsonInfoMoney;
    }
}
