/*
 * Writes chat settings as booleans into the "chat_model" preferences file through SharedPrefs,
 * each setter to one fixed key. The class keeps no state besides the context it writes with.
 */
package com.selnetix.community.ui.easeuichat;

import android.content.Context;

import com.selnetix.community.ui.utils.SharedPrefs;

/**
 * 聊天相关设置（SharedPreferences）
 */
public class DemoModel {

    /**
     * Name of the preferences file that every key here is written to.
     */
    private static final String PREFS = "chat_model";

    /**
     * ChatHelper.getModel passes the application context here.
     */
    private final Context context;

    public DemoModel(Context context) {
        this.context = context;
    }

    public void setAutoLogin(boolean autoLogin) {
        SharedPrefs.putBoolean(context, PREFS, "autoLogin", autoLogin);
    }

    public void setLoggedIn(boolean loggedIn) {
        // ChatHelper.logout writes false here.
        SharedPrefs.putBoolean(context, PREFS, "loggedIn", loggedIn);
    }

    // contacts were synced for the current user
    public void setSynced(boolean synced) {
        SharedPrefs.putBoolean(context, PREFS, "synced", synced);
    }

    public void setMsgNotification(boolean enabled) {
        SharedPrefs.putBoolean(context, PREFS, "msgNotification", enabled);
    }

    public void setMsgSound(boolean enabled) {
        SharedPrefs.putBoolean(context, PREFS, "msgSound", enabled);
    }

    public void setMsgVibrate(boolean enabled) {
        SharedPrefs.putBoolean(context, PREFS, "msgVibrate", enabled);
    }
}
