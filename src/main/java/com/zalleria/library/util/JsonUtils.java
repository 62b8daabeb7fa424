/*
 * Thin static wrappers that turn an object into a JSON string and parse a string into a given
 * class.
 */
package com.zalleria.library.util;

import com.alibaba.fastjson.JSON;

/**
 * JSON转换（fastjson）
 */
public class JsonUtils {

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return JSON.parseObject(json, cls);
    }
}
