// Stand-in for the Google Mobile Ads SDK, which needs the network and Play services: an offline
// plain ad that always loads.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    /**
     * Height in dp of the adaptive banner stand-in.
     */
    private static final int BANNER_HEIGHT = 50;

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * A banner as wide as widthDp and 50 dp high.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int widthDp) {
        return new AdSize(widthDp, BANNER_HEIGHT);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
