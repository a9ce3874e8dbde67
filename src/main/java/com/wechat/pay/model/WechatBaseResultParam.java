/*
 * Carries the business-level outcome fields result_code, err_code and err_code_des, which the
 * Jackson annotations bind from XML, and decides success from result_code alone.
 */
package com.wechat.pay.model;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.io.Serializable;

/**
 * 业务结果公共参数
 */
public class WechatBaseResultParam implements Serializable {

	/**
	 * 成功
	 */
	private static final String SUCCESS = "SUCCESS";

	/**
	 * 业务结果
	 */
	@JacksonXmlProperty(localName = "result_code")
	private  String resultCode;

	/**
	 * 错误代码
	 */
	@JacksonXmlProperty(localName = "err_code")
	private  String errCode;

	/**
	 * 错误代码描述
	 */
	@JacksonXmlProperty(localName = "err_code_des")
	private  String errCodeDes;

	/**
	 * 判断业务结果是否成功
	 * @return
	 */
	public boolean resultCheck() {
		// Calling equals on the constant makes a missing result_code give false instead of a
		// NullPointerException; only an exact, case-sensitive "SUCCESS" passes.
		return SUCCESS.equals(this.resultCode);
	}

	public String getResultCode() {
		return resultCode;
	}

	public String getErrCode() {
		return errCode;
	}

	public String getErrCodeDes() {
		return errCodeDes;
	}

	public void setResultCode(final String resultCode) {
		this.resultCode = resultCode;
	}

	public void setErrCode(final String errCode) {
		this.errCode = errCode;
	}

	public void setErrCodeDes(final String errCodeDes) {
		this.errCodeDes = errCodeDes;
	}
}
