/*
 * Builds the form parameters for each password-server call and hands them to VolleyServiceUtil,
 * which sends the request to an address from ApiConstant and reports back through the caller's
 * RequestCallBack. A single instance is held in a static field, and every call sends its requests
 * through the Context stored when that instance was built. No method returns a value, so results
 * only ever arrive through the callback.
 */
package com.rennetor.passkeeper.network;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class NetworkRequest {
    private static final String TAG = "NetworkRequest";
    private static NetworkRequest networkRequest;
    private Context mContext = null;
    private RequestParameter requestParameter;
    private NetworkRequest(Context context) {
        mContext = context;
        requestParameter = RequestParameter.getInstance(mContext);
    }
    /**
     * Only the first call builds the instance, and later calls ignore their context argument and
     * return that same object.
     */
    public static NetworkRequest getInstance(Context context)   {
        if(networkRequest == null) {
            networkRequest = new NetworkRequest(context);
        }
        return networkRequest;
    }
    /**
     * Posts to the same address as app_getsaveid, but here the caller picks wxorqq, and the last
     * id is sent under the key unionid.
     */
    public void saveid(final String wxorqq, final String weixinid, String unionid, final RequestCallBack requestCallBack) {
        Map<String, Object> paramMapNet = new HashMap<>();
        paramMapNet.put("wxorqq", wxorqq);
        paramMapNet.put("weixinid", weixinid);
        paramMapNet.put("unionid", unionid);
        VolleyServiceUtil.getInstance(mContext).volleyStringPost(ApiConstant.app_getsaveid, paramMapNet, requestCallBack);
    }

    //列出所有有密码的清单
    public void getListPw(String fenlei ,String weixinid ,String unionid,final RequestCallBack requestCallBack){
        // The category (fenlei) and both user ids form the whole request, and all records the
        // server matches come back through the callback.
        Map<String, Object> paramMapNet = new HashMap<>();
        paramMapNet.put("fenlei", fenlei);
        paramMapNet.put("weixinid", weixinid);
        paramMapNet.put("unionid", unionid);

        VolleyServiceUtil.getInstance(mContext).volleyStringPost(ApiConstant.ListPS, paramMapNet, requestCallBack);

    }

    //获取版本号...
    public void getVersion(final RequestCallBack requestCallBack){
        // A GET with no parameter map, sent to the version address.
        VolleyServiceUtil.getInstance(mContext).volleyStringGet(ApiConstant.app_getversion, null, null, requestCallBack);
    }
    //增加密码
    public void add_Passwd(final String type, final String wxid, final String mm, String title, String length,final RequestCallBack requestCallBack) {
        // The password text mm goes out as passtext and the length argument as changdu. No record
        // id is sent, since this request creates a new record.
        Map<String, Object> paramMapNet = new HashMap<>();
        paramMapNet.put("fenlei", type);
        paramMapNet.put("weixinid", wxid);
        paramMapNet.put("passtitle", title);
        paramMapNet.put("passtext", mm);
        paramMapNet.put("changdu",length);

        VolleyServiceUtil.getInstance(mContext).volleyStringPost(ApiConstant.AddPassWd, paramMapNet, requestCallBack);
    }

    //保存微信登录的用户id
    public void app_getsaveid(String type, String openid,String unionid, final RequestCallBack requestCallBack){
        Map<String, Object> paramMapNet = new HashMap<>();
        // wxorqq is always 1 here, whatever type is passed, and the unionid argument is sent under
        // the key userid rather than unionid as in saveid.
        paramMapNet.put("wxorqq", 1);
        paramMapNet.put("weixinid", openid);
        paramMapNet.put("userid", unionid);

        VolleyServiceUtil.getInstance(mContext).volleyStringPost(ApiConstant.app_getsaveid, paramMapNet, requestCallBack);
    }

    //修改密码.
    public void up_Passwd(String type, String wxid, String mm, String title, String length,String id,final RequestCallBack requestCallBack){
        Map<String, Object> paramMapNet = new HashMap<>();
        paramMapNet.put("fenlei", type);
        paramMapNet.put("weixinid", wxid);
        paramMapNet.put("passtitle", title);
        paramMapNet.put("passtext", mm);
        // passid picks the record to change, and the other keys match add_Passwd, so the server
        // receives the full new record.
        paramMapNet.put("passid",id);
        paramMapNet.put("changdu",length);

        VolleyServiceUtil.getInstance(mContext).volleyStringPost(ApiConstant.UPPassWd, paramMapNet, requestCallBack);

    }
    //删除密码 传递 用户的weixinid,密码的passid
    public void app_delete(String weixinid, String passid,final RequestCallBack requestCallBack){
        Map<String, Object> paramMapNet = new HashMap<>();
        paramMapNet.put("weixinid", weixinid);
        // Only the owner id and the record id are sent, and no other field of the record.
        paramMapNet.put("passid", passid);

        VolleyServiceUtil.getInstance(mContext).volleyStringPost(ApiConstant.app_delete, paramMapNet, requestCallBack);

    }

    public void getWeiXinAuthUrl(String url,RequestCallBack<String> requestCallBack){
        // Posts to the caller's own URL with no parameter map, unlike the other calls, which use
        // ApiConstant addresses.
        VolleyServiceUtil.getInstance(mContext).volleyStringPost(url,requestCallBack);
    }
}
