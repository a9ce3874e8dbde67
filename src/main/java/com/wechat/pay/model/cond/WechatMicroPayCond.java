/*
 * Request model for a card-swipe payment: order details, amount, terminal data, time window and
 * the customer's authorization code, all nullable. As a
 * BaseWechatHttpRequest<WechatMicroPayResult> it tells the base class which URL to call, which
 * class the reply maps to, and which parameters to add. The overrides keep no state beyond reading
 * this object's fields, so values must be set through the setters before the base class asks for
 * parameters.
 */
package com.wechat.pay.model.cond;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.wechat.pay.config.WechatConfig;
import com.wechat.pay.model.result.WechatMicroPayResult;
import com.wechat.pay.utils.WechatCommonUtils;
import com.wechat.pay.utils.httputils.BaseWechatHttpRequest;

import java.util.Map;

/**
 * 刷卡支付
 */
public class WechatMicroPayCond extends BaseWechatHttpRequest<WechatMicroPayResult> {

	/**
	 * 商户终端号
	 */
	@JacksonXmlProperty(localName = "device_info")
	private String deviceInfo;

	/**
	 * 签名类型
	 */
	@JacksonXmlProperty(localName = "sign_type")
	private String signType;
	/**
	 * 商品描述
	 */
	@JacksonXmlProperty(localName = "body")
	private String body;
	/**
	 * 商品详细列表
	 */
	@JacksonXmlProperty(localName = "detail")
	private String detail;
	/**
	 * 附加数据
	 */
	@JacksonXmlProperty(localName = "attach")
	private String attach;
	/**
	 * 商户订单号
	 */
	@JacksonXmlProperty(localName = "out_trade_no")
	private String outTradeNo;
	/**
	 * 总金额
	 */
	@JacksonXmlProperty(localName = "total_fee")
	private Integer totalFee;
	/**
	 * 货币类型
	 */
	@JacksonXmlProperty(localName = "fee_type")
	private String feeType;
	/**
	 * 终端IP
	 */
	@JacksonXmlProperty(localName = "spbill_create_ip")
	private String spbillCreateIp;
	/**
	 * 商品标记
	 */
	@JacksonXmlProperty(localName = "goods_tag")
	private String goodsTag;
	/**
	 * no_credit--指定不能使用信用卡支付
	 */
	@JacksonXmlProperty(localName = "limit_pay")
	private String limitPay;
	/**
	 * 交易起始时间
	 */
	@JacksonXmlProperty(localName = "time_start")
	private String timeStart;
	/**
	 * 交易结束时间
	 */
	@JacksonXmlProperty(localName = "time_expire")
	private String timeExpire;
	/**
	 * 电子发票入口开放标识
	 */
	@JacksonXmlProperty(localName = "receipt")
	private String receipt;
	/**
	 * 扫码支付授权码
	 */
	@JacksonXmlProperty(localName = "auth_code")
	private String authCode;
	/**
	 * 分账功能--Y N
	 */
	@JacksonXmlProperty(localName = "profit_sharing")
	private String profitSharing;

	@Override
	public String getAttachUrl() {
		// Endpoint is read from WechatConfig on each call.
		return WechatConfig.getMicroPayUrl();
	}

	/**
	 * The return type is fixed by the generic argument, so the compiler accepts only
	 * WechatMicroPayResult.class here.
	 */
	@Override
	public Class<WechatMicroPayResult> getResponseClass() {
		return WechatMicroPayResult.class;
	}

	@Override
	public void putUserParams(Map<String, String> params) {
		// beanToMap reads field values at call time, so setters must run before this method for
		// their values to be included.
		putUserParam(params, WechatCommonUtils.beanToMap(this));
	}

	public String getDeviceInfo() {
		return deviceInfo;
	}

	/**
	 * Unlike WechatBaseCond, this signType has no MD5 default and stays null until setSignType is
	 * called.
	 */
	public String getSignType() {
		return signType;
	}

	public String getBody() {
		return body;
	}

	public String getDetail() {
		return detail;
	}

	public String getAttach() {
		return attach;
	}

	public String getOutTradeNo() {
		return outTradeNo;
	}

	/**
	 * Boxed Integer: null until set, with no sign or range check here.
	 */
	public Integer getTotalFee() {
		return totalFee;
	}

	public String getFeeType() {
		return feeType;
	}

	public String getSpbillCreateIp() {
		return spbillCreateIp;
	}

	public String getGoodsTag() {
		return goodsTag;
	}

	public String getLimitPay() {
		return limitPay;
	}

	public String getTimeStart() {
		return timeStart;
	}

	/**
	 * Start and expire times are plain strings; no format is applied and no ordering between them
	 * is checked.
	 */
	public String getTimeExpire() {
		return timeExpire;
	}

	public String getReceipt() {
		return receipt;
	}

	/**
	 * Returned exactly as set; no format or length check is made on the code.
	 */
	public String getAuthCode() {
		return authCode;
	}

	/**
	 * Any string is accepted; the Y or N values noted on the field are not enforced.
	 */
	public String getProfitSharing() {
		return profitSharing;
	}

	public void setDeviceInfo(final String deviceInfo) {
		this.deviceInfo = deviceInfo;
	}

	public void setSignType(final String signType) {
		this.signType = signType;
	}

	public void setBody(final String body) {
		this.body = body;
	}

	public void setDetail(final String detail) {
		this.detail = detail;
	}

	public void setAttach(final String attach) {
		this.attach = attach;
	}

	public void setOutTradeNo(final String outTradeNo) {
		this.outTradeNo = outTradeNo;
	}

	/**
	 * Accepts null, zero or negative values unchanged.
	 */
	public void setTotalFee(final Integer totalFee) {
		this.totalFee = totalFee;
	}

	public void setFeeType(final String feeType) {
		this.feeType = feeType;
	}

	public void setSpbillCreateIp(final String spbillCreateIp) {
		this.spbillCreateIp = spbillCreateIp;
	}

	public void setGoodsTag(final String goodsTag) {
		this.goodsTag = goodsTag;
	}

	/**
	 * Accepts any value, not only no_credit.
	 */
	public void setLimitPay(final String limitPay) {
		this.limitPay = limitPay;
	}

	public void setTimeStart(final String timeStart) {
		this.timeStart = timeStart;
	}

	public void setTimeExpire(final String timeExpire) {
		this.timeExpire = timeExpire;
	}

	public void setReceipt(final String receipt) {
		this.receipt = receipt;
	}

	public void setAuthCode(final String authCode) {
		this.authCode = authCode;
	}

	public void setProfitSharing(final String profitSharing) {
		this.profitSharing = profitSharing;
	}
}
