/*
 * Mutable reply wrapper: respbody holds a list of card entries, each with cardid, accno, bankname
 * and banknametype strings. Only the entry type implements Serializable, so a single card can go
 * through Java serialization on its own while the wrapper and RespbodyBean cannot. Accessors store
 * and return values unchanged.
 */
package com.selnetix.community.model;

import java.io.Serializable;
import java.util.List;

/**
 * Bound bank cards reply.
 */
public class MineBankListEntity {

    private RespbodyBean respbody;

    public RespbodyBean getRespbody() {
        return respbody;
    }

    public void setRespbody(RespbodyBean respbody) {
        this.respbody = respbody;
    }

    public static class RespbodyBean {

        /**
         * Null until set; the getter returns the stored list itself, not a copy.
         */
        private List<CardlistBean> cardlist;

        public List<CardlistBean> getCardlist() {
            return cardlist;
        }

        public void setCardlist(List<CardlistBean> cardlist) {
            this.cardlist = cardlist;
        }

        public static class CardlistBean implements Serializable {

            private String cardid;
            /**
             * Kept as a String, so leading zeros survive; no length or digit check happens.
             */
            private String accno;
            private String bankname;
            private String banknametype;

            public String getCardid() {
                return cardid;
            }

            public void setCardid(String cardid) {
                this.cardid = cardid;
            }

            public String getAccno() {
                return accno;
            }

            public void setAccno(String accno) {
                this.accno = accno;
            }

            public String getBankname() {
                return bankname;
            }

            public void setBankname(String bankname) {
                this.bankname = bankname;
            }

            public String getBanknametype() {
                return banknametype;
            }

            public void setBanknametype(String banknametype) {
                this.banknametype = banknametype;
            }
        }
    }
}
