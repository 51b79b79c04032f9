/*
 * Runs a nearby keyword search and a geo search side by side and hands their combined results to
 * one listener, sorted by distance. start binds both tasks to a position and to the merging
 * handler. search then fires both, and the merged list is delivered only when neither task is
 * still searching.
 */
package com.selnetix.community.ui.baiduMap;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SearchManager {

    private NearbySearchTask nearbySearcher;
    private GeoSearchTask geoSearcher;
    private List<LocationObject> results = new ArrayList<LocationObject>(); // 合并后的搜索结果
    private SearchTask.ResultListener listener;

    /**
     * A null keyword is rejected. The geo task gets an empty keyword, so only the nearby search
     * filters by the text.
     */
    public SearchManager(String keyword) {
        if (keyword == null) {
            throw new IllegalArgumentException("keywords");
        }
        nearbySearcher = new NearbySearchTask();
        nearbySearcher.setKeyword(keyword);
        geoSearcher = new GeoSearchTask();
        geoSearcher.setKeyword("");
    }

    public SearchManager() {
        nearbySearcher = new NearbySearchTask();
        geoSearcher = new GeoSearchTask();
    }

    /**
     * Empties the pending merge list and drops both tasks' callbacks. It does not reset their
     * paging or finished state.
     */
    public synchronized void clear() {
        results.clear();
        geoSearcher.cancel();
        nearbySearcher.cancel();
    }

    public synchronized void start(Context context, LatLng pos, SearchTask.ResultListener listener) {
        this.listener = listener;
        geoSearcher.start(context, pos, resultHandler);
        nearbySearcher.start(context, pos, resultHandler);
    }

    /**
     * Does nothing until start has set a listener, or while either task is still out. A partial
     * merge left from earlier is discarded before both tasks fire.
     */
    public synchronized void search() {
        if (listener == null){
            return;
        }
        if (isBusy()) {
            return;
        }
        results.clear();
        //搜索两种
        geoSearcher.search();
        nearbySearcher.search();
    }

    public synchronized boolean isBusy() {
        return nearbySearcher.isSearching() || geoSearcher.isSearching();
    }

    public synchronized boolean isComplete() {
        return nearbySearcher.isFinished() && geoSearcher.isFinished();
    }

    private SearchTask.ResultListener resultHandler = new SearchTask.ResultListener() {


        @Override
        public void onResult(List<LocationObject> result) {
            if (result != null) {
                results.addAll(result);
            }
            if (isBusy() == false) {
                List<LocationObject> sorted = new ArrayList<LocationObject>(results);
                results.clear();
                Collections.sort(sorted,new Comparator() {
                    @Override
                    public int compare(Object object1, Object object2) {
                        LocationObject e1,e2;
                        e1 = (LocationObject) object1;
                        e2 = (LocationObject) object2;
                        return compareByDistance(e1, e2);
                    }
                    public int compareByDistance(LocationObject e1, LocationObject e2) {
                        // Gives ascending order, so the nearest entries come first.
                        return (e1.distance - e2.distance);
                    }
                });
                listener.onResult(sorted);
            }
        }
    };

    public synchronized void setKeyword(String keyword) {
        nearbySearcher.setKeyword(keyword);
        geoSearcher.setKeyword(keyword);
    }

    /**
     * Reads the geo task's keyword. After the keyword constructor this is the empty string until
     * setKeyword gives both tasks the same text.
     */
    public String getKeyword() {
        return geoSearcher.getKeyword();
    }

    public boolean hasKeyword() {
        return !geoSearcher.isKeywordEmpty();
    }
}
