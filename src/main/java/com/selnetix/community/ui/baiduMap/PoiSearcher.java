/*
 * Answers place searches from the fixed PLACES table. Both public entry points go through search,
 * and they differ only in the radius they pass: no limit for searchGeo, NEARBY_RADIUS for
 * searchNearby. search filters on keyword and distance, copies each match with its distance and
 * sorts the matches nearest first. It then cuts out one zero-based page of PAGE_SIZE and posts the
 * callback to the main thread. Results therefore arrive later, even though the filtering runs on
 * the caller's thread.
 */
package com.selnetix.community.ui.baiduMap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 地点检索：按关键字检索（searchGeo）和周边检索（searchNearby），每页10条，结果在主线程回调。
 * No Baidu search service is reachable, so it searches the short place list below.
 */
public class PoiSearcher {

    /**
     * results is never null: an empty page arrives as an empty list with hasNext false.
     */
    public interface SearchCallback {
        /**
         * hasNext: the page holds results; hasMorePages: a later page exists.
         */
        void onSearchDone(boolean hasNext, List<LocationObject> results, boolean hasMorePages);
    }

    /**
     * Results per page; it also decides hasMorePages.
     */
    private static final int PAGE_SIZE = 10;
    // 周边检索半径（米）
    private static final int NEARBY_RADIUS = 3000;

    /**
     * Shared and never changed by search: matches are copied so that each call can set its own
     * distance.
     */
    private static final LocationObject[] PLACES = {
            new LocationObject("poi001", "科技园", "广东省深圳市南山区科技园", 22.5431, 113.9298),
            new LocationObject("poi002", "深圳大学", "广东省深圳市南山区南海大道3688号", 22.5333, 113.9305),
            new LocationObject("poi003", "海岸城", "广东省深圳市南山区文心五路33号", 22.5170, 113.9361),
            new LocationObject("poi004", "南山区人民医院", "广东省深圳市南山区桃园路89号", 22.5367, 113.9227),
            new LocationObject("poi005", "深圳湾公园", "广东省深圳市南山区滨海大道", 22.5096, 113.9475),
            new LocationObject("poi006", "南山书城", "广东省深圳市南山区南海大道2748号", 22.5213, 113.9300),
            new LocationObject("poi007", "世界之窗", "广东省深圳市南山区深南大道9037号", 22.5366, 113.9736),
            new LocationObject("poi008", "蛇口港", "广东省深圳市南山区蛇口港湾大道", 22.4827, 113.9129),
            new LocationObject("poi009", "西丽湖", "广东省深圳市南山区西丽湖路", 22.5930, 113.9538),
            new LocationObject("poi010", "深圳北站", "广东省深圳市龙华区致远中路", 22.6094, 114.0295),
            new LocationObject("poi011", "华强北", "广东省深圳市福田区华强北路", 22.5429, 114.0859),
            new LocationObject("poi012", "深圳市民中心", "广东省深圳市福田区福中三路", 22.5431, 114.0579),
    };

    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread called search.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Places whose name or address holds the keyword; with no keyword, every place. Nearest first.
     */
    public static void searchGeo(Context context, String keyword, double lat, double lng, int page,
                                 SearchCallback callback) {
        // Integer.MAX_VALUE means no distance limit, since an int distance can never exceed it.
        search(keyword, lat, lng, Integer.MAX_VALUE, page, callback);
    }

    /**
     * As searchGeo, but only places within NEARBY_RADIUS of the point.
     */
    public static void searchNearby(Context context, String keyword, double lat, double lng, int page,
                                    SearchCallback callback) {
        search(keyword, lat, lng, NEARBY_RADIUS, page, callback);
    }

    private static void search(String keyword, double lat, double lng, int radius, int page,
                               final SearchCallback callback) {
        LatLng center = new LatLng(lat, lng);
        List<LocationObject> found = new ArrayList<>();
        for (LocationObject place : PLACES) {
            // Metres from the search point to the place, truncated to a whole number by the int
            // cast.
            int distance = (int) DistanceUtil.getDistance(center, new LatLng(place.latitude, place.longitude));
            // A null or blank keyword matches every place. Otherwise the trimmed keyword must
            // appear, case-sensitively, in the name or the address.
            boolean matches = keyword == null || keyword.trim().isEmpty()
                    || place.name.contains(keyword.trim()) || place.address.contains(keyword.trim());
            if (matches && distance <= radius) {
                // Copied so that this search's distance is not written into the shared PLACES
                // entry.
                LocationObject result = new LocationObject(place.id, place.name, place.address,
                        place.latitude, place.longitude);
                result.distance = distance;
                found.add(result);
            }
        }
        // Nearest first; places at equal distance keep table order, because Collections.sort is
        // stable.
        Collections.sort(found, new Comparator<LocationObject>() {
            @Override
            public int compare(LocationObject o1, LocationObject o2) {
                return o1.distance - o2.distance;
            }
        });
        // Page is zero-based, and both ends are clamped to the match count. With 12 matches, page
        // 0 gives 0..10 with hasMorePages true, page 1 gives 10..12 with false, and page 2 gives
        // an empty list. A negative page gives a negative index, which subList rejects.
        int from = Math.min(page * PAGE_SIZE, found.size());
        int to = Math.min(from + PAGE_SIZE, found.size());
        // Copied out of found, since subList is only a view of it.
        final List<LocationObject> results = new ArrayList<>(found.subList(from, to));
        final boolean hasMorePages = to < found.size();
        // Posted even when the callback is null; the null check runs later, on the main thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSearchDone(!results.isEmpty(), results, hasMorePages);
                }
            }
        });
    }
}
