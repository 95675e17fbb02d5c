/*
 * Edits a list of PhoneEntity numbers, with one EditText and a delete button per row. Typed text
 * is written into getData() at the holder's current position, so the list reflects edits directly.
 * Delete removes the entry at the current position and refreshes the list.
 */
package com.alpha.gather.business.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.PhoneEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class StoreMsgMobileAdapter extends BaseQuickAdapter<PhoneEntity, BaseViewHolder> {


    public StoreMsgMobileAdapter(List<PhoneEntity> data) {
        super(R.layout.item_store_msg_mobile, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PhoneEntity item) {
        EditText etMobile = helper.getView(R.id.et_mobile);
        ImageView btDelete = helper.getView(R.id.bt_del);
        // A null or empty phone shows an empty field, which clears any text left over in a reused
        // row.
        if (!TextUtils.isEmpty(item.getPhone())) {
            etMobile.setText(item.getPhone());
        } else {
            etMobile.setText("");
        }
        // Each bind adds another watcher to this field; each one reads the holder's position when
        // it fires, so all of them write the same text to the same entry.
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                // The position is read at edit time. After detaching it is NO_POSITION, so the edit
                // is skipped.
                if (helper.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                getData().get(helper.getAdapterPosition()).setPhone(editable.toString());
            }
        });
        btDelete.setOnClickListener(v -> {
            if (helper.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            remove(helper.getAdapterPosition());
            // The full refresh after remove rebinds every remaining row with its new position.
            notifyDataSetChanged();
        });
    }
}
