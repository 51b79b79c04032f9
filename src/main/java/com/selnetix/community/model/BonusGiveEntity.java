/*
 * Serializable mutable record carrying an int bonusGiveId together with counters, long timestamps,
 * text fields, a double coordinate pair and two nested value types. Every accessor is a bare get
 * or set with no validation, so null strings, negative counts and out-of-range coordinates are
 * stored as given. The only default other than Java's zero, false and null is showAdd, which
 * starts true. The nested BonusLikeReceiveEntity and PicsInfoEntity hold their own plain fields
 * and are reached through bonusLikeReceive and picsInfo; nothing in the class keeps them
 * consistent with outer fields such as bonusGiveId or pics.
 */
package com.selnetix.community.model;

import java.io.Serializable;
import java.util.List;

public class BonusGiveEntity implements Serializable {

    /**
     * Amounts in this class are ints (amount, receiveTotalAmount), and counts such as likeTimes
     * and receiveTimes are ints too; none is bounded by its setter.
     */
    private int amount;
    private int areaType;
    private int bonusGiveId;
    /**
     * Holds one nested BonusLikeReceiveEntity, null by default; its own bonusGiveId is a separate
     * field and is not synced with the outer bonusGiveId.
     */
    private BonusLikeReceiveEntity bonusLikeReceive;
    private int category;
    private int commentTimes;
    /**
     * completeTime, createTime and giveOutTime are longs that stay 0 until set; this class does
     * not order or compare them.
     */
    private long completeTime;
    private long createTime;
    private String description;
    private int dislikeTimes;
    private int giveCuserId;
    private long giveOutTime;
    private int giveState;
    /**
     * An int, not a boolean, so its getter is getIsAuthName and any int value can be stored, not
     * only 0 or 1.
     */
    private int isAuthName;
    /**
     * Latitude and longitude are stored as double here, whereas BonusReceiveListEntity keeps the
     * same-named fields as String, so copying between the two needs an explicit conversion.
     */
    private double latitude;
    private String lavatar;
    private int likeTimes;
    private double longitude;
    private int payType;
    private String orderId;
    private String outerUrl;
    /**
     * Kept as a single String, independent of picsInfo; setting one does not update the other.
     */
    private String pics;
    private String poiTitle;
    private int receiveNumber;
    private int receiveTimes;
    /**
     * An int here, while BonusReceiveListEntity stores its receiveTotalAmount as a double, so a
     * value moved from that type loses any fractional part when narrowed.
     */
    private int receiveTotalAmount;
    private int reportTimes;
    private int searchTimes;
    private int sex;
    private String userName;
    /**
     * Stored as given; no accessor here increments or compares it.
     */
    private int version;
    /**
     * Null until setPicsInfo is called; the setter stores the given list reference itself, so
     * later changes made through the caller's reference are visible here.
     */
    private List<PicsInfoEntity> picsInfo;
    /**
     * Two boolean flags that default to false; they are plain stored values and are not computed
     * from areaType or category.
     */
    private boolean rightAreaType;
    private boolean rightCategory;
    private String address;

    /**
     * Explicitly initialised to true, so a freshly constructed instance reports isShowAdd() true
     * until setShowAdd(false) is called; this is the one field whose default differs from the Java
     * default.
     */
    private boolean showAdd = true;

    public boolean isShowAdd() {
        return showAdd;
    }

    public void setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public int getBonusGiveId() {
        return bonusGiveId;
    }

    public void setBonusGiveId(int bonusGiveId) {
        this.bonusGiveId = bonusGiveId;
    }

    public BonusLikeReceiveEntity getBonusLikeReceive() {
        return bonusLikeReceive;
    }

    public void setBonusLikeReceive(BonusLikeReceiveEntity bonusLikeReceive) {
        this.bonusLikeReceive = bonusLikeReceive;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getCommentTimes() {
        return commentTimes;
    }

    public void setCommentTimes(int commentTimes) {
        this.commentTimes = commentTimes;
    }

    public long getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(long completeTime) {
        this.completeTime = completeTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getDislikeTimes() {
        return dislikeTimes;
    }

    public void setDislikeTimes(int dislikeTimes) {
        this.dislikeTimes = dislikeTimes;
    }

    public int getGiveCuserId() {
        return giveCuserId;
    }

    public void setGiveCuserId(int giveCuserId) {
        this.giveCuserId = giveCuserId;
    }

    public long getGiveOutTime() {
        return giveOutTime;
    }

    public void setGiveOutTime(long giveOutTime) {
        this.giveOutTime = giveOutTime;
    }

    public int getGiveState() {
        return giveState;
    }

    public void setGiveState(int giveState) {
        this.giveState = giveState;
    }

    public int getIsAuthName() {
        return isAuthName;
    }

    public void setIsAuthName(int isAuthName) {
        this.isAuthName = isAuthName;
    }


    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getLavatar() {
        return lavatar;
    }

    public void setLavatar(String lavatar) {
        this.lavatar = lavatar;
    }

    public int getLikeTimes() {
        return likeTimes;
    }

    public void setLikeTimes(int likeTimes) {
        this.likeTimes = likeTimes;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOuterUrl() {
        return outerUrl;
    }

    public void setOuterUrl(String outerUrl) {
        this.outerUrl = outerUrl;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }

    public String getPoiTitle() {
        return poiTitle;
    }

    public void setPoiTitle(String poiTitle) {
        this.poiTitle = poiTitle;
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

    public int getReceiveTotalAmount() {
        return receiveTotalAmount;
    }

    public void setReceiveTotalAmount(int receiveTotalAmount) {
        this.receiveTotalAmount = receiveTotalAmount;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getReportTimes() {
        return reportTimes;
    }

    public void setReportTimes(int reportTimes) {
        this.reportTimes = reportTimes;
    }

    public boolean isRightAreaType() {
        return rightAreaType;
    }

    public void setRightAreaType(boolean rightAreaType) {
        this.rightAreaType = rightAreaType;
    }

    public boolean isRightCategory() {
        return rightCategory;
    }

    public void setRightCategory(boolean rightCategory) {
        this.rightCategory = rightCategory;
    }

    public int getSearchTimes() {
        return searchTimes;
    }

    public void setSearchTimes(int searchTimes) {
        this.searchTimes = searchTimes;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public List<PicsInfoEntity> getPicsInfo() {
        return picsInfo;
    }

    public void setPicsInfo(List<PicsInfoEntity> picsInfo) {
        this.picsInfo = picsInfo;
    }

    /**
     * Static nested value type with five plain fields, created independently of any outer instance
     * and attached through setBonusLikeReceive.
     */
    public static class BonusLikeReceiveEntity {

        private int bonusGiveId;
        private long createTime;
        private int likeId;
        /**
         * An opaque int; no constants or checks in this class limit its range.
         */
        private int state;
        private int userId;

        public int getBonusGiveId() {
            return bonusGiveId;
        }

        public void setBonusGiveId(int bonusGiveId) {
            this.bonusGiveId = bonusGiveId;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getLikeId() {
            return likeId;
        }

        public void setLikeId(int likeId) {
            this.likeId = likeId;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Static nested value for one picture entry: a url String plus int width and height, all
     * unchecked, so zero or negative sizes are kept as given.
     */
    public static class PicsInfoEntity {

        private int height;
        private String url;
        private int width;

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
