// Stand-in for Umeng push's PushAgent: the push service can't be reached, so the device has no push
// token and alias calls report failure.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context context) {
        return INSTANCE;
    }

    public void onAppStart() {
    }

    public void addExclusiveAlias(String alias, String aliasType, UTrack.ICallBack callback) {
        callback.onMessage(false, "no device token");
    }

    public void removeAlias(String alias, String aliasType, UTrack.ICallBack callback) {
        callback.onMessage(false, "no device token");
    }
}
