/*
 * Carries a group record and its owner, admin and normal member lists as plain data. The fields
 * match GroupListUserEntity except that there is no role field, and the nested member types have
 * no expire values and no per-item flags. Each setter stores its argument and each getter returns
 * the stored field, so no value is checked, converted or derived. Boolean fields are read through
 * get-prefixed methods rather than is-prefixed ones. The outer class and its three nested types
 * implement Serializable, so a filled instance can be serialized as one graph if the lists
 * assigned to it are serializable.
 */
package com.selnetix.community.model;

import java.io.Serializable;
import java.util.List;

/**
 * Its nested types are separate classes from the same-named ones in GroupListUserEntity, so
 * converting between the two needs a field-by-field copy of each member entry.
 */
public class GroupUserEntity implements Serializable {

    /**
     * This list starts null, as do the other two, so callers that iterate it must handle null
     * until a setter has run.
     */
    private List<AdminCusersEntity> adminCusers;
    private String admins;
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
    /**
     * groupOrChat is a bare int and its values are not restricted here; any int can be set and
     * read back.
     */
    private int groupOrChat;
    private boolean groupPublic;
    /**
     * huanxinId is a long, unlike the int groupChatId. The two are stored separately, and nothing
     * here relates one to the other.
     */
    private long huanxinId;
    private int huanxinState;
    private int labelId;
    private String labelTitle;
    private double latitude;
    private double longitude;
    private int maxNumber;
    /**
     * memberNumber is a stored count, not derived from the sizes of ownerCusers, adminCusers and
     * normalCusers, and no code here checks it against maxNumber.
     */
    private int memberNumber;
    private List<NormalCusersEntity> normalCusers;
    private int owner;
    private List<OwnerCusersEntity> ownerCusers;
    private int ownerIsAuth;
    private String ownerName;
    private int poiId;
    private String poiTitle;
    private long updatedTime;

    /**
     * Setters come first and getters follow. Each setter overwrites its field with no null check,
     * so passing null for a String clears it.
     */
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
     * Keeps the caller's list instance rather than a copy, so later additions or removals on that
     * list change what getAdminCusers returns.
     */
    public void setAdminCusers(List<AdminCusersEntity> adminCusers) {
        this.adminCusers = adminCusers;
    }

    public void setNormalCusers(List<NormalCusersEntity> normalCusers) {
        this.normalCusers = normalCusers;
    }

    public void setOwnerCusers(List<OwnerCusersEntity> ownerCusers) {
        this.ownerCusers = ownerCusers;
    }

    public String getAdmins() {
        return admins;
    }

    /**
     * Named getAllowinvites rather than isAllowinvites. JavaBeans introspection still accepts a
     * get-prefixed boolean getter as the property reader, but code that expects the is form will
     * not find it.
     */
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

    /**
     * Returns false until setGroupPublic runs, because the primitive field defaults to false.
     */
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
     * Returns the stored list itself, so a caller that changes it alters this object's member
     * data; it may be null.
     */
    public List<AdminCusersEntity> getAdminCusers() {
        return adminCusers;
    }

    public List<NormalCusersEntity> getNormalCusers() {
        return normalCusers;
    }

    public List<OwnerCusersEntity> getOwnerCusers() {
        return ownerCusers;
    }

    /**
     * Static nested, with no link to an outer instance. It has the same six fields as
     * OwnerCusersEntity but is a different type, so a list of one cannot be assigned to a field
     * expecting the other.
     */
    public static class AdminCusersEntity implements Serializable {
        private String avatar;
        private int isAuthName;
        private String lavatar;
        private String phone;
        private int userId;
        private String userName;

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * isAuthName is an int, not a boolean; any int is accepted and returned unchanged.
         */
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

    /**
     * The only member type in this class with pinyinFir. Like the other two, it has no per-item
     * flags, unlike its counterpart in GroupListUserEntity.
     */
    public static class NormalCusersEntity implements Serializable {
        private String avatar;
        private int isAuthName;
        private String lavatar;
        private String phone;
        private String pinyinFir;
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

        /**
         * Stores the text as given, with no trimming or case change.
         */
        public void setPinyinFir(String pinyinFir) {
            this.pinyinFir = pinyinFir;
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

        public String getPinyinFir() {
            return pinyinFir;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }

    /**
     * Has the same fields as AdminCusersEntity but is kept as a separate class, so the owner list
     * keeps its own element type.
     */
    public static class OwnerCusersEntity implements Serializable {
        private String avatar;
        private int isAuthName;
        private String lavatar;
        private String phone;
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

        /**
         * userId reads 0 until setUserId runs, and nothing here checks it against the outer owner
         * field.
         */
        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }
    }
}
