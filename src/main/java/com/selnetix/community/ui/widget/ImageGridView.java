package com.selnetix.community.ui.widget;

import com.selnetix.community.model.ImageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the pictures of a post. Each picture view carries an ImageGridTag, which its click
 * listener reads to open the picture pager.
 */
public abstract class ImageGridView {

    public static class ImageGridTag {
        // Urls of all pictures of the post, the tapped index and whether the pager may delete
        public ArrayList<String> arrayUri;
        public int pagerPosition;
        public boolean needEdit;

        public ImageGridTag(ArrayList<String> arrayUri, int pagerPosition, boolean needEdit) {
            this.arrayUri = arrayUri;
            this.pagerPosition = pagerPosition;
            this.needEdit = needEdit;
        }
    }

    public abstract void setImages(List<ImageInfo> images);
}
