/*
 * Base activity for data-binding screens: the font scale is pinned to 1.0, the status bar is made
 * transparent with dark icons, and the layout from getLayoutId is inflated into binding. onCreate
 * runs a fixed order: optional EventBus registration, push onto ActivityStack, extras handling,
 * navigation bar colour, initView, initData, and only then registration of the permission
 * launcher. requestPermissions stores the requested array in permissions, and onPermissionResult
 * compares the grant count against that array. One LoadingDialog is created lazily and reused for
 * every later show. onDestroy removes the activity from EventBus and from ActivityStack.
 */
package com.dornevia.base.mvvm.base;

import dialog.LoadingDialog;

import app.common.ActivityStack;
import app.common.ToastUtils2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.trello.rxlifecycle2.components.support.RxFragmentActivity;
import com.dornevia.base.R;
import com.dornevia.base.http.bean.LoadingBean;

import com.gyf.immersionbar.ImmersionBar;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * activity基类
 *
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends RxFragmentActivity {

    public B binding;
    public LoadingDialog progressDialog;
    public ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * Starts empty so onPermissionResult can read a length even if no request was made.
     */
    public String[] permissions = new String[0];

    public abstract int getLayoutId();
    public abstract void initView();
    public abstract void initData();

    public boolean isEventBusEnabled() {
        return false;
    }

    public void handleExtras(Bundle extras) {

    }

    /**
     * The base context is replaced before it is attached, so every resource this activity loads
     * uses a font scale of 1.0.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(resetFontScale(newBase));
    }

    /**
     * Copies nothing new: it sets fontScale on the context's current Configuration and builds a
     * context from it, so text ignores the user's system font-size setting.
     */
    public static Context resetFontScale(Context ctx) {
        Configuration config = ctx.getResources().getConfiguration();
        config.fontScale = 1.0f;
        return ctx.createConfigurationContext(config);
    }

    public void dismissLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration with EventBus happens only when a subclass returns true from
        // isEventBusEnabled(), and onDestroy applies the same check.
        if (isEventBusEnabled()) {
            EventBus.getDefault().register(this);
        }
        ActivityStack.getInstance().push(this);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
        binding = DataBindingUtil.setContentView(BaseActivity.this, getLayoutId());
        if (this.getIntent().getExtras() != null) {
            handleExtras(this.getIntent().getExtras());
        }
        setNavBarColor(ContextCompat.getColor(this, R.color.colorWhite));
        initView();
        initData();
        // permissionLauncher stays null until this line, so requestPermissions can only be used
        // after initView and initData have returned.
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                this::onPermissionResult
        );
    }

    /**
     * Counts the true values in the result. Any mismatch with the requested count calls
     * onPermissionDenied; for example, 3 requested and 2 granted is denied. If the counts match,
     * warnEmptyPermissions is called, and it logs only when the request was empty (0 granted
     * equals 0 requested).
     */
    public final void onPermissionResult(Map<String, Boolean> result) {
        long grantCount = result.values().stream()
                .filter(BaseActivity::isGranted)
                .count();

        if (grantCount != permissions.length) {
            onPermissionDenied();
        } else {
            warnEmptyPermissions();
        }
    }

    public void onPermissionDenied() {}

    public void requestPermissions(String[] permissions) {
        this.permissions = permissions;
        permissionLauncher.launch(permissions);
    }

    /**
     * Any exception from setNavigationBarColor is caught and ignored, so the bar keeps its
     * previous colour.
     */
    public void setNavBarColor(int navBarColor) {
        try {
            getWindow().setNavigationBarColor(navBarColor);
        } catch (Exception e) {
        }
    }

    public void warnEmptyPermissions() {
        if (permissions.length == 0) {
            Log.e("BaseFragment权限错误", "请调用requestPermissions()请求权限");
        }
    }

    /**
     * Unboxes the map value, so a null entry would throw NullPointerException.
     */
    public static boolean isGranted(Boolean granted) {
        return granted;
    }

    /**
     * ImmersionBar is released before super.onDestroy, and the activity leaves ActivityStack last.
     */
    @Override
    public void onDestroy() {
        ImmersionBar.destroy(this, null);
        super.onDestroy();
        if (isEventBusEnabled()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
        ActivityStack.getInstance().remove(this);
    }

    public void showLoadingFromBean(LoadingBean loadingBean) {
        showLoadingDialog(loadingBean.title, loadingBean.outClick);
    }
    public void showDefaultLoading() {
        // Uses an empty title and canOutClick set to false.
        showLoadingDialog("", false);
    }

    /**
     * The dialog is built only on the first call, so the first title and canOutClick stay fixed.
     * For example, a later call with "Saving" still shows the dialog created with "". A dialog
     * that is already showing is not shown again.
     */
    public void showLoadingDialog(String title, boolean canOutClick) {
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this, title, canOutClick);
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void startActivityWithBundle(Context from, Class<?> to) {
        startActivityWithBundle(from, to, null);
    }

    /**
     * The new activity is started from the given context rather than this one, and extras are
     * attached only when bundle is non-null.
     */
    public void startActivityWithBundle(Context from, Class<?> to, Bundle bundle) {
        Intent intent = new Intent(from, to);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        from.startActivity(intent);
    }

    public void showToast(String message) {
        ToastUtils2.showToast(message);
    }
}
