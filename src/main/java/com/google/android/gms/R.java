package com.google.android.gms;

public final class R {

    /**
     * Must stay equal to the matching AdsAttrs entries in styleable.
     */
    public static final class attr {
        public static final int adSize = 2130772001;
        public static final int adSizes = 2130772002;
        public static final int adUnitId = 2130772003;
    }

    /**
     * Static final ints are inlined into callers, so edits here need every user recompiled.
     */
    public static final class id {
        public static final int auto = 2131558464;
        public static final int center = 2131558466;
        public static final int none = 2131558434;
        public static final int normal = 2131558430;
        public static final int radio = 2131558529;
        public static final int standard = 2131558447;
        public static final int text = 2131558417;
        public static final int text2 = 2131558418;
        public static final int toolbar = 2131558551;
        public static final int wrap_content = 2131558463;
    }

    /**
     * Ids run consecutively, one per string resource; compiled callers keep inlined copies.
     */
    public static final class string {
        public static final int common_google_play_services_unknown_issue = 2131165201;
        public static final int s1 = 2131165202;
        public static final int s2 = 2131165203;
        public static final int s3 = 2131165204;
        public static final int s4 = 2131165205;
        public static final int s5 = 2131165206;
        public static final int s6 = 2131165207;
        public static final int s7 = 2131165208;
    }

    public static final class style {
        /**
         * Callers inline this id, so renumbering breaks already compiled users.
         */
        public static final int Theme_IAPTheme = 2131296561;
    }

    public static final class styleable {
        /**
         * Holds the attr ids in order; AdsAttrs_ constants index into it.
         */
        public static final int[] AdsAttrs = new int[]{attr.adSize, attr.adSizes, attr.adUnitId};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
    }
}
