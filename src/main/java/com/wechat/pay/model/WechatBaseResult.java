/*
 * Base response model adding return_code, return_msg and a success flag to WechatBaseResultParam.
 * check derives the flag from the code, while the static ok and fail build pre-filled instances of
 * any subclass by reflection.
 */
package com.wechat.pay.model;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

/**
 *接口返回基础对象格式
 */
public class WechatBaseResult extends WechatBaseResultParam {

	/**
	 * 成功
	 */
	private static final String SUCCESS ="SUCCESS";
	/**
	 * 失败
	 */
	private static final String FAIL = "FAIL";
	/**
	 * 终端返回状态码
	 */
	@JacksonXmlProperty(localName = "return_code")
	private  String code;
	/**
	 * 返回码描述
	 */
	@JacksonXmlProperty(localName = "return_msg")
	private  String msg;

	/**
	 * 是否成功
	 */
	private   boolean  success;

	/**
	 * 判断返回是否成功
	 * @return
	 */
	public boolean check(){
		// Overwrites any earlier flag: only the exact, case-sensitive code SUCCESS gives true;
		// null or FAIL gives false.
		this.success =  SUCCESS.equals(this.code);
		return  this.success;
	}


	private static WechatBaseResult create(){
		return new WechatBaseResult();
	}


	/**
	 * 操作成功响应结果
	 * @return
	 */
	public static <T extends WechatBaseResult> T  ok(Class<T> tClass){
		T t = null;
		try {
			 // Needs an accessible no-arg constructor in tClass; on InstantiationException or
			 // IllegalAccessException the method returns null.
			 t = tClass.newInstance();
			 t.setSuccess(true);
			 t.setCode(SUCCESS);
			 t.setMsg("操作成功！");
		} catch (InstantiationException | IllegalAccessException e) {
		}
		return t;
	}

	/**
	 * 操作失败响应结果
	 * @return
	 */
	public static <T extends WechatBaseResult> T  fail(Class<T> tClass){
		T t = null;
		try {
			t = tClass.newInstance();
			t.setSuccess(false);
			// Code -1 rather than FAIL, so a later check on this object also yields false.
			t.setCode("-1");
			t.setMsg("操作失败！");
		} catch (InstantiationException | IllegalAccessException e) {
		}
		return t;
	}

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setCode(final String code) {
		this.code = code;
	}

	public void setMsg(final String msg) {
		this.msg = msg;
	}

	public void setSuccess(final boolean success) {
		this.success = success;
	}
}
