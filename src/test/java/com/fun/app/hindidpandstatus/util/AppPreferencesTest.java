/*
 * Checks AppPreferences' expiry on Robolectric's clock. An unstamped key counts as expired, and a
 * half-hour stamp still holds at 29 minutes but has lapsed at 31.
 */
package com.fun.app.hindidpandstatus.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
// Instrumented, so that its System.currentTimeMillis follows Robolectric's clock.
@Config(instrumentedPackages = "com.fun.app.hindidpandstatus.util")
public class AppPreferencesTest {
    @Test
    public void cacheExpiresWhenUnstampedOrPastItsTime() {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        assertTrue(prefs.isCacheExpired("more_apps"));
        // 0.5 hours × 3600000 = 1800000 ms, so the stamp lies 30 minutes ahead.
        prefs.setCacheExpiry("more_apps", 0.5f);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(29));
        assertFalse(prefs.isCacheExpired("more_apps"));
        // 29 + 2 = 31 minutes passes the stamp. At exactly 30 minutes it would already count as
        // expired, since the check uses >=.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        assertTrue(prefs.isCacheExpired("more_apps"));
    }
}
