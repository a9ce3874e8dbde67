/*
 * Reversal request identified by merchant order number, transaction id or both; it gives the base
 * request its endpoint, the response type WechatReversePayResult and parameters built from its two
 * fields.
 */
package com.wechat.pay.model.cond;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.wechat.pay.config.WechatConfig;
import com.wechat.pay.model.result.WechatReversePayResult;
import com.wechat.pay.utils.WechatCommonUtils;
import com.wechat.pay.utils.httputils.BaseWechatHttpRequest;

import java.util.Map;

/**
 * 微信支付撤销支付
 */
public class WechatReversePayCond   extends BaseWechatHttpRequest<WechatReversePayResult> {

	/**
	 * 商户订单号
	 */
	@JacksonXmlProperty(localName = "out_trade_no")
	private String outTradeNo;

	/**
	 * 交易号
	 */
	@JacksonXmlProperty(localName = "transaction_id")
	private String transactionId;


	@Override
	public String getAttachUrl() {
		// Reverse-pay endpoint, read from WechatConfig on each call.
		return WechatConfig.getReversePayUrl();
	}

	@Override
	public Class<WechatReversePayResult> getResponseClass() {
		// The generic argument ties this return type, so only WechatReversePayResult.class fits.
		return WechatReversePayResult.class;
	}

	@Override
	public void putUserParams(Map<String, String> params) {
		// beanToMap reads both fields at call time; neither is required by this class, so nothing
		// here stops a request with both null.
		putUserParam(params, WechatCommonUtils.beanToMap(this));
	}

	public String getOutTradeNo() {
		return outTradeNo;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public void setOutTradeNo(final String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}

	public void setTransactionId(final String transactionId) {
		this.transactionId = transactionId;
	}
}
