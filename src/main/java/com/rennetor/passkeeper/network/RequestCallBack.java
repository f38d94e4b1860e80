/*
 * Abstract callback for network requests, typed by the result it delivers. analysisEntity parses a
 * JSON string into the given class with Gson, then calls onSuccess with the result or onFailure
 * with "json异常".
 */
package com.rennetor.passkeeper.network;

import android.util.Log;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

public abstract class RequestCallBack<T> {

    public abstract void onSuccess(T json);

    public abstract void onFailure(String message);

    /**
     * Empty by default, so subclasses override it only when they need it.
     */
    public void onFailure_entity(T json) {

    }

    public abstract void onError(VolleyError error);

    /**
     * json转实体类
     * */
    public void analysisEntity(String json, Class className) {
        T data = null;
        try {
            Gson gson = new Gson();
            data = (T) gson.fromJson(json, className);

        }catch (Exception e) {
            Log.d("json异常","json异常"+e.toString());
        }

        // A thrown parse error leaves data null, so a failed parse and a null result both end in
        // onFailure.
        if(data != null) {
            onSuccess(data);
        } else {
            onFailure("json异常");
        }

    }
}
