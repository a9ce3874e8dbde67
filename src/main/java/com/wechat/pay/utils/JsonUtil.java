/*
 * Writes any object as JSON through fastjson with circular-reference detection off, so shared
 * objects are written out in full.
 */
package com.wechat.pay.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

public class JsonUtil {

    /**
     * 基本属性类型转成string（int->"0"）
     *
     * @param object
     * @return
     */
    public static String toJSONString(Object object) {
        return JSON.toJSONString(object, SerializerFeature.DisableCircularReferenceDetect);
    }
}
