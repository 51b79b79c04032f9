/*
 * Mutable pair of an int id and a prefix string; the accessors store and return values unchanged,
 * so an unset entry reads as 0 and null.
 */
package com.selnetix.community.model;

/**
 * One number plate prefix offered by the prefix dialog.
 */
public class CarVpPrefixEntity {

    private int vpPrefixId;
    private String vpPrefix;

    public int getVpPrefixId() {
        return vpPrefixId;
    }

    public void setVpPrefixId(int vpPrefixId) {
        this.vpPrefixId = vpPrefixId;
    }

    public String getVpPrefix() {
        return vpPrefix;
    }

    public void setVpPrefix(String vpPrefix) {
        this.vpPrefix = vpPrefix;
    }
}
