/*
 * Describes a refund request. transactionId or outTradeNo names the order, outRefundNo names the
 * refund itself, and both the order total and the refund amount are given in fen. The fields go
 * out through beanToMap in putUserParams, and the reply is read as SecapiPayRefundResult, whose
 * amounts come back as text.
 */
package com.wechat.pay.model.cond;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.wechat.pay.config.WechatConfig;
import com.wechat.pay.model.result.SecapiPayRefundResult;
import com.wechat.pay.utils.WechatCommonUtils;
import com.wechat.pay.utils.httputils.BaseWechatHttpRequest;

import java.util.Map;

/**
 * 申请退款
 */
public class SecapiPayRefundCond extends BaseWechatHttpRequest<SecapiPayRefundResult> {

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
	 * 订单金额，单位为分
	 */
	@JacksonXmlProperty(localName = "total_fee")
	private Integer totalFee;

	/**
	 * 退款金额，单位为分
	 */
	@JacksonXmlProperty(localName = "refund_fee")
	private Integer refundFee;

	/**
	 * 退款结果通知地址
	 */
	@JacksonXmlProperty(localName = "notify_url")
	private String notifyUrl;

	@Override
	public String getAttachUrl() {
		// Read from WechatConfig each time it is called.
		return WechatConfig.getRefundUrl();
	}

	@Override
	public Class<SecapiPayRefundResult> getResponseClass() {
		return SecapiPayRefundResult.class;
	}

	@Override
	public void putUserParams(Map<String, String> params) {
		// Every field, notifyUrl included, is handed to beanToMap; putUserParam then copies that
		// map into the request parameters and overwrites any keys already there.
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

	public Integer getTotalFee() {
		return totalFee;
	}

	/**
	 * Integer in fen: for example, 40 refunds 0.40 of an order whose totalFee is 100, and the
	 * result echoes it as the text "40".
	 */
	public Integer getRefundFee() {
		return refundFee;
	}

	public String getNotifyUrl() {
		return notifyUrl;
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

	public void setTotalFee(final Integer totalFee) {
		this.totalFee = totalFee;
	}

	public void setRefundFee(final Integer refundFee) {
		this.refundFee = refundFee;
	}

	public void setNotifyUrl(final String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}
}
