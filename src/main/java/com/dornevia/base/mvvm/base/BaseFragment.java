/*
 * The order is: onCreate passes arguments to handleArguments and registers the permission
 * launcher; onCreateView inflates binding; onViewCreated optionally registers with EventBus and
 * then runs initView and initData. Because the launcher exists from onCreate, requestPermissions
 * can already be called from initView. onDestroyView unbinds the view, and onDestroy unregisters
 * from EventBus.
 */
package com.dornevia.base.mvvm.base;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Inflates the layout into binding, optionally registers with EventBus, and wraps the
 * multiple-permission request.
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends RxFragment {

    public B binding;
    public ActivityResultLauncher<String[]> permissionLauncher;
    public String[] permissions = new String[0];

    /**
     * Receives the onCreateView arguments, so a subclass can choose the layout based on them.
     */
    public abstract int getLayoutId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    public abstract void initView();
    public abstract void initData();

    public boolean isEventBusEnabled() {
        return false;
    }

    public void handleArguments(Bundle arguments) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            handleArguments(arguments);
        }
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                this::onPermissionResult
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container is passed only for layout parameters; attachToParent is false because the
        // fragment manager adds the view itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(inflater, container, savedInstanceState), container, false);
        View view = binding.getRoot();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isEventBusEnabled() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isRegistered check prevents a second registration when the view is recreated while
        // the fragment stays alive.
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)) {
            // Registered on the first view creation only, and unregistered only in onDestroy and only when
            // EventBus.getDefault().isRegistered(this) returns true.
            EventBus.getDefault().register(this);
        }
        initView();
        initData();
    }

    /**
     * Uses the same rule as the activity: a grant count that differs from permissions.length (for
     * example, 1 of 2) calls onPermissionDenied. A full grant only reaches warnEmptyPermissions.
     */
    private void onPermissionResult(Map<String, Boolean> result) {
        long grantCount = result.values().stream()
                .filter(BaseFragment::isGranted)
                .count();

        if (grantCount != permissions.length) {
            onPermissionDenied();
        } else {
            warnEmptyPermissions();
        }
    }

    /**
     * Unboxes the value, so a null entry would throw NullPointerException.
     */
    private static boolean isGranted(Boolean granted) {
        return granted;
    }

    public void onPermissionDenied() {

    }

    /**
     * The array is kept so that onPermissionResult can compare against its length.
     */
    public void requestPermissions(String[] permissions) {
        this.permissions = permissions;
        permissionLauncher.launch(permissions);
    }

    /**
     * Logs only when permissions is still empty, which means the result arrived without a request
     * made through requestPermissions.
     */
    public void warnEmptyPermissions() {
        if (permissions.length == 0) {
            Log.e("BaseFragment权限错误", "请调用requestPermissions()请求权限");
        }
    }

}
