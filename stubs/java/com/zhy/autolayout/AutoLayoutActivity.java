// Stand-in for zhy AutoLayout's AutoLayoutActivity: the AppCompat base of the app's screens.
// Layouts are inflated as written; list rows are scaled through AutoUtils.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
