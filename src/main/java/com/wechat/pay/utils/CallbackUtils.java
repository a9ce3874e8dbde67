/*
 * Checks and unpacks two server callbacks, payment and refund, from their raw XML bodies,
 * returning null on any rejection, so callers must test for null. The payment path recomputes the
 * signature over the other fields with the app key and compares it to the one sent. It then reads
 * the body into a bean and also requires a SUCCESS result code and an order number. The refund
 * path decrypts the req_info element with the same key and reads the decrypted XML into a bean.
 */
package com.wechat.pay.utils;

import com.alibaba.fastjson.JSON;
import com.fasterxml.jackson.core.type.TypeReference;
import com.wechat.pay.config.WechatConfig;
import com.wechat.pay.model.cond.MiniPayCallbackCond;
import com.wechat.pay.model.cond.MiniRefundCallbackInfoCond;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CallbackUtils {

    private static final Logger log = LoggerFactory.getLogger(CallbackUtils.class);


    /**
     * 微信支付回调
     * @param param
     * @return
     */
    public static MiniPayCallbackCond payCallback(String param) {
        log.info("微信支付回调:{}", param);
        if (StringUtils.isBlank(param)) {
            log.error("微信回调参数为空！{}", param);
            return null;
        }
        Map<String, String> paramMap = JacksonUtil.transferToObj(param, new TypeReference<Map<String, String>>() {});
        String callBackSign = paramMap.get("sign");
        // The sign element must be taken out first, because the signature is computed over all the
        // other fields and including it would not match.
        paramMap.remove("sign");
        String signStr = SignUtils.getSign(paramMap, WechatConfig.getAppKey());
        if (callBackSign == null || !callBackSign.equals(signStr)) {
            log.error("微信回调参数验签错误！sign:{}", signStr);
            return null;
        }
        // The same raw XML is parsed a second time, now into the bean, once the signature check
        // has passed.
        MiniPayCallbackCond miniPayCallbackCond = JacksonUtil.xmlString2Bean(param, MiniPayCallbackCond.class);
        if (!"SUCCESS".equals(miniPayCallbackCond.getResultCode()) || StringUtils.isBlank(miniPayCallbackCond.getOutTradeNo())) {
            log.error("微信回调结果失败：{}", JSON.toJSONString(miniPayCallbackCond));
            return null;
        }
        return miniPayCallbackCond;
    }

    public static MiniRefundCallbackInfoCond refundCallback(String param) {
        log.info("微信退款回调:{}", param);
        if (StringUtils.isBlank(param)) {
            log.error("微信退款回调参数为空！{}", param);
            return null;
        }
        // Malformed XML throws JsonParseException here instead of returning null.
        Map<String, String> paramMap = JacksonUtil.transferToObj(param, new TypeReference<Map<String, String>>() {});
        String encryReqInfo = paramMap.get("req_info");
        if (StringUtils.isBlank(encryReqInfo)) {
            return null;
        }
        String content = AESUtil.decryptData(encryReqInfo, WechatConfig.getAppKey());
        log.info("退款回调解密后数据:{}", content);
        if (StringUtils.isBlank(content)) {
            return null;
        }
        MiniRefundCallbackInfoCond cond = JacksonUtil.xmlString2Bean(content, MiniRefundCallbackInfoCond.class);

        log.info("退款回调数据：{}", JSON.toJSONString(cond));

        return cond;
    }
}
