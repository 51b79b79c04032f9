/*
 * Wraps one boolean flag, which is false until setData(true) is called.
 */
package com.selnetix.community.model;

public class ShareAuthirtyEntity {

    private boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
