/*
 * Close-order request holding only the merchant order number; as a BaseWechatHttpRequest it
 * supplies its endpoint, the response type WechatBaseResult and its own fields as request
 * parameters.
 */
package com.wechat.pay.model.cond;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.wechat.pay.config.WechatConfig;
import com.wechat.pay.model.WechatBaseResult;
import com.wechat.pay.utils.WechatCommonUtils;
import com.wechat.pay.utils.httputils.BaseWechatHttpRequest;

import java.util.Map;

/**
 * 关闭订单
 */
public class CloseOrderCond  extends BaseWechatHttpRequest<WechatBaseResult> {


	/**
	 * 商户订单号
	 */
	@JacksonXmlProperty(localName = "out_trade_no")
	private String outTradeNo;




	@Override
	public String getAttachUrl() {
		// Endpoint is read from WechatConfig on each call, not stored in this object.
		return WechatConfig.getCloseOrderUrl();
	}

	@Override
	public Class<WechatBaseResult> getResponseClass() {
		return WechatBaseResult.class;
	}

	@Override
	public void putUserParams(Map<String, String> params) {
		// beanToMap reads this object's current fields, so setOutTradeNo must run before this call
		// for the order number to be passed on to putUserParam.
		putUserParam(params, WechatCommonUtils.beanToMap(this));
	}

	public String getOutTradeNo() {
		return outTradeNo;
	}

	public void setOutTradeNo(final String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}
}
