/*
 * Default channel adapter: it logs each host lifecycle call, reads channel settings from the
 * application manifest meta-data, and reports outcomes to the game through one ChannelCallback.
 * doInit must run first, because initConfig needs mContext. doCreate must run before any result is
 * reported, because doNotificationGame calls mCallback directly. The string role and pay methods
 * parse JSON with Gson and pass the result to the typed overloads, which do nothing here, so a
 * subclass can override either layer. checkLogin posts login fields to a server check and turns
 * the reply into a login success or failure code.
 */
package com.oblarex.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseChannel implements ChannelInterface {

    /**
     * Set by doInit; initConfig uses it for the package manager lookup.
     */
    protected Context mContext;
    /**
     * Set by doCreate; checkLogin hands it to the HTTP helper.
     */
    protected Activity mActivity;
    protected ChannelCallback mCallback;
    /**
     * These three are filled by initConfig from manifest meta-data and stay null when the bundle
     * or a key is absent; mGameUrl takes the value stored under the game_id key.
     */
    public String mGameBg;
    public String mGameUrl;
    public String mChannelId;

    @Override
    public void doInit(Context context) {
        Logger.d("doApplicationInit");
        mContext = context;
        initConfig();
    }

    private void initConfig() {
        ApplicationInfo info = null;
        try {
            // Asking for the app's own package with GET_META_DATA is what populates info.metaData;
            // on NameNotFoundException the fields keep their earlier values.
            info = mContext.getPackageManager().getApplicationInfo(
                    mContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            if (bundle != null) {
                mGameBg = bundle.getString("game_bg");
                mGameUrl = bundle.getString("game_id");
                mChannelId = bundle.getString("channel_id");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doCreate(Activity activity, ChannelCallback callback) {
        Logger.d("doActivityInit");
        mActivity = activity;
        mCallback = callback;
    }

    @Override
    public void doStop() {
        Logger.d("doStop");
    }

    @Override
    public void doResume() {
        Logger.d("doResume");
    }

    @Override
    public void doDestroy() {
        Logger.d("doDestroy");
    }

    @Override
    public void doPause() {
        Logger.d("doPause");
    }

    @Override
    public void doRestart() {
        Logger.d("doRestart");
    }

    @Override
    public void doNewIntent(Intent intent) {
        Logger.d("doNewIntent");
    }

    @Override
    public void doActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d("doActivityResult");
    }

    @Override
    public void doRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger.d("doRequestPermissionsResult");
    }

    @Override
    public void doCreateRole(String param) {
        Logger.d("doCreateRole:" + param);
        // A fresh Gson parses the JSON into RoleParam and routes it to the typed overload; a
        // subclass that overrides this string form, as ChannelBusiness does, skips the typed one
        // entirely.
        doCreateRole(new Gson().fromJson(param, RoleParam.class));
    }

    @Override
    public void doEnterGame(String param) {
        Logger.d("doEnterGame:" + param);
        doEnterGame(new Gson().fromJson(param, RoleParam.class));
    }

    @Override
    public void doUploadRole(String param) {
        Logger.d("doUploadRole:" + param);
        doUploadRole(new Gson().fromJson(param, RoleParam.class));
    }

    @Override
    public void doPay(String param) {
        Logger.d("doPay:" + param);
        doPay(new Gson().fromJson(param, PayParam.class));
    }

    /**
     * Empty hooks for subclasses that want the parsed parameters instead of raw JSON.
     */
    @Override
    public void doCreateRole(RoleParam roleParam) {
    }

    @Override
    public void doEnterGame(RoleParam roleParam) {
    }

    @Override
    public void doUploadRole(RoleParam roleParam) {
    }

    @Override
    public void doPay(PayParam payParam) {
    }

    @Override
    public void doLogin() {
        Logger.d("doLogin");
    }

    @Override
    public void doLogout() {
        Logger.d("doLogout");
    }

    @Override
    public void doVerifiedInfo() {
        Logger.d("doVerifiedInfo");
    }

    @Override
    public void doExit() {
        Logger.d("doExit");
        // The base class has no exit flow of its own, so it reports CODE_EXIT_CANCEL at once.
        doNotificationGame(ChannelCallback.CODE_EXIT_CANCEL);
    }

    /**
     * 通知游戏
     */
    protected void doNotificationGame(int code) {
        // Sends an empty message rather than null, so callers of this overload always deliver a
        // non-null string.
        doNotificationGame(code, "");
    }

    protected void doNotificationGame(int code, String msg) {
        Logger.d("doNotificationGame_code=" + code + ",msg=" + msg);
        // mCallback is only assigned in doCreate; reaching this before then throws
        // NullPointerException.
        mCallback.onResult(code, msg);
    }

    /**
     * The token is sent under the key "session"; the four values become the form fields posted by
     * checkLogin(Map).
     */
    protected void checkLogin(String uid, String token, String gameid, String channelinfo) {
        Map<String, String> param = new HashMap();
        param.put("uid", uid);
        param.put("session", token);
        param.put("gameid", gameid);
        param.put("channelinfo", channelinfo);
        checkLogin(param);
    }

    protected void checkLogin(Map<String, String> param) {
        OkHttpHelper.getInstance().post(mActivity, "https://m.portal.example/channel/channelcheck", param,
                new OkHttpHelper.HttpCallback() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            // The reply must be an object whose "result" member holds an int
                            // "code" and, when that is 200, a "uid". For
                            // {"result":{"code":200,"uid":"u1"}} the game gets CODE_LOGIN_SUCCESS
                            // with message "u1". Any other code, a missing field, or text that is
                            // not JSON gives CODE_LOGIN_FAILED.
                            JSONObject json = new JSONObject(result);
                            JSONObject resultjson = json.getJSONObject("result");
                            if (resultjson.getInt("code") == 200) {
                                String uid = resultjson.getString("uid");
                                doNotificationGame(ChannelCallback.CODE_LOGIN_SUCCESS, uid);
                            } else {
                                doNotificationGame(ChannelCallback.CODE_LOGIN_FAILED);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            doNotificationGame(ChannelCallback.CODE_LOGIN_FAILED);
                        }
                    }
                });
    }
}
