/*
 * Request model for a payment from the merchant to one user's openid. Each field carries its XML
 * element name in @JacksonXmlProperty. putUserParams turns the non-null fields into name-value
 * pairs under those names and hands them to the inherited putUserParam. The endpoint comes from
 * WechatConfig.getTransfersUrl and the reply type is WechatTransfersResult, matching the generic
 * argument of BaseWechatHttpRequest. checkName starts as NO_CHECK, so check_name is sent even when
 * its setter is never called.
 */
package com.wechat.pay.model.cond;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.wechat.pay.config.WechatConfig;
import com.wechat.pay.enums.BaseParamTypeEnum;
import com.wechat.pay.model.result.WechatTransfersResult;
import com.wechat.pay.utils.WechatCommonUtils;
import com.wechat.pay.utils.httputils.BaseWechatHttpRequest;

import java.util.Map;

/**
 * 企业向用户个人付款
 */
public class WechatTransfersCond extends BaseWechatHttpRequest<WechatTransfersResult> {

    /**
     * 商户订单号，需保持唯一性(只能是字母或者数字，不能包含有符号)
     */
    @JacksonXmlProperty(localName = "partner_trade_no")
    private String partnerTradeNo;

    /**
     * 用户openid
     */
    @JacksonXmlProperty(localName = "openid")
    private String openid;

    /**
     * 校验用户姓名选项, OPTION_CHECK不强校验真实姓名, FORCE_CHECK：强校验真实姓名（未实名认证的用户会校验失败，无法转账）
     */
    @JacksonXmlProperty(localName = "check_name")
    private String checkName = "NO_CHECK";

    /**
     * 收款用户姓名, 如果check_name设置为FORCE_CHECK或OPTION_CHECK，则必填用户真实姓名
     */
    @JacksonXmlProperty(localName = "re_user_name")
    private String reUserName;

    /**
     * 企业付款金额，单位为分
     */
    @JacksonXmlProperty(localName = "amount")
    private Integer amount;

    /**
     * 企业付款操作说明信息
     */
    @JacksonXmlProperty(localName = "desc")
    private String desc;

    /**
     * 调用接口的机器Ip地址
     */
    @JacksonXmlProperty(localName = "spbill_create_ip")
    private String spbillCreateIp;


    /**
     * Each request type supplies its own endpoint from WechatConfig. This one is the
     * transfer-to-user endpoint.
     */
    @Override
    public String getAttachUrl() {
        return WechatConfig.getTransfersUrl();
    }

    @Override
    public Class<WechatTransfersResult> getResponseClass() {
        return WechatTransfersResult.class;
    }

    /**
     * Only fields declared in this class are read, not inherited ones. Strings go in as they are,
     * while amount goes through JsonUtil, so an amount of 100 becomes "100".
     */
    @Override
    public void putUserParams(Map<String, String> map) {
        putUserParam(map, WechatCommonUtils.beanToMap(this));
    }

    @Override
    public BaseParamTypeEnum getBaseParamType() {
        return BaseParamTypeEnum.WECHAT_PAY_FOR;
    }

    public String getPartnerTradeNo() {
        return partnerTradeNo;
    }

    public String getOpenid() {
        return openid;
    }

    public String getCheckName() {
        return checkName;
    }

    public String getReUserName() {
        return reUserName;
    }

    public Integer getAmount() {
        return amount;
    }

    public String getDesc() {
        return desc;
    }

    public String getSpbillCreateIp() {
        return spbillCreateIp;
    }

    /**
     * The value is stored unchecked; the character rule above is not enforced by this class.
     */
    public void setPartnerTradeNo(String partnerTradeNo) {
        this.partnerTradeNo = partnerTradeNo;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    /**
     * Setting null drops check_name from the parameters, because beanToMap skips null fields here.
     */
    public void setCheckName(String checkName) {
        this.checkName = checkName;
    }

    public void setReUserName(String reUserName) {
        this.reUserName = reUserName;
    }

    /**
     * Whole fen, so 12.50 yuan is 1250; if left null, amount is not sent at all.
     */
    public void setAmount(Integer amount) {
        this.amount = amount;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setSpbillCreateIp(String spbillCreateIp) {
        this.spbillCreateIp = spbillCreateIp;
    }
}
