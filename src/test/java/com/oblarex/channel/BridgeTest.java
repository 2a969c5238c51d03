package com.oblarex.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.oblarex.game.R;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The page's calls, made on the bridge "android" as the page makes them.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

    private static final String SDK = "SFOnlineHelper";
    /**
     * The role JSON that setData logs, up to its two time fields. Tests append those fields and
     * the closing brace. Numbers from the page, such as cash 100 and rolelevel 12, appear here as
     * quoted strings.
     */
    private static final String ROLE = "\"roleId\":\"r1\",\"roleName\":\"Hero\",\"roleLevel\":\"12\",\"zoneId\":\"7\","
            + "\"zoneName\":\"S7\",\"balance\":\"100\",\"vip\":\"3\",\"partyName\":\"Guild\",";
    private static final String PAY = "{\"CpFee\":\"600\",\"Body\":\"60 gems\",\"ExInfo\":\"cp-1\",\"CpTradeNo\":\"cp-1\"}";

    private GameWebView mWebView;
    private GameWebView.WebInteractive mBridge;

    @Before
    public void startGame() throws Exception {
        mWebView = Host.startGame().get().findViewById(R.id.web_view);
        // The bridge is looked up by its JavaScript name, so renaming it in GameWebView breaks
        // every test here.
        mBridge = (GameWebView.WebInteractive) shadowOf(mWebView).getJavascriptInterface("android");
    }

    @Test
    public void createRoleSendsTheRoleAsText() {
        mBridge.docreaterole("{\"serverid\":7,\"servername\":\"S7\",\"roleid\":\"r1\",\"cash\":100,\"rolename\":\"Hero\","
                + "\"rolelevel\":12,\"rolevip\":3,\"partyname\":\"Guild\",\"createtime\":1690000000,\"updatetime\":1700000000}");
        assertTrue(Host.logged(SDK, "setData createrole {" + ROLE
                + "\"roleCTime\":\"1690000000\",\"roleLevelMTime\":\"1700000000\"}"));
    }

    @Test
    public void levelUpSendsTheRoleAsLevelup() {
        mBridge.doupdaterole("{\"roleid\":\"r1\",\"rolelevel\":13}");
        // Fields the update leaves out come through as the text null for strings and 0 for
        // numbers. A partial update still sends a complete role object.
        assertTrue(Host.logged(SDK, "setData levelup {\"roleId\":\"r1\",\"roleName\":\"null\",\"roleLevel\":\"13\","
                + "\"zoneId\":\"0\",\"zoneName\":\"null\",\"balance\":\"0\",\"vip\":\"0\",\"partyName\":\"null\","
                + "\"roleCTime\":\"0\",\"roleLevelMTime\":\"0\"}"));
    }

    @Test
    public void enterGameSetsTheRoleTheServerAndTheGameUrl() throws Exception {
        mBridge.entergame("{\"RoleId\":\"r1\",\"RoleName\":\"Hero\",\"Level\":\"12\",\"ServerId\":\"7\",\"ServerName\":\"S7\","
                + "\"cash\":100,\"rolevip\":3,\"partyname\":\"Guild\",\"createtime\":1,\"updatetime\":2,"
                + "\"urlinfo\":\"http://game.studio.example/play\"}");
        assertTrue(Host.logged(SDK, "setRoleData r1, Hero, 12, 7, S7"));
        assertTrue(Host.logged(SDK, "setData enterServer {" + ROLE
                + "\"roleCTime\":\"1\",\"roleLevelMTime\":\"2\"}"));
        // mGameUrl is private, so reflection reads it. Renaming that field breaks this test.
        Field gameUrl = GameWebView.class.getDeclaredField("mGameUrl");
        gameUrl.setAccessible(true);
        assertEquals("http://game.studio.example/play", gameUrl.get(mWebView));
    }

    @Test
    public void payAnswersUnpaidUnlessPaid() throws Exception {
        mBridge.dopay(PAY);
        assertTrue(Host.logged(SDK, "pay 600 x1 60 gems cp-1"));
        Host.runUntil(() -> Host.logged("studio_", "doNotificationGame_code=5,msg=unpaid: 60 gems"));

        // setPaid is static and outlives the test, so finally resets it and later tests still see
        // unpaid. A paid answer reaches the page as code 4, with 600 x1 in the message.
        SFOnlineHelper.setPaid(true);
        try {
            mBridge.dopay(PAY);
            Host.runUntil(() -> Host.logged("studio_", "doNotificationGame_code=4,msg=paid 600 for 60 gems"));
        } finally {
            SFOnlineHelper.setPaid(false);
        }
    }
}
