/*
 * Models a reply whose body holds a loginname and a list of TranslistEntity rows of seven strings
 * each. Something fills the envelope through the setters, then readers walk
 * getRespbody().getTranslist() and read each row. No field is parsed or validated. The same eight
 * envelope fields are declared again in every class here except MineVehiclesEntity rather than
 * shared, so a change to the envelope has to be repeated in each one.
 */
package com.selnetix.community.model;

import java.util.List;

public class MineIntegralListEntity {

    private String respdesc;
    private String responsecode;
    /**
     * Null until set; a reply without a body leaves it null, so a chained call like
     * getRespbody().getTranslist() needs a null check at the first step.
     */
    private RespbodyEntity respbody;
    private String resptime;
    private String channel;
    private String sign;
    private String respcode;
    private String temcurrent;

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
        private String loginname;
        /**
         * The list object itself is stored and returned, not copied, so edits a caller makes
         * through getTranslist() change this body; it may also be null or empty, and code that
         * iterates over it must allow for both.
         */
        private List<TranslistEntity> translist;

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public void setTranslist(List<TranslistEntity> translist) {
            this.translist = translist;
        }

        public String getLoginname() {
            return loginname;
        }

        public List<TranslistEntity> getTranslist() {
            return translist;
        }

        /**
         * Declares the same seven fields as TransinfoEntity in the order-detail model, but the two
         * are unrelated types, so a row from this list cannot be passed where that one is expected
         * without copying each value across.
         */
        public static class TranslistEntity {
            private String dayfuture;
            private String transtype;
            /**
             * Kept as text, so no rounding happens here; any sum or comparison needs the caller to
             * parse it and to decide what to do with null or non-numeric values.
             */
            private String amount;
            private String title;
            private String transtime;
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
