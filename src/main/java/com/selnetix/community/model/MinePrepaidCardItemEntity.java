/*
 * Models a reply about one bound card: the envelope strings, a body with loginname, and a
 * BindinfoEntity of eight strings. All three classes implement Serializable, so a populated
 * instance can go through Java serialization in one piece. The rows in MinePrepaidCardListEntity
 * describe similar records, but there amount is a Double and there is no loginname or cardtype.
 * Values therefore cannot be moved between the two types without converting fields.
 */
package com.selnetix.community.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing any field in this class or its nested classes
 * changes the computed ID and breaks deserialization of copies written earlier.
 */
public class MinePrepaidCardItemEntity implements Serializable {

    private String respdesc;
    private String responsecode;
    private RespbodyEntity respbody;
    private String resptime;
    private String channel;
    private String sign;
    private String respcode;
    private String temcurrent;

    public void setRespdesc(String respdesc) {
        this.respdesc = respdesc;
    }

    public void setResponsecode(String responsecode) {
        this.responsecode = responsecode;
    }

    public void setRespbody(RespbodyEntity respbody) {
        this.respbody = respbody;
    }

    public void setResptime(String resptime) {
        this.resptime = resptime;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setRespcode(String respcode) {
        this.respcode = respcode;
    }

    public void setTemcurrent(String temcurrent) {
        this.temcurrent = temcurrent;
    }

    public String getRespdesc() {
        return respdesc;
    }

    public String getResponsecode() {
        return responsecode;
    }

    public RespbodyEntity getRespbody() {
        return respbody;
    }

    public String getResptime() {
        return resptime;
    }

    public String getChannel() {
        return channel;
    }

    public String getSign() {
        return sign;
    }

    public String getRespcode() {
        return respcode;
    }

    public String getTemcurrent() {
        return temcurrent;
    }

    public static class RespbodyEntity implements Serializable {

        /**
         * Null until set; reading card details needs null checks on both getRespbody() and
         * getBindinfo().
         */
        private BindinfoEntity bindinfo;
        private String loginname;

        public void setBindinfo(BindinfoEntity bindinfo) {
            this.bindinfo = bindinfo;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public BindinfoEntity getBindinfo() {
            return bindinfo;
        }

        public String getLoginname() {
            return loginname;
        }

        public static class BindinfoEntity implements Serializable {

            /**
             * A String here, while the list row stores amount as a Double, so logic shared between
             * the two must convert: parse this text, or format the Double, with null and malformed
             * text handled.
             */
            private String amount;
            private String svccardname;
            private String certno;
            /**
             * Separate from the body's own loginname; nothing here copies one into the other or
             * checks that they are equal, so a caller must choose which one to read.
             */
            private String loginname;
            private String tel;
            private String cardtype;
            private String svccardno;
            /**
             * Like svccardno, stored as a String both here and in the list row, so its value
             * carries across between the two types without conversion.
             */
            private String bindid;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setSvccardname(String svccardname) {
                this.svccardname = svccardname;
            }

            public void setCertno(String certno) {
                this.certno = certno;
            }

            public void setLoginname(String loginname) {
                this.loginname = loginname;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public void setCardtype(String cardtype) {
                this.cardtype = cardtype;
            }

            public void setSvccardno(String svccardno) {
                this.svccardno = svccardno;
            }

            public void setBindid(String bindid) {
                this.bindid = bindid;
            }

            public String getSvccardname() {
                return svccardname;
            }

            public String getCertno() {
                return certno;
            }

            public String getLoginname() {
                return loginname;
            }

            public String getTel() {
                return tel;
            }

            public String getCardtype() {
                return cardtype;
            }

            public String getSvccardno() {
                return svccardno;
            }

            public String getBindid() {
                return bindid;
            }
        }
    }
}
