package com.alpha.gather.business.entity.clerk;

import com.alpha.gather.business.entity.MultipleItem;

/**
 * A clerk of the merchant, a row of CommonAdapter. clerkStatus is "ENABLE" when the clerk
 * may work.
 */
public class ClerkItem extends MultipleItem {
    private String phoneNum;
    private String clerkStatus;

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getClerkStatus() {
        return clerkStatus;
    }

    @Override
    public int getItemType() {
        return CLERK_ITEM;
    }
}
