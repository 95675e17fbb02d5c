/*
 * Binds AddTableActivity's views by id. inject first lets the toolbar base class bind its own
 * views. It then looks up the two text inputs, the area radio group and the right-hand toolbar
 * button, and sends that button's clicks to target.onClick. reset nulls the same fields after the
 * base reset.
 */
package com.alpha.gather.business.ui.activity.home.scanorder;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class AddTableActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddTableActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // findRequiredView fails with the given description when the id is missing from the inflated
    // layout, so each id bound here must exist there.
    view = finder.findRequiredView(source, R.id.et_num, "field 'etNum'");
    target.etNum = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_wei_shu, "field 'etWeiShu'");
    target.etWeiShu = (EditText) view;
    view = finder.findRequiredView(source, R.id.rg_area, "field 'rgArea'");
    target.rgArea = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onClick'");
    target.btRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(AddTableActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.etNum = null;
    target.etWeiShu = null;
    target.rgArea = null;
    target.btRight = null;
  }
}
