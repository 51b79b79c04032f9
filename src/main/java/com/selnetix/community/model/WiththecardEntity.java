/*
 * Holds eight top-level fields and a nested RespbodyEntity with paylink and loginname, all Strings
 * apart from respbody. The fields are declared in a different order from the similar classes
 * beside it, but every access here goes through a named getter or setter, so the order changes
 * nothing. Values start null and are stored unchanged.
 */
package com.selnetix.community.model;

import java.io.Serializable;

public class WiththecardEntity implements Serializable {

    /**
     * Null until set. This nested type holds paylink and loginname but no orderid, unlike the
     * bodies of WithCardSuccessEntity and WithdrawalsEntity.
     */
    private RespbodyEntity respbody;
    private String resptime;
    private String channel;
    private String sign;
    private String respcode;
    private String temcurrent;
    private String respdesc;
    private String responsecode;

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
     * Static nested; it is created as new WiththecardEntity.RespbodyEntity() and filled through
     * its two setters.
     */
    public static class RespbodyEntity {

        private String paylink;
        private String loginname;

        public String getPaylink() {
            return paylink;
        }

        public void setPaylink(String paylink) {
            this.paylink = paylink;
        }

        public String getLoginname() {
            return loginname;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }
    }
}
