package com.alpha.gather.business.entity.pay;

import com.alpha.gather.business.entity.User;

/**
 * Result of a scanned code: type "pay" carries user, type "msg" a message to show.
 */
public class ScanResponse {
    /**
     * Only the field matching type is expected; the other may be null.
     */
    private String type;
    private String msg;
    private User user;

    public String getType() {
        return type;
    }

    public String getMsg() {
        return msg;
    }

    public User getUser() {
        return user;
    }
}
