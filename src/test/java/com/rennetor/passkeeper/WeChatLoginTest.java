package com.rennetor.passkeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.rennetor.passkeeper.Activity.LoginActivity;
import com.rennetor.passkeeper.Activity.MainActivity;
import com.rennetor.passkeeper.utils.MD5Util;
import com.rennetor.passkeeper.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The run plays WeChat's part: a com.tencent.mm package in the package manager, and its answer
 * sent to WXEntryActivity the way WeChat sends it, through the SDK's own channel.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    private final Context context = RuntimeEnvironment.getApplication();

    static {
        Backend.SERVER.base();
    }

    private void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(context.getPackageManager()).installPackage(weChat);
    }

    /** WeChat's answer, as it reaches WXEntryActivity; the activity handles it and closes. */
    private WXEntryActivity answer(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(context, args);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void loginThroughWeChat() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.wx_login).performClick();
        assertEquals("您的手机没安装微信，安装微信后才能使用微信登录", ShadowToast.getTextOfLatestToast());

        installWeChat();
        login.findViewById(R.id.wx_login).performClick();
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals("snsapi_userinfo", toWeChat.getStringExtra("_wxapi_sendauth_req_scope"));

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "c0de";
        assertTrue(answer(resp).isFinishing());
        Backend.awaitFinishing(login);

        String openid = MD5Util.md5("openid-c0de");
        String unionid = MD5Util.md5("unionid-c0de");
        SharedPreferences init = context.getSharedPreferences("init", Context.MODE_PRIVATE);
        assertEquals(openid, init.getString("wxopen_id", null));
        assertEquals(unionid, init.getString("unionid", null));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        Backend.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return unionid.equals(Backend.SERVER.unionidOf(openid));
            }
        });
    }

    @Test
    public void otherAnswersAreRouted() {
        int[] codes = {BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED};
        String[] loginTexts = {"取消登录", "登录失败"};
        for (int i = 0; i < codes.length; i++) {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = codes[i];
            answer(resp);
            assertEquals(loginTexts[i], ShadowToast.getTextOfLatestToast());
        }
        int[] shareCodes = {BaseResp.ErrCode.ERR_OK, BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_SENT_FAILED};
        String[] shareTexts = {"分享成功", "取消分享", "分享失败"};
        for (int i = 0; i < shareCodes.length; i++) {
            SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
            resp.errCode = shareCodes[i];
            answer(resp);
            assertEquals(shareTexts[i], ShadowToast.getTextOfLatestToast());
        }
    }
}
