/*
 * Binds the five ImageView fields of PhoneHuaweiActivity to views looked up by id in source, and
 * clears them again in reset. inject runs the BaseToolBarActivity binder before its own lookups,
 * so the base toolbar fields are set first, and reset clears the base fields before these five.
 */
package com.alpha.gather.business.ui.activity.course;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class PhoneHuaweiActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PhoneHuaweiActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // inflated layout, so every id used here must exist in the layout the activity returns from
    // getLayoutId.
    view = finder.findRequiredView(source, R.id.lockImageView1, "field 'lockImageView1'");
    target.lockImageView1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.lockImageView2, "field 'lockImageView2'");
    target.lockImageView2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.bgPmImageView1, "field 'bgPmImageView1'");
    target.bgPmImageView1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.bgPmImageView2, "field 'bgPmImageView2'");
    target.bgPmImageView2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.powerImageView1, "field 'powerImageView1'");
    target.powerImageView1 = (ImageView) view;
  }

  public static void reset(PhoneHuaweiActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.lockImageView1 = null;
    target.lockImageView2 = null;
    target.bgPmImageView1 = null;
    target.bgPmImageView2 = null;
    target.powerImageView1 = null;
  }
}
