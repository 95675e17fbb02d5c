/*
 * Base class for quick adapters that track one selected position, which subclasses read through
 * getSelected while binding. A value of -1 means nothing is selected. setSelection stores the
 * index and redraws every row, so both the old and the new selection update.
 */
package com.alpha.gather.business.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class SingleChoiceAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private int selected = -1;

    public SingleChoiceAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public SingleChoiceAdapter(List<T> data) {
        super(data);
    }

    public int getSelected() {
        return selected;
    }

    public void setSelection(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }
}
