// Stand-in for the Baidu map SDK's Marker: an icon at a point, shown as a clickable view on the MapView.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

    final LatLng position;
    View view;

    Marker(LatLng position) {
        this.position = position;
    }
}
