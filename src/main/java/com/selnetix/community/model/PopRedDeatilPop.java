/*
 * Pairs a String title with an int titleImage, both stored and returned unchanged; titleImage is 0
 * until it is set.
 */
package com.selnetix.community.model;

public class PopRedDeatilPop {
    private String title;
    private int titleImage;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleImage() {
        return titleImage;
    }

    public void setTitleImage(int titleImage) {
        this.titleImage = titleImage;
    }
}
