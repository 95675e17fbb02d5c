/*
 * Binds an editable list of ValueItem labels, one EditText and one delete icon per row. Each bind
 * writes the item's value into the EditText. It then attaches a TextWatcher that copies every edit
 * back into that same ValueItem, so the adapter's data list follows what the user types. The
 * watcher is kept in the EditText's tag so the next bind and onViewRecycled can detach it, leaving
 * one watcher per field after each bind. The last row takes focus when bound, and tapping the
 * delete icon removes the row at its current position.
 */
package com.alpha.gather.business.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.support.v7.widget.RecyclerView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.response.ValueItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class LabelAdapter extends BaseQuickAdapter<ValueItem, BaseViewHolder> {

    /**
     * Defaults to false. When true, bound rows get the example hint text. It is read only at bind
     * time, so a change shows only on rows bound after it.
     */
    boolean isPositionLabel;

    public LabelAdapter(List<ValueItem> data) {
        super(R.layout.item_label_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ValueItem item) {
        // Position is captured at bind time for the focus check below; the delete click reads
        // the holder's current position when tapped.
        int pos = helper.getAdapterPosition();
        helper.setText(R.id.labelView, item.getValue());
        EditText labelView = helper.getView(R.id.labelView);

        if (isPositionLabel) {
            labelView.setHint("如:近地铁、近某广场");
        }

        // Only the last row takes focus, e.g. with three labels the row at position 2, so a label
        // just appended is ready for typing.
        if (pos == getData().size() - 1) {
            labelView.setFocusable(true);
            labelView.requestFocus();
        }

        if (labelView.getTag() instanceof TextWatcher) {
            labelView.removeTextChangedListener(((TextWatcher) labelView.getTag()));
        }

        // afterTextChanged reads the whole field rather than the changed span, so the item's value
        // is replaced with the full text on each edit.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setValue(labelView.getText().toString());
            }
        };

        labelView.addTextChangedListener(watcher);
        labelView.setTag(watcher);
        ImageView deleteView = helper.getView(R.id.deleteView);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // NO_POSITION is what a holder reports once it has left the adapter.
                int current = helper.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    remove(current);
                }
            }
        });
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        super.onViewRecycled(holder);

        // Detaching here stops a recycled, off-screen field from writing text it later receives
        // into the item it last showed.
        EditText labelView = holder.getView(R.id.labelView);
        if (labelView.getTag() instanceof TextWatcher) {
            labelView.removeTextChangedListener(((TextWatcher) labelView.getTag()));
        }
    }

    public boolean isPositionLabel() {
        return isPositionLabel;
    }

    public void setPositionLabel(boolean positionLabel) {
        isPositionLabel = positionLabel;
    }
}
