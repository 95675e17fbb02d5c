/*
 * Builds an XPopup part-shadow popup whose body, created in onCreate, is a RecyclerView over the
 * IndustryType list given to the constructor. Each row shows getCustomeName(); a tap hands that
 * item to the callback, if one is set, and then dismisses the popup in either case.
 */
package com.alpha.gather.business.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.IndustryType;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

/**
 * Popup listing the merchant industries by their shown name ("level 1/level 2"); the tapped
 * IndustryType goes to the CallBack and the popup closes.
 */
public class MerchantClassifyView extends PartShadowPopupView {

    public interface CallBack {
        /**
         * Receives the tapped IndustryType typed as Object, so the receiver casts it.
         */
        void callback(Object object);
    }

    /**
     * Passed to the adapter as is, without copying.
     */
    private final List<IndustryType> list;
    private CallBack callBack;

    public MerchantClassifyView(Context context, List<IndustryType> list) {
        super(context);
        this.list = list;
    }

    /**
     * The callback is read at tap time, so it may be set before or after the popup is shown.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_smart_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        final BaseQuickAdapter<IndustryType, BaseViewHolder> adapter =
                new BaseQuickAdapter<IndustryType, BaseViewHolder>(R.layout.layout_item_classify_view, list) {
                    @Override
                    protected void convert(BaseViewHolder helper, IndustryType item) {
                        helper.setText(R.id.textView, item.getCustomeName());
                    }
                };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                if (callBack != null) {
                    // Reads the item from the outer adapter; the same adapter is passed in as the
                    // first argument.
                    callBack.callback(adapter.getItem(position));
                }
                // Closes even when no callback is set.
                dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }
}
