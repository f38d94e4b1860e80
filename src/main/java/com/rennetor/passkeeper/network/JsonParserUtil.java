package com.rennetor.passkeeper.network;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParserUtil {

    /**
     * The "msg" of a JSON answer, or "" when it has none or is not JSON.
     */
    public static String filterMessage(String json) {
        try {
            return new JSONObject(json).optString("msg");
        } catch (JSONException e) {
            return "";
        }
    }
}
