/*
 * Keeps the signed-in user's chat profiles in memory as a process-wide singleton and supplies them
 * to EaseUI. init registers a provider whose lookups go through getUserInfo: the current user
 * first, then contacts, then other known users. setCurrentUser, saveContact and saveUser fill the
 * maps. initUserData empties them, and logout calls it before signing out of the SDK; none of this
 * is persisted.
 */
package com.selnetix.community.ui.easeuichat;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.selnetix.community.ui.app.SampleApplicationLike;

import java.util.HashMap;
import java.util.Map;

/**
 * 环信聊天帮助类：聊天用户资料与联系人（内存中）
 */
public class ChatHelper {

    /**
     * Created lazily, under the class lock, in getInstance.
     */
    private static ChatHelper instance;

    private DemoModel model;
    private EaseUser currentUser;
    // every user whose profile is known, by user name
    private final Map<String, EaseUser> users = new HashMap<>();
    private final Map<String, EaseUser> contacts = new HashMap<>();

    public static synchronized ChatHelper getInstance() {
        if (instance == null) {
            instance = new ChatHelper();
        }
        return instance;
    }

    /**
     * EaseUI looks user profiles up here.
     */
    public void init() {
        // EaseUI calls this whenever it needs a user's profile; a name not stored here yields
        // null.
        EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {
            @Override
            public EaseUser getUser(String username) {
                return getUserInfo(username);
            }
        });
    }

    /**
     * Created on first use with the application context, so it should not be called before
     * SampleApplicationLike.onCreate has run.
     */
    public DemoModel getModel() {
        if (model == null) {
            model = new DemoModel(SampleApplicationLike.getContext());
        }
        return model;
    }

    /**
     * After a login: drops what belonged to the previous user.
     */
    public synchronized void initUserData() {
        currentUser = null;
        users.clear();
        contacts.clear();
    }

    /**
     * user must not be null; it also becomes findable in users under its name.
     */
    public synchronized void setCurrentUser(EaseUser user) {
        currentUser = user;
        users.put(user.getUsername(), user);
    }

    /**
     * For the same name, contacts wins over users; returns null when no map holds the name.
     */
    private synchronized EaseUser getUserInfo(String username) {
        if (currentUser != null && currentUser.getUsername().equals(username)) {
            return currentUser;
        }
        EaseUser user = contacts.get(username);
        return user != null ? user : users.get(username);
    }

    public synchronized Map<String, EaseUser> loadContactList() {
        // A copy, so callers can change it without touching the stored contacts.
        return new HashMap<>(contacts);
    }

    /**
     * Also put into users, so lookups find it even in the users map.
     */
    public synchronized void saveContact(EaseUser user) {
        contacts.put(user.getUsername(), user);
        users.put(user.getUsername(), user);
    }

    public synchronized void saveUser(EaseUser user) {
        users.put(user.getUsername(), user);
    }

    /**
     * Keeps only the contacts' profiles in the user cache.
     */
    public synchronized void resetUsers() {
        // currentUser is left as it is.
        users.clear();
        users.putAll(contacts);
    }

    public void logout(boolean unbindDeviceToken, EMCallBack callback) {
        // Local state is cleared and the logged-in flag saved before the SDK logout starts, so
        // both happen whatever the SDK result is; callback reports only that result.
        initUserData();
        getModel().setLoggedIn(false);
        EMClient.getInstance().logout(unbindDeviceToken, callback);
    }
}
