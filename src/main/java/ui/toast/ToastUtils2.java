/*
 * Shows short-lived overlay messages above an Activity through EasyWindow's builder: each method
 * picks a layout, width, gravity, vertical offset, duration and tag, fills in text or styling,
 * then calls show(). The two tag strings are the only shared state; they group windows so later
 * calls can dismiss earlier ones. showNoticeToast cancels both tag groups, while showStatusToast
 * and showWarningToast cancel every EasyWindow window before showing their own. Text arguments are
 * handled in three ways: skipped toast, layout default kept, or passed on unchecked.
 */
package ui.toast;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dornevia.duanju.R;
import com.dornevia.duanju.utils.SoundEffectPlayer;

import com.hjq.window.EasyWindow;

public class ToastUtils2 {


    /**
     * Tags group toasts for EasyWindow.cancel; most toasts here use this one.
     */
    public static String STYLE_DEFAULT = "0";

    /**
     * Used by the four toasts that inflate the result-style or custom layouts themselves (custom
     * text, status, notice, warning), and cancelled together with STYLE_DEFAULT by
     * showNoticeToast.
     */
    public static String STYLE_ALT = "1";


    /**
     * Fixed content with no text argument: full width, bottom, 2 s; showTopToast uses the same
     * layout and differs only in gravity.
     */
    public static void showBottomToast(Activity activity) {
        EasyWindow.with(activity).setContentView(R.layout.t2)
                .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setHeight(WindowManager.LayoutParams.WRAP_CONTENT).setDuration(2000)
                .setTag(STYLE_DEFAULT)
                .setGravity(Gravity.BOTTOM)
                .setYOffset(activity.getResources().getDimensionPixelSize(R.dimen.s))
                .setOutsideTouchable(true)
                .setAnimStyle(R.style.c).show();
    }

    public static void showTopToast(Activity activity) {
        EasyWindow.with(activity).setContentView(R.layout.t2)
                .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setHeight(WindowManager.LayoutParams.WRAP_CONTENT).setDuration(2000)
                .setTag(STYLE_DEFAULT)
                .setGravity(Gravity.TOP)
                .setYOffset(activity.getResources().getDimensionPixelSize(R.dimen.s))
                .setOutsideTouchable(true)
                .setAnimStyle(R.style.c).show();
    }


    /**
     * Shortest duration here (1.5 s); text is passed on without an empty check, unlike
     * showTopText.
     */
    public static void showTopMessage(Activity activity, String text) {
        EasyWindow.with(activity)
                .setContentView(R.layout.E2).setWidth(WindowManager.LayoutParams.WRAP_CONTENT)
                .setHeight(WindowManager.LayoutParams.WRAP_CONTENT).setDuration(1500)
                .setGravity(Gravity.TOP)
                .setTag(STYLE_DEFAULT)
                .setOutsideTouchable(true)
                .setYOffset(activity.getResources().getDimensionPixelSize(R.dimen.s))
                .setText(R.id.Ra, text)
                .setAnimStyle(R.style.c).show();
    }


    /**
     * The only toast offset by dimen d instead of dimen s; text is passed on unchecked.
     */
    public static void showBottomMessage(Activity activity, String text) {
        EasyWindow.with(activity).setContentView(R.layout.x2).setText(R.id.ab, text)
                .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setHeight(WindowManager.LayoutParams.WRAP_CONTENT).setDuration(2000)
                .setTag(STYLE_DEFAULT)
                .setGravity(Gravity.BOTTOM)
                .setYOffset(activity.getResources().getDimensionPixelSize(R.dimen.d))
                .setOutsideTouchable(true)
                .setAnimStyle(R.style.c).show();
    }

    /**
     * Null or empty text shows nothing, since TextUtils.isEmpty covers both.
     */
    public static void showTopText(Activity activity, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        EasyWindow.with(activity).setContentView(R.layout.x2)
                .setWidth(WindowManager.LayoutParams.WRAP_CONTENT)
                .setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                .setTag(STYLE_DEFAULT).setDuration(3000)
                .setGravity(Gravity.TOP)
                .setYOffset(activity.getResources().getDimensionPixelSize(R.dimen.s))
                .setOutsideTouchable(true)
                .setText(R.id.ab, text)
                .setAnimStyle(R.style.c).show();
    }

    /**
     * The sound plays only when a toast will show, because the empty check returns first; the
     * second text view always gets the fixed suffix. No animation style is set, unlike
     * showCenterToast on the same layout.
     */
    public static void showCoinToast(Activity activity, String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        SoundEffectPlayer.play();
        EasyWindow.with(activity).setContentView(R.layout.F2)
                .setWidth(WindowManager.LayoutParams.WRAP_CONTENT)
                .setHeight(WindowManager.LayoutParams.WRAP_CONTENT).setDuration(3000)
                .setGravity(Gravity.CENTER).setTag(STYLE_DEFAULT)
                .setOutsideTouchable(true)
                .setText(R.id.A9, title)
                .setText(R.id.B9, " 金币")
                .show();
    }

    /**
     * Empty text keeps the layout's own title instead of skipping the toast.
     */
    public static void showCustomTextToast(Activity activity, String text) {

        View layout = LayoutInflater.from(activity).inflate(R.layout.v2, null);
        TextView title = layout.findViewById(R.id.Ra);
        if (!TextUtils.isEmpty(text)) {
            title.setText(text);
        }
        EasyWindow.with(activity).setContentView(layout)
                .setWidth(WindowManager.LayoutParams.WRAP_CONTENT)
                .setHeight(WindowManager.LayoutParams.WRAP_CONTENT).setDuration(3000)
                .setTag(STYLE_ALT)
                .setGravity(Gravity.TOP)
                .setYOffset(activity.getResources().getDimensionPixelSize(R.dimen.s))
                .setOutsideTouchable(true)
                .setAnimStyle(R.style.c).show();
    }


    /**
     * true recolors the title with color D; false keeps the layout's color.
     */
    public static void showColoredToast(Activity activity, boolean textColor) {

        View layout = LayoutInflater.from(activity).inflate(R.layout.u2, null);
        TextView title = layout.findViewById(R.id.Ra);
        if (textColor) {
            title.setTextColor(activity.getResources().getColor(R.color.D));
        }
        EasyWindow.with(activity).setContentView(layout)
                .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                .setTag(STYLE_DEFAULT).setDuration(3000)
                .setGravity(Gravity.TOP)
                .setYOffset(activity.getResources().getDimensionPixelSize(R.dimen.s))
                .setOutsideTouchable(true)
                .setAnimStyle(R.style.c).show();
    }


    /**
     * Same layout as showCoinToast, but with no sound, no suffix and with the shared animation
     * style.
     */
    public static void showCenterToast(Activity activity, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        EasyWindow.with(activity).setContentView(R.layout.F2)
                .setWidth(WindowManager.LayoutParams.WRAP_CONTENT)
                .setHeight(WindowManager.LayoutParams.WRAP_CONTENT).setDuration(3000)
                .setGravity(Gravity.CENTER).setTag(STYLE_DEFAULT)
                .setOutsideTouchable(true)
                .setText(R.id.A9, text)
                .setAnimStyle(R.style.c).show();
    }

    /**
     * Fixed layout y2 at the bottom; showTopLayoutToast is the same at the top.
     */
    public static void showBottomLayoutToast(Activity activity) {
        EasyWindow.with(activity).setContentView(R.layout.y2)
                .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setHeight(WindowManager.LayoutParams.WRAP_CONTENT).setDuration(2000)
                .setTag(STYLE_DEFAULT)
                .setGravity(Gravity.BOTTOM)
                .setYOffset(activity.getResources().getDimensionPixelSize(R.dimen.s))
                .setOutsideTouchable(true)
                .setAnimStyle(R.style.c).show();
    }

    public static void showTopLayoutToast(Activity activity) {
        EasyWindow.with(activity).setContentView(R.layout.y2)
                .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setHeight(WindowManager.LayoutParams.WRAP_CONTENT).setDuration(2000)
                .setTag(STYLE_DEFAULT)
                .setGravity(Gravity.TOP)
                .setYOffset(activity.getResources().getDimensionPixelSize(R.dimen.s))
                .setOutsideTouchable(true)
                .setAnimStyle(R.style.c).show();
    }


    /**
     * Skips null or empty text like showTopText, but uses layout w2 and 3 s.
     */
    public static void showTopIdToast(Activity activity, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        EasyWindow.with(activity).setContentView(R.layout.w2).setWidth(WindowManager.LayoutParams.WRAP_CONTENT)
                .setHeight(WindowManager.LayoutParams.WRAP_CONTENT).setDuration(3000)
                .setGravity(Gravity.TOP).setTag(STYLE_DEFAULT)
                .setYOffset(activity.getResources().getDimensionPixelSize(R.dimen.s))
                .setOutsideTouchable(true)
                .setText(R.id.ab, text)
                .setAnimStyle(R.style.c).show();
    }

    public static void showStatusToast(Activity activity, CharSequence contentText, boolean isSuccess) {
        // Clears every EasyWindow window, not only tagged ones, so this toast replaces whatever is
        // showing.
        EasyWindow.cancelAll();
        View layout = LayoutInflater.from(activity).inflate(R.layout.z2, null);
        RelativeLayout result_layout = layout.findViewById(R.id.d4);
        // Success uses background z with the icon shown; failure uses background H, hides the icon
        // and colors the text Z.
        result_layout.setBackgroundResource(isSuccess ? R.drawable.z : R.drawable.H);
        TextView contentTitleTextView = (TextView) layout.findViewById(R.id.Ra);
        ImageView icon = layout.findViewById(R.id.A);
        if (isSuccess) {
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
            contentTitleTextView.setTextColor(ContextCompat.getColor(activity, R.color.Z));
        }
        // Empty text keeps the layout's default message.
        if (!TextUtils.isEmpty(contentText)) {
            contentTitleTextView.setText(contentText);
        }
        EasyWindow.with(activity).setContentView(layout)
                .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setHeight(WindowManager.LayoutParams.WRAP_CONTENT).setDuration(3000)
                .setTag(STYLE_ALT)
                .setGravity(Gravity.TOP)
                .setYOffset(activity.getResources().getDimensionPixelSize(R.dimen.s))
                .setOutsideTouchable(true)
                .setAnimStyle(R.style.c).show();
    }

    public static void showNoticeToast(Activity activity, String message) {
        // The only method that checks for a null or finishing Activity, returning before any view
        // is inflated.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        EasyWindow.cancel(STYLE_ALT);
        EasyWindow.cancel(STYLE_DEFAULT);
        View layout = LayoutInflater.from(activity).inflate(R.layout.z2, null);
        TextView msg = layout.findViewById(R.id.Ra);
        if (!TextUtils.isEmpty(message)) {
            msg.setText(message);
        }
        // The second setTag replaces the empty one, so this window is tagged STYLE_ALT and the
        // next notice cancels it.
        EasyWindow.with(activity).setContentView(layout).setTag("").setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                .setTag(STYLE_ALT).setDuration(3000).setGravity(Gravity.TOP)
                .setYOffset(activity.getResources().getDimensionPixelSize(R.dimen.s))
                .setOutsideTouchable(true)
                .setAnimStyle(R.style.c).show();
    }

    /**
     * Same layout as the success case of showStatusToast, but with the icon hidden and the text
     * color left as laid out.
     */
    public static void showWarningToast(Activity activity, String contentText) {
        EasyWindow.cancelAll();
        View layout = LayoutInflater.from(activity).inflate(R.layout.z2, null);
        RelativeLayout result_layout = layout.findViewById(R.id.d4);
        result_layout.setBackgroundResource(R.drawable.z);
        TextView contentTitleTextView = (TextView) layout.findViewById(R.id.Ra);
        ImageView icon = layout.findViewById(R.id.A);
        icon.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(contentText)) {
            contentTitleTextView.setText(contentText);
        }
        EasyWindow.with(activity).setContentView(layout)
                .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
                .setHeight(WindowManager.LayoutParams.WRAP_CONTENT).setDuration(3000)
                .setTag(STYLE_ALT)
                .setGravity(Gravity.TOP)
                .setYOffset(activity.getResources().getDimensionPixelSize(R.dimen.s))
                .setOutsideTouchable(true)
                .setAnimStyle(R.style.c).show();
    }

    public static void showDualToast(Activity activity, String code, String type) {

        // Both strings go into their text views without an empty check.
        EasyWindow.with(activity).setContentView(R.layout.A2)
                .setWidth(WindowManager.LayoutParams.WRAP_CONTENT).setHeight(WindowManager.LayoutParams.WRAP_CONTENT)
                .setDuration(3000).setGravity(Gravity.CENTER).setTag(STYLE_DEFAULT)
                .setOutsideTouchable(true)
                .setText(R.id.b9, code)
                .setText(R.id.c9, type)
                .setAnimStyle(R.style.c).show();
    }
}
