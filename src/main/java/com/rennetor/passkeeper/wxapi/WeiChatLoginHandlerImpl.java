/*
 * Runs a WeChat login in two network steps. onAuthUrl fetches the auth URL through NetworkRequest
 * and turns the response into a user-info URL. GetUserInfoTask then downloads that URL on a
 * background thread and parses the JSON on the main thread. On success the task passes
 * "openid;unionid" to the static WeiChatLoginCallBack, and on failure it calls onNetError, which
 * only logs. The task calls the callback directly, so setWeiChatLoginHandlerImplCallBack has to
 * run before a login can succeed.
 */
package com.rennetor.passkeeper.wxapi;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.VolleyError;
import com.rennetor.passkeeper.network.JsonParserUtil;
import com.rennetor.passkeeper.network.NetworkRequest;
import com.rennetor.passkeeper.network.RequestCallBack;
import com.rennetor.passkeeper.weichat.WeiChatLoginHandler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class WeiChatLoginHandlerImpl extends WeiChatLoginHandler implements OnGetUserInfoListener {
    /**
     * Keeps only the latest task, and a new request replaces it without cancelling the earlier
     * one.
     */
    private GetUserInfoTask mGetUserInfoTask;
    private static WeiChatLoginHandlerImpl weiChatLoginHandler = new WeiChatLoginHandlerImpl();
    /**
     * Static, so one registered callback gets the result of every task, and the static nested task
     * can read it.
     */
    private static WeiChatLoginCallBack weiChatLoginCallBack=null;
    public static WeiChatLoginHandlerImpl getInstance() {
        return weiChatLoginHandler;
    }

    @Override
    protected void onAuthUrl(String url, final Context context) {
        NetworkRequest networkRequest=NetworkRequest.getInstance(context);
        networkRequest.getWeiXinAuthUrl(url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The auth response is turned into the user-info URL. A response that fails to
                    // parse throws JSONException, and the login stops here through onNetError.
                    requestUserInfo(WeiChatLoginHandler.getAccessUserInfoUrl(result), context);
                } catch (JSONException e) {

                    e.printStackTrace();
                    onNetError();
                }

            }

            @Override
            public void onFailure(String errString) {
                // A failure reported as an error string ends the login through onNetError.
                onNetError();
            }


            @Override
            public void onFailure_entity(String responseStr) {
                super.onFailure_entity(responseStr);
                // Only a message is pulled from the body, and this path never calls onNetError.
                String tip = JsonParserUtil.filterMessage(responseStr);
                if(!TextUtils.isEmpty(tip)) {
                }
            }

            @Override
            public void onError(VolleyError errorInfo) {
                // Volley errors such as timeouts or lost connections also end in onNetError.
                onNetError();
            }
        });
    }

    private void requestUserInfo(String url, Context context) {
        // A new task is built on each call because an AsyncTask can be executed only once, and
        // this handler is passed as its listener so failures come back here.
        mGetUserInfoTask=new  GetUserInfoTask(this, url, context);
        mGetUserInfoTask.execute();
    }

    public void setWeiChatLoginHandlerImplCallBack(WeiChatLoginCallBack  callBack)
    {
        // The latest callback replaces any earlier one for all later tasks.
        WeiChatLoginHandlerImpl.weiChatLoginCallBack=callBack;
    }
    public interface WeiChatLoginCallBack {
        /**
         * Gets the two ids joined by a semicolon: openid "o1" with unionid "u1" gives "o1;u1".
         */
        public void onWeiXinLoginSuccess(String openIdAndUnionId);
    }

    @Override
    public void onGetUserInfo(String unionId, Context context) {
        // Only logs the id, because the task reports success through the static callback and does
        // not call this.
        Log.e("wwwwwww", unionId);
    }

    @Override
    public void onNetError() {
        Log.d("wwwwww", "获取微信账户信息失败");
    }

    /**
     * Static nested, so it holds no implicit reference to the handler.
     */
    static class GetUserInfoTask extends AsyncTask<Object, Void, String> {
        private final static String TAG = GetUserInfoTask.class.getSimpleName();
        private OnGetUserInfoListener mListener;
        private String mUrl;
        private Context mContext;

        public GetUserInfoTask(OnGetUserInfoListener listener, String url,Context context) {
            mListener = listener;
            mUrl = url;
            mContext=context;
        }

        @Override
        protected String doInBackground(Object... params) {
            // Reads the whole body, and on a bad URL or an I/O error it returns whatever text it
            // has, possibly "".
            HttpURLConnection connection = null;
            BufferedReader reader = null;
            StringBuilder sb = new StringBuilder();
            try {
                connection = (HttpURLConnection) new URL(mUrl).openConnection();
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "utf-8"));
                String buf;
                while ((buf = reader.readLine()) != null) {
                    // Line breaks are dropped, which does not affect JSON parsing.
                    sb.append(buf);
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs after both success and failure to release the connection, and an error on
                // closing the reader is only logged.
                if (connection != null) {
                    connection.disconnect();
                }
                try {
                    if (reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return sb.toString();
        }

        @Override
        protected void onPostExecute(String s) {
            Log.d(TAG, "onPostExecute " + s);
            try {
                // An empty or non-JSON body, or one without openid or unionid, throws
                // JSONException here and goes to the listener's onNetError.
                JSONObject jsonObject = new JSONObject(s);
                // Any errcode counts as failure whatever its value, so {"errcode":1} goes to
                // onNetError.
                if (jsonObject.has("errcode")) {
                    mListener.onNetError();
                } else {
                    String openid = jsonObject.getString("openid");
                    String unionId = jsonObject.getString("unionid");
                    // onPostExecute runs on the main thread, so the callback can update the UI
                    // directly.
                    weiChatLoginCallBack.onWeiXinLoginSuccess(openid + ";" + unionId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                mListener.onNetError();
            }
        }
    }
}
