/*
 * Holds the payment settings read from wechat.properties in static fields, so any code can read
 * them through static getters without holding a bean reference. Spring injects each property by
 * calling the matching instance setter on this configuration bean, and each setter writes the
 * class-wide field. The static getters therefore return null until Spring has created this bean
 * and run its setters.
 */
package com.wechat.pay.config;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;

/**
 * Wechat 配置
 */
@Configuration
@PropertySource({"classpath:wechat.properties"})
public class WechatConfig {

    private static final Logger log = LogManager.getLogger(WechatConfig.class);

    // Static so the getters below need no instance; each of these fields is written only through
    // its @Value setter.
    private static String baseUrl;

    private static String appId;

    private static String appKey;

    private static String appMchId;

    private static String unifiedOrderUrl;

    private static String orderQueryUrl;

    private static String closeOrderUrl;

    private static String refundUrl;

    private static String refundQueryUrl;

    private static String transfersUrl;

    private static String queryTransferInfoUrl;

    private static String microPayUrl;

    private static String reversePayUrl;

    @Value("${we.pay.base.url}")
    public void setBaseUrl(String baseUrl) {
        WechatConfig.baseUrl = baseUrl;
    }

    @Value("${we.pay.app.id}")
    public void setAppId(String appId) {
        WechatConfig.appId = appId;
    }

    @Value("${we.pay.key}")
    public void setAppKey(String appKey) {
        // The same key is also injected separately into WechatInitBean, which passes it to the
        // client; this copy is only what getAppKey returns.
        WechatConfig.appKey = appKey;
    }

    @Value("${we.pay.mch.id}")
    public void setAppMchId(String appMchId) {
        WechatConfig.appMchId = appMchId;
    }

    @Value("${we.pay.url.unified.order}")
    public void setUnifiedOrderUrl(String unifiedOrderUrl) {
        WechatConfig.unifiedOrderUrl = unifiedOrderUrl;
    }

    @Value("${we.pay.url.order.query}")
    public void setOrderQueryUrl(String orderQueryUrl) {
        WechatConfig.orderQueryUrl = orderQueryUrl;
    }

    @Value("${we.pay.url.close.order}")
    public void setCloseOrderUrl(String closeOrderUrl) {
        WechatConfig.closeOrderUrl = closeOrderUrl;
    }

    @Value("${we.pay.url.refund}")
    public void setRefundUrl(String refundUrl) {
        WechatConfig.refundUrl = refundUrl;
    }

    @Value("${we.pay.url.refund.query}")
    public void setRefundQueryUrl(String refundQueryUrl) {
        WechatConfig.refundQueryUrl = refundQueryUrl;
    }

    @Value("${we.pay.url.transfers}")
    public void setTransfersUrl(String transfersUrl) {
        WechatConfig.transfersUrl = transfersUrl;
    }

    @Value("${we.pay.url.transfers.query}")
    public void setQueryTransferInfoUrl(String queryTransferInfoUrl) {
        WechatConfig.queryTransferInfoUrl = queryTransferInfoUrl;
    }

    // Every setter here follows the pattern of one property key to one static field, so adding a
    // URL needs a field, an annotated setter and a static getter.
    @Value("${we.pay.url.micro.pay}")
    public void setMicroPayUrl(String microPayUrl) {
        WechatConfig.microPayUrl = microPayUrl;
    }

    @Value("${we.pay.url.reverse.pay}")
    public void setReversePayUrl(String reversePayUrl) {
        WechatConfig.reversePayUrl = reversePayUrl;
    }

    // Plain static read that returns null if called before Spring has run setBaseUrl; each getter
    // below behaves the same way for its own field.
    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getAppId() {
        return appId;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static String getAppMchId() {
        return appMchId;
    }

    public static String getUnifiedOrderUrl() {
        return unifiedOrderUrl;
    }

    public static String getOrderQueryUrl() {
        return orderQueryUrl;
    }

    public static String getCloseOrderUrl() {
        return closeOrderUrl;
    }

    public static String getRefundUrl() {
        return refundUrl;
    }

    public static String getRefundQueryUrl() {
        return refundQueryUrl;
    }

    public static String getTransfersUrl() {
        return transfersUrl;
    }

    public static String getQueryTransferInfoUrl() {
        return queryTransferInfoUrl;
    }

    public static String getMicroPayUrl() {
        return microPayUrl;
    }

    public static String getReversePayUrl() {
        return reversePayUrl;
    }
}
