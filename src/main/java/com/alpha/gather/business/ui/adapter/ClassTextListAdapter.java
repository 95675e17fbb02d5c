/*
 * Category menu that shows each category's name and marks one row as selected, with a white
 * background and highlighted text, while the rest get a gray background. mSelectedPosition starts
 * at 0, so the first category is selected until setSelectedPosition moves it.
 */
package com.alpha.gather.business.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.DeskInfoEntity;
import com.alpha.gather.business.ui.view.XBaseViewHolder;

import java.util.List;

public class ClassTextListAdapter extends BaseAdapter {
    private Context mContext;
    private List<DeskInfoEntity.CategoryBean> mHeadDatas;
    /**
     * 0 selects the first row by default, so unlike the -1 used elsewhere there is always a
     * selected index.
     */
    private int mSelectedPosition = 0;

    public ClassTextListAdapter(Context context, List<DeskInfoEntity.CategoryBean> headDatas) {
        this.mContext = context;
        this.mHeadDatas = headDatas;
    }

    @Override
    public int getCount() {
        return mHeadDatas == null ? 0 : mHeadDatas.size();
    }

    @Override
    public DeskInfoEntity.CategoryBean getItem(int i) {
        return mHeadDatas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflating against the parent with attachToRoot false keeps the layout's own params
            // for the row.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_text_class, viewGroup, false);
        }
        TextView tvName = XBaseViewHolder.get(view, R.id.tv_name);
        TextView tvDot = XBaseViewHolder.get(view, R.id.nav_tv_dot);
        FrameLayout frameLayout = XBaseViewHolder.get(view, R.id.fra);

        tvName.setText(mHeadDatas.get(i).getCategoryName());
        if (mHeadDatas.get(i) != null) {
            mHeadDatas.get(i).getNum();
        }
        // Both branches set the background and the text color, so a recycled row never keeps an
        // earlier highlight.
        if (i == mSelectedPosition) {
            frameLayout.setBackgroundColor(Color.WHITE);
            tvName.setTextColor(mContext.getResources().getColor(R.color.f9bd2d));
        } else {
            frameLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_f2f2f2));
            tvName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
        return view;
    }

    public void setSelectedPosition(int postion) {
        // An unchanged position returns early, which avoids a needless full redraw of the list.
        if (mSelectedPosition == postion) return;
        mSelectedPosition = postion;
        notifyDataSetChanged();
    }
}
