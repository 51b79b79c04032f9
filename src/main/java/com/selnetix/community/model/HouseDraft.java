/*
 * Serializable record of an unfinished house listing: text fields, two int codes, a location and a
 * photo list. Text fields start empty rather than null, so isEmpty can call isEmpty() on each
 * without null checks, as long as no setter is given null. Photos come in as PhotoData and are
 * stored as PhotoDataSerializable. getPhotos turns them back into new PhotoData objects.
 */
package com.selnetix.community.model;

import com.selnetix.community.ui.baiduMap.LocationObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 发房草稿
 */
public class HouseDraft implements Serializable {
    private String mTitle = "";
    private String areaInfo = "";
    private String mAddress = "";
    private String rentPrice = "";
    private String roomArea = "";
    private String roomSTime = "";
    private String roomETime = "";
    private String mMore = "";
    private String poiUid = "";
    private String mDes = "";
    private LocationObject locationObject = LocationObject.undefined();
    /**
     * Only the full constructor fills this list, and there is no setter or adder. A draft made
     * with the no-arg constructor therefore always has no photos.
     */
    private ArrayList<PhotoDataSerializable> photos = new ArrayList<PhotoDataSerializable>();
    private int areaId;
    private int roomCate;

    public HouseDraft(){}

    /**
     * Copies each argument into its field, then converts each PhotoData into a
     * PhotoDataSerializable, keeping their order. photoDatas must not be null, or the loop throws
     * NullPointerException; an empty list leaves photos empty.
     */
    public HouseDraft(String mTitle, int areaId, String areaInfo, String mAddress, int roomCate,
                      String rentPrice, String roomArea, String roomSTime, String roomETime,
                      String mMore, String poiUid, String mDes, LocationObject locationObject, ArrayList<PhotoData> photoDatas) {
        this.mTitle = mTitle;
        this.areaId = areaId;
        this.areaInfo = areaInfo;
        this.mAddress = mAddress;
        this.roomCate = roomCate;
        this.rentPrice = rentPrice;
        this.roomArea = roomArea;
        this.roomSTime = roomSTime;
        this.roomETime = roomETime;
        this.mMore = mMore;
        this.poiUid = poiUid;
        this.mDes = mDes;
        this.locationObject = locationObject;
        for (PhotoData photoData:photoDatas){
            photos.add(new PhotoDataSerializable(photoData));
        }
    }

    public String getmTitle() {
        return mTitle;
    }

    public void setmTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

    public String getmAddress() {
        return mAddress;
    }

    public void setmAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public int getRoomCate() {
        return roomCate;
    }

    public void setRoomCate(int roomCate) {
        this.roomCate = roomCate;
    }

    public String getRentPrice() {
        return rentPrice;
    }

    public void setRentPrice(String rentPrice) {
        this.rentPrice = rentPrice;
    }

    public String getRoomArea() {
        return roomArea;
    }

    public void setRoomArea(String roomArea) {
        this.roomArea = roomArea;
    }

    public String getRoomSTime() {
        return roomSTime;
    }

    public void setRoomSTime(String roomSTime) {
        this.roomSTime = roomSTime;
    }

    public String getRoomETime() {
        return roomETime;
    }

    public void setRoomETime(String roomETime) {
        this.roomETime = roomETime;
    }

    public String getmMore() {
        return mMore;
    }

    public void setmMore(String mMore) {
        this.mMore = mMore;
    }

    public String getPoiUid() {
        return poiUid;
    }

    public void setPoiUid(String poiUid) {
        this.poiUid = poiUid;
    }

    public String getmDes() {
        return mDes;
    }

    public void setmDes(String mDes) {
        this.mDes = mDes;
    }

    public LocationObject getLocationObject() {
        return locationObject;
    }

    public void setLocationObject(LocationObject locationObject) {
        this.locationObject = locationObject;
    }

    /**
     * True only when the photo list and every text field checked here are empty. areaId, roomCate
     * and the location are not consulted, so a draft with areaId 5 and nothing else still counts
     * as empty. A null text field set through a setter makes this throw NullPointerException.
     */
    public boolean isEmpty(){
        return photos.isEmpty()&&mTitle.isEmpty()&&areaInfo.isEmpty()&&mAddress.isEmpty()&&areaInfo.isEmpty()&&rentPrice.isEmpty()
                &&roomArea.isEmpty()&&roomSTime.isEmpty()&&mMore.isEmpty()&&roomETime.isEmpty()&&mDes.isEmpty()&&poiUid.isEmpty();
    }

    /**
     * Returns the same object as getLocationObject.
     */
    public LocationObject getLocation(){
       return locationObject;
    }

    /**
     * Builds a fresh list on each call and wraps every stored photo in a new PhotoData. Adding or
     * removing items in the returned list does not change the draft.
     */
    public ArrayList<PhotoData> getPhotos(){
        ArrayList<PhotoData> photoDatas = new ArrayList<PhotoData>();
        for (PhotoDataSerializable photo:photos){
            photoDatas.add(new PhotoData(photo));
        }
        return photoDatas;
    }
}
