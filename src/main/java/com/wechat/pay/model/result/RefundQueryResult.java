/*
 * Reply model for a refund query, read from XML with each field bound to the element named in its
 * @JacksonXmlProperty, while the shared reply fields come from WechatBaseResult. All values,
 * amounts and counts included, are held as Strings, so a total_fee of 100 stays the text "100",
 * meaning 100 fen, and must be parsed before any arithmetic. A field whose element is missing from
 * the reply stays null.
 */
package com.wechat.pay.model.result;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.wechat.pay.model.WechatBaseResult;

public class RefundQueryResult extends WechatBaseResult {
    /**
     *微信订单号
     */
    @JacksonXmlProperty(localName = "transaction_id")
    private String transactionId;

    /**
     *商户订单号
     */
    @JacksonXmlProperty(localName = "out_trade_no")
    private String outTradeNo;

    /**
     *订单总金额 单位：分
     */
    @JacksonXmlProperty(localName = "total_fee")
    private String totalFee;

    /**
     * 应结订单金额 单位：分
     */
    @JacksonXmlProperty(localName = "settlement_total_fee")
    private String settlementTotalFee;

    /**
     *标价币种
     */
    @JacksonXmlProperty(localName = "fee_type")
    private String feeType;

    /**
     *现金支付金额 单位：分
     */
    @JacksonXmlProperty(localName = "cash_fee")
    private String cashFee;

    /**
     *当前返回退款笔数
     */
    @JacksonXmlProperty(localName = "refund_count")
    private String refundCount;

    /**
     *订单总退款次数
     */
    @JacksonXmlProperty(localName = "total_refund_count")
    private String totalRefundCount;

    /**
     *商户退款单号
     */
    @JacksonXmlProperty(localName = "out_refund_no_0")
    private String outRefundNo0;

    /**
     *退款状态
     *
     */
    @JacksonXmlProperty(localName = "refund_status_0")
    private String refundStatus0;

    /**
     *退款成功时间
     */
    @JacksonXmlProperty(localName = "refund_success_time_0")
    private String refundSuccessTime0;

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * The merchant's own order number, as opposed to transactionId, which is the payment
     * platform's number.
     */
    public String getOutTradeNo() {
        return outTradeNo;
    }

    /**
     * Compare amounts as numbers, not as text: as Strings, "99" sorts after "100".
     */
    public String getTotalFee() {
        return totalFee;
    }

    /**
     * Kept separate from totalFee; both are fen as text, and either may be null if the reply
     * leaves it out.
     */
    public String getSettlementTotalFee() {
        return settlementTotalFee;
    }

    public String getFeeType() {
        return feeType;
    }

    public String getCashFee() {
        return cashFee;
    }

    /**
     * Check this before trusting the single refund entry: a value of 3 means this object still
     * shows only the first of the three.
     */
    public String getRefundCount() {
        return refundCount;
    }

    /**
     * Counts refunds on the whole order, as opposed to refundCount, which counts those in this
     * reply.
     */
    public String getTotalRefundCount() {
        return totalRefundCount;
    }

    /**
     * Only the first refund, out_refund_no_0 (the API numbers refunds from 0), maps here. When
     * parsed through JacksonUtil, other numbered refund entries are dropped silently because
     * unknown properties are ignored.
     */
    public String getOutRefundNo0() {
        return outRefundNo0;
    }

    /**
     * This belongs to the same single refund entry as outRefundNo0, and so does
     * refundSuccessTime0.
     */
    public String getRefundStatus0() {
        return refundStatus0;
    }

    /**
     * Held as the reply's text, not parsed into a date or time.
     */
    public String getRefundSuccessTime0() {
        return refundSuccessTime0;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public void setSettlementTotalFee(String settlementTotalFee) {
        this.settlementTotalFee = settlementTotalFee;
    }

    public void setFeeType(String feeType) {
        this.feeType = feeType;
    }

    public void setCashFee(String cashFee) {
        this.cashFee = cashFee;
    }

    public void setRefundCount(String refundCount) {
        this.refundCount = refundCount;
    }

    public void setTotalRefundCount(String totalRefundCount) {
        this.totalRefundCount = totalRefundCount;
    }

    public void setOutRefundNo0(String outRefundNo0) {
        this.outRefundNo0 = outRefundNo0;
    }

    public void setRefundStatus0(String refundStatus0) {
        this.refundStatus0 = refundStatus0;
    }

    public void setRefundSuccessTime0(String refundSuccessTime0) {
        this.refundSuccessTime0 = refundSuccessTime0;
    }
}
