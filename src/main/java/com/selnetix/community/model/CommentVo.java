/*
 * Mutable record of one comment: who wrote it, whom it answers, its text and a creation time, all
 * passed through unchanged by the accessors.
 */
package com.selnetix.community.model;

/**
 * One comment of a post; replyUser is null for a plain comment.
 */
public class CommentVo {

    private int commentId;
    /**
     * Boxed, so it can be null; unboxing it into an int, as in int id = getTweetId(), then throws
     * NullPointerException.
     */
    private Integer tweetId;
    private Cuser user;
    private Cuser replyUser;
    private String content;
    /**
     * Primitive long, so an unset time reads as 0 rather than null.
     */
    private long createTime;

    public int getCommentId() {
        return commentId;
    }

    public void setCommentId(int commentId) {
        this.commentId = commentId;
    }

    public Integer getTweetId() {
        return tweetId;
    }

    public void setTweetId(Integer tweetId) {
        this.tweetId = tweetId;
    }

    public Cuser getUser() {
        return user;
    }

    public void setUser(Cuser user) {
        this.user = user;
    }

    public Cuser getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(Cuser replyUser) {
        this.replyUser = replyUser;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
