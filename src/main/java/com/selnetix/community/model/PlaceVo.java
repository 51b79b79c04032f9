/*
 * Holds one post as received: id, author, name, content, price text, address, creation time and
 * picture list, with plain getters and setters.
 */
package com.selnetix.community.model;

import java.io.Serializable;
import java.util.List;

/**
 * One mini part-time post.
 */
public class PlaceVo implements Serializable {

    /**
     * Primitive int, so a missing id reads as 0.
     */
    private int eventId;
    private Cuser cuser;
    private String name;
    private String content;
    /**
     * Price is text, so numeric use needs parsing; nothing here checks its format.
     */
    private String price;
    private String address;
    /**
     * Boxed Long, unlike the primitive long in SecondHandVo and TweetVo, so it can be null, and
     * unboxing an unset value into a long throws NullPointerException.
     */
    private Long createTime;
    /**
     * Stored by reference and null until set.
     */
    private List<ImageInfo> largePictures;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public Cuser getCuser() {
        return cuser;
    }

    public void setCuser(Cuser cuser) {
        this.cuser = cuser;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public List<ImageInfo> getLargePictures() {
        return largePictures;
    }

    public void setLargePictures(List<ImageInfo> largePictures) {
        this.largePictures = largePictures;
    }
}
