/*
 * Lazily creates one shared instance. The union id stays null until setUnionId is called.
 */
package com.selnetix.community.ui.utils;

/**
 * Holds the WeChat union id of the signed-in account.
 */
public class AccountManager {

    private static AccountManager instance;
    private String unionId;

    private AccountManager() {
    }

    /**
     * Synchronized so that two threads cannot each create their own instance.
     */
    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
