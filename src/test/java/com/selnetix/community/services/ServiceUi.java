package com.selnetix.community.services;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.selnetix.community.TestBackend;
import com.selnetix.community.model.ImageInfoPhoto;
import com.selnetix.community.server.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;


import static org.robolectric.Shadows.shadowOf;

/** Signs a user in through the login screen, works dialogs and runs the screens a form opens for a result. */
class ServiceUi {

    static JSONObject signIn(BackendServer server, String phone) throws Exception {
        shadowOf(TestBackend.signIn(server, phone)).getNextStartedActivity();
        return server.users.byPhone(phone);
    }

    /** Taps a view and lets the main looper run (ButterKnife ignores a second tap in the same pass). */
    static void click(View view) {
        // a toast from an earlier step must not pass for this one
        org.robolectric.shadows.ShadowToast.reset();
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void confirm() {
        button(DialogInterface.BUTTON_POSITIVE);
    }

    static void button(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
        // the dialog hands the button to its listener through the looper
        idle();
    }

    /** Picks a date, then a time, in the pickers TimeSelector opens (month 1-12). */
    static void pickDateTime(int year, int month, int day, int hour, int minute) {
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month - 1, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** A photo on the device, as the photo picker returns it. */
    static ArrayList<ImageInfoPhoto> photos(Activity context, int count) throws Exception {
        ArrayList<ImageInfoPhoto> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(context.getCacheDir(), "picked" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            list.add(new ImageInfoPhoto(file.getAbsolutePath()));
        }
        return list;
    }

    /** The screen the parent just started for a result, opened with that intent. */
    static <T extends Activity> Child<T> child(Activity parent, Class<T> type) {
        ShadowActivity.IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
        if (!type.getName().equals(started.intent.getComponent().getClassName())) {
            throw new AssertionError("started " + started.intent.getComponent());
        }
        return new Child<>(parent, started, Robolectric.buildActivity(type, started.intent).setup().get());
    }

    /** Hands the parent what the picker screen `type` (started for a result, not run here) returns. */
    static void result(Activity parent, String type, int resultCode, Intent data) {
        ShadowActivity.IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
        if (!started.intent.getComponent().getClassName().endsWith(type)) {
            throw new AssertionError("started " + started.intent.getComponent());
        }
        shadowOf(parent).receiveResult(started.intent, resultCode, data);
        idle();
    }

    static class Child<T extends Activity> {
        final Activity parent;
        final ShadowActivity.IntentForResult started;
        final T screen;

        Child(Activity parent, ShadowActivity.IntentForResult started, T screen) {
            this.parent = parent;
            this.started = started;
            this.screen = screen;
        }

        /** Once the screen has finished, hands its result to the parent. */
        void deliver() {
            if (!screen.isFinishing()) throw new AssertionError(screen + " did not finish");
            shadowOf(parent).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
            idle();
        }
    }
}
