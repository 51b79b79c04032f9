// Stand-in for the Baidu map SDK's UiSettings; the stand-in map takes no gestures, so these change nothing.
package com.baidu.mapapi.map;

public class UiSettings {

    public void setAllGesturesEnabled(boolean enabled) {
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
    }

    public void setZoomGesturesEnabled(boolean enabled) {
    }
}
