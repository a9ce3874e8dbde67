package com.wechat.pay.utils.httputils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.wechat.pay.model.cond.OrderQueryCond;
import com.wechat.pay.model.result.OrderQueryResult;

import java.net.ServerSocket;

import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class WechatClientTest {

    @Test
    public void syncInvokeWithNothingListeningGivesFailResult() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("we.pay.base.url", "http://127.0.0.1:" + port);
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("com.wechat.pay")) {
            OrderQueryCond cond = new OrderQueryCond();
            cond.setOutTradeNo("T1");
            OrderQueryResult result = context.getBean(WechatClient.class).syncInvoke(cond);
            assertEquals("-1", result.getCode());
            assertFalse(result.isSuccess());
        } finally {
            System.clearProperty("we.pay.base.url");
        }
    }
}
