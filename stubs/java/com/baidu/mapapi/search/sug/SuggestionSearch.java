/* Stand-in for the Baidu search SDK (not served by the registry): the suggestion search. */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * With no search service, a keyword is suggested as itself, in the given city, at the last device
 * fix; no keyword or no fix gives no suggestions. The answer is posted to the main thread.
 */
public class SuggestionSearch {
    /**
     * No destroy() here, unlike the SDK class; a queued answer still reaches the listener.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        List<SuggestionResult.SuggestionInfo> list = new ArrayList<>();
        LatLng at = LocationClient.lastFix();
        if (!TextUtils.isEmpty(option.keyword) && at != null) {
            SuggestionResult.SuggestionInfo s = new SuggestionResult.SuggestionInfo();
            s.key = option.keyword;
            s.city = option.city == null ? "" : option.city;
            s.district = "";
            s.pt = at;
            list.add(s);
        }
        final SuggestionResult r = new SuggestionResult(list);
        return handler.post(() -> {
            if (listener != null) listener.onGetSuggestionResult(r);
        });
    }
}
