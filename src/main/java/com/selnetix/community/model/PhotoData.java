package com.selnetix.community.model;

import android.net.Uri;

import java.io.File;

/**
 * A picked photo: the Uri of its compressed file plus the picker entry it came from.
 * PhotoDataSerializable is the form kept in drafts.
 */
public class PhotoData {

    private Uri uri;
    private ImageInfoPhoto mImageinfo;

    public PhotoData(File file, ImageInfoPhoto imageInfo) {
        this.uri = Uri.fromFile(file);
        this.mImageinfo = imageInfo;
    }

    public PhotoData(PhotoDataSerializable data) {
        this.uri = Uri.parse(data.getUri());
        this.mImageinfo = data.getmImageinfo();
    }

    public Uri getUri() {
        return uri;
    }

    public ImageInfoPhoto getmImageinfo() {
        return mImageinfo;
    }
}
