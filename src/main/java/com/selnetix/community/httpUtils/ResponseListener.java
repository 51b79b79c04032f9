/*
 * Callback with two paths: onResponse gets status, JSON, text and result; onMessage2 gets error
 * text.
 */
package com.selnetix.community.httpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public interface ResponseListener {
	public void onResponse(int statusCode, JSONObject json, String text, int resultCode,Object obj) throws JSONException;
	public void onMessage2(String resultCode, String errMsg);
}
