/*
 * Unchecked HTTP failure exception, created either with a message or without one.
 */
package com.wechat.pay.utils.httputils.base;

public class HttpException extends RuntimeException {
    public HttpException() {
    }

    public HttpException(String msg) {
        super(msg);
    }
}
