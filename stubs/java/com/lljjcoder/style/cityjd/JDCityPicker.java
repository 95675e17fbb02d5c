/* Stand-in for the city picker library's JDCityPicker (not served by the registry). */
package com.lljjcoder.style.cityjd;

import android.content.Context;

import com.lljjcoder.Interface.OnCityItemClickListener;

/**
 * Province, city and district picker. The app only sets it up (its area comes from the map
 * search) and never shows it, so nothing is kept.
 */
public class JDCityPicker {

    public void init(Context context) {
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
    }
}
