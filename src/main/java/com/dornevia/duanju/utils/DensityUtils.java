/*
 * Converts between dp and pixels and reads screen size and density. The Context-free methods read
 * Resources.getSystem() display metrics, while the Context overloads for size and dpi query the
 * default display through the window service. The dp/px overloads that take a Context just forward
 * to the Context-free ones.
 */
package com.dornevia.duanju.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class DensityUtils {

    /**
     * Conversion uses the system display density. The context argument does not affect the result.
     */
    public static int pxToDp(Context context, float pxValue) {
        return pxToDp(pxValue);
    }


    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        // The application context is used, so the metrics come from the default display rather
        // than from the passed context's own window.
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
        return dpToPx(dpValue);

    }

    public static int dpToPx(float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5, cast to 28px.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToDp(float pxValue) {
        // Same rounding in the other direction: 100px at density 3 gives 33.33 + 0.5, cast to
        // 33dp.
        return (int) (pxValue / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        // Float division keeps the fraction, e.g. 1080px at density 2.75 is about 392.7dp.
        return metrics.widthPixels / metrics.density;
    }

    public static int getDensityDpi(Context context) {
        return getDisplayMetrics(context).densityDpi;
    }
}
