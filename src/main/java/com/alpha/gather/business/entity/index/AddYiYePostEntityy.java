/*
 * Pairs one league id with the merchant ids to add to it. Both are set by setters, and nothing in
 * the class reads them back.
 */
package com.alpha.gather.business.entity.index;

import java.util.List;

/**
 * Merchants to add to a league.
 */
public class AddYiYePostEntityy {
    private String leagueId;
    private List<String> merchantIds;

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setMerchantIds(List<String> merchantIds) {
        this.merchantIds = merchantIds;
    }
}
