/*
 * Shows a fixed menu of icon-and-label entries in a RecyclerView, picking one set of parallel
 * arrays from the two strings given to the constructor. getItemCount picks the array length, and
 * onBindViewHolder indexes the matching label and image arrays by position. Each label array and
 * its image array must therefore keep the same length and order. A tap on a row is passed to the
 * listener set through setOnClickListener, together with the position and both selector strings,
 * so the caller decides what the entry means. The selectors are fixed at construction because
 * there is no setter for them.
 */
package com.alpha.gather.business.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.business.R;

public class PenAdapter extends RecyclerView.Adapter<PenAdapter.BaseHolder> {
    private Context mContext;
    private OnItemAdapterListener onItemAdapterListener;
    /**
     * When non-empty, this alone decides the arrays in onBindViewHolder; a value other than "0" to
     * "3" matches no case and leaves the row unbound.
     */
    private String typeFrom;//0 盟商 1 赢商 2 友商 3 消息群发
    /**
     * Only read when typeFrom is empty: "LINE" and "NET_DIAN" pick their own arrays, and any other
     * value, including null or empty, falls through to the mengDian arrays.
     */
    private String typeOnLine;//LINE 线下门店  NET_DIAN 网店  其他为点餐

    /**
     * Each label array pairs with the image array that follows it, so index i of both describes
     * one row.
     */
    private String[] mengShops = new String[]{"商品与服务", "店铺信息", "客户管理", "店员管理", "座位管理", "点餐管理"};
    private int[] mengImgs = new int[]{R.mipmap.ic_spfw, R.mipmap.ic_dpxx, R.mipmap.ic_khgl
            , R.mipmap.ic_dygl, R.mipmap.ic_zwgl, R.mipmap.ic_diancan};

    private String[] mengLineShops = new String[]{"商品与服务", "店铺信息", "店员管理"};
    private int[] mengLineImgs = new int[]{R.mipmap.ic_spfw, R.mipmap.ic_dpxx, R.mipmap.ic_dygl};

    private String[] mengNetDianShops = new String[]{"商品与服务"};
    private int[] mengNetDianShopsImgs = new int[]{R.mipmap.ic_spfw};

    private String[] mengDianShops = new String[]{"点餐管理"};
    private int[] mengDianImgs = new int[]{R.mipmap.ic_diancan};

    private String[] yingShops = new String[]{"抽奖"};
    private int[] yingImgs = new int[]{R.mipmap.ic_choujing};

    private String[] shangShops = new String[]{"友商"};
    private int[] shangImgs = new int[]{R.mipmap.ic_fujin_youshang};

    private String[] msgShops = new String[]{"消息群发"};
    private int[] msgImgs = new int[]{R.mipmap.ic_tui_msg};

    public PenAdapter(Context context, String typeFrom,
                      String typeOnLine) {
        mContext = context;
        this.typeFrom = typeFrom;
        this.typeOnLine = typeOnLine;

    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing a null parent means the root view's layout_ attributes from item_pen_list are
        // not applied when inflating.
        return new BaseHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pen_list, null));
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, final int i) {

        // Here a non-empty typeFrom alone selects the arrays, while getItemCount also requires
        // typeOnLine to be empty before it uses typeFrom.
        if (!TextUtils.isEmpty(typeFrom)) {
            switch (typeFrom) {
                case "0"://盟商
                    holder.imageView.setImageResource(mengImgs[i]);
                    holder.tvItem.setText(mengShops[i]);
                    break;
                case "1"://赢商
                    holder.imageView.setImageResource(yingImgs[i]);
                    holder.tvItem.setText(yingShops[i]);
                    break;
                case "2"://友商
                    holder.imageView.setImageResource(shangImgs[i]);
                    holder.tvItem.setText(shangShops[i]);
                    break;
                case "3"://消息群发
                    holder.imageView.setImageResource(msgImgs[i]);
                    holder.tvItem.setText(msgShops[i]);
                    break;
            }
        } else if (!TextUtils.isEmpty(typeOnLine) && TextUtils.equals(typeOnLine, "LINE")) {
            holder.imageView.setImageResource(mengLineImgs[i]);
            holder.tvItem.setText(mengLineShops[i]);
        } else if (!TextUtils.isEmpty(typeOnLine) && TextUtils.equals(typeOnLine, "NET_DIAN")) {
            holder.imageView.setImageResource(mengNetDianShopsImgs[i]);
            holder.tvItem.setText(mengNetDianShops[i]);
        } else {
            holder.imageView.setImageResource(mengDianImgs[i]);
            holder.tvItem.setText(mengDianShops[i]);
        }

        // The lambda captures the bind-time position i, and that is the value the listener
        // receives.
        holder.itemView.setOnClickListener(v -> {
            if (onItemAdapterListener != null) {
                onItemAdapterListener.onClick(holder.itemView, i, typeFrom, typeOnLine);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: typeFrom "0" with an empty typeOnLine gives 6 rows, and an empty typeFrom with
        // "LINE" gives 3. Every other case reaching the end returns 1, which also fits NET_DIAN
        // because both single-entry arrays have length 1.
        if (!TextUtils.isEmpty(typeFrom) && TextUtils.isEmpty(typeOnLine)) {
            if (TextUtils.equals(typeFrom, "0")) {
                return mengShops.length;
            } else if (TextUtils.equals(typeFrom, "1")) {
                return yingShops.length;
            } else if (TextUtils.equals(typeFrom, "2")) {
                return shangShops.length;
            } else if (TextUtils.equals(typeFrom, "3")) {
                return msgShops.length;
            }
            // An unrecognised typeFrom yields no rows, so binding is never requested for it.
            return 0;
        } else if (!TextUtils.isEmpty(typeOnLine) && TextUtils.equals(typeOnLine, "LINE")) {
            return mengLineShops.length;
        }
        return mengDianShops.length;
    }

    public class BaseHolder extends RecyclerView.ViewHolder {


        protected ImageView imageView;
        protected TextView tvItem;

        public BaseHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_picture);
            tvItem = itemView.findViewById(R.id.tv_name);

        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces any earlier listener; while none is set, taps are ignored.
     */
    public void setOnClickListener(OnItemAdapterListener onItemAdapterListener) {
        this.onItemAdapterListener = onItemAdapterListener;
    }

    /**
     * 条目操作回调
     */
    public interface OnItemAdapterListener {
        void onClick(View view, int i, String typeFrom, String typeOnLine);
    }

}
