/*
 * Callback that receives a response as a raw JSON string.
 */
package com.rennetor.passkeeper.network;

public interface OnResultListener {
    void onResult(String json);
}
