/*
 * Holds one parsed reply as plain mutable values: seven top-level strings plus a nested
 * RespbodyBean carrying loginname and orderid. Nothing is computed or checked here; every getter
 * hands back whatever the matching setter last stored, and all fields start null until set.
 */
package com.selnetix.community.model;

public class MineIntegralEntity {

    private String   respdesc;
    private String   responsecode;
    /**
     * The body is a separate object that stays null until setRespbody is called, so callers must
     * check it for null before reading loginname or orderid.
     */
    private RespbodyBean respbody;
    private String   resptime;
    private String   channel;
    private String   sign;
    private String   respcode;
    private String   temcurrent;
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
     * Static, so it can be created without an outer instance, which reflection-based builders
     * need; unlike the money and prepaid-card models, neither class here implements Serializable.
     */
    public static class RespbodyBean {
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
