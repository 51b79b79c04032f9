package com.selnetix.community.neighbourhood;


import com.selnetix.community.TestBackend;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.ui.activity.login.LoginActivity;

import com.alibaba.fastjson.JSONObject;


/** Registers a user on the backend and signs in through the login screen, as the app does. */
class SignIn {

    static JSONObject as(BackendServer server, String phone) throws Exception {
        LoginActivity login = TestBackend.signIn(server, phone);
        while (lastStarted(login) != null) ;
        return server.users.byPhone(phone);
    }

    /** The intent of the activity the screen started last. */
    static android.content.Intent lastStarted(android.app.Activity activity) {
        return org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Taps a view once the main looper is idle (ButterKnife lets one click through per frame). */
    static void tap(android.view.View view) {
        // a toast from an earlier step must not pass for this one
        org.robolectric.shadows.ShadowToast.reset();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
    }
}
