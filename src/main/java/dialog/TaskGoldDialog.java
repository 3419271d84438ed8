/*
 * Shows a full-screen task reward with a coin amount, an action button with caller-supplied text,
 * and an entrance animation. onCreate stretches the window to the screen height and dims the
 * background to 0.8. afterLayout wires the close and action buttons and starts the coin pulse, the
 * content fade-in and the light burst. setRewardInfo fills in the amount and button label and
 * plays a sound effect. Only the action button reports back, through TaskGoldListener.onComplete.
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

import com.dornevia.base.mvvm.base.BaseDialog;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.DialogTaskGoldShowBinding;
import com.dornevia.duanju.utils.SoundEffectPlayer;

import java.text.MessageFormat;

import com.dornevia.duanju.utils.DensityUtils;

public class TaskGoldDialog extends BaseDialog {

    public TaskGoldListener listener;

    public TaskGoldDialog(Context context, TaskGoldListener listener) {
        super(context, true);
        this.listener = listener;
        this.setManualLayout(true);
    }

    @Override
    public int initBinding2() {
        return R.layout.dialog_task_gold_show;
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
        ((DialogTaskGoldShowBinding) binding).closeButton.setOnClickListener(v -> onCloseClick(v));
        pulse(((DialogTaskGoldShowBinding) binding).coinImage);
        fadeInScale(((DialogTaskGoldShowBinding) binding).contentLayout);
        zoomOutFade(((DialogTaskGoldShowBinding) binding).lightImage);
        ((DialogTaskGoldShowBinding) binding).actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, the action button does nothing, not even dismiss. When one is
                // set, it is told before the dialog closes.
                if (listener != null) {
                    listener.onComplete();
                    dismiss();
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Written back with setAttributes so the window takes on the full screen height.
        layoutParams.height = DensityUtils.getScreenHeight();
        window.setAttributes(layoutParams);
        setDimAmount(0.8f);
    }

    /**
     * Applies the same 200ms linear grow-and-fade as MoneyShowDialog's bounceIn to the whole
     * content layout at once.
     */
    private void fadeInScale(View view) {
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
     * Overshoots to 120% and settles at 100% within 400ms. Under AccelerateInterpolator the peak
     * lands at about 283ms.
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
     * The light triples in size over 900ms while dropping only to 80% opacity, so it is still
     * visible at 3× scale when the animation ends.
     */
    private void zoomOutFade(View view) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 3f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 3f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.8f);

        scaleX.setDuration(900);
        scaleY.setDuration(900);
        alpha.setDuration(900);
        scaleX.setInterpolator(new AccelerateInterpolator());
        scaleY.setInterpolator(new AccelerateInterpolator());
        alpha.setInterpolator(new AccelerateInterpolator());

        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY, alpha);
        set.start();
    }


    @Override
    public BaseViewModel createViewModel() {
        return null;
    }

    /**
     * rewardText becomes the action button label. rewardCoin is formatted by MessageFormat with
     * the default locale's number format before the 金币 suffix. Each call plays the sound effect.
     */
    public void setRewardInfo(int rewardCoin, String rewardText) {
        ((DialogTaskGoldShowBinding) binding).goldText.setText(MessageFormat.format("{0}金币", rewardCoin));
        ((DialogTaskGoldShowBinding) binding).actionButton.setText(rewardText);
        SoundEffectPlayer.play();
    }

    public interface TaskGoldListener {
        void onComplete();
    }
}
