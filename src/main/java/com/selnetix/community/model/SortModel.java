/*
 * Holds one entry made of name, code and center strings, with plain accessors.
 */
package com.selnetix.community.model;

import java.io.Serializable;

/**
 * One city; center is "lng,lat".
 */
public class SortModel implements Serializable {

    private String name;
    private String code;
    /**
     * Kept as one string, so callers split on the comma and parse both parts: "120.5,30.2" gives
     * 120.5 and 30.2.
     */
    private String center;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCenter() {
        return center;
    }

    public void setCenter(String center) {
        this.center = center;
    }
}
