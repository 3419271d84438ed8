/*
 * Maps 19 view ids to slots 1 to 19, has mapBindings fill a 20-slot array from the tree under
 * root, and passes each slot by position into ActivityTeenagerStatusBinding. The LinearLayout at
 * slot 0 is kept as mboundView0 and has its tag cleared, and the binding is stored on the root.
 * With no variables or observed fields, executeBindings only clears the dirty flags.
 */
package com.dornevia.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.R;
import com.dornevia.duanju.view.custom.CustomerTitle;

public class ActivityTeenagerStatusBindingImpl extends ActivityTeenagerStatusBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title_bar, 1);
    sViewsWithIds.put(R.id.status_title, 2);
    sViewsWithIds.put(R.id.first_description, 3);
    sViewsWithIds.put(R.id.second_description, 4);
    sViewsWithIds.put(R.id.third_description, 5);
    sViewsWithIds.put(R.id.agree_layout, 6);
    sViewsWithIds.put(R.id.agree_title, 7);
    sViewsWithIds.put(R.id.cb_agree, 8);
    sViewsWithIds.put(R.id.agree_text, 9);
    sViewsWithIds.put(R.id.action_text, 10);
    sViewsWithIds.put(R.id.bottom_text, 11);
    sViewsWithIds.put(R.id.agree_check_box, 12);
    sViewsWithIds.put(R.id.desc_text, 13);
    sViewsWithIds.put(R.id.hint_text, 14);
    sViewsWithIds.put(R.id.item_layout, 15);
    sViewsWithIds.put(R.id.label_text, 16);
    sViewsWithIds.put(R.id.right_text, 17);
    sViewsWithIds.put(R.id.sub_title_text, 18);
    sViewsWithIds.put(R.id.version_text, 19);
  }
  @NonNull
  public final LinearLayout mboundView0;

  public ActivityTeenagerStatusBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 20 is the top slot, 19, plus one for the root at 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  public ActivityTeenagerStatusBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base parameter order, so the slots appear out of sequence: 1, 9, 11, 6
    // and so on.
    super(bindingComponent, root, 0
        , (CustomerTitle) bindings[1]
        , (TextView) bindings[9]
        , (TextView) bindings[11]
        , (RelativeLayout) bindings[6]
        , (TextView) bindings[2]
        , (CheckBox) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[10]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (android.widget.CompoundButton) bindings[12]
        , (android.view.View) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.view.View) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (android.view.View) bindings[18]
        , (android.widget.TextView) bindings[19]
        );
    // This cast fails with ClassCastException if the root is not a LinearLayout.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs as the last step, after every field is set, so the scheduled rebind sees a complete
    // object.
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
