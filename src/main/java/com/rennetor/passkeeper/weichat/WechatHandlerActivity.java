package com.rennetor.passkeeper.weichat;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The activity WeChat starts with its answer. The SDK reads the answer from the intent and hands
 * it to onResp, which routes it to the hooks below; then the activity closes.
 */
public abstract class WechatHandlerActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, WeiChatLoginManager.APP_ID, false).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        // The app takes no requests from WeChat.
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                getWeiChatLoginHandler().onLoginCode(((SendAuth.Resp) resp).code, getApplicationContext());
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                onLoginCancel();
            } else {
                onLoginError();
            }
        } else if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            onShareSuccess();
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            onShareCancel();
        } else {
            onShareError();
        }
    }

    protected abstract WeiChatLoginHandler getWeiChatLoginHandler();

    protected abstract void onShareSuccess();

    protected abstract void onShareError();

    protected abstract void onShareCancel();

    protected abstract void onLoginError();

    protected abstract void onLoginCancel();
}
