/*
 * Refund reply built on WechatBaseResult. It echoes the merchant order and refund numbers and adds
 * the refund id and the amount as text.
 */
package com.wechat.pay.model.result;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.wechat.pay.model.WechatBaseResult;

/**
 * 申请退款 result
 */
public class SecapiPayRefundResult extends WechatBaseResult {

	/**
	 * 商户订单号
	 */
	@JacksonXmlProperty(localName = "out_trade_no")
	private String outTradeNo;

	/**
	 * 商户退款单号
	 */
	@JacksonXmlProperty(localName = "out_refund_no")
	private String outRefundNo;

	/**
	 * 微信退款单号
	 */
	@JacksonXmlProperty(localName = "refund_id")
	private String refundId;

	/**
	 * 退款金额 单位：分
	 */
	@JacksonXmlProperty(localName = "refund_fee")
	private String refundFee;

	public String getOutTradeNo() {
		return outTradeNo;
	}

	public String getOutRefundNo() {
		return outRefundNo;
	}

	/**
	 * Set only from the reply, since SecapiPayRefundCond has no field for it.
	 */
	public String getRefundId() {
		return refundId;
	}

	/**
	 * Text in fen: a request with refundFee 40 comes back as "40", so parse it before doing
	 * arithmetic.
	 */
	public String getRefundFee() {
		return refundFee;
	}

	public void setOutTradeNo(final String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}

	public void setOutRefundNo(final String outRefundNo) {
		this.outRefundNo = outRefundNo;
	}

	public void setRefundId(final String refundId) {
		this.refundId = refundId;
	}

	public void setRefundFee(final String refundFee) {
		this.refundFee = refundFee;
	}
}
