/*
 * onPayStart fires on the UI thread before the background payV2 call, and the reply, wrapped as an
 * AlipayResult, goes to onPayResult afterwards. execute must receive the order string as its first
 * argument.
 */
package com.selnetix.community.ui.pay;

import android.app.Activity;
import android.os.AsyncTask;

import java.util.Map;

/**
 * 支付宝支付：在后台调用支付宝客户端，结果交给PayCallback
 */
public class PayTask extends AsyncTask<String, Void, AlipayResult> {

    private final Activity activity;
    private final PayCallback callback;

    public PayTask(Activity activity, PayCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        callback.onPayStart();
    }

    @Override
    protected AlipayResult doInBackground(String... orderInfo) {
        // The name is fully qualified because this class has the same simple name.
        Map<String, String> result = new com.alipay.sdk.app.PayTask(activity).payV2(orderInfo[0], true);
        return new AlipayResult(result);
    }

    @Override
    protected void onPostExecute(AlipayResult result) {
        callback.onPayResult(result);
    }
}
