/*
 * Provides one shared cache that stores strings in a single SharedPreferences file through the
 * SharedPrefs helpers, and layers JSON on top. getJson reads the string and parses it, returning
 * null for empty or unparsable text. put(JSONObject) stores the object's text, or an empty string
 * for null, which getJson then reads back as null.
 */
package com.selnetix.community.data.local.cache.store;

import android.content.Context;

import com.selnetix.community.ui.utils.SharedPrefs;

import org.feezu.liuli.timeselector.Utils.TextUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口返回数据的本地缓存（SharedPreferences）
 */
public class LocalStore {

    private static final String PREFS = "local_store";

    private static LocalStore instance;

    private final Context context;

    private LocalStore(Context context) {
        // Keeps the application context, so the long-lived singleton never holds on to an
        // Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the context passed on
     * any later call is ignored.
     */
    public static synchronized LocalStore getInstance(Context context) {
        if (instance == null) {
            instance = new LocalStore(context);
        }
        return instance;
    }

    public String getString(String key) {
        return SharedPrefs.getString(context, PREFS, key);
    }

    /**
     * Returns null when nothing valid is stored under the key.
     */
    public JSONObject getJson(String key) {
        String json = getString(key);
        if (TextUtil.isEmpty(json)) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    public void put(String key, String value) {
        SharedPrefs.putString(context, PREFS, key, value);
    }

    public void put(String key, JSONObject json) {
        put(key, json == null ? "" : json.toString());
    }
}
