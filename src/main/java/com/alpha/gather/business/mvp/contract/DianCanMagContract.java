/*
 * Table-ordering management for adding dishes: the declared steps run from reading desk data and
 * the desk list, through one merchantDeskId's product list and cart, editing or clearing the cart
 * and setting its seat count, to fetching and confirming the order, then cash payment or
 * cancelling it. The cart read, clear, order fetch and confirm calls also carry a userType string;
 * editDeskCart and setSeatNumOfCart do not.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.ShopCartEntity;
import com.alpha.gather.business.entity.index.DeskInfoEntity;
import com.alpha.gather.business.entity.index.DeskMagEntity;
import com.alpha.gather.business.entity.index.DeskOrderEntity;
import com.alpha.gather.business.entity.index.DianCanMagEntity;
import com.alpha.gather.business.entity.index.SureDeskInfoEntity;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

/**
 * Des: 点餐管理-添加菜品的合约类
 */

public interface DianCanMagContract {
    /**
     * Desk ids, product and sku ids, quantities and seat counts are all strings, so no numeric
     * type check applies at this interface; only getMerchantDeskData takes an int.
     */
    interface Presenter extends IBasePresenter {

        // 获取商家餐桌管理
        void getMerchantDeskData(int type);

        // 获取商家餐台列表数据
        void getMerchantDeskList();
        // 获取当前餐台的菜品列表数据
        void getDeskProductList(String merchantDeskId,String id);
        // 获取当前餐台的购物车的菜品列表数据
        void getDeskCart(String merchantDeskId,String userType);
        // 编辑桌台购物车里的产品
        void editDeskCart(String merchantDeskId,String productId,String skuId,String quantity,String remark);
        // 结算-获取桌台订单确认详细信息
        void getConfirmDeskOrderInfo(String merchantDeskId,String userType);
        // 清空桌台购物车
        void clearDeskCart(String merchantDeskId,String userType);
        // 设置当前购物车的就餐人数
        void setSeatNumOfCart(String merchantDeskId,String orderId,String seatNum);
        // 确认桌台订单信息
        void confirmDeskOrderInfo(String merchantDeskId,String userType,String seatNum,String deliveryType);

        //桌食订单现金支付
        void deskPayByCash(String orderId);
        //取消点餐支付
        void cancelDeskPay(String orderId);
    }

    /**
     * Queries carry their entity and confirmDeskOrderInfo carries a SureDeskInfoEntity, while cart
     * edits, clearing, seat setting, cash payment and cancel take no arguments, so e.g.
     * editDeskCart's callback brings no updated cart.
     */
    interface View extends IBaseView {
        //获取商家餐桌管理
        void getMerchantDeskData(DianCanMagEntity entity);
        // 获取商家餐台列表数据
        void getMerchantDeskList(DeskMagEntity deskBeaCaiEntity);
        // 获取当前餐台的菜品列表数据
        void getDeskProductList(DeskInfoEntity deskInfoEntity);
        // 获取当前餐台的购物车的菜品列表数据
        void getDeskCart(ShopCartEntity shopCartEntity);
        // 编辑桌台购物车里的产品
        void editDeskCart();
        // 结算-获取桌台订单确认详细信息
        void getConfirmDeskOrderInfo(DeskOrderEntity deskOrderEntity);
        // 清空桌台购物车
        void clearDeskCart();
        // 设置当前购物车的就餐人数
        void setSeatNumOfCart();
        // 确认桌台订单信息
        void confirmDeskOrderInfo(SureDeskInfoEntity sureDeskInfoEntity);

        //桌食订单现金支付
        void deskPayByCash();
        //取消点餐支付
        void cancelDeskPay();

        /**
         * The single failure callback for all eleven presenter requests, carrying no detail of
         * which one failed.
         */
        void loadFail();
    }
}
