/*
 * Holds one recharge package as WaterRechargeActivity lists it. The outer class has no members;
 * the activity parses replies straight into DataBean. Prices, deposit and hint are kept as text,
 * and name is the value posted when the package is paid.
 */
package com.selnetix.community.ui.activity.water.bean;

/**
 * Water recharge options reply.
 */
public class WaterRechargeList {

    /**
     * flag marks the selected option.
     */
    public static class DataBean {

        private String name;
        private String originalPrice;
        private String discountPrice;
        private String deposit;
        private String hintInfo;
        /**
         * Set only by the row tap in WaterRechargeActivity, which clears it on every other item; a
         * new bean starts out false.
         */
        private boolean flag;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getHintInfo() {
            return hintInfo;
        }

        public void setHintInfo(String hintInfo) {
            this.hintInfo = hintInfo;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
