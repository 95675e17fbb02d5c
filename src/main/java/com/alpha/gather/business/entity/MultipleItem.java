/*
 * Base list-item entity for a multi-type adapter. The base class reports type 0, and subclasses
 * override getItemType to return one of the type constants declared here, which selects the row
 * layout. The class is Serializable so items can be passed around whole.
 */
package com.alpha.gather.business.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Function:多类型Item
 */
public class MultipleItem implements MultiItemEntity, Serializable {


    /**
     * Returns 0 here, and none of the constants below uses that value, so a plain MultipleItem
     * never matches a declared type.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public static final int TYPE_SQGL_LIST = 4113;
    public static final int TYPE_DIAN_CAN_MAG = 4116 ;
    public static final int TYPE_YOU_SHANG = 4115 ;
    public static final int TYPE_PEN_LUCK_LIST = 4112;
    public static final int TYPE_COMMIT_CLASSFITY = 4369;
    public static final int TYPE_REVENUE_RECODE = 8738;
    public static final int TYPE_YUEDING_ORDER = 13107;
    public static final int TYPE_YIYE_UNION_INFO = 26214;
    public static final int TYPE_RECHARGE = 21845;
    public static final int TYPE_YIYE_UNION_EDIT = 0x7777;
    public static final int TYPE_PEN_MSG_LIST = 0x9999;
    public static final int TYPE_PEN_CUSTOMER_LIST = 34952;
    public static final int CLERK_ITEM = 10; //店员列表
    public static final int ORDER_ITEM = 1; //订单列表
    public static final int ORDER_DEPOSIT_ITEM = 4; //押金扣款
    public static final int TYPE_BENEFIT_ITEM = 24; //社保收益
    public static final int TYPE_BENEFIT_ITEM_DETAIL_LIS = 30; //用户收益明细
    public static final int TYPE_CONSUMPTION = 17476; //消费记录
    public static final int TYPE_MEMBER_ITEM = 23; //会员列表
    /**
     * TYPE_COMMIT_MERCHANT_ONLINE (41) and TYPE_COMMIT_MERCHANT_APPLYING (42) share the same
     * comment but are separate item types.
     */
    public static final int TYPE_COMMIT_MERCHANT_ONLINE = 41; //商户入驻
    public static final int TYPE_COMMIT_MERCHANT_APPLYING = 42; //商户入驻

}
