/*
 * Sends GET, POST, PUT and DELETE requests through the loopj AsyncHttpClient returned by
 * HttpClientFactory, and reports each outcome to a single ResponseListener. The listener receives
 * a numeric code, a JSON object, and the caller's tag, request code and extra object. Each send
 * method builds its own JsonHttpResponseHandler. On success the handler reads the result from a
 * "code", "respcode" or "status" field, trying them in that order; on failure it builds a {code,
 * msg} object and maps the HTTP status to ERROR_NONE or ERROR_GENERIC. The send methods differ
 * mainly in which Authorization header they add and for which verbs. Paging is tracked per tag in
 * pageStates, which loadNextPage creates, recordPageInfo fills and clearHasMore updates after a
 * reply.
 */
package com.selnetix.community.httpUtils;

import android.app.Activity;
import android.content.Context;

import com.hyphenate.chat.EMClient;
import com.selnetix.community.ui.activity.login.LoginActivity;
import com.selnetix.community.ui.app.AppContext;
import com.selnetix.community.ui.app.SampleApplicationLike;
import com.selnetix.community.ui.utils.ActivityNavigator;
import com.selnetix.community.ui.utils.ActivityTracker;
import com.selnetix.community.ui.utils.LogUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.umeng.message.UTrack;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求
 *
 */
public class NetworkImpl
{
	/**
	 * toErrorCode returns ERROR_NONE when a failure arrives with HTTP status 0, and ERROR_GENERIC
	 * for any other failing status.
	 */
	public static final int ERROR_NONE = -1;
	public static final int ERROR_GENERIC = -2;

	/**
	 * Selects the verb in each send method's switch. Put always casts params to RequestParams, and
	 * Get and Delete never pass params to the client.
	 */
	public enum Request
	{Get, Post, Put, Delete}

	/**
	 * Receives every reply through onResponse(code, json, tag, requestCode, extra). loadNextPage
	 * also sends it the next-page URL through onMessage2.
	 */
	private final ResponseListener listener;

	/**
	 * 跟踪各tag的分页加载状态
	 */
	public HashMap<String, PageState> pageStates = new HashMap<String, PageState>();

	/**
	 * Set to true for a tag when a send method starts, and set back to false at the end of each
	 * success or failure callback of that request's handler.
	 */
	private HashMap<String, Boolean> requestStates = new HashMap<String, Boolean>();

	/**
	 * Passed to HttpClientFactory and to the HttpEntity form of post. sendRequest also casts it to
	 * Activity when a reply carries code 1000.
	 */
	public Context context;

	/**
	 * Holds the context and listener for every later request. No request is sent here.
	 */
	public NetworkImpl(Context context, ResponseListener listener) {
		this.context = context;
		this.listener = listener;
	}

	// 分页：请求下一页
	public void loadNextPage(String url, String tag) {

		// The first call for a tag creates its PageState. Only tags with an entry here are later
		// updated by recordPageInfo and clearHasMore.
		PageState state = pageStates.get(tag);
		if (state == null) {
			state = new PageState();
			pageStates.put(tag, state);
		}
		// Once the tag's PageState reports finished, no further page URL is produced.
		if (state.isFinished()) {
			return;
		}
		// The url must already carry a query string, since "&" is appended. For example, pageIndex
		// 2 gives "&currentPage=3".
		url += "&currentPage=" + (state.pageIndex + 1);
		// No request is sent here. The URL and tag go only to the listener's onMessage2.
		listener.onMessage2(url, tag);

	}

	public void reset() {
		// Replacing the map forgets every tag, so afterwards hasMore returns true and isFinished
		// returns false for every tag until pages are loaded again.
		pageStates = new HashMap<>();
	}

	public boolean hasMore(String tag) {
		PageState state = pageStates.get(tag);
		// A tag that has never been paged counts as having more, so callers can request its first
		// page.
		return state == null || state.hasMore;
	}

	public boolean isFinished(String tag) {
		PageState state = pageStates.get(tag);
		// An unknown tag is reported as not finished, which is the opposite default from the
		// PageState check that follows.
		if (state == null) {
			return false;
		}
		return state.isFinished();
	}

	private boolean containsTag(String tag) {
		return pageStates.containsKey(tag);
	}



	//带鉴权的请求访问网络
	public void sendRequestWithAuth(String url, final Object params, final String tag,
									final int requestCode, final Object extra,
									final Request request,final String auth) {
		// Logs the URL. Params are printed only when they are RequestParams or HttpEntity, the two
		// types the Post branch can send.
		System.out.println("参数url---"+url);
		if(params instanceof RequestParams){
			System.out.println("参数params---"+params);
		}else if(params instanceof HttpEntity){
			System.out.println("参数params---"+params);
		}

		// Marks the tag busy before the request starts. Every callback below sets it back to
		// false.
		requestStates.put(tag, true);
		final AsyncHttpClient client = HttpClientFactory.getClient(context);

		// Same response handling as sendRequestWithOptionalAuth, and the same as sendRequest
		// except that sendRequest adds the code 1000 logout and extra respcode values.
		JsonHttpResponseHandler handler = new JsonHttpResponseHandler() {
			@SuppressWarnings("deprecation")
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject jsonResp) {
				System.out.println("参数返回"+jsonResp.toString());
				try {
					// getInt throws JSONException when "code" is missing or not numeric, which
					// moves parsing to the "respcode" and then the "status" fallbacks below.
					int code = jsonResp.getInt("code");
					listener.onResponse(code, jsonResp, tag, requestCode, extra);
					try {
						// Runs after the listener, so hasMore(tag) still returns the earlier value
						// while onResponse is running. Only tags already in pageStates are
						// changed.
						clearHasMore(jsonResp, tag);
					} catch (Exception e) {
						LogUtils.e(e + "");
					}
				} catch (JSONException e) {
					try {
						// Second format. The result is held in the string field "respcode" and
						// compared as a string.
						String respcode	 = jsonResp.getString("respcode");
						if (respcode.equals("0000") || respcode.equals("1002")){
							if(respcode.equals("1002")){
								// For "1002" the caller's extra is replaced by the server's
								// "respdesc" text, so the listener gets code 1002 and that
								// message.
								listener.onResponse(1002, jsonResp, tag, requestCode, jsonResp.getString("respdesc"));
							}else{
								listener.onResponse(0, jsonResp, tag, requestCode, extra);
							}
						}
						else{
							// Any other respcode is passed on as code 9 with "respdesc" as the
							// extra. If "respdesc" is missing, getString throws and the "status"
							// fallback runs instead.
							listener.onResponse(9, jsonResp, tag, requestCode, jsonResp.getString("respdesc"));
						}
					} catch (JSONException e1){
						//另作处理
						try {
							// Third format. A "status" of "0" is passed on as code 0; any other
							// value becomes code 9 with the "msg" field. If neither "respcode" nor
							// "status" exists, the stack trace is printed and no listener call is
							// made.
							String status = jsonResp.getString("status");
							if (status.equals("0")){
								listener.onResponse(0, jsonResp, tag, requestCode, extra);
							}else{
								listener.onResponse(9, jsonResp, tag, requestCode, jsonResp.getString("msg"));
							}
						} catch (JSONException e2) {
							e2.printStackTrace();
						}
					}

					// Logs the original exception from reading "code", after whichever fallback
					// has run.
					LogUtils.e(e + "");
				}
				requestStates.put(tag, false);
			}

			@SuppressWarnings("deprecation")
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable,
						  JSONObject errorResponse) {
				try {
					if (errorResponse == null) {
						// When the error body was not JSON, a placeholder {code: status, msg} is
						// built, so the listener never receives a null object.
						errorResponse = buildErrorJson(statusCode);
					}
					// For example, a 404 failure reaches the listener as ERROR_GENERIC (-2) and a
					// status-0 failure as ERROR_NONE (-1).
					listener.onResponse(toErrorCode(statusCode), errorResponse, tag, requestCode,
							extra);
				} catch (JSONException e) {
					LogUtils.e(e + "");
				}
				requestStates.put(tag, false);
			}

			@SuppressWarnings("deprecation")
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString,
						  Throwable throwable) {
				try {
					// A 200 reply whose body is longer than 15 characters and begins with
					// "<!DOCTYPE html>" is passed on as code 0, with the HTML text in "msg". Other
					// 200 bodies trigger no listener call, but requestStates is still reset.
					if (statusCode == 200) {
						if (responseString.length() > 15
								&& responseString.substring(0, 15).equals("<!DOCTYPE html>")) {
							JSONObject errorResponse = buildErrorJson(0, responseString);
							listener.onResponse(0, errorResponse, tag,
									requestCode, extra);
						}
					} else {
						// Any non-200 text failure gets the generic message, and its status is
						// mapped through toErrorCode.
						JSONObject errorResponse = buildErrorJson(statusCode);
						listener.onResponse(toErrorCode(statusCode), errorResponse, tag,
								requestCode, extra);
					}
				} catch (Exception e) {
					LogUtils.e(e + "");
				}
				requestStates.put(tag, false);
			}

			// Builds the fallback error body with the HTTP status under "code" and a fixed message
			// under "msg".
			private JSONObject buildErrorJson(int statusCode) {
				JSONObject error = new JSONObject();
				try {
					error.put("code", statusCode);
					error.put("msg", "网络请求失败");
				} catch (Exception e) {
					LogUtils.e(e + "");
				}
				return error;
			}

			// Same shape as the one-argument builder, but "msg" carries the raw response text.
			private JSONObject buildErrorJson(int statusCode, String responseString) {
				JSONObject error = new JSONObject();
				try {
					error.put("code", statusCode);
					error.put("msg", responseString);
				} catch (Exception e) {
					LogUtils.e(e + "");
				}
				return error;
			}

			// Only status 0 is distinguished. Every other failing status, whether 400, 500 or
			// anything else, collapses to ERROR_GENERIC.
			private int toErrorCode(int statusCode) {
				if (statusCode == 0) {
					return ERROR_NONE;
				} else {
					return ERROR_GENERIC;
				}
			}

			@Override
			public void onFinish() {

			}

		};

		// With a null auth the request is sent without calling client.addHeader here.
		if(auth!=null){
			client.addHeader(
					"Authorization",
					"Basic "
							+auth);
		}
		// A Post whose params are neither RequestParams nor HttpEntity sends nothing and triggers
		// no callback, so requestStates stays true for that tag.
		switch (request) {
			case Get:
				client.get(url, handler);
				break;
			case Post:
				if(params instanceof RequestParams){
					client.post(url, (RequestParams) params, handler);
				}else if(params instanceof HttpEntity){
					// An HttpEntity body is sent with content type "application/json".
					// RequestParams go through the client's own encoding.
					client.post(context, url, (HttpEntity)params,"application/json",handler);
				}
				break;
			case Put:
				// Put casts params without checking, so an HttpEntity here throws
				// ClassCastException before anything is sent.
				client.put(url, (RequestParams) params, handler);
				break;
			case Delete:
				client.delete(url, handler);
				break;
		}

	}

	/**
	 * Unlike the other send methods, this one adds the Authorization header itself from
	 * ApiEndpoints. It also treats code 1000 as a signal to sign out and return to LoginActivity
	 * before the reply is passed on.
	 */
	public void sendRequest(String url, final Object params, final String tag,
							final int requestCode, final Object extra, final Request request) {
		System.out.println("参数url---"+url);
		if(params instanceof RequestParams){
			System.out.println("参数params---"+params);
		}else if(params instanceof HttpEntity){
			System.out.println("参数params---"+params);
		}

		requestStates.put(tag, true);
		final AsyncHttpClient client = HttpClientFactory.getClient(context);

		JsonHttpResponseHandler handler = new JsonHttpResponseHandler() {
			@SuppressWarnings("deprecation")
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject jsonResp) {
				System.out.println("参数返回"+jsonResp.toString());
				try {
					int code = jsonResp.getInt("code");
					// Code 1000 runs the whole sign-out sequence below. The listener is still
					// called afterwards with the same code.
					if (code == 1000) {
						// The (Activity) cast requires that this NetworkImpl was built with an
						// Activity context. Otherwise it throws ClassCastException, which the
						// JSONException catch below does not handle.
						UMShareAPI.get(context).deleteOauth((Activity) context, SHARE_MEDIA.WEIXIN, null);

						AppContext appContext = AppContext.getInstance();
						if (appContext != null) {
							if (appContext.getCurrentUser() != null) {
								// The alias is removed using the current user's id before
								// clearUser runs, because the id can no longer be read once the
								// user is cleared.
								SampleApplicationLike.mPushAgent.removeAlias(appContext.getCurrentUser().getUserId() + "", "SELF_ACCOUND", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean b, String s) {

                            }
                        });
								appContext.clearUser();
							}
						}
						// Logs out of the EMClient session, opens LoginActivity, then finishes the
						// activities tracked by ActivityTracker.
						EMClient.getInstance().logout(true);
						ActivityNavigator.startActivity(context, LoginActivity.class);
						ActivityTracker.getInstance().finishAll();
					}
					listener.onResponse(code, jsonResp, tag, requestCode, extra);
					try {
						clearHasMore(jsonResp, tag);
					} catch (Exception e) {
						LogUtils.e(e + "");
					}
				} catch (JSONException e) {
					try {
						String respcode	 = jsonResp.getString("respcode");

						// Here "20000" and "30000" are passed on as their numeric values through
						// Integer.valueOf, for example 20000, with "respdesc" as the extra.
						if (respcode.equals("20000") || respcode.equals("30000")) {
							listener.onResponse(Integer.valueOf(respcode), jsonResp, tag, requestCode, jsonResp.getString("respdesc"));
						}
						else if (respcode.equals("0000") || respcode.equals("1002") || respcode.equals("0001")){
							if(respcode.equals("1002")){
								listener.onResponse(1002, jsonResp, tag, requestCode, jsonResp.getString("respdesc"));
							}else{
								listener.onResponse(0, jsonResp, tag, requestCode, extra);
							}
						}
						else{
							listener.onResponse(9, jsonResp, tag, requestCode, jsonResp.getString("respdesc"));
						}
					} catch (JSONException e1){
						//另作处理
						try {
							String status = jsonResp.getString("status");
							if (status.equals("0")){
								listener.onResponse(0, jsonResp, tag, requestCode, extra);
							}else{
								listener.onResponse(9, jsonResp, tag, requestCode, jsonResp.getString("msg"));
							}
						} catch (JSONException e2) {
							e2.printStackTrace();
						}
					}

					LogUtils.e(e + "");
				}
				requestStates.put(tag, false);
			}

			@SuppressWarnings("deprecation")
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable,
					JSONObject errorResponse) {
				try {
					if (errorResponse == null) {
						errorResponse = buildErrorJson(statusCode);
					}
					listener.onResponse(toErrorCode(statusCode), errorResponse, tag, requestCode,
							extra);
				} catch (JSONException e) {
					LogUtils.e(e + "");
				}
				requestStates.put(tag, false);
			}

			@SuppressWarnings("deprecation")
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString,
					Throwable throwable) {
				try {
					if (statusCode == 200) {
						if (responseString.length() > 15
								&& responseString.substring(0, 15).equals("<!DOCTYPE html>")) {
							JSONObject errorResponse = buildErrorJson(0, responseString);
							listener.onResponse(0, errorResponse, tag,
									requestCode, extra);
						}
					} else {
						JSONObject errorResponse = buildErrorJson(statusCode);
						listener.onResponse(toErrorCode(statusCode), errorResponse, tag,
								requestCode, extra);
					}
				} catch (Exception e) {
					LogUtils.e(e + "");
				}
				requestStates.put(tag, false);
			}

			private JSONObject buildErrorJson(int statusCode) {
				JSONObject error = new JSONObject();
				try {
					error.put("code", statusCode);
					error.put("msg", "网络请求失败");
				} catch (Exception e) {
					LogUtils.e(e + "");
				}
				return error;
			}

			private JSONObject buildErrorJson(int statusCode, String responseString) {
				JSONObject error = new JSONObject();
				try {
					error.put("code", statusCode);
					error.put("msg", responseString);
				} catch (Exception e) {
					LogUtils.e(e + "");
				}
				return error;
			}

			private int toErrorCode(int statusCode) {
				if (statusCode == 0) {
					return ERROR_NONE;
				} else {
					return ERROR_GENERIC;
				}
			}

			@Override
			public void onFinish() {

			}

		};

		switch (request) {
			case Get:
                // debugEnabled selects ApiEndpoints.authToken, otherwise ApiEndpoints.apiKey. Put
                // and Delete do not call client.addHeader in this method.
                if (ApiEndpoints.debugEnabled) {
                    client.addHeader(
                            "Authorization",
                            "Basic "
                                    + ApiEndpoints.authToken);
                }else{
                    client.addHeader(
                            "Authorization",
                            "Basic "
                                    + ApiEndpoints.apiKey);
                }
				client.get(url, handler);
				break;
			case Post:
                if (ApiEndpoints.debugEnabled) {
                    client.addHeader(
                            "Authorization",
                            "Basic "
                                    + ApiEndpoints.authToken);
                }else{
                    client.addHeader(
                            "Authorization",
                            "Basic "
                                    + ApiEndpoints.apiKey);
                }
				// The header is added before the body type is checked, so it is set even when
				// params match neither type and no post is made.
				if(params instanceof RequestParams){
					client.post(url, (RequestParams) params, handler);
				}else if(params instanceof HttpEntity){
					client.post(context, url, (HttpEntity)params,"application/json",handler);

				}

				break;
			case Put:
				// Put and Delete add no header in this method.
				client.put(url, (RequestParams) params, handler);
				break;
			case Delete:
				client.delete(url, handler);
				break;
		}
	}

	/**
	 * 可传入自定义Authorization的请求
     */
	public void sendRequestWithOptionalAuth(String url, final Object params, final String tag,
							final int requestCode, final Object extra, final Request request,final String auth) {
		// Response handling matches sendRequestWithAuth. Only the header rule differs, and that
		// rule is explained at the Post case below.
		System.out.println("参数url---"+url);
		if(params instanceof RequestParams){
			System.out.println("参数params---"+params);
		}else if(params instanceof HttpEntity){
			System.out.println("参数params---"+params);
		}

		requestStates.put(tag, true);
		final AsyncHttpClient client = HttpClientFactory.getClient(context);

		JsonHttpResponseHandler handler = new JsonHttpResponseHandler() {
			@SuppressWarnings("deprecation")
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject jsonResp) {
				System.out.println("参数返回"+jsonResp.toString());
				try {
					int code = jsonResp.getInt("code");
					// As in the other handlers, clearHasMore runs only on the "code" path. The
					// respcode and status fallbacks leave paging flags untouched.
					listener.onResponse(code, jsonResp, tag, requestCode, extra);
					try {
						clearHasMore(jsonResp, tag);
					} catch (Exception e) {
						LogUtils.e(e + "");
					}
				} catch (JSONException e) {
					try {
						String respcode	 = jsonResp.getString("respcode");
						if (respcode.equals("0000") || respcode.equals("1002")){
							if(respcode.equals("1002")){
								listener.onResponse(1002, jsonResp, tag, requestCode, jsonResp.getString("respdesc"));
							}else{
								listener.onResponse(0, jsonResp, tag, requestCode, extra);
							}
						}
						else{
							listener.onResponse(9, jsonResp, tag, requestCode, jsonResp.getString("respdesc"));
						}
					} catch (JSONException e1){
						//另作处理
						try {
							String status = jsonResp.getString("status");
							if (status.equals("0")){
								listener.onResponse(0, jsonResp, tag, requestCode, extra);
							}else{
								listener.onResponse(9, jsonResp, tag, requestCode, jsonResp.getString("msg"));
							}
						} catch (JSONException e2) {
							e2.printStackTrace();
						}
					}

					LogUtils.e(e + "");
				}
				requestStates.put(tag, false);
			}

			@SuppressWarnings("deprecation")
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable,
						  JSONObject errorResponse) {
				try {
					if (errorResponse == null) {
						errorResponse = buildErrorJson(statusCode);
					}
					listener.onResponse(toErrorCode(statusCode), errorResponse, tag, requestCode,
							extra);
				} catch (JSONException e) {
					LogUtils.e(e + "");
				}
				requestStates.put(tag, false);
			}

			@SuppressWarnings("deprecation")
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString,
						  Throwable throwable) {
				try {
					if (statusCode == 200) {
						if (responseString.length() > 15
								&& responseString.substring(0, 15).equals("<!DOCTYPE html>")) {
							JSONObject errorResponse = buildErrorJson(0, responseString);
							listener.onResponse(0, errorResponse, tag,
									requestCode, extra);
						}
					} else {
						JSONObject errorResponse = buildErrorJson(statusCode);
						listener.onResponse(toErrorCode(statusCode), errorResponse, tag,
								requestCode, extra);
					}
				} catch (Exception e) {
					LogUtils.e(e + "");
				}
				requestStates.put(tag, false);
			}

			private JSONObject buildErrorJson(int statusCode) {
				JSONObject error = new JSONObject();
				try {
					error.put("code", statusCode);
					error.put("msg", "网络请求失败");
				} catch (Exception e) {
					LogUtils.e(e + "");
				}
				return error;
			}

			private JSONObject buildErrorJson(int statusCode, String responseString) {
				JSONObject error = new JSONObject();
				try {
					error.put("code", statusCode);
					error.put("msg", responseString);
				} catch (Exception e) {
					LogUtils.e(e + "");
				}
				return error;
			}

			private int toErrorCode(int statusCode) {
				if (statusCode == 0) {
					return ERROR_NONE;
				} else {
					return ERROR_GENERIC;
				}
			}

			@Override
			public void onFinish() {

			}

		};

		// Get, Put and Delete send only whatever headers the client already carries.
		switch (request) {
			case Get:
				client.get(url, handler);
				break;
			case Post:
				// auth is used only for Post, and a null auth falls back to ApiEndpoints.apiKey.
				// Get, Put and Delete do not call client.addHeader here.
				if(auth!=null){
					client.addHeader(
							"Authorization",
							"Basic "
									+auth);
				}else{
					client.addHeader(
							"Authorization",
							"Basic "
									+ ApiEndpoints.apiKey);
				}
				if(params instanceof RequestParams){
					client.post(url, (RequestParams) params, handler);
				}else if(params instanceof HttpEntity){
					client.post(context, url, (HttpEntity)params,"application/json",handler);

				}

				break;
			case Put:
				client.put(url, (RequestParams) params, handler);
				break;
			case Delete:
				client.delete(url, handler);
				break;
		}
	}


	/**
	 * Takes RequestParams directly and reports every parseable success as code 1000, whatever the
	 * body contains. It is the only send method that records page numbers from the reply.
	 */
	public void sendRequestParams(String url, final RequestParams params,
			final String tag, final int requestCode, final Object extra,
			final Request request) {
		requestStates.put(tag, true);
		final AsyncHttpClient client = HttpClientFactory.getClient(context);

		JsonHttpResponseHandler handler = new JsonHttpResponseHandler() {
			@SuppressWarnings("deprecation")
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject jsonResp) {
				try {
					// Page info is recorded before the listener is called, so onResponse already
					// sees the new pageIndex and pageCount for the tag.
					try {
						// 先记录分页信息
						recordPageInfo(jsonResp, tag);
					} catch (Exception e) {
						LogUtils.e(e + "");
					}

					// The code is fixed at 1000. Server fields such as "code" or "respcode" are
					// not read on this path.
					listener.onResponse(1000, jsonResp, tag, requestCode, extra);
					try {
						// Clearing hasMore after the listener means the listener still sees the
						// flag's earlier value.
						clearHasMore(jsonResp, tag);
					} catch (Exception e) {
						LogUtils.e(e + "");
					}
				} catch (JSONException e) {
					LogUtils.e(e + "");
				}
				requestStates.put(tag, false);
			}

			@SuppressWarnings("deprecation")
			@Override
			public void onFailure(int statusCode, Header[] headers, String responseString,
					Throwable throwable) {
				try {
					// 请求超时
					int errorCode = toErrorCode(statusCode);
					// Every text failure, whatever its status, is given the timeout message. Its
					// code is still mapped through toErrorCode.
					JSONObject errorResponse = buildTimeoutJson(statusCode);
					listener.onResponse(errorCode, errorResponse, tag, requestCode, extra);
				} catch (Exception e) {
					LogUtils.e(e + "");
				}
				requestStates.put(tag, false);
			}

			@SuppressWarnings("deprecation")
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable,
					JSONObject errorResponse) {
				try {
					if (errorResponse == null) {
						// A JSON error body from the server is passed on unchanged; only a missing
						// body is replaced with the timeout message.
						errorResponse = buildTimeoutJson(statusCode);
					}
					listener.onResponse(toErrorCode(statusCode), errorResponse, tag, requestCode,
							extra);
				} catch (JSONException e) {
					LogUtils.e(e + "");
				}
				requestStates.put(tag, false);
			}

			// Same {code, msg} shape as buildErrorJson in the other handlers, but with the timeout
			// message.
			private JSONObject buildTimeoutJson(int statusCode) {
				JSONObject timeout = new JSONObject();
				try {
					timeout.put("code", statusCode);
					timeout.put("msg", "网络连接超时");
				} catch (Exception e) {
					LogUtils.e(e + "");
				}
				return timeout;
			}

			private int toErrorCode(int statusCode) {
				if (statusCode == 0) {
					return ERROR_NONE;
				} else {
					return ERROR_GENERIC;
				}
			}

			@Override
			public void onFinish() {

			}

		};
		// Put passes params without a cast here, because the parameter is already typed
		// RequestParams.
		switch (request) {
		case Get:
			client.get(url, handler);
			break;
		case Post:
			client.post(url, params, handler);
			break;
		case Put:
			client.put(url, params, handler);
			break;
		case Delete:
			client.delete(url, handler);
			break;
		}
	}


	// 记录分页数据
	// 每次请求分页数据,都把jsonResp中的分页信息记录在PageState中
	private void recordPageInfo(JSONObject jsonObject, String tag) throws JSONException {
		// Tags that loadNextPage never created are ignored, so a plain request that shares a tag
		// name with nothing in pageStates changes no paging state.
		if (!containsTag(tag)) {
			return;
		}
		PageState state = pageStates.get(tag);
		JSONObject data = jsonObject.optJSONObject("data");
		if (data != null) {
			// The presence of "totalPage" decides the case. For {"data":{"totalPage":5,"page":2}},
			// pageCount becomes 5 and pageIndex 2, and the next loadNextPage asks for page 3.
			if (data.has("totalPage")) {
				state.pageCount = data.getInt("totalPage");
				// If "totalPage" exists but "page" does not, pageCount is already updated when
				// getInt throws. The caller logs the exception and continues.
				state.pageIndex = data.getInt("page");
			} else {
				// A reply without paging fields resets both numbers to 0, so the next page
				// requested is 1.
				state.pageIndex = 0;
				state.pageCount = 0;
			}
		} else {
			state.pageIndex = 0;
			state.pageCount = 0;
		}
	}


	/**
	 * Changes only tags already present in pageStates. After this, hasMore(tag) returns false.
	 */
	private void clearHasMore(JSONObject jsonObject, String tag) {
		// 请求成功后清除该Tag的hasMore标记
		if (containsTag(tag)) {
			PageState state = pageStates.get(tag);
			state.hasMore = false;
		}
	}

}
