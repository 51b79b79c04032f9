/*
 * Mutable store record of an int id plus image, title and address strings, each stored and
 * returned unchanged, with storeId 0 and the strings null until set.
 */
package com.selnetix.community.model;

public class NearBusiness {

    private int storeId;
    private String storeImage;
    private String title;
    private String address;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreImage() {
        return storeImage;
    }

    public void setStoreImage(String storeImage) {
        this.storeImage = storeImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
