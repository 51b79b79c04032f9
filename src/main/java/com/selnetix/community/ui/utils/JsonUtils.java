package com.selnetix.community.ui.utils;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the server reply {code, msg, data}: objects and lists sit under "data".
 */
public class JsonUtils {

    private static final Gson gson = new Gson();

    private JsonUtils() {
    }

    /**
     * The "data" object as T, or null when it is missing or does not parse.
     */
    public static <T> T parseObject(JSONObject json, Class<T> cls) {
        try {
            JSONObject data = json.optJSONObject("data");
            if (data == null) {
                return null;
            }
            return gson.fromJson(data.toString(), cls);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The "data" array as a list of T; empty when it is missing or does not parse.
     */
    public static <T> List<T> parseList(JSONObject json, Class<T> cls) {
        List<T> list = new ArrayList<T>();
        try {
            JSONArray data = json.optJSONArray("data");
            if (data == null) {
                return list;
            }
            for (int i = 0; i < data.length(); i++) {
                list.add(gson.fromJson(data.get(i).toString(), cls));
            }
        } catch (Exception e) {
            list.clear();
        }
        return list;
    }

    /**
     * The reply's "msg" ("respdesc" in respcode replies), or null when there is none.
     */
    public static String getMessage(JSONObject json) {
        if (json == null) {
            return null;
        }
        if (json.has("msg")) {
            return json.optString("msg");
        }
        return json.has("respdesc") ? json.optString("respdesc") : null;
    }
}
