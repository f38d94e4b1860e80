package com.rennetor.passkeeper.network;

public class ApiConstant {

    /**
     * The setting -Dpasskeeper.server=http://127.0.0.1:PORT/ points every address below, and
     * WeChat's, at that base, keeping its path. Unset, each address stays as it is written.
     */
    public static final String SERVER = System.getProperty("passkeeper.server");

    public static String at(String url) {
        return SERVER == null ? url : SERVER + url.substring(url.indexOf('/', "https://".length()) + 1);
    }

    public static final String ListPS = at("https://passvault.example/app_list.php");//列出所有的密码记录
    public static final String app_getversion = at("https://updates.example/mytest/raw/master/pass.json");//获取最新版本号
    public static final String AddPassWd = at("https://passvault.example/app_passsave.php");//增加密码
    public static final String app_getsaveid = at("https://passvault.example/app_getsaveid.php");//微信或者QQ登录
    public static final String UPPassWd = at("https://passvault.example/app_update.php");//修改密码
    public static final String app_delete=at("https://passvault.example/app_delete.php");//删除密码

    public static final String PAYCALLBack_HOST =at("https://passvault.example/");//后台回调地址

    /**
     * Token过期时返回码
     */
    public static final int TOKEN_INVALID_CODE = -101;
    /**
     * 登陆Token过期时返回码
     */
    public static final int LOGIN_TOKEN_INVALID_CODE = -102;
    /**
     * Token正常时返回码
     */
    public static final int TOKEN_OK = 200;
    /**
     * 非法输入返回码
     */
    public static final int UNLAWFUL_CODE = -100;
    /**
     * 操作成功返回码
     */
    public static final int OK = 200;
    /**
     * 请求验证码和邮件频率过快时
     */
    public static final int GET_VERIFIED_MSG_OR_EMAIL_FREQUENT = 204;

}
