/*
 * Data holder for one row of the activity list. It has the same title, date, place, free-flag and
 * enter-count fields as ActivityDetailVo, but adds userId and carries one imageInfo instead of a
 * picture list and group id. There is no logic; each getter returns exactly what was set.
 */
package com.selnetix.community.model;

/**
 * One activity in the activity list. Dates may come in seconds or milliseconds.
 */
public class ActivityVo {

    /**
     * The int ids read 0 when never set.
     */
    private int activityId;
    private int userId;
    private int isFree;
    private String title;
    /**
     * Boxed so that a missing date stays null, unlike the int fields; no unit conversion happens
     * here.
     */
    private Long startDate;
    private Long endDate;
    private String poiTitle;
    private int enters;
    /**
     * A single image reference that may be null.
     */
    private ImageInfo imageInfo;

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }
}
