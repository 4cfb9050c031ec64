/*
 * Stores a string, a boolean and an int through separate getInstance calls, then reads them back
 * through one handle, expecting each value in the type of the default that is passed in.
 */
package com.htsd.sdk.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SPHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesComeBackWithTheDefaultsType() {
        SPHelper.getInstance(context).put("dorratia_token", "t1");
        SPHelper.getInstance(context).put("privacy_is_agree", true);
        SPHelper.getInstance(context).put("dorratia_age", 18);
        SPHelper sp = SPHelper.getInstance(context);
        assertEquals("t1", sp.getSp("dorratia_token", ""));
        assertEquals(true, sp.getSp("privacy_is_agree", false));
        assertEquals(18, sp.getSp("dorratia_age", -1));
        // A key that was never stored returns the default exactly as given.
        assertEquals(true, sp.getSp("protocol_first_login", true));

        // Storing null makes the next read fall back to the default, here the empty string.
        sp.put("dorratia_token", null);
        assertEquals("", sp.getSp("dorratia_token", ""));
    }
}
