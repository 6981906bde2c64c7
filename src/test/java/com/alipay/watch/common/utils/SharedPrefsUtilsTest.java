package com.alipay.watch.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.alipay.watch.context.WatchApplication;
import com.alipay.watch.device.DeviceIdentity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An unbound watch writes other files under "Visitor_"; the listed shared files keep their names;
 * once bound, the watch reads and writes its own files, apart from the visitor's and the plain ones.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedPrefsUtilsTest {
    @Test
    public void visitorPrefixExceptForSharedFiles() {
        Context ctx = WatchApplication.getApplication();
        SharedPrefsUtils.putString("game_data", "k", "v");
        SharedPrefsUtils.putString(SharedPrefsUtils.PERMANENT_FILE, "k", "p");
        assertEquals("v", ctx.getSharedPreferences("Visitor_game_data", 0).getString("k", null));
        assertNull(ctx.getSharedPreferences("game_data", 0).getString("k", null));
        assertEquals("p", ctx.getSharedPreferences(SharedPrefsUtils.PERMANENT_FILE, 0).getString("k", null));
        assertEquals("v", SharedPrefsUtils.getString("game_data", "k", null));

        DeviceIdentity.bindDevice("seed", String.valueOf(System.currentTimeMillis() / 1000L), "2088", "tid", "kid", "kid@example.com");
        assertNull(SharedPrefsUtils.getString("game_data", "k", null));
        SharedPrefsUtils.putString("game_data", "k", "u");
        assertEquals("u", SharedPrefsUtils.getString("game_data", "k", null));
        assertEquals("v", ctx.getSharedPreferences("Visitor_game_data", 0).getString("k", null));
        assertNull(ctx.getSharedPreferences("game_data", 0).getString("k", null));
    }
}
