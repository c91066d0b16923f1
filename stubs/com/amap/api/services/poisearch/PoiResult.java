package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * Stand-in for AMap's POI search result: the query it answers, one page of places, and the other
 * cities where the keyword matched when the query's city had none.
 */
public class PoiResult {

    private final PoiSearch.Query query;
    private final List<PoiItem> pois;
    private final List<String> suggestionCities;

    PoiResult(PoiSearch.Query query, List<PoiItem> pois, List<String> suggestionCities) {
        this.query = query;
        this.pois = pois;
        this.suggestionCities = suggestionCities;
    }

    public PoiSearch.Query getQuery() {
        return query;
    }

    public List<PoiItem> getPois() {
        return pois;
    }

    public List<String> getSearchSuggestionCitys() {
        return suggestionCities;
    }
}
