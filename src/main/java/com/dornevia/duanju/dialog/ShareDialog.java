/*
 * A bottom-sheet share dialog whose two buttons ask the view model to share an item to a WeChat
 * target. The view model's result LiveData then either shows a failure toast or tells the listener
 * and dismisses. When contentView2 is set, onStart hooks the sheet's slide callback and starts a
 * scale animation. That animation scales contentView2 down to fit above the sheet and reports
 * progress to the listener. onDismiss runs the animation in reverse.
 */
package com.dornevia.duanju.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.dornevia.base.BaseApplication;
import com.dornevia.base.mvvm.base.BaseBottomSheetDialogFragment;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.DialogShareBinding;
import com.dornevia.duanju.dialog.viewmodel.ShareDialogVM;
import com.dornevia.duanju.utils.ToastUtils2;

import com.dornevia.duanju.utils.ClickThrottle;
import app.share.WeChatInstallChecker;

public class ShareDialog extends BaseBottomSheetDialogFragment<DialogShareBinding, ShareDialogVM> implements View.OnClickListener {

    /**
     * This view is scaled while the sheet is open; it starts null, and onStart and onDismiss skip
     * all animation while it stays null.
     */
    public View contentView2 = null;
    /**
     * The first sheet state change sets this to true, and while it is true animateSheet returns
     * without animating.
     */
    public boolean sheetExpanded;
    /**
     * Scale applied to contentView2 when the sheet rests open; onSheetSlide interpolates between
     * this and 1.
     */
    public float scaleRatio;

    @Override
    public int getLayoutId() {
        return R.layout.q0;
    }

    @Override
    public void initData() {
        ((ShareDialogVM) viewModel).shareResult.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A failed share keeps the dialog open. A successful one passes the view model's
                // title tips to the listener and then closes.
                if (!aBoolean) {
                    ToastUtils2.showShortToast("分享失败");
                    return;
                }
                if (listener != null) {
                    listener.onShared(aBoolean, ((ShareDialogVM) viewModel).titleTips);
                }
                dismiss();
            }
        });
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void initView() {    // 点击分享
        // All three views route to onClick, which switches on the view id.
        binding.closeView.setOnClickListener(this);
        binding.shareMomentsView.setOnClickListener(this);
        binding.shareFriendsView.setOnClickListener(this);

    }


    public final void initScaleAnimation(View contentView) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int height = dm.heightPixels;
        int width = dm.widthPixels;
        // The ratio is the fraction of screen height left above the sheet. For example, a 2000 px
        // screen with a 500 px sheet gives (2000 - 500) / 2000 = 0.75.
        scaleRatio = (float) (height - contentView.getHeight()) / dm.heightPixels;
        Log.e(contentView2.getTranslationX() + "=================", contentView2.getTranslationY() + " !!!!!!!!得到比例!!!!!!!! " + scaleRatio);
        // Pivot at the top edge, so the view shrinks toward the top of the screen.
        contentView2.setPivotY(0);

        // Scale runs from the current value to the ratio while progress runs from 0 to 1.
        animateSheet(contentView2.getScaleX(), scaleRatio, 0, 1);
    }

    public ShareListener listener;
    public final void animateSheet(float startScale, float endScale, float startAlpha, float endAlpha) {
        if (sheetExpanded) {
            return;
        }
        if (contentView2 != null) {
            // All three animators run for 300 ms. Only the alpha animator reports to the listener,
            // always passing -1 as the scale.
            ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(contentView2, "scaleX", startScale, endScale);
            ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(contentView2, "scaleY", startScale, endScale);
            ValueAnimator alphaAnim = ValueAnimator.ofFloat(startAlpha, endAlpha);

            scaleXAnim.setDuration(300); // 设置动画的持续时间为300毫秒
            scaleYAnim.setDuration(300); // 设置动画的持续时间为300毫秒
            alphaAnim.setDuration(300); // 设置动画的持续时间为300毫秒

            alphaAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    float value = (float) valueAnimator.getAnimatedValue();
                    listener.onProgress(value, -1);
                }
            });

            alphaAnim.start();
            scaleXAnim.start();
            scaleYAnim.start();
        }
    }


    @Override
    public float lerp(float value, float destMin, float destMax) {
        // A value of 0 yields destMax and 1 yields destMin. With destMin 1.0, destMax 0.75 and
        // value 0.5, this gives 0.75 + 0.5 × 0.25 = 0.875.
        return destMax + (value * (destMin - destMax));
    }

    public void onSheetSlide(View view, float slideOffset) {
        // The bottom sheet reports an offset of 0 at rest and -1 when hidden, so negating it makes
        // rest give scaleRatio and hidden give 1.0.
        float blendSrc = -slideOffset;
        float scale = lerp(blendSrc, 1.0f, scaleRatio);

        // Progress is offset + 1: it is 1 at rest and falls to 0 as the sheet hides.
        listener.onProgress(slideOffset + 1, scale);
        contentView2.setPivotY(0);
        contentView2.setScaleX(scale);
        contentView2.setScaleY(scale);
    }

    public interface ShareListener {
        /**
         * The default does nothing, so implementers only need to provide onShared.
         */
        default void onProgress(float progress, float scale) {
            // 进度 +-
        }

        void onShared(boolean success, String title);
    }

    public final void shareTo(View view, int platform) {
        // Repeat clicks on the same view within 1500 ms are ignored.
        if (ClickThrottle.isFastClick(view, 1500)) {
            return;
        }

        // Without WeChat installed the user gets a long toast and no request is made.
        if (!WeChatInstallChecker.isWeChatInstalled(BaseApplication.context)) {
            Log.i("是否安装微信", "没有安装");
            ToastUtils2.showLongToast("您未安装微信，请安装后再分享");
        } else {
            ((ShareDialogVM) viewModel).share(itemId, ownerId, platform);
        }
    }

    @Override
    public ShareDialogVM createViewModel() {
        return new ShareDialogVM(BaseApplication.getInstance());
    }

    public void setShareListener(ShareListener l) {
        this.listener = l;
    }

    @Override
    public void onClick(View v) {
        // The close view dismisses, and the two share views pass platform 2 or 1. Each click is
        // tracked afterwards.
        if (v.getId() == R.id.X8) {
            dismiss();
        } else if (v.getId() == R.id.bc) {
            // 分享到微信
            shareTo(v, 2);
        } else if (v.getId() == R.id.ac) {
            // 分享到微信
            shareTo(v, 1);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * These are sent with the share request; the no-argument constructor leaves both ids null and
     * darkTheme false.
     */
    public Long itemId;
    public Long ownerId;
    public boolean darkTheme;

    /**
     * A public no-argument constructor lets the system recreate the fragment.
     */
    public ShareDialog() {
    }

    public ShareDialog(Long itemId, Long ownerId, boolean darkTheme) {
        this.itemId = itemId;
        this.ownerId = ownerId;
        this.darkTheme = darkTheme;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is built, to take effect.
        this.setStyle(BottomSheetDialogFragment.STYLE_NORMAL, darkTheme ? R.style.b : R.style.a);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (contentView2 != null) {
            // Reverse of the opening animation: scale back to 1 and fade 1 to 0. The flag is
            // cleared first, or animateSheet would return at once.
            sheetExpanded = false;
            animateSheet(contentView2.getScaleX(), 1.0F, 1.0F, 0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (contentView2 != null) {
            BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
            if (dialog != null && dialog.getWindow() != null) {
                // The behavior is taken from the Material sheet container inside the dialog
                // window.
                View bottomSheet = dialog.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                        ShareDialog.this.onSheetSlide(bottomSheet, slideOffset);
                    }

                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        Log.e("=================", "onStateChanged: " + newState);
                        // Any state change sets the flag, so later animateSheet calls are skipped
                        // until onDismiss clears it.
                        sheetExpanded = true;
                    }
                });

                // Posting waits until the sheet has been laid out, so its height is known when the
                // ratio is computed.
                bottomSheet.post(() -> ShareDialog.this.initScaleAnimation(bottomSheet));
            }
        }

    }
}
