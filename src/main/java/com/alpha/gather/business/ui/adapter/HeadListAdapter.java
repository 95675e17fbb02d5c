/*
 * Builds the header list of product groups as plain TextViews created in code, 150 pixels high and
 * centred. The selected position is drawn on white in a highlight colour, and the rest use the
 * background colour. setSelectedPosition changes the highlight and redraws the list.
 */
package com.alpha.gather.business.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.DataProductEntity;

import java.util.List;

public class HeadListAdapter extends BaseAdapter {
    private Context mContext;
    private List<DataProductEntity> mHeadDatas;

    public HeadListAdapter(Context mContext, List<DataProductEntity> mHeadDatas) {
        this.mContext = mContext;
        this.mHeadDatas = mHeadDatas;
    }

    @Override
    public int getCount() {
        return mHeadDatas == null ? 0 : mHeadDatas.size();
    }

    @Override
    public DataProductEntity getItem(int position) {
        return mHeadDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new TextView is created on every call and convertView is not reused, so nothing from a
        // previous row carries over.
        TextView itemCplayView = new TextView(mContext);
        itemCplayView.setText(mHeadDatas.get(position).getKey());
        itemCplayView.setHeight(150);
        itemCplayView.setGravity(Gravity.CENTER);
        itemCplayView.setTextSize(15);
        itemCplayView.setTextColor(mContext.getResources().getColor(R.color.color_333333));

        // The selected and unselected branches both set background and text colour, so each fresh
        // view gets a complete style.
        if (position == mSelectedPosition) {
            itemCplayView.setBackgroundColor(Color.WHITE);
            itemCplayView.setTextColor(mContext.getResources().getColor(R.color.f9bd2d));
        } else {
            itemCplayView.setBackgroundColor(mContext.getResources().getColor(R.color.bg_color));
            itemCplayView.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }

        return itemCplayView;
    }


    /**
     * Starts at 0, so the first group is highlighted before any selection is made.
     */
    private int mSelectedPosition = 0;

    public void setSelectedPosition(int position) {
        // Returns early when the position is unchanged, avoiding a redundant redraw.
        if (mSelectedPosition == position) {
            return;
        }
        mSelectedPosition = position;
        notifyDataSetChanged();
    }





}
