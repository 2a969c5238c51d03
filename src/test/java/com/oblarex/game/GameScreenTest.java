package com.oblarex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebViewClient;

import com.oblarex.channel.GameWebView;
import com.oblarex.channel.Host;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {

    /**
     * The toast text for the no-exit-dialog case must match the app's string exactly.
     */
    private static final String AGAIN = "再按一次退出游戏！";

    @Test
    public void backWithoutAnExitDialogAsksForASecondBackWithinTwoSeconds() throws Exception {
        MainActivity main = Host.startGame().get();
        main.onBackPressed();
        assertNull(ShadowToast.getTextOfLatestToast());
        Host.runUntil(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(AGAIN, ShadowToast.getTextOfLatestToast());

        // Two seconds later the next press counts as a new first press. It shows a second toast
        // and the activity keeps running.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        main.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(AGAIN, ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void lifecycleReachesTheSdk() throws Exception {
        ActivityController<MainActivity> controller = Host.startGame();
        MainActivity main = controller.get();
        Intent pick = new Intent("pick");
        // receiveResult delivers request code 1 with RESULT_OK, whose value is -1, which gives the
        // log line onActivityResult 1 -1.
        main.startActivityForResult(pick, 1);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, null);
        main.onRequestPermissionsResult(2, new String[] {"android.permission.CAMERA"}, new int[] {0});
        // The controller drives the rest of the lifecycle. The new intent's action, again, is what
        // onNewIntent logs.
        controller.newIntent(new Intent("again")).pause().stop().restart().start().resume().pause().stop().destroy();

        for (String call : new String[] {"onActivityResult 1 -1", "onRequestPermissionsResult 2 [android.permission.CAMERA] [0]",
                "onNewIntent again", "onPause", "onStop", "onRestart", "onResume", "onDestroy"}) {
            assertTrue(call, Host.logged("SFOnlineHelper", call));
        }
    }

    @Test
    public void linksFollowTheWechatPayRules() throws Exception {
        GameWebView webView = Host.startGame().get().findViewById(R.id.web_view);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        String loaded = shadowOf(webView).getLastLoadedUrl();

        // A link to another host returns true, so the web view does not load it. The later check
        // on the last loaded URL shows the client did not load it either.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://elsewhere.example/"));
        // Pages on the pay host return false and are left to the web view. The second of these,
        // id=2, is the one sent later as Referer.
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://pay.studio.example/order?id=1"));
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://pay.studio.example/order?id=2"));
        assertEquals(loaded, shadowOf(webView).getLastLoadedUrl());

        // A weixin: link is handed to another app as an ACTION_VIEW intent that carries the link
        // as its data.
        assertTrue(client.shouldOverrideUrlLoading(webView, "weixin://wap/pay?prepayid=9"));
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("weixin://wap/pay?prepayid=9", view.getDataString());

        // The client loads the tenpay page itself, adding a Referer header that holds the last
        // pay-host page: id=2 here, not id=1.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://wx.tenpay.com/pay?prepayid=9"));
        assertEquals("https://wx.tenpay.com/pay?prepayid=9", shadowOf(webView).getLastLoadedUrl());
        assertEquals("http://pay.studio.example/order?id=2",
                shadowOf(webView).getLastAdditionalHttpHeaders().get("Referer"));
    }
}
