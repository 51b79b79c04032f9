package com.selnetix.community.ui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Scales a picked image down to at most 1280 px on its longer side and writes it as a jpg
 * (quality 80) into the cache folder, ready to upload.
 */
public class ImageCompressor {

    private static final int MAX_SIDE = 1280;

    private final Context context;

    public ImageCompressor(Context context) {
        this.context = context;
    }

    public File compress(Uri uri, Context ctx) throws Exception {
        Context c = ctx != null ? ctx : context;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(c, uri, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = decode(c, uri, options);
        if (bitmap == null) {
            throw new Exception("cannot decode " + uri);
        }
        // A unique name: several pictures are compressed within one millisecond.
        File file = File.createTempFile("upload_", ".jpg", c.getCacheDir());
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            out.close();
        }
        return file;
    }

    private Bitmap decode(Context c, Uri uri, BitmapFactory.Options options) throws Exception {
        // A bare path has no scheme
        InputStream in = uri.getScheme() == null ? new FileInputStream(uri.getPath())
                : c.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new Exception("cannot open " + uri);
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }
}
