/*
 * Feeds FileResponse pictures to a RecyclerView, with the view type decided by position alone:
 * index list.size() is the add cell, every index before it a picture. getItemCount adds that extra
 * cell only while the list is below selectMax, so it disappears at the limit. Deleting edits the
 * list in place and redraws the grid; adding pictures is left to the listener, and setList itself
 * doesn't notify the adapter.
 */
package com.alpha.gather.business.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.FileResponse;
import com.alpha.gather.business.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of uploaded pictures, each with a delete button, followed by an "add" cell while fewer than
 * selectMax pictures are shown. The list passed to setList is kept by reference, so a delete here
 * also removes the picture from the caller's list.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    private final Context context;
    private final onAddPicClickListener addPicClickListener;
    private List<FileResponse> list = new ArrayList<>();
    private int selectMax = 9;

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    public void setList(List<FileResponse> list) {
        // Null becomes an empty list so size() is always safe; the caller must call a notify
        // method after replacing the list.
        this.list = list == null ? new ArrayList<FileResponse>() : list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: 3 pictures give 4 items (last is the add cell); 9 pictures
        // give 9 items and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both types share one layout; onBindViewHolder decides what it shows.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.picture_attachments_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            GlideUtil.displayImgUrl(context, R.mipmap.ic_add_pic, holder.imageView);
            // Holders are recycled between types, so the delete icon must be hidden here and the
            // click listener reset below.
            holder.deleteView.setVisibility(View.GONE);
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addPicClickListener != null) {
                        addPicClickListener.onAddPicClick();
                    }
                }
            });
            return;
        }
        GlideUtil.displayImg(context, list.get(position).getUrl(), holder.imageView);
        // Drops the add-cell listener this holder may carry from an earlier binding.
        holder.imageView.setOnClickListener(null);
        holder.deleteView.setVisibility(View.VISIBLE);
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured, because earlier deletes shift
                // indices; the check skips a holder no longer bound to a picture.
                int index = holder.getAdapterPosition();
                if (index != RecyclerView.NO_POSITION && index < list.size()) {
                    list.remove(index);
                    // A full redraw recomputes the count, so deleting at the limit brings the add
                    // cell back.
                    notifyDataSetChanged();
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final ImageView deleteView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.item_grida_image);
            deleteView = itemView.findViewById(R.id.iv_del);
        }
    }
}
