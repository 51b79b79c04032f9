/*
 * Holds two lists as plain data. onlineList is grouped by store, with each store entry owning its
 * own list of product lines, while invalidList is a flat list of product lines with no store
 * grouping. Store entries and their product lines each carry an isSelect flag that starts false;
 * the two levels are set independently, and nothing here updates one when the other changes. All
 * fields are stored and returned without checks or computation, and every type implements
 * Serializable so the whole graph can be serialized.
 */
package com.selnetix.community.model;

import java.io.Serializable;
import java.util.List;

public class GwcEntity implements Serializable{
	private List<InvalidListEntity> invalidList;
	/**
	 * Both lists start null and are stored by reference, so the getters hand back the same
	 * instances the setters received.
	 */
	private List<OnlineListEntity> onlineList;

	public void setInvalidList(List<InvalidListEntity> invalidList) {
		this.invalidList = invalidList;
	}

	public void setOnlineList(List<OnlineListEntity> onlineList) {
		this.onlineList = onlineList;
	}

	public List<InvalidListEntity> getInvalidList() {
		return invalidList;
	}

	public List<OnlineListEntity> getOnlineList() {
		return onlineList;
	}

	public static class OnlineListEntity implements Serializable{
		private int cateFlag;
		/**
		 * A price held as text and set directly. It is not computed from prdList, so it can
		 * disagree with the lines' prdPrice and prdNum values unless the caller keeps them in
		 * step.
		 */
		private String prdAllPrice;
		private int storeId;
		private String storeName;
		private List<PrdListEntity> prdList;
		private String imageLogo;

		/**
		 * Store-level selection flag, separate from each PrdListEntity's isSelect; setting it does
		 * not select or clear the store's product lines.
		 */
		private boolean isSelect=false;

		public boolean isSelect() {
			return isSelect;
		}
		public void setSelect(boolean select) {
			isSelect = select;
		}
		public String getImageLogo() {
			return imageLogo;
		}

		public void setImageLogo(String imageLogo) {
			this.imageLogo = imageLogo;
		}

		public void setCateFlag(int cateFlag) {
			this.cateFlag = cateFlag;
		}

		public void setPrdAllPrice(String prdAllPrice) {
			this.prdAllPrice = prdAllPrice;
		}

		public void setStoreId(int storeId) {
			this.storeId = storeId;
		}

		public void setStoreName(String storeName) {
			this.storeName = storeName;
		}

		public void setPrdList(List<PrdListEntity> prdList) {
			this.prdList = prdList;
		}

		public int getCateFlag() {
			return cateFlag;
		}

		public String getPrdAllPrice() {
			return prdAllPrice;
		}

		public int getStoreId() {
			return storeId;
		}

		public String getStoreName() {
			return storeName;
		}

		public List<PrdListEntity> getPrdList() {
			return prdList;
		}

		/**
		 * Nested inside OnlineListEntity, so its full name is
		 * GwcEntity.OnlineListEntity.PrdListEntity. InvalidListEntity repeats most of its fields
		 * but is a different type, so a line cannot move between the two lists without being
		 * copied.
		 */
		public static class PrdListEntity implements Serializable{
			private int cartId;
			private int pcId;
			private int prdDId;
			private String prdImage;
			private int prdMId;
			private String prdName;
			/**
			 * prdNum is a plain int with no lower or upper bound enforced here.
			 */
			private int prdNum;
			private String prdPrice;
			private String specValue;
			/**
			 * Starts as an empty string rather than null, so getBz returns a non-null value unless
			 * setBz is given null.
			 */
			private String bz="";

			private boolean isSelect=false;

			public boolean isSelect() {
				return isSelect;
			}
			public void setSelect(boolean select) {
				isSelect = select;
			}
			public String getBz() {
				return bz;
			}

			public void setBz(String bz) {
				this.bz = bz;
			}

			public void setCartId(int cartId) {
				this.cartId = cartId;
			}

			public void setPcId(int pcId) {
				this.pcId = pcId;
			}

			public void setPrdDId(int prdDId) {
				this.prdDId = prdDId;
			}

			public void setPrdImage(String prdImage) {
				this.prdImage = prdImage;
			}

			public void setPrdMId(int prdMId) {
				this.prdMId = prdMId;
			}

			public void setPrdName(String prdName) {
				this.prdName = prdName;
			}

			public void setPrdNum(int prdNum) {
				this.prdNum = prdNum;
			}

			public void setPrdPrice(String prdPrice) {
				this.prdPrice = prdPrice;
			}

			public void setSpecValue(String specValue) {
				this.specValue = specValue;
			}

			public int getCartId() {
				return cartId;
			}

			public int getPcId() {
				return pcId;
			}

			public int getPrdDId() {
				return prdDId;
			}

			public String getPrdImage() {
				return prdImage;
			}

			public int getPrdMId() {
				return prdMId;
			}

			public String getPrdName() {
				return prdName;
			}

			public int getPrdNum() {
				return prdNum;
			}

			public String getPrdPrice() {
				return prdPrice;
			}

			public String getSpecValue() {
				return specValue;
			}
		}
	}

	/**
	 * Has the same product fields as PrdListEntity but no bz and no isSelect flag, so these
	 * entries carry no selection state.
	 */
	public static class InvalidListEntity implements Serializable{
		private int cartId;
		private int pcId;
		private int prdDId;
		private String prdImage;
		private int prdMId;
		private String prdName;
		private int prdNum;
		/**
		 * Price kept as text, as in PrdListEntity; nothing here parses it, so any totals must be
		 * worked out by the caller.
		 */
		private String prdPrice;
		private String specValue;

		public void setCartId(int cartId) {
			this.cartId = cartId;
		}

		public void setPcId(int pcId) {
			this.pcId = pcId;
		}

		public void setPrdDId(int prdDId) {
			this.prdDId = prdDId;
		}

		public void setPrdImage(String prdImage) {
			this.prdImage = prdImage;
		}

		public void setPrdMId(int prdMId) {
			this.prdMId = prdMId;
		}

		public void setPrdName(String prdName) {
			this.prdName = prdName;
		}

		public void setPrdNum(int prdNum) {
			this.prdNum = prdNum;
		}

		public void setPrdPrice(String prdPrice) {
			this.prdPrice = prdPrice;
		}

		public void setSpecValue(String specValue) {
			this.specValue = specValue;
		}

		public int getCartId() {
			return cartId;
		}

		public int getPcId() {
			return pcId;
		}

		public int getPrdDId() {
			return prdDId;
		}

		public String getPrdImage() {
			return prdImage;
		}

		public int getPrdMId() {
			return prdMId;
		}

		public String getPrdName() {
			return prdName;
		}

		public int getPrdNum() {
			return prdNum;
		}

		public String getPrdPrice() {
			return prdPrice;
		}

		public String getSpecValue() {
			return specValue;
		}
	}
}
