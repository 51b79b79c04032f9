/*
 * Models a response message: flat String header fields plus one nested RespbodyEntity body, each
 * exposed through a getter and setter. No field is parsed or checked, so codes and times stay in
 * text form, and sign is only stored, never computed or compared here. respbody reads null until
 * setRespbody is called, so callers must check it before reading its fields.
 */
package com.selnetix.community.model;

import java.io.Serializable;

public class XykInfoEntity implements Serializable {

    /**
     * responsecode and respcode are two separate String fields with no link between them in this
     * class.
     */
    private String responsecode;
    private String temcurrent;
    private String resptime;
    private String respcode;
    private String respdesc;
    private String channel;
    private String sign;
    private RespbodyEntity respbody;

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
     * Static, so it is created without an outer instance, and Serializable so that serializing the
     * outer object does not fail on this field.
     */
    public static class RespbodyEntity implements Serializable {

        private String loginname;
        private String validate;
        private String cvn2;

        public String getLoginname() {
            return loginname;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public String getCvn2() {
            return cvn2;
        }

        public void setCvn2(String cvn2) {
            this.cvn2 = cvn2;
        }

        public String getValidate() {
            return validate;
        }

        public void setValidate(String validate) {
            this.validate = validate;
        }
    }
}
