/*
 * Serializable response envelope holding seven status and metadata strings plus a RespbodyEntity.
 * The RespbodyEntity holds a loginname and a list of SubbanklistEntity items, each a bankcodeid
 * with a subbankname. Reaching a branch name takes three hops: getRespbody, getSubbanklist and an
 * index. Each step may yield null when that part was never set.
 */
package com.selnetix.community.model;

import java.io.Serializable;
import java.util.List;

public class BankChildEntity implements Serializable {

    private String respdesc;
    private String responsecode;
    /**
     * The only field whose type differs from AddXykEntity and BaseEntity, which declare the same
     * seven strings.
     */
    private RespbodyEntity respbody;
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

    public static class RespbodyEntity  {

        private String loginname;
        /**
         * Null until set; an empty list and a missing one are different states for callers.
         */
        private List<SubbanklistEntity> subbanklist;

        public String getLoginname() {
            return loginname;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public List<SubbanklistEntity> getSubbanklist() {
            return subbanklist;
        }

        /**
         * Stores the caller's list reference rather than a copy.
         */
        public void setSubbanklist(List<SubbanklistEntity> subbanklist) {
            this.subbanklist = subbanklist;
        }

        /**
         * Nested static inside RespbodyEntity, so outside this file it is named
         * BankChildEntity.RespbodyEntity.SubbanklistEntity.
         */
        public static class SubbanklistEntity {

            /**
             * bankcodeid and subbankname are set separately; nothing pairs or validates them.
             */
            private String bankcodeid;
            private String subbankname;

            public String getBankcodeid() {
                return bankcodeid;
            }

            public void setBankcodeid(String bankcodeid) {
                this.bankcodeid = bankcodeid;
            }

            public String getSubbankname() {
                return subbankname;
            }

            public void setSubbankname(String subbankname) {
                this.subbankname = subbankname;
            }
        }
    }
}
