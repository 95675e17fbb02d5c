/*
 * A member row holding four string fields behind getters, with a constant item type.
 */
package com.alpha.gather.business.entity.index;

import com.alpha.gather.business.entity.MultipleItem;

/**
 * One referred member row in the member list.
 */
public class MemberListItem extends MultipleItem {
    private String phoneNum;
    private String username;
    private String registTime;
    private String indirect;

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getUsername() {
        return username;
    }

    public String getRegistTime() {
        return registTime;
    }

    public String getIndirect() {
        return indirect;
    }

    @Override
    public int getItemType() {
        // Constant 23 for every member row; it differs from every other item-type value in this
        // package.
        return 23;
    }
}
