package com.wechat.pay.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 退款回调 req_info 解密
 */
public class AESUtil {

    private static final Logger log = LogManager.getLogger(AESUtil.class);

    private AESUtil() {
    }

    /**
     * Base64 decodes reqInfo, then decrypts it with AES-256-ECB (PKCS#7 padding) under the
     * lower-case hex MD5 of the API key. Gives null when it cannot be decrypted.
     */
    public static String decryptData(String reqInfo, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(DigestUtils.md5Hex(key).getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(reqInfo)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            log.error("退款回调解密失败:{}", e.toString());
            return null;
        }
    }
}
