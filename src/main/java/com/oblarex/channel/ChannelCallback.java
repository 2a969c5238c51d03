/*
 * Result contract from the channel layer to the game: onResult carries one of the integer codes
 * below and a message, such as the verified uid after a login success or the SDK text after a pay
 * result.
 */
package com.oblarex.channel;

public interface ChannelCallback {
    public static int CODE_LOGIN_SUCCESS = 1;
    public static int CODE_LOGIN_FAILED = 2;
    public static int CODE_LOGIN_LOGOUT = 3;
    public static int CODE_PAY_SUCCESS = 4;
    public static int CODE_PAY_FAILED = 5;
    public static int CODE_PAY_CANCEL = 6;
    public static int CODE_EXIT_SUCCESS = 7;
    public static int CODE_EXIT_CANCEL = 8;
    public static int CODE_VERIFY_INFO = 9;

    // 实名认证结果
    public static int VERIFY_SUCCESS_NO_ADULT = 90; // 未成年
    public static int VERIFY_SUCCESS_YES_ADULT = 91; // 成年
    public static int VERIFY_FAILED_PLAY = 92; // 提示玩游戏
    public static int VERIFY_FAILED_EXIT = 93; // 关闭游戏

    public void onResult(int code, String msg);
}
