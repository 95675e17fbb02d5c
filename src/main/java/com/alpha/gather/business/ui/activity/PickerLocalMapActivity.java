/*
 * Declares a toolbar activity whose layout id is 0 and whose widget setup only calls the
 * BaseToolBar2Activity version.
 */
package com.alpha.gather.business.ui.activity;

import com.alpha.gather.business.ui.activity.base.BaseToolBar2Activity;

/**
 * 地图选点
 */
public class PickerLocalMapActivity extends BaseToolBar2Activity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

    }
}
