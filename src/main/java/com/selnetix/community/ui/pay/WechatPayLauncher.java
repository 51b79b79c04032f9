/*
 * Turns server-issued WeChat pay parameters into an OpenSDK PayReq and sends it to the WeChat app.
 * It returns silently on a null context or null params and registers the app id. It shows error
 * toasts over the current Activity for install, version and missing-field problems, and returns
 * without sending when a required field is empty. The callback learns only that the request was
 * sent.
 */
package com.selnetix.community.ui.pay;

import android.app.Activity;
import android.content.Context;

import com.selnetix.community.R;
import com.selnetix.community.model.PayParams;
import com.selnetix.community.ui.utils.ActivityTracker;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付启动器
 */
public class WechatPayLauncher {

    public static void launch(Context context, PayParams.WechatPayParams params, PayCallback callback) {
        if (params == null || context == null) {
            return;
        }

        IWXAPI api = WXAPIFactory.createWXAPI(context, params.getAppid());
        api.registerApp(params.getAppid());

        if (api == null) {
            return;
        }

        if (!api.isWXAppInstalled()) {
            showErrorToast("您手机上没有安装微信");
        }

        // 微信支付所需的最低 SDK 版本
        if (api.getWXAppSupportAPI() < 570425345) {
            showErrorToast("当前环境不支持微信支付");
        }

        // Partner id, sign, prepay id, app id and nonce must be non-empty; the timestamp is not
        // checked here.
        if (org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(params.getPartnerid())
                || org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(params.getSign())
                || org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(params.getPrepayid())
                || org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(params.getAppid())
                || org.feezu.liuli.timeselector.Utils.TextUtil.isEmpty(params.getNoncestr())) {
            showErrorToast("参数不完整");
            return;
        }

        PayReq req = new PayReq();
        req.appId = params.getAppid();
        req.partnerId = params.getPartnerid();
        req.prepayId = params.getPrepayid();
        req.nonceStr = params.getNoncestr();
        req.timeStamp = params.getTimestamp();
        // Fixed package value that WeChat's app pay request expects.
        req.packageValue = "Sign=WXPay";
        req.sign = params.getSign();
        api.sendReq(req);
        // onPayStart fires once the request is handed over, not when WeChat reports the payment
        // result.
        if (callback != null) {
            callback.onPayStart();
        }
    }


    /**
     * A toast needs a live Activity. When the tracker has none, or that Activity is finishing, the
     * message is dropped. Otherwise the text is shown with an error icon in the app's primary
     * colour.
     */
    private static void showErrorToast(String text) {
        if (ActivityTracker.getInstance().getCurrentActivity() == null ||
                ActivityTracker.getInstance().getCurrentActivity().isFinishing()) {
            return;
        }
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        es.dmoral.toasty.Toasty.custom(activity, text, activity.getResources().getDrawable(R.drawable.ic_error_outline_white_48dp),
                activity.getResources().getColor(R.color.primary_color),
                activity.getResources().getColor(R.color.primary_color), true, true).show();
    }
}
