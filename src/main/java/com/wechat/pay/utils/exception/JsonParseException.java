/*
 * Unchecked exception for JSON parse failures, always carrying the same fixed message.
 */
package com.wechat.pay.utils.exception;

/**
 * 自定义Json解析异常
 */
public class JsonParseException extends RuntimeException{

    public JsonParseException(){
        super("Json parse error");
    }
}
