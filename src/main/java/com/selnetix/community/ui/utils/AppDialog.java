package com.selnetix.community.ui.utils;

import android.app.Dialog;
import android.content.Context;

/**
 * A plain dialog in the given theme; the caller sets its content.
 */
public class AppDialog extends Dialog {

    public AppDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
