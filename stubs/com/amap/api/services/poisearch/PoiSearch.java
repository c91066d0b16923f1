package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Place;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's POI search (a host service, not rebuilt). It answers on the main thread from
 * the stand-in's list of places (com.amap.api.services.core.Place): those whose name, address,
 * district, city or province holds the keyword, in the query's city (any city when it is empty),
 * and, with a bound, within its radius, nearest first; then the page asked for (pages count from 0).
 */
public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is ignored and nothing is sent to AMap's servers.
     */
    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        final Query asked = query;
        final SearchBound within = bound;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // Always reports success with matches from the local list, unlike AMap, which
                    // searches online and can return error codes.
                    listener.onPoiSearched(search(asked, within), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private static PoiResult search(Query query, SearchBound bound) {
        List<Place> places = bound == null ? Place.ALL
                : Place.byDistance(bound.center.getLatitude(), bound.center.getLongitude());
        List<PoiItem> found = new ArrayList<>();
        List<String> otherCities = new ArrayList<>();
        for (Place place : places) {
            // The query's type is never used in matching, whereas AMap filters results by POI
            // type.
            String text = place.title + place.road + place.number + place.district + place.city + place.province;
            if (!text.contains(query.keyword)
                    || bound != null && place.distanceTo(bound.center.getLatitude(), bound.center.getLongitude()) > bound.radius) {
                continue;
            }
            if (query.city.isEmpty() || place.city.contains(query.city)) {
                found.add(place.toPoiItem());
            } else if (!otherCities.contains(place.city)) {
                otherCities.add(place.city);
            }
        }
        int from = Math.min(found.size(), query.pageNum * query.pageSize);
        int to = Math.min(found.size(), from + query.pageSize);
        return new PoiResult(query, new ArrayList<>(found.subList(from, to)),
                found.isEmpty() ? otherCities : new ArrayList<String>());
    }

    public static class Query {

        final String keyword;
        final String type;
        final String city;
        int pageNum;
        int pageSize = 20;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.type = type;
            this.city = city == null ? "" : city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {

        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }
}
