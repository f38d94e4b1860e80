package com.rennetor.passkeeper.network;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class NetworkRequest {
    private static final String TAG = "NetworkRequest";
    private static NetworkRequest networkRequest;
    private Context mContent = null;
    private RequestParameter requestParameter;
    private NetworkRequest(Context context) {
        mContent = context;
        requestParameter = RequestParameter.getInstance(mContent);
    }
    public static NetworkRequest getInstance(Context context)   {
        if(networkRequest == null) {
            networkRequest = new NetworkRequest(context);
        }
        return networkRequest;
    }
    public void saveid(final String wximg, final String weixinid, String unionid, final RequestCallBack requestCallBack) {
        Map<String, Object> paramMapNet = new HashMap<>();
        paramMapNet.put("wxorqq", wximg);
        paramMapNet.put("weixinid", weixinid);
        paramMapNet.put("unionid", unionid);
        VolleyServiceUtil.getInstance(mContent).volleyStringPost(ApiConstant.app_getsaveid, paramMapNet, requestCallBack);
    }

    //列出所有有密码的清单
    public void getListPw(String fenlei ,String weixinid ,String unionid,final RequestCallBack requestCallBack){
        Map<String, Object> paramMapNet = new HashMap<>();
        paramMapNet.put("fenlei", fenlei);
        paramMapNet.put("weixinid", weixinid);
        paramMapNet.put("unionid", unionid);

        VolleyServiceUtil.getInstance(mContent).volleyStringPost(ApiConstant.ListPS, paramMapNet, requestCallBack);

    }

    //获取版本号...
    public void getvesion(final RequestCallBack requestCallBack){
        VolleyServiceUtil.getInstance(mContent).volleyStringGet(ApiConstant.app_getvetion, null, null, requestCallBack);
    }
    //增加密码
    public void add_Passwd(final String type, final String wxid, final String mm, String title, String dlenth,final RequestCallBack requestCallBack) {
        Map<String, Object> paramMapNet = new HashMap<>();
        paramMapNet.put("fenlei", type);
        paramMapNet.put("weixinid", wxid);
        paramMapNet.put("passtitle", title);
        paramMapNet.put("passtext", mm);
        paramMapNet.put("changdu",dlenth);

        VolleyServiceUtil.getInstance(mContent).volleyStringPost(ApiConstant.AddPassWd, paramMapNet, requestCallBack);
    }

    //保存微信登录的用户id
    public void app_getsaveid(String type, String openid,String unionid, final RequestCallBack requestCallBack){
        Map<String, Object> paramMapNet = new HashMap<>();
        paramMapNet.put("wxorqq", 1);
        paramMapNet.put("weixinid", openid);
        paramMapNet.put("userid", unionid);

        VolleyServiceUtil.getInstance(mContent).volleyStringPost(ApiConstant.app_getsaveid, paramMapNet, requestCallBack);
    }

    //修改密码.
    public void up_Passwd(String type, String wxid, String mm, String title, String dlenth,String id,final RequestCallBack requestCallBack){
        Map<String, Object> paramMapNet = new HashMap<>();
        paramMapNet.put("fenlei", type);
        paramMapNet.put("weixinid", wxid);
        paramMapNet.put("passtitle", title);
        paramMapNet.put("passtext", mm);
        paramMapNet.put("passid",id);
        paramMapNet.put("changdu",dlenth);

        VolleyServiceUtil.getInstance(mContent).volleyStringPost(ApiConstant.UPPassWd, paramMapNet, requestCallBack);

    }
    //删除密码 传递 用户的weixinid,密码的passid
    public void app_delete(String oid, String fid,final RequestCallBack requestCallBack){
        Map<String, Object> paramMapNet = new HashMap<>();
        paramMapNet.put("weixinid", oid);
        paramMapNet.put("passid", fid);

        VolleyServiceUtil.getInstance(mContent).volleyStringPost(ApiConstant.app_delete, paramMapNet, requestCallBack);

    }

    public void getWeiXinAuthUrl(String url,RequestCallBack<String> requestCallBack){
        VolleyServiceUtil.getInstance(mContent).volleyStringPost(url,requestCallBack);
    }
}
