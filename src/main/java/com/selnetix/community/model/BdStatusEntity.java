package com.selnetix.community.model;

/**
 * Carries a single int isExist value, which reads 0 until set.
 */
public class BdStatusEntity {

    private int isExist;

    public int getIsExist() {
        return isExist;
    }

    public void setIsExist(int isExist) {
        this.isExist = isExist;
    }
}
