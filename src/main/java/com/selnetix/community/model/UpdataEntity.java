/*
 * Wraps a version-check reply in one nested data object that carries a must-update flag, a version
 * code, a link and a description, each read and written through plain getters and setters. Nothing
 * is checked here, so a value never set stays at 0 or null.
 */
package com.selnetix.community.model;

/**
 * Version check reply.
 */
public class UpdataEntity {

    /**
     * Null until setData is called; the getter hands back whatever was stored.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int isMustUpdate;
        private int vCode;
        private String vUrl;
        private String desc;

        public int getIsMustUpdate() {
            return isMustUpdate;
        }

        public void setIsMustUpdate(int isMustUpdate) {
            this.isMustUpdate = isMustUpdate;
        }

        public int getVCode() {
            return vCode;
        }

        public void setVCode(int vCode) {
            this.vCode = vCode;
        }

        public String getVUrl() {
            return vUrl;
        }

        public void setVUrl(String vUrl) {
            this.vUrl = vUrl;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
