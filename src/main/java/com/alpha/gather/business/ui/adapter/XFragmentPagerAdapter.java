package com.alpha.gather.business.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pager over a fixed list of fragments, without titles.
 */
public class XFragmentPagerAdapter extends CommonPagerAdapter {

    public XFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // With null titles every page title is the empty string.
        super(fragments, null, fm);
    }
}
