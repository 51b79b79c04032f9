package com.selnetix.community.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selnetix.community.R;
import com.selnetix.community.TestBackend;
import com.selnetix.community.server.BackendServer;
import com.selnetix.community.ui.activity.login.LoginActivity;
import com.selnetix.community.ui.activity.personalcenter.MineWalletActivity;
import com.selnetix.community.ui.utils.PasswordUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Sign-in and dialog steps the wallet job tests share. */
class WalletTestSupport {

    /** Registers the phone on the server and signs in through LoginActivity; returns the server's user. */
    static JSONObject signIn(BackendServer server, String phone) throws Exception {
        TestBackend.signIn(server, phone);
        return server.users.byPhone(phone);
    }

    /** A user with money and a pay password (as SetPayPdActivity leaves them), signed in. */
    static JSONObject signInWithMoney(BackendServer server, String phone, long cents) throws Exception {
        JSONObject user = signIn(server, phone);
        int id = user.getIntValue("userId");
        server.wallets.of(id).payPassword = PasswordUtils.encrypt("123456");
        if (cents > 0) server.wallets.move(id, cents, "recharge", "微信充值");
        openWallet();
        return user;
    }

    /** Opens the wallet as WdFragment does, which caches the account info on the session user. */
    static MineWalletActivity openWallet() throws Exception {
        MineWalletActivity wallet = Robolectric.buildActivity(MineWalletActivity.class).setup().get();
        TestBackend.await(() -> text(wallet, R.id.tv_balance).contains("."));
        return wallet;
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Clicks like a tap: the looper runs after it, so ButterKnife's debounce lets the next tap in. */
    static void click(Activity activity, int id) {
        // a toast from an earlier step must not pass for this one
        org.robolectric.shadows.ShadowToast.reset();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Picks a row of the latest list dialog by its text. */
    static void pick(String label) {
        AlertDialog dialog = (AlertDialog) dialog();
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** Waits until a dialog of the app's own (not the loading one) is showing, e.g. the SMS code input. */
    static void awaitDialog() throws Exception {
        TestBackend.await(() -> dialog() instanceof AlertDialog && dialog().isShowing());
    }

    /** The message of the latest dialog, or null. */
    static String dialogMessage() {
        View message = dialog() == null ? null : dialog().findViewById(android.R.id.message);
        return message instanceof TextView ? ((TextView) message).getText().toString() : null;
    }

    /** Picks a row of the latest list dialog by its place. */
    static void pickAt(int row) {
        ((AlertDialog) dialog()).getListView().performItemClick(null, row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows of the latest list dialog. */
    static String rows() {
        ListView list = ((AlertDialog) dialog()).getListView();
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.append(list.getAdapter().getItem(i)).append('\n');
        return rows.toString();
    }

    /** Types into the latest input dialog (pay password, SMS code) and confirms it. */
    static void enter(String text) {
        AlertDialog dialog = (AlertDialog) dialog();
        editIn(dialog.getWindow().getDecorView()).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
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

    /** The text of one row of a list, read through its adapter as the list would draw it. */
    static String row(android.widget.ListView list, int position, int textId) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(textId)).getText().toString();
    }

    static String balance(BackendServer server, JSONObject user) {
        return String.format("%.2f", server.wallets.of(user.getIntValue("userId")).cents / 100.0);
    }
}
