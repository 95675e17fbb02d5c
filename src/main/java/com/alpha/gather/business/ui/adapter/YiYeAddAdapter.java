/*
 * Lists merchants that can be picked for a union, each row showing the picture, name, two industry
 * levels and product and member counts. Tapping a row flips the item's selected flag in place and
 * posts the item on the default EventBus, so subscribers follow the selection.
 */
package com.alpha.gather.business.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.YiYeAddEntity;
import com.alpha.gather.business.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YiYeAddAdapter extends BaseQuickAdapter<YiYeAddEntity.DataBean, BaseViewHolder> {
    public YiYeAddAdapter(List<YiYeAddEntity.DataBean> data) {
        super(R.layout.item_yiye_union_add_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YiYeAddEntity.DataBean item) {
        ImageView iv_tag = helper.getView(R.id.iv_tag);
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_type = helper.getView(R.id.tv_type);
        TextView tv_num = helper.getView(R.id.tv_num);

        GlideUtil.showLegueItemImage(item.getPic(), iv_pic);
        tv_name.setText(item.getMerchantName());
        tv_type.setText(item.getIndustryName() + "/" + item.getIndustryNameTwo());
        tv_num.setText("共" + item.getProductNum() + "件商品　" + item.getVipNum() + "个会员");

        // Restores the tag icon from the model on every bind, because rows are recycled and the
        // icon may show another item's state.
        if (item.isSelect()) {
            iv_tag.setSelected(true);
        } else {
            iv_tag.setSelected(false);
        }

        // The new state is written to the shared DataBean and the icon is updated directly,
        // without notifying the adapter; the posted event carries that same object after the flip.
        helper.itemView.setOnClickListener(v -> {
            item.setSelect(!(item.isSelect()));
            iv_tag.setSelected(item.isSelect());
            EventBus.getDefault().post(item);
        });
    }
}
