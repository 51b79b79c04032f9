/*
 * Mutable record of one room listing: owner, title, category, location text, price, description,
 * an optional start and end time, facilities and pictures. Accessors store and return each value
 * or reference unchanged; the class does no parsing or validation.
 */
package com.selnetix.community.model;

import java.util.List;

/**
 * One short-rent room. rentPrice is in fen.
 */
public class LifeRoomMVo {

    private int roomId;
    /**
     * Boxed, so it can be null, while the primitive roomId reads 0 when unset.
     */
    private Integer roomOwnerId;
    private String roomTitle;
    private int roomCate;
    private String areaInfo;
    private String address;
    /**
     * Held as a String, so callers parse it before arithmetic; in fen, a stored 12800 is 128.00
     * yuan after dividing by 100.
     */
    private String rentPrice;
    private String roomDesc;
    /**
     * Boxed Longs that may be null; nothing here checks that roomSTime comes before roomETime.
     */
    private Long roomSTime;
    private Long roomETime;
    /**
     * One plain String; the class does not split it into separate items.
     */
    private String roomFacility;
    /**
     * List stored without a copy, so edits through getRoomImages change this record.
     */
    private List<ImageInfo> roomImages;

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public Integer getRoomOwnerId() {
        return roomOwnerId;
    }

    public void setRoomOwnerId(Integer roomOwnerId) {
        this.roomOwnerId = roomOwnerId;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    public void setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
    }

    public int getRoomCate() {
        return roomCate;
    }

    public void setRoomCate(int roomCate) {
        this.roomCate = roomCate;
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRentPrice() {
        return rentPrice;
    }

    public void setRentPrice(String rentPrice) {
        this.rentPrice = rentPrice;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public Long getRoomSTime() {
        return roomSTime;
    }

    public void setRoomSTime(Long roomSTime) {
        this.roomSTime = roomSTime;
    }

    public Long getRoomETime() {
        return roomETime;
    }

    public void setRoomETime(Long roomETime) {
        this.roomETime = roomETime;
    }

    public String getRoomFacility() {
        return roomFacility;
    }

    public void setRoomFacility(String roomFacility) {
        this.roomFacility = roomFacility;
    }

    public List<ImageInfo> getRoomImages() {
        return roomImages;
    }

    public void setRoomImages(List<ImageInfo> roomImages) {
        this.roomImages = roomImages;
    }
}
