/*
 * Message-only IOException; ExceptonUtil.isInterceptException returns true for it.
 */
package com.alpha.gather.business.exception;

import java.io.IOException;

/**
 * Des: 自定义类型异常封装
 */

public class CustomException extends IOException {
    public CustomException(String msg) {
        super(msg);
    }
}
