/*
 * Builds a String-to-String map from an object's own fields by reflection, keyed by each field's
 * @JacksonXmlProperty localName when present and by the Java field name otherwise. Dates are
 * formatted by DateUtils, Strings go in unchanged and other values become JSON text. Null fields
 * are skipped unless isNulltoBlank asks for empty strings.
 */
package com.wechat.pay.utils;

import com.alibaba.fastjson.JSON;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class WechatCommonUtils {


	private WechatCommonUtils() {
    }

    public static Map<String, String> beanToMap(Object obj) {
        return beanToMap(obj, false);
    }

    public static Map<String, String> beanToMap(Object obj, boolean isNulltoBlank) {
		Map<String, String> map = new HashMap<>();
		// Declared fields only: inherited fields are not read, but static fields of the class
		// itself are.
		Field[] fs = obj.getClass().getDeclaredFields();
		for (int i = 0; i < fs.length; i++) {
			Field f = fs[i];
			f.setAccessible(true);
			try {
				Object val = f.get(obj);
				if (val instanceof Date) {
                    JacksonXmlProperty xmlProperty = f.getAnnotation(JacksonXmlProperty.class);
                    if (xmlProperty != null) {
                        map.put(xmlProperty.localName(), DateUtils.dateFormart((Date)val));
                    } else {
                        map.put(f.getName(), DateUtils.dateFormart((Date)val));
                    }
                    continue;
				}
				if (val != null) {
                    JacksonXmlProperty xmlProperty = f.getAnnotation(JacksonXmlProperty.class);
                    if (val instanceof String) {
                        if (xmlProperty != null) {
                            map.put(xmlProperty.localName(), String.valueOf(val));
                        } else {
                            map.put(f.getName(), String.valueOf(val));
                        }
                    } else {
                        // Annotated fields go through JsonUtil and unannotated ones through plain
                        // fastjson, so an Integer 100 becomes "100" either way.
                        if (xmlProperty != null) {
                            map.put(xmlProperty.localName(), JsonUtil.toJSONString(val));
                        } else {
                            map.put(f.getName(), JSON.toJSONString(val));
                        }
                    }
                } else {
                    if (isNulltoBlank) {
                        JacksonXmlProperty xmlProperty = f.getAnnotation(JacksonXmlProperty.class);
                        if (xmlProperty != null) {
                            map.put(xmlProperty.localName(), "");
                        }else {
                            map.put(f.getName(), "");
                        }
                    }
                }
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The map is a HashMap, so the keys come back in no fixed order.
		return map;
	}

}
