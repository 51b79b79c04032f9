package com.selnetix.community.model;

import java.io.Serializable;

/**
 * One picture of a post, room or activity.
 */
public class ImageInfo implements Serializable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
