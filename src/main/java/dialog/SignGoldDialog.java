/*
 * Plays a full-screen sign-in gold reward made of two looping PAG animations, a burst of view
 * animations and a coin sound. onCreate stretches the window to the screen height, starts both PAG
 * views and dims the background to 0.8. afterLayout wires the close button and starts the view
 * animations: the coin pops in after 150ms, the background spreads out, the star flares, and the
 * views in contentGroup bounce in after one second. setGoldAmount fills in the amount and plays
 * the sound.
 */
package dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.Group;

import com.dornevia.base.mvvm.base.BaseDialog;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.DialogSignGoldShowBinding;
import com.dornevia.duanju.utils.SoundEffectPlayer;

import java.text.MessageFormat;

import com.dornevia.duanju.utils.DensityUtils;

public class SignGoldDialog extends BaseDialog {

    public SignGoldCallback callback;
    public SignGoldDialog(Context context, SignGoldCallback callback) {
        super(context, true);
        this.callback = callback;
        this.setManualLayout(true);
    }

    @Override
    public int initBinding2() {
        return R.layout.dialog_sign_gold_show;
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
        ((DialogSignGoldShowBinding) binding).closeButton.setOnClickListener(v -> onCloseClick(v));
        popIn(((DialogSignGoldShowBinding) binding).pagGold);          // 方案①：从 0 弹出
        animateGroupViews(((DialogSignGoldShowBinding) binding).contentGroup); // 组内控件一起弹出
        expandFade(((DialogSignGoldShowBinding) binding).pagBg);   // 方案②：扩散 + 渐显
        fadeOutZoom(((DialogSignGoldShowBinding) binding).starImage);                   // 方案③：淡出 + 缩放
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The height is set to the full screen height and then written back with setAttributes so
        // the window picks it up.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.height = DensityUtils.getScreenHeight();
        playPagAnimations();
        window.setAttributes(layoutParams);
        setDimAmount(0.8f);
    }


    /**
     * Both PAG views load a file from the app's assets and are given a repeat count of -1, so they
     * keep repeating.
     */
    private void playPagAnimations() {
        ((DialogSignGoldShowBinding) binding).pagGold.setPath("assets://pag_sign_gold.pag");
        ((DialogSignGoldShowBinding) binding).pagGold.setRepeatCount(-1);
        ((DialogSignGoldShowBinding) binding).pagGold.play();
        ((DialogSignGoldShowBinding) binding).pagBg.setPath("assets://pag_sign_bg.pag");
        ((DialogSignGoldShowBinding) binding).pagBg.setRepeatCount(-1);
        ((DialogSignGoldShowBinding) binding).pagBg.play();
    }

    public final void bounceIn(View view) {
        // Alpha is cleared right away because the set waits 1000ms before its first frame. Without
        // this, the view would show at full opacity during the delay.
        view.setAlpha(0f); // 初始透明

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.8f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.8f, 1f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);

        alpha.setDuration(160);
        scaleX.setDuration(160);
        scaleY.setDuration(160);


        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY, alpha);
        set.setInterpolator(new LinearInterpolator());
        set.setStartDelay(1000);
        set.start();
    }

    /**
     * A Group only holds the ids of the views it references, so each one is looked up in the
     * Group's parent, and ids with no matching view are skipped. All found views get the same
     * 1000ms delay, so they appear together rather than one after another.
     */
    public final void animateGroupViews(Group group) {
        // 获取与 Group 同层级的父容器（通常是 ConstraintLayout）
        View parent = (View) group.getParent();
        int[] ids = group.getReferencedIds();
        for (int id : ids) {
            // 在父布局中查找引用控件
            View childView = parent.findViewById(id);
            if (childView != null) {
                bounceIn(childView);
            }
        }
    }

    // 方案②：扩散 + 渐显（波纹效果）
    public final void expandFade(View bg) {
        // Zero scale and alpha are set up front so the background stays hidden until the first
        // animation frame. It then grows to 180% while reaching only half opacity.
        bg.setScaleX(0f);
        bg.setScaleY(0f);
        bg.setAlpha(0f);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(bg, "scaleX", 0f, 1.8f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(bg, "scaleY", 0f, 1.8f);
        ObjectAnimator fade = ObjectAnimator.ofFloat(bg, "alpha", 0f, 0.5f);

        scaleX.setDuration(900);
        scaleY.setDuration(900);
        fade.setDuration(900);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY, fade);
        set.start();
    }

    /**
     * The start state is applied at once so the target stays hidden through the 150ms start delay.
     * The set's AccelerateInterpolator is passed to each child and stretches the evenly spaced
     * keyframes. The rise to 1.7 ends at about 450ms, and the three bounces take about 186, 143
     * and 121ms, ending at 1.45 at 900ms.
     */
    public final void popIn(View target) {
        // 初始状态
        target.setScaleX(0f);
        target.setScaleY(0f);
        target.setAlpha(0f);

        // 缩放动画：0 → 1.7 → 1.45 → 1.7 → 1.45
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 0f, 1.7f, 1.45f, 1.7f,1.45f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 0f, 1.7f, 1.45f, 1.7f, 1.45f);

        // 渐显动画：0 → 1
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", 0f, 1f);

        scaleX.setDuration(900);
        scaleY.setDuration(900);
        alpha.setDuration(900);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY, alpha);
        set.setStartDelay(150);

        set.setInterpolator(new AccelerateInterpolator());
        set.start();
    }

    // 方案③：渐变消失 + 放大
    public final void fadeOutZoom(View star) {
        // Scale starts from 0 with no preset. Over 800ms the star grows to 150% while fading from
        // fully opaque to invisible, speeding up towards the end.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(star, "scaleX", 0f, 1.5f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(star, "scaleY", 0f, 1.5f);
        ObjectAnimator fade = ObjectAnimator.ofFloat(star, "alpha", 1f, 0f);

        scaleX.setDuration(800);
        scaleY.setDuration(800);
        fade.setDuration(800);

        scaleX.setInterpolator(new AccelerateInterpolator());
        scaleY.setInterpolator(new AccelerateInterpolator());
        fade.setInterpolator(new AccelerateInterpolator());

        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY, fade);
        set.start();
    }

    @Override
    public BaseViewModel createViewModel() {
        return null;
    }

    /**
     * MessageFormat formats the int with the default locale's number format, so 12345 may show
     * with grouping, as in "12,345金币". The sound effect plays on every call.
     */
    public void setGoldAmount(int goldAmount) {
        ((DialogSignGoldShowBinding) binding).goldText.setText(MessageFormat.format("{0}金币", goldAmount));
        SoundEffectPlayer.play();
    }

    public interface SignGoldCallback {
    }
}
