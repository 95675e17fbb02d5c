/* Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter (not served by the registry). */
package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter that inflates one row layout, binds rows in convert, and keeps an optional
 * header block, item/child click listeners and a load-more footer. Positions given to the
 * listeners and to getItem/remove are data indexes (the header is not counted).
 * Holders are created as BaseViewHolder, so K must be BaseViewHolder.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    private static final int TYPE_HEADER = 0x10000111;
    private static final int TYPE_FOOTER = 0x10000222;
    private static final int LOAD_DEFAULT = 0, LOAD_FAIL = 1, LOAD_END = 2;

    protected Context mContext;
    protected List<T> mData;
    private final int layoutResId;
    private LinearLayout headerLayout;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private RequestLoadMoreListener loadMoreListener;
    private RecyclerView recyclerView;
    private boolean loadMoreEnable;
    private boolean loading;
    private boolean endGone;
    private int loadStatus = LOAD_DEFAULT;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    /**
     * Binding the footer row (shown after the last item) asks the listener for the next page once,
     * until loadMoreComplete, loadMoreEnd or loadMoreFail answers.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.loadMoreListener = listener;
        this.recyclerView = recyclerView;
        loadMoreEnable = true;
        loading = false;
        loadStatus = LOAD_DEFAULT;
        notifyDataSetChanged();
    }

    public void setEnableLoadMore(boolean enable) {
        boolean had = hasFooter();
        loadMoreEnable = enable;
        footerChanged(had);
    }

    public void loadMoreComplete() {
        setLoadStatus(LOAD_DEFAULT, false);
    }

    /** Marks the last page: the footer then reads "no more", or is removed when gone is true. */
    public void loadMoreEnd(boolean gone) {
        setLoadStatus(LOAD_END, gone);
    }

    public void loadMoreFail() {
        setLoadStatus(LOAD_FAIL, false);
    }

    private void setLoadStatus(int status, boolean gone) {
        boolean had = hasFooter();
        loading = false;
        loadStatus = status;
        endGone = gone;
        if (!footerChanged(had) && hasFooter()) {
            notifyItemChanged(headerCount() + mData.size());
        }
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        loading = false;
        loadStatus = LOAD_DEFAULT;
        if (loadMoreListener != null) {
            loadMoreEnable = true;
        }
        notifyDataSetChanged();
    }

    public void addData(T item) {
        boolean had = hasFooter();
        mData.add(item);
        if (!footerChanged(had)) {
            notifyItemInserted(headerCount() + mData.size() - 1);
        }
    }

    public void addData(Collection<? extends T> data) {
        boolean had = hasFooter();
        int start = mData.size();
        mData.addAll(data);
        if (!footerChanged(had)) {
            notifyItemRangeInserted(headerCount() + start, data.size());
        }
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void remove(int position) {
        boolean had = hasFooter();
        mData.remove(position);
        if (!footerChanged(had)) {
            notifyItemRemoved(headerCount() + position);
            notifyItemRangeChanged(headerCount() + position, mData.size() - position);
        }
    }

    public void addHeaderView(View header) {
        boolean had = headerCount() == 1;
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (header.getParent() instanceof ViewGroup) {
            ((ViewGroup) header.getParent()).removeView(header);
        }
        headerLayout.addView(header);
        if (!had) {
            notifyItemInserted(0);
        }
    }

    /** Replaces the header block with this one view; the header row stays in place. */
    public void setHeaderView(View header) {
        // The library's setHeaderView swaps only the first header view and keeps the others, while
        // this stub clears the whole header block before adding the new view.
        if (headerCount() == 1) {
            headerLayout.removeAllViews();
            headerLayout.addView(header);
        } else {
            addHeaderView(header);
        }
    }

    private int headerCount() {
        return headerLayout != null && headerLayout.getChildCount() > 0 ? 1 : 0;
    }

    private boolean hasFooter() {
        return loadMoreListener != null && loadMoreEnable && !mData.isEmpty()
                && !(loadStatus == LOAD_END && endGone);
    }

    /** Rebinds everything when the footer row appeared or went away; true if it did. */
    private boolean footerChanged(boolean had) {
        // When load more is turned on or off, the library notifies only the inserted or removed
        // footer row, while this stub rebinds the whole list.
        if (had != hasFooter()) {
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return headerCount() + mData.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        int h = headerCount();
        if (position < h) {
            return TYPE_HEADER;
        }
        if (position - h >= mData.size()) {
            return TYPE_FOOTER;
        }
        return getDefItemViewType(position - h);
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view;
        if (viewType == TYPE_HEADER) {
            if (headerLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerLayout.getParent()).removeView(headerLayout);
            }
            view = headerLayout;
        } else if (viewType == TYPE_FOOTER) {
            // The library shows its default load-more view from its own layout with a progress
            // indicator, while this stub uses a plain centred TextView that holds the status text.
            TextView footer = new TextView(mContext);
            footer.setGravity(Gravity.CENTER);
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            footer.setPadding(pad, pad, pad, pad);
            footer.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view = footer;
        } else {
            view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        }
        // The library creates the holder as the K subclass by reflection, while this stub always
        // creates a plain BaseViewHolder.
        K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        if (viewType == TYPE_FOOTER) {
            view.setOnClickListener(v -> {
                if (loadStatus == LOAD_FAIL) {
                    setLoadStatus(LOAD_DEFAULT, false);
                }
            });
        } else if (viewType != TYPE_HEADER) {
            view.setOnClickListener(v -> {
                int position = holder.getAdapterPosition() - headerCount();
                if (onItemClickListener != null && position >= 0) {
                    onItemClickListener.onItemClick(this, v, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_HEADER) {
            return;
        }
        if (viewType == TYPE_FOOTER) {
            ((TextView) holder.itemView).setText(loadStatus == LOAD_FAIL ? "加载失败，点击重试"
                    : loadStatus == LOAD_END ? "没有更多了" : "加载中...");
            if (loadStatus == LOAD_DEFAULT && !loading) {
                loading = true;
                Runnable request = () -> loadMoreListener.onLoadMoreRequested();
                if (recyclerView != null) {
                    recyclerView.post(request);
                } else {
                    request.run();
                }
            }
            return;
        }
        convert(holder, mData.get(position - headerCount()));
    }

    void onChildClick(BaseViewHolder holder, View view) {
        int position = holder.getAdapterPosition() - headerCount();
        if (onItemChildClickListener != null && position >= 0) {
            onItemChildClickListener.onItemChildClick(this, view, position);
        }
    }
}
