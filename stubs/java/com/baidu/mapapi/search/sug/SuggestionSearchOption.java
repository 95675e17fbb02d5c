/* Stand-in for the Baidu search SDK (not served by the registry): a suggestion request. */
package com.baidu.mapapi.search.sug;

/** Keyword and city to suggest places for. */
public class SuggestionSearchOption {
    String keyword;
    String city;

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }
}
