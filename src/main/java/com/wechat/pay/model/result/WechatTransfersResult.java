/*
 * Reply model for a transfer to a user, adding four text fields to those of WechatBaseResult, each
 * filled from the XML element named in its annotation. The element names mch_appid, mchid and
 * payment_no differ from those read by WechatQueryTransfersResult for the same Java fields, so
 * changes to one class do not carry over to the other.
 */
package com.wechat.pay.model.result;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.wechat.pay.model.WechatBaseResult;

public class WechatTransfersResult extends WechatBaseResult {
    /**
     * 商户号的appid
     */
    @JacksonXmlProperty(localName = "mch_appid")
    private String mchAppid;

    /**
     * 商户号
     */
    @JacksonXmlProperty(localName = "mchid")
    private String mchid;

    /**
     * 付款单号
     */
    @JacksonXmlProperty(localName = "payment_no")
    private String paymentNo;

    /**
     * 付款成功时间
     */
    @JacksonXmlProperty(localName = "payment_time")
    private String paymentTime;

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
}
