/*
 * Plain serializable holder for one place: its id, name, address and coordinates, plus the
 * distance that PoiSearcher measured for search results.
 */
package com.selnetix.community.ui.baiduMap;

import java.io.Serializable;

/**
 * 地点：搜索结果或选中的位置
 */
public class LocationObject implements Serializable {

    /**
     * Strings start empty rather than null, unless the five-argument constructor is given null.
     */
    public String id = "";
    public String name = "";
    public String address = "";
    public double latitude;
    public double longitude;
    // metres from the search point
    public int distance;

    public LocationObject() {
    }

    public LocationObject(String id, String name, String address, double latitude, double longitude) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * No place chosen yet.
     */
    public static LocationObject undefined() {
        // Every string is empty, and the coordinates and distance are zero.
        return new LocationObject();
    }
}
