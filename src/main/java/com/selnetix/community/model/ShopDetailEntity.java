/*
 * Groups one StoreEntity with a list of HyPrdPrdMListEntity items under an int userId, forming a
 * two-level object graph. The outer class and both nested classes implement Serializable, and
 * every member is a plain accessor, so the graph holds only what the setters were given. Store
 * data is read through getStore() and items through getHyPrdPrdMList(); both return null until
 * their setters have run.
 */
package com.selnetix.community.model;

import java.io.Serializable;
import java.util.List;

/**
 *店铺商品实体类
 */

public class ShopDetailEntity implements Serializable {

    private int userId;
    private StoreEntity store;
    /**
     * The getter returns the same list reference that was passed to the setter, so later changes
     * to that list by either side show up here too.
     */
    private List<HyPrdPrdMListEntity> hyPrdPrdMList;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setStore(StoreEntity store) {
        this.store = store;
    }

    public void setHyPrdPrdMList(List<HyPrdPrdMListEntity> hyPrdPrdMList) {
        this.hyPrdPrdMList = hyPrdPrdMList;
    }

    public StoreEntity getStore() {
        return store;
    }

    public List<HyPrdPrdMListEntity> getHyPrdPrdMList() {
        return hyPrdPrdMList;
    }

    /**
     * Static nested class for one store's fields; its Strings start null, and storeId and
     * isFavorite start at 0.
     */
    public static class StoreEntity implements Serializable {

        private int storeId;
        private String imageLogo;
        private String imageBanner;
        private String storeName;
        private String storeDesc;
        private String address;
        private String sellerPhone;
        /**
         * An int rather than a boolean, so any integer can be stored; nothing here limits it to
         * particular values.
         */
        private int isFavorite;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setImageBanner(String imageBanner) {
            this.imageBanner = imageBanner;
        }

        public void setImageLogo(String imageLogo) {
            this.imageLogo = imageLogo;
        }

        public void setIsFavorite(int isFavorite) {
            this.isFavorite = isFavorite;
        }

        public void setSellerPhone(String sellerPhone) {
            this.sellerPhone = sellerPhone;
        }

        public void setStoreDesc(String storeDesc) {
            this.storeDesc = storeDesc;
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

        public String getImageLogo() {
            return imageLogo;
        }

        public int getIsFavorite() {
            return isFavorite;
        }

        public String getSellerPhone() {
            return sellerPhone;
        }

        public String getStoreDesc() {
            return storeDesc;
        }

        public int getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }
    }

    /**
     * One entry of hyPrdPrdMList. prdMId is an int but prdMPrice is a String, so the price is kept
     * as text, e.g. "12.50" stays the string "12.50", and any arithmetic needs parsing by the
     * caller.
     */
    public static class HyPrdPrdMListEntity implements Serializable {

        private int prdMId;
        private String prdMName;
        private String prdImage;
        private String prdMPrice;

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
    }
}
