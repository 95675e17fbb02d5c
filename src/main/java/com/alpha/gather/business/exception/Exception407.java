/*
 * Message-only IOException for which both ExceptonUtil checks return true.
 */
package com.alpha.gather.business.exception;

import java.io.IOException;

/**
 * Description:需要验证的状态异常
 */

public class Exception407 extends IOException {

    public Exception407(String msg) {
        super(msg);
    }

}
