// Stand-in for the Hyphenate chat SDK: the client, in process. There is no chat server: the
// signed-in user, groups, conversations and messages are kept in memory for the whole process.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;

public class EMClient {
    // One lock for all chat data, which the app's and the backend replacement's threads share
    static final Object LOCK = new Object();

    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMPushManager pushManager = new EMPushManager();
    private String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    // Any non-empty user name signs in; the password is not checked
    public void login(String userName, String password, EMCallBack callback) {
        int code;
        String error;
        synchronized (LOCK) {
            if (TextUtils.isEmpty(userName)) {
                code = EMError.INVALID_USER_NAME;
                error = "Invalid user name";
            } else if (currentUser != null) {
                code = EMError.USER_ALREADY_LOGIN;
                error = "User is already login";
            } else {
                currentUser = userName;
                code = EMError.EM_NO_ERROR;
                error = null;
            }
        }
        if (callback == null) {
            return;
        }
        if (code == EMError.EM_NO_ERROR) {
            callback.onSuccess();
        } else {
            callback.onError(code, error);
        }
    }

    public int logout(boolean unbindToken) {
        synchronized (LOCK) {
            currentUser = null;
        }
        return EMError.EM_NO_ERROR;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) {
            callback.onSuccess();
        }
    }

    // null when nobody is signed in
    public String getCurrentUser() {
        synchronized (LOCK) {
            return currentUser;
        }
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMPushManager pushManager() {
        return pushManager;
    }
}
