package com.selnetix.community.ui.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Route to a point in the Baidu map app, or on Baidu's web map when the app is missing.
 */
public class MapNavigator {

    private final Activity activity;
    private final double lat;
    private final double lng;
    private final String name;

    public MapNavigator(Activity activity, double lat, double lng, String name) {
        this.activity = activity;
        this.lat = lat;
        this.lng = lng;
        this.name = name;
    }

    /**
     * From the start point (named startName) in the region (may be empty) to the target.
     */
    public void navigate(double startLat, double startLng, String startName, String region) {
        String query = "origin=latlng:" + startLat + "," + startLng + "|name:" + Uri.encode(startName)
                + "&destination=latlng:" + lat + "," + lng + "|name:" + Uri.encode(name)
                + "&mode=driving&region=" + Uri.encode(region) + "&coord_type=bd09ll";
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("baidumap://map/direction?" + query)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://api.map.baidu.com/direction?" + query + "&output=html&src=community")));
        }
    }
}
