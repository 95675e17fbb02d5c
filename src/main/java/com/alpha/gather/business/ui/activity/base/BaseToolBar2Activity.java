/*
 * Toolbar screen that, after the parent's widget setup, colours the status bar and the toolbar
 * background with colorWindowBg.
 */
package com.alpha.gather.business.ui.activity.base;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;

import com.alpha.gather.business.R;
import com.alpha.gather.business.utils.StatusBarCompat;

public abstract class BaseToolBar2Activity extends BaseToolBarActivity {

    Toolbar toolbar;


    @Override
    protected void initWidget() {
        super.initWidget();


        StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.colorWindowBg));
        // The toolbar is already bound here, because injection runs inside setContentView, which
        // comes before initWidget.
        toolbar.setBackgroundColor(getResources().getColor(R.color.colorWindowBg));

    }



}
