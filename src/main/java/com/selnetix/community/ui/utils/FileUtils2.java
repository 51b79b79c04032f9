package com.selnetix.community.ui.utils;

import android.os.Environment;

import java.io.File;

public class FileUtils2 {

    private FileUtils2() {
    }

    /**
     * External storage path plus subdir (e.g. "/LLHX/img/"); the folder is created when missing.
     */
    public static String getStoragePath(String subdir) {
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + subdir;
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }
}
