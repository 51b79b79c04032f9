/*
 * Holds three amounts as strings, so no arithmetic or number parsing happens here.
 */
package com.selnetix.community.model;

public class AllMoneyEntity {

    private String payAmount;
    private String serviceFee;

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getTotalFine() {
        return totalFine;
    }

    public void setTotalFine(String totalFine) {
        this.totalFine = totalFine;
    }

    /**
     * Declared after its accessors, but it is an ordinary field like the other two.
     */
    private String totalFine;
}
