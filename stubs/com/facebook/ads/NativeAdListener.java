/* Stand-in for the ad service's native ad listener: told when no ad can be had. */
package com.facebook.ads;

public interface NativeAdListener {
    void onError(NativeAd ad, String error);
}
