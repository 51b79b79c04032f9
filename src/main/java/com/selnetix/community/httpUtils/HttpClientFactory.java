/*
 * Builds ready-made AsyncHttpClient instances and holds one shared string map. newSslClient and
 * newUserAgentClient both allow one retry and keep cookies in a PersistentCookieStore.
 * newSslClient also installs its own https handler, while newUserAgentClient adds 60-second
 * timeouts and fixed headers. Each factory call creates a new client, so no client is reused.
 */
package com.selnetix.community.httpUtils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.selnetix.community.httpUtils.ssl.CustomSSLSocketFactory;

import com.selnetix.community.ui.utils.LogUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.util.HashMap;

import javax.net.ssl.SSLContext;

import org.apache.http.client.params.CookiePolicy;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;

public class HttpClientFactory {
    /**
     * The single static map returned by getCache; every caller reads and changes this same
     * instance.
     */
    private static HashMap<String, String> cache = new HashMap<String, String>();

    /**
     * 同时支持Http和SSL的Http访问客户端
     *
     * @return AsyncHttpClient
     */
    public static AsyncHttpClient newSslClient(Context context) {
        AsyncHttpClient client = new AsyncHttpClient();

        // Allows a single retry, with 30000 ms as the timeout that AsyncHttpClient pairs with
        // retries.
        client.setMaxRetriesAndTimeout(1, 30000);
        client.setCookieStore(new PersistentCookieStore(context));
        // 使其支持SSL
        try {
            SSLContext sslContext      = SSLContext.getInstance("TLS");
            // Null key and trust managers make this TLS context use the platform defaults.
            sslContext.init(null, null, new SecureRandom());
            SSLSocketFactory sf = new CustomSSLSocketFactory(sslContext);
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
            Scheme https = new Scheme("https", sf, 443);
            // Registering under "https" replaces the client's default handler for that scheme, so
            // https requests on port 443 go through CustomSSLSocketFactory.
            client.getHttpClient().getConnectionManager().getSchemeRegistry().register(https);
        } catch (NoSuchAlgorithmException | KeyManagementException | UnrecoverableKeyException | KeyStoreException e) {
            // On failure the client is still returned, with its default https handling.
            LogUtils.e(e + "");
        }
        return client;
    }

    /*
     * 添加request端的user-agent
     */
    public static AsyncHttpClient newUserAgentClient(Context context) {
        String version = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(),
                    0);
            version = info.versionName;
        } catch (Exception e) {
            // 取不到版本号时使用空字符串
        }
        // With SDK 30 and version 2.1 this gives "android 30 2.1 …"; a failed lookup leaves a
        // double space where the version goes.
        String userAgent = String.format("android %d %s acmewallet_android",
                Build.VERSION.SDK_INT, version);

        AsyncHttpClient client = new AsyncHttpClient();
        client.setMaxRetriesAndTimeout(1, 30000);
        client.setCookieStore(new PersistentCookieStore(context));
        // setTimeout covers both connect and response; the next two calls set each one to the same
        // 60000 ms explicitly.
        client.setTimeout(60000);
        client.setConnectTimeout(60000);
        client.setResponseTimeout(60000);
        client.addHeader("production_mode", "Debug");
        client.addHeader("User-Agent", userAgent);

        return client;
    }

    /**
     * 网络请求使用的客户端（带user-agent）
     */
    public static AsyncHttpClient getClient(Context context) {
        return newUserAgentClient(context);
    }

    public static AsyncHttpClient newCookieClient() {

        AsyncHttpClient cookieClient = new AsyncHttpClient();
        // Only the cookie policy is set here: there is no cookie store and no change to retries or
        // timeouts, unlike the other factories.
        HttpClientParams.setCookiePolicy(cookieClient.getHttpClient().getParams(), CookiePolicy.BROWSER_COMPATIBILITY);
        return cookieClient;
    }

    public static HashMap<String, String> getCache() {
        return cache;
    }
}
