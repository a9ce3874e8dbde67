/*
 * Pairs each transfer error code with the official message and a replacement message, and offers a
 * static lookup from code to replacement message that falls back to an empty string.
 */
package com.wechat.pay.enums;

import org.apache.commons.lang3.StringUtils;

public enum WechatTransfersResCodeEnum {

    V2_ACCOUNT_SIMPLE_BAN("V2_ACCOUNT_SIMPLE_BAN","无法给未实名用户付款","当前微信支付账户未认证，请认证后再试"),
    MONEY_LIMIT("MONEY_LIMIT","已经达到今日付款总额上限/已达到付款给此用户额度上限","今日商户提现金额已达上限，请明日再试！");


    /**
     * 编号
     */
    private final String code;
    /**
     * 官方错误语句
     */
    private final String msg;
    /**
     * 自定义错误语句
     */
    private final String myMsg;

    /**
     * 根据code获取自定义错误信息
     * @param code
     * @return
     */
    public static String getMyMsg(String code) {
        // Null, empty or whitespace-only codes return an empty string without scanning.
        if(StringUtils.isBlank(code)) {
            return "";
        }
        for(WechatTransfersResCodeEnum enums:WechatTransfersResCodeEnum.values()) {
            // Suffix match, not equality: LIMIT matches MONEY_LIMIT, and the first constant in
            // declaration order that ends with the input wins.
            if( enums.getCode().endsWith(code)) {
                return enums.getMyMsg() ;
            }
        }
        return "";
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMyMsg() {
        return myMsg;
    }


    WechatTransfersResCodeEnum(final String code,final String msg,final String myMsg) {
        this.code = code;
        this.msg = msg;
        this.myMsg = myMsg;
    }

}
