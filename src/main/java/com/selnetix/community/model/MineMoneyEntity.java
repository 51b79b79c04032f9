/*
 * Carries an account-summary reply through three nested levels: the envelope of strings, a
 * RespbodyBean with loginname, and an AccountinfoBean whose every field is a String. All three
 * classes implement Serializable, so the whole tree can be written with Java serialization once
 * populated. No value is parsed, totalled or checked against another. Related figures are stored
 * side by side, and whether they agree depends only on whoever sets them.
 */
package com.selnetix.community.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field here or in the nested classes makes copies serialized earlier fail to load
 * with InvalidClassException.
 */
public class MineMoneyEntity implements Serializable{

    private String   respdesc;
    private String   responsecode;
    /**
     * Writing this object works only because RespbodyBean and AccountinfoBean both implement
     * Serializable; a nested type without it would make writeObject throw NotSerializableException
     * once this field is non-null, while a null body serializes without trouble.
     */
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

    /**
     * Static nested, so it holds no hidden reference to an outer MineMoneyEntity, and its
     * serialized form does not pull one along.
     */
    public static class RespbodyBean implements Serializable {
        /**
         * Null until set; readers reaching for balances need to check both getRespbody() and
         * getAccountinfo() before use.
         */
        private AccountinfoBean accountinfo;
        private String          loginname;

        public AccountinfoBean getAccountinfo() {
            return accountinfo;
        }

        public void setAccountinfo(AccountinfoBean accountinfo) {
            this.accountinfo = accountinfo;
        }

        public String getLoginname() {
            return loginname;
        }

        public void setLoginname(String loginname) {
            this.loginname = loginname;
        }

        /**
         * Every field is a String, so a missing value shows as null and there is no numeric
         * default; arithmetic or comparison on these figures requires parsing, and empty or
         * malformed text has to be handled by the caller.
         */
        public static class AccountinfoBean implements Serializable {
            private String pointbal;//消费金积分
            private String creditbal;//可用额度
            private String advertisepoint;//市场推广金积分账户总额
            private String accbal;//现金账户余额
            private String acchisbal;//今日现金转入待收
//            红包账户总额
            private String bonus;
//            今日可使用红包
            private String bonushis;
//            未生效红包
            private String bonusin;
//            额外红包账户总额
            private String extra2bonus;
//            额外红包待收
            private String extra2bonushis;
//            过期时间
            private String validdate;
//            授信额度
            private String credittotalbal;
            /**
             * Has no note of its own; like pointbal it is a separate field with its own accessor
             * pair, and nothing links the two values.
             */
            private String pointhisbal;
            private String cardnum;//卡数量

            /**
             * cardnum and svccardnum carry the same note but are distinct fields set
             * independently; nothing here keeps them equal or derives one from the other.
             */
            private String svccardnum;//卡数量

            private String advertisehispoint;//市场推广金积分待收
            private String sharehispoint;//出行分享入账日期、入账方式、账号、金额
            private String sharepoint;//出行分享金积分总额
            /**
             * bonuswithdraw and bonus carry near-identical notes yet are separate fields, so a
             * caller showing one must choose which to read, since nothing copies between them.
             */
            private String bonuswithdraw;//红包帐户总额
            private String bonustotal;//推广收益红包总额
            private String bonusrebate;//返利收益红包总额
            /**
             * No method here adds the pending and usable fields together or checks them against
             * bonustotal or bonusrebate; each getter returns only its own stored text.
             */
            private String bonusintotal;//推广收益待收
            private String bonusouthis;//推广收益可使用
            private String bonusinhis;//返利收益待收
            private String bonusout;//返利收益可使用
            private String earnings;//红包收益
            private String expand;//扩展金
            private String expandtotal;//扩展金收益总额

            /**
             * The accessor names follow the JavaBean pattern, so a bean-based mapper sees a
             * property named expand; renaming either method changes that property name even if the
             * field stays the same.
             */
            public String getExpand() {
                return expand;
            }

            public void setExpand(String expand) {
                this.expand = expand;
            }

            public String getExpandtotal() {
                return expandtotal;
            }

            public void setExpandtotal(String expandtotal) {
                this.expandtotal = expandtotal;
            }

            public String getBonustotal() {
                return bonustotal;
            }

            public void setBonustotal(String bonustotal) {
                this.bonustotal = bonustotal;
            }

            public String getBonuswithdraw() {
                return bonuswithdraw;
            }

            public void setBonuswithdraw(String bonuswithdraw) {
                this.bonuswithdraw = bonuswithdraw;
            }

            public String getBonusintotal() {
                return bonusintotal;
            }

            public void setBonusintotal(String bonusintotal) {
                this.bonusintotal = bonusintotal;
            }

            public String getBonusrebate() {
                return bonusrebate;
            }

            public void setBonusrebate(String bonusrebate) {
                this.bonusrebate = bonusrebate;
            }

            public String getEarnings() {
                return earnings;
            }

            public void setEarnings(String earnings) {
                this.earnings = earnings;
            }

            public String getBonus() {
                return bonus;
            }

            public void setBonus(String bonus) {
                this.bonus = bonus;
            }

            public String getBonushis() {
                return bonushis;
            }

            public void setBonushis(String bonushis) {
                this.bonushis = bonushis;
            }

            public String getBonusout() {
                return bonusout;
            }

            public void setBonusout(String bonusout) {
                this.bonusout = bonusout;
            }

            public String getBonusouthis() {
                return bonusouthis;
            }

            public void setBonusouthis(String bonusouthis) {
                this.bonusouthis = bonusouthis;
            }

            public String getBonusin() {
                return bonusin;
            }

            public void setBonusin(String bonusin) {
                this.bonusin = bonusin;
            }

            public String getBonusinhis() {
                return bonusinhis;
            }

            public void setBonusinhis(String bonusinhis) {
                this.bonusinhis = bonusinhis;
            }

            public String getExtra2bonus() {
                return extra2bonus;
            }

            public void setExtra2bonus(String extra2bonus) {
                this.extra2bonus = extra2bonus;
            }

            public String getExtra2bonushis() {
                return extra2bonushis;
            }

            public void setExtra2bonushis(String extra2bonushis) {
                this.extra2bonushis = extra2bonushis;
            }

            /**
             * Text like the rest; no date parsing or format check happens here, so callers must
             * parse it and handle null or an unexpected format themselves.
             */
            public String getValiddate() {
                return validdate;
            }

            public void setValiddate(String validdate) {
                this.validdate = validdate;
            }

            public String getCreditbal() {
                return creditbal;
            }

            public void setCreditbal(String creditbal) {
                this.creditbal = creditbal;
            }

            public String getCredittotalbal() {
                return credittotalbal;
            }

            public void setCredittotalbal(String credittotalbal) {
                this.credittotalbal = credittotalbal;
            }

            public String getAdvertisepoint() {
                return advertisepoint;
            }

            public void setAdvertisepoint(String advertisepoint) {
                this.advertisepoint = advertisepoint;
            }

            /**
             * A String rather than an int, so a count of zero, an empty string and null are three
             * different states that the caller must tell apart.
             */
            public String getCardnum() {
                return cardnum;
            }

            public void setCardnum(String cardnum) {
                this.cardnum = cardnum;
            }

            public String getPointbal() {
                return pointbal;
            }

            public void setPointbal(String pointbal) {
                this.pointbal = pointbal;
            }

            public String getAdvertisehispoint() {
                return advertisehispoint;
            }

            public void setAdvertisehispoint(String advertisehispoint) {
                this.advertisehispoint = advertisehispoint;
            }

            public String getSvccardnum() {
                return svccardnum;
            }

            public void setSvccardnum(String svccardnum) {
                this.svccardnum = svccardnum;
            }

            public String getPointhisbal() {
                return pointhisbal;
            }

            public void setPointhisbal(String pointhisbal) {
                this.pointhisbal = pointhisbal;
            }

            public String getSharehispoint() {
                return sharehispoint;
            }

            public void setSharehispoint(String sharehispoint) {
                this.sharehispoint = sharehispoint;
            }

            public String getSharepoint() {
                return sharepoint;
            }

            public void setSharepoint(String sharepoint) {
                this.sharepoint = sharepoint;
            }

            /**
             * accbal and acchisbal are stored apart; nothing here adds the pending amount to the
             * balance, so a combined figure means parsing and summing both outside this class.
             */
            public String getAccbal() {
                return accbal;
            }

            public void setAccbal(String accbal) {
                this.accbal = accbal;
            }

            public String getAcchisbal() {
                return acchisbal;
            }

            public void setAcchisbal(String acchisbal) {
                this.acchisbal = acchisbal;
            }
        }
    }
}
