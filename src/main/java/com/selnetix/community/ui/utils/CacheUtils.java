/*
 * Measures and empties the app's internal and external cache folders. getCacheSize turns the byte
 * total into a short label, and clearCache deletes what the folders hold.
 */
package com.selnetix.community.ui.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's cache folders.
 */
public class CacheUtils {

    private CacheUtils() {
    }

    /**
     * E.g. "0K" below one kilobyte, else "12.50KB", "1.20MB" or "1.05GB".
     */
    public static String getCacheSize(Context context) throws Exception {
        // The external cache folder can be null (for example with no external storage), and
        // folderSize counts it as 0.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        // Each unit is 1024 of the one below. For example, 1,572,864 bytes is 1536 KB, which is
        // 1.5 MB and under 1 GB, so the result is "1.50MB".
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            // Locale.CHINA fixes the decimal separator as a point, whatever the device's locale.
            return String.format(Locale.CHINA, "%.2fKB", kb);
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return String.format(Locale.CHINA, "%.2fMB", mb);
        }
        return String.format(Locale.CHINA, "%.2fGB", gb);
    }

    public static void clearCache(Context context) {
        deleteContent(context.getCacheDir());
        deleteContent(context.getExternalCacheDir());
    }

    /**
     * Recurses through subfolders. listFiles returns null when a folder cannot be read, and that
     * folder then adds nothing.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes depth first, so each folder is already empty when its own delete runs. The top
     * folder itself is kept, and failed deletes are ignored.
     */
    private static void deleteContent(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContent(child);
            child.delete();
        }
    }
}
