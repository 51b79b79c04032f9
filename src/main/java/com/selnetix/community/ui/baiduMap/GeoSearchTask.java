/*
 * Runs a paged geo search around one position through PoiSearcher.searchGeo, using SearchTask's
 * page and version bookkeeping. start must come before search, because startSearch stores the
 * context, the coordinates and the callback that doSearch passes to PoiSearcher.
 */
package com.selnetix.community.ui.baiduMap;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class GeoSearchTask extends SearchTask {

    private double latitude;
    private double longitude;
    private Context context;

    private PoiSearcher.SearchCallback callback;

    @Override
    protected void startSearch(Context context, LatLng pos, final ResultListener listener) {
        this.context = context;
        // A null position is searched as latitude 0, longitude 0.
        latitude = (pos == null ? 0 : pos.latitude);
        longitude = (pos == null ? 0 : pos.longitude);
        callback = new PoiSearcher.SearchCallback() {
            @Override
            public void onSearchDone(boolean hasNext, List<LocationObject> results, boolean hasMorePages) {
                if (isStale()) {
                    return;
                }
                if (!hasNext) {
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
        // Only the callback is dropped; the searching, finished and page state stay as they were.
        callback = null;
    }

    @Override
    protected void doSearch(int pageIndex) {
        PoiSearcher.searchGeo(context, getKeyword(), latitude, longitude, pageIndex, callback);
    }
}
