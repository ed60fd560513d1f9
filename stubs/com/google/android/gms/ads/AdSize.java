// Stand-in for Google Mobile Ads (play-services-ads, not served here). Ads are not rebuilt: no ad
// request reaches a network, and every ad load ends with "no fill".
package com.google.android.gms.ads;

/**
 * An ad size in dp; FLUID follows its content.
 */
public final class AdSize {

    public static final AdSize FLUID = new AdSize(-3, -4);

    /** The standard 320x50 dp banner. */
    public static final AdSize BANNER = new AdSize(320, 50);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdSize)) return false;
        AdSize that = (AdSize) other;
        return width == that.width && height == that.height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }
}
