/*
 * Holds the same eight-field response envelope as DtCardEntity and CheckBankChildNameEntity, with
 * a RespbodyBean body that carries a login name and an order id, both strings. Values pass through
 * the getters and setters unchanged. Unlike DtCardEntity, neither this class nor its body
 * implements Serializable.
 */
package com.selnetix.community.model;

public class GetOrderEntity {

    private String sign;
    private String temcurrent;
    private String respcode;
    private String respdesc;
    /**
     * This is null until setRespbody is called, so getRespbody().getOrderid() needs a null check
     * first.
     */
    private RespbodyBean respbody;
    private String responsecode;
    private String channel;
    private String resptime;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getTemcurrent() {
        return temcurrent;
    }

    public void setTemcurrent(String temcurrent) {
        this.temcurrent = temcurrent;
    }

    public String getRespcode() {
        return respcode;
    }

    public void setRespcode(String respcode) {
        this.respcode = respcode;
    }

    public String getRespdesc() {
        return respdesc;
    }

    public void setRespdesc(String respdesc) {
        this.respdesc = respdesc;
    }

    public RespbodyBean getRespbody() {
        return respbody;
    }

    public void setRespbody(RespbodyBean respbody) {
        this.respbody = respbody;
    }

    public String getResponsecode() {
        return responsecode;
    }

    public void setResponsecode(String responsecode) {
        this.responsecode = responsecode;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getResptime() {
        return resptime;
    }

    public void setResptime(String resptime) {
        this.resptime = resptime;
    }

    /**
     * This class is static nested, so it is built with new GetOrderEntity.RespbodyBean() and
     * attached through setRespbody. Its orderid is kept as an unparsed string.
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
