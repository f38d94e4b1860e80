/*
 * Shows the share and login results from a WechatHandlerActivity as short toasts and hands that
 * base class the single login handler instance. It covers five cases: share success, share error,
 * share cancel, login error and login cancel.
 */
package com.rennetor.passkeeper.wxapi;

import android.widget.Toast;

import com.rennetor.passkeeper.R;
import com.rennetor.passkeeper.weichat.WechatHandlerActivity;
import com.rennetor.passkeeper.weichat.WeiChatLoginHandler;

public class WXEntryActivity extends WechatHandlerActivity {


    @Override
    protected WeiChatLoginHandler getWeiChatLoginHandler() {
        // The same static instance is returned on every call, so the activity and any other caller
        // share one handler.
        return WeiChatLoginHandlerImpl.getInstance();
    }

    @Override
    protected void onShareSuccess() {
        // Each message is read from string resources, so it follows the device locale.
        Toast.makeText(this, getResources().getString(R.string.share_success), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onShareError() {
        Toast.makeText(this, getResources().getString(R.string.share_failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onLoginError() {
        Toast.makeText(this, getResources().getString(R.string.load_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onShareCancel() {
        Toast.makeText(this, getResources().getString(R.string.cancel_share), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onLoginCancel() {
        Toast.makeText(this, getResources().getString(R.string.cancel_login), Toast.LENGTH_SHORT).show();
    }
}
