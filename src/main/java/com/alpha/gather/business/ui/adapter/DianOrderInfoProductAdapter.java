/*
 * Binds each order of a desk as a card showing its name, finished count over total, remark, seat
 * count and original amount. Each card also holds a nested list of its dishes, drawn by the child
 * adapter. The print button posts the order item itself on EventBus, so whichever subscriber
 * receives it handles the printing.
 */
package com.alpha.gather.business.ui.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.index.DeskOrderInfoEntity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DianOrderInfoProductAdapter extends BaseQuickAdapter<DeskOrderInfoEntity.OrderItemListBean, BaseViewHolder> {
    public DianOrderInfoProductAdapter(List<DeskOrderInfoEntity.OrderItemListBean> data) {
        super(R.layout.item_dian_can_order_info_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DeskOrderInfoEntity.OrderItemListBean item) {

        TextView mTvFoldName = helper.getView(R.id.tv_folder_name); // 文件夹名称
        TextView mBtDayin = helper.getView(R.id.bt_dayin); // 打印
        TextView mTvFinish = helper.getView(R.id.tv_finish); // 是否完成
        RelativeLayout reBottom = helper.getView(R.id.re_data); // 隐藏
        View mViewLine = helper.getView(R.id.view_li); // 隐藏
        RecyclerView mRecycler = helper.getView(R.id.mRecycle); // 菜品列表
        TextView mTvPeople = helper.getView(R.id.tv_people); // 人数
        TextView mTvRenShu = helper.getView(R.id.tv_renshu); // 座位人数
        TextView mTvRemark = helper.getView(R.id.tv_remark); // 备注
        TextView mTvNum = helper.getView(R.id.tv_num); // 共几道菜
        TextView mTvMoney = helper.getView(R.id.tv_money); // 总金额

        // A layout manager is set on every bind, replacing any left from a recycled view before
        // the new child adapter is attached.
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));

        mTvFoldName.setText(item.getName());
        // For example, finishNum 2 and allNum 5 read "已完成 2/5".
        mTvFinish.setText("已完成 " + item.getFinishNum() + "/" + item.getAllNum());
        mTvRemark.setText(item.getRemark());

        mTvRenShu.setText(item.getSeatNum() + "人");
        mTvMoney.setText("￥" + item.getOriginMoney());

        // The first card hides the bottom block and the divider and labels the people count as a
        // seat count. Every later card shows both and uses the added-people label instead.
        if (helper.getAdapterPosition() == 0) {
            reBottom.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
            mTvPeople.setText("人数");
        } else {
            reBottom.setVisibility(View.VISIBLE);
            mViewLine.setVisibility(View.VISIBLE);
            mTvPeople.setText("加人");
        }

        mBtDayin.setOnClickListener((view -> {
            EventBus.getDefault().post(item);
        }));


        // 子集

        if (item.getProductItemList() != null && item.getProductItemList().size() > 0) {
            DianOrderInfoProChildAdapter dianOrderInfoProChildAdapter = new DianOrderInfoProChildAdapter(item.getProductItemList());
            mRecycler.setAdapter(dianOrderInfoProChildAdapter);
            mRecycler.setVisibility(View.VISIBLE);
        } else {
            mRecycler.setVisibility(View.GONE);
        }


    }


}
