/*
 * Holds five views that the Impl subclass pulls from the check-in dialog layout and passes in by
 * position. The constructor forwards the root and observable-field count to ViewDataBinding, then
 * stores each argument in the field of the same name.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of dialog_check_in that code reads.
 */
public abstract class DialogCheckInBinding extends ViewDataBinding {
    @NonNull
    public final View a;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final RecyclerView e;
    @NonNull
    public final TextView f;

    /**
     * Arguments are stored in order without checks; the Impl fills them from bindings slots 1 to
     * 5.
     */
    public DialogCheckInBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View a,
            TextView b,
            TextView c,
            RecyclerView e,
            TextView f) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.e = e;
        this.f = f;
    }
}
