/*
 * Seven trade states, each holding a code string identical to its constant name and a Chinese
 * description; getState returns the code, getValue the description.
 */
package com.wechat.pay.enums;

/**
 * @description: 交易状态
 */
public enum WechatTradeStateEnum {
    SUCCESS("SUCCESS","支付成功"),
    REFUND("REFUND","转入退款"),
    NOTPAY("NOTPAY","未支付"),
    CLOSED("CLOSED","已关闭"),

    REVOKED("REVOKED","已撤销（刷卡支付）"),
    USERPAYING("USERPAYING","用户支付中"),
    PAYERROR("PAYERROR","支付失败(其他原因，如银行返回失败)");

    private final String state;
    private final String value;

    public String getState() {
        return state;
    }

    public String getValue() {
        return value;
    }

    WechatTradeStateEnum(final String state,final String value) {
        this.state = state;
        this.value = value;
    }

}
