package com.rennetor.passkeeper.weichat;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Asks WeChat, through its Open SDK, whether it is installed and for the user's authorization.
 */
public class WeiChatLoginManager {
    /** The app's WeChat registration, which is not in this repository: placeholders. */
    public static final String APP_ID = "wx_app_id_placeholder";
    public static final String APP_SECRET = "wx_app_secret_placeholder";

    private IWXAPI api;

    public WeiChatLoginManager(Context context) {
        api = WXAPIFactory.createWXAPI(context, APP_ID, false);
        api.registerApp(APP_ID);
    }

    public boolean isInstallWeiXin() {
        return api.isWXAppInstalled();
    }

    /**
     * WeChat answers at wxapi.WXEntryActivity.
     */
    public void login() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        api.sendReq(req);
    }
}
