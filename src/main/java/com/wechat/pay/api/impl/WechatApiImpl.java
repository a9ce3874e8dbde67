/*
 * Implements the payment API as a thin pass-through to the shared WechatClient. Each method logs
 * its condition object as JSON, hands it to syncInvoke, logs the returned result as JSON and
 * returns it unchanged. The three order methods first stamp a trade type onto the caller's
 * condition object, while the query, close, refund and transfer methods send their conditions
 * untouched. No method catches exceptions, so a failure inside syncInvoke reaches the caller and
 * the second log line is not written.
 */
package com.wechat.pay.api.impl;

import com.alibaba.fastjson.JSON;
import com.wechat.pay.api.WechatApi;
import com.wechat.pay.model.WechatBaseResult;
import com.wechat.pay.model.cond.CloseOrderCond;
import com.wechat.pay.model.cond.OrderQueryCond;
import com.wechat.pay.model.cond.RefundQueryCond;
import com.wechat.pay.model.cond.SecapiPayRefundCond;
import com.wechat.pay.model.cond.UnifiedOrderCond;
import com.wechat.pay.model.cond.WechatTransfersCond;
import com.wechat.pay.model.cond.WechatTransfersQueryCond;
import com.wechat.pay.model.result.OrderQueryResult;
import com.wechat.pay.model.result.RefundQueryResult;
import com.wechat.pay.model.result.SecapiPayRefundResult;
import com.wechat.pay.model.result.UnifiedOrderResult;
import com.wechat.pay.model.result.WechatQueryTransfersResult;
import com.wechat.pay.model.result.WechatTransfersResult;
import com.wechat.pay.utils.httputils.WechatClient;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class WechatApiImpl implements WechatApi {

    private static final Logger log = LogManager.getLogger(WechatApiImpl.class);

    /**
     * Single client injected by Spring through the constructor and used by every method; this
     * class keeps no other per-call state.
     */
    private final WechatClient wechatClient;

    @Autowired
    public WechatApiImpl(WechatClient wechatClient) {
        this.wechatClient = wechatClient;
    }

    @Override
    public UnifiedOrderResult unifiedOrder(UnifiedOrderCond unifiedOrderCond) {

        // Overwrites any trade type the caller already set, mutating the passed object; a null
        // argument fails here with a NullPointerException before anything is logged or sent.
        unifiedOrderCond.setTradeType("JSAPI");
        // Logged after the trade type is set, so the log shows the value that is actually sent.
        log.info("下单参数 : {}", JSON.toJSONString(unifiedOrderCond));
        final UnifiedOrderResult result = wechatClient.syncInvoke(unifiedOrderCond);
        log.info("下单返回 : {}", JSON.toJSONString(result));

        return result;
    }

    @Override
    public UnifiedOrderResult h5Order(UnifiedOrderCond unifiedOrderCond) {
        // MWEB replaces whatever trade type the caller set; otherwise the request is logged, sent
        // and returned exactly as in unifiedOrder.
        unifiedOrderCond.setTradeType("MWEB");
        log.info("H5下单参数 : {}", JSON.toJSONString(unifiedOrderCond));
        final UnifiedOrderResult result = wechatClient.syncInvoke(unifiedOrderCond);
        log.info("H5下单返回 : {}", JSON.toJSONString(result));

        return result;
    }

    @Override
    public UnifiedOrderResult jsApiPay(UnifiedOrderCond unifiedOrderCond) {
        // Sets the same JSAPI value as unifiedOrder, so the two methods send identical requests
        // and differ only in their log labels.
        unifiedOrderCond.setTradeType("JSAPI");
        log.info("公众号下单参数 : {}", JSON.toJSONString(unifiedOrderCond));
        final UnifiedOrderResult result = wechatClient.syncInvoke(unifiedOrderCond);
        log.info("公众号下单返回 : {}", JSON.toJSONString(result));

        return result;
    }

    @Override
    public OrderQueryResult orderQuery(OrderQueryCond orderQueryCond) {

        log.info("订单查询参数 : {}", JSON.toJSONString(orderQueryCond));
        // Sent as given: unlike the order methods, nothing is set on the condition before the
        // call.
        final OrderQueryResult result = wechatClient.syncInvoke(orderQueryCond);
        log.info("订单查询返回 : {}", JSON.toJSONString(result));

        return result;
    }

    @Override
    public WechatBaseResult closeOrder(CloseOrderCond closeOrderCond) {

        log.info("关闭订单参数 : {}", JSON.toJSONString(closeOrderCond));
        final WechatBaseResult result = wechatClient.syncInvoke(closeOrderCond);
        log.info("关闭订单返回 : {}", JSON.toJSONString(result));

        return result;
    }

    @Override
    public SecapiPayRefundResult refund(SecapiPayRefundCond secapiPayRefundCond) {

        log.info("退款申请参数 : {}", JSON.toJSONString(secapiPayRefundCond));
        final SecapiPayRefundResult result = wechatClient.syncInvoke(secapiPayRefundCond);
        log.info("退款申请返回 : {}", JSON.toJSONString(result));

        return result;
    }

    @Override
    public RefundQueryResult refundQuery(RefundQueryCond refundQueryCond) {

        log.info("退款查询参数 : {}", JSON.toJSONString(refundQueryCond));
        final RefundQueryResult result = wechatClient.syncInvoke(refundQueryCond);
        log.info("退款查询返回 : {}", JSON.toJSONString(result));

        return result;
    }

    @Override
    public WechatTransfersResult transfers(WechatTransfersCond transfersCond) {

        log.info("微信企业打款参数 : {}", JSON.toJSONString(transfersCond));
        final WechatTransfersResult result = wechatClient.syncInvoke(transfersCond);
        log.info("微信企业打款返回 : {}", JSON.toJSONString(result));
        return result;
    }

    @Override
    public WechatQueryTransfersResult queryTransfers(WechatTransfersQueryCond transfersCond) {

        log.info("微信企业打款参数 : {}", JSON.toJSONString(transfersCond));
        // Follows the same client path as transfers; only the condition and result types differ.
        final WechatQueryTransfersResult result = wechatClient.syncInvoke(transfersCond);
        log.info("微信企业打款返回 : {}", JSON.toJSONString(result));
        return result;
    }
}
