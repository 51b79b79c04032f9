package com.selnetix.community.neighbourhood;

import android.widget.EditText;

import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.ui.activity.login.LoginActivity;
import com.selnetix.community.ui.utils.Md5Utils;

import com.alibaba.fastjson.JSONObject;

import org.robolectric.Robolectric;

/** Registers a user on the backend and signs in through the login screen, as the app does. */
class SignIn {

    static JSONObject as(BackendServer server, String phone) throws Exception {
        JSONObject user = server.users.byPhone(phone);
        if (user == null) user = server.users.addUser(phone, Md5Utils.md5("secret123"));
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pw)).setText("secret123");
        login.findViewById(R.id.tv_login).performClick();
        TestBackend.await(login::isFinishing);
        while (lastStarted(login) != null) ;
        return user;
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
