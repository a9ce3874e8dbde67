/*
 * Reply model for a transfer lookup, binding each field to the XML element named in its annotation
 * on top of the WechatBaseResult fields, with every value kept as text. Several Java names differ
 * from their elements: mchAppid reads appid, mchid reads mch_id and paymentNo reads detail_id.
 * WechatTransfersResult binds the same Java names to different elements, so the two reply classes
 * cannot stand in for each other.
 */
package com.wechat.pay.model.result;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.wechat.pay.model.WechatBaseResult;

public class WechatQueryTransfersResult extends WechatBaseResult {
    /**
     * 商户号的appid
     */
    @JacksonXmlProperty(localName = "appid")
    private String mchAppid;

    /**
     * 商户号
     */
    @JacksonXmlProperty(localName = "mch_id")
    private String mchid;

    /**
     * 付款单号
     */
    @JacksonXmlProperty(localName = "detail_id")
    private String paymentNo;

    /**
     * 付款成功时间
     */
    @JacksonXmlProperty(localName = "payment_time")
    private String paymentTime;

    /**
     * 转账时间
     */
    @JacksonXmlProperty(localName = "transfer_time")
    private String transferTime;

    /**
     * 原因
     */
    @JacksonXmlProperty(localName = "reason")
    private String reason;

    /**
     * 转账状态
     * SUCCESS:转账成功
     * FAILED:转账失败
     * PROCESSING:处理中
     */
    @JacksonXmlProperty(localName = "status")
    private String status;

    public String getMchAppid() {
        return mchAppid;
    }

    public String getMchid() {
        return mchid;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    /**
     * Kept as the reply's text; nothing here turns it into a date.
     */
    public String getTransferTime() {
        return transferTime;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Compare with equals against the status texts listed above; null means the reply carried no
     * status element.
     */
    public String getStatus() {
        return status;
    }

    public void setMchAppid(String mchAppid) {
        this.mchAppid = mchAppid;
    }

    public void setMchid(String mchid) {
        this.mchid = mchid;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setTransferTime(String transferTime) {
        this.transferTime = transferTime;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
