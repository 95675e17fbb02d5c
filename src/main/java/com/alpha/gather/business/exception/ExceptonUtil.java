/*
 * Sorts throwables for error handling: isInterceptException returns true for the four custom
 * IOException subclasses, hasMsgException only for Exception407. Both use instanceof, so
 * subclasses also match and a null throwable gives false.
 */
package com.alpha.gather.business.exception;

public class ExceptonUtil {

    /**
     * 是否拦截异常
     */
    public static boolean isInterceptException(Throwable throwable) {
        if (throwable instanceof TokenInvalidException) {
            return true;
        } else if (throwable instanceof TimeoutException) {
            return true;
        } else if (throwable instanceof CustomException) {
            return true;
        } else if (throwable instanceof Exception407) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否自定义有弹出消息异常
     */
    public static boolean hasMsgException(Throwable throwable) {
        // Only Exception407 passes this check, and it also passes isInterceptException.
        if (throwable instanceof Exception407) {
            return true;
        }

        return false;
    }
}
