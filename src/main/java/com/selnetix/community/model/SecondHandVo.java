/*
 * Holds one second-hand listing as received: id, author, name, description, price text, creation
 * time and picture list, with plain getters and setters and no validation.
 */
package com.selnetix.community.model;

import java.io.Serializable;
import java.util.List;

/**
 * One second-hand post.
 */
public class SecondHandVo implements Serializable {

    /**
     * Primitive int, so an absent id reads as 0.
     */
    private int handId;
    private Cuser cuser;
    private String handName;
    private String content;
    /**
     * Text, so numeric comparisons or sums need parsing first.
     */
    private String price;
    /**
     * Primitive long, so an absent time reads as 0 rather than null; this class does not fix the
     * unit.
     */
    private long createTime;
    /**
     * Stored by reference and null until set.
     */
    private List<ImageInfo> largePictures;

    public int getHandId() {
        return handId;
    }

    public void setHandId(int handId) {
        this.handId = handId;
    }

    public Cuser getCuser() {
        return cuser;
    }

    public void setCuser(Cuser cuser) {
        this.cuser = cuser;
    }

    public String getHandName() {
        return handName;
    }

    public void setHandName(String handName) {
        this.handName = handName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public List<ImageInfo> getLargePictures() {
        return largePictures;
    }

    public void setLargePictures(List<ImageInfo> largePictures) {
        this.largePictures = largePictures;
    }
}
