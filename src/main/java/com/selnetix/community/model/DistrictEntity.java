/*
 * Wraps a result as an int code, a msg string and one DataEntity. DataEntity holds a location
 * record (city, address, title, coordinates, price, type and timestamps) plus one nested
 * PcenterEntity with contact details. Reading goes from the outside in, getData() and then
 * getPcenter(), and each level is null until its setter runs, so each step needs a null check.
 * Every field is a plain property with a setter and a getter, with no validation or conversion.
 * Unlike the string response codes of the envelope classes, code here is an int.
 */
package com.selnetix.community.model;

/**
 * 区域信息
 */

public class DistrictEntity {

    /**
     * This is a primitive int, so a result that was never given a code reads as 0.
     */
    private int code;
    private String msg;
    private DataEntity data;

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * This class is static nested, so it is built without a DistrictEntity and attached with
     * setData. It holds two separate int ids, poiId and centerId.
     */
    public static class DataEntity {

        private String cityName;
        private int poiId;
        private int centerId;
        private String address;
        private String title;
        private String remark;
        /**
         * The timestamps are longs with no unit fixed here, and an unset one reads as 0.
         */
        private long createTime;
        private long updateTime;
        /**
         * latitude and longitude are strings, so numeric use needs a call such as
         * Double.parseDouble(getLatitude()). That call throws NullPointerException on null and
         * NumberFormatException on non-numeric text.
         */
        private String latitude;
        private String buildingDate;
        private String centerName;
        /**
         * centerPrice and centerType are primitive ints, so each reads as 0 when unset.
         */
        private int centerPrice;
        private int centerType;
        private String longitude;
        private String uid;
        private String image;
        /**
         * pcenter is the second level of nesting. getData().getPcenter().getTel() touches three
         * objects and throws NullPointerException if data or pcenter was never set.
         */
        private PcenterEntity pcenter;

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setPoiId(int poiId) {
            this.poiId = poiId;
        }

        public void setCenterId(int centerId) {
            this.centerId = centerId;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public void setBuildingDate(String buildingDate) {
            this.buildingDate = buildingDate;
        }

        public void setCenterName(String centerName) {
            this.centerName = centerName;
        }

        public void setCenterPrice(int centerPrice) {
            this.centerPrice = centerPrice;
        }

        public void setCenterType(int centerType) {
            this.centerType = centerType;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setPcenter(PcenterEntity pcenter) {
            this.pcenter = pcenter;
        }

        public String getCityName() {
            return cityName;
        }

        public int getPoiId() {
            return poiId;
        }

        public int getCenterId() {
            return centerId;
        }

        public String getAddress() {
            return address;
        }

        public String getTitle() {
            return title;
        }

        public String getRemark() {
            return remark;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getBuildingDate() {
            return buildingDate;
        }

        public String getCenterName() {
            return centerName;
        }

        public int getCenterPrice() {
            return centerPrice;
        }

        public int getCenterType() {
            return centerType;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getUid() {
            return uid;
        }

        public String getImage() {
            return image;
        }

        public PcenterEntity getPcenter() {
            return pcenter;
        }

        /**
         * This class is static nested two levels deep, so new
         * DistrictEntity.DataEntity.PcenterEntity() creates it without any outer instance.
         */
        public static class PcenterEntity {

            private String name;
            private String jingle;
            private String linkman;
            /**
             * This centerId and DataEntity's centerId are separate fields, and nothing here copies
             * one into the other or compares them.
             */
            private int centerId;
            private String tel;
            private long createTime;
            private long updateTime;
            private String workingtime;
            /**
             * The accessors are named getPUuid and setPUuid. Under the JavaBeans naming rule, a
             * name whose first two letters are capitals keeps its case, so bean introspection
             * reports the property as PUuid, not pUuid.
             */
            private String pUuid;

            public void setName(String name) {
                this.name = name;
            }

            public void setJingle(String jingle) {
                this.jingle = jingle;
            }

            public void setLinkman(String linkman) {
                this.linkman = linkman;
            }

            public void setCenterId(int centerId) {
                this.centerId = centerId;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setUpdateTime(long updateTime) {
                this.updateTime = updateTime;
            }

            public void setWorkingtime(String workingtime) {
                this.workingtime = workingtime;
            }

            public void setPUuid(String pUuid) {
                this.pUuid = pUuid;
            }

            public String getName() {
                return name;
            }

            public String getJingle() {
                return jingle;
            }

            public String getLinkman() {
                return linkman;
            }

            public int getCenterId() {
                return centerId;
            }

            public String getTel() {
                return tel;
            }

            public long getCreateTime() {
                return createTime;
            }

            public long getUpdateTime() {
                return updateTime;
            }

            public String getWorkingtime() {
                return workingtime;
            }

            public String getPUuid() {
                return pUuid;
            }
        }
    }
}
