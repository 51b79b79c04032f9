package com.selnetix.community.ui.utils;

import android.os.Bundle;

/**
 * EventBus message: a key with either a Bundle or a text value.
 */
public class PayloadHolder {

    private String key;
    private Bundle bundle;
    private String url;

    public PayloadHolder(String key, Bundle bundle) {
        this.key = key;
        this.bundle = bundle;
    }

    public PayloadHolder(String key, String url) {
        this.key = key;
        this.url = url;
    }

    public String getKey() {
        return key;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public String getUrl() {
        return url;
    }
}
