/*
 * Lists ValueBean products in a ListView-style widget, one image and name per row, for choosing
 * one of them. Tapping a row toggles its select icon, posts that ValueBean on the default EventBus
 * and finishes the hosting screen, so the choice reaches whichever subscriber is registered. The
 * Context passed in must be an Activity for the cast in the click handler.
 */
package com.alpha.gather.business.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.ValueBean;
import com.alpha.gather.business.ui.view.XBaseViewHolder;
import com.alpha.gather.business.utils.GlideUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShopClassInfoAdapter extends BaseAdapter {
    private List<ValueBean> mCommonData;
    private Context mContext;

    public ShopClassInfoAdapter(List<ValueBean> mCommonData,Context mContext){
        this.mCommonData=mCommonData;
        this.mContext=mContext;
    }
    @Override
    public int getCount() {
        // A null list counts as empty.
        return mCommonData==null?0:mCommonData.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, because getView reads row data from the list directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when no reusable view is passed in.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mearch_shop_product, parent, false);
        }
        ImageView mImg = XBaseViewHolder.get(convertView, R.id.imageView);
        TextView mTvName = XBaseViewHolder.get(convertView, R.id.tv_name);
        ImageView mIvSelect = XBaseViewHolder.get(convertView, R.id.iv_select);
        ValueBean data = mCommonData.get(position);
        GlideUtil.showLegueItemImage(data.getPic(),mImg);
        mTvName.setText(data.getProductName());
        // The listener is set again on each call, so a reused row always acts on the data at its
        // current position.
        convertView.setOnClickListener(v -> {
            if (mIvSelect.isSelected()) {
                mIvSelect.setSelected(false);
            } else {
                mIvSelect.setSelected(true);
            }
            // The selection leaves this screen through EventBus rather than through an activity
            // result.
            EventBus.getDefault().post(data);
            ((Activity)mContext).finish();
        });

        return convertView;
    }
}
