/*
 * Grid of option chips that shows each entity's key and highlights one chip. The owner calls
 * setSelect with the chosen index, which redraws every chip; this adapter has no click handling of
 * its own.
 */
package com.alpha.gather.business.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.KeyValusEntity;
import com.alpha.gather.business.ui.view.XBaseViewHolder;

import java.util.List;

public class ChoiceSpacAdapter extends BaseAdapter {
    private Context context;
    private List<KeyValusEntity> entityList;
    private int lastPosition = -1;
    private boolean isCean;

    public ChoiceSpacAdapter(Context context, List<KeyValusEntity> entityList) {
        this.context = context;
        this.entityList = entityList;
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
            view = LayoutInflater.from(context).inflate(R.layout.item_text_choice_speac, null);
        }
        KeyValusEntity entity = entityList.get(i);
        TextView tvInfo = XBaseViewHolder.get(view, R.id.tv_info);
        // Shows the key, whereas ChoiceGridAdapter and ChoiceTypeAdapter show getValue.
        tvInfo.setText(entity.getKey());
        // Both branches set the background and the text color, so a recycled chip never keeps an
        // earlier highlight; the selected color is an ARGB value with partial alpha.
        if (lastPosition == i) {
            tvInfo.setBackgroundResource(R.drawable.bg_orange_line);
            tvInfo.setTextColor(Color.parseColor("#E0FF6100"));
        } else {
            tvInfo.setBackgroundResource(R.drawable.bg_gray_line);
            tvInfo.setTextColor(Color.parseColor("#6e6e72"));
        }
        return view;
    }

    /**
     * An index outside the list, such as -1, leaves every chip unhighlighted.
     */
    public void setSelect(int position) {
        lastPosition = position;
        notifyDataSetChanged();
    }
}
