package com.wechat.pay.model.result;

import com.wechat.pay.model.WechatBaseResult;

/**
 * 刷卡支付 result
 */
public class WechatMicroPayResult extends WechatBaseResult {}
