/*
 * Binds AddProductListActivity's two list views, the group list and the item list, after the
 * toolbar base binding. reset clears them after the base reset.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class AddProductListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddProductListActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // Both ids are required, and a missing one makes findRequiredView fail with an error naming
    // the field.
    view = finder.findRequiredView(source, R.id.mRecycler_class, "field 'mListViewClass'");
    target.mListViewClass = (ListView) view;
    view = finder.findRequiredView(source, R.id.mRecycler_pro, "field 'mListViewClassPro'");
    target.mListViewClassPro = (ListView) view;
  }

  public static void reset(AddProductListActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.mListViewClass = null;
    target.mListViewClassPro = null;
  }
}
