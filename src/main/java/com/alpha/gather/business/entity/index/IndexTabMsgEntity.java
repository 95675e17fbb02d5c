/*
 * Read-only holder for the home tab payload: scalar sales figures, two lists for a chart,
 * per-product sale rows, the merchant tabs and the date options. No constructor or setter assigns
 * any field, so values can only be set through reflection; an unset getter returns null, or 0 for
 * msgNum. The nested OfflineProductSaleData rows follow the same pattern.
 */
package com.alpha.gather.business.entity.index;

import com.alpha.gather.business.entity.TabListBean;

import java.util.List;

/**
 * Home tab data: merchant, today's sales, chart series, product sales and VIP pricing.
 */
public class IndexTabMsgEntity {
    private String merchantId;
    private String merchantName;
    /**
     * msgNum is the only numeric scalar; the money and count figures are kept as strings and
     * returned unparsed.
     */
    private int msgNum;
    private String orderMoney;
    private String todayOrderMoney;
    private String todayOrderNum;
    private String vipMerchantPrice;
    private String originVipMerchantPrice;
    /**
     * category and amountValue are separate lists with no length check between them, so pairing
     * them by index assumes equal sizes; for example, three labels need three amounts.
     */
    private List<String> category;
    private List<Float> amountValue;
    private List<OfflineProductSaleData> offlineProductSaleData;
    /**
     * selectMerchantData is a single TabListBean held apart from tabList, and nothing here ties it
     * to an entry of that list.
     */
    private TabListBean selectMerchantData;
    private List<TabListBean> tabList;
    private List<KeyValusEntity> yearMonthDayList;

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public String getTodayOrderMoney() {
        return todayOrderMoney;
    }

    public String getTodayOrderNum() {
        return todayOrderNum;
    }

    public String getVipMerchantPrice() {
        return vipMerchantPrice;
    }

    public String getOriginVipMerchantPrice() {
        return originVipMerchantPrice;
    }

    public List<String> getCategory() {
        return category;
    }

    public List<Float> getAmountValue() {
        return amountValue;
    }

    public List<OfflineProductSaleData> getOfflineProductSaleData() {
        return offlineProductSaleData;
    }

    public TabListBean getSelectMerchantData() {
        return selectMerchantData;
    }

    public List<TabListBean> getTabList() {
        return tabList;
    }

    public List<KeyValusEntity> getYearMonthDayList() {
        return yearMonthDayList;
    }

    /**
     * Sales of one product: name, amount and count.
     */
    public static class OfflineProductSaleData {
        private String productName;
        private String money;
        private String num;

        public String getProductName() {
            return productName;
        }

        public String getMoney() {
            return money;
        }

        public String getNum() {
            return num;
        }
    }
}
