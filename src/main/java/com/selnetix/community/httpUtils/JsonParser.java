/*
 * Converts JSON text into objects with Gson; parseList walks an org.json array and passes each
 * element back to parse as text.
 */
package com.selnetix.community.httpUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
    // 构造方法
    private JsonParser() {
    }

    /**
     * 将json的String转成一个指定类的对象
     *
     * @param josn 要解析的String
     */
    public static <T> T parse(String josn, Class<?> classOfT) {
        Object o = null;
        try {
            o =  new Gson().fromJson(josn, classOfT);
        } catch (Exception e) {
            // 解析失败时返回 null
        }
        // Any Gson failure leaves o null. The cast is unchecked, so a T that differs from classOfT
        // fails at the caller.
        return (T) o;
    }

    /**
     *
     * 将json数组的String转成一个List
     *
     * @param json 要解析的json对象
     */
    public static <T> List<T> parseList(String json, Class<?> cls) {
        List<T> l = new ArrayList<T>();
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0, size = jsonArray.length(); i < size; i++) {
                // Each element must be a JSON object, since other types fail this cast uncaught;
                // elements that Gson rejects become null entries.
                l.add(JsonParser.<T> parse(((JSONObject) jsonArray.opt(i)).toString(), cls));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Text that is not a JSON array yields null, not an empty list.
            l = null;
        }
        return l;
    }
}
