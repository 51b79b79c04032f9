package com.selnetix.community.model;

import java.io.Serializable;

/**
 * Serializable copy of a PhotoData for drafts; the Uri is kept as its string form.
 */
public class PhotoDataSerializable implements Serializable {

    private String uri;
    private ImageInfoPhoto mImageinfo;

    public PhotoDataSerializable(PhotoData data) {
        this.uri = data.getUri().toString();
        this.mImageinfo = data.getmImageinfo();
    }

    public String getUri() {
        return uri;
    }

    public ImageInfoPhoto getmImageinfo() {
        return mImageinfo;
    }
}
