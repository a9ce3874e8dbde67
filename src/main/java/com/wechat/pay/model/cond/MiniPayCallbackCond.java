/*
 * Holds the fields of a payment result notification, bound from XML by the Jackson annotations.
 * Inheriting WechatBaseResultParam adds result_code, err_code and resultCheck, so a handler can
 * test the outcome before it reads the order numbers and the amount.
 */
package com.wechat.pay.model.cond;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.wechat.pay.model.WechatBaseResultParam;

/**
 * 支付结果通知
 */
public class MiniPayCallbackCond extends WechatBaseResultParam {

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
	 * 用户openid
	 */
	@JacksonXmlProperty(localName = "openid")
	private String openid;

	/**
	 * 订单金额，单位为分
	 */
	@JacksonXmlProperty(localName = "total_fee")
	private Integer totalFee;

	/**
	 * 支付完成时间，格式yyyyMMddHHmmss
	 */
	@JacksonXmlProperty(localName = "time_end")
	private String timeEnd;

	public String getOutTradeNo() {
		return outTradeNo;
	}

	public String getTransactionId() {
		return transactionId;
	}

	public String getOpenid() {
		return openid;
	}

	/**
	 * This is an Integer, not a String as in the result classes, so an absent total_fee stays null
	 * and unboxing it would throw.
	 */
	public Integer getTotalFee() {
		return totalFee;
	}

	/**
	 * Text in the same yyyyMMddHHmmss pattern that DateUtils formats with.
	 */
	public String getTimeEnd() {
		return timeEnd;
	}

	public void setOutTradeNo(final String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}

	public void setTransactionId(final String transactionId) {
		this.transactionId = transactionId;
	}

	public void setOpenid(final String openid) {
		this.openid = openid;
	}

	public void setTotalFee(final Integer totalFee) {
		this.totalFee = totalFee;
	}

	public void setTimeEnd(final String timeEnd) {
		this.timeEnd = timeEnd;
	}
}
