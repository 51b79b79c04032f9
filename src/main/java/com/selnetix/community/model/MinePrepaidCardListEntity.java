/*
 * Models a reply listing bound cards: the envelope strings, then a body with loginname and a List
 * of BindlistBean rows. Each row keeps amount as a Double and its other five values as strings.
 * Every class here implements Serializable, but the declared List type does not. Whether a filled
 * body serializes therefore depends on the concrete list placed in it.
 */
package com.selnetix.community.model;

import java.io.Serializable;
import java.util.List;

public class MinePrepaidCardListEntity implements Serializable {

    private String   respdesc;
    private String   responsecode;
    private RespbodyBean respbody;
    private String   resptime;
    private String   channel;
    private String   sign;
    private String   respcode;
    private String   temcurrent;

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

    public static class RespbodyBean implements Serializable {
        private String              loginname;
        /**
         * The list is stored and returned as is, with no copy, so edits through getBindlist()
         * change this body; it may be null or empty, and a list class that does not implement
         * Serializable would make writing this body throw NotSerializableException.
         */
        private List<BindlistBean> bindlist;

        public String getLoginname() {
            return loginname;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public List<BindlistBean> getBindlist() {
            return bindlist;
        }

        public void setBindlist(List<BindlistBean> bindlist) {
            this.bindlist = bindlist;
        }

        public static class BindlistBean implements Serializable {
            /**
             * Boxed Double, so null is allowed and means no value was set; unboxing a null into a
             * double throws NullPointerException. Binary floating point also cannot hold most
             * decimal fractions exactly, 0.1 for example, so sums of many amounts can drift
             * slightly before rounding.
             */
            private Double amount;
            private String certno;
            private String tel;
            private String bindid;
            private String svccardname;
            /**
             * Kept as a String, so any leading zeros or separators in the value survive unchanged;
             * converting it to a number would drop them.
             */
            private String svccardno;

            public Double getAmount() {
                return amount;
            }

            public void setAmount(Double amount) {
                this.amount = amount;
            }

            public String getSvccardname() {
                return svccardname;
            }

            public void setSvccardname(String svccardname) {
                this.svccardname = svccardname;
            }

            public String getCertno() {
                return certno;
            }

            public void setCertno(String certno) {
                this.certno = certno;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getSvccardno() {
                return svccardno;
            }

            public void setSvccardno(String svccardno) {
                this.svccardno = svccardno;
            }

            public String getBindid() {
                return bindid;
            }

            public void setBindid(String bindid) {
                this.bindid = bindid;
            }

        }
    }
}
