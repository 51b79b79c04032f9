/*
 * Holds a url, a title, a description, an image string, a status, three int ids and two long
 * timestamps, each read and written only through its own getter and setter, with no checks or
 * conversion. It implements Serializable, so Java serialization can write an instance whole, and
 * every field, being a String or a primitive, is written with it.
 */
package com.selnetix.community.model;

import java.io.Serializable;

public class CServerListEntity implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private long createTime;
    private String scDesc;
    private String scImage;
    private String scTitle;
    private int serveContentId;
    private int serveId;
    private String status;
    private int storeId;
    private long updateTime;

    /**
     * The int argument widens into the long field without loss, so any value set through here lies
     * within int range even though the getter returns long.
     */
    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public void setScDesc(String scDesc) {
        this.scDesc = scDesc;
    }

    public void setScImage(String scImage) {
        this.scImage = scImage;
    }

    public void setScTitle(String scTitle) {
        this.scTitle = scTitle;
    }

    public void setServeContentId(int serveContentId) {
        this.serveContentId = serveContentId;
    }

    public void setServeId(int serveId) {
        this.serveId = serveId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    /**
     * The same int-to-long widening as setCreateTime applies here.
     */
    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getScDesc() {
        return scDesc;
    }

    public String getScImage() {
        return scImage;
    }

    public String getScTitle() {
        return scTitle;
    }

    public int getServeContentId() {
        return serveContentId;
    }

    public int getServeId() {
        return serveId;
    }

    public String getStatus() {
        return status;
    }

    public int getStoreId() {
        return storeId;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
