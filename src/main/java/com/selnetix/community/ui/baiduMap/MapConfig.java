/*
 * Holds static string constants shared by the map package. The class keeps no state, and its
 * public constructor does nothing.
 */
package com.selnetix.community.ui.baiduMap;

public class MapConfig {
    public MapConfig() {
    }
    public static final String GPS_LOCATION = "";
    public static final String FRIST_IN = "";
    public static final String curCity = "";
    public static final String ACTION_LOCATION = "";
    public static final String ACTION_CHANGE_CITY = "";
    public static final String baiduApiKey = "YOUR_BAIDU_API_KEY";
    public static final String ACTION_REFRESH = "";
}
