package com.oblarex.channel;

import static org.junit.Assert.assertTrue;

import com.oblarex.game.MainActivity;
import com.oblarex.portal.PortalServer;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part in the tests: the portal stand-in starts before the first game screen, and the
 * main looper runs until what the SDK stand-in and the portal answer later has arrived.
 */
public class Host {

    public static ActivityController<MainActivity> startGame() throws Exception {
        PortalServer.start();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    public static boolean logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(msg));
    }
}
