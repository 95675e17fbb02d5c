/*
 * Lets the user pick supermarket products from a catalogue that ImportMarketPresenter fetches,
 * then imports the chosen ones for the merchant. Categories appear on the left and the selected
 * category's products, with checkboxes, on the right. The checked state lives on each DataBean, so
 * it survives a change of category, and getSelectProducts walks every category, not just the one
 * shown. The import button goes straight to the supermarket management screen when nothing is
 * checked. Otherwise it confirms in a dialog and sends the ids, and on success it opens that
 * screen and finishes.
 */
package com.alpha.gather.business.ui.activity.dish;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.User;
import com.alpha.gather.business.entity.dish.DishItem;
import com.alpha.gather.business.entity.dish.ImportProductResponse;
import com.alpha.gather.business.entity.response.ValueItem;
import com.alpha.gather.business.mvp.contract.dish.ImportMarketContract;
import com.alpha.gather.business.mvp.presenter.dish.ImportMarketPresenter;
import com.alpha.gather.business.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.business.ui.adapter.DishLeftAdapter;
import com.alpha.gather.business.ui.adapter.dish.DishRightCheckAdapter;
import com.alpha.gather.business.utils.SharedPreferenceManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImportProductActivity extends BaseToolBarActivity implements ImportMarketContract.View {
    RecyclerView leftRecyclerView;
    RecyclerView rightRecyclerView;
    TextView importView;

    DishLeftAdapter leftAdapter;
    DishRightCheckAdapter rightAdapter;

    /**
     * These back leftAdapter and rightAdapter. rightList holds the same item objects as the
     * selected category, so a check made through it is also seen by getSelectProducts.
     */
    List<DishItem> list = new ArrayList<>();
    List<DishItem.DataBean> rightList = new ArrayList<>();

    ImportMarketPresenter importMarketPresenter;

    String offlineMerchantId;

    /**
     * Only the merchant id travels in the intent; the user type is read later from
     * SharedPreferenceManager.
     */
    public static void start(Activity activity, String offlineMerchantId) {
        Intent intent = new Intent(activity, ImportProductActivity.class);
        intent.putExtra("offlineMerchantId", offlineMerchantId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_import_product;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        offlineMerchantId = getIntent().getStringExtra("offlineMerchantId");
        setTitle("导入商品");
        importMarketPresenter = new ImportMarketPresenter(this);

        // Both adapters exist before the fetch, because the success callback notifies them.
        initLeft();
        initRight();
        importMarketPresenter.getImportSupermarketProductList();
    }

    private void initLeft() {
        list.clear();
        leftAdapter = new DishLeftAdapter(list);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Re-tapping the selected category is ignored, which keeps the right list's scroll
                // position.
                if (leftAdapter.getSelected() == position) {
                    return;
                }
                DishItem dishItem = leftAdapter.getItem(position);
                rightList.clear();
                rightAdapter.notifyDataSetChanged();
                if (dishItem.getValue() != null) {
                    rightList.addAll(dishItem.getValue());
                }
                leftAdapter.setSelection(position);
                rightAdapter.notifyDataSetChanged();
                rightRecyclerView.scrollToPosition(0);
            }
        });

        leftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        leftRecyclerView.setAdapter(leftAdapter);
    }


    private void initRight() {
        rightAdapter = new DishRightCheckAdapter(rightList);
        // Only taps on the checkbox change state; any other child id falls through to the default
        // case and does nothing.
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DishItem.DataBean rightItem = rightAdapter.getItem(position);
                int resId = view.getId();
                switch (resId) {
                    case R.id.checkboxView:
                        // The checkbox has already toggled when its click reaches this listener,
                        // so isChecked is the new value stored on the item.
                        rightItem.setMyChecked(((CheckBox) view).isChecked());
                        break;
                    default:
                        break;
                }

            }
        });
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rightRecyclerView.setAdapter(rightAdapter);
    }


    public void selectAllViewClick() {
        selectAll(true);
    }

    public void noselectViewClick() {
        selectAll(false);
    }

    /**
     * Sets every product in every category, not only the shown ones, so the whole catalogue is
     * checked or cleared. An empty catalogue returns without touching the adapter.
     */
    protected void selectAll(boolean checked) {
        if (list.size() == 0) {
            return;
        }
        for (DishItem dishItem : list) {
            List<DishItem.DataBean> dataBeanList = dishItem.getValue();
            if (dataBeanList != null && !dataBeanList.isEmpty()) {
                for (DishItem.DataBean dataBean : dataBeanList) {
                    dataBean.setMyChecked(checked);
                }
            }
        }
        if (!rightList.isEmpty()) {
            for (DishItem.DataBean dataBean : rightList) {
                dataBean.setMyChecked(checked);
            }
        }

        // Only the right side shows check marks, so only its adapter is refreshed.
        rightAdapter.notifyDataSetChanged();
    }

    /**
     * Collects the ids of checked products in category order and then row order. For example,
     * categories A with p1 checked and p2 not, and B with p3 checked, give the list p1, p3. The
     * same id checked in two categories is added twice.
     */
    protected List<String> getSelectProducts() {
        List<String> products = new ArrayList<>();

        if (!list.isEmpty()) {
            for (DishItem dishItem : list) {
                List<DishItem.DataBean> dataBeanList = dishItem.getValue();
                if (dataBeanList != null) {
                    for (DishItem.DataBean dataBean : dataBeanList) {
                        if (dataBean.isMyChecked()) {
                            products.add(dataBean.getProductId());
                        }
                    }
                }
            }
        }

        return products;
    }

    public void importViewClick() {
        final List<String> productIds = getSelectProducts();
        // With nothing checked, no request is sent; the user goes straight to the supermarket
        // management screen and this screen closes.
        if (productIds.isEmpty()) {
            User user = SharedPreferenceManager.getUser();
            DishManageActivity.start(this, offlineMerchantId, user.getUserType(), DishManageActivity.TYPE_MARKET);
            finish();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);//创建对话框构建器
            builder.setTitle("提示");
            builder.setMessage("请确认所需商品都已选中？");
            //为构建器设置属性

            //为构建器设置确定按钮的点击事件
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The waiting dialog opens before the request and is closed in each of the
                    // three import callbacks. productIds was captured when the import button was
                    // tapped.
                    showWaitingDialog("加载中...", false);
                    User user = SharedPreferenceManager.getUser();
                    importMarketPresenter.importProduct(offlineMerchantId, user.getUserType(), productIds);
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                    }
                }
            });

            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                    }
                }
            });

            //使用构建器创建出对话框对象
            builder.show();//显示对话框
        }

    }

    /**
     * importProductResponse must be non-null, since getData is called on it directly. Its data
     * refills the categories with the first one selected, and null or empty data clears both
     * sides.
     */
    @Override
    public void getImportSupermarketProductListSuccess(ImportProductResponse importProductResponse) {
        list.clear();
        List<DishItem> dishItems = importProductResponse.getData();
        if (dishItems != null && dishItems.size() > 0) {
            list.addAll(dishItems);
            leftAdapter.notifyDataSetChanged();
            leftAdapter.setSelection(0);
            DishItem dishItem = dishItems.get(0);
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
    public void getImportSupermarketProductListIntercept() {
        renderFail(leftAdapter);
    }

    @Override
    public void getImportSupermarketProductListFail() {
        renderFail(leftAdapter);
    }

    /**
     * The management screen is started before finish, so the user lands on it with the imported
     * products.
     */
    @Override
    public void importProductSuccess(ValueItem valueItem) {
        User user = SharedPreferenceManager.getUser();
        DishManageActivity.start(this, offlineMerchantId, user.getUserType(), DishManageActivity.TYPE_MARKET);
        closeWaitingDialog();
        finish();
    }

    /**
     * Only the dialog closes, and the checked items are kept so the import can be tried again.
     */
    @Override
    public void importProductIntercept() {
        closeWaitingDialog();
    }

    @Override
    public void importProductFail() {
        closeWaitingDialog();
    }
}
