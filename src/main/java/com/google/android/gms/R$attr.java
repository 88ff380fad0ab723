package com.google.android.gms;

/**
 * Must stay equal to the matching AdsAttrs entries in R$styleable.
 */
public final class R$attr {
    public static final int adSize = 2130772001;
    public static final int adSizes = 2130772002;
    public static final int adUnitId = 2130772003;
}
