/*
 * Shows one Snackbar at a time through a static field, with a close action that dismisses
 * whichever Snackbar is current.
 */
package com.selnetix.community.ui.utils;

import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackbarHelper {

    private static Snackbar snackbar;

    public static void show(View view, String text, int duration) {

        // A duration of 0 gives LENGTH_SHORT; any other value, negative ones included, gives
        // LENGTH_LONG.
        if (duration == 0) {
            snackbar = Snackbar.make(view, text, Snackbar.LENGTH_SHORT);
        } else {
            snackbar = Snackbar.make(view, text, Snackbar.LENGTH_LONG);
        }

        snackbar.setCallback(new Snackbar.Callback() {
            @Override
            public void onDismissed(Snackbar dismissed, int event) {
                // Clears the field only if it still holds this Snackbar, so a newer one shown
                // meanwhile keeps its reference.
                if (snackbar == dismissed) {
                    snackbar = null;
                }
            }
        });
        snackbar.show();
        snackbar.setAction("close", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (snackbar != null) {
                    snackbar.dismiss();
                }
            }
        });
    }
}
