package com.selnetix.community.home;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;

import com.selnetix.community.TestBackend;
import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.ui.MainActivity;
import com.selnetix.community.ui.activity.login.LoginActivity;
import com.selnetix.community.ui.utils.Md5Utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.robolectric.Robolectric;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the home tests: signing in through the login screen, the home shell, another user's posts. */
class Home {

    /** Registers the phone (password secret123) if needed and signs in through LoginActivity; returns the intent it started. */
    static Intent signIn(BackendServer server, String phone) throws Exception {
        return shadowOf(TestBackend.signIn(server, phone)).getNextStartedActivity();
    }

    /** Signs in and opens the home shell with the intent the login screen started, once its first replies are in. */
    static MainActivity main(BackendServer server, String phone) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, signIn(server, phone)).setup().get();
        TestBackend.await(() -> main.getFragmentManager().getFragments().size() > 0);
        return main;
    }

    /** Taps a bottom tab and returns its fragment once it is shown. */
    static <T extends Fragment> T tab(MainActivity main, int tabId, Class<T> type) throws Exception {
        main.findViewById(tabId).performClick();
        TestBackend.await(() -> find(main, type) != null && find(main, type).getView() != null);
        return find(main, type);
    }

    static <T extends Fragment> T find(Activity activity, Class<T> type) {
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) return type.cast(fragment);
        }
        return null;
    }

    /** Posts as another user straight to the server's API (signing in over HTTP), e.g. a neighbour's post. */
    static JSONObject postAs(BackendServer server, String phone, String url, String form) throws Exception {
        if (server.users.byPhone(phone) == null) server.users.addUser(phone, Md5Utils.md5("secret123"));
        HttpURLConnection login = send(ApiEndpoints.loginUrl, "phone=" + phone + "&password=" + Md5Utils.md5("secret123"), null);
        String cookie = login.getHeaderField("Set-Cookie").split(";")[0];
        return JSON.parseObject(read(send(url, form, cookie)));
    }

    static String enc(String text) throws Exception {
        return URLEncoder.encode(text, "UTF-8");
    }

    private static HttpURLConnection send(String url, String form, String cookie) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (cookie != null) http.setRequestProperty("Cookie", cookie);
        try (OutputStream out = http.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        http.getResponseCode();
        return http;
    }

    private static String read(HttpURLConnection http) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = http.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
