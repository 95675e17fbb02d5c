/*
 * Gives the shared wheel picker the text to show for each clerk item, which is the clerk's name.
 */
package com.alpha.gather.business.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.alpha.gather.business.entity.index.ClerkListBean;

/**
 * Picker over clerks, shown by name.
 */
public class WheelCleckView extends BaseWheelView<ClerkListBean> {

    public WheelCleckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getItemText(ClerkListBean item) {
        // A null item throws a NullPointerException here, and a null name is passed on as it is.
        return item.getName();
    }
}
