/*
 * Maps a response envelope of seven strings plus a nested Respbody holding loginname and paylink.
 * Respbody is static, so it can be built without an outer instance. respbody stays null until set,
 * so callers must check it before reading paylink.
 */
package com.selnetix.community.model;

public class AddXykEntity {

    private String respdesc;
    /**
     * responsecode and respcode are separate fields, and neither setter changes the other.
     */
    private String responsecode;
    private Respbody respbody;
    private String resptime;
    private String channel;
    /**
     * Stored as received; this class neither computes nor verifies it.
     */
    private String sign;
    private String respcode;
    private String temcurrent;

    public void setRespdesc(String respdesc) {
        this.respdesc = respdesc;
    }

    public String getRespdesc() {
        return respdesc;
    }

    public void setResponsecode(String responsecode) {
        this.responsecode = responsecode;
    }

    public String getResponsecode() {
        return responsecode;
    }

    public void setRespbody(Respbody respbody) {
        this.respbody = respbody;
    }

    public Respbody getRespbody() {
        return respbody;
    }

    public void setResptime(String resptime) {
        this.resptime = resptime;
    }

    public String getResptime() {
        return resptime;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign() {
        return sign;
    }

    public void setRespcode(String respcode) {
        this.respcode = respcode;
    }

    public String getRespcode() {
        return respcode;
    }

    public void setTemcurrent(String temcurrent) {
        this.temcurrent = temcurrent;
    }

    public String getTemcurrent() {
        return temcurrent;
    }

    public static class Respbody {

        private String loginname;
        /**
         * Kept as a plain string; nothing here parses or checks it as a link.
         */
        private String paylink;

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public String getLoginname() {
            return loginname;
        }

        public void setPaylink(String paylink) {
            this.paylink = paylink;
        }

        public String getPaylink() {
            return paylink;
        }
    }
}
