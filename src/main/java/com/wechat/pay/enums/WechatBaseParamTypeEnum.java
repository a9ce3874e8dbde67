/*
 * Two constants carrying the integer codes 1 and 2, set once by the private constructor and
 * exposed only through getType.
 */
package com.wechat.pay.enums;

/**
 * @description: 基础参数类型
 */
public enum WechatBaseParamTypeEnum {
    /**
     * BASE 基本接口服务公共参数
     */
    BASE(1),
    /**
     * TRANSFERS 企业支付付款服务公共参数
     */
    TRANSFERS(2);


    private final int type;

    public int getType() {
        return type;
    }

    WechatBaseParamTypeEnum(final int type) {
        this.type = type;
    }

}
