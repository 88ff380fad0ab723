package com.google.android.gms;

/**
 * Ids run consecutively, one per string resource; compiled callers keep inlined copies.
 */
public final class R$string {
    public static final int common_google_play_services_unknown_issue = 2131165201;
    public static final int s1 = 2131165202;
    public static final int s2 = 2131165203;
    public static final int s3 = 2131165204;
    public static final int s4 = 2131165205;
    public static final int s5 = 2131165206;
    public static final int s6 = 2131165207;
    public static final int s7 = 2131165208;
}
