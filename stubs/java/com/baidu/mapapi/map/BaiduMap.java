// Stand-in for the Baidu map SDK's BaiduMap: keeps the overlays in a list and shows each marker as a
// clickable icon view on the MapView, placed around the map centre; a click on it reaches the marker listener.
package com.baidu.mapapi.map;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final FrameLayout surface;
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private final UiSettings uiSettings = new UiSettings();
    // The SDK starts centred on Beijing.
    private MapStatus status = new MapStatus(new LatLng(39.914935, 116.403119), 12f);
    private OnMarkerClickListener markerClickListener;

    BaiduMap(FrameLayout surface) {
        this.surface = surface;
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay;
        if (options instanceof MarkerOptions) {
            MarkerOptions markerOptions = (MarkerOptions) options;
            final Marker marker = new Marker(markerOptions.position);
            ImageView view = new ImageView(surface.getContext());
            if (markerOptions.icon != null) {
                view.setImageResource(markerOptions.icon.resourceId);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (markerClickListener != null) {
                        markerClickListener.onMarkerClick(marker);
                    }
                }
            });
            marker.view = view;
            surface.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            placeMarker(marker);
            overlay = marker;
        } else {
            // Circles are kept but not drawn.
            overlay = new Overlay();
        }
        overlays.add(overlay);
        return overlay;
    }

    public void clear() {
        overlays.clear();
        surface.removeAllViews();
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.applyTo(status);
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                placeMarker((Marker) overlay);
            }
        }
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        // The stand-in map has one look.
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    MapStatus getStatus() {
        return status;
    }

    // Web Mercator offset from the map centre, at 256 px per tile.
    private void placeMarker(Marker marker) {
        double scale = 256 * Math.pow(2, status.zoom);
        marker.view.setTranslationX((float) ((marker.position.longitude - status.target.longitude) / 360 * scale));
        marker.view.setTranslationY((float) ((mercatorY(status.target.latitude) - mercatorY(marker.position.latitude))
                / (2 * Math.PI) * scale));
    }

    private static double mercatorY(double latitude) {
        return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
    }
}
