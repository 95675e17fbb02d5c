/*
 * Binds editable ValueItem labels with a canDelete flag, fixed at construction, that decides
 * whether rows can be edited and removed. Each bind fills the EditText, swaps in a fresh
 * TextWatcher stored in the view's tag that copies edits back into the bound item, and focuses the
 * last row. The delete icon removes the row at the holder's current position. onViewRecycled
 * detaches the tagged watcher so a recycled field stops updating its old item.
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

public class LabelPartnerAdapter extends BaseQuickAdapter<ValueItem, BaseViewHolder> {

    /**
     * The constructor always overwrites this default. The flag gates both editing and the delete
     * icon.
     */
    boolean canDelete = true;

    public LabelPartnerAdapter(List<ValueItem> data, boolean candelete) {
        super(R.layout.item_label_partner_list, data);
        this.canDelete = candelete;
    }

    @Override
    protected void convert(BaseViewHolder helper, ValueItem item) {
        int pos = helper.getAdapterPosition();
        helper.setText(R.id.labelView, item.getValue());
        EditText labelView = helper.getView(R.id.labelView);
        // A disabled EditText takes no input, so with canDelete false the labels are read-only.
        if (canDelete) {
            labelView.setEnabled(true);
        } else {
            labelView.setEnabled(false);
        }
        // Focus goes only to the last row, e.g. position 4 of five items.
        if (pos == getData().size() - 1) {
            labelView.setFocusable(true);
            labelView.requestFocus();
        }

        if (labelView.getTag() instanceof TextWatcher) {
            labelView.removeTextChangedListener(((TextWatcher) labelView.getTag()));
        }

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
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout is the same whether
        // or not deletion is allowed.
        if (canDelete) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.INVISIBLE);
        }
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skips removal when the holder has no position; the position is read at click
                // time.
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

        EditText labelView = holder.getView(R.id.labelView);
        if (labelView.getTag() instanceof TextWatcher) {
            labelView.removeTextChangedListener(((TextWatcher) labelView.getTag()));
        }
    }
}
