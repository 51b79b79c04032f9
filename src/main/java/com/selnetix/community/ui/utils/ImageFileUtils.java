package com.selnetix.community.ui.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class ImageFileUtils {

    private ImageFileUtils() {
    }

    /**
     * A new jpg file uri in the app's picture folder: "camera_" for a photo to take, "crop_" for
     * a crop result.
     */
    public static Uri createImageUri(Context context, boolean forCamera) {
        File dir = context.getExternalFilesDir("Pictures");
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        String name = (forCamera ? "camera_" : "crop_") + System.currentTimeMillis() + ".jpg";
        return Uri.fromFile(new File(dir, name));
    }
}
