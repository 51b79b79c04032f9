/*
 * Mutable record of one announcement: an int id, title, cover image, summary and a creation time,
 * all stored and returned unchanged.
 */
package com.selnetix.community.model;

public class CommunityAnnouncementEntity {

    private int headlineId;
    private String title;
    private String coverImage;
    private String summary;
    /**
     * Primitive long, so an unset time reads as 0; the class fixes no unit, so all readers must
     * agree on one.
     */
    private long createTime;

    public int getHeadlineId() {
        return headlineId;
    }

    public void setHeadlineId(int headlineId) {
        this.headlineId = headlineId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
