package com.alpha.gather.business.entity.base;

/**
 * Envelope of every server reply: {"status": 200, "message": "...", "body": T}; 200 means success.
 */
public class BaseResponse<T> {
    private int status;
    private String message;
    private T body;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getBody() {
        return body;
    }
}
