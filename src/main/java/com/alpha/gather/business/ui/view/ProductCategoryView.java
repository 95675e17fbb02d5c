/*
 * Shows a list of product categories as a drop-down popup from the XPopup library and reports
 * which one the user taps. The list handed to the constructor is held until onCreate, which finds
 * the RecyclerView in the layout named by getImplLayoutId, wraps the list in SmartAdapter and
 * wires the tap handler. The handler reads the listener field at tap time, so setOnItemClick works
 * whether it is called before or after the popup is shown.
 */
package com.alpha.gather.business.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.webstore.ProductCategory;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

public class ProductCategoryView extends PartShadowPopupView {

    RecyclerView recyclerView;
    List<ProductCategory> list;
    SmartAdapter smartAdapter;
    OnItemClick onItemClick;



    public interface ShowItemText {
        String getItemText();
    }

    public interface OnItemClick {
        public void onItemClick(int position, ProductCategory text);
    }

    public ProductCategoryView(Context context, List<ProductCategory> list) {
        super(context);
        this.list = list;
    }



    /**
     * Binds each row of layout_item_classify_view to one category, putting its category name into
     * the row's text view.
     */
    public static class SmartAdapter extends BaseQuickAdapter<ProductCategory, BaseViewHolder> {
        public SmartAdapter(List<ProductCategory> list) {
            super(R.layout.layout_item_classify_view, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductCategory item) {
            helper.setText(R.id.textView, item.getCategoryName());
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        smartAdapter = new SmartAdapter(list);
        smartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // A tap first passes the row index and its category to the listener, if one is set,
            // and then closes the popup in every case, so a tap with no listener still dismisses
            // it.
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

    /**
     * Can be replaced at any time; the newest listener is the one used on the next tap.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_smart_view;
    }

}
