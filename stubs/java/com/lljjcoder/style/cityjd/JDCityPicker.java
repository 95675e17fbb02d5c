/* Stand-in for the city picker library's JDCityPicker (not served by the registry). */
package com.lljjcoder.style.cityjd;

import android.content.Context;

import com.lljjcoder.Interface.OnCityItemClickListener;

/**
 * Province, city and district picker. The app only sets it up (its area comes from the map
 * search), so it keeps the context and the listener and shows nothing itself.
 */
public class JDCityPicker {

    private Context context;
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }
}
