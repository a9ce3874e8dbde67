/*
 * Checks SignUtils.getSign against an MD5 worked out by hand from the sorted, non-empty fields and
 * the key.
 */
package com.wechat.pay.utils;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class SignUtilsTest {

    @Test
    public void signsSortedNonEmptyEntriesWithKey() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("mch_id", "10000100");
        params.put("body", "test");
        params.put("appid", "wxd930ea5d5a258f4f");
        // An empty value such as device_info must be left out of the signed text, as plain shows.
        params.put("device_info", "");
        params.put("nonce_str", "ibuaiVcKdpRxkhJA");

        // Keys appear in ascending order (appid, body, mch_id, nonce_str), followed by &key= and
        // the key last.
        String plain = "appid=wxd930ea5d5a258f4f&body=test&mch_id=10000100&nonce_str=ibuaiVcKdpRxkhJA&key=192006250b4c09247ec02edce69f6a2d";
        byte[] md5 = MessageDigest.getInstance("MD5").digest(plain.getBytes(StandardCharsets.UTF_8));
        // %032X gives upper-case hex padded to 32 characters, so getSign must return that form.
        String expected = String.format("%032X", new BigInteger(1, md5));

        assertEquals(expected, SignUtils.getSign(params, "192006250b4c09247ec02edce69f6a2d"));
    }
}
