/*
 * Shows a grid of picked pictures from a list of UploadEntity objects, always followed by one
 * extra "add picture" cell at the end. Callers replace the list with setPath, append with addPath,
 * read it back with getPath, or empty it with clean. Each picture cell has a delete icon that
 * removes its entry and redraws the grid.
 */
package com.alpha.gather.business.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.UploadEntity;
import com.alpha.gather.business.ui.view.XBaseViewHolder;
import com.alpha.gather.business.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class UploadFiletwoAdapter extends BaseAdapter {
    /**
     * Shared by every row and by the delete listeners, which remove entries from it directly; it
     * may become null through setPath, and every reader checks for that.
     */
    private List<UploadEntity> pathsList = new ArrayList<>();
    private Context mContext;

    public UploadFiletwoAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setPath(List<UploadEntity> list) {
        // The list is stored as given, not copied, so later changes the caller makes to it show up
        // here; passing null leaves only the add cell (getCount returns 1).
        this.pathsList = list;
        notifyDataSetChanged();
    }

    public void addPath(UploadEntity uploadEntity) {
        if (pathsList == null) {
            pathsList = new ArrayList<>();
        }
        // No notifyDataSetChanged here, so the grid does not show the new entry until the caller
        // refreshes the adapter.
        pathsList.add(uploadEntity);
    }

    public List<UploadEntity> getPath() {
        return pathsList;
    }

    public void clean() {
        if (pathsList != null) {
            pathsList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // One more than the list size for the trailing add cell: two pictures give a count of 3,
        // with position 2 as the add cell.
        return pathsList != null ? pathsList.size() + 1 : 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the entity, so callers must look entries up in
        // getPath().
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View parent, ViewGroup viewGroup) {
        if (parent == null) {
            parent = LayoutInflater.from(mContext).inflate(R.layout.picture_attachments_layout, viewGroup, false);
        }
        ImageView ivPic = XBaseViewHolder.get(parent, R.id.item_grida_image);
        ImageView ivDel = XBaseViewHolder.get(parent, R.id.iv_del);
        // The last position is the "add picture" slot
        if (pathsList == null || position == pathsList.size()) {
            GlideUtil.displayImgUrl(mContext, R.mipmap.ic_add_pic, ivPic);
            ivDel.setVisibility(View.GONE);
        } else {
            UploadEntity uploadEntity = pathsList.get(position);
            // An entity with an empty path still takes a slot but shows the add icon, with its
            // delete icon visible.
            if (!TextUtils.isEmpty(uploadEntity.path)) {
                GlideUtil.displayImg(mContext, uploadEntity.path, ivPic);
            } else {
                GlideUtil.displayImgUrl(mContext, R.mipmap.ic_add_pic, ivPic);
            }
            ivDel.setVisibility(View.VISIBLE);
        }
        if (pathsList != null && position != pathsList.size()) {
            // The position is captured when the view is bound; the listener is only set on picture
            // cells, so a recycled add cell keeps whatever listener it had before.
            ivDel.setOnClickListener(v -> {
                pathsList.remove(position);
                notifyDataSetChanged();
            });
        }
        return parent;
    }
}
