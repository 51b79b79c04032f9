package com.selnetix.community.model;

import java.util.List;

/**
 * Repayment plan state of a credit card; performNum is empty when no plan runs.
 */
public class CardStatusEntity {

    private String performNum;
    private List<String> history;

    public String getPerformNum() {
        return performNum;
    }

    public void setPerformNum(String performNum) {
        this.performNum = performNum;
    }

    public List<String> getHistory() {
        return history;
    }

    public void setHistory(List<String> history) {
        this.history = history;
    }
}
