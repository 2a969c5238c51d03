/*
 * Checks three small helpers against Robolectric's shadows. ToastUtils shows its text as a toast.
 * ResUtils finds a resource id from its name and type, giving 0 when the name is missing. Logger
 * writes debug and error lines under the tag studio_.
 */
package com.oblarex.channel;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.Log;

import com.oblarex.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    @Test
    public void toastResourcesAndLog() {
        Context context = RuntimeEnvironment.getApplication();
        ToastUtils.show(context, "hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        assertEquals(R.drawable.game_bg, ResUtils.getResById(context, "game_bg", "drawable"));
        assertEquals(0, ResUtils.getResById(context, "no_such_art", "drawable"));

        // The log is cleared first so that the two lines read back sit at indices 0 and 1 of the
        // studio_ log.
        ShadowLog.clear();
        Logger.d("debug line");
        Logger.e("error line");
        ShadowLog.LogItem debug = ShadowLog.getLogsForTag("studio_").get(0);
        ShadowLog.LogItem error = ShadowLog.getLogsForTag("studio_").get(1);
        assertEquals(Log.DEBUG, debug.type);
        assertEquals("debug line", debug.msg);
        assertEquals(Log.ERROR, error.type);
        assertEquals("error line", error.msg);
    }
}
