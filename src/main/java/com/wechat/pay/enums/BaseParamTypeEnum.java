/*
 * Fixed set of two parameter categories, each pairing an integer type code with a Chinese label
 * that the private constructor sets once and the getters return.
 */
package com.wechat.pay.enums;

/**
 * @description: 基础参数类型
 */
public enum BaseParamTypeEnum {
    /**
     * 小程序接口
     */
    MINI(1,"小程序接口"),
    /**
     * 微信企业付款
     */
    WECHAT_PAY_FOR(2,"微信企业付款");


    private final int type;
    private final String value;

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    BaseParamTypeEnum(final int type,final String value) {
        this.type = type;
        this.value = value;
    }

}
