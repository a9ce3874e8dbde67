/*
 * Builds signed requests to the remote payment API and sends them on a shared Apache HttpClient.
 * GET requests carry their parameters URL-encoded in the query string, and their reply is parsed
 * as JSON. POST requests carry a JSON, XML or form body chosen by the request's header type, and
 * their reply is parsed as XML. For every body except JSON, the parameter map first gets the app
 * and merchant ids for the request's parameter type, a fresh nonce and a signature computed with
 * key. Subclasses must set httpClient, baseUrl and the credentials before any call, and destroy
 * closes the client.
 */
package com.wechat.pay.utils.httputils.base;

import com.alibaba.fastjson.JSON;
import com.wechat.pay.enums.BaseParamTypeEnum;
import com.wechat.pay.utils.JacksonUtil;
import com.wechat.pay.utils.JsonUtil;
import com.wechat.pay.utils.SignUtils;
import com.wechat.pay.utils.httputils.WechatClient;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.apache.http.Consts;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.util.CollectionUtils;

public abstract class AbstractHttpClient extends HttpExecutor implements WechatClient {
    private static final Logger log = LogManager.getLogger(AbstractHttpClient.class);

    /**
     * One static generator serves the nonces of every instance.
     */
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();

	protected String appId;

	protected String mchId;

	/**
	 * The signing secret passed to SignUtils.getSign for every XML and form-encoded request.
	 */
	protected String key;

    protected String baseUrl;

    protected CloseableHttpClient httpClient;

    protected ExecutorService getDefaultExecutorService() {
        HttpClientConfig config = HttpClientConfig.getDefault();
        // With an unbounded queue the pool never grows past its core size, so the core is
        // maxParallel and core threads may time out too.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                config.getMaxParallel(),
                config.getMaxParallel(),
                config.getThreadKeepAliveTime(),
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>()
        );
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    protected <T> T syncGet(BaseHttpRequest<T> request) {
        // The URL is baseUrl followed directly by the request's attached path, so any separating
        // slash must come from one of them, and the trailing ? precedes the query.
        StringBuilder sb = new StringBuilder(baseUrl + request.getAttachUrl()).append("?");

        // When getParamsMap returns a map, the ids, nonce and sign are also written into that map.
        List<NameValuePair> formParams = assemblyNameValuePair(request.getParamsMap(), request.getBaseParamType());
        if (!CollectionUtils.isEmpty(formParams)) {
            sb.append(URLEncodedUtils.format(formParams, StandardCharsets.UTF_8));
        }
        HttpGet httpGet = new HttpGet(sb.toString());

        if (!CollectionUtils.isEmpty(request.getHeaders())) {
            for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
                httpGet.setHeader(entry.getKey(), entry.getValue());
            }
        }

        String responseContent = syncExecute(httpClient, httpGet);
        log.info("微信调用返回：{}", responseContent);
        // The reply is parsed as JSON with fastjson into the response class, and WechatHttpClient
        // turns a null result into a failure.
        return JSON.parseObject(responseContent, request.getResponseClass());
    }

    protected <T> T syncPost(BaseHttpRequest<T> request) {
        HttpPost httpPost = new HttpPost(baseUrl + request.getAttachUrl());
        httpPost.setEntity(getEntity(request));

        if (!CollectionUtils.isEmpty(request.getHeaders())) {
            for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
                httpPost.setHeader(entry.getKey(), entry.getValue());
            }
        }

        String responseContent = syncExecute(httpClient, httpPost);
        log.info("微信调用返回：{}", responseContent);
        // POST replies are always read as XML, whatever body format was sent.
        return JacksonUtil.xmlString2Bean(responseContent, request.getResponseClass());
    }

    private <T> HttpEntity getEntity(BaseHttpRequest<T> request) {
        Map<String,String> paramsMap = request.getParamsMap();
        // A JSON body is the parameter map as given, with no ids, nonce or sign added.
        if (request.getHttpHeader() == HttpHeader.APPLICATION_JSON) {
            return new StringEntity(JsonUtil.toJSONString(request.getParamsMap()), "utf-8");
        } else if (request.getHttpHeader() == HttpHeader.APPLICATION_XML) {
            // The XML branch needs a non-null parameter map and writes the added fields into it.
            switch (request.getBaseParamType()) {
                case MINI:
                    paramsMap.put("appid", appId);
                    paramsMap.put("mch_id", mchId);
                    break;
                case WECHAT_PAY_FOR:
                    paramsMap.put("mch_appid", appId);
                    paramsMap.put("mchid", mchId);
                    break;
                default:
                    break;
            }
            paramsMap.put("nonce_str", nonceStr());
            // The sign is put last, so the map handed to getSign already holds the ids and
            // nonce_str.
            paramsMap.put("sign", SignUtils.getSign(paramsMap, key));
            // Every occurrence of the text HashMap in the serialized map becomes xml.
            String param = JacksonUtil.bean2XmlString(paramsMap).replaceAll("HashMap", "xml");
            log.info("支付参数:{}", param);
            return new StringEntity(param, "utf-8");
        }

        // Any other header type falls through to a UTF-8 form-encoded body.
        List<NameValuePair> formParams = assemblyNameValuePair(paramsMap, request.getBaseParamType());
        return new UrlEncodedFormEntity(formParams, Consts.UTF_8);
    }

    private List<NameValuePair> assemblyNameValuePair(Map<String,String> requestParams, BaseParamTypeEnum baseParamTypeEnum) {
        // A null map is replaced by a new one, so a request without parameters still sends the
        // ids, nonce and sign.
        if (requestParams == null) {
            requestParams = new HashMap<>();
        }

        switch (baseParamTypeEnum) {
            case MINI:
                requestParams.put("appid", this.appId);
                requestParams.put("mch_id", this.mchId);
                break;
            case WECHAT_PAY_FOR:
                requestParams.put("mch_appid", this.appId);
                requestParams.put("mchid", this.mchId);
                break;
            // Other parameter types get no ids, only nonce_str and sign.
            default:
                break;
        }
        requestParams.put("nonce_str", nonceStr());
        requestParams.put("sign", SignUtils.getSign(requestParams, key));
        List<NameValuePair> formParams = new ArrayList<>();
        for (Map.Entry<String, String> entry : requestParams.entrySet()) {
            formParams.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        return formParams;
    }

    /**
     * Turns 16 random bytes into 32 lowercase hex characters, and %02x keeps two digits per byte,
     * so 0x0a gives 0a and the negative byte -1 gives ff with no sign.
     */
    private static String nonceStr() {
        byte[] bytes = new byte[16];
        NONCE_RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder(32);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    @Override
    public void destroy() {
        try {
            if (httpClient != null) {
                httpClient.close();
                log.debug("Client destroy success");
            }
        } catch (IOException e) {
            // A failed close is logged at debug level and reported as HttpException, while the
            // finally block still attempts a quiet close.
            log.debug("Client destroy fail");
            throw new HttpException();
        } finally {
            IOSupport.closeQuietly(httpClient);
        }
    }
}
