/*
 * Message-only IOException that ExceptonUtil.isInterceptException treats as intercepted;
 * hasMsgException returns false for it.
 */
package com.alpha.gather.business.exception;

import java.io.IOException;

/**
 * Des: 自定义IO异常,被迫下线
 */

public class TokenInvalidException extends IOException {
    public TokenInvalidException(String msg) {
        super(msg);
    }
}
