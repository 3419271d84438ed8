/*
 * Base bottom-sheet dialog whose layout is inflated into binding, with the ViewModel from
 * createViewModel bound under getVariableId. When setPeekView supplies a view, that view reacts as
 * the sheet opens, slides and closes. Depending on useScale, it is either scaled from its top edge
 * or shifted upward, and slideListener receives the progress. onStart attaches a
 * BottomSheetCallback once per sheet and posts the opening animation. onDismiss animates the view
 * back. The shared flag sheetHidden suppresses these animations while the sheet is being dragged
 * or is hidden. The remaining lifecycle overrides report to FragmentTrackHelper.
 */
package com.dornevia.base.mvvm.base;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dornevia.base.R;

public abstract class BaseBottomSheetDialogFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends BottomSheetDialogFragment {

    public B binding;

    public  int variableId;

    public VM viewModel;

    public View contentView = null;

    /**
     * Scale the peek view settles at while the sheet is open; it is computed in
     * initScaleAnimation.
     */
    public float pivotOffset;

    public boolean useScale = true;

    /**
     * Set to true by the sheet callback while dragging or hidden; animateSheet does nothing while
     * it is true, and onDismiss clears it.
     */
    public boolean sheetHidden;

    public int peekHeight;

    public SlideListener slideListener;

    /**
     * Remembers which sheet view already has the callback, so a repeated onStart on the same
     * dialog does not add a second one.
     */
    private View installedSheet;

    /**
     * When the first argument comes from the timed animations, the second is -1. When it comes
     * from a drag, the first is 1 + slideOffset and the second is the computed scale.
     */
    public interface SlideListener {
        void onSlide2(float slideOffset, float splitOffset);
    }

    public abstract int getLayoutId();

    public  abstract int getVariableId();

    public abstract BaseViewModel createViewModel();

    public void initData() {}

    public void initView() {}

    /**
     * The ViewModel is set as a binding variable, the view lifecycle becomes the binding's owner,
     * and the ViewModel is tied to that same owner.
     */
    public void initBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        variableId = getVariableId();
        viewModel = (VM) createViewModel();
        binding.setVariable(variableId, viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner()); // 使用视图生命周期
        // 自动绑定ViewModel的生命周期
        viewModel.attachOwner(getViewLifecycleOwner());
    }

    /**
     * Passes the animator's current value (0 to 1 when opening, 1 to 0 when closing) with -1 as
     * the second argument.
     */
    public final void onScaleAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        if (slideListener != null) {
            slideListener.onSlide2(animatedValue, -1);
        }
    }

    /**
     * Converts the behaviour's slideOffset (-1 hidden, 0 collapsed) into a scale. With pivotOffset
     * 0.9: an offset of 0 gives 0.9, -0.5 gives 0.95 and -1 gives 1.0. In translation mode, an
     * offset of 0 changes nothing and -1 resets to 0. Any other offset shifts the view by
     * -height*0.23*(1+offset); for example, height 1000 at -0.5 gives -115.
     */
    public void onSheetSlide(float slideOffset) {
        float scale = lerp(-slideOffset, 1f, pivotOffset);
        if (slideListener != null) {
            slideListener.onSlide2(1 + slideOffset, scale);
        }
        if (useScale) {
            contentView.setPivotY(0);
            contentView.setScaleX(scale);
            contentView.setScaleY(scale);
        }else {
            if (slideOffset == 0) return;
            float translation = 0f;
            if (slideOffset != -1f) {
                translation = -contentView.getHeight() * 0.23f * (1f + slideOffset);
            }
            contentView.setTranslationY(translation);
        }
    }

    /**
     * Returns stop when delta is 0 and start when delta is 1; values in between are proportional.
     */
    public float lerp(float delta, float start, float stop) {
        return stop + delta * (start - stop);
    }

    /**
     * The target scale is the peek height plus the uncovered screen space, both as fractions of
     * screen height. For example, screen 2000, peek 200 and sheet 600 give 0.1 + 0.7 = 0.8. The
     * view then animates from its current scale to that value.
     */
    private void initScaleAnimation(View bottomSheetView) {
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        pivotOffset = (float) peekHeight / screenHeight
                + (screenHeight - bottomSheetView.getHeight()) / (float) screenHeight;
        contentView.setPivotY(0);
        animateSheet(contentView.getScaleX(),pivotOffset,0,1);
    }


    /**
     * Scale mode animates both axes from startScale to endScale over 200 ms. Translation mode
     * ignores startScale: an endScale other than 1 lifts the view by 23% of its height, and an
     * endScale of 1 returns it to 0. In both modes, a ValueAnimator reports startSlide to endSlide
     * to the listener.
     */
    private void animateSheet(float startScale, float endScale, float startSlide, float endSlide) {
        if (!sheetHidden && contentView != null) {
            if (useScale) {
                ObjectAnimator scaleXAnim =
                        ObjectAnimator.ofFloat(contentView, "scaleX", startScale, endScale);
                ObjectAnimator scaleYAnim =
                        ObjectAnimator.ofFloat(contentView, "scaleY", startScale, endScale);

                scaleXAnim.setDuration(200);
                scaleYAnim.setDuration(200);

                scaleXAnim.start();
                scaleYAnim.start();
            }else {
                float translation = 0f;
                if (endScale != 1f) {
                    translation = -contentView.getHeight() * 0.23f;
                }
                ObjectAnimator translationYAnim = ObjectAnimator.ofFloat(contentView, "translationY", contentView.getTranslationY(),translation);
                translationYAnim.setDuration(200);
                translationYAnim.start();
            }

            ValueAnimator updateAnim = ValueAnimator.ofFloat(startSlide, endSlide);
            updateAnim.setDuration(200);
            updateAnim.addUpdateListener(this::onScaleAnimationUpdate);
            updateAnim.start();
        }
    }

    public void setUseScale(boolean scale) {
        useScale = scale;
    }

    /**
     * Must be called before onStart; otherwise no callback or opening animation is installed for
     * the sheet.
     */
    public void setPeekView(View view, int peekHeight) {
        this.contentView = view;
        this.peekHeight = peekHeight;
    }

    public void setSlideListener(SlideListener slideListener) {
        this.slideListener = slideListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.styleDefault);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initBinding();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }

    /**
     * Unless the sheet was dragged or hidden, the peek view is animated back to scale 1 (or
     * translation 0) with progress 1 to 0. The flag is then reset for the next show.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (contentView != null && !sheetHidden) {
            animateSheet(contentView.getScaleX(), 1, 1, 0);
        }
        sheetHidden = false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sheet container is made transparent so only the inflated layout's own background
        // shows.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            View bottomSheet = dialog.getWindow().findViewById(com.google.android.material.R.id.design_bottom_sheet);
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);

            if (contentView != null && installedSheet != bottomSheet) {
                installedSheet = bottomSheet;
                // The callback and open animation are installed once per sheet, and only when
                // setPeekView supplied a view; the animation is posted so the sheet is laid out
                // and getHeight is non-zero.
                BottomSheetBehavior.from(bottomSheet).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View view, int state) {
                        // Any state other than dragging or hidden, such as settling or expanded,
                        // sets the flag back to false.
                        sheetHidden = state == BottomSheetBehavior.STATE_DRAGGING || state == BottomSheetBehavior.STATE_HIDDEN;
                    }

                    @Override
                    public void onSlide(@NonNull View view, float slideOffset) {
                        onSheetSlide(slideOffset);
                    }
                });

                // 初始动画（从1开始）
                bottomSheet.post(() -> initScaleAnimation(bottomSheet));
            }
        }
    }

    /**
     * initView and initData run here, after onCreateView has created binding and viewModel.
     */
    @Override
    @SensorsDataInstrumented
    public void onViewCreated(
            @NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }




    /**
     * Each of these four lifecycle overrides calls super first and then reports the same event to
     * FragmentTrackHelper.
     */
    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }




    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }




    @SensorsDataInstrumented
    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }




    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
