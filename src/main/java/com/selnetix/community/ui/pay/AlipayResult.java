/*
 * Copies the three reply fields out of the Alipay client's map once, at construction. A null map
 * leaves all three null.
 */
package com.selnetix.community.ui.pay;

import java.util.Map;

/**
 * 支付宝客户端返回的结果：resultStatus（"9000"为成功）、result、memo
 */
public class AlipayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public AlipayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    /**
     * Only resultStatus has a getter; memo and result can be reached only through toString().
     */
    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
