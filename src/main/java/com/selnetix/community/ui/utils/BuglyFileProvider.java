/*
 * Exposes the support-library FileProvider under this app's own class name.
 */
package com.selnetix.community.ui.utils;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {}
