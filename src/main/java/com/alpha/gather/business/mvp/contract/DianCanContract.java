/*
 * Table-ordering contract for a merchant, covering desk settings, adding and deleting desks, desk
 * QR codes, and desk orders with pay info, refund, finish and cash payment. Each of the twelve
 * presenter requests has a same-named view callback; queries carry their entity, while add,
 * delete, print-user, refund and finish callbacks carry nothing.
 */
package com.alpha.gather.business.mvp.contract;

import com.alpha.gather.business.entity.index.DeskBeaCaiEntity;
import com.alpha.gather.business.entity.index.DeskOrderInfoEntity;
import com.alpha.gather.business.entity.index.DeskPayInfoEntity;
import com.alpha.gather.business.entity.index.DeskQrCodeEntity;
import com.alpha.gather.business.entity.index.DeskSetEntity;
import com.alpha.gather.business.entity.index.SureDeskInfoEntity;
import com.alpha.gather.business.mvp.base.IBasePresenter;
import com.alpha.gather.business.mvp.base.IBaseView;

/**
 * Des: 点餐的合约类
 */

public interface DianCanContract {
    interface Presenter extends IBasePresenter {

        //获取商户的餐桌设置数据
        void getMerchantDeskSettingInfo();
        //保存商户的餐桌设置数据
        void saveMerchantDeskSettingInfo(String orderSendType, boolean isOpenPrint, String printDeviceCode, String printDeviceName);

        //添加餐台
        void addDesk(String deskName,String seatNum,String remark);
        //删除餐台
        void delDesk(String deskId);
        //获得餐台二维码
        void getDeskQRCode(String deskId);

        //获取商家桌食订单列表数据
        void getMerchantDeskOrderList();
        //获取商家桌食订单详情信息
        void getDeskOrderDetail(String orderId);
        //获取当前订单的价格信息
        void getDeskOrderPayInfo(String orderId);
        //设置当前打印订单的使用者
        void setMerchantDeskPrintUser(boolean isOnOff);
        //商家桌面产品退款
        void refundMerchantDeskProduct(String orderId);
        //商家桌面订单完成
        void finishMerchantDeskOrder(String orderId);
        //桌食订单现金支付
        void deskPayByCash(String orderId);


    }

    interface View extends IBaseView {
        void getMerchantDeskSettingInfo(DeskSetEntity deskSetEntity);
        /**
         * Saving settings returns a DeskSetEntity, the same type the read returns, rather than a
         * bare acknowledgement.
         */
        void saveMerchantDeskSettingInfo(DeskSetEntity deskSetEntity);

        void addDesk();
        void delDesk();
        void getDeskQRCode(DeskQrCodeEntity deskQrCodeEntity);

        void getMerchantDeskOrderList(DeskBeaCaiEntity deskBeaCaiEntity);
        void getDeskOrderDetail(DeskOrderInfoEntity deskOrderInfoEntity);
        void getDeskOrderPayInfo(DeskPayInfoEntity deskPayInfoEntity);
        /**
         * Takes no argument although the presenter request carries an on/off boolean, so the
         * callback does not report which state was set.
         */
        void setMerchantDeskPrintUser();
        void refundMerchantDeskProduct();
        void finishMerchantDeskOrder();
        /**
         * Receives a SureDeskInfoEntity here, whereas DianCanMagContract's view declares a
         * parameterless deskPayByCash for a presenter call with the same signature.
         */
        void deskPayByCash(SureDeskInfoEntity sureDeskInfoEntity);

        /**
         * Carries no argument, so it does not say which of the twelve requests failed.
         */
        void loadFail();
    }
}
