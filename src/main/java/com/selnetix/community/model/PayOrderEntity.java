/*
 * Holds a response made of code, description, sign, channel, time and related strings, with a
 * nested RespbodyBean for loginname, orderid, paylink and paypic. Every member is either a String
 * or that bean, and each is stored and returned as is.
 */
package com.selnetix.community.model;

/**
 * Neither this class nor RespbodyBean implements Serializable, so writing an instance with
 * ObjectOutputStream throws NotSerializableException.
 */
public class PayOrderEntity {

    /**
     * respcode and responsecode are separate fields with no link between them; setting one leaves
     * the other null.
     */
    private String respcode;
    private String respdesc;
    private String sign;
    private String temcurrent;
    /**
     * Stays null until setRespbody is called. A chain such as getRespbody().getPaylink() therefore
     * needs a null check on the body first.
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
     * Because it is static, it can be created without an enclosing PayOrderEntity.
     */
    public static class RespbodyBean {

        private String loginname;
        private String orderid;
        private String paylink;
        private String paypic;

        public String getLoginname() {
            return loginname;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public String getPaypic() {
            return paypic;
        }

        public void setPaypic(String paypic) {
            this.paypic = paypic;
        }

        public String getOrderid() {
            return orderid;
        }

        public void setOrderid(String orderid) {
            this.orderid = orderid;
        }

        public String getPaylink() {
            return paylink;
        }

        public void setPaylink(String paylink) {
            this.paylink = paylink;
        }
    }
}
