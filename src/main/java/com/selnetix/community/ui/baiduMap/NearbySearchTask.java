/*
 * Runs a paged keyword search near a position given at start, through PoiSearcher.searchNearby,
 * with paging and stale-reply checks from SearchTask. A null position is searched as 0,0, and
 * start must precede search so that doSearch has a context and callback.
 */
package com.selnetix.community.ui.baiduMap;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class NearbySearchTask extends SearchTask {

    private double latitude;
    private double longitude;
    private Context context;
    private PoiSearcher.SearchCallback callback;

    @Override
    protected void startSearch(Context context, LatLng pos,final ResultListener listener) {
        this.context = context;
        latitude = (pos == null ? 0 : pos.latitude);
        longitude = (pos == null ? 0 : pos.longitude);
        callback =new PoiSearcher.SearchCallback() {
            @Override
            public void onSearchDone(boolean hasNext, List<LocationObject> results, boolean hasMorePages) {
                if (isStale()) {
                    return;
                }
                if (hasNext == false) {
                    setFinished(true);
                    listener.onResult(null);
                    return;
                }
                setFinished(hasMorePages ? false : true);
                nextPage();
                listener.onResult(results);
            }
        };
    }

    @Override
    public void cancel() {
        // Clears only the callback; paging and the finished flag are left unchanged.
        callback = null;
    }

    @Override
    protected void doSearch(int pageIndex) {
        PoiSearcher.searchNearby(context, getKeyword(), latitude, longitude, pageIndex, callback);
    }
}
