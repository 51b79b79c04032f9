// Stand-in for Umeng share's UMShareAPI: no outside app is installed, so third-party sign-in
// (getPlatformInfo) ends in onError; deleting an authorization is local and completes at once.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onStart(platform);
            // Action 0: authorize
            listener.onError(platform, 0, new Throwable("没有安装应用"));
        }
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // No authorization is stored here, so there is nothing left to delete. Action 1: delete
        if (listener != null) {
            listener.onComplete(platform, 1, null);
        }
    }

    public void fetchAuthResultWithBundle(Activity activity, Bundle savedInstanceState, UMAuthListener listener) {
        // No sign-in is ever pending, so there is no result to restore.
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }
}
