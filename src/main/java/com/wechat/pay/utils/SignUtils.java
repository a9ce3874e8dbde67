/*
 * Computes the upper-case MD5 signature over the request parameters and the merchant key.
 */
package com.wechat.pay.utils;

import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * 微信支付签名
 */
public class SignUtils {

    private SignUtils() {
    }

    /**
     * MD5 签名: 非空参数按参数名 ASCII 升序拼成 k=v&amp;k=v, 末尾拼上 &amp;key=商户密钥, MD5 后转大写
     */
    public static String getSign(Map<String, String> params, String key) {
        StringBuilder sb = new StringBuilder();
        // TreeMap orders the keys by String order, which for ASCII names is ASCII order; the
        // caller's map is left untouched.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (StringUtils.isNotEmpty(entry.getValue())) {
                sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        // For example, {b=2, a=1, c=""} with key K hashes "a=1&b=2&key=K", because c is empty and
        // is skipped.
        sb.append("key=").append(key);
        return DigestUtils.md5Hex(sb.toString()).toUpperCase();
    }
}
