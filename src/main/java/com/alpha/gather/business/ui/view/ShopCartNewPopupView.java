/*
 * Shows the items of a shopping cart in a drop-down popup, each row with picture, name, quantity,
 * unit, original price and a discount line, plus buttons to raise or lower the quantity. The
 * constructor keeps the cart entity, and onCreate looks up the views of dialog_shop_cart_new
 * before initRecycle binds the cart's product list to ShopCartAdapter. The plus and minus buttons
 * change only the count shown in a row, and a row whose count reaches zero is taken out of the
 * adapter's list.
 */
package com.alpha.gather.business.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.ProductItemsBean;
import com.alpha.gather.business.entity.ShopCartEntity;
import com.alpha.gather.business.utils.GlideUtil;
import com.alpha.gather.business.utils.MoneyUtil;
import com.alpha.gather.business.utils.ShopCartItemListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

public class ShopCartNewPopupView extends PartShadowPopupView {

    private RecyclerView recyclerView;
    private TextView btDelCar;
    private ShopCartAdapter shopCartAdapter;
    private Context context;
    private ShopCartItemListener shopCartItemListener;
    private String merchantId;
    private View view;
    private ShopCartEntity shopCartEntity;

    public ShopCartNewPopupView(Context context, String merchantId, ShopCartEntity shopCartEntity) {
        super(context);
        this.context = context;
        this.merchantId = merchantId;
        this.shopCartEntity = shopCartEntity;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        btDelCar = findViewById(R.id.bt_del_car);
        view = findViewById(R.id.view);
        // initRecycle uses the views found just above, so it has to run after these lookups.
        initRecycle();
    }

    protected void initRecycle() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        shopCartAdapter = new ShopCartAdapter(shopCartEntity.getProductItems());
        recyclerView.setAdapter(shopCartAdapter);
        // Both the button with id bt_del_car and the area with id view only close the popup here;
        // neither changes the cart.
        btDelCar.setOnClickListener(v -> this.dismiss());
        view.setOnClickListener(v -> this.dismiss());
    }

    public void setShopCartItemListener(ShopCartItemListener shopCartItemListener) {
        this.shopCartItemListener = shopCartItemListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_shop_cart_new;
    }


    public class ShopCartAdapter extends BaseQuickAdapter<ProductItemsBean, BaseViewHolder> {

        public ShopCartAdapter(List<ProductItemsBean> data) {
            super(R.layout.layout_shop_cart_item_new, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ProductItemsBean data) {

            ImageView logo = helper.getView(R.id.imageView);
            TextView name = helper.getView(R.id.nameView);
            TextView tv_one = helper.getView(R.id.tv_one);
            TextView tv_money = helper.getView(R.id.tv_money);
            TextView tv_zhekou = helper.getView(R.id.tv_zhekou);
            ImageView iv_reduce = helper.getView(R.id.iv_reduce);
            TextView tv_nume = helper.getView(R.id.tv_nume);
            TextView tv_unit = helper.getView(R.id.tv_unit);
            ImageView iv_add = helper.getView(R.id.iv_add);

            GlideUtil.showLegueItemImage(data.getPic(), logo);
            name.setText(data.getProductName());
            // A one-element array lets the click lambdas below change the count, since captured
            // locals must be effectively final. Each bind seeds it from data.getNum(), and the
            // taps never write it back to the item, so a rebound row shows the item's stored count
            // again.
            final int[] nume = {data.getNum()};

            tv_nume.setText(data.getNum() + "");
            // With no unit the unit text is left as it was.
            if (!TextUtils.isEmpty(data.getUnit())) {
                tv_unit.setText("/" + data.getUnit());
            }
            tv_money.setText(data.getOriginPrice());
            // The discount line is filled only when both prices are present and differ as strings;
            // it shows the original price minus the current price as computed by
            // MoneyUtil.moneySub, after a fixed label and currency sign.
            if (!TextUtils.isEmpty(data.getOriginPrice()) && !TextUtils.isEmpty(data.getPrice())) {
                if (!TextUtils.equals(data.getOriginPrice(), data.getPrice())) {
                    tv_zhekou.setText("优惠后" + "¥" + MoneyUtil.moneySub(data.getOriginPrice(), data.getPrice()));
                }
            }

            iv_add.setOnClickListener(v -> {
                nume[0] += 1;
                tv_nume.setText(nume[0] + "");
                iv_reduce.setVisibility(View.VISIBLE);
            });
            // Minus lowers the count only while it is above zero, then removes the row whenever
            // the count is zero, so a row showing 1 drops to 0 and disappears on one tap. A holder
            // no longer bound reports NO_POSITION, and the early return keeps remove from being
            // called with it.
            iv_reduce.setOnClickListener(v -> {
                if (nume[0] > 0) {
                    nume[0] -= 1;
                    tv_nume.setText(nume[0] + "");
                    iv_reduce.setVisibility(View.VISIBLE);
                }
                if (nume[0] == 0) {
                    if (helper.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    remove(helper.getAdapterPosition());
                }
            });
        }

    }
}
