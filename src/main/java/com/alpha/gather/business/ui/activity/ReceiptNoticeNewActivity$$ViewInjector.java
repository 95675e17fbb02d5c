/*
 * Binds ReceiptNoticeNewActivity's pager and routes the save button to saveViewClick, after the
 * BaseToolBarActivity binder has handled the inherited views. reset clears the pager field once
 * the base reset has run.
 */
package com.alpha.gather.business.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.business.R;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class ReceiptNoticeNewActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final ReceiptNoticeNewActivity target, Object source) {
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
        target.viewPager = (ViewPager) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        // The save view is looked up only to attach its listener; no field holds it, so reset has
        // nothing of it to clear.
        finder.findRequiredView(source, R.id.saveView, "method 'saveViewClick'")
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                target.saveViewClick();
                            }
                        });
    }

    public static void reset(ReceiptNoticeNewActivity target) {
        BaseToolBarActivity$$ViewInjector.reset(target);
        target.viewPager = null;
    }

}
