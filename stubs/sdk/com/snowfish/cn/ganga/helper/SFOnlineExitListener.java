/*
 * Stand-in for the channel SDK (a sign-in and billing SDK that can't be had here), not the SDK
 * itself: only the members this app calls. See SFOnlineHelper.
 */
package com.snowfish.cn.ganga.helper;

public interface SFOnlineExitListener {
    void onNoExiterProvide();

    void onSDKExit(boolean exit);
}
