package com.alpha.gather.business.entity.index;

import java.util.List;

/**
 * A league as shown to a member: name, state and member merchants.
 */
public class YiYeInfoTwoEntity {
    private String leagueName;
    /**
     * League-level state, apart from each member's own shelfStatusType.
     */
    private String shelfStatusType;
    private List<DataBean> data;

    public String getLeagueName() {
        return leagueName;
    }

    public String getShelfStatusType() {
        return shelfStatusType;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One member merchant of the league, with its state in the league.
     */
    public static class DataBean extends YiYeInfoEntity.DataBean {
        /**
         * Only the row type differs from the parent; all fields are inherited.
         */
        @Override
        public int getItemType() {
            return 26214;
        }
    }
}
