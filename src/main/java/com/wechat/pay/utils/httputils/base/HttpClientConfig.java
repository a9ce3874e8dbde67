/*
 * Holds client settings with fixed defaults: 20 for parallelism, 60 seconds of keep-alive and no
 * executor.
 */
package com.wechat.pay.utils.httputils.base;

import java.util.concurrent.ExecutorService;

/**
 * http client 配置
 */
public class HttpClientConfig {

    /**
     * 最大并发数: 连接池大小, 也是异步线程池大小
     */
    private int maxParallel = 20;

    /**
     * 空闲线程存活时间, 单位秒
     */
    private long threadKeepAliveTime = 60;

    /**
     * 异步调用线程池, 为null时使用默认线程池
     */
    private ExecutorService executorService;

    /**
     * No setters are declared, so every instance carries these same defaults.
     */
    public static HttpClientConfig getDefault() {
        return new HttpClientConfig();
    }

    public int getMaxParallel() {
        return maxParallel;
    }

    public long getThreadKeepAliveTime() {
        return threadKeepAliveTime;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }
}
