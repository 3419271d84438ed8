/*
 * Holds, as final fields set once in the constructor, the seven views that the generated subclass
 * takes from its slots. Each field is typed as the layout declares it, and with no variables these
 * fields are the class's only state.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevia.base.custom.StatusLayout;
import com.dornevia.duanju.view.custom.CustomerTitle;

/**
 * Views of fragment_welfares2 that code reads.
 */
public abstract class FragmentWelfares2Binding extends ViewDataBinding {
    @NonNull
    public final StatusLayout a;
    @NonNull
    public final TextView b;
    @NonNull
    public final TextView c;
    @NonNull
    public final CustomerTitle d;
    @NonNull
    public final View e;
    @NonNull
    public final View f;
    @NonNull
    public final RecyclerView g;

    /**
     * The subclass passes the views in slot order 1 to 7. _localFieldCount is the number of
     * observable fields the base class should track.
     */
    public FragmentWelfares2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            StatusLayout a,
            TextView b,
            TextView c,
            CustomerTitle d,
            View e,
            View f,
            RecyclerView g) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
