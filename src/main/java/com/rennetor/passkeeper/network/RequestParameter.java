package com.rennetor.passkeeper.network;

import android.content.Context;

/**
 * The app-wide holder of request parameters; NetworkRequest keeps the one instance.
 */
public class RequestParameter {
    private static RequestParameter requestParameter;
    public static synchronized RequestParameter getInstance(Context context) {
        if (requestParameter == null) {
            requestParameter = new RequestParameter();
        }
        return requestParameter;
    }
}
