/*
 * Maps eight view ids to slots 1 to 8, has mapBindings fill a 9-slot array, and casts the slots
 * into ActivityTeenagerVerificationPasswordBinding by position. The root LinearLayout is kept as
 * mboundView0. After tagging the root, the constructor marks the binding dirty, and
 * executeBindings later clears the flags without touching any view.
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

public class ActivityTeenagerVerificationPasswordBindingImpl extends ActivityTeenagerVerificationPasswordBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.verify_title, 2);
    sViewsWithIds.put(R.id.verify_subtitle, 3);
    sViewsWithIds.put(R.id.verify_tip, 4);
    sViewsWithIds.put(R.id.verify_code_view, 5);
    sViewsWithIds.put(R.id.verify_hint, 6);
    sViewsWithIds.put(R.id.verify_bottom_layout, 7);
    sViewsWithIds.put(R.id.verify_bottom_text, 8);
  }
  @NonNull
  public final LinearLayout mboundView0;

  public ActivityTeenagerVerificationPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 9 is the top slot, 8, plus one for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public ActivityTeenagerVerificationPasswordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments are passed in base constructor order, not slot order: slot 1, then 5, 8, 7, 3, 2,
    // 6 and 4.
    super(bindingComponent, root, 0
        , (CustomerTitle) bindings[1]
        , (PhoneCodeView) bindings[5]
        , (TextView) bindings[8]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the root's plain view tag; setRootTag then stores this binding on the same view.
    this.mboundView0.setTag(null);
    setRootTag(root);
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
