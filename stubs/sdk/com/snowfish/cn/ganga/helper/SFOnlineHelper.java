/*
 * Stand-in for the channel SDK (a sign-in and billing SDK that can't be had here), not the SDK
 * itself: only the members this app calls. It answers on the main looper, later, as the SDK does:
 * init answers its listener, login signs in a stand-in account, logout answers onLogout, exit has
 * no exit dialog, and pay answers unpaid unless a test's own call to setPaid(true) asks for paid.
 * The other calls log what they got under the tag SFOnlineHelper.
 */
package com.snowfish.cn.ganga.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Arrays;

public class SFOnlineHelper {

    private static final String TAG = "SFOnlineHelper";

    private static SFOnlineLoginListener sLoginListener;
    private static boolean sPaid;
    private static int sOrderNo;

    /**
     * For tests only: whether the next payments are paid.
     */
    public static void setPaid(boolean paid) {
        sPaid = paid;
    }

    private static void answer(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void onCreate(Activity activity, final SFOnlineInitListener listener) {
        Log.d(TAG, "onCreate");
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onResponse("success", "");
            }
        });
    }

    public static void setLoginListener(Activity activity, SFOnlineLoginListener listener) {
        sLoginListener = listener;
    }

    public static void login(Context context, final Object customParams) {
        Log.d(TAG, "login " + customParams);
        final SFOnlineUser user = new SFOnlineUser("standin", "standin-user", "standin-product",
                "token-" + System.currentTimeMillis());
        answer(new Runnable() {
            @Override
            public void run() {
                sLoginListener.onLoginSuccess(user, customParams);
            }
        });
    }

    public static void logout(Context context, final Object customParams) {
        Log.d(TAG, "logout " + customParams);
        answer(new Runnable() {
            @Override
            public void run() {
                sLoginListener.onLogout(customParams);
            }
        });
    }

    public static void exit(Activity activity, final SFOnlineExitListener listener) {
        Log.d(TAG, "exit");
        answer(new Runnable() {
            @Override
            public void run() {
                listener.onNoExiterProvide();
            }
        });
    }

    public static void pay(Context context, final int unitPrice, final String unitName, final int count,
                           String callBackInfo, String callBackUrl, final SFOnlinePayResultListener listener) {
        Log.d(TAG, "pay " + unitPrice + " x" + count + " " + unitName + " " + callBackInfo);
        final boolean paid = sPaid;
        answer(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    listener.onOderNo("order-" + (++sOrderNo));
                    listener.onSuccess("paid " + unitPrice * count + " for " + unitName);
                } else {
                    listener.onFailed("unpaid: " + unitName);
                }
            }
        });
    }

    public static void setData(Context context, String key, String value) {
        Log.d(TAG, "setData " + key + " " + value);
    }

    public static void setRoleData(Context context, String roleId, String roleName, String roleLevel,
                                   String zoneId, String zoneName) {
        Log.d(TAG, "setRoleData " + roleId + ", " + roleName + ", " + roleLevel + ", " + zoneId + ", " + zoneName);
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public static void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public static void onRestart(Activity activity) {
        Log.d(TAG, "onRestart");
    }

    public static void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        Log.d(TAG, "onNewIntent " + intent.getAction());
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        Log.d(TAG, "onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions)
                + " " + Arrays.toString(grantResults));
    }
}
