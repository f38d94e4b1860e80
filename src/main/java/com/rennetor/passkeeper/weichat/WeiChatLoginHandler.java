package com.rennetor.passkeeper.weichat;

import android.content.Context;

import com.rennetor.passkeeper.network.ApiConstant;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns WeChat's login code into the addresses of its access token and of the user's info.
 */
public abstract class WeiChatLoginHandler {
    private static final String ACCESS_TOKEN_URL = ApiConstant.at("https://api.weixin.qq.com/sns/oauth2/access_token");
    private static final String USER_INFO_URL = ApiConstant.at("https://api.weixin.qq.com/sns/userinfo");

    /**
     * url is the access-token address for the code.
     */
    protected abstract void onAuthUrl(String url, Context context);

    public void onLoginCode(String code, Context context) {
        onAuthUrl(ACCESS_TOKEN_URL + "?appid=" + WeiChatLoginManager.APP_ID + "&secret=" + WeiChatLoginManager.APP_SECRET
                + "&code=" + code + "&grant_type=authorization_code", context);
    }

    /**
     * The user-info address for the access-token answer; JSONException when it lacks access_token
     * or openid.
     */
    public static String getAccessUserInfoUrl(String result) throws JSONException {
        JSONObject json = new JSONObject(result);
        return USER_INFO_URL + "?access_token=" + json.getString("access_token") + "&openid=" + json.getString("openid");
    }
}
