/*
 * Maps three view ids to slots 1 to 3 of a 4-slot array, casts them into
 * ActivityTeenagerPlayBinding, and keeps the root FrameLayout as mboundView0. It accepts a
 * TeenagerPlayVM through setVariable. However, executeBindings binds nothing, so setting the view
 * model changes no view.
 */
package com.dornevia.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dornevia.duanju.R;
import com.dornevia.duanju.view.adolescent.viewmodel.TeenagerPlayVM;
import com.dornevia.videoplayer.ui.teenager.TeenagerTitleView;

public class ActivityTeenagerPlayBindingImpl extends ActivityTeenagerPlayBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.play_container, 1);
    sViewsWithIds.put(R.id.view_pager, 2);
    sViewsWithIds.put(R.id.title_view, 3);
  }
  @NonNull
  public final FrameLayout mboundView0;

  public ActivityTeenagerPlayBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public ActivityTeenagerPlayBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base parameter order is container, title view, then pager, so slot 3 comes before slot
    // 2.
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[1]
        , (TeenagerTitleView) bindings[3]
        , (ViewPager2) bindings[2]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets 0x2. Any non-zero value marks a pending rebind for hasPendingBindings.
        mDirtyFlags = 0x2L;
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
      // 30 is the generated id of the view model variable, and 32 is BR.viewModel, which
      // BaseVMActivity passes
      if (30 == variableId || 32 == variableId) {
          // The cast throws ClassCastException if a value of another type is passed for either id;
          // null passes through.
          setViewModel((TeenagerPlayVM) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  /**
   * Stores the reference only. It neither sets a dirty bit nor requests a rebind, so no view
   * updates follow.
   */
  public void setViewModel(@Nullable TeenagerPlayVM ViewModel) {
    this.mViewModel = ViewModel;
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
