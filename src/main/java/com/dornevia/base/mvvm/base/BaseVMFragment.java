/*
 * Adds a ViewModel to BaseFragment. The ViewModel is created in onViewCreated before
 * BaseFragment.onViewCreated runs, so binding variables and owners are set before initView and
 * initData. The scope comes from createViewModel, which can be overridden. onDestroyView calls the
 * ViewModel's onDestroy, but the field keeps the instance for the next view.
 */
package com.dornevia.base.mvvm.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import bindings.BR;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseVMFragment<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseFragment<B> implements View.OnClickListener {

    public VM viewModel;

    /**
     * Scopes the ViewModel to the given fragment; the default call passes this fragment.
     */
    public ViewModel createViewModel(Fragment fragment, Class<VM> modelClass) {
        return new ViewModelProvider(fragment).get(modelClass);
    }

    /**
     * Runs only while viewModel is null, so a recreated view reuses the same instance. Index 1 of
     * the direct superclass's type arguments is VM; a superclass without type arguments falls back
     * to BaseViewModel.
     */
    public void initViewModel() {
        if (viewModel == null) {
            Type type = getClass().getGenericSuperclass();
            Class<VM> modelClass;
            if (type instanceof ParameterizedType) {
                modelClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                //如果没有指定泛型参数，则默认使用BaseViewModel
                modelClass = (Class<VM>) BaseViewModel.class;
            }
            viewModel = (VM) createViewModel(this, modelClass);
        }

    }

    /**
     * Called right after initViewModel and before the ViewModel is bound.
     */
    public void onViewModelReady() {

    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    /**
     * super.onViewCreated runs last because it calls initView and initData, which need the bound
     * ViewModel.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initViewModel();
        onViewModelReady();
        if (binding != null && viewModel != null) {
            binding.setVariable(BR.viewModel, viewModel);
            // 绑定 lifecycleOwner 以确保 LiveData 自动响应
            binding.setLifecycleOwner(getViewLifecycleOwner());

            //默认引入viewModel的生命周期，Fragment销毁时自动解绑
            getLifecycle().addObserver(viewModel);

            viewModel.attachOwner(this);

        }
        super.onViewCreated(view, savedInstanceState);
    }


}
