/*
 * Binds the mine fragment layout purely as a holder of view references. Its 44 ids fill slots 1 to
 * 44 of a 45-slot array, slot 0 is the tagged root, and all of them are passed to the parent
 * constructor in its declared order. No variable or observable is bound, so the only state is a
 * single dirty bit. invalidateAll sets that bit and executeBindings clears it without touching any
 * view.
 */
package com.dornevia.duanju.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornevia.duanju.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry gives a view id and its slot in the bindings array. If the layout's ids or order
     * change, the slot numbers here and the casts in the constructor must stay matched, or a cast
     * can fail during inflation.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.a6, 1);
        sViewsWithIds.put(R.id.D6, 2);
        sViewsWithIds.put(R.id.B6, 3);
        sViewsWithIds.put(R.id.E6, 4);
        sViewsWithIds.put(R.id.J6, 5);
        sViewsWithIds.put(R.id.u6, 6);
        sViewsWithIds.put(R.id.t6, 7);
        sViewsWithIds.put(R.id.m2, 8);
        sViewsWithIds.put(R.id.ib, 9);
        sViewsWithIds.put(R.id.La, 10);
        sViewsWithIds.put(R.id.hb, 11);
        sViewsWithIds.put(R.id.j2, 12);
        sViewsWithIds.put(R.id.Oa, 13);
        sViewsWithIds.put(R.id.gb, 14);
        sViewsWithIds.put(R.id.Ha, 15);
        sViewsWithIds.put(R.id.i4, 16);
        sViewsWithIds.put(R.id.l4, 17);
        sViewsWithIds.put(R.id.L7, 18);
        sViewsWithIds.put(R.id.v, 19);
        sViewsWithIds.put(R.id.rc, 20);
        sViewsWithIds.put(R.id.ba, 21);
        sViewsWithIds.put(R.id.U9, 22);
        sViewsWithIds.put(R.id.ja, 23);
        sViewsWithIds.put(R.id.ka, 24);
        sViewsWithIds.put(R.id.mb, 25);
        sViewsWithIds.put(R.id.jb, 26);
        sViewsWithIds.put(R.id.Ja, 27);
        sViewsWithIds.put(R.id.l7, 28);
        sViewsWithIds.put(R.id.h, 29);
        sViewsWithIds.put(R.id.v6, 30);
        sViewsWithIds.put(R.id.S6, 31);
        sViewsWithIds.put(R.id.C3, 32);
        sViewsWithIds.put(R.id.w6, 33);
        sViewsWithIds.put(R.id.D3, 34);
        sViewsWithIds.put(R.id.z6, 35);
        sViewsWithIds.put(R.id.E3, 36);
        sViewsWithIds.put(R.id.A6, 37);
        sViewsWithIds.put(R.id.r6, 38);
        sViewsWithIds.put(R.id.x6, 39);
        sViewsWithIds.put(R.id.F3, 40);
        sViewsWithIds.put(R.id.y6, 41);
        sViewsWithIds.put(R.id.s6, 42);
        sViewsWithIds.put(R.id.b6, 43);
        sViewsWithIds.put(R.id.I6, 44);
    }
    /**
     * Only bit 0x1 is used, meaning invalidated. The initial -1 keeps it set until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 45 slots: index 0 for the root plus the 44 listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    public FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. For example,
        // slot 29 comes first and slot 0, the root, is passed 21st. The local field count of 0
        // means no observable is ever registered.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.RelativeLayout) bindings[16]
            , (com.dornevia.duanju.view.custom.MiniStatusLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            );
        // The root's layout tag was only needed by mapBindings to find slot 0. setRootTag then
        // stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit, so hasPendingBindings returns true until the scheduled
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared for this layout. Every id is accepted and reported as set,
        // without anything being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, a pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
}
