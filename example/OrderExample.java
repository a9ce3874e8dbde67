/*
 * Runs one order through its whole life against the base URL and keys that the Spring
 * configuration supplies. It places the order, queries it, closes it and queries it again, and
 * prints each result as JSON. All four calls share one merchant order number, so they act on the
 * same order.
 */
import com.alibaba.fastjson.JSON;
import com.wechat.pay.api.WechatApi;
import com.wechat.pay.model.cond.CloseOrderCond;
import com.wechat.pay.model.cond.OrderQueryCond;
import com.wechat.pay.model.cond.UnifiedOrderCond;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Example caller: places an order, queries it, closes it and queries it again, with the settings
 * of wechat.properties (which point at the stand-in in stubs/).
 */
public class OrderExample {

    public static void main(String[] args) {
        // Try-with-resources closes the context, and with it its beans, when main returns or
        // throws.
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext("com.wechat.pay")) {
            WechatApi wechatApi = context.getBean(WechatApi.class);
            // Adding the current time in milliseconds keeps the numbers distinct between runs
            // started at different moments.
            String outTradeNo = "EX" + System.currentTimeMillis();

            UnifiedOrderCond order = new UnifiedOrderCond();
            order.setBody("example goods");
            order.setOutTradeNo(outTradeNo);
            // The amount is in fen, per UnifiedOrderCond, so 1 means 0.01.
            order.setTotalFee(1);
            order.setSpbillCreateIp("127.0.0.1");
            order.setNotifyUrl("http://127.0.0.1/notify");
            order.setOpenid("oExampleUser");
            System.out.println("order:       " + JSON.toJSONString(wechatApi.unifiedOrder(order)));

            OrderQueryCond query = new OrderQueryCond();
            query.setOutTradeNo(outTradeNo);
            System.out.println("query:       " + JSON.toJSONString(wechatApi.orderQuery(query)));

            CloseOrderCond close = new CloseOrderCond();
            close.setOutTradeNo(outTradeNo);
            System.out.println("close:       " + JSON.toJSONString(wechatApi.closeOrder(close)));

            // This reuses the first query object, so the printout shows the order's state after
            // the close.
            System.out.println("query again: " + JSON.toJSONString(wechatApi.orderQuery(query)));
        }
    }
}
