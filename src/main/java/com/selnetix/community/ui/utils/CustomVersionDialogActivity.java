package com.selnetix.community.ui.utils;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * The update dialog the version check opens (VersionParams' custom activity): shows the title
 * and update text with a cancel button. Set up through the static fields before the check runs.
 */
public class CustomVersionDialogActivity extends AppCompatActivity {

    public static int dialogIndex;
    public static boolean useCustomDialog;
    public static String downloadUrl;
    public static String updateDesc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        String text = getIntent().getStringExtra("text");
        if (text == null) {
            text = updateDesc;
        }
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(text)
                .setNegativeButton("取消", null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                })
                .show();
    }
}
