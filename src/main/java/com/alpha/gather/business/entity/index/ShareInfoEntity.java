/*
 * Promotion summary: earnings and referral counts as strings, a list of identity labels, an award
 * graph object and four role flags. No field has a setter, so values can only be set through
 * reflection; unset strings and lists read as null, and unset flags as false.
 */
package com.alpha.gather.business.entity.index;

import java.util.List;

/**
 * Promotion centre summary: earnings, referral counts, role flags and the award graph.
 */
public class ShareInfoEntity {
    private String username;
    /**
     * Each IdentityListBean holds only a value string, and the list keeps the order it was given.
     */
    private List<IdentityListBean> identityList;
    /**
     * allAward and award are two separate strings; no relation between them is computed here.
     */
    private String allAward;
    private String award;
    private String memberReferrerDirect;
    private String offlineReferrerDirect;
    private String onlineReferrerDirect;
    private String areaAgentMerchantCount;
    private String tradingAreaMerchantCount;
    private String attractInvestmentTradingAreaCount;
    private AwardGraphBean awardGraph;
    /**
     * These four flags share names with fields of PenTabEntity but are separate fields of this
     * class, and nothing keeps the two in step.
     */
    private boolean areaAgent;
    private boolean attractInvestment;
    private boolean iron;
    private boolean tradingArea;

    public String getUsername() {
        return username;
    }

    public List<IdentityListBean> getIdentityList() {
        return identityList;
    }

    public String getAllAward() {
        return allAward;
    }

    public String getAward() {
        return award;
    }

    public String getMemberReferrerDirect() {
        return memberReferrerDirect;
    }

    public String getOfflineReferrerDirect() {
        return offlineReferrerDirect;
    }

    public String getOnlineReferrerDirect() {
        return onlineReferrerDirect;
    }

    public String getAreaAgentMerchantCount() {
        return areaAgentMerchantCount;
    }

    public String getTradingAreaMerchantCount() {
        return tradingAreaMerchantCount;
    }

    public String getAttractInvestmentTradingAreaCount() {
        return attractInvestmentTradingAreaCount;
    }

    public AwardGraphBean getAwardGraph() {
        return awardGraph;
    }

    public boolean isAreaAgent() {
        return areaAgent;
    }

    public boolean isAttractInvestment() {
        return attractInvestment;
    }

    public boolean isIron() {
        return iron;
    }

    public boolean isTradingArea() {
        return tradingArea;
    }

    /**
     * One identity label of the user.
     */
    public static class IdentityListBean {
        /**
         * value is the label's only field; if unset, the getter returns null.
         */
        private String value;

        public String getValue() {
            return value;
        }
    }
}
