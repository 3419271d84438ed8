/*
 * Builds the concrete binding for the layout declared by FragmentNewMineBinding. A static table
 * maps 45 view ids to slots 1 to 45, and mapBindings walks the inflated tree into an array with
 * the root at slot 0. The three-argument constructor then casts every slot into the parent's
 * positional parameters. Construction clears the root's tag, attaches this binding to the root and
 * requests a rebind. No variable or observed field exists, so executeBindings only resets the
 * dirty flags and hasPendingBindings returns false after the first pass.
 */
package com.dornevia.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.R;

public class FragmentNewMineBindingImpl extends FragmentNewMineBinding {

    /**
     * Null because mapBindings has no included layouts to resolve for this screen.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes in the array mapBindings returns; slot 0
        // belongs to the root, so numbering starts at 1, and each slot from 1 to 45 appears once.
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.e8 in slot 1 ends up in scrollView and R.id.a6 in slot 2 ends up in
        // menuLayout, through the casts in the three-argument constructor.
        sViewsWithIds.put(R.id.e8, 1);
        sViewsWithIds.put(R.id.a6, 2);
        sViewsWithIds.put(R.id.D6, 3);
        sViewsWithIds.put(R.id.B6, 4);
        sViewsWithIds.put(R.id.E6, 5);
        sViewsWithIds.put(R.id.H6, 6);
        sViewsWithIds.put(R.id.J6, 7);
        sViewsWithIds.put(R.id.u6, 8);
        sViewsWithIds.put(R.id.t6, 9);
        sViewsWithIds.put(R.id.m2, 10);
        sViewsWithIds.put(R.id.ib, 11);
        sViewsWithIds.put(R.id.La, 12);
        sViewsWithIds.put(R.id.hb, 13);
        sViewsWithIds.put(R.id.Oa, 14);
        sViewsWithIds.put(R.id.S6, 15);
        sViewsWithIds.put(R.id.v6, 16);
        sViewsWithIds.put(R.id.w6, 17);
        sViewsWithIds.put(R.id.z6, 18);
        sViewsWithIds.put(R.id.Z3, 19);
        sViewsWithIds.put(R.id.A6, 20);
        sViewsWithIds.put(R.id.x6, 21);
        sViewsWithIds.put(R.id.gb, 22);
        sViewsWithIds.put(R.id.i4, 23);
        sViewsWithIds.put(R.id.l4, 24);
        sViewsWithIds.put(R.id.L7, 25);
        sViewsWithIds.put(R.id.Ha, 26);
        sViewsWithIds.put(R.id.v, 27);
        sViewsWithIds.put(R.id.rc, 28);
        sViewsWithIds.put(R.id.ba, 29);
        sViewsWithIds.put(R.id.U9, 30);
        sViewsWithIds.put(R.id.ja, 31);
        sViewsWithIds.put(R.id.ka, 32);
        sViewsWithIds.put(R.id.mb, 33);
        sViewsWithIds.put(R.id.jb, 34);
        sViewsWithIds.put(R.id.Ja, 35);
        sViewsWithIds.put(R.id.l7, 36);
        sViewsWithIds.put(R.id.h, 37);
        sViewsWithIds.put(R.id.c4, 38);
        sViewsWithIds.put(R.id.C6, 39);
        sViewsWithIds.put(R.id.F6, 40);
        sViewsWithIds.put(R.id.G6, 41);
        sViewsWithIds.put(R.id.K6, 42);
        sViewsWithIds.put(R.id.I6, 43);
        // Slots 44 and 45 feed the parent's last two parameters, V and Y.
        sViewsWithIds.put(R.id.V, 44);
        sViewsWithIds.put(R.id.Y, 45);
    }

    public FragmentNewMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 slots: the root at index 0 plus the 45 ids mapped above. This count must stay one
        // more than the highest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Reads each of slots 0 to 45 exactly once, in the parent's parameter order rather than slot
     * order: the first argument, headerLayout, is slot 37, and the fourteenth, orderLayout, is
     * slot 0. A cast that does not match the view found in a slot throws ClassCastException during
     * construction.
     */
    public FragmentNewMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count since nothing observable is tracked, which fits
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.RelativeLayout) bindings[23]
            , (com.dornevia.duanju.view.custom.MiniStatusLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (com.dornevia.duanju.view.custom.BounceNestedScrollView) bindings[1]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[44]
            , (android.view.View) bindings[45]
            );
        // orderLayout is the root from slot 0; its plain tag is cleared before setRootTag records
        // this binding on the same view.
        this.orderLayout.setTag(null);
        setRootTag(root);
        // Comes last so that every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer runs after super() returns, so the all-ones starting value
                // holds until this line replaces it with 0x1. Any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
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
        // Returns true for any variableId and ignores the value, because this class has no
        // variable field to store it in.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the entire rebind: no view is written here, so views keep whatever
        // values are set on them elsewhere.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
