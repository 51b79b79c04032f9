/*
 * Serializable pair of an href string and an int pushId, which is 0 until set.
 */
package com.selnetix.community.model;

import java.io.Serializable;

public class AllUmMsaEntity implements Serializable {

    private String href;
    private int pushId;

    public int getPushId() {
        return pushId;
    }

    public void setPushId(int pushId) {
        this.pushId = pushId;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
