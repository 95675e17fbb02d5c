/*
 * Gives the shared wheel picker the text to show for each key/value item, which is its value and
 * not its key.
 */
package com.alpha.gather.business.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.alpha.gather.business.entity.index.KeyValusEntity;

/**
 * Picker over key/value items, shown by value.
 */
public class WheelKeyValueView extends BaseWheelView<KeyValusEntity> {

    public WheelKeyValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getItemText(KeyValusEntity item) {
        // A null item throws a NullPointerException here, and a null value is passed on as it is.
        return item.getValue();
    }
}
