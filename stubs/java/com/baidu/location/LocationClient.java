// Stand-in for the Baidu location SDK's LocationClient (the device's positioning): each start() delivers
// one fix on the main thread, read from the system property "baidu.location" as
// "lat,lng,province,city,district,street,cityCode", by default a point in 深圳市 南山区.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final String DEFAULT_LOCATION = "22.5431,113.9298,广东省,深圳市,南山区,科技园,340";

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            BDLocation location = readLocation();
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        handler.post(deliver);
    }

    public void stop() {
        handler.removeCallbacks(deliver);
    }

    private static BDLocation readLocation() {
        // The -1 limit keeps empty trailing fields, so "1,2,,,,," still gives seven parts; fewer
        // parts, or a non-number in the first two, throws on the main looper.
        String[] parts = System.getProperty("baidu.location", DEFAULT_LOCATION).split(",", -1);
        BDLocation location = new BDLocation();
        location.latitude = Double.parseDouble(parts[0].trim());
        location.longitude = Double.parseDouble(parts[1].trim());
        location.province = parts[2];
        location.city = parts[3];
        location.district = parts[4];
        location.street = parts[5];
        location.cityCode = parts[6];
        return location;
    }
}
