/*
 * Maps three view ids to slots 1 to 3, lets mapBindings fill a 4-slot array with the root at slot
 * 0, and casts each slot into the base constructor. The root is a LinearLayout held in
 * mboundView0. There are no variables or observed fields, so executeBindings only clears the dirty
 * flags.
 */
package com.dornevia.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.R;
import com.dornevia.duanju.view.custom.CustomerTitle;
import com.dornevia.duanju.view.custom.view.PhoneCodeView;

public class ActivityTeenagerInputPasswordBindingImpl extends ActivityTeenagerInputPasswordBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.code_view, 2);
    sViewsWithIds.put(R.id.tip_text, 3);
  }
  @NonNull
  public final LinearLayout mboundView0;

  public ActivityTeenagerInputPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 4 is the highest slot, 3, plus one for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ActivityTeenagerInputPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order is title bar, code view, then tip text, matching the base parameters and slots 1,
    // 2 and 3.
    super(bindingComponent, root, 0
        , (CustomerTitle) bindings[1]
        , (PhoneCodeView) bindings[2]
        , (TextView) bindings[3]
        );
    // Slot 0 must be a LinearLayout, or this cast throws ClassCastException.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last so the rebind it schedules sees every field set.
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
      mDirtyFlags = 0;
    }
  }

  // non-zero while a rebind is pending
  public long mDirtyFlags = 0xffffffffffffffffL;
}
