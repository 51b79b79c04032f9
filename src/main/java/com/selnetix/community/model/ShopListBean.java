/*
 * Holds one store's id, name, description, image, distance and a list of product previews, each
 * preview with an image and a price string. All fields are plain properties; lists are stored by
 * reference and nothing limits how many products are held.
 */
package com.selnetix.community.model;

import java.util.List;

/**
 * One store in the store list with its first products.
 */
public class ShopListBean {

    private int storeId;
    private String storeName;
    private String storeDesc;
    private String storeImg;
    /**
     * Distance is text as received, so sorting stores by it needs parsing; comparing the strings
     * puts "10" before "9".
     */
    private String distance;
    private List<ProductsBean> products;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreDesc() {
        return storeDesc;
    }

    public void setStoreDesc(String storeDesc) {
        this.storeDesc = storeDesc;
    }

    public String getStoreImg() {
        return storeImg;
    }

    public void setStoreImg(String storeImg) {
        this.storeImg = storeImg;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    /**
     * Static nested type, so previews can be created without a ShopListBean; both fields are
     * strings and null until set.
     */
    public static class ProductsBean {

        private String prdImage;
        private String prdMPrice;

        public String getPrdImage() {
            return prdImage;
        }

        public void setPrdImage(String prdImage) {
            this.prdImage = prdImage;
        }

        /**
         * The price stays as text; no currency or decimal handling happens here.
         */
        public String getPrdMPrice() {
            return prdMPrice;
        }

        public void setPrdMPrice(String prdMPrice) {
            this.prdMPrice = prdMPrice;
        }
    }
}
