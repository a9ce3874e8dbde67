/*
 * Placed-order reply built on WechatBaseResult: the trade type actually used, the prepay id, and
 * for H5 orders a redirect URL.
 */
package com.wechat.pay.model.result;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.wechat.pay.model.WechatBaseResult;

/**
 * 统一下单 result
 */
public class UnifiedOrderResult extends WechatBaseResult {

	/**
	 * 交易类型
	 */
	@JacksonXmlProperty(localName = "trade_type")
	private String tradeType;

	/**
	 * 预支付交易会话标识
	 */
	@JacksonXmlProperty(localName = "prepay_id")
	private String prepayId;

	/**
	 * H5支付跳转链接
	 */
	@JacksonXmlProperty(localName = "mweb_url")
	private String mwebUrl;

	public String getTradeType() {
		return tradeType;
	}

	/**
	 * WechatApiTest checks that this is non-null on a placed order.
	 */
	public String getPrepayId() {
		return prepayId;
	}

	/**
	 * Filled for MWEB orders; WechatApiTest expects it to contain the prepay id.
	 */
	public String getMwebUrl() {
		return mwebUrl;
	}

	public void setTradeType(final String tradeType) {
		this.tradeType = tradeType;
	}

	public void setPrepayId(final String prepayId) {
		this.prepayId = prepayId;
	}

	public void setMwebUrl(final String mwebUrl) {
		this.mwebUrl = mwebUrl;
	}
}
