/*
 * Holds eight top-level fields and a nested RespbodyBean with loginname and orderid, each behind a
 * plain getter and setter that neither checks nor converts. Unlike several classes beside it,
 * neither this class nor RespbodyBean implements Serializable. Every field starts null, including
 * respbody, which must be set before its fields can be read through it.
 */
package com.selnetix.community.model;

/**
 * 提现成功
 */

public class WithdrawalsEntity {

        private String respdesc;
        private String responsecode;
        /**
         * Typed as this class's own RespbodyBean, so a WithCardSuccessEntity.RespbodyEntity with
         * the same two fields cannot be assigned here.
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
     * Static nested, so new WithdrawalsEntity.RespbodyBean() works without an outer instance; both
     * fields are Strings stored as given.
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
