/*
 * Single-choice list of type options, each showing its value, that posts the chosen entity on the
 * default EventBus. lastPosition tracks the selected row and is set either by taps or by
 * setSelect; both paths call notifyDataSetChanged so every row redraws from it. A non-empty isLian
 * hides the row keyed "league".
 */
package com.alpha.gather.business.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.KeyValusEntity;
import com.alpha.gather.business.ui.view.XBaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChoiceTypeAdapter extends BaseAdapter {
    private Context context;
    private List<KeyValusEntity> entityList;
    /**
     * -1 means no row is selected.
     */
    private int lastPosition = -1;
    /**
     * Only checked for emptiness; its content is never read.
     */
    private String isLian;
    public ChoiceTypeAdapter(Context context, List<KeyValusEntity> entityList,String isLian) {
        this.context = context;
        this.entityList = entityList;
        this.isLian = isLian;
    }

    @Override
    public int getCount() {
        return entityList == null ? 0 : entityList.size();
    }

    @Override
    public KeyValusEntity getItem(int i) {
        return entityList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_text_type_choice, null);
        }
        KeyValusEntity entity = entityList.get(i);
        TextView tvInfo = XBaseViewHolder.get(view, R.id.tv_info);
        tvInfo.setText(entity.getValue());
        // Selection is rebuilt from lastPosition on every redraw, so recycled rows take the
        // correct state.
        if (lastPosition == i) {
            tvInfo.setSelected(true);
        } else {
            tvInfo.setSelected(false);
        }
        // When isLian is set, only the "league" entry is hidden and every other row is set back to
        // VISIBLE, since views are recycled. getKey must also be non-null there.
        if (!TextUtils.isEmpty(isLian)){
            if (entity.getKey().equals("league")){
                tvInfo.setVisibility(View.GONE);
            } else {
                tvInfo.setVisibility(View.VISIBLE);
            }
        }else {
            tvInfo.setVisibility(View.VISIBLE);
        }
        // Tapping the selected row clears the choice without posting anything, while a new pick
        // posts its entity; tapping row 1 and then row 3 posts both entities and leaves only row 3
        // selected after the redraw.
        tvInfo.setOnClickListener(v -> {
            if (tvInfo.isSelected()) {
                tvInfo.setSelected(false);
                lastPosition = -1;
            } else {
                tvInfo.setSelected(true);
                lastPosition = i;
                EventBus.getDefault().post(entity);
            }
            notifyDataSetChanged();
        });
        return view;
    }

    /**
     * Sets the selection from outside without posting an event.
     */
    public void setSelect(int position) {
        lastPosition = position;
        notifyDataSetChanged();
    }
}
