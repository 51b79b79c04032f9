// Stand-in for the Hyphenate chat SDK: push settings. No push service: the nickname is only kept.
package com.hyphenate.chat;

import android.text.TextUtils;

public class EMPushManager {
    private String pushNickname;

    // false when nobody is signed in or the nickname is empty
    public boolean updatePushNickname(String nickname) {
        if (TextUtils.isEmpty(nickname) || EMClient.getInstance().getCurrentUser() == null) {
            return false;
        }
        pushNickname = nickname;
        return true;
    }
}
