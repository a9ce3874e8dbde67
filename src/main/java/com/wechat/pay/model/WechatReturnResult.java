/*
 * Produces the two-field XML reply string with return_code and return_msg under a root element
 * named xml. ok and fail each build a fresh instance, fill both fields and serialize it through
 * JacksonUtil.
 */
package com.wechat.pay.model;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlRootElement;
import com.wechat.pay.utils.JacksonUtil;

import java.io.Serializable;

/**
 * 回调返回给微信的
 */
@JacksonXmlRootElement(localName = "xml")
public class WechatReturnResult implements Serializable {
	private static final String SUCCESS ="SUCCESS";
	private static final String FAIL ="FAIL";
	private static final String OK = "OK";



	/**
	 * 返回状态码
	 */
	@JacksonXmlProperty(localName = "return_code")
	private  String returnCode;
	/**
	 * 返回信息
	 */
	@JacksonXmlProperty(localName = "return_msg")
	private  String returnMsg;


	/**
	 * 返回OK
	 * @return
	 */
	public static String ok(){
		WechatReturnResult result = new WechatReturnResult();
		result.setReturnCode(SUCCESS);
		result.setReturnMsg(OK);
		// Returns the serialized string, not the object, so its exact format depends on
		// JacksonUtil.bean2XmlString.
		return JacksonUtil.bean2XmlString(result);
	}

	/**
	 * 返回fail
	 * @param msg
	 * @return
	 */
	public static String fail(String msg){
		WechatReturnResult result = new WechatReturnResult();
		result.setReturnCode(FAIL);
		// msg is stored unchanged, so a null msg leaves return_msg null before serialization.
		result.setReturnMsg(msg);
		return JacksonUtil.bean2XmlString(result);
	}

	public String getReturnCode() {
		return returnCode;
	}

	public String getReturnMsg() {
		return returnMsg;
	}

	public void setReturnCode(final String returnCode) {
		this.returnCode = returnCode;
	}

	public void setReturnMsg(final String returnMsg) {
		this.returnMsg = returnMsg;
	}
}
