/*
 * Holds seven string fields for one selectable type: type, name, integral, rate, tradingHours,
 * quota and url. Every value stays as text with no parsing, so a caller that uses rate or quota in
 * arithmetic must parse it, and any field can be null.
 */
package com.selnetix.community.model;

public class SelectTypeEntity {

    private String type;
    private String name;
    private String integral;
    /**
     * Kept as text, so "0.6" and "0.60" stay distinct strings here.
     */
    private String rate;
    private String tradingHours;
    private String quota;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getTradingHours() {
        return tradingHours;
    }

    public void setTradingHours(String tradingHours) {
        this.tradingHours = tradingHours;
    }

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
