/*
 * Wraps a single String, smsCode, with a getter and setter; it starts null and is stored
 * unchanged.
 */
package com.selnetix.community.model;

import java.io.Serializable;

/**
 * 短信验证码返回得json
 */
public class SMSEntity implements Serializable {

    private String smsCode;
    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
