/*
 * Shows a merchant's products as two linked lists: categories on the left and the selected
 * category's products on the right. The intent's type extra chooses between the restaurant and
 * supermarket presenter calls. That choice applies to the first load in initWidget and to every
 * reload triggered by a DishItemEvent. Both adapters wrap list and rightList, so the code changes
 * those lists in place and then notifies the adapter. Tapping a product row opens its detail
 * screen. Tapping a child view inside a row asks the presenter to change that product's shelf
 * status, and unPos records which row to update when the reply arrives.
 */
package com.alpha.gather.business.ui.activity.dish;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.dish.DishItem;
import com.alpha.gather.business.entity.event.dish.DishItemEvent;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.contract.dish.DishListContract;
import com.alpha.gather.business.mvp.presenter.dish.DishListPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.DishLeftAdapter;
import com.alpha.gather.business.ui.adapter.DishRightAdapter;
import com.alpha.gather.business.utils.XToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DishManageActivity extends BaseToolBarActivity implements DishListContract.View {
    RecyclerView leftRecyclerView;
    RecyclerView rightRecyclerView;

    DishLeftAdapter leftAdapter;
    DishRightAdapter rightAdapter;

    /**
     * These are the backing lists of leftAdapter and rightAdapter. rightList is filled by addAll,
     * so clearing it leaves the category's own list intact, but the item objects are shared with
     * it.
     */
    List<DishItem> list = new ArrayList<>();
    List<DishItem.DataBean> rightList = new ArrayList<>();

    /**
     * Values for the type extra; any value other than TYPE_DISH takes the supermarket branch
     * everywhere below.
     */
    public static final String TYPE_DISH = "dish";
    public static final String TYPE_MARKET = "market";

    /**
     * Passes an empty product id to open a blank detail screen for a new product. This reads type,
     * so it depends on initWidget having run.
     */
    public void addViewClick() {
        if (type.equals(TYPE_DISH)) {
            DishDetailActivity.start(this, offlineMerchantId, userType, "");
        } else {
            MarketDetailActivity.start(this, offlineMerchantId, userType, "", null);
        }
    }

    String offlineMerchantId;
    String userType;
    String type;

    DishListPresenter dishListPresenter;

    /**
     * The extra keys must match the getStringExtra reads in initWidget. type must be non-null,
     * because initWidget calls type.equals on it.
     */
    public static void start(Activity activity, String offlineMerchantId, String userType, String type) {
        Intent intent = new Intent(activity, DishManageActivity.class);
        intent.putExtra("offlineMerchantId", offlineMerchantId);
        intent.putExtra("userType", userType);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dish_manager;
    }

    @Override
    protected void initWidget() {
        // Paired with the unregister in onDestroy, so DishItemEvent reloads reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        super.initWidget();
        offlineMerchantId = getIntent().getStringExtra("offlineMerchantId");
        userType = getIntent().getStringExtra("userType");
        type = getIntent().getStringExtra("type");
        if (type.equals(TYPE_DISH)) {
            setTitle("菜品管理");
        } else {
            setTitle("商品管理");
        }

        dishListPresenter = new DishListPresenter(this);


        // The fresh list is created before initLeft hands it to the new leftAdapter.
        list = new ArrayList<>();
        // Both adapters are built before the fetch, because the success callback notifies both of
        // them and scrolls rightRecyclerView.
        initLeft();
        initRight();
        if (type.equals(TYPE_DISH)) {
            dishListPresenter.getRestaurantProductList(offlineMerchantId, userType);
        } else {
            dishListPresenter.getSupermarketProductList(offlineMerchantId, userType);
        }
    }

    /**
     * Any posted DishItemEvent refetches the whole list for the current type on the main thread;
     * the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveDishItemEvent(DishItemEvent event) {
        if (type.equals(TYPE_DISH)) {
            dishListPresenter.getRestaurantProductList(offlineMerchantId, userType);
        } else {
            dishListPresenter.getSupermarketProductList(offlineMerchantId, userType);
        }
    }


    /**
     * Builds the category list; a tap copies that category's products into rightList and redraws
     * the right side.
     */
    private void initLeft() {
        list.clear();
        leftAdapter = new DishLeftAdapter(list);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Re-tapping the selected category does nothing and keeps the right list's scroll
                // position. For example, with category 2 selected, tapping 2 returns here, while
                // tapping 0 replaces the products with category 0's.
                if (leftAdapter.getSelected() == position) {
                    return;
                }
                DishItem dishItem = leftAdapter.getItem(position);
                rightList.clear();
                // A category without a product list leaves the right list empty.
                if (dishItem.getValue() != null) {
                    rightList.addAll(dishItem.getValue());
                }
                leftAdapter.setSelection(position);
                rightAdapter.notifyDataSetChanged();

                // Each newly chosen category is shown from its first product, not at the previous
                // category's scroll offset.
                rightRecyclerView.scrollToPosition(0);

            }
        });
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        leftRecyclerView.setAdapter(leftAdapter);
    }

    /**
     * Index in rightList of the row whose shelf status was last sent for change; only the latest
     * request is remembered.
     */
    int unPos = 0;

    protected void initRight() {
        rightAdapter = new DishRightAdapter(rightList);
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
                // Stored before the request so editOfflineShelfStatusSuccess knows which row to
                // update.
                unPos = position;
                showWaitingDialog("加载中...", false);
                final DishItem.DataBean rightItem = rightAdapter.getItem(position);
                dishListPresenter.editOfflineShelfStatus(offlineMerchantId, userType, rightItem.getProductId());

            }
        });

        // A row tap passes both the product id and the item itself to the matching detail screen.
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DishItem.DataBean rightItem = rightAdapter.getItem(position);
                if (type.equals(TYPE_DISH)) {
                    DishDetailActivity.start(DishManageActivity.this, offlineMerchantId, userType, rightItem.getProductId(), rightItem);
                } else {
                    MarketDetailActivity.start(DishManageActivity.this, offlineMerchantId, userType, rightItem.getProductId(), rightItem);
                }
            }
        });
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rightRecyclerView.setAdapter(rightAdapter);
    }


    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from keeping and calling this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Together these carry a pending second scroll from smoothMoveToPosition to its scroll
     * listener.
     */
    private boolean mShouldScroll;
    private int mToPosition;

    //平滑滚动到指定item
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));

        Log.i("firstItemPosition", "" + firstItem);
        Log.i("lastItemPosition", "" + lastItem);

        // Three cases, taking visible rows 5 to 12 as an example. Position 3 simply scrolls back
        // to it. Position 8 gives movePosition 3, and scrolling by that child's top brings item 8
        // to the top. Position 20 first scrolls until the item appears at the bottom, then runs a
        // second pass that lands in the middle case.
        if (position < firstItem) {
            // 跳转位置在第一个可见位置之前
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 跳转位置在第一个可见项之后，最后一个可见项之前
            int movePosition = position - firstItem;// 直接移动到可视区域内
            // Guards getChildAt against an offset outside the attached children.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 移动到大于最后一项时，先将该项滚动到列表底部
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
            mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Only the first idle state after a far jump starts the second pass. The flag
                    // is cleared before the recursive call so later idle states do nothing.
                    if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                        mShouldScroll = false;
                        // 执行第二次滚动，将该项滚动到列表头部
                        smoothMoveToPosition(mRecyclerView, mToPosition);
                    }
                }
            });
        }
    }

    /**
     * Refills the categories and shows the first category's products. A null or empty response
     * clears both sides instead.
     */
    @Override
    public void getRestaurantProductListSuccess(List<DishItem> response) {
        list.clear();
        if (response != null && response.size() > 0) {
            list.addAll(response);
            leftAdapter.notifyDataSetChanged();
            leftAdapter.setSelection(0);
            DishItem dishItem = response.get(0);
            List<DishItem.DataBean> value = new ArrayList<>();
            if (dishItem.getValue() != null) {
                rightList.clear();
                rightList.addAll(dishItem.getValue());
                rightAdapter.notifyDataSetChanged();
                rightRecyclerView.scrollToPosition(0);
            }
        } else {
            leftAdapter.notifyDataSetChanged();
            rightList.clear();
            rightAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An intercepted response and a failure are handled alike, passing the category adapter to the
     * base class's renderFail.
     */
    @Override
    public void getRestaurantProductListIntercept() {
        renderFail(leftAdapter);
    }

    @Override
    public void getRestaurantProductListFail() {
        renderFail(leftAdapter);
    }

    /**
     * The updated item is shared with its category's list, so the new shelf status is still there
     * after switching categories and back. The waiting dialog opened in the child-click handler is
     * closed here.
     */
    @Override
    public void editOfflineShelfStatusSuccess(ValueItem valueItem) {
        rightAdapter.getItem(unPos).setShelfStatus(valueItem.getValue());
        rightAdapter.notifyDataSetChanged();

        closeWaitingDialog();
    }

    /**
     * Intercept and failure both close the waiting dialog and leave the item's shelf status
     * unchanged.
     */
    @Override
    public void editOfflineShelfStatusIntercept() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "修改出错");
    }

    @Override
    public void editOfflineShelfStatusFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "修改出错");
    }
}
