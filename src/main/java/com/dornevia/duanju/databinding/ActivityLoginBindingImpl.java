/*
 * Binds the login screen, whose only mapped children are two ViewStubs wrapped in ViewStubProxy.
 * The array constructor creates the proxies and links each one back to this binding.
 * executeBindings clears mDirtyFlags and then runs the bindings of any stub that has been inflated
 * with a binding layout. mDirtyFlags is shared by invalidateAll, hasPendingBindings and
 * executeBindings under this object's monitor.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornevia.duanju.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.login_view_stub, 1);
        sViewsWithIds.put(R.id.second_view_stub, 2);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0 and the two stubs at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each raw ViewStub is wrapped so it can be inflated later; the casts fail if slot 1 or 2
        // is not a ViewStub.
        super(bindingComponent, root, 0
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[1])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            );
        // Links the proxy to this binding so a layout inflated from the stub can be tied to it.
        this.loginViewStub.setContainingBinding(this);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The second stub gets the same link, made after the root tag is cleared.
        this.secondViewStub.setContainingBinding(this);
        setRootTag(root);
        // The initial dirty flag means hasPendingBindings is true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; every id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flag is cleared first; the stub work below happens on every pass regardless.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // inflated stubs carry their own bindings
        if (loginViewStub.getBinding() != null) {
            // getBinding is null until the stub is inflated with a binding layout, so an
            // uninflated stub is skipped; otherwise executeBindingsOn runs that child's bindings.
            executeBindingsOn(loginViewStub.getBinding());
        }
        // Handled the same way as the first stub, independently of it.
        if (secondViewStub.getBinding() != null) {
            executeBindingsOn(secondViewStub.getBinding());
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
