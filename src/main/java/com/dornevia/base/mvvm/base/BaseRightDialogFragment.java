/*
 * Base dialog shown as a full-height panel at the END edge, which is the right side in
 * left-to-right layouts. It has no window background, no dimming, and window animations taken from
 * styleButton. onCreateView builds the binding and ViewModel through initBinding. onViewCreated
 * hides the system bars with ImmersionBar before initView and initData run. onDestroyView releases
 * ImmersionBar. The remaining lifecycle overrides report to FragmentTrackHelper.
 */
package com.dornevia.base.mvvm.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dornevia.base.R;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseRightDialogFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends DialogFragment {
    public B binding;

    public  int variableId;

    public VM viewModel;

    public abstract int getLayoutId();

    public abstract int getVariableId();

    public abstract BaseViewModel createViewModel();

    /**
     * Width applied in onStart. The default WRAP_CONTENT sizes the panel to its layout; subclasses
     * can return a pixel width or MATCH_PARENT.
     */
    public int getDialogWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void initData() {}

    public void initView() {}

    /**
     * The ViewModel is set as a binding variable, the view lifecycle becomes the binding's owner,
     * and the ViewModel is attached to that owner.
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initBinding();
        return binding.getRoot();
    }

    /**
     * Unbinds on destroy, after the view has already been torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onDestroyView() {
        // The ImmersionBar call runs before super.onDestroyView, while the view still exists.
        ImmersionBar.destroy(this);
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }


    /**
     * Runs on every start, so the window attributes are applied again each time the dialog becomes
     * visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();

        // 关键设置
        window.setBackgroundDrawable(null); // 移除背景
        WindowManager.LayoutParams param = window.getAttributes();
        // Full height together with END gravity turns the dialog into a side panel.
        param.height = WindowManager.LayoutParams.MATCH_PARENT;
        param.width = getDialogWidth();
        param.dimAmount = 0f; // 完全透明
        window.setGravity(Gravity.END); // 右侧对齐
        window.setWindowAnimations(R.style.styleButton); // 设置动画
        // setAttributes comes last so the modified width, height and dimAmount are pushed to the
        // window together.
        window.setAttributes(param);
    }


    @Override
    @SensorsDataInstrumented
    public void onViewCreated(
            @NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ImmersionBar chain runs before initView and initData.
        ImmersionBar.with(this)
                .transparentNavigationBar()
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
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
