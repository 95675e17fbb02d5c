/*
 * Shows a merchant's reserve products as two linked lists so one can be picked. initWidget asks
 * the presenter for the list using the "mid" extra. getReserveProductList then puts the groups in
 * the left list and the first group's items in the right list, and tapping a left row switches the
 * right list to that group. The other contract callbacks are unused here.
 */
package com.alpha.gather.business.ui.activity.home.cornucopia;

import android.widget.ListView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.ReserveProductListEntity;
import com.alpha.gather.business.entity.ValueBean;
import com.alpha.gather.business.entity.base.BaseResponse;
import com.alpha.gather.business.entity.index.GroupSendMsgEntity;
import com.alpha.gather.business.entity.index.MsgInfoEntity;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.contract.GroupMsgContract;
import com.alpha.gather.business.mvp.presenter.GroupMsgPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.HeadListAdapter;
import com.alpha.gather.business.ui.adapter.StickAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddProductListActivity extends BaseToolBarActivity implements GroupMsgContract.View {

    ListView mListViewClass;
    ListView mListViewClassPro;

    private GroupMsgPresenter groupMsgPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_product;
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("添加商品");
        groupMsgPresenter = new GroupMsgPresenter(this);
        groupMsgPresenter.getReserveProductList(getIntent().getStringExtra("mid"));
    }

    @Override
    public void getReserveProductList(ReserveProductListEntity reserveProductListEntity) {
        // Both adapters are attached before the data check. With no groups, the lists are set but
        // the right one gets no data and no item click listener is added.
        HeadListAdapter showProductAdapter = new HeadListAdapter(this, reserveProductListEntity.getData());
        mListViewClass.setAdapter(showProductAdapter);
        StickAdapter stickAdapter = new StickAdapter(this);
        mListViewClassPro.setAdapter(stickAdapter);
        if (reserveProductListEntity.getData() != null && reserveProductListEntity.getData().size() > 0) {
            // setCommonData takes a list of lists, so the single group's items are wrapped in a
            // one-element outer list.
            List<List<ValueBean>> commonData = new ArrayList<>();
            commonData.add(reserveProductListEntity.getData().get(0).getValue());
            stickAdapter.setCommonData(commonData);

            // The row position indexes the groups directly, e.g. tapping row 2 highlights it and
            // loads the items of getData().get(2) into the right list.
            mListViewClass.setOnItemClickListener((parent, view, position, id) -> {
                showProductAdapter.setSelectedPosition(position);

                List<List<ValueBean>> commonData1 = new ArrayList<>();
                commonData1.add(reserveProductListEntity.getData().get(position).getValue());
                stickAdapter.setCommonData(commonData1);
            });
        }

    }

    /**
     * Not used by this screen, which only requests the product list.
     */
    @Override
    public void getMsgPushEditInfo(MsgInfoEntity msgInfoEntity) {

    }

    @Override
    public void getMsgPushList(GroupSendMsgEntity groupSendMsgEntity) {

    }

    @Override
    public void addMsgPush(BaseResponse<ValueItem> data) {

    }

    @Override
    public void cancelMsgPush(BaseResponse<ValueItem> data) {

    }

    @Override
    public void loadFail() {

    }
}
