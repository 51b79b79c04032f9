/*
 * Plain data holder for one activity's detail, with a getter and setter for each field and no
 * logic. The two dates are boxed Long values that stay null when absent, so unboxing them into a
 * long without a check throws. All other fields are primitives or references that keep Java
 * defaults until set.
 */
package com.selnetix.community.model;

import java.util.List;

/**
 * Activity detail. Dates may come in seconds or milliseconds.
 */
public class ActivityDetailVo {

    private int activityId;
    private long groupid;
    private String title;
    private String description;
    /**
     * Held as an int, not a boolean, so any number supplied is kept as is.
     */
    private int isFree;
    /**
     * Neither date is converted or checked here; whatever value is set is returned unchanged.
     */
    private Long startDate;
    private Long endDate;
    private String poiTitle;
    private int enters;
    /**
     * Defaults to false when never set; its accessor is getIsEnter rather than the usual boolean
     * isX form.
     */
    private boolean isEnter;
    /**
     * May be null; the getter returns the stored list instance itself.
     */
    private List<ImageInfo> largePictures;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public long getGroupid() {
        return groupid;
    }

    public void setGroupid(long groupid) {
        this.groupid = groupid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public String getPoiTitle() {
        return poiTitle;
    }

    public void setPoiTitle(String poiTitle) {
        this.poiTitle = poiTitle;
    }

    public int getEnters() {
        return enters;
    }

    public void setEnters(int enters) {
        this.enters = enters;
    }

    public boolean getIsEnter() {
        return isEnter;
    }

    public void setIsEnter(boolean isEnter) {
        this.isEnter = isEnter;
    }

    public List<ImageInfo> getLargePictures() {
        return largePictures;
    }

    public void setLargePictures(List<ImageInfo> largePictures) {
        this.largePictures = largePictures;
    }
}
