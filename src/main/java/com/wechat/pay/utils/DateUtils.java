/*
 * Formats a Date as yyyyMMddHHmmss text.
 */
package com.wechat.pay.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {

    /**
     * 微信支付时间格式
     */
    private static final String PATTERN = "yyyyMMddHHmmss";

    private DateUtils() {
    }

    public static String dateFormart(Date date) {
        // A fresh formatter is made per call because SimpleDateFormat is not thread-safe; the
        // default time zone applies.
        return new SimpleDateFormat(PATTERN).format(date);
    }
}
