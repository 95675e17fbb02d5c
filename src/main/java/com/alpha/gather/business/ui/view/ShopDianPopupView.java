/*
 * Shows the cart of one table in a drop-down popup and keeps the server side in step through
 * DianMagPresenter, for which this popup is also the view. The constructor stores the desk id,
 * order number and cart and creates the presenter; onCreate finds the views and initRecycle binds
 * the cart's product list. Each plus or minus tap sends the new quantity with editDeskCart, the
 * clear button sends clearDeskCart, and both success callbacks notify the optional
 * ShopCartItemListener through cleanShopCar.
 */
package com.alpha.gather.business.ui.view;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.business.R;
import com.alpha.gather.business.entity.ProductItemsBean;
import com.alpha.gather.business.entity.ShopCartEntity;
import com.alpha.gather.business.entity.index.DeskInfoEntity;
import com.alpha.gather.business.entity.index.DeskMagEntity;
import com.alpha.gather.business.entity.index.DeskOrderEntity;
import com.alpha.gather.business.entity.index.DianCanMagEntity;
import com.alpha.gather.business.entity.index.SureDeskInfoEntity;
import com.alpha.gather.business.mvp.contract.DianCanMagContract;
import com.alpha.gather.business.mvp.presenter.DianMagPresenter;
import com.alpha.gather.business.utils.GlideUtil;
import com.alpha.gather.business.utils.ShopCartItemListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

public class ShopDianPopupView extends PartShadowPopupView implements DianCanMagContract.View {

    private RecyclerView recyclerView;
    private TextView btDelCar;
    private ShopCartAdapter shopCartAdapter;
    private Context context;
    private ShopCartItemListener shopCartItemListener;
    private String deskId;
    private String orderNum;
    /**
     * Created in the constructor with this popup as its view, so its results come back through the
     * contract methods at the end of the class.
     */
    private DianMagPresenter merchantDetailPresenter;
    private ShopCartEntity shopCartEntity;
    private View view;

    public ShopDianPopupView(Context context, String deskId, String orderNum, ShopCartEntity shopCartEntity) {
        super(context);
        this.context = context;
        this.deskId = deskId;
        this.orderNum = orderNum;
        this.shopCartEntity = shopCartEntity;
        merchantDetailPresenter = new DianMagPresenter(this);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        btDelCar = findViewById(R.id.bt_del_car);
        view = findViewById(R.id.view);
        initRecycle();
    }

    protected void initRecycle() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        shopCartAdapter = new ShopCartAdapter(shopCartEntity.getProductItems());
        recyclerView.setAdapter(shopCartAdapter);
        // The clear request is sent and the popup dismissed at once, without waiting; the reply
        // arrives later through clearDeskCart below.
        btDelCar.setOnClickListener(v -> {
            merchantDetailPresenter.clearDeskCart(deskId,orderNum);
            this.dismiss();
        });
        // The area with id view only closes the popup, with no server call.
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
            tv_one.setText(data.getSpecification());
            // A one-element array so the click lambdas can change the count. It is seeded from
            // data.getNum() on each bind, and the taps also store it with data.setNum, so a
            // rebound row shows the updated count.
            final int[] nume = {data.getNum()};

            tv_money.setText(data.getOriginPrice());
            if (!TextUtils.isEmpty(data.getOriginPrice()) && !TextUtils.isEmpty(data.getPrice())) {
                TextUtils.equals(data.getOriginPrice(), data.getPrice());
            }

            // The unit text is drawn struck through.
            tv_unit.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // A count of zero or less hides the minus button and leaves the count blank.
            if (data.getNum() > 0) {
                iv_reduce.setVisibility(View.VISIBLE);
                tv_nume.setText(data.getNum() + "");
            } else {
                iv_reduce.setVisibility(View.GONE);
                tv_nume.setText("");
            }
            // Plus raises the count with no upper limit, stores it on the item and sends the whole
            // new quantity as a string, not a change; for example 2 becomes 3 and "3" is sent with
            // the desk id, product id, specification and order number.
            iv_add.setOnClickListener(v -> {
                nume[0] += 1;
                tv_nume.setText(nume[0] + "");
                data.setNum(nume[0]);
                iv_reduce.setVisibility(View.VISIBLE);
                merchantDetailPresenter.editDeskCart(deskId, data.getProductId(), data.getSpecification(),nume[0]+"",orderNum);
            });
            // Minus does nothing at zero; otherwise it lowers, stores and sends the count. When
            // the count reaches zero the row is blanked, its minus hidden and the row removed
            // before "0" is sent: a row at 1 drops to 0, disappears, and editDeskCart receives
            // "0". If the holder reports NO_POSITION, the early return skips both the removal and
            // the server call, though the item already holds 0.
            iv_reduce.setOnClickListener(v -> {
                if (nume[0] > 0) {
                    nume[0] -= 1;
                    tv_nume.setText(nume[0] + "");
                    data.setNum(nume[0]);
                    iv_reduce.setVisibility(View.VISIBLE);
                    if (nume[0] == 0) {
                        if (helper.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                        tv_nume.setText("");
                        data.setNum(0);
                        iv_reduce.setVisibility(View.GONE);
                        remove(helper.getAdapterPosition());
                    }
                    merchantDetailPresenter.editDeskCart(deskId, data.getProductId(), data.getSpecification(),nume[0]+"",orderNum);
                }
            });
        }

    }

    @Override
    public void getDeskProductList(DeskInfoEntity deskInfoEntity) {

    }

    @Override
    public void getDeskCart(ShopCartEntity entity) {

    }

    @Override
    public void setSeatNumOfCart() {

    }

    /**
     * Each successful quantity change triggers the same cleanShopCar call used after a full clear;
     * with no listener nothing happens.
     */
    @Override
    public void editDeskCart() {
        if(shopCartItemListener!=null){
            shopCartItemListener.cleanShopCar();
        }
    }

    @Override
    public void clearDeskCart() {
        if(shopCartItemListener!=null){
            shopCartItemListener.cleanShopCar();
        }
    }


    @Override
    public void confirmDeskOrderInfo(SureDeskInfoEntity sureDeskInfoEntity) {

    }

    @Override
    public void getMerchantDeskData(DianCanMagEntity dianCanMagEntity) {

    }

    @Override
    public void getMerchantDeskList(DeskMagEntity deskMagEntity) {

    }

    @Override
    public void getConfirmDeskOrderInfo(DeskOrderEntity deskOrderEntity) {

    }

    @Override
    public void deskPayByCash() {

    }

    @Override
    public void cancelDeskPay() {

    }

    @Override
    public void loadFail() {

    }

}
