/*
 * Order query reply built on WechatBaseResult. It adds the order numbers, the trade state and the
 * total, all kept as text.
 */
package com.wechat.pay.model.result;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.wechat.pay.model.WechatBaseResult;

/**
 * 订单查询 result
 */
public class OrderQueryResult extends WechatBaseResult {

	/**
	 * 商户订单号
	 */
	@JacksonXmlProperty(localName = "out_trade_no")
	private String outTradeNo;

	/**
	 * 微信订单号
	 */
	@JacksonXmlProperty(localName = "transaction_id")
	private String transactionId;

	/**
	 * 交易状态，见 WechatTradeStateEnum
	 */
	@JacksonXmlProperty(localName = "trade_state")
	private String tradeState;

	/**
	 * 订单总金额 单位：分
	 */
	@JacksonXmlProperty(localName = "total_fee")
	private String totalFee;

	public String getOutTradeNo() {
		return outTradeNo;
	}

	public String getTransactionId() {
		return transactionId;
	}

	/**
	 * Raw state text. WechatApiTest sees NOTPAY after placing, CLOSED after closing, SUCCESS after
	 * a micro pay, REFUND after a refund and REVOKED after a reversal.
	 */
	public String getTradeState() {
		return tradeState;
	}

	/**
	 * Text in fen; for example, "100" comes back for an order placed with totalFee 100.
	 */
	public String getTotalFee() {
		return totalFee;
	}

	public void setOutTradeNo(final String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}

	public void setTransactionId(final String transactionId) {
		this.transactionId = transactionId;
	}

	public void setTradeState(final String tradeState) {
		this.tradeState = tradeState;
	}

	public void setTotalFee(final String totalFee) {
		this.totalFee = totalFee;
	}
}
