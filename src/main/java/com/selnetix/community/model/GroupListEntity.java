/*
 * Combines one conversation's chat state from the Hyphenate SDK (its type, last message, message
 * counts and time) with the group fields of GroupEntity except distance, in one mutable
 * Serializable bean. Every accessor only stores or returns its field. The counts and times are
 * whatever the caller last set; they are not read from lastMessage or from any conversation. The
 * conversation fields are declared next to their accessors, and the group fields sit in one block
 * below them.
 */
package com.selnetix.community.model;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the stream identifier is derived from the class shape and
 * changes whenever a field is added, removed or retyped.
 */
public class GroupListEntity implements Serializable{

    /**
     * The field name starts with a capital letter, but getType and setType expose the bean
     * property type. Field-based and accessor-based mapping therefore see different names. As an
     * enum value, it serializes by constant name.
     */
    private EMConversation.EMConversationType Type;

    public EMConversation.EMConversationType getType() {
        return Type;
    }

    public void setType(EMConversation.EMConversationType type) {
        Type = type;
    }

    /**
     * The field is named isGroup, but the accessors isGroup and setGroup give the bean property
     * group. Nothing keeps it consistent with groupOrChat.
     */
    private boolean isGroup;

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    /**
     * Capitalised field name. The accessors give the bean property unreadMsgCount, and the value
     * is never checked against getAllMsgCount.
     */
    private int UnreadMsgCount;

    public int getUnreadMsgCount() {
        return UnreadMsgCount;
    }

    public void setUnreadMsgCount(int unreadMsgCount) {
        UnreadMsgCount = unreadMsgCount;
    }

    /**
     * Because the field itself starts with get, its accessors are getGetAllMsgCount and
     * setGetAllMsgCount. Bean introspection maps them back to the property getAllMsgCount.
     */
    private int getAllMsgCount;

    public int getGetAllMsgCount() {
        return getAllMsgCount;
    }

    public void setGetAllMsgCount(int getAllMsgCount) {
        this.getAllMsgCount = getAllMsgCount;
    }

    /**
     * Kept by reference as given, and null until set. Serializing this entity also serializes the
     * referenced message, so writeObject throws NotSerializableException if that object's runtime
     * class is not serializable.
     */
    private EMMessage lastMessage;

    public EMMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(EMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    /**
     * Set independently of lastMessage. Replacing the message does not refresh this time, so
     * callers must update both together.
     */
    private long lastMessagetime;

    public long getLastMessagetime() {
        return lastMessagetime;
    }

    public void setLastMessagetime(long lastMessagetime) {
        this.lastMessagetime = lastMessagetime;
    }

    private String admins;
    private boolean approval;
    private String avatar;
    private int cityCode;
    private String cityName;
    private long createTime;
    private int detailId;
    private int districtType;
    private String groupChatDesc;
    /**
     * groupChatId is an int and huanxinId is a long. They are separate identifiers that nothing in
     * this class links.
     */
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
    /**
     * maxNumber and memberNumber are independent. No setter enforces memberNumber <= maxNumber.
     */
    private int maxNumber;
    private int memberNumber;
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
}
