/*
 * Plain serializable holder of nine string fields, each read and written through a getter and
 * setter with no checks, so every field stays null until it is set.
 */
package com.selnetix.community.model;

import java.io.Serializable;

/**
 * equals and hashCode aren't overridden, so two instances with identical fields still compare
 * unequal.
 */
public class AddCxkEntity implements Serializable {
    /**
     * 姓名
     */
    private String name;
    /**
     * 身份证
     */
    private String idcard;
    /**
     * 电子邮件
     */
    private String email;
    /**
     * 户籍信息
     */
    private String hjAddress;
    /**
     * 户籍信息id
     */
    private String hjxxAddressCode;
    private String xxdz;
    /**
     * 银行名称
     */
    private String bankName;
    /**
     * 支行名称
     */
    private String bankchildName;
    /**
     * 支行名称id
     */
    private String bankchildNameCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getHjAddress() {
        return hjAddress;
    }

    public void setHjAddress(String hjAddress) {
        this.hjAddress = hjAddress;
    }

    public String getXxdz() {
        return xxdz;
    }

    public void setXxdz(String xxdz) {
        this.xxdz = xxdz;
    }

    public String getHjxxAddressCode() {
        return hjxxAddressCode;
    }

    /**
     * Doesn't touch hjAddress; the code and its text are set separately and nothing keeps them in
     * step.
     */
    public void setHjxxAddressCode(String hjxxAddressCode) {
        this.hjxxAddressCode = hjxxAddressCode;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankchildName() {
        return bankchildName;
    }

    public void setBankchildName(String bankchildName) {
        this.bankchildName = bankchildName;
    }

    public String getBankchildNameCode() {
        return bankchildNameCode;
    }

    /**
     * Independent of bankchildName and bankName; no setter here updates any other field.
     */
    public void setBankchildNameCode(String bankchildNameCode) {
        this.bankchildNameCode = bankchildNameCode;
    }
}
