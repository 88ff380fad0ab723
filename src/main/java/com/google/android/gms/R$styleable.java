package com.google.android.gms;

public final class R$styleable {
    /**
     * Holds the R$attr ids in order; AdsAttrs_ constants index into it.
     */
    public static final int[] AdsAttrs = new int[]{2130772001, 2130772002, 2130772003};
    public static final int AdsAttrs_adSize = 0;
    public static final int AdsAttrs_adSizes = 1;
    public static final int AdsAttrs_adUnitId = 2;
}
