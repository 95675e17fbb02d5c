/*
 * Binds the fragment's linHight and statusBar fields to their required views from the given
 * source, and reset sets both fields back to null so the fragment stops holding those views.
 */
package com.alpha.gather.business.ui.fragment.tab;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class RecommendTabFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RecommendTabFragment target, Object source) {
    target.linHight = (LinearLayout) finder.findRequiredView(source, R.id.lin_hight, "field 'linHight'");
    target.statusBar = finder.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
  }

  public static void reset(RecommendTabFragment target) {
    target.linHight = null;
    target.statusBar = null;
  }
}
