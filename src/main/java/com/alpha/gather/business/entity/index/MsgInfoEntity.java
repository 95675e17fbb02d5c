/*
 * Holds the choices for a push message setup: push types as KeyValusEntity, a flat list of date
 * strings, a nested list of time strings, and a TabListBean for the selected merchant. All of them
 * are stored exactly as given.
 */
package com.alpha.gather.business.entity.index;

import com.alpha.gather.business.entity.TabListBean;

import java.util.List;

public class MsgInfoEntity {

    private List<KeyValusEntity> pushTypeList;
    private List<String> dateLimitList;
    /**
     * A list of lists, so each outer entry carries its own group of strings. The class does not
     * check group sizes or match the groups against dateLimitList.
     */
    private List<List<String>> timeLimitList;
    private TabListBean selectMerchantData;

    public TabListBean getSelectMerchantData() {
        return selectMerchantData;
    }

    public void setSelectMerchantData(TabListBean selectMerchantData) {
        this.selectMerchantData = selectMerchantData;
    }

    public List<KeyValusEntity> getPushTypeList() {
        return pushTypeList;
    }

    public void setPushTypeList(List<KeyValusEntity> pushTypeList) {
        this.pushTypeList = pushTypeList;
    }

    public List<String> getDateLimitList() {
        return dateLimitList;
    }

    public void setDateLimitList(List<String> dateLimitList) {
        this.dateLimitList = dateLimitList;
    }

    public List<List<String>> getTimeLimitList() {
        return timeLimitList;
    }

    public void setTimeLimitList(List<List<String>> timeLimitList) {
        this.timeLimitList = timeLimitList;
    }
}
