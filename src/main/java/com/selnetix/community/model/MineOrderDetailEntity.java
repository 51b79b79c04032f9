/*
 * Models a reply for one transaction: the usual envelope strings, a body with loginname, and a
 * single TransinfoEntity holding seven strings. It is the one-record counterpart of the list
 * reply, with transinfo in place of translist, and it only stores and returns what was set. It
 * does not implement Serializable, so ObjectOutputStream rejects it with NotSerializableException.
 */
package com.selnetix.community.model;

public class MineOrderDetailEntity {

    private String             respdesc;
    private String             responsecode;
    /**
     * Null until setRespbody is called; both this field and the nested transinfo need null checks
     * before any value inside is read.
     */
    private RespbodyEntity     respbody;
    private String             resptime;
    private String             channel;
    private String             sign;
    private String             respcode;
    private String             temcurrent;

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTemcurrent(String temcurrent) {
        this.temcurrent = temcurrent;
    }

    public void setRespcode(String respcode) {
        this.respcode = respcode;
    }

    public void setRespdesc(String respdesc) {
        this.respdesc = respdesc;
    }

    public void setRespbody(RespbodyEntity respbody) {
        this.respbody = respbody;
    }

    public void setResponsecode(String responsecode) {
        this.responsecode = responsecode;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setResptime(String resptime) {
        this.resptime = resptime;
    }

    public String getSign() {
        return sign;
    }

    public String getTemcurrent() {
        return temcurrent;
    }

    public String getRespcode() {
        return respcode;
    }

    public String getRespdesc() {
        return respdesc;
    }

    public RespbodyEntity getRespbody() {
        return respbody;
    }

    public String getResponsecode() {
        return responsecode;
    }

    public String getChannel() {
        return channel;
    }

    public String getResptime() {
        return resptime;
    }

    public static class RespbodyEntity {
        private String         loginname;
        /**
         * Holds exactly one record; setting it again replaces the previous one, and null means no
         * record was supplied.
         */
        private TransinfoEntity transinfo;

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public void setTransinfo(TransinfoEntity transinfo) {
            this.transinfo = transinfo;
        }

        public String getLoginname() {
            return loginname;
        }

        public TransinfoEntity getTransinfo() {
            return transinfo;
        }

        /**
         * Its fields match TranslistEntity name for name, yet the types are unrelated, so code
         * moving a row from the list reply into this detail reply must copy all seven values by
         * hand.
         */
        public static class TransinfoEntity {
            private String dayfuture;
            private String transtype;
            /**
             * Kept as a String, so whatever text was set comes back unchanged, including any sign
             * or decimal places; parsing, and handling of null or empty text, is left to the
             * reader.
             */
            private String amount;
            private String title;
            private String transtime;
            /**
             * transdate and transtime are held as two separate strings; nothing here joins them
             * into one moment or checks their format.
             */
            private String transdate;
            private String sysserial;

            public void setDayfuture(String dayfuture) {
                this.dayfuture = dayfuture;
            }

            public void setTranstype(String transtype) {
                this.transtype = transtype;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTranstime(String transtime) {
                this.transtime = transtime;
            }

            public void setTransdate(String transdate) {
                this.transdate = transdate;
            }

            public void setSysserial(String sysserial) {
                this.sysserial = sysserial;
            }

            public String getDayfuture() {
                return dayfuture;
            }

            public String getTranstype() {
                return transtype;
            }

            public String getAmount() {
                return amount;
            }

            public String getTitle() {
                return title;
            }

            public String getTranstime() {
                return transtime;
            }

            public String getTransdate() {
                return transdate;
            }

            public String getSysserial() {
                return sysserial;
            }
        }
    }
}
