/*
 * Holds a response envelope of seven strings plus a nested body of three strings, all reached
 * through plain getters and setters. DtCardEntity and GetOrderEntity have the same eight envelope
 * fields; only the body type differs. Nothing is validated, and unset strings and respbody stay
 * null, so a caller must null-check getRespbody() before calling its getters.
 */
package com.selnetix.community.model;

public class CheckBankChildNameEntity {

    private String respdesc;
    private String responsecode;
    private RespbodyEntity respbody;
    private String resptime;
    private String channel;
    private String sign;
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
     * This class is static nested, so new CheckBankChildNameEntity.RespbodyEntity() creates it
     * without an outer instance. It is then attached through setRespbody, and its three fields
     * stay null until their setters run.
     */
    public static class RespbodyEntity {

        private String subbankname;
        private String loginname;
        private String subbankid;

        public String getLoginname() {
            return loginname;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public String getSubbankid() {
            return subbankid;
        }

        public void setSubbankid(String subbankid) {
            this.subbankid = subbankid;
        }

        public String getSubbankname() {
            return subbankname;
        }

        public void setSubbankname(String subbankname) {
            this.subbankname = subbankname;
        }
    }
}
