package com.selnetix.community.ui.pay;

/**
 * 支付过程回调（支付宝、微信）
 */
public interface PayCallback {

    // the payment was handed to the payer
    void onPayStart();

    void onPayResult(AlipayResult result);
}
