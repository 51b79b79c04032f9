/*
 * Holds a two-level record: eight top-level fields and a nested RespbodyBean carrying loginname,
 * orderid, paypic and paylink. Every member is a plain getter or setter with no validation,
 * conversion or defaults beyond Java's, so each String starts as null and respbody stays null
 * until setRespbody is called. The class has only the implicit no-argument constructor, so
 * instances start empty and are filled field by field.
 */
package com.selnetix.community.model;

public class RechargeEntity {

    private String respdesc;
    private String responsecode;
    /**
     * Null until set; nothing here creates a RespbodyBean, so a call such as
     * getRespbody().getOrderid() on a fresh instance throws NullPointerException.
     */
    private RespbodyBean respbody;
    private String resptime;
    private String channel;
    private String sign;
    /**
     * Kept separately from responsecode; setting one leaves the other unchanged.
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

    public RespbodyBean getRespbody() {
        return respbody;
    }

    public void setRespbody(RespbodyBean respbody) {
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
     * Static nested, so it can be built without an outer instance, e.g. new
     * RechargeEntity.RespbodyBean(); all four fields are Strings stored exactly as given.
     */
    public static class RespbodyBean {

        private String loginname;
        private String orderid;
        private String paypic;
        private String paylink;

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

        public String getPaypic() {
            return paypic;
        }

        public void setPaypic(String paypic) {
            this.paypic = paypic;
        }

        public String getPaylink() {
            return paylink;
        }

        public void setPaylink(String paylink) {
            this.paylink = paylink;
        }
    }
}
