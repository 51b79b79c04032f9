/*
 * Holds a three-level structure: eight top-level fields, a nested RespbodyEntity with a loginname
 * and a list of TranslistEntity, and six String fields in each TranslistEntity. Transactions are
 * read by calling getRespbody(), then getTranslist(), then each entry's getters, and either of the
 * first two calls returns null until its setter has run. Every field is a String except respbody
 * and translist, so amounts, dates and times stay as text exactly as they were set.
 */
package com.selnetix.community.model;

import java.io.Serializable;
import java.util.List;

/**
 * 交易记录
 */

public class WcJyjlEntity implements Serializable {
    private String respdesc;
    private String responsecode;
    private RespbodyEntity respbody;
    private String resptime;
    private String channel;
    private String sign;
    /**
     * Separate from responsecode; the two codes are stored and read independently.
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

    public static class RespbodyEntity {
        private String loginname;
        /**
         * The getter returns the very list given to the setter, so adding to that list elsewhere
         * changes what this object holds; an empty list and null are both possible and are not the
         * same.
         */
        private List<TranslistEntity> translist;

        public String getLoginname() {
            return loginname;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public List<TranslistEntity> getTranslist() {
            return translist;
        }

        public void setTranslist(List<TranslistEntity> translist) {
            this.translist = translist;
        }

        /**
         * Static and nested inside RespbodyEntity, so code outside refers to it as
         * WcJyjlEntity.RespbodyEntity.TranslistEntity.
         */
        public static class TranslistEntity {
            /**
             * A String, so no numeric parsing or rounding happens here; "100.00" and "100" are
             * kept as two different values.
             */
            private String amount;
            private String sourceacc;
            private String targetacc;
            private String sysserial;
            /**
             * transdate and transtime are separate Strings; nothing here combines them into one
             * date-time.
             */
            private String transdate;
            private String  transtime;

            public String getTranstime() {
                return transtime;
            }

            public void setTranstime(String transtime) {
                this.transtime = transtime;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getSourceacc() {
                return sourceacc;
            }

            public void setSourceacc(String sourceacc) {
                this.sourceacc = sourceacc;
            }

            public String getTargetacc() {
                return targetacc;
            }

            public void setTargetacc(String targetacc) {
                this.targetacc = targetacc;
            }

            public String getSysserial() {
                return sysserial;
            }

            public void setSysserial(String sysserial) {
                this.sysserial = sysserial;
            }

            public String getTransdate() {
                return transdate;
            }

            public void setTransdate(String transdate) {
                this.transdate = transdate;
            }
        }
    }
}
