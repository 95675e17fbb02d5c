/*
 * Lists plain strings in a centered-item layout and highlights at most one row: the row whose
 * adapter position equals the stored selection index. setSelection replaces that index and rebinds
 * every row so the highlight moves.
 */
package com.alpha.gather.business.ui.adapter.dish;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

//适用于居中显示
public class DishDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Adapter position of the highlighted row. The starting value -1 matches no position, so no
     * row is highlighted until setSelection is called.
     */
    private int selected = -1;

    public DishDialogAdapter(@Nullable List<String> data) {
        super(R.layout.layout_item_classify_view_center, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        LinearLayout containerView = helper.getView(R.id.containerView);
        TextView textView = helper.getView(R.id.textView);
        textView.setText(item);
        int position = helper.getAdapterPosition();
        // Both branches set the selected state on the container and the text, so a recycled row
        // that was highlighted for another position is cleared.
        if (position == getSelected()) {
            containerView.setSelected(true);
            textView.setSelected(true);
        } else {
            containerView.setSelected(false);
            textView.setSelected(false);
        }
    }

    public int getSelected() {
        return selected;
    }

    /**
     * A full notifyDataSetChanged is used because the old and new highlighted rows both need
     * rebinding.
     */
    public void setSelection(int selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }
}
