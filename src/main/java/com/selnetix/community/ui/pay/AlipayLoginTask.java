/*
 * Runs the Alipay authorization on a background thread and turns its reply into a UMAuthListener
 * callback on the UI thread. onPostExecute splits the reply's "result" text into key-value pairs.
 * It reports success only when resultStatus is "9000" and result_code is "200". Every other
 * outcome, including a null reply, goes to onError with the reply's memo or a default message.
 */
package com.selnetix.community.ui.pay;

import android.app.Activity;
import android.os.AsyncTask;

import com.alipay.sdk.app.AuthTask;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝授权登录：成功时以openid（支付宝user_id）、accessToken（auth_code）回调onComplete
 */
public class AlipayLoginTask extends AsyncTask<Void, Void, Map<String, String>> {

    // the signed auth request comes from the Alipay open platform; none is configured here
    private static final String AUTH_INFO = "";

    private final Activity activity;
    private final UMAuthListener listener;

    public AlipayLoginTask(Activity activity, UMAuthListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    protected Map<String, String> doInBackground(Void... params) {
        // authV2 waits for the user's answer, so it runs here off the UI thread.
        return new AuthTask(activity).authV2(AUTH_INFO, true);
    }

    @Override
    protected void onPostExecute(Map<String, String> result) {
        // result looks like "success=true&result_code=200&auth_code=xxx&user_id=xxx"
        Map<String, String> fields = new HashMap<>();
        String text = result == null ? null : result.get("result");
        if (text != null) {
            for (String pair : text.split("&")) {
                int i = pair.indexOf('=');
                // Pairs without '=' or with an empty key are skipped. Only the first '=' splits,
                // so any later ones stay in the value.
                if (i > 0) {
                    fields.put(pair.substring(0, i), pair.substring(i + 1));
                }
            }
        }
        if (result != null && "9000".equals(result.get("resultStatus")) && "200".equals(fields.get("result_code"))) {
            Map<String, String> data = new HashMap<>();
            data.put("openid", fields.get("user_id"));
            data.put("accessToken", fields.get("auth_code"));
            listener.onComplete(SHARE_MEDIA.ALIPAY, 0, data);
        } else {
            String memo = result == null ? null : result.get("memo");
            listener.onError(SHARE_MEDIA.ALIPAY, 0, new Throwable(memo == null ? "授权失败" : memo));
        }
    }
}
