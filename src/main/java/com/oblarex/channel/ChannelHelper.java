package com.oblarex.channel;

/**
 * Holds the app's one channel for the life of the process.
 */
public class ChannelHelper {

    private static BaseChannel sChannel;

    public static BaseChannel getInstance() {
        if (sChannel == null) {
            sChannel = new ChannelBusiness();
        }
        return sChannel;
    }
}
