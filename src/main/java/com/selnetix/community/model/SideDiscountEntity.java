/*
 * The outer class has no fields and only hosts DataBean, which holds one store's id, name,
 * description and image.
 */
package com.selnetix.community.model;

public class SideDiscountEntity {

    /**
     * Static, so DataBean instances stand alone; storeId is a primitive int that reads 0 when
     * unset, and the other fields are strings that read null.
     */
    public static class DataBean {

        private int storeId;
        private String storeName;
        private String storeDesc;
        private String image;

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

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
