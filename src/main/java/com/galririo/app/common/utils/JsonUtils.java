/*
 * Serializes a map to a JSON object string with org.json's JSONObject.
 */
package com.galririo.app.common.utils;

import java.util.Map;

import org.json.JSONObject;

public class JsonUtils {

    /**
     * 将Map转换成Json字符串
     */
    public static String getJsonStr(Map<String,Object> map) {
        return new JSONObject(map).toString();
    }

}
