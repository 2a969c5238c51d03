/*
 * Stand-in for the channel SDK (a sign-in and billing SDK that can't be had here), not the SDK
 * itself: only the members this app calls. See SFOnlineHelper.
 */
package com.snowfish.cn.ganga.helper;

public class SFOnlineUser {

    private final String mChannelId;
    private final String mChannelUserId;
    private final String mProductCode;
    private final String mToken;

    public SFOnlineUser(String channelId, String channelUserId, String productCode, String token) {
        mChannelId = channelId;
        mChannelUserId = channelUserId;
        mProductCode = productCode;
        mToken = token;
    }

    public String getChannelId() {
        return mChannelId;
    }

    public String getChannelUserId() {
        return mChannelUserId;
    }

    public String getProductCode() {
        return mProductCode;
    }

    public String getToken() {
        return mToken;
    }
}
