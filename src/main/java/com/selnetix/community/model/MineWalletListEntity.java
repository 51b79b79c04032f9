/*
 * Mutable reply wrapper whose respbody holds a list of transaction entries, each made only of
 * Strings: title, amount, date, time, serial and dayfuture. Accessors store and return values and
 * the list unchanged, so no field is parsed or checked here.
 */
package com.selnetix.community.model;

import java.util.List;

/**
 * Wallet transactions reply.
 */
public class MineWalletListEntity {

    /**
     * Null until set; reading getRespbody().getTranslist() needs a null check at both steps.
     */
    private RespbodyBean respbody;

    public RespbodyBean getRespbody() {
        return respbody;
    }

    public void setRespbody(RespbodyBean respbody) {
        this.respbody = respbody;
    }

    public static class RespbodyBean {

        private List<TranslistBean> translist;

        public List<TranslistBean> getTranslist() {
            return translist;
        }

        public void setTranslist(List<TranslistBean> translist) {
            this.translist = translist;
        }

        public static class TranslistBean {

            private String title;
            /**
             * String, so any sign or decimal point is kept as given; parse it, e.g. with
             * BigDecimal, before arithmetic, because string comparison orders "100" before "20".
             */
            private String amount;
            /**
             * Date and time are two separate Strings and are never combined or parsed here.
             */
            private String transdate;
            private String transtime;
            private String sysserial;
            private String dayfuture;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getTransdate() {
                return transdate;
            }

            public void setTransdate(String transdate) {
                this.transdate = transdate;
            }

            public String getTranstime() {
                return transtime;
            }

            public void setTranstime(String transtime) {
                this.transtime = transtime;
            }

            public String getSysserial() {
                return sysserial;
            }

            public void setSysserial(String sysserial) {
                this.sysserial = sysserial;
            }

            public String getDayfuture() {
                return dayfuture;
            }

            public void setDayfuture(String dayfuture) {
                this.dayfuture = dayfuture;
            }
        }
    }
}
