/*
 * Serializable record with address and text fields, price, type, creation time, coordinates, five
 * single image strings and an image list. It also holds two nested records, pcenter and
 * pcenterAdmin. Every field is reached through a plain setter and getter with no checks. Both
 * nested classes implement Serializable as well, which Java serialization requires of every
 * non-null field it writes.
 */
package com.selnetix.community.model;

import java.io.Serializable;
import java.util.List;

/**
 * With no declared serialVersionUID, any change to the field set alters the computed one, and
 * instances serialized before the change then fail to read back.
 */
public class AreaSearchEntity implements Serializable {

    private String address;
    private String buildingDate;
    /**
     * Separate from the centerId inside pcenter; neither setter updates the other.
     */
    private int centerId;
    private String centerName;
    /**
     * Held as a plain int; no unit or scale is applied anywhere in this class.
     */
    private int centerPrice;
    private int centerType;
    private long createTime;
    /**
     * image through image4 are five independent fields, and nothing copies them into or out of
     * imageList.
     */
    private String image;
    private String image1;
    private String image2;
    private String image3;
    private String image4;
    /**
     * Latitude and longitude are strings and are never parsed here, so a malformed value passes
     * through unchanged.
     */
    private String latitude;
    private String longitude;
    private PcenterEntity pcenter;
    private PcenterAdminEntity pcenterAdmin;
    private int poiId;
    private String remark;
    private String title;
    private String uid;

    /**
     * Declared as List, so serializing succeeds only if the assigned implementation is itself
     * serializable, as ArrayList is.
     */
    private List<String> imageList;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBuildingDate(String buildingDate) {
        this.buildingDate = buildingDate;
    }

    public void setCenterId(int centerId) {
        this.centerId = centerId;
    }

    public void setCenterName(String centerName) {
        this.centerName = centerName;
    }

    public void setCenterPrice(int centerPrice) {
        this.centerPrice = centerPrice;
    }

    public void setCenterType(int centerType) {
        this.centerType = centerType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPcenter(PcenterEntity pcenter) {
        this.pcenter = pcenter;
    }

    public void setPcenterAdmin(PcenterAdminEntity pcenterAdmin) {
        this.pcenterAdmin = pcenterAdmin;
    }

    public void setPoiId(int poiId) {
        this.poiId = poiId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getImageList.
     */
    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public String getAddress() {
        return address;
    }

    public String getBuildingDate() {
        return buildingDate;
    }

    public int getCenterId() {
        return centerId;
    }

    public String getCenterName() {
        return centerName;
    }

    public int getCenterPrice() {
        return centerPrice;
    }

    public int getCenterType() {
        return centerType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getImage() {
        return image;
    }

    public String getImage1() {
        return image1;
    }

    public String getImage2() {
        return image2;
    }

    public String getImage3() {
        return image3;
    }

    public String getImage4() {
        return image4;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public PcenterEntity getPcenter() {
        return pcenter;
    }

    public PcenterAdminEntity getPcenterAdmin() {
        return pcenterAdmin;
    }

    public int getPoiId() {
        return poiId;
    }

    public String getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Returns the stored list, not a copy, so changes made through it alter this object.
     */
    public List<String> getImageList() {
        return imageList;
    }

    /**
     * Static, so it can be created and deserialized without an AreaSearchEntity instance.
     */
    public static class PcenterEntity implements Serializable{
        private int centerId;
        private String name;

        public void setCenterId(int centerId) {
            this.centerId = centerId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCenterId() {
            return centerId;
        }

        public String getName() {
            return name;
        }
    }

    public static class PcenterAdminEntity implements Serializable{
        private int centerAdminId;
        /**
         * An int kept as given; this class attaches no meaning to its values.
         */
        private int isDel;
        private String name;
        private int userId;

        public void setCenterAdminId(int centerAdminId) {
            this.centerAdminId = centerAdminId;
        }

        public void setIsDel(int isDel) {
            this.isDel = isDel;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getCenterAdminId() {
            return centerAdminId;
        }

        public int getIsDel() {
            return isDel;
        }

        public String getName() {
            return name;
        }

        public int getUserId() {
            return userId;
        }
    }
}
