package com.rennetor.passkeeper.wxapi;

import android.content.Context;

/**
 * Implemented by WeiChatLoginHandlerImpl; GetUserInfoTask reports any response carrying "errcode",
 * or one that does not parse, through onNetError.
 */
public interface OnGetUserInfoListener {
    void onGetUserInfo(String unionId, Context context);
    void onNetError();
}
