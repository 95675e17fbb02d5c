/*
 * List item that reports the deposit-deduction type ORDER_DEPOSIT_ITEM (4) to a multi-type
 * adapter.
 */
package com.alpha.gather.business.entity;

public class OrderDepositItem extends MultipleItem {
    @Override
    public int getItemType() {
        return MultipleItem.ORDER_DEPOSIT_ITEM;
    }
}
