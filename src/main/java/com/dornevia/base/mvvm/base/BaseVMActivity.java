/*
 * Extends BaseActivity with a ViewModel resolved from the second type argument. The ViewModel is
 * created, and its loading, dismiss and finish events are observed, before super.onCreate, so it
 * exists before initView and initData run. After super.onCreate, the ViewModel is bound as
 * BR.viewModel with this activity as lifecycle owner. onDestroy calls the ViewModel's onDestroy.
 */
package com.dornevia.base.mvvm.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dornevia.base.http.bean.LoadingBean;

import bindings.BR;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseVMActivity<B extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseActivity<B> implements View.OnClickListener {

    public VM viewModel;

    /**
     * Reports the click to analytics only.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must precede observeLoadingState, which dereferences viewModel, and super.onCreate,
        // whose initView and initData may use it.
        initViewModel();
        observeLoadingState();
        super.onCreate(savedInstanceState);
        if (binding != null) {
            binding.setVariable(BR.viewModel, viewModel);
            // 绑定 lifecycleOwner 以确保 LiveData 自动响应
            binding.setLifecycleOwner(this);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();
        }
    }

    /**
     * Reads the type arguments of the immediate superclass. For FooActivity extends
     * BaseVMActivity<FooBinding, FooVM>, index 1 is FooVM. A superclass without type arguments
     * falls back to BaseViewModel. ViewModelProvider returns the instance retained across
     * configuration changes.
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
            viewModel = new ViewModelProvider(this).get(modelClass);
            viewModel.attachOwner(this);
        }
    }

    /**
     * The observers are tied to this activity, so loading, dismiss and finish events are delivered
     * only while the activity is started.
     */
    public void observeLoadingState() {
        viewModel.getUiChangeLiveData().loadingEvent().observe(this, new Observer<LoadingBean>() {
            @Override
            public void onChanged(LoadingBean loadingBean) {
                showLoadingFromBean(loadingBean);
            }
        });

        viewModel.getUiChangeLiveData().dismissEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                {
                    dismissLoading();
                }
            }
        });
        viewModel.getUiChangeLiveData().finishEvent().observe(this, new Observer<Void>() {

            @Override
            public void onChanged(Void unused) {
                finish();
            }
        });
    }
}
