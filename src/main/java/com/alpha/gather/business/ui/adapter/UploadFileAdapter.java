/*
 * Backs a grid of picked attachments followed by one trailing add cell. getCount is the list size
 * plus one, and getView draws the add icon at index size with the delete button hidden. Earlier
 * cells show their image and a delete button that removes that entry and refreshes the grid.
 * addPath appends without calling notifyDataSetChanged, unlike setPath and clean. getPath returns
 * the same list the adapter holds.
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

public class UploadFileAdapter extends BaseAdapter {
    private Context mContext;

    private List<UploadEntity> pathsList = new ArrayList<>();

    public UploadFileAdapter(Context context) {
        mContext = context;
    }

    public void setPath(List<UploadEntity> paths) {
        // Keeps the given list itself rather than a copy, so later changes the caller makes to it
        // appear on the next refresh; a null list leaves only the add cell.
        pathsList = paths;
        notifyDataSetChanged();
    }

    public void addPath(UploadEntity path) {
        if (pathsList == null) {
            pathsList = new ArrayList<>();
        }
        pathsList.add(path);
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
        // Example: two entries give 3 cells, the last being the add cell; a null or empty list
        // gives only the add cell.
        return (pathsList != null) ? pathsList.size() + 1 : 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position rather than the entry at it.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.picture_attachments_layout, parent, false);
        }

        ImageView mImg = XBaseViewHolder.get(convertView, R.id.item_grida_image);
        ImageView mDel = XBaseViewHolder.get(convertView, R.id.iv_del);
        // Index size is the add cell; with a null list the only cell, position 0, also takes this
        // branch.
        if (pathsList == null || position == pathsList.size()) {
            GlideUtil.displayImgUrl(mContext, R.mipmap.ic_add_pic, mImg);
            mDel.setVisibility(View.GONE);
        } else {
            UploadEntity bean = pathsList.get(position);
            // An entry without a path shows the add icon but still keeps its delete button.
            if (!TextUtils.isEmpty(bean.path)) {
                GlideUtil.displayImg(mContext, bean.path, mImg);
            } else {
                GlideUtil.displayImgUrl(mContext, R.mipmap.ic_add_pic, mImg);
            }
            mDel.setVisibility(View.VISIBLE);
        }
        // Only real entries get a delete listener; on the add cell the button is GONE, so it
        // cannot be tapped.
        if (pathsList != null && position != pathsList.size()) {
            mDel.setOnClickListener(v -> {
                // Removes by the bind-time position captured in the lambda, then refreshes so
                // every cell is rebound with its new index.
                pathsList.remove(position);
                notifyDataSetChanged();
            });
        }
        return convertView;
    }

}
