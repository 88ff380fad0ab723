package com.galridex.mask.pixel.editor;

import android.graphics.Bitmap;
import android.graphics.Typeface;

/**
 * Process-wide static state shared between screens. A value written by one screen is what the next
 * screen reads.
 */
public class Helper_Class {


    public static Bitmap bmp, bmpedit;
    public static String CompressImagePath;
    public static String FontStylsh = "FallingSky.otf";
    public static int count_effect = 0;
    public static Bitmap bitmap;
    /**
     * Only same-package classes see this field. RecyclerViewHolders stores the tapped position
     * here before it opens Second_Activity.
     */
    protected static int selectedPosition;
    public static Typeface txtface;
    public static int frameMode = 1;

    public static String save_name = "Tshirt";
    public static String app_name = "Rangers Dress Up Camera";
    public static String share_string = "Hey! Check Out Rangers Dress Up Camera; You will love your new photo / picture making and photo editing skills! Become a pro in making awesome Rangers Dress Up Camera..!!!";
    public static String package_name = "https://play.google.com/store/apps/details?id=com.galridex.mask.pixel.editor";
    public static String account_string = "http://developer.example/2018/02/privacy-policy.html";


    public static String pass_st;
    // Frame drawable resource ids
    public static Integer[] frame = {2130837656, 2130837667, 2130837671, 2130837672, 2130837673, 2130837674, 2130837675,
            2130837676, 2130837677, 2130837657, 2130837658, 2130837659, 2130837660, 2130837661, 2130837662, 2130837663,
            2130837664, 2130837665, 2130837666, 2130837668, 2130837669, 2130837670};


    // Template drawable resource ids
    public static Integer[] imgid2 = {2130837687, 2130837639, 2130837640, 2130837641, 2130837642, 2130837643,
            2130837644, 2130837645, 2130837646, 2130837647, 2130837638};


}
