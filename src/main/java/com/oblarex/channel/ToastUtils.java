package com.oblarex.channel;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils
{
    // ===========================================================
    // 方法
    // ===========================================================

    /**
     * Toast 消息
     *
     * @param context 上下文
     * @param msg     消息
     */
    public static void show(Context context, String msg)
    {
        // The duration is always LENGTH_SHORT. Call this from a thread with a Looper, usually the
        // UI thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
