/*
 * Stand-in for the ad service's native ad container (the ad SDK is not rebuilt here): a plain
 * FrameLayout that the share screen's layout holds.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
