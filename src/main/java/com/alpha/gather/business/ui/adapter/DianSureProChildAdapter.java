/*
 * Fills a ListView row for one product line of a table order: name, an optional bracketed operator
 * label, original price, quantity and optional specification. getCount reports the list size, and
 * getView inflates a row only when no recycled view is supplied. It then looks up the row's text
 * views through XBaseViewHolder and binds the item at that position. Optional labels are set to
 * GONE when empty, so a recycled row does not keep the previous item's text.
 */
package com.alpha.gather.business.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.DeskOrderEntity;
import com.alpha.gather.business.ui.view.XBaseViewHolder;

import java.util.List;

public class DianSureProChildAdapter extends BaseAdapter {
    /**
     * Context used to get a LayoutInflater when getView has no recycled row to reuse.
     */
    private Context mContext;
    /**
     * Rows to show; while it is null, getCount reports zero rows.
     */
    private List<DeskOrderEntity.OrderItemListBean.ProductItemListBean> mCommonData;

    public DianSureProChildAdapter(Context mContext) {
        this.mContext = mContext;
    }



    @Override
    public int getCount() {
        // Logs the size only when the list exists, so the null case is never dereferenced here.
        if (mCommonData!=null){
            Log.i("ppp", "getCount: "+ mCommonData.size());
        }

        return mCommonData == null ? 0 : mCommonData.size();
    }

    @Override
    public DeskOrderEntity.OrderItemListBean.ProductItemListBean getItem(int position) {
        return mCommonData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given. Inflating with the parent but with
        // attachToRoot false takes layout params from the parent without adding the view to it.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_dian_can_product_child, parent, false);
        }
        TextView tv_name = XBaseViewHolder.get(convertView, R.id.tv_name);
        TextView tv_shen_fen = XBaseViewHolder.get(convertView, R.id.tv_shen_fen);
        TextView tv_num = XBaseViewHolder.get(convertView, R.id.tv_num);
        TextView tv_money = XBaseViewHolder.get(convertView, R.id.tv_money);
        TextView tv_spec = XBaseViewHolder.get(convertView, R.id.tv_spec);

        DeskOrderEntity.OrderItemListBean.ProductItemListBean mItem = mCommonData.get(position);
        if (mItem!=null){
            tv_name.setText(mItem.getProductName());
            // The operator is wrapped in brackets, so an operator of A displays as (A); an empty
            // or null operator hides the view.
            if (!TextUtils.isEmpty(mItem.getOperator())){
                tv_shen_fen.setText("("+mItem.getOperator()+")");
                tv_shen_fen.setVisibility(View.VISIBLE);
            }else{
                tv_shen_fen.setVisibility(View.GONE);
            }
            tv_money.setText(mItem.getOriginPrice());
            // The quantity is prefixed with x, so a num of 2 shows as x2.
            tv_num.setText("x"+mItem.getNum());
            if (!TextUtils.isEmpty(mItem.getSpecification())){
                tv_spec.setText(mItem.getSpecification());
                tv_spec.setVisibility(View.VISIBLE);
            }else{
                tv_spec.setVisibility(View.GONE);
            }

        }


        return convertView;
    }


}
