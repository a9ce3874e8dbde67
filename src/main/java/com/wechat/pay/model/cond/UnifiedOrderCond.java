/*
 * Describes an order to be placed: goods text, merchant order number, amount in fen, client IP,
 * notification address and trade type, plus openid for JSAPI orders or scene_info for H5 orders.
 * putUserParams turns the fields into request parameters through beanToMap, getAttachUrl takes the
 * endpoint from WechatConfig, and the reply is read as UnifiedOrderResult.
 */
package com.wechat.pay.model.cond;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.wechat.pay.config.WechatConfig;
import com.wechat.pay.model.result.UnifiedOrderResult;
import com.wechat.pay.utils.WechatCommonUtils;
import com.wechat.pay.utils.httputils.BaseWechatHttpRequest;

import java.util.Map;

/**
 * 统一下单
 */
public class UnifiedOrderCond extends BaseWechatHttpRequest<UnifiedOrderResult> {

	/**
	 * 商品描述
	 */
	@JacksonXmlProperty(localName = "body")
	private String body;

	/**
	 * 商户订单号
	 */
	@JacksonXmlProperty(localName = "out_trade_no")
	private String outTradeNo;

	/**
	 * 总金额，单位为分
	 */
	@JacksonXmlProperty(localName = "total_fee")
	private Integer totalFee;

	/**
	 * 终端IP
	 */
	@JacksonXmlProperty(localName = "spbill_create_ip")
	private String spbillCreateIp;

	/**
	 * 支付结果通知地址
	 */
	@JacksonXmlProperty(localName = "notify_url")
	private String notifyUrl;

	/**
	 * 交易类型 JSAPI、MWEB
	 */
	@JacksonXmlProperty(localName = "trade_type")
	private String tradeType;

	/**
	 * 用户openid，JSAPI必传
	 */
	@JacksonXmlProperty(localName = "openid")
	private String openid;

	/**
	 * 场景信息，H5支付必传
	 */
	@JacksonXmlProperty(localName = "scene_info")
	private String sceneInfo;

	@Override
	public String getAttachUrl() {
		// The endpoint does not depend on tradeType; it is read from WechatConfig on each call.
		return WechatConfig.getUnifiedOrderUrl();
	}

	@Override
	public Class<UnifiedOrderResult> getResponseClass() {
		return UnifiedOrderResult.class;
	}

	@Override
	public void putUserParams(Map<String, String> params) {
		// All eight fields go through beanToMap, so openid and sceneInfo are sent whenever they
		// are set, whatever tradeType says.
		putUserParam(params, WechatCommonUtils.beanToMap(this));
	}

	public String getBody() {
		return body;
	}

	public String getOutTradeNo() {
		return outTradeNo;
	}

	public Integer getTotalFee() {
		return totalFee;
	}

	public String getSpbillCreateIp() {
		return spbillCreateIp;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public String getTradeType() {
		return tradeType;
	}

	public String getOpenid() {
		return openid;
	}

	public String getSceneInfo() {
		return sceneInfo;
	}

	public void setBody(final String body) {
		this.body = body;
	}

	public void setOutTradeNo(final String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}

	/**
	 * Integer in fen: 100 means 1.00 and 1 means 0.01.
	 */
	public void setTotalFee(final Integer totalFee) {
		this.totalFee = totalFee;
	}

	public void setSpbillCreateIp(final String spbillCreateIp) {
		this.spbillCreateIp = spbillCreateIp;
	}

	public void setNotifyUrl(final String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	/**
	 * The field comment names JSAPI and MWEB, but other strings are not rejected here.
	 */
	public void setTradeType(final String tradeType) {
		this.tradeType = tradeType;
	}

	/**
	 * The field comment says JSAPI orders need this, but this class does not check for it.
	 */
	public void setOpenid(final String openid) {
		this.openid = openid;
	}

	public void setSceneInfo(final String sceneInfo) {
		this.sceneInfo = sceneInfo;
	}
}
