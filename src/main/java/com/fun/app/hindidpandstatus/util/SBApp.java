package com.fun.app.hindidpandstatus.util;

import android.app.Application;

import com.facebook.ads.InterstitialAd;

public class SBApp extends Application {
    InterstitialAd interstitialAd;

    /** The point for an ad between screens, called as the user leaves a screen. */
    public void onScreenClosed(int screens) {
        if (interstitialAd == null) {
            interstitialAd = new InterstitialAd(this, "between_screens");
        }
        if (interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        } else {
            interstitialAd.loadAd();
        }
    }
}
