/*
 * Holds the common request parameters of payment calls as mutable strings with plain getters and
 * setters. Jackson XML annotations give each field its snake_case element name, and the class only
 * stores values; it neither generates the nonce nor computes the signature.
 */
package com.wechat.pay.model;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;

import java.io.Serializable;

/**
 * Jackson XML reads and writes this object under a root element named xml, with one child element
 * per field named by its localName.
 */
@JacksonXmlRootElement(localName = "xml")
public class WechatBaseCond implements Serializable {

	/*--------------------------------基本请求参数start-------------------------------------------------------*/
	/**
	 * 随机字符串
	 */
	@JacksonXmlProperty(localName = "nonce_str")
	private  String nonceStr;

	/**
	 * 微信分配的小程序ID
	 */
	@JacksonXmlProperty(localName = "appid")
	private  String appId;

	/**
	 * 微信分配的子商户公众账号ID
	 */
	@JacksonXmlProperty(localName = "sub_appid")
	private  String subAppId;

	/**
	 * 微信支付分配的商户号
	 */
	@JacksonXmlProperty(localName = "mch_id")
	private  String mchId;

	/**
	 * 微信支付分配的子商户号
	 */
	@JacksonXmlProperty(localName = "sub_mch_id")
	private  String subMchId;

	/**
	 * 签名类型，默认为MD5
	 */
	@JacksonXmlProperty(localName = "sign_type")
	private  String signType="MD5";

	/**
	 * 签名
	 */
	@JacksonXmlProperty(localName = "sign")
	private  String sign;
	/*--------------------------------基本请求参数end-------------------------------------------------------*/

	public String getNonceStr() {
		return nonceStr;
	}

	public String getAppId() {
		return appId;
	}

	public String getSubAppId() {
		return subAppId;
	}

	public String getMchId() {
		return mchId;
	}

	public String getSubMchId() {
		return subMchId;
	}

	/**
	 * A fresh instance returns MD5 because of the field initializer; setSignType can replace it
	 * with any value, null included.
	 */
	public String getSignType() {
		return signType;
	}

	public String getSign() {
		return sign;
	}

	public void setNonceStr(final String nonceStr) {
		this.nonceStr = nonceStr;
	}

	public void setAppId(final String appId) {
		this.appId = appId;
	}

	public void setSubAppId(final String subAppId) {
		this.subAppId = subAppId;
	}

	public void setMchId(final String mchId) {
		this.mchId = mchId;
	}

	public void setSubMchId(final String subMchId) {
		this.subMchId = subMchId;
	}

	public void setSignType(final String signType) {
		this.signType = signType;
	}

	/**
	 * Stores the signature as given; nothing in this class checks it against the other fields.
	 */
	public void setSign(final String sign) {
		this.sign = sign;
	}
}
