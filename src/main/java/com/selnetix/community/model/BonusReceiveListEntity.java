/*
 * Serializable mutable record that combines many of the fields of BonusGiveEntity with
 * receive-side data: a nested BonusReceiveEntity, two poi ids, a distance and a same-poi flag.
 * Each accessor only reads or writes its own field without checks, so null and negative values
 * pass straight through. The nested BonusLikeReceiveEntity, BonusReceiveEntity and PicsInfoEntity
 * are classes distinct from the like-named ones nested in BonusGiveEntity, so instances cannot be
 * shared between the two outer classes without copying field by field. Only showAdd starts at a
 * non-default value, true.
 */
package com.selnetix.community.model;

import java.io.Serializable;
import java.util.List;

public class BonusReceiveListEntity implements Serializable {

    private int amount;
    private int areaType;
    private int bonusGiveId;
    /**
     * Nested like record, null by default; its bonusGiveId is stored separately from the outer
     * bonusGiveId and no accessor ties them together.
     */
    private BonusLikeReceiveEntity bonusLikeReceive;
    /**
     * Nested receive record, null by default; it carries its own double coordinates and orderId
     * alongside the outer String coordinates and orderId, and nothing keeps the pairs equal.
     */
    private BonusReceiveEntity bonusReceive;
    private int category;
    private int commentTimes;
    /**
     * createTime and giveOutTime are longs left at 0 until set; unlike BonusGiveEntity, there is
     * no completeTime field here.
     */
    private long createTime;
    private String description;
    private int dislikeTimes;
    /**
     * distance is kept as a String, so any formatting or units are whatever the setter was given;
     * the class does not compute it from the coordinates.
     */
    private String distance;
    private int giveCuserId;
    private long giveOutTime;
    private int giveState;
    /**
     * An int flag rather than a boolean; any int is accepted, not just 0 and 1.
     */
    private int isAuthName;
    /**
     * Defaults to false; stored as given and not derived from poiId and poiIdReceive.
     */
    private boolean isTheSamePoi;
    /**
     * Latitude and longitude are Strings here, unlike the double fields of the nested
     * BonusReceiveEntity and of BonusGiveEntity, so no parse or numeric range check happens on set
     * and any text, numeric or not, is stored unchanged.
     */
    private String latitude;
    private String lavatar;
    private int likeTimes;
    private String longitude;
    private String orderId;
    private String outerUrl;
    /**
     * pics is a single String held apart from picsInfo; setting one leaves the other unchanged.
     */
    private String pics;
    /**
     * poiId and poiIdReceive are two independent ints that default to 0; the class does not
     * compare them or set isTheSamePoi from them.
     */
    private int poiId;
    private int poiIdReceive;
    private String poiTitle;
    private int receiveNumber;
    private int receiveTimes;
    /**
     * amount is an int while receiveTotalAmount is a double here; BonusGiveEntity uses int for
     * both, so conversions between the two types must handle the fractional part.
     */
    private double receiveTotalAmount;
    private int reportTimes;
    private int searchTimes;
    /**
     * rightAreaType and rightCategory are stored booleans, false by default, and are not computed
     * from areaType or category.
     */
    private boolean rightAreaType;
    private boolean rightCategory;
    private int sex;
    private String userName;
    /**
     * Stored as given; no accessor increments or compares it.
     */
    private int version;
    /**
     * The setter keeps the caller's list reference rather than a copy, so later edits through that
     * reference show up here; the field stays null until set.
     */
    private List<PicsInfoEntity> picsInfo;

    /**
     * Initialised to true, the only field whose starting value differs from the Java default, so
     * new instances report isShowAdd() true.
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

    public BonusReceiveEntity getBonusReceive() {
        return bonusReceive;
    }

    public void setBonusReceive(BonusReceiveEntity bonusReceive) {
        this.bonusReceive = bonusReceive;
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

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    public boolean isIsTheSamePoi() {
        return isTheSamePoi;
    }

    public void setIsTheSamePoi(boolean isTheSamePoi) {
        this.isTheSamePoi = isTheSamePoi;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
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

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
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

    public int getPoiId() {
        return poiId;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public int getPoiIdReceive() {
        return poiIdReceive;
    }

    public void setPoiIdReceive(int poiIdReceive) {
        this.poiIdReceive = poiIdReceive;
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

    public double getReceiveTotalAmount() {
        return receiveTotalAmount;
    }

    public void setReceiveTotalAmount(double receiveTotalAmount) {
        this.receiveTotalAmount = receiveTotalAmount;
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
     * Static nested like record with the same five fields as
     * BonusGiveEntity.BonusLikeReceiveEntity, but a separate type, so values move between them
     * only by copying each field.
     */
    public static class BonusLikeReceiveEntity {

        private int bonusGiveId;
        private long createTime;
        private int likeId;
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
     * Static nested receive record holding a per-receive amount and time, its own double
     * coordinates and orderId, and the ids of the give and of the receiving user; all setters
     * store values unchecked.
     */
    public static class BonusReceiveEntity {

        private int bonusGiveId;
        private int bonusReceiveId;
        private double latitude;
        private double longitude;
        private String orderId;
        /**
         * A double, so it can hold fractions; nothing here relates it to the outer amount or
         * receiveTotalAmount.
         */
        private double receiveAmount;
        /**
         * A long that stays 0 when unset; no ordering against the outer createTime or giveOutTime
         * is enforced.
         */
        private long receiveTime;
        private int receiveUserId;

        public int getBonusGiveId() {
            return bonusGiveId;
        }

        public void setBonusGiveId(int bonusGiveId) {
            this.bonusGiveId = bonusGiveId;
        }

        public int getBonusReceiveId() {
            return bonusReceiveId;
        }

        public void setBonusReceiveId(int bonusReceiveId) {
            this.bonusReceiveId = bonusReceiveId;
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

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public double getReceiveAmount() {
            return receiveAmount;
        }

        public void setReceiveAmount(double receiveAmount) {
            this.receiveAmount = receiveAmount;
        }

        public long getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(long receiveTime) {
            this.receiveTime = receiveTime;
        }

        public int getReceiveUserId() {
            return receiveUserId;
        }

        public void setReceiveUserId(int receiveUserId) {
            this.receiveUserId = receiveUserId;
        }
    }

    /**
     * Static nested picture record of a url plus int width and height, unchecked, and a separate
     * type from BonusGiveEntity.PicsInfoEntity despite identical fields.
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
