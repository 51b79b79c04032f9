/*
 * Holds a response envelope of seven strings and a RespbodyEntity that carries a login name and a
 * list of card records, each a CardlistEntity of 21 string fields. All three types implement
 * Serializable, and serializing the outer object depends on that. Writing a DtCardEntity also
 * writes its respbody and every card in the list, and it would fail with NotSerializableException
 * if either nested type were not Serializable. The fields are plain properties with no validation,
 * and none is transient, so every value set is written when the object is serialized.
 */
package com.selnetix.community.model;

import java.io.Serializable;
import java.util.List;

/**
 * 信用卡popEntity
 */

public class DtCardEntity implements Serializable {

    private String respdesc;
    private String responsecode;
    /**
     * This is null until setRespbody runs, so getRespbody().getCardlist() throws
     * NullPointerException before then.
     */
    private RespbodyEntity respbody;
    private String resptime;
    private String channel;
    private String sign;
    /**
     * respcode and responsecode are two separate string fields, and nothing here keeps them
     * consistent or says which one a caller should test.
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

    /**
     * This class must be Serializable itself, not only the outer class, because the outer respbody
     * field holds this type. It is static nested, so it can be created without a DtCardEntity.
     */
    public static class RespbodyEntity implements Serializable {

        private String loginname;
        /**
         * List itself is not Serializable, so serialization works only if the list actually stored
         * (an ArrayList, for example) is Serializable and its elements are CardlistEntity objects.
         * The setter stores the reference passed in without copying it.
         */
        private List<CardlistEntity> cardlist;

        public String getLoginname() {
            return loginname;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        public List<CardlistEntity> getCardlist() {
            return cardlist;
        }

        public void setCardlist(List<CardlistEntity> cardlist) {
            this.cardlist = cardlist;
        }

        /**
         * Each instance is one card record. It is Serializable so that cardlist elements can be
         * written, and static nested so that new DtCardEntity.RespbodyEntity.CardlistEntity()
         * works on its own.
         */
        public static class CardlistEntity implements Serializable {

            /**
             * Every field here is a String, quota and the billdate/refunddate pair included.
             * Nothing parses them, so arithmetic or date comparison needs the caller to convert
             * them, and an unset field is null rather than 0.
             */
            private String contemail;
            private String cardtype;
            private String tel;
            private String accname;
            /**
             * cardid, bankid and bankcodeid are three separate strings, and nothing in this class
             * links a card to its bank through them.
             */
            private String cardid;
            private String address;
            private String bankcodeid;
            private String validat;
            private String bankid;
            private String bankname;
            private String accno;
            private String cvn;
            private String certtype;
            private String banknametype;
            private String certno;
            private String roadtype;
            private String cbopened;
            private String remark;
            private String billdate;
            private String refunddate;
            private String quota;

            /**
             * quota is a string, so a numeric limit needs a call such as new
             * BigDecimal(getQuota()). That call throws NullPointerException on null and
             * NumberFormatException on non-numeric text.
             */
            public String getQuota() {
                return quota;
            }

            public void setQuota(String quota) {
                this.quota = quota;
            }

            public String getBilldate() {
                return billdate;
            }

            public void setBilldate(String billdate) {
                this.billdate = billdate;
            }

            public String getRefunddate() {
                return refunddate;
            }

            public void setRefunddate(String refunddate) {
                this.refunddate = refunddate;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getBankcodeid() {
                return bankcodeid;
            }

            public void setBankcodeid(String bankcodeid) {
                this.bankcodeid = bankcodeid;
            }

            public String getAccno() {
                return accno;
            }

            public void setAccno(String accno) {
                this.accno = accno;
            }

            public String getValidat() {
                return validat;
            }

            public void setValidat(String validat) {
                this.validat = validat;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getRoadtype() {
                return roadtype;
            }

            public void setRoadtype(String roadtype) {
                this.roadtype = roadtype;
            }

            public String getCertno() {
                return certno;
            }

            public void setCertno(String certno) {
                this.certno = certno;
            }

            public String getContemail() {
                return contemail;
            }

            public void setContemail(String contemail) {
                this.contemail = contemail;
            }

            public String getBankid() {
                return bankid;
            }

            public void setBankid(String bankid) {
                this.bankid = bankid;
            }

            public String getCbopened() {
                return cbopened;
            }

            public void setCbopened(String cbopened) {
                this.cbopened = cbopened;
            }

            public String getBanknametype() {
                return banknametype;
            }

            public void setBanknametype(String banknametype) {
                this.banknametype = banknametype;
            }

            public String getCerttype() {
                return certtype;
            }

            public void setCerttype(String certtype) {
                this.certtype = certtype;
            }

            public String getCardid() {
                return cardid;
            }

            public void setCardid(String cardid) {
                this.cardid = cardid;
            }

            public String getCvn() {
                return cvn;
            }

            public void setCvn(String cvn) {
                this.cvn = cvn;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getBankname() {
                return bankname;
            }

            public void setBankname(String bankname) {
                this.bankname = bankname;
            }

            public String getCardtype() {
                return cardtype;
            }

            public void setCardtype(String cardtype) {
                this.cardtype = cardtype;
            }

            public String getAccname() {
                return accname;
            }

            public void setAccname(String accname) {
                this.accname = accname;
            }
        }
    }
}
