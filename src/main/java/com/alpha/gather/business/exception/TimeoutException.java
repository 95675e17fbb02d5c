/*
 * Message-only IOException; ExceptonUtil.isInterceptException returns true, hasMsgException
 * returns false.
 */
package com.alpha.gather.business.exception;

import java.io.IOException;

/**
 * Description: 自定义超时异常
 */

public class TimeoutException extends IOException {
    public TimeoutException(String msg) {
        super(msg);
    }
}
