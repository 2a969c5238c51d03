/*
 * Channel adapter built on the SFOnlineHelper SDK. Each lifecycle override runs the base logging,
 * then forwards the same call to the SDK with the stored activity. doCreate links the SDK's init
 * listener to login and its login listener to BaseChannel.checkLogin, so the game hears of a login
 * success only after the server check passes. Role creation, level-up and server entry turn the
 * game's JSON into the SDK's role map and pass it to setData under different type strings. Pay and
 * exit results come back through SDK listeners as ChannelCallback codes. doCreate must run first,
 * since every other method uses mActivity.
 */
package com.oblarex.channel;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.snowfish.cn.ganga.helper.SFOnlineExitListener;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SFOnlineInitListener;
import com.snowfish.cn.ganga.helper.SFOnlineLoginListener;
import com.snowfish.cn.ganga.helper.SFOnlinePayResultListener;
import com.snowfish.cn.ganga.helper.SFOnlineUser;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelBusiness extends BaseChannel {

    /**
     * Shared by doCreateRole and doUploadRole, with uploadRoleType set to "createrole" or
     * "levelup" as the setData key. Each value has "" appended, so every field is sent as text and
     * a null value becomes the string "null".
     */
    private void uploadRole(String param, String uploadRoleType) {
        // Malformed JSON makes Gson throw here, before the try block; the catch below handles only
        // JSONException from building the map.
        YijieRoleParam roleParam = new Gson().fromJson(param, YijieRoleParam.class);
        Logger.d("uploadRole, " + uploadRoleType + ": " + roleParam.toString());
        try {
            JSONObject roleInfo = new JSONObject();
            roleInfo.put("roleId", roleParam.getRoleid() + "");
            roleInfo.put("roleName", roleParam.getRolename() + "");
            roleInfo.put("roleLevel", roleParam.getRolelevel() + "");
            roleInfo.put("zoneId", roleParam.getServerid() + "");
            roleInfo.put("zoneName", roleParam.getServername() + "");
            roleInfo.put("balance", roleParam.getCash() + "");
            roleInfo.put("vip", roleParam.getRolevip() + "");
            roleInfo.put("partyName", roleParam.getPartyname() + "");
            roleInfo.put("roleCTime", roleParam.getCreatetime() + "");
            roleInfo.put("roleLevelMTime", roleParam.getUpdatetime() + "");
            Logger.d("SFOnlineHelper roleInfo: " + roleInfo.toString());
            // setData receives the map serialized to a string, not the JSONObject itself.
            SFOnlineHelper.setData(mActivity, uploadRoleType, roleInfo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doActivityResult(int requestCode, int resultCode, Intent data) {
        super.doActivityResult(requestCode, resultCode, data);
        // Every activity result goes to the SDK after the base logging; none is filtered by
        // request code.
        SFOnlineHelper.onActivityResult(mActivity, requestCode, resultCode, data);
    }

    @Override
    public void doCreate(Activity activity, final ChannelCallback callback) {
        super.doCreate(activity, callback);
        // Login starts from the init callback whatever its two arguments say; they are only
        // logged.
        SFOnlineHelper.onCreate(activity, new SFOnlineInitListener() {
            @Override
            public void onResponse(String s, String s1) {
                doLogin();
                Logger.d("SFOnlineHelper.onCreate：" + s + ", s1 = " + s1);
            }
        });
        // The listener is registered per doCreate and stays active, reporting logins and logouts
        // the SDK raises later.
        SFOnlineHelper.setLoginListener(activity, new SFOnlineLoginListener() {
            @Override
            public void onLoginSuccess(SFOnlineUser sfOnlineUser, Object o) {
                // Builds the server-check fields from the SDK user: channel, channel user id,
                // product code and token, plus fixed channelinfo and gameid values. The game is
                // told of success only if the server replies with code 200.
                Map<String, String> param = new HashMap();
                param.put("yjchannel", sfOnlineUser.getChannelId());
                param.put("uid", sfOnlineUser.getChannelUserId());
                param.put("yjapp", sfOnlineUser.getProductCode());
                param.put("session", sfOnlineUser.getToken());
                param.put("channelinfo", "yijie");
                param.put("gameid", "1059");
                checkLogin(param);
            }

            @Override
            public void onLoginFailed(String s, Object o) {
                // An SDK-side failure skips the server check and reports failure directly,
                // dropping the SDK's message.
                doNotificationGame(ChannelCallback.CODE_LOGIN_FAILED);
            }

            @Override
            public void onLogout(Object o) {
                doNotificationGame(ChannelCallback.CODE_LOGIN_LOGOUT);
            }
        });
    }

    @Override
    public void doCreateRole(String param) {
        Logger.d("===doCreateRole");
        // Overriding the string form means BaseChannel's RoleParam parse and typed overload are
        // not used.
        uploadRole(param, "createrole");
    }

    @Override
    public void doDestroy() {
        super.doDestroy();
        SFOnlineHelper.onDestroy(mActivity);
    }

    @Override
    public void doEnterGame(String param) {
        // Parsed into EnterGame, whose JSON keys must match its field names, such as RoleId and
        // Level. The data then goes to the SDK twice: setRoleData with five values, then the full
        // role map under "enterServer".
        EnterGame enterGame = new Gson().fromJson(param, EnterGame.class);
        Logger.d("doEnterGame param: " + enterGame.toString());
        // Level is already a String; appending "" still turns a null level into "null".
        SFOnlineHelper.setRoleData(mActivity, enterGame.getRoleId(), enterGame.getRoleName(),
                enterGame.getLevel() + "", enterGame.getServerId(), enterGame.getServerName());
        try {
            JSONObject roleInfo = new JSONObject();
            roleInfo.put("roleId", enterGame.getRoleId() + "");
            roleInfo.put("roleName", enterGame.getRoleName() + "");
            roleInfo.put("roleLevel", enterGame.getLevel() + "");
            roleInfo.put("zoneId", enterGame.getServerId() + "");
            roleInfo.put("zoneName", enterGame.getServerName() + "");
            roleInfo.put("balance", enterGame.getCash() + "");
            roleInfo.put("vip", enterGame.getRolevip() + "");
            roleInfo.put("partyName", enterGame.getPartyname() + "");
            roleInfo.put("roleCTime", enterGame.getCreatetime() + "");
            roleInfo.put("roleLevelMTime", enterGame.getUpdatetime() + "");
            Logger.d("SFOnlineHelper roleInfo: " + roleInfo.toString());
            SFOnlineHelper.setData(mActivity, "enterServer", roleInfo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doExit() {
        // The SDK chooses the exit flow. If it has no exit screen, the game gets CODE_EXIT_CANCEL.
        // If its screen answers true, the game gets CODE_EXIT_SUCCESS. A false answer sends
        // nothing.
        SFOnlineHelper.exit(mActivity, new SFOnlineExitListener() {
            @Override
            public void onNoExiterProvide() {
                doNotificationGame(ChannelCallback.CODE_EXIT_CANCEL);
            }

            @Override
            public void onSDKExit(boolean exit) {
                if (exit) {
                    doNotificationGame(ChannelCallback.CODE_EXIT_SUCCESS);
                }
            }
        });

    }

    @Override
    public void doLogin() {
        super.doLogin();
        SFOnlineHelper.login(mActivity, "Login");
    }

    @Override
    public void doLogout() {
        super.doLogout();
        SFOnlineHelper.logout(mActivity, "LoginOut");
    }

    @Override
    public void doNewIntent(Intent intent) {
        super.doNewIntent(intent);
        SFOnlineHelper.onNewIntent(mActivity, intent);
    }

    @Override
    public void doPause() {
        super.doPause();
        SFOnlineHelper.onPause(mActivity);
    }

    @Override
    public void doPay(String param) {
        // The base call parses param into PayParam and calls the empty typed overload; the
        // separate parse into CqllPayParam below is the one used for payment.
        super.doPay(param);
        CqllPayParam payParam = new Gson().fromJson(param, CqllPayParam.class);
        Logger.d("调用易接支付");
        // CpFee must hold a plain integer: "600" is passed as 600, while "6.00", an empty string
        // or a missing fee throws NumberFormatException before the SDK is called.
        SFOnlineHelper.pay(mActivity, Integer.parseInt(payParam.getCpFee()),
                payParam.getBody(), 1, payParam.getExInfo(), "", new SFOnlinePayResultListener() {
                    @Override
                    public void onSuccess(String msg) {
                        doNotificationGame(ChannelCallback.CODE_PAY_SUCCESS, msg);
                    }

                    @Override
                    public void onFailed(String msg) {
                        doNotificationGame(ChannelCallback.CODE_PAY_FAILED, msg);
                    }

                    @Override
                    public void onOderNo(String orderNo) {
                        // The order number is only logged; the game is not told of it.
                        Logger.d("SFOnlineHelper.pay OderNo：" + orderNo);
                    }
                });

    }

    @Override
    public void doRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.doRequestPermissionsResult(requestCode, permissions, grantResults);
        SFOnlineHelper.onRequestPermissionsResult(mActivity, requestCode, permissions, grantResults);
    }

    @Override
    public void doRestart() {
        super.doRestart();
        SFOnlineHelper.onRestart(mActivity);
    }

    @Override
    public void doResume() {
        super.doResume();
        SFOnlineHelper.onResume(mActivity);
    }

    @Override
    public void doStop() {
        super.doStop();
        SFOnlineHelper.onStop(mActivity);
    }

    @Override
    public void doUploadRole(String param) {
        Logger.d("===doUploadRole");
        // Same upload path as role creation, with "levelup" as the setData key.
        uploadRole(param, "levelup");
    }
}
