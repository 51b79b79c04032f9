/*
 * Holds one city record as five strings and an int flag. The fields are snake_case and the
 * accessors match them, as in getCity_name. Unset strings stay null, and nothing here links
 * province_code to another record.
 */
package com.selnetix.community.model;

public class CityEntity {

    private String city_name;
    private String code;
    private String center;
    private String ad_name;
    /**
     * This is a primitive int, so an unset flag reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int show_flag;
    private String province_code;

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public void setAd_name(String ad_name) {
        this.ad_name = ad_name;
    }

    public void setShow_flag(int show_flag) {
        this.show_flag = show_flag;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCode() {
        return code;
    }

    public String getCenter() {
        return center;
    }

    public String getAd_name() {
        return ad_name;
    }

    public int getShow_flag() {
        return show_flag;
    }

    public String getProvince_code() {
        return province_code;
    }
}
