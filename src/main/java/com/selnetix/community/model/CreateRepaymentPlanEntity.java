/*
 * Holds an order number, two int state codes, a reserved amount, a cover charge kept as a string,
 * and a list of log rows of the nested static CreditCardRepaymentLogsEntity. Values pass through
 * plain getters and setters without checks, and the state ints have no meanings defined here. The
 * list setter stores the reference it is given and the getter returns that same list, so a change
 * made through either one shows in both.
 */
package com.selnetix.community.model;

import java.util.List;

public class CreateRepaymentPlanEntity {

    private String coverCharge;
    /**
     * executeState and paymentStatus are primitive ints, so an unset one reads as 0, the same as a
     * 0 that was set.
     */
    private int executeState;
    private String orderNo;
    private int paymentStatus;
    /**
     * reservedMoney is an int while coverCharge is a String, so combining them means the caller
     * must parse coverCharge first; nothing here converts either one.
     */
    private int reservedMoney;
    /**
     * This stays null until setCreditCardRepaymentLogs is called, and iterating
     * getCreditCardRepaymentLogs() before then throws NullPointerException.
     */
    private List<CreditCardRepaymentLogsEntity> creditCardRepaymentLogs;

    public String getCoverCharge() {
        return coverCharge;
    }

    public void setCoverCharge(String coverCharge) {
        this.coverCharge = coverCharge;
    }

    public int getExecuteState() {
        return executeState;
    }

    public void setExecuteState(int executeState) {
        this.executeState = executeState;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public int getReservedMoney() {
        return reservedMoney;
    }

    public void setReservedMoney(int reservedMoney) {
        this.reservedMoney = reservedMoney;
    }

    public List<CreditCardRepaymentLogsEntity> getCreditCardRepaymentLogs() {
        return creditCardRepaymentLogs;
    }

    public void setCreditCardRepaymentLogs(List<CreditCardRepaymentLogsEntity> creditCardRepaymentLogs) {
        this.creditCardRepaymentLogs = creditCardRepaymentLogs;
    }

    /**
     * Each entry of the outer list is one of these rows. The class is static nested, so new
     * CreateRepaymentPlanEntity.CreditCardRepaymentLogsEntity() builds a row without a plan
     * instance.
     */
    public static class CreditCardRepaymentLogsEntity {

        private int cardAmount;
        private int cardId;
        private int cardLogId;
        private String cardno;
        /**
         * createTime and repaymentTime are strings and are not parsed here, so sorting rows by
         * time needs the caller to parse them. Comparing the raw strings orders them correctly
         * only if every value shares one fixed-width format.
         */
        private String createTime;
        private int lsExecute;
        private String name;
        private String orderId;
        private String repaymentTime;
        private int status;
        private int userId;
        private String contentType;

        public int getCardAmount() {
            return cardAmount;
        }

        public void setCardAmount(int cardAmount) {
            this.cardAmount = cardAmount;
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public int getCardId() {
            return cardId;
        }

        public void setCardId(int cardId) {
            this.cardId = cardId;
        }

        public int getCardLogId() {
            return cardLogId;
        }

        public void setCardLogId(int cardLogId) {
            this.cardLogId = cardLogId;
        }

        public String getCardno() {
            return cardno;
        }

        public void setCardno(String cardno) {
            this.cardno = cardno;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getLsExecute() {
            return lsExecute;
        }

        public void setLsExecute(int lsExecute) {
            this.lsExecute = lsExecute;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getRepaymentTime() {
            return repaymentTime;
        }

        public void setRepaymentTime(String repaymentTime) {
            this.repaymentTime = repaymentTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
