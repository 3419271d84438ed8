/*
 * Base dialog that inflates a data-binding layout, binds a view model created by the subclass to
 * it, and docks itself at the bottom with its width from NetworkUtils.getScreenWidth. The
 * constructor creates the view model. onCreate then inflates and binds the layout, sets up the
 * window, and passes the lifecycle owner to the binding and the view model when one was given. It
 * ends by calling the setDismissListener and onAfterCreate hooks, in that order.
 */
package app.dialog2;

import app.common.NetworkUtils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dornevia.base.R;
import com.dornevia.base.mvvm.base.BaseViewModel;

public abstract class BaseBindingDialog<VM extends BaseViewModel, V extends ViewDataBinding> extends Dialog {

    public V binding2;
    public int variableId;
    public Context context2;
    public VM viewModel2;
    /**
     * Null when the one-argument constructor was used, in which case onCreate skips all lifecycle
     * wiring.
     */
    public LifecycleOwner lifecycleOwner2;

    public BaseBindingDialog(@NonNull Context context) {
        super(context, R.style.styleNoTitle);
        context2 = context;
        // Runs before any subclass constructor body or field initializer, so createViewModel2 must
        // not rely on subclass fields.
        viewModel2 = createViewModel2();
    }

    public BaseBindingDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context, R.style.styleFullscreen);
        context2 = context;
        viewModel2 = createViewModel2();
        lifecycleOwner2 = lifecycleOwner;
    }

    public abstract VM createViewModel2();

    public abstract int getVariableId2();

    public abstract int getLayoutId();

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner2;
    }

    /**
     * 布局完成之后会调用这个接口
     */
    public void onAfterCreate() {
    }

    /**
     * Called from onCreate, so the listener set here replaces any dismiss listener set before the
     * dialog was created.
     */
    public void setDismissListener() {
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
    }

    public void initBinding2() {
        binding2 = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        variableId = getVariableId2();
        // The view model must already exist here; both constructors create it before onCreate can
        // run.
        binding2.setVariable(variableId, viewModel2);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding2();
        setContentView(binding2.getRoot());

        // Update screen width.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = NetworkUtils.getScreenWidth(context2);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.styleDialog);
        // The new width only takes effect once the changed attributes are written back to the
        // window.
        window.setAttributes(params);
        if (lifecycleOwner2 != null) {
            binding2.setLifecycleOwner(lifecycleOwner2);
            viewModel2.attachOwner(lifecycleOwner2);
        }

        setDismissListener();
        onAfterCreate();
    }

}
