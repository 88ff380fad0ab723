package com.google.android.gms;

public final class R$style {
    /**
     * Callers inline this id, so renumbering breaks already compiled users.
     */
    public static final int Theme_IAPTheme = 2131296561;
}
