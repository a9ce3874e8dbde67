package com.wechat.pay.utils.httputils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wechat.pay.model.cond.OrderQueryCond;
import com.wechat.pay.model.result.OrderQueryResult;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class WechatClientTest {

    @Test
    public void syncInvokeWithNothingListeningGivesFailResult() throws Exception {
        int port;
        // Port 0 lets the system pick a free port; closing the socket on leaving the try leaves
        // nothing listening there, so the connect is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("we.pay.base.url", "http://127.0.0.1:" + port);
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("com.wechat.pay")) {
            OrderQueryCond cond = new OrderQueryCond();
            cond.setOutTradeNo("T1");
            OrderQueryResult result = context.getBean(WechatClient.class).syncInvoke(cond);
            // The failure is expected as a result with code "-1" and isSuccess false, not as a
            // thrown exception.
            assertEquals("-1", result.getCode());
            assertFalse(result.isSuccess());
        } finally {
            System.clearProperty("we.pay.base.url");
        }
    }

    @Test
    public void asyncInvokeRunsCallsInParallel() throws Exception {
        // Each answer waits for the other request to arrive, so both succeed only when the
        // default pool runs the two calls at once.
        CountDownLatch bothArrived = new CountDownLatch(2);
        // Handlers need their own threads. With no executor set, HttpServer runs every exchange on
        // its one dispatcher thread, so the first handler's wait would block the second request
        // and both would answer FAIL after 5 seconds.
        ExecutorService serverThreads = Executors.newCachedThreadPool();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(serverThreads);
        server.createContext("/", exchange -> {
            bothArrived.countDown();
            boolean together;
            try {
                // await gives false after 5 seconds if the other request never arrives, turning
                // the answer into FAIL instead of hanging the test.
                together = bothArrived.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                together = false;
            }
            byte[] body = ("<xml><return_code>" + (together ? "SUCCESS" : "FAIL") + "</return_code></xml>")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("we.pay.base.url", "http://127.0.0.1:" + server.getAddress().getPort());
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("com.wechat.pay")) {
            WechatClient client = context.getBean(WechatClient.class);
            OrderQueryCond first = new OrderQueryCond();
            first.setOutTradeNo("T1");
            OrderQueryCond second = new OrderQueryCond();
            second.setOutTradeNo("T2");
            // Both calls are submitted before either get, which the latch needs; waiting on the
            // first before sending the second would time out.
            Future<OrderQueryResult> firstResult = client.asyncInvoke(first);
            Future<OrderQueryResult> secondResult = client.asyncInvoke(second);
            assertTrue(firstResult.get().isSuccess());
            assertTrue(secondResult.get().isSuccess());
        } finally {
            System.clearProperty("we.pay.base.url");
            server.stop(0);
            // shutdownNow interrupts any handler still waiting on the latch, which then answers
            // FAIL.
            serverThreads.shutdownNow();
        }
    }
}
