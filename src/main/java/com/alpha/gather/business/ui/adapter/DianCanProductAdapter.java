/*
 * Outer list adapter for ordering: each entry is a group of products, and each row hosts a nested
 * list whose own adapter draws and edits those products for one desk and order number.
 * setCommonData swaps the groups and refreshes the list; until it is called the list is empty.
 */
package com.alpha.gather.business.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.ProductItemsBean;
import com.alpha.gather.business.ui.view.XBaseViewHolder;
import com.alpha.gather.business.ui.view.XListViewForScrollView;

import java.util.List;

public class DianCanProductAdapter extends BaseAdapter {

    private Context mContext;
    private List<List<ProductItemsBean>> mCommonData;

    private String deskId;
    private String orderNum;

    public DianCanProductAdapter(Context context, String deskId, String orderNum) {
        mContext = context;
        this.deskId = deskId;
        this.orderNum = orderNum;
    }

    public void setCommonData(List<List<ProductItemsBean>> commonData) {
        mCommonData = commonData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCommonData == null ? 0 : mCommonData.size();
    }

    @Override
    public Object getItem(int position) {
        return mCommonData == null ? null : mCommonData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_mearch_shop_product_parant, parent, false);
        } else {
            view = convertView;
        }

        XListViewForScrollView recyclerView = XBaseViewHolder.get(view, R.id.mRecycle);

        // A fresh inner adapter is built on every bind, even for a recycled view. This keeps the
        // nested list in step with the current group and with the desk id and order number given
        // at construction.
        DianProductListAdapter dianCanProductAdapter = new DianProductListAdapter(mCommonData.get(position),mContext,deskId,orderNum);
        recyclerView.setAdapter(dianCanProductAdapter);

        return view;
    }


}
