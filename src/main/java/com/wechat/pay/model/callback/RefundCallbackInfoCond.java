/*
 * Binds the XML of a refund notification to a Java object through Jackson's XML annotations, and
 * extends WechatBaseResultParam. Each field maps to one child element by its exact snake_case
 * name, and the class is named root as the XML root element. The class only stores values: it
 * checks no status and converts no amounts or times, so callers must interpret refund_status and
 * the fee fields themselves.
 */
package com.wechat.pay.model.callback;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;
import com.wechat.pay.model.WechatBaseResultParam;

/**
 * Used as the root element name when this object is written as XML.
 */
@JacksonXmlRootElement(localName = "root")
public class RefundCallbackInfoCond extends WechatBaseResultParam {

    /**
     * 微信支付的订单号
     */
    @JacksonXmlProperty(localName = "transaction_id")
    private String transactionId;

    /**
     * 商户系统内部的订单号
     */
    @JacksonXmlProperty(localName = "out_trade_no")
    private String outTradeNo;

    /**
     * 微信退款单号
     */
    @JacksonXmlProperty(localName = "refund_id")
    private String refundId;

    /**
     * 商户退款单号
     */
    @JacksonXmlProperty(localName = "out_refund_no")
    private String outRefundNo;

    /**
     * 订单总金额，单位为分
     */
    @JacksonXmlProperty(localName = "total_fee")
    private Integer totalFee;

    /**
     * 应结订单金额
     */
    @JacksonXmlProperty(localName = "settlement_total_fee")
    private Integer settlementTotalFee;

    /**
     * 申请退款金额
     */
    @JacksonXmlProperty(localName = "refund_fee")
    private Integer refundFee;

    /**
     * 退款金额
     */
    @JacksonXmlProperty(localName = "settlement_refund_fee")
    private Integer settlementRefundFee;

    /**
     * 退款状态
     * SUCCESS—退款成功
     * CHANGE—退款异常
     * REFUNDCLOSE—退款关闭
     */
    @JacksonXmlProperty(localName = "refund_status")
    private String refundStatus;

    /**
     * 退款成功时间
     */
    @JacksonXmlProperty(localName = "success_time")
    private String successTime;

    /**
     * 退款入账账户
     */
    @JacksonXmlProperty(localName = "refund_recv_accout")
    private String refundRecvAccout;

    /**
     * 退款资金来源
     */
    @JacksonXmlProperty(localName = "refund_account")
    private String refundAccount;

    /**
     * 退款发起来源
     */
    @JacksonXmlProperty(localName = "refund_request_source")
    private String refundRequestSource;

    public String getTransactionId() {
        return transactionId;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getRefundId() {
        return refundId;
    }

    public String getOutRefundNo() {
        return outRefundNo;
    }

    /**
     * Fees are boxed Integers, and totalFee is in fen per its field comment, so 100 means one
     * yuan. An element absent from the XML leaves the value null, and unboxing that into an int
     * throws a NullPointerException.
     */
    public Integer getTotalFee() {
        return totalFee;
    }

    public Integer getSettlementTotalFee() {
        return settlementTotalFee;
    }

    public Integer getRefundFee() {
        return refundFee;
    }

    /**
     * refund_fee and settlement_refund_fee are separate elements; this class keeps both as
     * received and never compares them or derives one from the other.
     */
    public Integer getSettlementRefundFee() {
        return settlementRefundFee;
    }

    /**
     * Returned as the raw string; matching it against SUCCESS, CHANGE or REFUNDCLOSE is left to
     * the caller, and any other value passes through unchanged.
     */
    public String getRefundStatus() {
        return refundStatus;
    }

    /**
     * Kept as text with no parsing, so its format is whatever the notification carried.
     */
    public String getSuccessTime() {
        return successTime;
    }

    /**
     * Binding uses the annotation's element name, refund_recv_accout, so renaming the field or
     * these accessors does not change which XML element fills it.
     */
    public String getRefundRecvAccout() {
        return refundRecvAccout;
    }

    public String getRefundAccount() {
        return refundAccount;
    }

    public String getRefundRequestSource() {
        return refundRequestSource;
    }

    /**
     * Setters accept any value, including null, with no checks, so nothing in this class
     * guarantees that a field was present in the notification.
     */
    public void setTransactionId(final String transactionId) {
        this.transactionId = transactionId;
    }

    public void setOutTradeNo(final String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public void setRefundId(final String refundId) {
        this.refundId = refundId;
    }

    public void setOutRefundNo(final String outRefundNo) {
        this.outRefundNo = outRefundNo;
    }

    public void setTotalFee(final Integer totalFee) {
        this.totalFee = totalFee;
    }

    public void setSettlementTotalFee(final Integer settlementTotalFee) {
        this.settlementTotalFee = settlementTotalFee;
    }

    public void setRefundFee(final Integer refundFee) {
        this.refundFee = refundFee;
    }

    public void setSettlementRefundFee(final Integer settlementRefundFee) {
        this.settlementRefundFee = settlementRefundFee;
    }

    public void setRefundStatus(final String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setSuccessTime(final String successTime) {
        this.successTime = successTime;
    }

    public void setRefundRecvAccout(final String refundRecvAccout) {
        this.refundRecvAccout = refundRecvAccout;
    }

    public void setRefundAccount(final String refundAccount) {
        this.refundAccount = refundAccount;
    }

    public void setRefundRequestSource(final String refundRequestSource) {
        this.refundRequestSource = refundRequestSource;
    }
}
