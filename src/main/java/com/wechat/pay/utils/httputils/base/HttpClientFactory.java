package com.wechat.pay.utils.httputils.base;

import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;

import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.ssl.SSLContexts;

/**
 * http client 工厂
 */
public class HttpClientFactory {

    /**
     * 商户证书, 退款、撤销、企业付款接口需要
     */
    private static final String CERT_PATH = "apiclient_cert.p12";

    private HttpClientFactory() {
    }

    /**
     * A pooled client sized by the config. Where apiclient_cert.p12 is on the classpath it is
     * loaded into the SSL context, with the mchId as its password.
     */
    public static CloseableHttpClient getHttpClient(HttpClientConfig config, String mchId) {
        HttpClientBuilder builder = HttpClients.custom()
                .setMaxConnTotal(config.getMaxParallel())
                .setMaxConnPerRoute(config.getMaxParallel());
        try (InputStream cert = HttpClientFactory.class.getClassLoader().getResourceAsStream(CERT_PATH)) {
            if (cert != null) {
                KeyStore keyStore = KeyStore.getInstance("PKCS12");
                keyStore.load(cert, mchId.toCharArray());
                SSLContext sslContext = SSLContexts.custom().loadKeyMaterial(keyStore, mchId.toCharArray()).build();
                builder.setSSLContext(sslContext);
            }
        } catch (Exception e) {
            throw new HttpException("load " + CERT_PATH + " fail: " + e);
        }
        return builder.build();
    }
}
