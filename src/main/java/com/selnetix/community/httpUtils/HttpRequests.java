/*
 * Performs blocking HTTP calls with Apache HttpClient and returns the raw HttpResponse. Each
 * public method gets a fresh DefaultHttpClient from createClient and builds the full URL with
 * buildUrl. It then copies every header, attaches an optional body and executes on the calling
 * thread, so it must not run on the Android main thread. For https URLs, createClient first calls
 * trustAllSsl, which registers CustomSSLSocketFactory as the https handler. Reading the response
 * entity is left to the caller.
 */
package com.selnetix.community.httpUtils;

import com.selnetix.community.httpUtils.ssl.CustomSSLSocketFactory;
import com.selnetix.community.ui.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

public class HttpRequests {

	/**
	 * Returns whatever status the server sends, so a 404 or 500 still comes back as a response;
	 * only transport or setup errors are thrown.
	 */
	public static HttpResponse get(String url, String endPoint, String requestKey,
			Map<String, String> headers, Map<String, String> params) throws Exception {
		HttpClient client = createClient(url);
		HttpGet get = new HttpGet(buildUrl(url, endPoint, params));
		// headers must be non-null, because iterating a null map throws before any request is
		// sent; the same rule holds for every method here.
		for (Map.Entry<String, String> entry : headers.entrySet()) {
			get.addHeader(entry.getKey(), entry.getValue());
		}
		return client.execute(get);
	}

	public static HttpResponse postForm(String url, String endPoint, String requestKey,
			Map<String, String> headers, Map<String, String> params, Map<String, String> formDatas) throws Exception {
		HttpClient client = createClient(url);
		HttpPost post = new HttpPost(buildUrl(url, endPoint, params));
		for (Map.Entry<String, String> entry : headers.entrySet()) {
			post.addHeader(entry.getKey(), entry.getValue());
		}
		// A null formDatas sends the POST with no body; otherwise each entry becomes a UTF-8
		// URL-encoded pair, in map iteration order.
		if (formDatas != null) {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			for (String key : formDatas.keySet()) {
				list.add(new BasicNameValuePair(key, formDatas.get(key)));
			}
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(list, "utf-8");
			entity.setContentType("application/x-www-form-urlencoded; charset=UTF-8");
			post.setEntity(entity);
		}
		return client.execute(post);
	}

	public static HttpResponse postString(String url, String endPoint, String requestKey,
			Map<String, String> headers, Map<String, String> params, String body) throws Exception {
		HttpClient client = createClient(url);
		HttpPost post = new HttpPost(buildUrl(url, endPoint, params));
		for (Map.Entry<String, String> entry : headers.entrySet()) {
			post.addHeader(entry.getKey(), entry.getValue());
		}
		// A body is attached only when StringUtils.isNotEmpty accepts it, so an empty string sends
		// no entity; the text is encoded as UTF-8.
		if (StringUtils.isNotEmpty(body)) {
			post.setEntity(new StringEntity(body, "utf-8"));
		}
		return client.execute(post);
	}

	public static HttpResponse postBytes(String url, String endPoint, String requestKey,
			Map<String, String> headers, Map<String, String> params, byte[] body) throws Exception {
		HttpClient client = createClient(url);
		HttpPost post = new HttpPost(buildUrl(url, endPoint, params));
		for (Map.Entry<String, String> entry : headers.entrySet()) {
			post.addHeader(entry.getKey(), entry.getValue());
		}
		// The bytes are sent as they are and this code sets no Content-Type; supply one through
		// headers if the server needs it.
		if (body != null) {
			post.setEntity(new ByteArrayEntity(body));
		}
		return client.execute(post);
	}

	public static HttpResponse putString(String url, String endPoint, String requestKey,
			Map<String, String> headers, Map<String, String> params, String body) throws Exception {
		HttpClient client = createClient(url);
		HttpPut put = new HttpPut(buildUrl(url, endPoint, params));
		for (Map.Entry<String, String> entry : headers.entrySet()) {
			put.addHeader(entry.getKey(), entry.getValue());
		}
		if (StringUtils.isNotEmpty(body)) {
			put.setEntity(new StringEntity(body, "utf-8"));
		}
		return client.execute(put);
	}

	public static HttpResponse putBytes(String url, String endPoint, String requestKey,
			Map<String, String> headers, Map<String, String> params, byte[] body) throws Exception {
		HttpClient client = createClient(url);
		HttpPut put = new HttpPut(buildUrl(url, endPoint, params));
		for (Map.Entry<String, String> entry : headers.entrySet()) {
			put.addHeader(entry.getKey(), entry.getValue());
		}
		if (body != null) {
			put.setEntity(new ByteArrayEntity(body));
		}
		return client.execute(put);
	}

	public static HttpResponse delete(String url, String endPoint, String requestKey,
			Map<String, String> headers, Map<String, String> params) throws Exception {
		HttpClient client = createClient(url);
		HttpDelete delete = new HttpDelete(buildUrl(url, endPoint, params));
		for (Map.Entry<String, String> entry : headers.entrySet()) {
			delete.addHeader(entry.getKey(), entry.getValue());
		}
		return client.execute(delete);
	}

	private static String buildUrl(String url, String endPoint, Map<String, String> params) throws UnsupportedEncodingException {
		StringBuilder b = new StringBuilder();
		b.append(url);
		if (!StringUtils.isEmpty(endPoint)) {
			b.append(endPoint);
		}
		if (params != null) {
			StringBuilder b1 = new StringBuilder();
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (b1.length() > 0) {
					b1.append("&");
				}
				if (StringUtils.isEmpty(entry.getKey()) && !StringUtils.isEmpty(entry.getValue())) {
					b1.append(entry.getValue());
				}
				if (!StringUtils.isEmpty(entry.getKey())) {
					b1.append(entry.getKey());
					if (!StringUtils.isEmpty(entry.getValue())) {
						b1.append("=");
						// URLEncoder uses form encoding, so a space becomes "+" and "&" becomes
						// "%26".
						b1.append(URLEncoder.encode(entry.getValue(), "utf-8"));
					}
				}
			}
			// When params is null or yields no text, no "?" is added.
			if (b1.length() > 0) {
				b.append("?").append(b1);
			}
		}
		return b.toString();
	}

	private static HttpClient createClient(String url) {
		DefaultHttpClient client = new DefaultHttpClient();
		if (url.startsWith("https://")) {
			trustAllSsl(client);
		}
		return client;
	}

	private static void trustAllSsl(HttpClient httpClient) {
		try {
			SSLContext sslContext = SSLContext.getInstance("TLS");
			// Null managers and a null random source make this TLS context use the platform
			// defaults.
			sslContext.init(null, null, null);
			CustomSSLSocketFactory ssf = null;
			try {
				ssf = new CustomSSLSocketFactory(sslContext);
			} catch (KeyStoreException e) {
				e.printStackTrace();
			} catch (UnrecoverableKeyException e) {
				e.printStackTrace();
			}
			ssf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
			// Replaces the client's default https scheme on port 443 with ssf and the
			// browser-compatible hostname verifier.
			httpClient.getConnectionManager().getSchemeRegistry().register(new Scheme("https", ssf, 443));
		} catch (KeyManagementException e) {
			// An unavailable TLS algorithm or a failed init reaches the request caller as an
			// unchecked exception.
			throw new RuntimeException(e);
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException(e);
		}
	}
}
