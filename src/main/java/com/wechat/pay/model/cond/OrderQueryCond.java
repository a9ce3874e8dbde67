/*
 * Request bean for querying a WeChat Pay order by the WeChat transaction id or the merchant order
 * number, written under the XML names transaction_id and out_trade_no. As a BaseWechatHttpRequest
 * typed to OrderQueryResult, it supplies the endpoint from WechatConfig, the class to read the
 * reply into, and its own fields as request parameters.
 */
package com.wechat.pay.model.cond;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.wechat.pay.config.WechatConfig;
import com.wechat.pay.model.result.OrderQueryResult;
import com.wechat.pay.utils.WechatCommonUtils;
import com.wechat.pay.utils.httputils.BaseWechatHttpRequest;

import java.util.Map;

/**
 * 微信支付查询订单参数
 */
public class OrderQueryCond extends BaseWechatHttpRequest<OrderQueryResult> {

	/**
	 * 微信的订单号
	 */
	@JacksonXmlProperty(localName = "transaction_id")
	private String transactionId;

	/**
	 * 商户订单号
	 */
	@JacksonXmlProperty(localName = "out_trade_no")
	private String outTradeNo;


	@Override
	public String getAttachUrl() {
		// The URL is read from WechatConfig on each call, not held in this bean.
		return WechatConfig.getOrderQueryUrl();
	}

	@Override
	public Class<OrderQueryResult> getResponseClass() {
		// Must match the BaseWechatHttpRequest type argument, OrderQueryResult; the generic
		// signature enforces it.
		return OrderQueryResult.class;
	}

	@Override
	public void putUserParams(Map<String, String> params) {
		// Both id fields are turned into a map by beanToMap and merged into params through
		// putUserParam.
		putUserParam(params, WechatCommonUtils.beanToMap(this));
	}

	public String getTransactionId() {
		return transactionId;
	}

	public String getOutTradeNo() {
		return outTradeNo;
	}

	public void setTransactionId(final String transactionId) {
		this.transactionId = transactionId;
	}

	public void setOutTradeNo(final String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}
}
