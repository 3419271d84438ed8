/*
 * Presents a full-screen money reward with an entrance animation and a close button. afterLayout
 * starts all animations once the views exist: the money image pulses, the light image fades in and
 * spins without end, and the title, description and close button fade and grow in together.
 * onCreate darkens the background to 0.8 dim, and the caller fills in the amount with
 * setMoneyText. No view model is created.
 */
package dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.dornevia.base.mvvm.base.BaseDialog;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.DialogMoneyShowBinding;

public class MoneyShowDialog extends BaseDialog {

    public MoneyShowDialog(Context context) {
        // Passes true for the flag that the other dialogs' constructors call fullScreen.
        super(context, true);
    }

    @Override
    public int initBinding2() {
        return R.layout.dialog_money_show;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    @Override
    public void afterLayout() {
        super.afterLayout();
        ((DialogMoneyShowBinding) binding).closeButton.setOnClickListener(v -> onCloseClick(v));
        pulse(((DialogMoneyShowBinding) binding).moneyImage);
        spin(((DialogMoneyShowBinding) binding).lightImage);
        bounceIn(((DialogMoneyShowBinding) binding).titleText);
        bounceIn(((DialogMoneyShowBinding) binding).descText);
        bounceIn(((DialogMoneyShowBinding) binding).closeButton);

    }

    /**
     * All three animators run for 200ms under one linear interpolator. The view therefore goes
     * from 80% size and invisible to full size and opaque at a steady rate.
     */
    private void bounceIn(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1.0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        alpha.setDuration(200);
        scaleX.setDuration(200);
        scaleY.setDuration(200);


        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY, alpha);
        set.setInterpolator(new LinearInterpolator());
        set.start();
    }

    /**
     * Three keyframes over 400ms overshoot to 120% and settle at 100%. With the set's
     * AccelerateInterpolator, the 120% keyframe (fraction 0.5) is reached at about 283ms, since t
     * = √0.5. That leaves about 117ms to settle.
     */
    private void pulse(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1.2f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1.2f, 1.0f);
        scaleX.setDuration(400);
        scaleY.setDuration(400);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setInterpolator(new AccelerateInterpolator());
        set.start();
    }

    /**
     * The light fades in over 400ms while turning once every 2000ms without end. The set therefore
     * never finishes on its own; it is cancelled when the view leaves the window and started again
     * when it returns.
     */
    public final void spin(View view) {
        // 渐显动画：0f → 1f
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        fadeIn.setDuration(400);

        // 持续旋转动画：每两秒旋转一圈
        ObjectAnimator rotate = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        rotate.setDuration(2000); // 2秒转一圈
        rotate.setInterpolator(new LinearInterpolator()); // 匀速旋转
        rotate.setRepeatCount(ObjectAnimator.INFINITE); // 无限循环

        AnimatorSet set = new AnimatorSet();
        set.playTogether(fadeIn, rotate);
        set.start();
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Keeps a set that is still running from being restarted when the view is attached
                // again.
                if (!set.isStarted()) {
                    set.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Cancelling stops the infinitely repeating rotation, so it does not keep running
                // after the view leaves the window.
                set.cancel();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDimAmount(0.8f);
    }

    @Override
    public BaseViewModel createViewModel() {
        return null;
    }

    public void setMoneyText(String s) {
        ((DialogMoneyShowBinding) binding).moneyText.setText(s);
    }

}
