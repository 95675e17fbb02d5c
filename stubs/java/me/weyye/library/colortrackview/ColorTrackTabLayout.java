/* Stand-in for the ColorTrackTabLayout library (not served by the registry): a plain design TabLayout. */
package me.weyye.library.colortrackview;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * Tab strip for a ViewPager; the design TabLayout does all the work.
 */
public class ColorTrackTabLayout extends TabLayout {

    public ColorTrackTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
