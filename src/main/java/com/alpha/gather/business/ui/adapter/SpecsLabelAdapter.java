/*
 * Edits a list of ValueItem key/value pairs, with each row holding a spec field, a price field and
 * a delete button. Typing writes straight back into the bound ValueItem through one watcher per
 * field, so getData() holds the edits without a save step. Each watcher is stored in its
 * EditText's tag, so it can be removed when the row is rebound or recycled; otherwise a reused
 * field would keep writing into the item it showed before. The two marker interfaces let that tag
 * be recognised by type.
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

public class SpecsLabelAdapter extends BaseQuickAdapter<ValueItem, BaseViewHolder> {

    public SpecsLabelAdapter(List<ValueItem> data) {
        super(R.layout.item_specs_label_list, data);
    }

    /**
     * This interface and the one below add nothing to TextWatcher; they exist only so the tag
     * checks can tell this adapter's watchers apart from other tag values.
     */
    public interface SpecsTextWatcher extends TextWatcher {

    }

    public interface PriceTextWatcher extends TextWatcher {

    }

    @Override
    protected void convert(BaseViewHolder helper, ValueItem item) {
        // The position is captured at bind time for the focus check. The delete button reads the
        // current position when it is clicked.
        int pos = helper.getAdapterPosition();

        helper.setText(R.id.specsView, item.getKey());
        helper.setText(R.id.priceView, item.getValue());

        EditText specsView = helper.getView(R.id.specsView);
        EditText priceView = helper.getView(R.id.priceView);


        // Only the last row requests focus (with three items, position 2), so a newly appended row
        // is ready for typing.
        if (pos == getData().size() - 1) {
            specsView.setFocusable(true);
            specsView.requestFocus();
        }

        // Dropping the watcher from the previous bind keeps one watcher per field; without this,
        // each rebind would stack another one.
        if (specsView.getTag() instanceof SpecsTextWatcher) {
            specsView.removeTextChangedListener((SpecsTextWatcher) specsView.getTag());
        }

        if (priceView.getTag() instanceof PriceTextWatcher) {
            priceView.removeTextChangedListener((PriceTextWatcher) priceView.getTag());
        }

        SpecsTextWatcher specsTextWatcher = new SpecsTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the field rather than the Editable; after a change both hold the same
                // text.
                item.setKey(specsView.getText().toString());
            }
        };

        PriceTextWatcher priceTextWatcher = new PriceTextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                item.setValue(priceView.getText().toString());
            }
        };

        specsView.addTextChangedListener(specsTextWatcher);
        // The tag is what lets the next bind and onViewRecycled find and remove this watcher.
        specsView.setTag(specsTextWatcher);

        priceView.addTextChangedListener(priceTextWatcher);
        priceView.setTag(priceTextWatcher);

        ImageView deleteView = helper.getView(R.id.deleteView);

        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // NO_POSITION is returned when the holder is not attached at click time.
                int clickPos = helper.getAdapterPosition();
                if(clickPos != RecyclerView.NO_POSITION){
                    // Removes the entry at the holder's current position from getData(), so the
                    // rows below it shift up by one.
                    SpecsLabelAdapter.this.remove(clickPos);
                }
            }
        });
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        // Detaching the watchers on recycle stops a pooled holder from writing into an item it no
        // longer shows.
        super.onViewRecycled(holder);

        EditText specsView = holder.getView(R.id.specsView);
        EditText priceView = holder.getView(R.id.priceView);

        if (specsView.getTag() instanceof SpecsTextWatcher) {
            specsView.removeTextChangedListener((SpecsTextWatcher) specsView.getTag());
        }

        if (priceView.getTag() instanceof PriceTextWatcher) {
            priceView.removeTextChangedListener((PriceTextWatcher) priceView.getTag());
        }
    }
}
