/*
 * Builds a refund query from up to four identifiers. The base class asks putUserParams for the
 * parameters, which come from beanToMap of this object, while the two overrides fix the endpoint
 * and the response type. Nothing here checks how many of the four are set, so choosing one is left
 * to the caller.
 */
package com.wechat.pay.model.cond;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.wechat.pay.config.WechatConfig;
import com.wechat.pay.model.result.RefundQueryResult;
import com.wechat.pay.utils.WechatCommonUtils;
import com.wechat.pay.utils.httputils.BaseWechatHttpRequest;

import java.util.Map;

/**
 * 退款查询，四个单号任选其一
 */
public class RefundQueryCond extends BaseWechatHttpRequest<RefundQueryResult> {

	/**
	 * 微信订单号
	 */
	@JacksonXmlProperty(localName = "transaction_id")
	private String transactionId;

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

	@Override
	public String getAttachUrl() {
		// Looked up in WechatConfig on every call rather than kept on the object.
		return WechatConfig.getRefundQueryUrl();
	}

	@Override
	public Class<RefundQueryResult> getResponseClass() {
		// Must name the same class as the type argument RefundQueryResult, which the generic
		// signature enforces.
		return RefundQueryResult.class;
	}

	@Override
	public void putUserParams(Map<String, String> params) {
		putUserParam(params, WechatCommonUtils.beanToMap(this));
	}

	public String getTransactionId() {
		return transactionId;
	}

	public String getOutTradeNo() {
		return outTradeNo;
	}

	public String getOutRefundNo() {
		return outRefundNo;
	}

	public String getRefundId() {
		return refundId;
	}

	public void setTransactionId(final String transactionId) {
		this.transactionId = transactionId;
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
}
