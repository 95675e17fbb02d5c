/*
 * Classic adapter that shows each activity bean as an image loaded through GlideUtil plus its
 * name. BuniessListAdapter builds one of these for each inner list and sets it on the grid inside
 * each of its rows.
 */
package com.alpha.gather.business.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.ActivityListBean;
import com.alpha.gather.business.ui.view.XBaseViewHolder;
import com.alpha.gather.business.utils.GlideUtil;

import java.util.List;

public class BuniessActivityListAdapter extends BaseAdapter {
    private Context mContext;
    private List<ActivityListBean> datas;

    public BuniessActivityListAdapter(Context context, List<ActivityListBean> datas) {
        mContext = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null list counts as empty; getItem and getView index the list directly, so they are
        // only meaningful while the count is positive.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflating with a null parent ignores the layout root's params; a recycled view is
            // reused as is, and both the image and the title are overwritten below.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_buniess_active, null);
        }
        ImageView ivTag = XBaseViewHolder.get(view, R.id.iv_tag);
        TextView tvTitle = XBaseViewHolder.get(view, R.id.tv_title);
        GlideUtil.load(mContext, datas.get(i).getPic(), ivTag);
        tvTitle.setText(datas.get(i).getName());
        return view;
    }
}
