package com.alpha.gather.business.ui.view;

import android.util.SparseArray;
import android.view.View;

/**
 * View lookup cache for list adapters: the found child views are kept in the row view's tag.
 */
public class XBaseViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        // The row's tag must be unset or this cache; any other tag object fails the cast.
        SparseArray<View> holder = (SparseArray<View>) view.getTag();
        if (holder == null) {
            holder = new SparseArray<>();
            view.setTag(holder);
        }
        View child = holder.get(id);
        if (child == null) {
            child = view.findViewById(id);
            // A missing id caches null, so later calls search again.
            holder.put(id, child);
        }
        return (T) child;
    }
}
