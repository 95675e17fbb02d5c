/*
 * Binds the editable rows of a goods description list, where each ProductDetailsBean is either a
 * text block or a picture. Text rows write their edits back into the adapter's data through a
 * TextWatcher kept as a tag on the EditText. Move and delete buttons act on the holder's current
 * adapter position. Moves are posted as ListUpDownEntity on EventBus for another component to
 * apply. Deletes happen here and then post an ItemEvent for ADD_GOODS_LIST.
 */
package com.alpha.gather.business.ui.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.ListUpDownEntity;
import com.alpha.gather.business.entity.index.ItemEvent;
import com.alpha.gather.business.entity.webstore.ProductDetailsBean;
import com.alpha.gather.business.utils.GlideUtil;
import com.alpha.gather.business.utils.MyLengthFilter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddGoodsInfoAdapter extends BaseQuickAdapter<ProductDetailsBean,BaseViewHolder> {


    public AddGoodsInfoAdapter(List<ProductDetailsBean> data) {
        super(R.layout.item_add_goods_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductDetailsBean item) {
        EditText etInfo = helper.getView(R.id.et_info);
        LinearLayout linearLayout = helper.getView(R.id.lin_text);
        TextView tvNum = helper.getView(R.id.tv_num);

        ImageView ivPic = helper.getView(R.id.iv_pic);
        TextView btDown = helper.getView(R.id.bt_down);
        TextView btDel = helper.getView(R.id.bt_del);
        TextView btOn = helper.getView(R.id.bt_on);
        // An item with a null or empty type skips both branches, so the row keeps the visibility
        // and content left by its previous binding.
        if (!TextUtils.isEmpty(item.getType())) {
            if (item.getType().equals("text")) {
                linearLayout.setVisibility(View.VISIBLE);
                ivPic.setVisibility(View.GONE);
                // The last watcher is stored under the et_info id as tag key. Removing it before
                // setText keeps the new text from triggering it.
                Object oldWatcher = etInfo.getTag(R.id.et_info);
                if (oldWatcher instanceof TextWatcher) {
                    etInfo.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                etInfo.setText(item.getValue());
                if (!TextUtils.isEmpty(item.getValue())) {
                    // Counter example: a 12-character value shows "12/30". An empty value clears
                    // the counter, since the old watcher no longer resets it.
                    tvNum.setText("" + item.getValue().length() + "" + "/30");
                } else {
                    tvNum.setText("");
                }
                // Passes a limit of 30 to MyLengthFilter, the same 30 shown in the counter.
                etInfo.setFilters(new InputFilter[]{new MyLengthFilter(30, mContext)});
                // Each bind replaces the watcher kept on a recycled EditText, so only the latest
                // one fires.
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Reads the whole field rather than the change range, so "abc" shows
                        // "3/30".
                        int length = etInfo.getText().length();
                        tvNum.setText(length + "" + "/" + 30);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // NO_POSITION means the holder no longer maps to an item, such as after
                        // removal, so nothing is written.
                        if (helper.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        // Writes into the data list so edits survive recycling and getData always
                        // holds the typed text.
                        getData().get(helper.getAdapterPosition()).setValue(s.toString());
                    }
                };
                etInfo.addTextChangedListener(watcher);
                etInfo.setTag(R.id.et_info, watcher);

            } else {
                linearLayout.setVisibility(View.GONE);
                ivPic.setVisibility(View.VISIBLE);
                GlideUtil.loadFit(mContext, item.getPic(), ivPic);
            }
        }

        // btOn is disabled on the first row and btDown on the last. In a one-item list the first
        // branch applies, so btDown stays enabled there.
        if (helper.getAdapterPosition() == 0) {
            btOn.setEnabled(false);
            btDown.setEnabled(true);
        } else if (helper.getAdapterPosition() == getData().size() - 1) {
            btDown.setEnabled(false);
            btOn.setEnabled(true);
        } else {
            btOn.setEnabled(true);
            btDown.setEnabled(true);
        }
        // Position is re-read at click time because rows can shift after binding. setOn(1) marks
        // btDown and setOn(0) marks btOn for the receiver.
        btDown.setOnClickListener(v -> {
            if (helper.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            ListUpDownEntity upDownEntity=new ListUpDownEntity();
            upDownEntity.setPosition(helper.getAdapterPosition());
            upDownEntity.setOn(1);
            EventBus.getDefault().post(upDownEntity);
        });
        btOn.setOnClickListener(v ->{
            if (helper.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            ListUpDownEntity upDownEntity=new ListUpDownEntity();
            upDownEntity.setPosition(helper.getAdapterPosition());
            upDownEntity.setOn(0);
            EventBus.getDefault().post(upDownEntity);
        });
        btDel.setOnClickListener(v -> {
            if (helper.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // notifyDataSetChanged rebinds every row so the first/last button states match the new
            // order, not just the removed slot.
            remove(helper.getAdapterPosition());
            notifyDataSetChanged();
            EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.ADD_GOODS_LIST));
        });
    }
}
