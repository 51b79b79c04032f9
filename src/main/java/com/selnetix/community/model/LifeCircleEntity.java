/*
 * Serializable bean for one community circle post. It holds counters, author details, location
 * text and the state of an attached red-packet bonus, plus nested types for picture info, bonus
 * totals, store details and an empty handler. Each getter and setter reads or writes a single
 * field, and no rule from the field notes is checked here. Numeric codes default to 0, which lies
 * outside the listed values of areaType, category, showStoreType and version, so an unset code
 * stays distinguishable.
 */
package com.selnetix.community.model;

import java.io.Serializable;
import java.util.List;

/**
 * 社区圈室
 * 
 */
public class LifeCircleEntity implements Serializable{

	/**
	 * 	分享的金额,普通等待领取红包要传递的字段,
	 */
	private int amount;
	
	/**
	 * 	区域范围:1同城可见,2同栋楼可见,3同小区可见,4小区广播,5周边可见
	 */
	private int areaType;

	/**
	 * 	参与发红包ID
	 */
	private int bonusGiveId;

	/**
	 * 	发抢入口中的 已经发的红包
	 */
	private BonusGiveTotalEntity bonusGiveTotal;
	
	/**
	 * 	类别：1广播,2转让,3求购
	 */
	private int category;
	
	/**
	 * 评论次数
	 */
	private int commentTimes;
	
	/**
	 * 	创建时间
	 */
	private long createTime;
	
	/**
	 * 	描述
	 */
	private String description;

	/**
	 * 	不喜欢次数
	 */
	private int dislikeTimes;
	
	/**
	 * 	距离
	 */
	private String distance;
	
	/**
	 * 	发抢出标时创建的供给ID
	 */
	private int giveCuserId;

	/**
	 * 	发抢过期时间
	 */
	private long giveOutTime;
	
	/**
	 * 	发抢入口状态标志，state=7并且amount>receiveTotalAmount可以显示（发抢数据结束标志）
	 */
	private int giveState;

	/**
	 * 	我领取了他的红包,这个是他的抢过期时间,从上面红包get而来,通知合并不能有这个字段
	 */
	private HandlerEntity handler;
	
	/**
	 * 	是否认证用户1已经认证2没认证
	 */
	private int isAuthName;
	
	/**
	 * 	是否同一POI
	 */
	private boolean isTheSamePoi;
	
	/**
	 * 	纬度
	 */
	private String latitude;
	
	/**
	 * 	用户头像
	 */
	private String lavatar;
	
	/**
	 * 	喜欢次数
	 */
	private int likeTimes;
	
	/**
	 * 经度
	 */
	private String longitude;
	
	/**
	 * 	订单ID
	 */
	private String orderId;
	
	/**
	 * 	外部引用文章地址
	 */
	private String outerUrl;

	/**
	 * 	发抢支付状态：1已支付抢包，2支付失败，3支付中，0 未支付；小于 2的订单状态可以用于抢包
	 */
	private int payType;
	
	/**
	 * 	图片数组
	 */
	private String pics;
	
	/**
	 * 	求购
	 */
	private List<PicsInfoEntity> picsInfo;
	
	/**
	 * 	等待好友领取数量,发抢出标时上传领取数量限制
	 */
	private int receiveNumber;
	
	/**
	 * 	接收次数
	 */
	private int receiveTimes;
	
	/**
	 * 	领取总额
	 */
	private int receiveTotalAmount;
	
	/**
	 * 	举报次数
	 */
	private int reportTimes;
	
	/**
	 * 	是否同城
	 */
	private boolean rightAreaType;

	/**
	 * Defaults to false; isRightCategory and setRightCategory are the only code here that touch
	 * it.
	 */
	private boolean rightCategory;
	
	/**
	 * 	查找次数
	 */
	private int searchTimes;
	
	/**
	 * 	性别0:女；1:男
	 */
	private int sex;
	
	/**
	 * 	1 邻里 2 店铺3供给
	 */
	private int showStoreType;

	/**
	 * 	可显示店铺信息
	 */
	private StoreMEntity storeM;

	/**
	 * 	用户昵称
	 */
	private String userName;
	
	/**
	 * 	邻件版本 1普通；2店家；3供给；4通知;5求购;6 发抢入口；7等待好友领取；8领取完成入口
	 */
	private int version;

	/**
	 * The only field given a starting value. A freshly built post reports isShowAdd true until
	 * setShowAdd(false) is called.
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

	/**
	 * Returns 0 when never set, which matches none of the five listed scopes.
	 */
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

	public BonusGiveTotalEntity getBonusGiveTotal() {
		return bonusGiveTotal;
	}

	public void setBonusGiveTotal(BonusGiveTotalEntity bonusGiveTotal) {
		this.bonusGiveTotal = bonusGiveTotal;
	}

	/**
	 * 0 when unset; the listed values run 1 to 3.
	 */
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

	/**
	 * Kept as a long number, as is giveOutTime; no formatting or time-zone handling happens here.
	 */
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

	/**
	 * No method here evaluates the display condition in the field's note. With state 7, amount 500
	 * and receiveTotalAmount 300 the condition holds; with 500 and 500 it does not.
	 */
	public int getGiveState() {
		return giveState;
	}

	public void setGiveState(int giveState) {
		this.giveState = giveState;
	}

	/**
	 * Null until set. HandlerEntity has no fields, so a non-null value carries only its presence.
	 */
	public HandlerEntity getHandler() {
		return handler;
	}

	public void setHandler(HandlerEntity handler) {
		this.handler = handler;
	}

	/**
	 * The meaningful values are 1 and 2, so the default 0 means not set rather than either answer.
	 */
	public int getIsAuthName() {
		return isAuthName;
	}

	public void setIsAuthName(int isAuthName) {
		this.isAuthName = isAuthName;
	}

	/**
	 * Bean-style tools following the JavaBeans naming rule derive the property name isTheSamePoi
	 * from this getter.
	 */
	public boolean isIsTheSamePoi() {
		return isTheSamePoi;
	}

	public void setIsTheSamePoi(boolean isTheSamePoi) {
		this.isTheSamePoi = isTheSamePoi;
	}

	/**
	 * Returned as text, like getLongitude. Double.parseDouble on a null or non-numeric value
	 * throws, so check before converting.
	 */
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

	/**
	 * The default 0 already means unpaid. By the field's rule, 0 and 1 allow grabbing, while 2 and
	 * 3 do not.
	 */
	public int getPayType() {
		return payType;
	}

	public void setPayType(int payType) {
		this.payType = payType;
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

	/**
	 * One string for all pictures, with no splitting done here. getPicsInfo gives each image's
	 * url, width and height.
	 */
	public String getPics() {
		return pics;
	}

	public void setPics(String pics) {
		this.pics = pics;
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

	/**
	 * The default 0 reads as female under the field's own mapping, so an unset sex cannot be told
	 * apart from an explicit 0.
	 */
	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	/**
	 * 0 when unset; the listed values run 1 to 3. getStoreM can be null whatever this returns,
	 * since nothing here ties the two.
	 */
	public int getShowStoreType() {
		return showStoreType;
	}

	public void setShowStoreType(int showStoreType) {
		this.showStoreType = showStoreType;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * 0 when unset; the listed versions run 1 to 8, and this class keeps every field whatever the
	 * version.
	 */
	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public StoreMEntity getStoreM() {
		return storeM;
	}

	public void setStoreM(StoreMEntity storeM) {
		this.storeM = storeM;
	}

	/**
	 * Returns the stored list itself, null until set. setPicsInfo keeps the given reference, so
	 * changes through either list show in this post.
	 */
	public List<PicsInfoEntity> getPicsInfo() {
		return picsInfo;
	}

	public void setPicsInfo(List<PicsInfoEntity> picsInfo) {
		this.picsInfo = picsInfo;
	}

	/**
	 * URL and size of one picture in picsInfo; width and height stay 0 when never set.
	 */
	public static class PicsInfoEntity implements Serializable {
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

	/**
	 * Bonus totals: the largest single amount and its give id, the overall amount and count, the
	 * most recent give id, the user id, and receiveUserIds as one string. giveTotalAmount is a
	 * double while giveMaxAmount is an int, so comparing them widens the int.
	 */
	public static class BonusGiveTotalEntity implements Serializable{

		private int giveMaxAmount;
		private int giveMaxGiveId;
		private double giveTotalAmount;
		private int giveTotalTimes;
		private String receiveUserIds;
		private int recentGiveId;
		private int userId;
		public void setGiveMaxAmount(int giveMaxAmount) {
			this.giveMaxAmount = giveMaxAmount;
		}
		public int getGiveMaxAmount() {
			return giveMaxAmount;
		}
		public void setGiveMaxGiveId(int giveMaxGiveId) {
			this.giveMaxGiveId = giveMaxGiveId;
		}
		public int getGiveMaxGiveId() {
			return giveMaxGiveId;
		}
		public void setGiveTotalAmount(double giveTotalAmount) {
			this.giveTotalAmount = giveTotalAmount;
		}
		public double getGiveTotalAmount() {
			return giveTotalAmount;
		}
		public void setGiveTotalTimes(int giveTotalTimes) {
			this.giveTotalTimes = giveTotalTimes;
		}
		public int getGiveTotalTimes() {
			return giveTotalTimes;
		}
		public void setReceiveUserIds(String receiveUserIds) {
			this.receiveUserIds = receiveUserIds;
		}
		public String getReceiveUserIds() {
			return receiveUserIds;
		}
		public void setRecentGiveId(int recentGiveId) {
			this.recentGiveId = recentGiveId;
		}
		public int getRecentGiveId() {
			return recentGiveId;
		}
		public void setUserId(int userId) {
			this.userId = userId;
		}
		public int getUserId() {
			return userId;
		}
	}

	/**
	 * Declares no fields, so an instance carries no data beyond being non-null where it is held.
	 */
	public static class HandlerEntity implements Serializable{

	}

	/**
	 * Store details shown with a post. Numbers default to 0 and strings to null until set.
	 */
	public static class StoreMEntity implements Serializable {
		/**
		 * 地址
		 */
		private String address;
		/**
		 * 地区ID
		 */
		private int areaId;
		/**
		 * HH24MISS
		 */
		private int businessETime;
		/**
		 * HH24MISS
		 */
		private int businessSTime;
		/**
		 * 栏目id
		 */
		private int cateFlag;
		/**
		 * 组合栏目标志
		 */
		private int category;
		/**
		 * 关闭后提示信息
		 */
		private String closeInfo;
		/**
		 * 收藏数
		 */
		private int collectNum;
		/**
		 * 公司名称
		 */
		private String companyName;
		/**
		 * 提成-根据类型乘
		 */
		private double free;
		/**
		 * 店铺图片
		 */
		private String image;
		/**
		 * 背景图片
		 */
		private String imageBanner;
		/**
		 * logo图片
		 */
		private String imageLogo;
		/**
		 * 营业时间
		 */
		private long openTime;
		/**
		 * QQ
		 */
		private String qq;
		/**
		 * 推荐
		 */
		private int recommend;
		/**
		 * 店铺店主名称
		 */
		private String sellerName;
		/**
		 * 店主电话
		 */
		private String sellerPhone;
		/**
		 * 销售额
		 */
		private int sotreSales;
		/**
		 * 状态
		 */
		private int status;
		/**
		 * 店铺描述
		 */
		private String storeDesc;
		/**
		 * 店铺ID
		 */
		private int storeId;
		/**
		 * UNICODE码的店铺名称
		 */
		private String storeName;
		/**
		 * 开店时间
		 */
		private String worktime;

		public String getAddress() {
			return address;
		}
		public void setAddress(String address) {
			this.address = address;
		}
		public int getAreaId() {
			return areaId;
		}
		public void setAreaId(int areaId) {
			this.areaId = areaId;
		}
		/**
		 * As an int, the HH24MISS value loses its leading zero: 09:30:00 is 93000 and 21:00:00 is
		 * 210000, so the hour is value / 10000, giving 9 and 21.
		 */
		public int getBusinessETime() {
			return businessETime;
		}
		public void setBusinessETime(int businessETime) {
			this.businessETime = businessETime;
		}
		public int getBusinessSTime() {
			return businessSTime;
		}
		public void setBusinessSTime(int businessSTime) {
			this.businessSTime = businessSTime;
		}
		public int getCateFlag() {
			return cateFlag;
		}
		public void setCateFlag(int cateFlag) {
			this.cateFlag = cateFlag;
		}
		public int getCategory() {
			return category;
		}
		public void setCategory(int category) {
			this.category = category;
		}
		public String getCloseInfo() {
			return closeInfo;
		}
		public void setCloseInfo(String closeInfo) {
			this.closeInfo = closeInfo;
		}
		public int getCollectNum() {
			return collectNum;
		}
		public void setCollectNum(int collectNum) {
			this.collectNum = collectNum;
		}
		public String getCompanyName() {
			return companyName;
		}
		public void setCompanyName(String companyName) {
			this.companyName = companyName;
		}
		/**
		 * Returns the raw value; the multiplication by type in the field's note is not done here.
		 */
		public double getFree() {
			return free;
		}
		public void setFree(double free) {
			this.free = free;
		}
		public String getImage() {
			return image;
		}
		public void setImage(String image) {
			this.image = image;
		}
		public String getImageBanner() {
			return imageBanner;
		}
		public void setImageBanner(String imageBanner) {
			this.imageBanner = imageBanner;
		}
		public String getImageLogo() {
			return imageLogo;
		}
		public void setImageLogo(String imageLogo) {
			this.imageLogo = imageLogo;
		}
		/**
		 * openTime is a long while worktime is a String; they are separate fields, and neither is
		 * derived from the other.
		 */
		public long getOpenTime() {
			return openTime;
		}
		public void setOpenTime(long openTime) {
			this.openTime = openTime;
		}
		public String getQq() {
			return qq;
		}
		public void setQq(String qq) {
			this.qq = qq;
		}
		public int getRecommend() {
			return recommend;
		}
		public void setRecommend(int recommend) {
			this.recommend = recommend;
		}
		public String getSellerName() {
			return sellerName;
		}
		public void setSellerName(String sellerName) {
			this.sellerName = sellerName;
		}
		public String getSellerPhone() {
			return sellerPhone;
		}
		public void setSellerPhone(String sellerPhone) {
			this.sellerPhone = sellerPhone;
		}
		public int getSotreSales() {
			return sotreSales;
		}
		public void setSotreSales(int sotreSales) {
			this.sotreSales = sotreSales;
		}
		public int getStatus() {
			return status;
		}
		public void setStatus(int status) {
			this.status = status;
		}
		public String getStoreDesc() {
			return storeDesc;
		}
		public void setStoreDesc(String storeDesc) {
			this.storeDesc = storeDesc;
		}
		public int getStoreId() {
			return storeId;
		}
		public void setStoreId(int storeId) {
			this.storeId = storeId;
		}
		/**
		 * Returned exactly as stored; the UNICODE form noted on the field is not decoded here.
		 */
		public String getStoreName() {
			return storeName;
		}
		public void setStoreName(String storeName) {
			this.storeName = storeName;
		}
		public String getWorktime() {
			return worktime;
		}
		public void setWorktime(String worktime) {
			this.worktime = worktime;
		}
	}
}
