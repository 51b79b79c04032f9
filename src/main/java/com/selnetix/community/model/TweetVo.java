/*
 * Holds one post as received plus a local list position: id, author, content, device, address,
 * location, pictures, like and comment counts, a liked marker and creation time. The counts and
 * the liked marker are separate ints with no link between them, so a caller that toggles a like
 * must update both liked and likes itself.
 */
package com.selnetix.community.model;

import java.io.Serializable;
import java.util.List;

/**
 * One neighbourhood post. position is set locally by the list that shows it.
 */
public class TweetVo implements Serializable {

    /**
     * Boxed Integer, so it can be null; unboxing an unset id into an int throws
     * NullPointerException.
     */
    private Integer tweetId;
    private Cuser cuser;
    private String content;
    private String device;
    private String address;
    private String location;
    private List<ImageInfo> largePictures;
    private int likes;
    private int comments;
    /**
     * An int rather than a boolean; nothing here limits it to 0 or 1.
     */
    private int liked;
    /**
     * Primitive long, so an absent time reads as 0.
     */
    private long createTime;
    /**
     * Reads 0 until set, and nothing here updates it when items shift, so it goes stale if the
     * list is reordered.
     */
    private int position;

    public Integer getTweetId() {
        return tweetId;
    }

    public void setTweetId(Integer tweetId) {
        this.tweetId = tweetId;
    }

    public Cuser getCuser() {
        return cuser;
    }

    public void setCuser(Cuser cuser) {
        this.cuser = cuser;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public List<ImageInfo> getLargePictures() {
        return largePictures;
    }

    public void setLargePictures(List<ImageInfo> largePictures) {
        this.largePictures = largePictures;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getLiked() {
        return liked;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
