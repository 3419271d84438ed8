/*
 * Base for data-bound dialogs: onCreate inflates the layout through initBinding, sets the window
 * to screen width, then setupWindow narrows it by a computed margin unless manualLayout is set.
 * Only when a LifecycleOwner was passed to the constructor does it attach that owner to the
 * ViewModel and observe its loading, dismiss and finish events, so a dialog made with the
 * two-argument constructor never reacts to them. A dismiss listener unbinds the binding, and
 * onStart binds the ViewModel again on every show.
 */
package com.dornevia.base.mvvm.base;

import dialog.LoadingDialog;

import app.common.NetworkUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dornevia.base.R;
import com.dornevia.base.http.bean.LoadingBean;

public abstract class BaseDialog<V extends ViewDataBinding, VM extends BaseViewModel> extends Dialog {

    /**
     * Binding variable id from getVariableId, reused by onStart to rebind the ViewModel.
     */
    public int variableId;
    public Context context;

    public V binding;
    public VM viewModel;
    public LifecycleOwner lifecycleOwner;
    public LoadingDialog loadingDialog;
    /**
     * Read only in setupWindow during onCreate, so it must be set before the first show to take
     * effect.
     */
    public boolean manualLayout = false;

    /**
     * The fullscreen flag only picks the theme style passed to Dialog.
     */
    public BaseDialog(@NonNull Context context, boolean fullscreen
            , LifecycleOwner lifecycleOwner) {
        super(context, fullscreen ? R.style.styleFullscreen : R.style.styleNoTitle);
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    public BaseDialog(@NonNull Context context, boolean fullscreen) {
        super(context, fullscreen ? R.style.styleFullscreen : R.style.styleNoTitle);
        this.context = context;
    }

    public void setDimAmount(Float small) {
        Window window = getWindow();
        if (window != null) {
            window.setDimAmount(small);
        }
    }

    /**
     * Starts from 45dp converted to pixels and switches to a share of the width on wider screens.
     * Example: 1440px at density 2 is 720dp, above 600, so the margin is 288px; 1080px at density
     * 3 is 360dp, so 45dp, which is 135px, is kept.
     */
    public final int computeMargin(Context context, int screenWidth) {
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, context.getResources().getDisplayMetrics());
        float density = context.getResources().getDisplayMetrics().density;
        if (screenWidth / density > 600) {
            // 设置 margin 为屏幕宽度的 20%
            margin = (int) (screenWidth * 0.2);
        } else if (screenWidth / density > 400) {
            // 设置 margin 为屏幕宽度的 15%
            margin = (int) (screenWidth * 0.15);
        }
        return margin;
    }

    public void setManualLayout(boolean manualLayout) {
        this.manualLayout = manualLayout;
    }


    /**
     * Hides the loading dialog if it is showing; observeViewModel calls it on the ViewModel's
     * dismiss event.
     */
    public void getVariableId2() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The hook runs after every dismiss() call on this dialog, including the one triggered by
        // the finish event.
        onDialogDismissed();
    }


    /**
     * Returns the owner given to the constructor; observeViewModel uses it as the owner for its
     * observers.
     */
    public LifecycleOwner setDismissListener() {
        return lifecycleOwner;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        // initBinding must run first, because setContentView needs the inflated root.
        setContentView(binding.getRoot());
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        int width = NetworkUtils.getScreenWidth(context);
        // Full screen width first; setupWindow may narrow it afterwards.
        layoutParams.width = width;
        window.setAttributes(layoutParams);

        if (lifecycleOwner != null) {
            binding.setLifecycleOwner(lifecycleOwner);
            viewModel.attachOwner(lifecycleOwner);
            observeViewModel();
        }
        // The window is laid out before the afterLayout and afterCreate hooks, so subclasses see
        // final sizes there.
        setupWindow();
        afterLayout();
        afterCreate();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The binding is released on dismiss, so re-attach the ViewModel each time the dialog shows.
        if (binding != null) {
            binding.setVariable(variableId, viewModel);
        }
    }

    public void afterLayout() {

    }

    public void afterCreate() {

    }


    public abstract int getVariableId();

    public abstract int initBinding2();

    public abstract VM createViewModel();


    /**
     * Inflates with a null parent so the root is unattached until setContentView; the ViewModel is
     * created after the variable id so the first setVariable has both.
     */
    public void initBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), initBinding2(), null, false);
        variableId = getVariableId();
        viewModel = createViewModel();
        //关联ViewModel
        binding.setVariable(variableId, viewModel);
    }


    public void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            if (!manualLayout) {
                int width2 = NetworkUtils.getScreenWidth(getContext());
                int margin = computeMargin(context, width2);
                // Example: 1080px at density 2.625 is about 411dp, so the margin is 15%, 162px,
                // giving a width of 756px.
                window.setLayout(width2 - margin * 2, ViewGroup.LayoutParams.WRAP_CONTENT);

                if (context.getResources().getConfiguration().isScreenRound()) {
                    // Round screens use 1.5 times the margin on each side: (int)(162 * 1.5) is
                    // 243, so the width becomes 1080 - 486 = 594px.
                    window.setLayout(width2 - (int) (margin * 1.5) * 2, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        }
        // A Dialog holds one dismiss listener, so a later setOnDismissListener call replaces this
        // unbind step.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (binding != null) {
                    binding.unbind(); // 在 Dialog 关闭时释放 Binding
                }
            }
        });
    }


    public void onDialogDismissed() {

    }

    public void observeViewModel() {
        // Every loading event, whatever the bean holds, goes to showLoading.
        viewModel.getUiChangeLiveData().loadingEvent().observe(setDismissListener(), new Observer<LoadingBean>() {
            @Override
            public void onChanged(LoadingBean bean) {
                showLoading(bean);
            }
        });

        viewModel.getUiChangeLiveData().dismissEvent().observe(setDismissListener(), new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                getVariableId2();
            }
        });

        viewModel.getUiChangeLiveData().finishEvent().observe(setDismissListener(), new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                dismiss();
            }
        });
    }

    public void showDefaultLoading() {
        showLoadingDialog("", false);
    }

    public void showLoading(LoadingBean loadingBean) {
        showLoadingDialog(loadingBean.title, loadingBean.outClick);
    }

    /**
     * The dialog is built once; later calls reuse it, so a new title or outClick value passed
     * after the first call is ignored.
     */
    public void showLoadingDialog(String title, boolean outClick) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context, title, outClick);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

}
