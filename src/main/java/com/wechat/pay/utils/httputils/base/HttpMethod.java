/*
 * The two HTTP methods a request can report through getHttpMethod.
 */
package com.wechat.pay.utils.httputils.base;

public enum HttpMethod {

    GET,

    POST
}
