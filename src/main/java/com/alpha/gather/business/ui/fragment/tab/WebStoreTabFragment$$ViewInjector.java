/*
 * Looks up the tab fragment's back button, title text and pull-to-refresh layout by id in the
 * given source and stores each one in the matching field of the target. Reset nulls the same three
 * fields.
 */
package com.alpha.gather.business.ui.fragment.tab;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;

public class WebStoreTabFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WebStoreTabFragment target, Object source) {
    View view;
    // findRequiredView fails with an error quoting this description when the id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.backView, "field 'backView'");
    target.backView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
  }

  public static void reset(WebStoreTabFragment target) {
    target.backView = null;
    target.titleView = null;
    target.swipeLayout = null;
  }
}
