package com.wechat.pay.utils.httputils.base;

import com.wechat.pay.enums.BaseParamTypeEnum;

import java.util.Map;

/**
 * The client writes base params, nonce and sign into the map from getParamsMap, so that map must
 * be mutable.
 */
public interface BaseHttpRequest<T> {

    /**
     * 请求url
     * @return
     */
    String getAttachUrl();

    /**
     * 得到method
     * @return
     */
    HttpMethod getHttpMethod();

    /**
     * 得到header
     * @return
     */
    HttpHeader getHttpHeader();

    /**
     * 得到请求头列表
     * @return
     */
    Map<String,String> getHeaders();

    /**
     * 得到响应clazz
     * @return
     */
    Class<T> getResponseClass();


    /**
     * 得到参数列表
     * @return
     */
    Map<String, String> getParamsMap();


    /**
     * 放入用户参数
     * @param userParams
     */
    void putUserParams(Map<String,String> userParams);

    /**
     * 得到基础类型
     * @return
     */
    BaseParamTypeEnum getBaseParamType();
}
