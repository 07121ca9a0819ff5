/** Stand-in for the Google Mobile Ads SDK (not served by the registry here): an ad size in dp. */
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class AdSize {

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

    @NonNull
    @Override
    public String toString() {
        return width + "x" + height;
    }
}
