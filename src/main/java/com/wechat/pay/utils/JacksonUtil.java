/*
 * Wraps one shared XmlMapper, configured once in the static block, to turn XML text into beans or
 * maps and to turn beans back into XML. Unknown elements are skipped and null fields are not
 * written. Properties without an explicit name use upper camel case, so a plain field orderId maps
 * to OrderId, while names from @JacksonXmlProperty stay as written. Failures surface as
 * JsonParseException, but empty input behaves differently per method.
 */
package com.wechat.pay.utils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;
import com.wechat.pay.utils.exception.JsonParseException;

import java.io.IOException;
import java.util.Map;

/**
 * 用于支持:
 * 1 支持驼峰转成UPPER_CAMEL_CASE
 * 2 transferToObj方法支持泛型转成T类型
 */
public class JacksonUtil {

    private static ObjectMapper objectMapper = new XmlMapper();

    static {
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        objectMapper.configure(SerializationFeature.WRAP_ROOT_VALUE, false);
        objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        objectMapper.setPropertyNamingStrategy(PropertyNamingStrategy.UPPER_CAMEL_CASE);
        objectMapper.enable(MapperFeature.USE_STD_BEAN_NAMING);
    }

    /**
     * String to Bean
     * @param xmlStr
     * @param tClass
     * @return
     */
    public static <T> T xmlString2Bean(String xmlStr,Class<T> tClass) {
        try {
            return objectMapper.readValue(xmlStr, tClass);
        } catch (IOException e) {
            // The IOException is printed and replaced; the thrown JsonParseException does not
            // carry it.
            e.printStackTrace();
            throw new JsonParseException();
        }
    }

    /**
     * Bean to String
     *
     * @param t
     * @return
     */
    public static <T> String bean2XmlString(T t) {
        try {
            return objectMapper.writeValueAsString(t);
        } catch (IOException e) {
            e.printStackTrace();
            throw new JsonParseException();
        }
    }



    /**
     * 将 xml 格式的字符串转化 类型
     *
     * @param value
     * @param valueType
     * @return
     * @throws JsonParseException
     */
    public static  <T> T transferToObj(String value, Class<T> valueType) throws JsonParseException {
        // Null or empty input returns null here, whereas the TypeReference overload below throws.
        if (value == null || value.length() == 0) {
            return null;
        }
        try {
            return objectMapper.readValue(value, valueType);
        } catch (IOException e){
            e.printStackTrace();
            throw new JsonParseException();
        }
    }

    /**
     *  将 xml 格式的字符串转化 类型
     *
     * @param value
     * @param tr
     * @param <T>
     * @return
     */
    public static  <T> T transferToObj(String value, TypeReference<T> tr) {
        // Null or empty text, or a null type, throws instead of returning null, so callers must
        // check for blank input first, as CallbackUtils does.
        if (value == null || value.length() == 0 || tr == null) {
            throw new JsonParseException();
        }
        try {
            return objectMapper.readValue(value, tr);
        } catch (IOException e) {
            throw new JsonParseException();
        }
    }

    /**
     * Bean to Map
     * @param t
     * @return
     */
    public static <T> Map<String, String> beanToMap(T t) {
        // Serializes to XML and reads it back as a flat map, so values are strings keyed by
        // element name; null fields are absent because the mapper omits them.
        return transferToObj(bean2XmlString(t), new TypeReference<Map<String, String>>() {});
    }

}
