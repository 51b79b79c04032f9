/*
 * Holds one store's id, name, category, images, distance and coordinates together with a list of
 * Products entries. Each entry carries a prdMId, name, description, image and price string. All
 * values pass unchanged through paired setters and getters. Products is an inner, not static,
 * class, so every Products object belongs to an enclosing ProdctListBean instance.
 */
package com.selnetix.community.model;

import java.io.Serializable;
import java.util.List;

public class ProdctListBean implements Serializable {

    /**
     * distance, latitude and longitude are Strings, so nothing here checks or converts them. A
     * caller must parse them before comparing or computing with them.
     */
    private String distance;
    private String latitude;
    private String longitude;
    private List<Products> products;
    private String storeCategory;
    private int storeId;
    private String storeImg;
    private String storeImgBanner;
    private String storeName;

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance() {
        return distance;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * Stores the given list reference without copying, so changes made through the caller's list
     * show up here.
     */
    public void setProducts(List<Products> products) {
        this.products = products;
    }

    public List<Products> getProducts() {
        return products;
    }

    public void setStoreCategory(String storeCategory) {
        this.storeCategory = storeCategory;
    }

    public String getStoreCategory() {
        return storeCategory;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreImg(String storeImg) {
        this.storeImg = storeImg;
    }

    public String getStoreImg() {
        return storeImg;
    }

    public void setStoreImgBanner(String storeImgBanner) {
        this.storeImgBanner = storeImgBanner;
    }

    public String getStoreImgBanner() {
        return storeImgBanner;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }


    /**
     * As a non-static inner class, Products can only be constructed through an existing
     * ProdctListBean, as in bean.new Products(). Java serialization of a Products also writes that
     * enclosing bean.
     */
    public class Products implements Serializable {
        private String prdImage;
        private String prdMDesc;
        private int prdMId;
        private String prdMName;
        /**
         * prdMPrice is text, matching the String price fields in ProdctDetailBean, so numeric
         * sorting or summing needs parsing first.
         */
        private String prdMPrice;

        public void setPrdImage(String prdImage) {
            this.prdImage = prdImage;
        }

        public String getPrdImage() {
            return prdImage;
        }

        public void setPrdMDesc(String prdMDesc) {
            this.prdMDesc = prdMDesc;
        }

        public String getPrdMDesc() {
            return prdMDesc;
        }

        public void setPrdMId(int prdMId) {
            this.prdMId = prdMId;
        }

        public int getPrdMId() {
            return prdMId;
        }

        public void setPrdMName(String prdMName) {
            this.prdMName = prdMName;
        }

        public String getPrdMName() {
            return prdMName;
        }

        public void setPrdMPrice(String prdMPrice) {
            this.prdMPrice = prdMPrice;
        }

        public String getPrdMPrice() {
            return prdMPrice;
        }

    }

}
