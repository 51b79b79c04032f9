/*
 * Carries the descriptive and location data of one group as a mutable Serializable bean. Its
 * setters and getters only store and return fields, with no checks and no computed values. The
 * setters are grouped before the getters, and calls can come in any order. Unset fields read as
 * null, 0, 0L, 0.0 or false. With no serialVersionUID declared, the stream identifier is derived
 * from the class shape, so any field change stops earlier serialized copies from being read.
 */
package com.selnetix.community.model;

import java.io.Serializable;

public class GroupEntity implements Serializable{

/**
 * A single String. Nothing here splits it or checks its contents.
 */
private String admins;
    private boolean approval;
    private String avatar;
    /**
     * cityCode and cityName are stored separately, and no lookup keeps them matched.
     */
    private int cityCode;
private String cityName;
    private long createTime;
    private int detailId;
    private int districtType;
    /**
     * Stored as given rather than computed from latitude and longitude.
     */
    private double distance;
    private String groupChatDesc;
    /**
     * groupChatId is an int and huanxinId is a long. They are separate identifiers that nothing in
     * this class links.
     */
    private int groupChatId;
    private String groupChatName;
    /**
     * Any int is accepted, and the meaning of each value is left to callers.
     */
    private int groupOrChat;
    private boolean groupPublic;
    private long huanxinId;
    private int huanxinState;
    private int labelId;
    private String labelTitle;
    private double latitude;
    private double longitude;
    /**
     * maxNumber and memberNumber are independent. The setters do not enforce memberNumber <=
     * maxNumber; for example, 60 members with a maximum of 50 is stored unchanged.
     */
    private int maxNumber;
    private int memberNumber;
    /**
     * owner is an int and ownerName is a String. Updating one never updates the other.
     */
    private int owner;
    /**
     * An int rather than a boolean, so any integer is stored as given.
     */
    private int ownerIsAuth;
    private String ownerName;
    private int poiId;
    private String poiTitle;
    private long updatedTime;

    public void setAdmins(String admins) {
        this.admins = admins;
    }

    public void setApproval(boolean approval) {
        this.approval = approval;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDetailId(int detailId) {
        this.detailId = detailId;
    }

    public void setDistrictType(int districtType) {
        this.districtType = districtType;
    }

    public void setGroupChatDesc(String groupChatDesc) {
        this.groupChatDesc = groupChatDesc;
    }

    public void setGroupChatId(int groupChatId) {
        this.groupChatId = groupChatId;
    }

    public void setGroupChatName(String groupChatName) {
        this.groupChatName = groupChatName;
    }

    public void setGroupOrChat(int groupOrChat) {
        this.groupOrChat = groupOrChat;
    }

    public void setGroupPublic(boolean groupPublic) {
        this.groupPublic = groupPublic;
    }

    public void setHuanxinId(long huanxinId) {
        this.huanxinId = huanxinId;
    }

    public void setHuanxinState(int huanxinState) {
        this.huanxinState = huanxinState;
    }

    public void setLabelId(int labelId) {
        this.labelId = labelId;
    }

    public void setLabelTitle(String labelTitle) {
        this.labelTitle = labelTitle;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public void setMemberNumber(int memberNumber) {
        this.memberNumber = memberNumber;
    }

    public void setOwner(int owner) {
        this.owner = owner;
    }

    public void setOwnerIsAuth(int ownerIsAuth) {
        this.ownerIsAuth = ownerIsAuth;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public void setPoiTitle(String poiTitle) {
        this.poiTitle = poiTitle;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public String getAdmins() {
        return admins;
    }

    /**
     * A boolean read through a get-prefixed method. java.beans introspection still maps it to the
     * property approval, and getGroupPublic works the same way.
     */
    public boolean getApproval() {
        return approval;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public double getDistance() {
        return distance;
    }

    public int getDetailId() {
        return detailId;
    }

    public int getDistrictType() {
        return districtType;
    }

    public String getGroupChatDesc() {
        return groupChatDesc;
    }

    public int getGroupChatId() {
        return groupChatId;
    }

    public String getGroupChatName() {
        return groupChatName;
    }

    public int getGroupOrChat() {
        return groupOrChat;
    }

    public boolean getGroupPublic() {
        return groupPublic;
    }

    public long getHuanxinId() {
        return huanxinId;
    }

    public int getHuanxinState() {
        return huanxinState;
    }

    public int getLabelId() {
        return labelId;
    }

    public String getLabelTitle() {
        return labelTitle;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public int getMemberNumber() {
        return memberNumber;
    }

    public int getOwner() {
        return owner;
    }

    public int getOwnerIsAuth() {
        return ownerIsAuth;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public int getPoiId() {
        return poiId;
    }

    public String getPoiTitle() {
        return poiTitle;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }


}
