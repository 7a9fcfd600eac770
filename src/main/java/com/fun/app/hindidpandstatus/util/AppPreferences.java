package com.fun.app.hindidpandstatus.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Cache expiry times, kept in SharedPreferences under each cache's key. */
public class AppPreferences {
    private final SharedPreferences preferences;

    public AppPreferences(Context context) {
        preferences = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    /** Stamps the cache under key to expire that many hours from now. */
    public void setCacheExpiry(String key, float hours) {
        preferences.edit().putLong(key, System.currentTimeMillis() + (long) (hours * 3600000)).apply();
    }

    /** True when nothing is stamped under key or its time has passed. */
    public boolean isCacheExpired(String key) {
        return System.currentTimeMillis() >= preferences.getLong(key, 0);
    }
}
