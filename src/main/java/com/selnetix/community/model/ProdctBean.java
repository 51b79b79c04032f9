/*
 * Backs one grid cell with an id, name, url, a drawable id and an optional admin object borrowed
 * from the home page menu type.
 */
package com.selnetix.community.model;

/**
 * One grid cell: a shop category or a community menu. draw is a local icon resource.
 */
public class ProdctBean {

    private int id;
    private String name;
    private String url;
    /**
     * An int resource id; it reads 0 until set.
     */
    private int draw;
    /**
     * Reuses the nested admin type of NhomeAllDataEntity, so a menu's admin can be stored here as
     * it is; null until set.
     */
    private NhomeAllDataEntity.PCenterMenusEntity.PcenterAdminEntity pcenterAdmin;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDraw() {
        return draw;
    }

    public void setDraw(int draw) {
        this.draw = draw;
    }

    public NhomeAllDataEntity.PCenterMenusEntity.PcenterAdminEntity getPcenterAdmin() {
        return pcenterAdmin;
    }

    public void setPcenterAdmin(NhomeAllDataEntity.PCenterMenusEntity.PcenterAdminEntity pcenterAdmin) {
        this.pcenterAdmin = pcenterAdmin;
    }
}
