/*
 * Bundles one group's details with a list of nested CusersEntity entries in a single mutable
 * Serializable object. It has the same group fields as GroupEntity except distance, plus
 * allowinvites, stickState and cusers. Every accessor only stores or returns its field. setCusers
 * keeps the caller's list by reference and getCusers returns that same object, so a change made
 * through either side shows up on the other. cusers stays null until it is set.
 */
package com.selnetix.community.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the derived stream identifier changes whenever fields
 * change. Serializing an instance also writes the cusers list and every CusersEntity in it, so
 * writeObject throws NotSerializableException if the list's runtime class is not serializable.
 */
public class GroupInfoFourEntity implements Serializable{
    private String admins;
    /**
     * The name is all lower case after allow, so the accessors are setAllowinvites and
     * getAllowinvites and the bean property is allowinvites.
     */
    private boolean allowinvites;
    private boolean approval;
    private String avatar;
    private int cityCode;
    private String cityName;
    private long createTime;
    private int detailId;
    private int districtType;
    private String groupChatDesc;
    private int groupChatId;
    private String groupChatName;
    private int groupOrChat;
    private boolean groupPublic;
    private long huanxinId;
    private int huanxinState;
    private int labelId;
    private String labelTitle;
    private double latitude;
    private double longitude;
    private int maxNumber;
    private int memberNumber;
    private int owner;
    private int ownerIsAuth;
    private String ownerName;
    private int poiId;
    private String poiTitle;
    private long updatedTime;
    /**
     * Unlike the other booleans here, this one has an is-prefixed getter, isStickState. Its bean
     * property is still stickState.
     */
    private boolean stickState;
    /**
     * Elements are the static nested type, referred to from outside as
     * GroupInfoFourEntity.CusersEntity. The reference stays null until setCusers runs.
     */
    private List<CusersEntity> cusers;

    public boolean isStickState() {
        return stickState;
    }

    public void setStickState(boolean stickState) {
        this.stickState = stickState;
    }

    public void setAdmins(String admins) {
        this.admins = admins;
    }

    public void setAllowinvites(boolean allowinvites) {
        this.allowinvites = allowinvites;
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

    /**
     * Accepts null or an empty list without complaint. The stored list is the caller's own object,
     * not a copy.
     */
    public void setCusers(List<CusersEntity> cusers) {
        this.cusers = cusers;
    }

    public String getAdmins() {
        return admins;
    }

    public boolean getAllowinvites() {
        return allowinvites;
    }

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

    /**
     * Returns the stored list itself, so callers must handle null and should expect their changes
     * to alter this entity's state.
     */
    public List<CusersEntity> getCusers() {
        return cusers;
    }

/**
 * Declared static, so an instance holds no hidden reference to an enclosing GroupInfoFourEntity.
 * It can be created alone as new GroupInfoFourEntity.CusersEntity(). It is Serializable in its own
 * right, which serializing the outer cusers list requires.
 */
public static class CusersEntity implements Serializable{

    /**
     * avatar and lavatar are two separate Strings, and nothing keeps them related.
     */
    private String avatar;
    /**
     * An int despite the is prefix in its name. Its getter is getIsAuthName, so the bean property
     * is isAuthName.
     */
    private int isAuthName;
    private String lavatar;
    /**
     * Kept as text exactly as set, with no parsing or format check.
     */
    private String phone;
    /**
     * Defaults to 0 until set.
     */
    private int userId;
    private String userName;
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public void setIsAuthName(int isAuthName) {
        this.isAuthName = isAuthName;
    }
    public void setLavatar(String lavatar) {
        this.lavatar = lavatar;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public void setUserId(int userId) {
        this.userId = userId;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIsAuthName() {
        return isAuthName;
    }

    public String getLavatar() {
        return lavatar;
    }

    public String getPhone() {
        return phone;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

}
}
