/*
 * Tests CallbackUtils on pay and refund notifications, and checks the XML replies built by
 * WechatReturnResult. One Spring context scanning com.wechat.pay is opened before the first test
 * and closed after the last. The pay tests build each notification as CDATA XML and sign it with
 * the app key through SignUtils. The refund test encrypts req_info with AES itself. Each case
 * therefore exercises parsing and the sign or decryption step with no HTTP involved.
 */
package com.wechat.pay.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.wechat.pay.config.WechatConfig;
import com.wechat.pay.model.WechatReturnResult;
import com.wechat.pay.model.cond.MiniPayCallbackCond;
import com.wechat.pay.model.cond.MiniRefundCallbackInfoCond;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class CallbackTest {

    private static AnnotationConfigApplicationContext context;

    @BeforeClass
    public static void start() {
        context = new AnnotationConfigApplicationContext("com.wechat.pay");
    }

    @AfterClass
    public static void stop() {
        context.close();
    }

    /**
     * A null sign makes the helper sign the fields with the app key; any other value is sent
     * unchanged, which lets a test supply a wrong sign.
     */
    private static String notification(String resultCode, String sign) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("return_code", "SUCCESS");
        params.put("result_code", resultCode);
        params.put("out_trade_no", "T1001");
        params.put("transaction_id", "4200000001");
        params.put("openid", "oUser");
        params.put("total_fee", "101");
        params.put("time_end", "20261217120000");
        // getSign runs before "sign" is put, so the signature covers only the seven fields above;
        // the LinkedHashMap keeps them in insertion order in the XML.
        params.put("sign", sign != null ? sign : SignUtils.getSign(params, WechatConfig.getAppKey()));
        StringBuilder xml = new StringBuilder("<xml>");
        params.forEach((k, v) -> xml.append('<').append(k).append("><![CDATA[").append(v).append("]]></").append(k).append('>'));
        return xml.append("</xml>").toString();
    }

    @Test
    public void payCallbackGivesTheSignedOrder() {
        MiniPayCallbackCond cond = CallbackUtils.payCallback(notification("SUCCESS", null));
        assertEquals("T1001", cond.getOutTradeNo());
        assertEquals("4200000001", cond.getTransactionId());
        // The total_fee text "101" is expected back as the Integer 101.
        assertEquals(Integer.valueOf(101), cond.getTotalFee());
        assertEquals("20261217120000", cond.getTimeEnd());
    }

    @Test
    public void payCallbackRejectsWrongSignFailedResultAndBlankInput() {
        // Each input must give null: a sign that does not match the fields, a correctly signed
        // notification whose result_code is FAIL, and blank text.
        assertNull(CallbackUtils.payCallback(notification("SUCCESS", "0123456789ABCDEF0123456789ABCDEF")));
        assertNull(CallbackUtils.payCallback(notification("FAIL", null)));
        assertNull(CallbackUtils.payCallback(" "));
    }

    @Test
    public void refundCallbackDecryptsReqInfo() throws Exception {
        String root = "<root><out_refund_no>R1</out_refund_no><out_trade_no>T1001</out_trade_no>"
                + "<refund_id>50000001</refund_id><refund_fee>60</refund_fee><refund_status>SUCCESS</refund_status></root>";
        // The AES key is the MD5 of the app key written as 32 lower-case hex characters. %032x
        // keeps leading zeros, so a digest starting with byte 0x0a gives "0a…" and the key is
        // always 32 bytes, which is AES-256.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(WechatConfig.getAppKey().getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(String.format("%032x", new BigInteger(1, md5)).getBytes(StandardCharsets.UTF_8), "AES"));
        // ECB with PKCS5 padding, then Base64, is the encoding refundCallback is expected to undo.
        String reqInfo = Base64.getEncoder().encodeToString(cipher.doFinal(root.getBytes(StandardCharsets.UTF_8)));

        // The outer XML has no sign field, so the test expects refundCallback to decrypt req_info
        // without one.
        MiniRefundCallbackInfoCond cond = CallbackUtils.refundCallback(
                "<xml><return_code>SUCCESS</return_code><req_info><![CDATA[" + reqInfo + "]]></req_info></xml>");
        assertEquals("R1", cond.getOutRefundNo());
        assertEquals("T1001", cond.getOutTradeNo());
        assertEquals("50000001", cond.getRefundId());
        assertEquals(Integer.valueOf(60), cond.getRefundFee());
        assertEquals("SUCCESS", cond.getRefundStatus());
    }

    @Test
    public void replyToNotificationIsXml() {
        // Expected strings are exact, with no spaces or XML declaration, so any change in
        // formatting fails these asserts.
        assertEquals("<xml><return_code>SUCCESS</return_code><return_msg>OK</return_msg></xml>", WechatReturnResult.ok());
        assertEquals("<xml><return_code>FAIL</return_code><return_msg>bad sign</return_msg></xml>", WechatReturnResult.fail("bad sign"));
    }
}
