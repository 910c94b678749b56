package com.galririo.app.common.config.network;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Collects request fields in a chain and turns them into a JSON request body.
 */
public class JSONReqParams {
    private final Map<String, Object> params = new LinkedHashMap<>();

    public static JSONReqParams construct() {
        return new JSONReqParams();
    }

    public JSONReqParams put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public RequestBody buildRequestBody() {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    }
}
