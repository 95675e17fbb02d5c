/* Stand-in for the Baidu search SDK (not served by the registry): a suggestion answer. */
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/** The suggested places. */
public class SuggestionResult extends SearchResult {
    /** One suggestion: its key text, city, district and point. */
    public static class SuggestionInfo {
        public String key;
        public String city;
        public String district;
        public LatLng pt;

        public LatLng getPt() {
            return pt;
        }
    }

    private final List<SuggestionInfo> suggestions;

    SuggestionResult(List<SuggestionInfo> suggestions) {
        this.suggestions = suggestions;
        if (suggestions.isEmpty()) error = ERRORNO.RESULT_NOT_FOUND;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }
}
