/*
 * Tests the app's start and its two screens. GameApp is the application Robolectric builds, and
 * its start fills the channel's fields from the manifest. SplashActivity changes its art at one
 * second and starts MainActivity at two. MainActivity shows the manifest's background and loads
 * the game URL before any login.
 */
package com.oblarex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.oblarex.channel.BaseChannel;
import com.oblarex.channel.ChannelHelper;
import com.oblarex.channel.GameWebView;
import com.oblarex.portal.PortalServer;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static final String GAME_URL = "http://game.studio.example/index.html?uid=";

    @Test
    public void appStartReadsTheManifestIntoTheChannel() {
        // These values come from the manifest, read when the app starts. The URL ends in uid= with
        // no value, and login appends the uid later.
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApp);
        BaseChannel channel = ChannelHelper.getInstance();
        assertEquals("game_bg", channel.mGameBg);
        assertEquals(GAME_URL, channel.mGameUrl);
        assertEquals("yijie", channel.mChannelId);
    }

    @Test
    public void splashSwapsAtOneSecondAndOpensTheGameAtTwo() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        View layout = splash.findViewById(R.id.frame_layout);
        assertEquals(R.drawable.game_splash, shadowOf(layout.getBackground()).getCreatedFromResId());

        // Back on the splash screen is ignored: the activity is still running after the next
        // second.
        splash.onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(R.drawable.game_splash_1, shadowOf(layout.getBackground()).getCreatedFromResId());
        assertFalse(splash.isFinishing());

        // At two seconds the splash finishes itself, having started MainActivity.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void gameScreenShowsItsBackgroundAndLoadsTheGame() throws Exception {
        PortalServer.start();
        // Only create() runs, so the URL checked is the first load, before login has added a uid.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals(R.drawable.game_bg,
                shadowOf(main.findViewById(R.id.game_layout).getBackground()).getCreatedFromResId());
        GameWebView webView = main.findViewById(R.id.web_view);
        assertEquals(GAME_URL, shadowOf(webView).getLastLoadedUrl());
    }
}
