/*
 * Mutable detail record of one red packet: giver fields, amount and counters, position, the
 * current user's receipt and like state, the store, and lists of receivers, comments and pictures.
 * Nested static classes shape each sub-object and are created only by whatever fills this record,
 * never by the class itself. Every accessor stores or returns the value or reference as given,
 * with no checks, copies or derived values, so changing a list got from a getter changes this
 * record's list too. None of these classes implements Serializable.
 */
package com.selnetix.community.model;

import java.util.List;

/**
 * Red packet detail.
 */
public class HbDetailEntity {

    private int bonusGiveId;
    private int giveCuserId;
    private String description;
    private String lavatar;
    private String userName;
    /**
     * Plain int, 0 until set, with no unit fixed here; BonusReceiveEntity.receiveAmount is a
     * double, so comparing the two widens this int to double.
     */
    private int amount;
    /**
     * Int codes with no named constants here; an unset field is also 0, so it cannot be told apart
     * from a stored 0.
     */
    private int category;
    private int payType;
    /**
     * Independent ints; nothing here keeps receiveTimes within receiveNumber or updates
     * receiveState when either changes.
     */
    private int receiveNumber;
    private int receiveTimes;
    private int receiveState;
    /**
     * Counters set directly; no method here increments them, so after a local change the caller
     * must set the new count itself.
     */
    private int commentTimes;
    private int likeTimes;
    private int searchTimes;
    /**
     * Primitive doubles, 0.0 until set, so an unset position looks the same as latitude 0,
     * longitude 0.
     */
    private double latitude;
    private double longitude;
    /**
     * Kept as a String; nothing here checks its form or that it is non-empty.
     */
    private String outerUrl;
    /**
     * Nested objects, each null when not set; getBonusReceive().getReceiveAmount() throws
     * NullPointerException when bonusReceive is null, so null-check first.
     */
    private BonusReceiveEntity bonusReceive;
    private StoreMEntity storeM;
    private BonusLikeReceive bonusLikeReceive;
    /**
     * Lists are stored by reference and may be null; a null list and an empty one are different
     * states for callers.
     */
    private List<ReceiversEntity> receivers;
    private List<CommentsEntity> comments;
    private List<PicsInfoEntity> picsInfo;

    public int getBonusGiveId() {
        return bonusGiveId;
    }

    public void setBonusGiveId(int bonusGiveId) {
        this.bonusGiveId = bonusGiveId;
    }

    public int getGiveCuserId() {
        return giveCuserId;
    }

    public void setGiveCuserId(int giveCuserId) {
        this.giveCuserId = giveCuserId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLavatar() {
        return lavatar;
    }

    public void setLavatar(String lavatar) {
        this.lavatar = lavatar;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getReceiveNumber() {
        return receiveNumber;
    }

    public void setReceiveNumber(int receiveNumber) {
        this.receiveNumber = receiveNumber;
    }

    public int getReceiveTimes() {
        return receiveTimes;
    }

    public void setReceiveTimes(int receiveTimes) {
        this.receiveTimes = receiveTimes;
    }

    public int getReceiveState() {
        return receiveState;
    }

    public void setReceiveState(int receiveState) {
        this.receiveState = receiveState;
    }

    public int getCommentTimes() {
        return commentTimes;
    }

    public void setCommentTimes(int commentTimes) {
        this.commentTimes = commentTimes;
    }

    public int getLikeTimes() {
        return likeTimes;
    }

    public void setLikeTimes(int likeTimes) {
        this.likeTimes = likeTimes;
    }

    public int getSearchTimes() {
        return searchTimes;
    }

    public void setSearchTimes(int searchTimes) {
        this.searchTimes = searchTimes;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getOuterUrl() {
        return outerUrl;
    }

    public void setOuterUrl(String outerUrl) {
        this.outerUrl = outerUrl;
    }

    public BonusReceiveEntity getBonusReceive() {
        return bonusReceive;
    }

    public void setBonusReceive(BonusReceiveEntity bonusReceive) {
        this.bonusReceive = bonusReceive;
    }

    public StoreMEntity getStoreM() {
        return storeM;
    }

    public void setStoreM(StoreMEntity storeM) {
        this.storeM = storeM;
    }

    public BonusLikeReceive getBonusLikeReceive() {
        return bonusLikeReceive;
    }

    public void setBonusLikeReceive(BonusLikeReceive bonusLikeReceive) {
        this.bonusLikeReceive = bonusLikeReceive;
    }

    public List<ReceiversEntity> getReceivers() {
        return receivers;
    }

    public void setReceivers(List<ReceiversEntity> receivers) {
        this.receivers = receivers;
    }

    public List<CommentsEntity> getComments() {
        return comments;
    }

    public void setComments(List<CommentsEntity> comments) {
        this.comments = comments;
    }

    public List<PicsInfoEntity> getPicsInfo() {
        return picsInfo;
    }

    public void setPicsInfo(List<PicsInfoEntity> picsInfo) {
        this.picsInfo = picsInfo;
    }

    /**
     * receiveAmount is a double, so values such as 0.1 are inexact and sums drift, e.g. 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    public static class BonusReceiveEntity {

        private int bonusReceiveId;
        private double receiveAmount;

        public int getBonusReceiveId() {
            return bonusReceiveId;
        }

        public void setBonusReceiveId(int bonusReceiveId) {
            this.bonusReceiveId = bonusReceiveId;
        }

        public double getReceiveAmount() {
            return receiveAmount;
        }

        public void setReceiveAmount(double receiveAmount) {
            this.receiveAmount = receiveAmount;
        }
    }

    /**
     * Wraps a single int storeId, 0 until set.
     */
    public static class StoreMEntity {

        private int storeId;

        public int getStoreId() {
            return storeId;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }
    }

    /**
     * Holds one int state, 0 until set; the class defines no constants for its values.
     */
    public static class BonusLikeReceive {

        private int state;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    /**
     * One receiver entry with an int userId and a lavatar string.
     */
    public static class ReceiversEntity {

        private int userId;
        private String lavatar;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getLavatar() {
            return lavatar;
        }

        public void setLavatar(String lavatar) {
            this.lavatar = lavatar;
        }
    }

    /**
     * One comment entry that carries lavatar and userName directly rather than a user object.
     */
    public static class CommentsEntity {

        private int commentId;
        private String lavatar;
        private String userName;
        private String content;

        public int getCommentId() {
            return commentId;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public String getLavatar() {
            return lavatar;
        }

        public void setLavatar(String lavatar) {
            this.lavatar = lavatar;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Single url string per picture, null until set.
     */
    public static class PicsInfoEntity {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
