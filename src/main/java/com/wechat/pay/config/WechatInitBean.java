/*
 * Builds the single WechatClient bean from four properties read under the same keys WechatConfig
 * uses. They are passed to WechatHttpClient's constructor in the order id, merchant id, key, base
 * URL, which differs from the field order here. The instance getters expose the injected values to
 * code holding this bean.
 */
package com.wechat.pay.config;

import com.wechat.pay.utils.httputils.WechatClient;
import com.wechat.pay.utils.httputils.WechatHttpClient;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 微信支付初始化
 */
@Configuration
public class WechatInitBean {

    @Value("${we.pay.app.id}")
    private String appId;

    @Value("${we.pay.key}")
    private String appKey;

    @Value("${we.pay.mch.id}")
    private String appMchId;

    @Value("${we.pay.base.url}")
    private String baseUrl;

    /**
     * 微信支付Client
     */
    @Bean
    public WechatClient wechatClient() {
        return new WechatHttpClient(appId, appMchId, appKey, baseUrl);
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppMchId() {
        return appMchId;
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
