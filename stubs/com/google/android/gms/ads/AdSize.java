// Stand-in for the Google Mobile Ads SDK: the registry's play-services-ads 19.0.1 predates this API and 25.5.0 does not resolve.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    /**
     * Width and height are stored but cannot be read, because the SDK's getWidth and getHeight are
     * absent.
     */
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
