package util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Activity-level helpers for the main shell and the player views.
 */
public class ActivityUtils {

    /** Whether a popup is shown over the activity's content. */
    public static boolean isShowingPopup(Activity activity) {
        BasePopupView popup = findPopup(activity);
        return popup != null && popup.isShow();
    }

    public static void dismissPopup(Activity activity) {
        BasePopupView popup = findPopup(activity);
        if (popup != null) {
            popup.dismiss();
        }
    }

    private static BasePopupView findPopup(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        View decor = activity.getWindow().getDecorView();
        return decor instanceof ViewGroup ? findPopup((ViewGroup) decor) : null;
    }

    private static BasePopupView findPopup(ViewGroup group) {
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            if (child instanceof BasePopupView) {
                return (BasePopupView) child;
            }
            if (child instanceof ViewGroup) {
                BasePopupView found = findPopup((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean isLandscape(Activity activity) {
        return activity != null
                && activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /** A video size is known once both width and height are above zero. */
    public static boolean hasVideoSize(int[] videoSize) {
        return videoSize != null && videoSize.length >= 2 && videoSize[0] > 0 && videoSize[1] > 0;
    }

    public static boolean isValidSize(int[] videoSize) {
        return hasVideoSize(videoSize);
    }

    public static void closeActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    public static void goBack(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.onBackPressed();
        }
    }

    /**
     * The portrait player's full-screen tap: the activity turns to landscape, where the play screen
     * (PlayActivity.onConfigurationChanged) shows the landscape controller over the whole screen.
     */
    public static void openIntro(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
