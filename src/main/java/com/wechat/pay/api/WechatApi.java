package com.wechat.pay.api;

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

/**
 * Wechat Api
 */
public interface WechatApi {

    /**
     * 微信下单
     */
     UnifiedOrderResult unifiedOrder(final UnifiedOrderCond unifiedOrderCond);

    /**
     * H5Pay
     */
    UnifiedOrderResult h5Order(final UnifiedOrderCond unifiedOrderCond);

    /**
     * 公众号支付
     */
    UnifiedOrderResult jsApiPay(final UnifiedOrderCond unifiedOrderCond);

    /**
     * 订单查询
     */
    OrderQueryResult orderQuery(final OrderQueryCond orderQueryCond);

    /**
     * 关闭订单
     */
    WechatBaseResult closeOrder(final CloseOrderCond closeOrderCond);

    /**
     * 申请退款
     */
    SecapiPayRefundResult refund(final SecapiPayRefundCond secapiPayRefundCond);

    /**
     * 退款查询
     */
    RefundQueryResult refundQuery(final RefundQueryCond refundQueryCond);

    /**
     * 微信企业支付
     */
    WechatTransfersResult transfers(final WechatTransfersCond transfersCond);

    /**
     * 企业付款查询
     */
   WechatQueryTransfersResult queryTransfers(final WechatTransfersQueryCond transfersQueryCond);

}
