/*
 * An application row that carries the raw audit status and its display text as separate strings,
 * plus a constant item type.
 */
package com.alpha.gather.business.entity.index;

import com.alpha.gather.business.entity.MultipleItem;

/**
 * A merchant application row with its audit status.
 */
public class MerchantCommitApplying extends MultipleItem {
    private String merchantName;
    private String submitTime;
    private String auditStatus;
    /**
     * auditStatusShow is stored independently of auditStatus; nothing here derives one from the
     * other.
     */
    private String auditStatusShow;

    public String getMerchantName() {
        return merchantName;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuditStatusShow() {
        return auditStatusShow;
    }

    @Override
    public int getItemType() {
        return 42;
    }
}
