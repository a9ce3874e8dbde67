/*
 * Lists the three content types a request can report through getHttpHeader.
 */
package com.wechat.pay.utils.httputils.base;

/**
 * 请求类型
 */
public enum HttpHeader {

    APPLICATION_WWW,

    APPLICATION_JSON,

    APPLICATION_XML;

}
