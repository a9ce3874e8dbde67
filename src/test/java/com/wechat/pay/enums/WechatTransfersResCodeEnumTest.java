/*
 * Checks that WechatTransfersResCodeEnum.getMyMsg(String) maps a listed code name to that
 * constant's own message, and gives an empty string for SYSTEMERROR and for a blank code.
 */
package com.wechat.pay.enums;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class WechatTransfersResCodeEnumTest {

    @Test
    public void knownCodeGivesItsOwnMessageElseEmpty() {
        assertEquals(WechatTransfersResCodeEnum.MONEY_LIMIT.getMyMsg(), WechatTransfersResCodeEnum.getMyMsg("MONEY_LIMIT"));
        assertEquals(WechatTransfersResCodeEnum.V2_ACCOUNT_SIMPLE_BAN.getMyMsg(), WechatTransfersResCodeEnum.getMyMsg("V2_ACCOUNT_SIMPLE_BAN"));
        assertEquals("", WechatTransfersResCodeEnum.getMyMsg("SYSTEMERROR"));
        assertEquals("", WechatTransfersResCodeEnum.getMyMsg(" "));
    }
}
