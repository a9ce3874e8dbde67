/*
 * Wraps the shared request methods in one call that picks GET or POST from the request, validates
 * the parsed reply and turns any failure into a failure result of the request's response class.
 * The four-argument constructor delegates to the config constructor, which builds the HTTP client
 * and the executor, and then stores the credentials and base URL that the parent's request
 * building reads. asyncInvoke runs the same synchronous path on the executor.
 */
package com.wechat.pay.utils.httputils;

import com.wechat.pay.model.WechatBaseResult;
import com.wechat.pay.utils.httputils.base.AbstractHttpClient;
import com.wechat.pay.utils.httputils.base.HttpClientConfig;
import com.wechat.pay.utils.httputils.base.HttpClientFactory;
import com.wechat.pay.utils.httputils.base.HttpException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class WechatHttpClient extends AbstractHttpClient {
    private static final Logger log = LogManager.getLogger(WechatHttpClient.class);

	private ExecutorService executorService;

    public WechatHttpClient(String appId, String mchId, String key, String baseUrl) {
    	// The credentials are assigned after delegation because the config constructor never sets
    	// appId, key or baseUrl.
    	this(HttpClientConfig.getDefault(), mchId);
    	this.appId = appId;
    	this.mchId = mchId;
    	this.key = key;
    	this.baseUrl = baseUrl;
    }

    public WechatHttpClient(HttpClientConfig config, String mchId) {
        httpClient = HttpClientFactory.getHttpClient(config, mchId);

        // A config without its own executor gets a pool sized from the default config.
        if (config.getExecutorService() == null) {
            executorService = getDefaultExecutorService();
        } else {
            executorService = config.getExecutorService();
        }
    }

    @Override
    public <T extends WechatBaseResult> T syncInvoke(final BaseWechatHttpRequest<T> request) {
        try {
            switch (request.getHttpMethod()) {
                case GET:
                    T getResult = syncGet(request);
                    // A null parsed reply becomes a failure result instead of reaching check().
                    if (getResult == null) {
                        return WechatBaseResult.fail(request.getResponseClass());
                    }
                    getResult.check();
                    getResult.resultCheck();
                    return getResult;
                case POST:
                    T postResult = syncPost(request);
                    if (postResult == null) {
                        return WechatBaseResult.fail(request.getResponseClass());
                    }
                    postResult.check();
                    postResult.resultCheck();
                    return postResult;
                default:
                    throw new HttpException("HttpMethod error");
            }

        } catch (Exception e) {
            // Exceptions from sending, parsing, check() or resultCheck(), and the HttpException
            // for an unhandled method, all end here as a failure result.
            log.error("Http调用出错:{}", e);
            return WechatBaseResult.fail(request.getResponseClass());
        }
    }

    @Override
    public <T extends WechatBaseResult> Future<T> asyncInvoke(final BaseWechatHttpRequest<T> request) {
        // This returns at once, and failures caught inside syncInvoke reach the Future as failure
        // results rather than as exceptions.
        return executorService.submit(() -> syncInvoke(request));
    }
}
