/*
 * Mutable store record of an int id and image, name and description strings, stored and returned
 * unchanged.
 */
package com.selnetix.community.model;

import java.io.Serializable;

/**
 * Store summary (favourites, commission bills).
 */
public class HyStoreM implements Serializable {

    /**
     * Serializable matters here because CommissionBillEntity, itself Serializable, holds a
     * HyStoreM; storeId reads 0 until set.
     */
    private int storeId;
    private String image;
    private String storeName;
    private String storeDesc;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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
}
