package com.selnetix.community.ui.utils;

public class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The "phonetype" the server receives with SMS and pay password requests.
     */
    public static String getPhoneType() {
        return "android";
    }
}
