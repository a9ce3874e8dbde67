package com.wechat.pay.utils.httputils;

import com.wechat.pay.model.WechatBaseResult;

import java.util.concurrent.Future;

/**
 * Both calls take a typed request whose result type must extend WechatBaseResult.
 */
public interface WechatClient {


    /**
     * 同步调用微信接口
     * @param request
     * @param <T>
     * @return
     */
    <T extends WechatBaseResult> T syncInvoke(final BaseWechatHttpRequest<T> request);


    /**
     * 异步调用方法
     * @param request
     * @param <T>
     * @return
     */
    <T extends WechatBaseResult> Future<T> asyncInvoke(final BaseWechatHttpRequest<T> request);

    /**
     * 销毁client
     */
    void destroy();

}
