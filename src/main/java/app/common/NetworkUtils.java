/*
 * Thin helpers over PackageManager, ConnectivityManager and DensityUtils. Version name and channel
 * come from the installed package's info, screen width and dp conversion go straight to
 * DensityUtils, and the connectivity check reads the active network. getAppVersion,
 * isNetworkAvailable and isConnected only forward to other methods here. When the package lookup
 * fails, the helpers return an empty version or the default channel instead of throwing.
 */
package app.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.dornevia.duanju.utils.DensityUtils;
import com.dornevia.duanju.utils.NumberUtils;

/**
 * App info, screen size and network state helpers.
 */
public class NetworkUtils {

    /** Channel the request headers send when the manifest names none. */
    private static final String DEFAULT_CHANNEL = "02";

    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    public static String getVersionName(Context context) {
        try {
            // Flag 0 asks for the basic package info, which already carries versionName; on a
            // failed lookup the stack trace is printed and an empty string returned.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /** The "CHANNEL" meta-data of the application, or the default channel. */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            // A meta-data value may be stored as a number or a string, so it is read as Object and
            // turned into text with String.valueOf. A missing bundle or key falls back to the
            // default channel.
            Object channel = meta == null ? null : meta.get("CHANNEL");
            return channel == null ? DEFAULT_CHANNEL : String.valueOf(channel);
        } catch (PackageManager.NameNotFoundException e) {
            return DEFAULT_CHANNEL;
        }
    }

    public static int getScreenWidth(Context context) {
        return DensityUtils.getScreenWidth(context);
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dpToPx(context, dp);
    }

    public static boolean isNetworkConnected(Context context) {
        // A null context answers false instead of throwing.
        if (context == null) return false;
        // The service is looked up on the application context, so no activity context is held.
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        // getActiveNetworkInfo gives null when no network is active, which counts as not
        // connected.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkConnected(context);
    }

    /** A yuan amount shown with at most two decimals. */
    public static String formatAmount(String yuan) {
        return NumberUtils.formatDecimalString(yuan);
    }
}
