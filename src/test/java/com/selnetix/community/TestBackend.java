package com.selnetix.community;

import android.Manifest;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.selnetix.community.httpUtils.ApiEndpoints;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.ui.PopView;
import com.selnetix.community.ui.activity.login.LoginActivity;
import com.selnetix.community.ui.utils.Md5Utils;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared set-up of the job tests: the backend replacement on a free loopback port with
 * ApiEndpoints pointed at it, and a wait that idles the main looper until the replies are in.
 */
public class TestBackend {

    public static BackendServer start() throws Exception {
        // The user has allowed what the app asks for at start (location, storage, camera).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        // ButterKnife's click debounce is a static flag re-enabled by a main-looper post; a test
        // that ends right after a click leaves it off, and the next test's clicks would be lost.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // The promotion popup has had its five showings: its button pulses for as long as it
        // shows, so a test idling the looper behind it would never return.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt(PopView.SHOW_COUNT_KEY, 5).commit();
        BackendServer server = BackendServer.start();
        ApiEndpoints.setBaseUrl(server.baseUrl());
        ApiEndpoints.setNewsHost(server.baseUrl());
        return server;
    }

    /** Registers the phone (password secret123) if needed and signs in through the login screen. */
    public static LoginActivity signIn(BackendServer server, String phone) throws Exception {
        if (server.users.byPhone(phone) == null) server.users.addUser(phone, Md5Utils.md5("secret123"));
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pw)).setText("secret123");
        // a toast from an earlier step must not pass for this one
        ShadowToast.reset();
        shadowOf(Looper.getMainLooper()).idle();
        login.findViewById(R.id.tv_login).performClick();
        await(login::isFinishing);
        return login;
    }

    /** Idles the main looper until the condition holds (replies arrive on it), for at most 10 s. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // a reply already sent by the backend gets a moment to reach the main looper
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(50);
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /**
     * Waits (at most 10 s) until no worker thread still runs a request, an image load or the
     * app's own background work, and delivers what they post to the main looper. A reply that
     * came after the test would otherwise run while the next test's application is being set up.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (!workersBusy()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    private static boolean workersBusy() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() == Thread.currentThread()) continue;
            for (StackTraceElement frame : thread.getValue()) {
                String name = frame.getClassName();
                if (name.startsWith("com.loopj.android.http.AsyncHttpRequest")
                        || name.startsWith("com.bumptech.glide.load.engine.EngineRunnable")
                        || name.startsWith("com.selnetix.community.") && !name.startsWith("com.selnetix.community.server.")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The text of the latest toast, also when it is a custom view (Toasty). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : textIn(toast.getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }
}
