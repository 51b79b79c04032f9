/*
 * Holds one detailed record built from pcId, prdMId, name, description, image, price text and
 * userId. It also has an embedded StoreEntity and two lists: MobileBodyEntity entries with a url,
 * width and height, and SpecVoListEntity entries with prdDId, specValue, a prdDPrice string and a
 * selection flag. The outer class and all three nested static classes implement Serializable, so
 * the whole graph can be serialized as long as the supplied lists are serializable. No method
 * computes anything: setters store values and references as given, and getters return them.
 */
package com.selnetix.community.model;

import java.io.Serializable;
import java.util.List;

public class ProdctDetailBean implements Serializable {

    private int pcId;
    private String prdImage;
    private int prdMId;
    private StoreEntity store;
    private String prdMName;
    /**
     * prdMPrice and priceRange are Strings and are only stored as text. Nothing keeps priceRange
     * consistent with the prdDPrice values in specVoList.
     */
    private String prdMPrice;
    /**
     * Both list setters keep the caller's reference without copying, so the stored list and the
     * one the getter returns are the same instance.
     */
    private List<MobileBodyEntity> mobileBody;
    private List<SpecVoListEntity> specVoList;
    private String prdMDesc;
    private String priceRange;
    /**
     * userId is 0 until setUserId runs, and a stored 0 cannot be told apart from an unset value.
     */
    private int userId;

    public String getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(String priceRange) {
        this.priceRange = priceRange;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPrdMDesc() {
        return prdMDesc;
    }

    public void setPrdMDesc(String prdMDesc) {
        this.prdMDesc = prdMDesc;
    }

    public void setPcId(int pcId) {
        this.pcId = pcId;
    }

    public void setPrdImage(String prdImage) {
        this.prdImage = prdImage;
    }

    public void setPrdMId(int prdMId) {
        this.prdMId = prdMId;
    }

    public void setPrdMName(String prdMName) {
        this.prdMName = prdMName;
    }

    public void setPrdMPrice(String prdMPrice) {
        this.prdMPrice = prdMPrice;
    }

    public void setStore(StoreEntity store) {
        this.store = store;
    }

    public void setMobileBody(List<MobileBodyEntity> mobileBody) {
        this.mobileBody = mobileBody;
    }

    public void setSpecVoList(List<SpecVoListEntity> specVoList) {
        this.specVoList = specVoList;
    }

    public int getPcId() {
        return pcId;
    }

    public String getPrdImage() {
        return prdImage;
    }

    public int getPrdMId() {
        return prdMId;
    }

    public String getPrdMName() {
        return prdMName;
    }

    public String getPrdMPrice() {
        return prdMPrice;
    }

    public StoreEntity getStore() {
        return store;
    }

    public List<MobileBodyEntity> getMobileBody() {
        return mobileBody;
    }

    public List<SpecVoListEntity> getSpecVoList() {
        return specVoList;
    }

    /**
     * Because it is static, an instance can exist without a ProdctDetailBean. setStore holds the
     * given reference, which stays shared with the caller.
     */
    public static class StoreEntity implements Serializable {
        private String imageLogo;
        private String imageBanner;
        private String sellerPhone;
        private int storeId;
        private String storeName;

        public String getImageLogo() {
            return imageLogo;
        }

        public void setImageLogo(String imageLogo) {
            this.imageLogo = imageLogo;
        }

        public void setImageBanner(String imageBanner) {
            this.imageBanner = imageBanner;
        }

        public void setSellerPhone(String sellerPhone) {
            this.sellerPhone = sellerPhone;
        }

        public void setStoreId(int storeId) {
            this.storeId = storeId;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getImageBanner() {
            return imageBanner;
        }

        public String getSellerPhone() {
            return sellerPhone;
        }

        public int getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }
    }

    /**
     * width and height are ints that default to 0 and are not checked against the image at url. A
     * caller computing height / width in int arithmetic gets a truncated result, for example 300 /
     * 400 = 0, and an ArithmeticException when width is 0.
     */
    public static class MobileBodyEntity implements Serializable {

        private int height;
        private String url;
        private int width;

        public void setHeight(int height) {
            this.height = height;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }
    }

    public static class SpecVoListEntity implements Serializable {
        /**
         * Kept as a String like the outer prdMPrice, so any price arithmetic has to parse it
         * first.
         */
        private String prdDPrice;

        public String getPrdDPrice() {
            return prdDPrice;
        }

        public void setPrdDPrice(String prdDPrice) {
            this.prdDPrice = prdDPrice;
        }

        private int prdDId;
        private String specValue;

        /**
         * A per-entry selection flag that is false on creation. Nothing here limits selection to
         * one entry, so several entries in specVoList can be true at once.
         */
        private boolean isSelect = false;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setPrdDId(int prdDId) {
            this.prdDId = prdDId;
        }

        public void setSpecValue(String specValue) {
            this.specValue = specValue;
        }

        public int getPrdDId() {
            return prdDId;
        }

        public String getSpecValue() {
            return specValue;
        }
    }
}
