package com.alpha.gather.business.ui.view.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * Tab strip bound to a ViewPager; the design library's TabLayout does the work.
 */
public class XTabLayout extends TabLayout {

    public XTabLayout(Context context, AttributeSet attrs) {
        // Only the XML constructor exists, so it is inflated, not built in code.
        super(context, attrs);
    }
}
