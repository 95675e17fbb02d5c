/*
 * Outer list adapter whose data is a list of lists: each row holds a grid, and getView gives that
 * grid a new BuniessActivityListAdapter for the inner list at that position. Rows whose inner list
 * is null or empty hide the grid instead.
 */
package com.alpha.gather.business.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.ActivityListBean;
import com.alpha.gather.business.ui.view.XBaseViewHolder;
import com.alpha.gather.business.ui.view.XGridViewForScrollView;

import java.util.List;

public class BuniessListAdapter extends BaseAdapter {
    private Context mContext;
    private List<List<ActivityListBean>> datas;

    public BuniessListAdapter(Context context, List<List<ActivityListBean>> dats) {
        mContext = context;
        datas = dats;
    }

    @Override
    public int getCount() {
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
            view = LayoutInflater.from(mContext).inflate(R.layout.item_buniess_active_list, null);
        }
        // A fresh inner adapter is built on every call, including for recycled rows, so the grid
        // always shows the inner list at position i.
        List<ActivityListBean> listBeans = datas.get(i);
        XGridViewForScrollView mGrid = XBaseViewHolder.get(view, R.id.mGrid);
        if (listBeans != null && listBeans.size() > 0) {
            BuniessActivityListAdapter buniessActivityListAdapter = new BuniessActivityListAdapter(mContext, listBeans);
            mGrid.setAdapter(buniessActivityListAdapter);
            mGrid.setVisibility(View.VISIBLE);
        } else {
            // Hiding the grid keeps a recycled row from showing the previous position's
            // activities; for data [[a,b], [], null], row 0 shows a two-item grid and rows 1 and 2
            // show none.
            mGrid.setVisibility(View.GONE);
        }
        return view;
    }
}
