package com.fun.app.hindidpandstatus.adlib;

import android.content.Context;
import android.view.View;

import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

/** Asks for a native ad for the container, and hides the container when none comes. */
public class NativeAdHelper {
    public NativeAdHelper(Context context, final NativeAdLayout container) {
        NativeAd nativeAd = new NativeAd(context, "share_screen");
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(NativeAd ad, String error) {
                container.setVisibility(View.GONE);
            }
        });
        nativeAd.loadAd();
    }
}
