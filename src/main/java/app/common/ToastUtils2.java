/*
 * Shows a message in a floating window attached to the current top activity. The layout's TextView
 * is inflated and filled with the text, and the window spans the full width and stays touchable
 * outside. Both methods return silently for an empty message or when there is no top activity. The
 * work runs on the UI thread, so callers may be on any thread.
 */
package app.common;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.dornevia.base.R;
import com.hjq.window.EasyWindow;

public class ToastUtils2 {
    /**
     * Delegates with longDuration set to true.
     */
    public static void showToast(String msg) {
        showToastWithDuration(msg,true);
    }

    /**
     * 显示Toast
     *
     * @param msg 显示的内容
     */
    public static void showToastWithDuration(final String msg,boolean longDuration) {
        if(TextUtils.isEmpty(msg)) return;
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Inflated without a parent, so the window's own width and height settings govern
                // the layout.
                View view = LayoutInflater.from(activity).inflate(R.layout.layoutPlaceholderH,null);
                TextView textView = view.findViewById(R.id.idDivider);
                textView.setText(msg);
                EasyWindow<?> g = EasyWindow.with(activity)
                        .setContentView(view)
                        .setWidth(MATCH_PARENT)
                        .setHeight(WRAP_CONTENT)
                        .setDuration(longDuration? 2000:3000)
                        .setText(msg)
                        .setGravity(Gravity.TOP)
                        .setOutsideTouchable(true)
                        .setAnimStyle(R.style.styleText);
                // Only AppCompatActivity hosts add BarUtils.getStatusBarHeight() to the dimenDefault top offset.
                if(activity instanceof AppCompatActivity){
                    g.setYOffset(activity.getResources().getDimensionPixelSize(R.dimen.dimenDefault)+BarUtils.getStatusBarHeight());
                }else {
                    g.setYOffset(activity.getResources().getDimensionPixelSize(R.dimen.dimenDefault));
                }
                g.show();
            }
        });
    }

    /**
     * 按指定对齐方式和时长显示Toast
     *
     * @param msg 显示的内容
     */
    public static void showToastWithGravity(final String msg,int gravity,int duration) {
        if(TextUtils.isEmpty(msg)) return;
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View view = LayoutInflater.from(activity).inflate(R.layout.layoutPlaceholderH,null);
                TextView textView = view.findViewById(R.id.idDivider);
                textView.setText(msg);
                // The same gravity is applied both to the text inside the view and to the window's
                // position on screen.
                textView.setGravity(gravity);
                EasyWindow<?> g = EasyWindow.with(activity)
                        .setContentView(view)
                        .setWidth(MATCH_PARENT)
                        .setHeight(WRAP_CONTENT)
                        .setDuration(duration)
                        .setText(msg)
                        .setGravity(gravity)
                        .setOutsideTouchable(true)
                        .setOnWindowLifecycle(new EasyWindow.OnWindowLifecycle() {
                            @Override
                            public void onWindowShow(EasyWindow<?> dialog) {
                                // Calls update once the window is shown, so its layout parameters
                                // are applied again after it appears.
                                dialog.update();
                            }
                        })
                        .setAnimStyle(R.style.styleText);
                if(activity instanceof AppCompatActivity){
                    // A centred window gets no vertical offset. Every other gravity is pushed down
                    // by dimenDefault, plus the status bar height when the host is an
                    // AppCompatActivity.
                    if(gravity == Gravity.CENTER){
                        g.setYOffset(0);
                    }else {
                        g.setYOffset(activity.getResources().getDimensionPixelSize(R.dimen.dimenDefault)+BarUtils.getStatusBarHeight());
                    }
                }else {
                    if(gravity == Gravity.CENTER){
                        g.setYOffset(0);
                    }else {
                        g.setYOffset(activity.getResources().getDimensionPixelSize(R.dimen.dimenDefault));
                    }
                }
                g.show();
            }
        });
    }
}
