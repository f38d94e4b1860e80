/*
 * Every public method funnels into request, which builds one StringRequest per call and adds it to
 * the shared queue. POST data goes into the form body through getParams; GET data is appended to
 * the address first. Bodies are decoded as UTF-8, and deliver then reads the JSON code to choose
 * the callback. The instance is created on the first getInstance, so later callers' contexts are
 * ignored.
 */
package com.rennetor.passkeeper.network;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One Volley queue for the app. Answers reach the RequestCallBack on the main thread: a JSON body
 * whose "code" is not ApiConstant.OK goes to onFailure and onFailure_entity, any other body to
 * onSuccess, and a Volley error to onError.
 */
public class VolleyServiceUtil {
    private static VolleyServiceUtil volleyServiceUtil;
    private RequestQueue requestQueue;

    private VolleyServiceUtil(Context context) {
        // The queue holds the application context, so it never keeps an activity alive.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized VolleyServiceUtil getInstance(Context context) {
        if (volleyServiceUtil == null) {
            volleyServiceUtil = new VolleyServiceUtil(context);
        }
        return volleyServiceUtil;
    }

    //表单提交
    public void volleyStringPost(String url, Map<String, Object> params, RequestCallBack<String> requestCallBack) {
        request(Request.Method.POST, url, params, null, requestCallBack);
    }

    public void volleyStringPost(String url, RequestCallBack<String> requestCallBack) {
        // With null params, getParams sends an empty form.
        request(Request.Method.POST, url, null, null, requestCallBack);
    }

    //params 拼在地址后面, tag 用来取消请求
    public void volleyStringGet(String url, Map<String, Object> params, Object tag, RequestCallBack<String> requestCallBack) {
        StringBuilder query = new StringBuilder(url);
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // "a.php" with {x=1, y=2} becomes "a.php?x=1&y=2"; an address that already has '?'
                // starts with '&'. Pairs follow the map's iteration order.
                query.append(query.indexOf("?") < 0 ? '?' : '&').append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        // params are already in the address, so the form stays empty.
        request(Request.Method.GET, query.toString(), null, tag, requestCallBack);
    }

    private void request(int method, String url, final Map<String, Object> params, Object tag, final RequestCallBack<String> requestCallBack) {
        StringRequest request = new StringRequest(method, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String body) {
                deliver(body, requestCallBack);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestCallBack.onError(error);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> form = new HashMap<>();
                if (params != null) {
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        // String.valueOf turns a null value into the text "null".
                        form.put(entry.getKey(), String.valueOf(entry.getValue()));
                    }
                }
                return form;
            }

            // 标题是中文, 一律按 UTF-8 读
            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                // Ignores any charset in the headers. The parsed cache headers keep Volley's
                // caching rules.
                return Response.success(new String(response.data, Charset.forName("UTF-8")),
                        HttpHeaderParser.parseCacheHeaders(response));
            }
        };
        // tag may be null; a non-null tag lets requestQueue.cancelAll(tag) cancel the request.
        request.setTag(tag);
        requestQueue.add(request);
    }

    private static void deliver(String body, RequestCallBack<String> requestCallBack) {
        // Defaults to OK, so a body without "code", or one that is not JSON, counts as success.
        int code = ApiConstant.OK;
        try {
            code = new JSONObject(body).optInt("code", ApiConstant.OK);
        } catch (JSONException e) {
            // Not a JSON object: it carries no code and is handed on as it is.
        }
        if (code != ApiConstant.OK) {
            // Both failure callbacks run, in this order. A body with code
            // ApiConstant.UNLAWFUL_CODE and msg "没有这条密码" gives onFailure("没有这条密码"), then
            // onFailure_entity with the whole body.
            requestCallBack.onFailure(JsonParserUtil.filterMessage(body));
            requestCallBack.onFailure_entity(body);
        } else {
            requestCallBack.onSuccess(body);
        }
    }
}
