/*
 * Shows a list of groups, and each row hosts a nested list backed by a new ShopClassInfoAdapter
 * over that group's ValueBean list. setCommonData replaces the groups and refreshes the list, and
 * until it is called the adapter is empty. Selection is handled entirely by the nested adapter,
 * which posts the chosen item and closes the screen.
 */
package com.alpha.gather.business.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.ValueBean;
import com.alpha.gather.business.ui.view.XBaseViewHolder;
import com.alpha.gather.business.ui.view.XListViewForScrollView;

import java.util.List;

public class StickAdapter extends BaseAdapter {

    private Context mContext;
    private List<List<ValueBean>> mCommonData;

    public StickAdapter(Context context) {
        this.mContext = context;
    }

    public void setCommonData(List<List<ValueBean>> data) {
        this.mCommonData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCommonData == null ? 0 : mCommonData.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole inner list for the position, not a single ValueBean.
        return mCommonData == null ? null : mCommonData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mearch_shop_product_parant, parent, false);
        }
        XListViewForScrollView mRecycle = XBaseViewHolder.get(convertView, R.id.mRecycle);

        // A new inner adapter is made on every call, even for a reused row, so the nested list
        // always shows the group at this position.
        ShopClassInfoAdapter mAdapter = new ShopClassInfoAdapter(mCommonData.get(position), mContext);
        mRecycle.setAdapter(mAdapter);

        return convertView;
    }
}
