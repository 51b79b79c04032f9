/*
 * Wraps a list of fee options; each DataEntity holds a time value, a rate, a base value and a list
 * of start and end time windows kept as strings. Nothing here computes a fee: the numbers are held
 * as doubles, and combining them is left to callers.
 */
package com.selnetix.community.model;

import java.util.List;

/**
 * Withdrawal fee options. rate is a percentage, baseValue a fixed fee, time 0 means paid out at once.
 */
public class TxHlentity {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        /**
         * Primitive int, so an absent value reads as 0, the same as the paid-at-once case.
         */
        private int time;
        /**
         * Held as a double, so sums carry binary rounding: 0.1 + 0.2 evaluates to
         * 0.30000000000000004.
         */
        private double rate;
        private double baseValue;
        private List<PaymentTimesEntity> paymentTimes;

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public double getRate() {
            return rate;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        public double getBaseValue() {
            return baseValue;
        }

        public void setBaseValue(double baseValue) {
            this.baseValue = baseValue;
        }

        public List<PaymentTimesEntity> getPaymentTimes() {
            return paymentTimes;
        }

        public void setPaymentTimes(List<PaymentTimesEntity> paymentTimes) {
            this.paymentTimes = paymentTimes;
        }

        /**
         * The time windows are strings, so comparing them with the clock needs parsing; nothing
         * checks that startTime comes before endTime.
         */
        public static class PaymentTimesEntity {

            private String startTime;
            private String endTime;

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }
    }
}
