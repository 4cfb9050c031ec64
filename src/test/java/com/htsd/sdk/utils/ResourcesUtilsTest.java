/*
 * Checks that name-based lookups reach the same resources as the generated R class, using the base
 * library's loading layout and its app name string; the string is compared with context.getString,
 * so the test holds whatever text the resource has.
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
public class ResourcesUtilsTest {

    @Test
    public void findsResourcesByName() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(com.quarivik.base.R.layout.ark_loading, ResourcesUtils.getLayoutId(context, "ark_loading"));
        assertEquals(context.getString(com.quarivik.base.R.string.app_name),
                ResourcesUtils.getStringFromRes(context, "app_name"));
    }
}
