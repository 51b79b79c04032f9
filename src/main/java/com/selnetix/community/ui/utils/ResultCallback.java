/*
 * Callback that receives an integer result code and an arbitrary result object.
 */
package com.selnetix.community.ui.utils;

public interface ResultCallback {
	void onResult(int resultCode, Object result);
}
