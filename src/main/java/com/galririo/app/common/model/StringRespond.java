/*
 * Parses a JSON object into a response whose data is text. A missing status or code defaults to 1,
 * so isOK fails unless one of them is 200, and a nested data object becomes its JSON string.
 */
package com.galririo.app.common.model;

import org.json.JSONException;
import org.json.JSONObject;

public class StringRespond extends HttpRespond<String> {

    public static StringRespond parseFromJsonString(String jsonString) throws JSONException {
        StringRespond respond = new StringRespond();
        JSONObject jsonObject = new JSONObject(jsonString);
        respond.status = jsonObject.optInt("status", 1);
        respond.code = jsonObject.optInt("code", 1);
        respond.msg = jsonObject.optString("msg");
        respond.data = jsonObject.optString("data");
        return respond;
    }
}
