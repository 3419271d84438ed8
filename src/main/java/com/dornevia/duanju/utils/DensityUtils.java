package com.dornevia.duanju.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import screen.DensityUtil;

public class DensityUtils {

    /**
     * Conversion goes through DensityUtil. The context argument does not affect the result.
     */
    public static int pxToDp(Context context, float pxValue) {
        return DensityUtil.pxToDp(pxValue);
    }


    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    /**
     * Goes through the application context, so any Context works. getMetrics reports the app
     * display area, which can be smaller than the physical screen when system bars are excluded.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        WindowManager windowManager = (WindowManager)
                context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int dpToPx(Context context, float dpValue) {
        return DensityUtil.dpToPx(dpValue);

    }
}
