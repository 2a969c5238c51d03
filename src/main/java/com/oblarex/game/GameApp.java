/*
 * Lets SFOnlineApplication initialise first, then starts the shared ChannelHelper with this
 * application.
 */
package com.oblarex.game;

import com.oblarex.channel.ChannelHelper;
import com.snowfish.cn.ganga.helper.SFOnlineApplication;

public class GameApp extends SFOnlineApplication
{
    @Override
    public void onCreate()
    {
        super.onCreate();
        ChannelHelper.getInstance().doInit(this);
    }
}
