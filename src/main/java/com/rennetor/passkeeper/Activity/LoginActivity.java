/*
 * Starts a WeChat login from one button and completes it when the handler singleton calls back
 * with a result. On success, the two ids in the result are passed through MD5Util.md5 and sent to
 * the server. They are then saved in the "init" preferences, MainActivity is opened, and this
 * activity closes.
 */
package com.rennetor.passkeeper.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.rennetor.passkeeper.Base.BaseActivity;
import com.rennetor.passkeeper.R;
import com.rennetor.passkeeper.network.NetworkRequest;
import com.rennetor.passkeeper.network.RequestCallBack;
import com.rennetor.passkeeper.utils.MD5Util;
import com.rennetor.passkeeper.weichat.WeiChatLoginManager;
import com.rennetor.passkeeper.wxapi.WeiChatLoginHandlerImpl;

public class LoginActivity extends BaseActivity implements View.OnClickListener, WeiChatLoginHandlerImpl.WeiChatLoginCallBack {
    WeiChatLoginManager mWeiChatLoginManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loging_activity);
        initView();
    }

    private void initView() {
        mWeiChatLoginManager = new WeiChatLoginManager(this);
        findViewById(R.id.wx_login).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wx_login:
                weixinLogin(v);
                break;
            default:
                break;
        }
    }

    /**
     * 微信登录
     */
    public void weixinLogin(View v) {
        boolean isInstall=mWeiChatLoginManager.isInstallWeiXin();
        if (isInstall){
            mWeiChatLoginManager.login();
        }else {
            Toast.makeText(this,"您的手机没安装微信，安装微信后才能使用微信登录",Toast.LENGTH_SHORT).show();
        }
        // Runs on every tap, whether or not WeChat is installed, and makes this activity the
        // receiver of the handler's later login result.
        WeiChatLoginHandlerImpl.getInstance().setWeiChatLoginHandlerImplCallBack(this);
    }


    @Override
    public void onWeiXinLoginSuccess(String result) {
        Log.e("wwwwwwwwwwwwwxopen_id:", result);
        // The result holds two parts joined by ";". For example, "abc;xyz" gives "abc" as the open
        // id and "xyz" as the union id, while a result with no ";" throws at strings[1].
        String[] strings = result.split(";");
        String wxopen_id = MD5Util.md5(strings[0]);
        String unionid = MD5Util.md5(strings[1]);
              // The request runs asynchronously and only its success is logged. The toast,
              // navigation and saving below do not wait for it or depend on its outcome.
              NetworkRequest.getInstance(this).saveid("1", wxopen_id, unionid, new RequestCallBack<String>() {
                  @Override
                  public void onSuccess(String json) {
                      Log.e("保存用户：", json);
                  }

                  @Override
                  public void onFailure(String json) {

                  }

                  @Override
                  public void onError(VolleyError errorInfo) {

                  }
              });
      Log.e("wwwwwwwwxopen_id_md5:",result);
        Toast.makeText(this,"登录成功", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(intent);
        SharedPreferences sp= getSharedPreferences("init",MODE_PRIVATE);
        // Each hashed id is written through its own editor and committed synchronously.
        sp.edit().putString("wxopen_id",wxopen_id).commit();
        sp.edit().putString("unionid",unionid).commit();
        finish();
    }

}
