/*
 * Holds eight top-level String fields and a nested RespbodyEntity carrying loginname and orderid.
 * Every member is a plain accessor, so nothing is checked or derived, and all fields, respbody
 * included, start null.
 */
package com.selnetix.community.model;

import java.io.Serializable;

public class WithCardSuccessEntity implements Serializable {

    private String respdesc;
    private String responsecode;
    /**
     * Null until setRespbody runs, so a call such as getRespbody().getOrderid() on a fresh
     * instance throws NullPointerException.
     */
    private RespbodyEntity respbody;
    private String resptime;
    private String channel;
    private String sign;
    /**
     * Kept apart from responsecode; setting one does not change the other.
     */
    private String respcode;
    private String temcurrent;

    public String getRespdesc() {
        return respdesc;
    }

    public void setRespdesc(String respdesc) {
        this.respdesc = respdesc;
    }

    public String getResponsecode() {
        return responsecode;
    }

    public void setResponsecode(String responsecode) {
        this.responsecode = responsecode;
    }

    public RespbodyEntity getRespbody() {
        return respbody;
    }

    public void setRespbody(RespbodyEntity respbody) {
        this.respbody = respbody;
    }

    public String getResptime() {
        return resptime;
    }

    public void setResptime(String resptime) {
        this.resptime = resptime;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getRespcode() {
        return respcode;
    }

    public void setRespcode(String respcode) {
        this.respcode = respcode;
    }

    public String getTemcurrent() {
        return temcurrent;
    }

    public void setTemcurrent(String temcurrent) {
        this.temcurrent = temcurrent;
    }

    /**
     * This RespbodyEntity is its own type, distinct from the like-named nested classes in the
     * other classes here even where the fields match, so instances cannot be passed between them.
     */
    public static class RespbodyEntity {
        private String loginname;
        private String orderid;

        public String getLoginname() {
            return loginname;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }
    }
}
