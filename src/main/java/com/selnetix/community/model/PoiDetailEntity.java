/*
 * Holds a single list of image strings, stored by reference and null until set.
 */
package com.selnetix.community.model;

import java.util.List;

public class PoiDetailEntity {

    private List<String> imageList;

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }
}
