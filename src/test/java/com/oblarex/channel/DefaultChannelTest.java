/*
 * Checks the parts of DefaultChannel that need no SDK. Exit reports a cancel through the callback
 * given to doCreate. The JSON-string forms of doEnterGame and doPay parse the page's text into
 * RoleParam and PayParam and pass them to the typed forms. The anonymous subclass records those
 * typed calls, in order, in one list.
 */
package com.oblarex.channel;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultChannelTest {

    @Test
    public void exitIsCancelledAndPageJsonIsParsed() {
        final List<Object> got = new ArrayList<>();
        DefaultChannel channel = new DefaultChannel() {
            @Override
            public void doEnterGame(RoleParam roleParam) {
                got.add(roleParam);
            }

            @Override
            public void doPay(PayParam payParam) {
                got.add(payParam);
            }
        };
        // The activity argument is null here and the channel still accepts it. The callback
        // records only the code.
        channel.doCreate(null, (code, msg) -> got.add(code));
        channel.doExit();
        assertEquals(ChannelCallback.CODE_EXIT_CANCEL, got.get(0));

        channel.doEnterGame("{\"roleid\":\"r1\",\"level\":\"12\",\"servername\":\"S7\"}");
        RoleParam role = (RoleParam) got.get(1);
        assertEquals("r1", role.getRoleid());
        assertEquals("12", role.getLevel());
        assertEquals("S7", role.getServername());

        // productid arrives as a JSON number and is read back as an int, while CpFee stays a
        // string.
        channel.doPay("{\"CpFee\":\"600\",\"Body\":\"60 gems\",\"productid\":3}");
        PayParam pay = (PayParam) got.get(2);
        assertEquals("600", pay.getCpFee());
        assertEquals("60 gems", pay.getBody());
        assertEquals(3, pay.getProductid());
    }
}
