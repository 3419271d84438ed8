/*
 * Shows a centered popup with a close button and an enable button, and reports the user's choice
 * to an optional listener. The enable path also opens the system notification settings for this
 * app in a new task. The listener is called before the popup dismisses, and each click is recorded
 * with the analytics helper after the dismiss.
 */
package com.dornevia.duanju.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.duanju.R;

/**
 * Centered popup that asks for notifications. Either button tells the optional listener first,
 * then calls dismiss().
 */
public class EnablePushPopup extends CenterPopupView {
    /**
     * The stored context supplies the package name and uid for the intent and starts the settings
     * activity.
     */
    public Context context;

    public EnablePushPopup(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.p2;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The listeners are wired in onCreate because the layout's views exist only once the popup
        // has inflated its implementation layout.
        findViewById(R.id.L3).setOnClickListener(this::onCloseClick);
        findViewById(R.id.Na).setOnClickListener(this::onEnableClick);
    }

    public EnablePushListener enablePushListener;

    public final void openNotificationSettings() {
        Intent intent = new Intent();
        // On API 26 and up the standard package extra is used; older versions also pass the
        // package and uid under plain string keys.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { //8.0及以上
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        // NEW_TASK lets the settings screen start even when the context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void setOnEnablePushListener(EnablePushListener enablePushListener) {
        this.enablePushListener = enablePushListener;
    }

    public final void onCloseClick(View view) {
        if (enablePushListener != null) {
            enablePushListener.onClose();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The listener hears onEnable before the settings screen is opened and before dismiss() runs.
     */
    public final void onEnableClick(View view) {
        if (enablePushListener != null) {
            enablePushListener.onEnable();
        }
        openNotificationSettings();
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Both methods are required; a null listener is simply skipped by the click handlers.
     */
    public interface EnablePushListener {
        void onEnable();

        void onClose();
    }

}
