/*
 * Request model for looking up an earlier transfer by its merchant order number. partnerTradeNo is
 * the only declared field, so the map built in putUserParams holds at most partner_trade_no, and
 * is empty if the number was never set. The endpoint comes from
 * WechatConfig.getQueryTransferInfoUrl and the reply type is WechatQueryTransfersResult.
 */
package com.wechat.pay.model.cond;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.wechat.pay.config.WechatConfig;
import com.wechat.pay.model.result.WechatQueryTransfersResult;
import com.wechat.pay.utils.WechatCommonUtils;
import com.wechat.pay.utils.httputils.BaseWechatHttpRequest;

import java.util.Map;

/**
 * 查询企业付款
 */
public class WechatTransfersQueryCond extends BaseWechatHttpRequest<WechatQueryTransfersResult> {

    /**
     * 商户订单号，需保持唯一性(只能是字母或者数字，不能包含有符号)
     */
    @JacksonXmlProperty(localName = "partner_trade_no")
    private String partnerTradeNo;

    @Override
    public String getAttachUrl() {
        return WechatConfig.getQueryTransferInfoUrl();
    }

    @Override
    public Class<WechatQueryTransfersResult> getResponseClass() {
        return WechatQueryTransfersResult.class;
    }

    @Override
    public void putUserParams(Map<String, String> map) {
        putUserParam(map, WechatCommonUtils.beanToMap(this));
    }

    public String getPartnerTradeNo() {
        return partnerTradeNo;
    }

    public void setPartnerTradeNo(String partnerTradeNo) {
        this.partnerTradeNo = partnerTradeNo;
    }
}
