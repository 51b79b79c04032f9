package com.selnetix.community;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnetix.community.server.BackendServer;
import com.selnetix.community.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the backend replacement, then the launcher activity under
 * Robolectric; prints what the first screen shows. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = TestBackend.start();
        // As on a device, an activity that finishes in onCreate is not resumed.
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).create();
        if (!launcher.get().isFinishing()) launcher.start().postCreate(null).resume().visible();
        Activity screen = launcher.get();
        TestBackend.await(() -> true);
        // With no user stored MainActivity hands over to the guide (first start) or the login screen.
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null && screen.isFinishing()) {
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next)
                    .setup().get();
        }
        System.out.println("== First screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "  ");
        server.stop();
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + text.getText());
            } else if (text.getHint() != null) {
                System.out.println(indent + view.getClass().getSimpleName() + ": [" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
