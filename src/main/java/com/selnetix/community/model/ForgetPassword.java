/*
 * Holds one string, tk, set and read through its getter and setter.
 */
package com.selnetix.community.model;

public class ForgetPassword {

    private String tk;

    public String getTk() {
        return tk;
    }

    public void setTk(String tk) {
        this.tk = tk;
    }
}
