package com.wechat.pay.model.result;

import com.wechat.pay.model.WechatBaseResult;

/**
 * 撤销 result
 */
public class WechatReversePayResult extends WechatBaseResult {}
