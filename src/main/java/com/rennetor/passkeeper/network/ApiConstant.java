package com.rennetor.passkeeper.network;

public class ApiConstant {


    public static final String ListPS = "https://passvault.example/app_list.php";//列出所有的密码记录
    public static final String app_getvetion = "https://updates.example/mytest/raw/master/pass.json";//获取最新版本号
    public static final String AddPassWd = "https://passvault.example/app_passsave.php";//增加密码
    public static final String app_getsaveid = "https://passvault.example/app_getsaveid.php";//微信或者QQ登录
    public static final String UPPassWd = "https://passvault.example/app_update.php";//修改密码
    public static final String app_delete="https://passvault.example/app_delete.php";//删除密码

    public static final String PAYCALLBack_HOST ="https://passvault.example/";//后台回调地址

    /**
     * Token过期时返回码
     */
    public static final int TOKEN_INVALID_CODE = -101;
    /**
     * 登陆Token过期时返回码
     */
    public static final int LONGIN_TOKEN_INVALID_CODE = -102;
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
