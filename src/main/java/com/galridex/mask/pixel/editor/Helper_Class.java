/*
 * Holds app-wide state as static fields that other screens read and write directly, with no
 * synchronization. It keeps the bitmaps being edited, font and typeface choices, a selected list
 * position, a frame mode, share and save strings, and tables of drawable ids for frames and effect
 * thumbnails. Values last only as long as the process, so a screen that reads a field before
 * another screen has set it gets the initial value or null.
 */
package com.galridex.mask.pixel.editor;

import android.graphics.Bitmap;
import android.graphics.Typeface;

public class Helper_Class {


    public static Bitmap bmp, bmpedit;
    public static String CompressImagePath;
    public static String FontStylsh = "FallingSky.otf";
    public static int count_effect = 0;
    public static Bitmap bitmap;
    /**
     * Protected, so only same-package classes can reach it. RecyclerViewHolders.onClick writes the
     * tapped row's position here just before opening Second_Activity.
     */
    protected static int selectedPosition;
    /**
     * MoreAppViewAdapter applies this to every app name it binds, so it is null there until some
     * screen assigns it.
     */
    public static Typeface txtface;
    public static int frameMode = 1;

    public static String save_name = "Tshirt";
    public static String app_name = "Rangers Dress Up Camera";
    public static String share_string = "Hey! Check Out Rangers Dress Up Camera; You will love your new photo / picture making and photo editing skills! Become a pro in making awesome Rangers Dress Up Camera..!!!";
    public static String package_name = "https://play.google.com/store/apps/details?id=com.galridex.mask.pixel.editor";
    public static String account_string = "http://developer.example/2018/02/privacy-policy.html";


    public static String pass_st;
    // Frame drawable resource ids
    public static Integer[] frame = {R.drawable.frame01, R.drawable.frame02, R.drawable.frame03, R.drawable.frame04, R.drawable.frame05,
            R.drawable.frame06, R.drawable.frame07, R.drawable.frame08, R.drawable.frame09, R.drawable.frame10,
            R.drawable.frame11, R.drawable.frame12, R.drawable.frame13, R.drawable.frame14, R.drawable.frame15,
            R.drawable.frame16, R.drawable.frame17, R.drawable.frame18, R.drawable.frame19, R.drawable.frame20,
            R.drawable.frame21, R.drawable.frame22};


    // Effect strip thumbnail drawable ids
    public static Integer[] effectThumbnails = {R.drawable.effect_none, R.drawable.effect_brightness, R.drawable.effect_contrast, R.drawable.effect_invert,
            R.drawable.effect_cyan, R.drawable.effect_yellow, R.drawable.effect_boost, R.drawable.effect_color_filter,
            R.drawable.effect_flea, R.drawable.effect_depth, R.drawable.effect_tint};


}
