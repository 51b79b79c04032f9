/*
 * Maps a response envelope with the same seven strings as AddXykEntity and BankChildEntity, but
 * with a RespbodyBean holding orderid and loginname. It extends nothing and is not Serializable,
 * and each envelope class redeclares these fields itself.
 */
package com.selnetix.community.model;

public class BaseEntity {

    private String respdesc;
    private String responsecode;
    /**
     * Null until setRespbody is called, so getRespbody().getOrderid() throws NullPointerException
     * on an envelope without a body.
     */
    private RespbodyBean respbody;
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
     * Static, so a body can be created on its own and attached later with setRespbody.
     */
    public static class RespbodyBean {

        /**
         * orderid and loginname are plain strings kept exactly as given.
         */
        private String orderid;
        private String loginname;

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getLoginname() {
            return loginname;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }
    }

}
