/*
 * Supplies the parts shared by every request object: POST, XML content, no extra headers and the
 * MINI parameter type. Subclasses give the endpoint and the response class, and they fill the
 * parameters in putUserParams, which getParamsMap calls on a fresh map each time.
 */
package com.wechat.pay.utils.httputils;

import com.wechat.pay.enums.BaseParamTypeEnum;
import com.wechat.pay.model.WechatBaseResult;
import com.wechat.pay.utils.httputils.base.BaseHttpRequest;
import com.wechat.pay.utils.httputils.base.HttpHeader;
import com.wechat.pay.utils.httputils.base.HttpMethod;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 微信接口请求: XML POST, 参数由各 cond 的 putUserParams 放入
 */
public abstract class BaseWechatHttpRequest<T extends WechatBaseResult> implements BaseHttpRequest<T> {

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST;
    }

    @Override
    public HttpHeader getHttpHeader() {
        return HttpHeader.APPLICATION_XML;
    }

    @Override
    public Map<String, String> getHeaders() {
        // The map is immutable and empty, so adding to it throws.
        return Collections.emptyMap();
    }

    /**
     * A new HashMap on each call: AbstractHttpClient names the XML root after HashMap.
     */
    @Override
    public Map<String, String> getParamsMap() {
        Map<String, String> params = new HashMap<>();
        // The subclass fills the map, and nothing is added before or after, so the subclass
        // decides every key.
        putUserParams(params);
        return params;
    }

    @Override
    public BaseParamTypeEnum getBaseParamType() {
        return BaseParamTypeEnum.MINI;
    }

    /**
     * 放入用户参数
     */
    protected void putUserParam(Map<String, String> params, Map<String, String> userParams) {
        // putAll lets a later key overwrite an earlier one of the same name.
        params.putAll(userParams);
    }
}
