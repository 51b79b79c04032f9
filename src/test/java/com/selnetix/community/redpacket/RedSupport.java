package com.selnetix.community.redpacket;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selnetix.community.TestBackend;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.ui.activity.login.LoginActivity;
import com.selnetix.community.ui.app.AppContext;
import com.selnetix.community.ui.baiduMap.LocationHelper;
import com.selnetix.community.ui.utils.PasswordUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Sign-in, location and dialog steps the card and red-packet job tests share. */
class RedSupport {

    /** Registers the phone on the server, signs in through LoginActivity and takes a location fix as MainActivity does. */
    static JSONObject signIn(BackendServer server, String phone) throws Exception {
        LoginActivity login = TestBackend.signIn(server, phone);
        // The home screen the login opens is not under test.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        new LocationHelper().start(login);
        TestBackend.await(() -> AppContext.getInstance().getCityInfo() != null
                && AppContext.getInstance().getCityInfo().getNowlat() != null);
        return server.users.byPhone(phone);
    }

    /** A signed-in user with wallet money and the pay password 123456 (as SetPayPdActivity leaves it). */
    static int signInWithMoney(BackendServer server, String phone, long cents) throws Exception {
        int id = signIn(server, phone).getIntValue("userId");
        server.wallets.of(id).payPassword = PasswordUtils.encrypt("123456");
        if (cents > 0) server.wallets.move(id, cents, "recharge", "充值");
        return id;
    }

    /** Clicks a view and lets the main looper run (ButterKnife takes one click per looper pass). */
    static void click(View view) {
        // a toast from an earlier step must not pass for this one
        org.robolectric.shadows.ShadowToast.reset();
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Forgets the screens started so far. */
    static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The latest alert dialog shown (loading dialogs are skipped). */
    static AlertDialog dialog() {
        java.util.List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog) return (AlertDialog) shown.get(i);
        }
        return null;
    }

    /** "GET /path" or "POST /path" as the server logs a request to this URL. */
    static String call(String method, String url) throws Exception {
        return method + " " + new java.net.URL(url).getPath();
    }

    /** Picks a row of the latest list dialog by its text. */
    static void pick(String label) {
        ListView list = dialog().getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** Types into the latest input dialog (the pay password) and confirms it. */
    static void enter(String text) {
        AlertDialog dialog = dialog();
        editIn(dialog.getWindow().getDecorView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static EditText editIn(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row views a list shows, laid out as the screen would. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }
}
