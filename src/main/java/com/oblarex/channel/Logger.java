/*
 * Static log helper that writes debug and error lines under one fixed tag, only while the isOpen
 * switch is true.
 */
package com.oblarex.channel;

import android.util.Log;

public class Logger {

    private static final String TAG = "studio_";
    private static boolean isOpen = true; // 是否输出日志

    public static void d(String msg) {
        if (isOpen) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (isOpen) {
            Log.e(TAG, msg);
        }
    }
}
