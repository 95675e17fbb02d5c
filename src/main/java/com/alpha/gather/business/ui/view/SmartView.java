/*
 * Shows any list of items that supply their own label through ShowItemText in a drop-down popup
 * and reports which one is tapped. onCreate, run once the layout from getImplLayoutId is in place,
 * binds the list given to the constructor to SmartAdapter. A tap passes the index and item to the
 * OnItemClick set with setOnItemClick and then closes the popup.
 */
package com.alpha.gather.business.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.business.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

public class SmartView extends PartShadowPopupView {

    RecyclerView recyclerView;
    List<ShowItemText> list;
    SmartAdapter smartAdapter;
    OnItemClick onItemClick;



    /**
     * Items implement this to supply the text their row shows.
     */
    public interface ShowItemText {
        String getItemText();
    }

    public interface OnItemClick {
        public void onItemClick(int position, ShowItemText text);
    }

    public SmartView(Context context, List<ShowItemText> list) {
        super(context);
        this.list = list;
    }



    /**
     * Uses the same row layout and text view id as the category popup's adapter; only the source
     * of the label differs.
     */
    public static class SmartAdapter extends BaseQuickAdapter<ShowItemText, BaseViewHolder> {
        public SmartAdapter(List<ShowItemText> list) {
            super(R.layout.layout_item_classify_view, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, ShowItemText item) {
            helper.setText(R.id.textView, item.getItemText());
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        smartAdapter = new SmartAdapter(list);
        smartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // The listener is read at tap time and may be null; the popup is dismissed in every
            // case, after the listener has returned.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(i, smartAdapter.getItem(i));
                }
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(smartAdapter);
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_smart_view;
    }

}
