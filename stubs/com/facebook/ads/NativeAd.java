/* Stand-in for the ad service's native ad: it serves no ad, so every load ends in onError. */
package com.facebook.ads;

import android.content.Context;

public class NativeAd {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        listener.onError(this, "No fill");
    }
}
