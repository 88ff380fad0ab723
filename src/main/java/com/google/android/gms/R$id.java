package com.google.android.gms;

/**
 * Static final ints are inlined into callers, so edits here need every user recompiled.
 */
public final class R$id {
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
