package com.oblarex.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.oblarex.game.MainActivity;
import com.oblarex.game.R;
import com.oblarex.portal.PortalServer;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String LOGGED_IN = "http://game.studio.example/index.html?uid=standin-user";
    private static final String LOGIN = "login Login";
    /**
     * The page notification for a failed login, whose message part is empty.
     */
    private static final String FAILED = "doNotificationGame_code=2,msg=";

    private MockWebServer mPortal;
    private GameWebView mWebView;

    @Before
    public void logIn() throws Exception {
        MainActivity main = Host.startGame().get();
        // start() hands back the server that startGame already started, so this is the portal the
        // app talks to.
        mPortal = PortalServer.start();
        mWebView = main.findViewById(R.id.web_view);
        Host.runUntil(() -> LOGGED_IN.equals(shadowOf(mWebView).getLastLoadedUrl()));
        ShadowLog.clear();
    }

    @Test
    public void loginLoadsTheGameWithThePortalsUid() throws Exception {
        assertEquals(LOGGED_IN, shadowOf(mWebView).getLastLoadedUrl());
    }

    @Test
    public void refusedLoginAsksForLoginAgain() throws Exception {
        // The empty session fails the portal's check, which answers code 400.
        ChannelHelper.getInstance().checkLogin("someone", "", "1059", "yijie");
        Host.runUntil(() -> Host.logged("studio_", FAILED));
        assertTrue(Host.logged("SFOnlineHelper", LOGIN));
    }

    @Test
    public void replyWithoutResultIsAFailedLogin() throws Exception {
        // This answer has code 200 but no result object, so the channel has to treat a missing
        // result as a failed login.
        mPortal.setDispatcher(new PortalServer.PortalDispatcher() {
            @Override
            protected MockResponse check(Map<String, String> form) {
                return new MockResponse().setBody("{\"code\":200,\"uid\":\"someone\"}");
            }
        });
        try {
            ChannelHelper.getInstance().checkLogin("someone", "token", "1059", "yijie");
            Host.runUntil(() -> Host.logged("studio_", FAILED));
        } finally {
            // The server is shared by the whole JVM, so its default dispatcher is restored even if
            // the wait times out.
            mPortal.setDispatcher(new PortalServer.PortalDispatcher());
        }
        assertTrue(Host.logged("SFOnlineHelper", LOGIN));
    }

    @Test
    public void logoutReloadsAndLogsInAgain() throws Exception {
        ChannelHelper.getInstance().doLogout();
        Host.runUntil(() -> Host.logged("studio_", "doNotificationGame_code=3,msg="));
        assertEquals(1, shadowOf(mWebView).getReloadInvocations());
        assertTrue(Host.logged("SFOnlineHelper", LOGIN));
    }
}
