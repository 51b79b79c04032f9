/*
 * Holds one group record as plain data: scalar fields describing the group, plus three separate
 * member lists for owner, admin and normal entries, each list typed by its own nested static
 * class. Every accessor reads or writes one field directly, with no validation, conversion or
 * derived values, so later getters return exactly what the caller set. The nested member types add
 * per-item boolean flags that start false and change only through their setters. The outer class
 * and all nested types implement Serializable, so a filled instance can go through Java
 * serialization as one object graph, provided the lists assigned to it are serializable too.
 */
package com.selnetix.community.model;

import java.io.Serializable;
import java.util.List;

/**
 * Its nested types are different classes from the same-named ones in GroupUserEntity. An instance
 * of one cannot be assigned where the other is expected, so moving data between the two classes
 * means copying it field by field.
 */
public class GroupListUserEntity implements Serializable {
	/**
	 * Admin entries are kept apart from ownerCusers and normalCusers. This field starts null, and
	 * nothing here merges the three lists or checks that a user appears in only one of them.
	 */
	private List<AdminCusersEntity> adminCusers;
	/**
	 * Text value held alongside adminCusers; the two are set independently and nothing keeps them
	 * consistent.
	 */
	private String admins;
	private boolean allowinvites;
	private boolean approval;
	private String avatar;
	private int cityCode;
	private String cityName;
	/**
	 * createTime and updatedTime are stored exactly as set, with no unit conversion and no check
	 * that one comes before the other.
	 */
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
	/**
	 * Coordinates are plain doubles with no range check. Until they are set they read as 0.0,
	 * which this class cannot tell apart from a real zero.
	 */
	private double latitude;
	private double longitude;
	/**
	 * maxNumber and memberNumber are independent stored counts. memberNumber is not computed from
	 * the sizes of the three member lists, and nothing here keeps memberNumber at or below
	 * maxNumber.
	 */
	private int maxNumber;
	private int memberNumber;
	private List<NormalCusersEntity> normalCusers;
	private int owner;
	private List<OwnerCusersEntity> ownerCusers;
	private int ownerIsAuth;
	private String ownerName;
	private int poiId;
	private String poiTitle;
	/**
	 * role exists only in this class, not in GroupUserEntity; like the other int fields it reads 0
	 * until set.
	 */
	private int role;
	private long updatedTime;

	public int getRole() {
		return role;
	}

	public void setRole(int role) {
		this.role = role;
	}

	public String getAdmins() {
		return admins;
	}

	public void setAdmins(String admins) {
		this.admins = admins;
	}

	/**
	 * Boolean getters here use the is prefix, while GroupUserEntity uses get for the same fields,
	 * so code written against one class calls different method names on the other.
	 */
	public boolean isAllowinvites() {
		return allowinvites;
	}

	public void setAllowinvites(boolean allowinvites) {
		this.allowinvites = allowinvites;
	}

	public boolean isApproval() {
		return approval;
	}

	public void setApproval(boolean approval) {
		this.approval = approval;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public int getCityCode() {
		return cityCode;
	}

	public void setCityCode(int cityCode) {
		this.cityCode = cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public int getDetailId() {
		return detailId;
	}

	public void setDetailId(int detailId) {
		this.detailId = detailId;
	}

	public int getDistrictType() {
		return districtType;
	}

	public void setDistrictType(int districtType) {
		this.districtType = districtType;
	}

	public String getGroupChatDesc() {
		return groupChatDesc;
	}

	public void setGroupChatDesc(String groupChatDesc) {
		this.groupChatDesc = groupChatDesc;
	}

	public int getGroupChatId() {
		return groupChatId;
	}

	public void setGroupChatId(int groupChatId) {
		this.groupChatId = groupChatId;
	}

	public String getGroupChatName() {
		return groupChatName;
	}

	public void setGroupChatName(String groupChatName) {
		this.groupChatName = groupChatName;
	}

	public int getGroupOrChat() {
		return groupOrChat;
	}

	public void setGroupOrChat(int groupOrChat) {
		this.groupOrChat = groupOrChat;
	}

	public boolean isGroupPublic() {
		return groupPublic;
	}

	public void setGroupPublic(boolean groupPublic) {
		this.groupPublic = groupPublic;
	}

	public long getHuanxinId() {
		return huanxinId;
	}

	public void setHuanxinId(long huanxinId) {
		this.huanxinId = huanxinId;
	}

	public int getHuanxinState() {
		return huanxinState;
	}

	public void setHuanxinState(int huanxinState) {
		this.huanxinState = huanxinState;
	}

	public int getLabelId() {
		return labelId;
	}

	public void setLabelId(int labelId) {
		this.labelId = labelId;
	}

	public String getLabelTitle() {
		return labelTitle;
	}

	public void setLabelTitle(String labelTitle) {
		this.labelTitle = labelTitle;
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

	public int getMaxNumber() {
		return maxNumber;
	}

	public void setMaxNumber(int maxNumber) {
		this.maxNumber = maxNumber;
	}

	public int getMemberNumber() {
		return memberNumber;
	}

	public void setMemberNumber(int memberNumber) {
		this.memberNumber = memberNumber;
	}

	public int getOwner() {
		return owner;
	}

	public void setOwner(int owner) {
		this.owner = owner;
	}

	public int getOwnerIsAuth() {
		return ownerIsAuth;
	}

	public void setOwnerIsAuth(int ownerIsAuth) {
		this.ownerIsAuth = ownerIsAuth;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public int getPoiId() {
		return poiId;
	}

	public void setPoiId(int poiId) {
		this.poiId = poiId;
	}

	public String getPoiTitle() {
		return poiTitle;
	}

	public void setPoiTitle(String poiTitle) {
		this.poiTitle = poiTitle;
	}

	public long getUpdatedTime() {
		return updatedTime;
	}

	public void setUpdatedTime(long updatedTime) {
		this.updatedTime = updatedTime;
	}

	/**
	 * Returns the stored list itself, not a copy, so any change a caller makes to it is seen by
	 * every other holder of this object; it is null until setAdminCusers runs.
	 */
	public List<AdminCusersEntity> getAdminCusers() {
		return adminCusers;
	}

	/**
	 * Stores the caller's list reference as given, so later changes the caller makes to that list
	 * show through getAdminCusers.
	 */
	public void setAdminCusers(List<AdminCusersEntity> adminCusers) {
		this.adminCusers = adminCusers;
	}

	public List<NormalCusersEntity> getNormalCusers() {
		return normalCusers;
	}

	public void setNormalCusers(List<NormalCusersEntity> normalCusers) {
		this.normalCusers = normalCusers;
	}

	public List<OwnerCusersEntity> getOwnerCusers() {
		return ownerCusers;
	}

	public void setOwnerCusers(List<OwnerCusersEntity> ownerCusers) {
		this.ownerCusers = ownerCusers;
	}

	/**
	 * Static nested, so its instances hold no reference to an outer GroupListUserEntity and can be
	 * created and serialized on their own. It carries expire and pinyinFir, which
	 * OwnerCusersEntity lacks.
	 */
	public static class AdminCusersEntity implements Serializable {
		private String avatar;
		private long expire;
		private int isAuthName;
		private String lavatar;
		private String phone;
		private String pinyinFir;
		private int userId;
		private String userName;

		/**
		 * Per-item flag that is not part of the group data. It starts false and changes only
		 * through setShowLong, and as a non-transient field it is written out with the rest of the
		 * item during serialization.
		 */
		private boolean isShowLong = false;

		public boolean isShowLong() {
			return isShowLong;
		}

		public void setShowLong(boolean isShowLong) {
			this.isShowLong = isShowLong;
		}

		public String getAvatar() {
			return avatar;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public long getExpire() {
			return expire;
		}

		public void setExpire(long expire) {
			this.expire = expire;
		}

		public int getIsAuthName() {
			return isAuthName;
		}

		public void setIsAuthName(int isAuthName) {
			this.isAuthName = isAuthName;
		}

		public String getLavatar() {
			return lavatar;
		}

		public void setLavatar(String lavatar) {
			this.lavatar = lavatar;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public String getPinyinFir() {
			return pinyinFir;
		}

		public void setPinyinFir(String pinyinFir) {
			this.pinyinFir = pinyinFir;
		}

		public int getUserId() {
			return userId;
		}

		public void setUserId(int userId) {
			this.userId = userId;
		}

		public String getUserName() {
			return userName;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}
	}

	/**
	 * Same user fields as AdminCusersEntity plus a second flag, isMoreSlect. The two types share
	 * no superclass, so code that handles both must treat them separately.
	 */
	public static class NormalCusersEntity implements Serializable {
		private String avatar;
		private long expire;
		private int isAuthName;
		private String lavatar;
		private String phone;
		private String pinyinFir;
		private int userId;
		private String userName;

		private boolean isShowLong = false;
		/**
		 * Second per-item flag, false until setMoreSlect is called and independent of isShowLong;
		 * nothing here resets either flag when other fields change.
		 */
		private boolean isMoreSlect = false;

		public boolean isMoreSlect() {
			return isMoreSlect;
		}

		public void setMoreSlect(boolean isMoreSlect) {
			this.isMoreSlect = isMoreSlect;
		}

		public boolean isShowLong() {
			return isShowLong;
		}

		public void setShowLong(boolean isShowLong) {
			this.isShowLong = isShowLong;
		}

		public String getAvatar() {
			return avatar;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public long getExpire() {
			return expire;
		}

		public void setExpire(long expire) {
			this.expire = expire;
		}

		public int getIsAuthName() {
			return isAuthName;
		}

		public void setIsAuthName(int isAuthName) {
			this.isAuthName = isAuthName;
		}

		public String getLavatar() {
			return lavatar;
		}

		public void setLavatar(String lavatar) {
			this.lavatar = lavatar;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public String getPinyinFir() {
			return pinyinFir;
		}

		public void setPinyinFir(String pinyinFir) {
			this.pinyinFir = pinyinFir;
		}

		public int getUserId() {
			return userId;
		}

		public void setUserId(int userId) {
			this.userId = userId;
		}

		public String getUserName() {
			return userName;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}
	}

	/**
	 * Owner entries have neither expire nor pinyinFir, so code that reads those values from admin
	 * or normal entries has no equivalent on this type.
	 */
	public static class OwnerCusersEntity implements Serializable {
		private String avatar;
		private int isAuthName;
		private String lavatar;
		private String phone;
		private int userId;
		private String userName;

		/**
		 * Same flag as on the other two member types: it starts false and is changed only through
		 * its setter.
		 */
		private boolean isShowLong = false;

		public boolean isShowLong() {
			return isShowLong;
		}

		public void setShowLong(boolean isShowLong) {
			this.isShowLong = isShowLong;
		}

		public String getAvatar() {
			return avatar;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public int getIsAuthName() {
			return isAuthName;
		}

		public void setIsAuthName(int isAuthName) {
			this.isAuthName = isAuthName;
		}

		public String getLavatar() {
			return lavatar;
		}

		public void setLavatar(String lavatar) {
			this.lavatar = lavatar;
		}

		public String getPhone() {
			return phone;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}

		public int getUserId() {
			return userId;
		}

		public void setUserId(int userId) {
			this.userId = userId;
		}

		public String getUserName() {
			return userName;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}
	}
}
