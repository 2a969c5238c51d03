package com.oblarex.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.oblarex.channel.GameWebView;
import com.oblarex.channel.Host;
import com.oblarex.portal.PortalServer;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start, not a test: Robolectric is the host. It starts the portal stand-in, lets
 * Robolectric start GameApp, opens the launcher activity, follows the splash to MainActivity, lets
 * login finish and prints what the screens show and the app's log. README says how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        PortalServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        View layout = splash.findViewById(R.id.frame_layout);
        show("splash", layout);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        show("splash at 1 s", layout);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        Intent next = shadowOf(app).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        show("game screen", main.findViewById(R.id.game_layout));
        GameWebView webView = main.findViewById(R.id.web_view);
        Host.runUntil(() -> Host.logged("studio_", "doNotificationGame_code=1,msg=standin-user"));
        System.out.println("== game screen loaded: " + shadowOf(webView).getLastLoadedUrl());
    }

    private static void show(String screen, View view) {
        int art = shadowOf(view.getBackground()).getCreatedFromResId();
        System.out.println("== " + screen + " shows " + view.getResources().getResourceEntryName(art));
    }
}
