/*
 * Declares no constants; the lone semicolon closes an empty list, so values() is empty.
 */
package com.wechat.pay.enums;

public enum WechatResCodeEnum {

    ;

}
