/*
 * Drives each request type end to end. A WechatPayStub started on a free port is placed behind the
 * we.pay.base.url property, and one Spring context over com.wechat.pay supplies WechatApi and
 * WechatClient. Each test calls them, then inspects the results and later order queries. All tests
 * share the stub and the context, so each builds fresh order numbers with no() to keep its orders
 * apart. start must run before any test and stop after all of them, which the class annotations
 * ensure.
 */
package com.wechat.pay.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.wechat.pay.model.WechatBaseResult;
import com.wechat.pay.model.cond.CloseOrderCond;
import com.wechat.pay.model.cond.OrderQueryCond;
import com.wechat.pay.model.cond.RefundQueryCond;
import com.wechat.pay.model.cond.SecapiPayRefundCond;
import com.wechat.pay.model.cond.UnifiedOrderCond;
import com.wechat.pay.model.cond.WechatMicroPayCond;
import com.wechat.pay.model.cond.WechatReversePayCond;
import com.wechat.pay.model.cond.WechatTransfersCond;
import com.wechat.pay.model.cond.WechatTransfersQueryCond;
import com.wechat.pay.model.result.OrderQueryResult;
import com.wechat.pay.model.result.RefundQueryResult;
import com.wechat.pay.model.result.SecapiPayRefundResult;
import com.wechat.pay.model.result.UnifiedOrderResult;
import com.wechat.pay.model.result.WechatMicroPayResult;
import com.wechat.pay.model.result.WechatQueryTransfersResult;
import com.wechat.pay.model.result.WechatReversePayResult;
import com.wechat.pay.model.result.WechatTransfersResult;
import com.wechat.pay.utils.httputils.WechatClient;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import wechatpay.WechatPayStub;

/**
 * Each job through a Spring context on com.wechat.pay, against the stand-in in stubs/ on a free port.
 */
public class WechatApiTest {

    /**
     * Shared across tests so that no() always appends a number that no earlier call has used.
     */
    private static final AtomicInteger NUMBER = new AtomicInteger();

    private static WechatPayStub stub;
    private static AnnotationConfigApplicationContext context;
    private static WechatApi api;
    private static WechatClient client;

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets a free port be picked, which is read back through getPort. The stub works
        // with this merchant key, and wrongKeyFailsSignCheck shows that a different configured key
        // fails.
        stub = new WechatPayStub(0, "stubMerchantKey0123456789abcdefg");
        // Set before the context is created, so beans built at startup see the stub's address.
        System.setProperty("we.pay.base.url", "http://127.0.0.1:" + stub.getPort());
        context = new AnnotationConfigApplicationContext("com.wechat.pay");
        api = context.getBean(WechatApi.class);
        // The client is used for micro pay, reversal and async calls.
        client = context.getBean(WechatClient.class);
    }

    @AfterClass
    public static void stop() {
        // The context is closed before the stub stops. Clearing the property last keeps later
        // contexts in the same JVM away from the stopped stub's address.
        context.close();
        stub.stop();
        System.clearProperty("we.pay.base.url");
    }

    private static String no() {
        // Nanosecond time plus the counter; the counter keeps two calls made at the same time
        // distinct.
        return "T" + System.nanoTime() + NUMBER.incrementAndGet();
    }

    private static UnifiedOrderCond order(String outTradeNo) {
        UnifiedOrderCond cond = new UnifiedOrderCond();
        cond.setBody("goods");
        cond.setOutTradeNo(outTradeNo);
        // 100 fen, which orderQueryGivesPlacedOrder expects back as the text "100".
        cond.setTotalFee(100);
        cond.setSpbillCreateIp("127.0.0.1");
        cond.setNotifyUrl("http://127.0.0.1/notify");
        cond.setOpenid("oUser");
        return cond;
    }

    private static OrderQueryResult query(String outTradeNo) {
        OrderQueryCond cond = new OrderQueryCond();
        cond.setOutTradeNo(outTradeNo);
        return api.orderQuery(cond);
    }

    /**
     * A micro pay settles at once, so the tests use it to get a paid order.
     */
    private static WechatMicroPayResult microPay(String outTradeNo, int totalFee) {
        WechatMicroPayCond cond = new WechatMicroPayCond();
        cond.setBody("goods");
        cond.setOutTradeNo(outTradeNo);
        cond.setTotalFee(totalFee);
        cond.setSpbillCreateIp("127.0.0.1");
        cond.setAuthCode("134567890123456789");
        return client.syncInvoke(cond);
    }

    private static SecapiPayRefundResult refund(String outTradeNo, String outRefundNo, int refundFee) {
        SecapiPayRefundCond cond = new SecapiPayRefundCond();
        cond.setOutTradeNo(outTradeNo);
        cond.setOutRefundNo(outRefundNo);
        // Fixed at 100 to match orders paid through microPay(..., 100). A refundFee above it is
        // refused, as businessFailureKeepsReturnCodeAndErrCode shows.
        cond.setTotalFee(100);
        cond.setRefundFee(refundFee);
        return api.refund(cond);
    }

    private static WechatTransfersCond transfer(String partnerTradeNo) {
        WechatTransfersCond cond = new WechatTransfersCond();
        cond.setPartnerTradeNo(partnerTradeNo);
        cond.setOpenid("oUser");
        cond.setAmount(150);
        cond.setDesc("reward");
        cond.setSpbillCreateIp("127.0.0.1");
        return cond;
    }

    @Test
    public void unifiedOrderPlacesJsapiOrder() {
        UnifiedOrderCond cond = order(no());
        // NATIVE is set on purpose, because the assertions below expect unifiedOrder to answer
        // JSAPI regardless.
        cond.setTradeType("NATIVE");
        UnifiedOrderResult result = api.unifiedOrder(cond);
        // check() covers the WechatBaseResult side and resultCheck() covers result_code, and both
        // must hold.
        assertTrue(result.check() && result.resultCheck());
        assertEquals("JSAPI", result.getTradeType());
        assertNotNull(result.getPrepayId());
    }

    @Test
    public void h5OrderGivesMwebUrl() {
        UnifiedOrderResult result = api.h5Order(order(no()));
        assertEquals("MWEB", result.getTradeType());
        // The H5 redirect URL carries the prepay id of the same order.
        assertTrue(result.getMwebUrl().contains(result.getPrepayId()));
    }

    @Test
    public void jsApiPayPlacesJsapiOrder() {
        UnifiedOrderResult result = api.jsApiPay(order(no()));
        assertTrue(result.resultCheck());
        assertEquals("JSAPI", result.getTradeType());
    }

    @Test
    public void orderQueryGivesPlacedOrder() {
        String outTradeNo = no();
        api.unifiedOrder(order(outTradeNo));
        OrderQueryResult result = query(outTradeNo);
        assertEquals(outTradeNo, result.getOutTradeNo());
        // The order is placed but unpaid, and the amount comes back as text.
        assertEquals("NOTPAY", result.getTradeState());
        assertEquals("100", result.getTotalFee());
    }

    @Test
    public void closeOrderClosesUnpaidOrder() {
        String outTradeNo = no();
        api.unifiedOrder(order(outTradeNo));
        CloseOrderCond cond = new CloseOrderCond();
        cond.setOutTradeNo(outTradeNo);
        // Closing an unpaid order succeeds, and a later query reports CLOSED.
        assertTrue(api.closeOrder(cond).resultCheck());
        assertEquals("CLOSED", query(outTradeNo).getTradeState());
    }

    @Test
    public void refundRefundsPaidOrder() {
        String outTradeNo = no();
        // Paying first gives the refund something to return.
        microPay(outTradeNo, 100);
        SecapiPayRefundResult result = refund(outTradeNo, "R" + outTradeNo, 40);
        assertTrue(result.resultCheck());
        assertEquals("R" + outTradeNo, result.getOutRefundNo());
        assertNotNull(result.getRefundId());
        assertEquals("40", result.getRefundFee());
        // A partial refund of 40 out of 100 already moves the state to REFUND.
        assertEquals("REFUND", query(outTradeNo).getTradeState());
    }

    @Test
    public void refundQueryGivesFirstRefund() {
        String outTradeNo = no();
        microPay(outTradeNo, 100);
        refund(outTradeNo, "R" + outTradeNo, 40);
        RefundQueryCond cond = new RefundQueryCond();
        cond.setOutTradeNo(outTradeNo);
        RefundQueryResult result = api.refundQuery(cond);
        // One refund gives a count of "1", and its details sit in the _0 fields.
        assertEquals("1", result.getRefundCount());
        assertEquals("R" + outTradeNo, result.getOutRefundNo0());
        assertEquals("SUCCESS", result.getRefundStatus0());
        assertNotNull(result.getRefundSuccessTime0());
    }

    @Test
    public void transfersPaysUser() {
        WechatTransfersResult result = api.transfers(transfer("P1" + no()));
        assertTrue(result.resultCheck());
        assertNotNull(result.getPaymentNo());
        // transfer() sets no appid, yet the reply carries this fixed one.
        assertEquals("wx0000000000000000", result.getMchAppid());
    }

    @Test
    public void queryTransfersGivesPayment() {
        String partnerTradeNo = "P2" + no();
        WechatTransfersResult paid = api.transfers(transfer(partnerTradeNo));
        WechatTransfersQueryCond cond = new WechatTransfersQueryCond();
        cond.setPartnerTradeNo(partnerTradeNo);
        // When queried by the same partner trade number, the payment number and time must match
        // the transfer's reply.
        WechatQueryTransfersResult result = api.queryTransfers(cond);
        assertEquals("SUCCESS", result.getStatus());
        assertEquals(paid.getPaymentNo(), result.getPaymentNo());
        assertEquals(paid.getPaymentTime(), result.getPaymentTime());
    }

    @Test
    public void microPayPaysAtOnce() {
        String outTradeNo = no();
        assertTrue(microPay(outTradeNo, 100).resultCheck());
        // There is no separate pay step, and the query right after the micro pay shows SUCCESS.
        assertEquals("SUCCESS", query(outTradeNo).getTradeState());
    }

    @Test
    public void reversePayRevokesOrder() {
        String outTradeNo = no();
        microPay(outTradeNo, 100);
        WechatReversePayCond cond = new WechatReversePayCond();
        cond.setOutTradeNo(outTradeNo);
        // The reversal goes through WechatClient.syncInvoke directly.
        WechatReversePayResult result = client.syncInvoke(cond);
        assertTrue(result.check() && result.resultCheck());
        // Reversing the paid order leaves it REVOKED.
        assertEquals("REVOKED", query(outTradeNo).getTradeState());
    }

    @Test
    public void asyncInvokeGivesResult() throws Exception {
        String outTradeNo = no();
        api.unifiedOrder(order(outTradeNo));
        OrderQueryCond cond = new OrderQueryCond();
        cond.setOutTradeNo(outTradeNo);
        // get() blocks until the async call ends, and the state is the same NOTPAY that a sync
        // query gives.
        assertEquals("NOTPAY", client.asyncInvoke(cond).get().getTradeState());
    }

    @Test
    public void callAfterDestroyGivesFailResult() {
        // A separate context is used, so destroying its client leaves the shared one usable;
        // try-with-resources closes it.
        try (AnnotationConfigApplicationContext other = new AnnotationConfigApplicationContext("com.wechat.pay")) {
            WechatClient destroyed = other.getBean(WechatClient.class);
            destroyed.destroy();
            // After destroy the call yields a result with code "-1" rather than throwing. The
            // empty query is enough because only the code is checked.
            assertEquals("-1", destroyed.syncInvoke(new OrderQueryCond()).getCode());
        }
    }

    @Test
    public void businessFailureKeepsReturnCodeAndErrCode() {
        String outTradeNo = no();
        microPay(outTradeNo, 100);
        SecapiPayRefundResult result = refund(outTradeNo, "R" + outTradeNo, 101);
        // The return code stays SUCCESS even though the business result fails.
        assertEquals("SUCCESS", result.getCode());
        assertFalse(result.resultCheck());
        // Refunding 101 of a 100 order is refused with NOTENOUGH.
        assertEquals("NOTENOUGH", result.getErrCode());

        WechatTransfersCond cond = transfer("P3" + no());
        cond.setCheckName("FORCE_CHECK");
        // FORCE_CHECK with no name set on the cond is refused as NAME_MISMATCH.
        assertEquals("NAME_MISMATCH", api.transfers(cond).getErrCode());
    }

    @Test
    public void wrongKeyFailsSignCheck() {
        // Set before the new context is built, so its beans can pick it up.
        System.setProperty("we.pay.key", "wrongMerchantKey0123456789abcdef");
        try (AnnotationConfigApplicationContext other = new AnnotationConfigApplicationContext("com.wechat.pay")) {
            WechatBaseResult result = other.getBean(WechatApi.class).orderQuery(new OrderQueryCond());
            // The signature mismatch surfaces as code FAIL, not as an exception.
            assertEquals("FAIL", result.getCode());
            assertFalse(result.isSuccess());
        } finally {
            // Cleared in finally so that contexts built by later tests do not get the wrong key.
            System.clearProperty("we.pay.key");
        }
    }
}
