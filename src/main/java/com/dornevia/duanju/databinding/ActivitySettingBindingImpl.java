/*
 * Builds the settings screen binding. sViewsWithIds maps 22 view ids to slots 1 to 22, mapBindings
 * fills a 23-slot array from the inflated tree, and the second constructor casts each slot into
 * ActivitySettingBinding by position. Slot 0, the root, is kept here as mboundView0 rather than in
 * the base type. With no variables and no observed fields, a rebind only clears the dirty flags.
 */
package com.dornevia.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.R;
import com.dornevia.duanju.view.custom.CustomerTitle;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.setting_title_bar, 1);
    sViewsWithIds.put(R.id.first_switch, 2);
    sViewsWithIds.put(R.id.second_switch, 3);
    sViewsWithIds.put(R.id.first_item_layout, 4);
    sViewsWithIds.put(R.id.third_switch, 5);
    sViewsWithIds.put(R.id.fourth_switch, 6);
    sViewsWithIds.put(R.id.second_item_layout, 7);
    sViewsWithIds.put(R.id.third_item_layout, 8);
    sViewsWithIds.put(R.id.third_item_text, 9);
    sViewsWithIds.put(R.id.fourth_item_layout, 10);
    sViewsWithIds.put(R.id.fourth_item_text, 11);
    sViewsWithIds.put(R.id.auto_play_switch, 12);
    sViewsWithIds.put(R.id.back_layout, 13);
    sViewsWithIds.put(R.id.cache_layout, 14);
    sViewsWithIds.put(R.id.danmaku_switch, 15);
    sViewsWithIds.put(R.id.item_layout, 16);
    sViewsWithIds.put(R.id.logout_layout, 17);
    sViewsWithIds.put(R.id.push_switch, 18);
    sViewsWithIds.put(R.id.title_bar, 19);
    sViewsWithIds.put(R.id.title_text, 20);
    sViewsWithIds.put(R.id.version_text, 21);
    sViewsWithIds.put(R.id.wifi_switch, 22);
  }
  @NonNull
  public final RelativeLayout mboundView0;

  public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 23 is the highest slot, 22, plus one for the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order, so bindings[7]
    // comes first as secondItemLayout.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[7]
        , (TextView) bindings[11]
        , (TextView) bindings[9]
        , (CustomerTitle) bindings[1]
        , (RelativeLayout) bindings[10]
        , (SwitchCompat) bindings[6]
        , (RelativeLayout) bindings[8]
        , (SwitchCompat) bindings[2]
        , (SwitchCompat) bindings[3]
        , (SwitchCompat) bindings[5]
        , (RelativeLayout) bindings[4]
        , (androidx.appcompat.widget.SwitchCompat) bindings[12]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[14]
        , (androidx.appcompat.widget.SwitchCompat) bindings[15]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[17]
        , (androidx.appcompat.widget.SwitchCompat) bindings[18]
        , (com.dornevia.duanju.view.custom.CustomerTitle) bindings[19]
        , (android.view.View) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (androidx.appcompat.widget.SwitchCompat) bindings[22]
        );
    // Takes the root from slot 0 so its plain view tag can be cleared. setRootTag then stores this
    // binding on the root for DataBindingUtil.getBinding.
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called after all fields are set. mDirtyFlags was all ones when super returned; this call
    // lowers it to 0x1 and schedules a rebind.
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
