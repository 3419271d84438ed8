/*
 * Builds the search screen binding from an inflated view tree. A static table maps 64 view ids to
 * slots 1 to 64, mapBindings walks the tree under root and fills a 65-slot array, and the second
 * constructor casts each slot and hands it to ActivitySearchNewBinding by position. Slot 0 is the
 * root view. After the fields are set, the constructor tags the root and marks the binding dirty.
 * There are no variables or observed fields, so executeBindings only clears the flags and binds no
 * values.
 */
package com.dornevia.duanju.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dornevia.duanju.R;

public class ActivitySearchNewBindingImpl extends ActivitySearchNewBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.search_bar_layout, 1);
    sViewsWithIds.put(R.id.search_input_layout, 2);
    sViewsWithIds.put(R.id.search_icon, 3);
    sViewsWithIds.put(R.id.search_edit, 4);
    sViewsWithIds.put(R.id.clear_icon, 5);
    sViewsWithIds.put(R.id.cancel_text, 6);
    sViewsWithIds.put(R.id.content_layout, 7);
    sViewsWithIds.put(R.id.content_scroll_view, 8);
    sViewsWithIds.put(R.id.header_layout, 9);
    sViewsWithIds.put(R.id.header_title, 10);
    sViewsWithIds.put(R.id.header_icon, 11);
    sViewsWithIds.put(R.id.refresh_layout, 12);
    sViewsWithIds.put(R.id.result_list, 13);
    sViewsWithIds.put(R.id.content_list, 14);
    sViewsWithIds.put(R.id.list_scroll_view, 15);
    sViewsWithIds.put(R.id.first_list_layout, 16);
    sViewsWithIds.put(R.id.first_list_header, 17);
    sViewsWithIds.put(R.id.first_list_title, 18);
    sViewsWithIds.put(R.id.first_list_icon, 19);
    sViewsWithIds.put(R.id.first_list_recycler, 20);
    sViewsWithIds.put(R.id.first_list_footer, 21);
    sViewsWithIds.put(R.id.second_list_layout, 22);
    sViewsWithIds.put(R.id.second_list_header, 23);
    sViewsWithIds.put(R.id.second_list_title, 24);
    sViewsWithIds.put(R.id.second_list_icon, 25);
    sViewsWithIds.put(R.id.second_list_recycler, 26);
    sViewsWithIds.put(R.id.second_list_footer, 27);
    sViewsWithIds.put(R.id.third_list_layout, 28);
    sViewsWithIds.put(R.id.third_list_header, 29);
    sViewsWithIds.put(R.id.third_list_title, 30);
    sViewsWithIds.put(R.id.third_list_icon, 31);
    sViewsWithIds.put(R.id.third_list_recycler, 32);
    sViewsWithIds.put(R.id.third_list_footer, 33);
    sViewsWithIds.put(R.id.fourth_list_layout, 34);
    sViewsWithIds.put(R.id.fourth_list_header, 35);
    sViewsWithIds.put(R.id.fourth_list_title, 36);
    sViewsWithIds.put(R.id.fourth_list_icon, 37);
    sViewsWithIds.put(R.id.fourth_list_recycler, 38);
    sViewsWithIds.put(R.id.fourth_list_footer, 39);
    sViewsWithIds.put(R.id.comic_rank_all_bottom, 40);
    sViewsWithIds.put(R.id.comic_rank_all_top, 41);
    sViewsWithIds.put(R.id.hot_search_all_bottom, 42);
    sViewsWithIds.put(R.id.comic_rank_layout, 43);
    sViewsWithIds.put(R.id.empty_layout, 44);
    sViewsWithIds.put(R.id.history_clear_layout, 45);
    sViewsWithIds.put(R.id.hot_search_all_top, 46);
    sViewsWithIds.put(R.id.history_recycler, 47);
    sViewsWithIds.put(R.id.new_drama_all_bottom, 48);
    sViewsWithIds.put(R.id.new_drama_all_top, 49);
    sViewsWithIds.put(R.id.hot_recycler, 50);
    sViewsWithIds.put(R.id.hot_refresh_layout, 51);
    sViewsWithIds.put(R.id.hot_play_all_bottom, 52);
    sViewsWithIds.put(R.id.hot_play_all_top, 53);
    sViewsWithIds.put(R.id.result_recycler, 54);
    sViewsWithIds.put(R.id.search_input, 55);
    sViewsWithIds.put(R.id.search_layout, 56);
    sViewsWithIds.put(R.id.suggest_layout, 57);
    sViewsWithIds.put(R.id.suggest_recycler, 58);
    sViewsWithIds.put(R.id.tag_arrow, 59);
    sViewsWithIds.put(R.id.tag_icon, 60);
    sViewsWithIds.put(R.id.tag_recycler, 61);
    sViewsWithIds.put(R.id.tag_scroll_view, 62);
    sViewsWithIds.put(R.id.tip_layout, 63);
    sViewsWithIds.put(R.id.video_recycler, 64);
  }

  /**
   * This is the entry point used when inflating. The count 65 is one more than the highest slot in
   * sViewsWithIds (64), leaving slot 0 for the root. A smaller count would leave no room for the
   * highest slots.
   */
  public ActivitySearchNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
  }
  public ActivitySearchNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parameter order of ActivitySearchNewBinding, not slot order. Slot 0,
    // the root, becomes rootLayout. A slot with no matching view stays null and passes through its
    // cast as null.
    super(bindingComponent, root, 0
        , (TextView) bindings[21]
        , (RelativeLayout) bindings[16]
        , (ImageView) bindings[19]
        , (RelativeLayout) bindings[17]
        , (TextView) bindings[39]
        , (RelativeLayout) bindings[34]
        , (ImageView) bindings[37]
        , (RelativeLayout) bindings[35]
        , (TextView) bindings[27]
        , (RelativeLayout) bindings[22]
        , (ImageView) bindings[25]
        , (RelativeLayout) bindings[23]
        , (TextView) bindings[33]
        , (RelativeLayout) bindings[28]
        , (ImageView) bindings[31]
        , (RelativeLayout) bindings[29]
        , (RelativeLayout) bindings[7]
        , (RelativeLayout) bindings[0]
        , (SmartRefreshLayout) bindings[12]
        , (HorizontalScrollView) bindings[15]
        , (ImageView) bindings[3]
        , (LinearLayout) bindings[2]
        , (ImageView) bindings[5]
        , (RecyclerView) bindings[20]
        , (TextView) bindings[18]
        , (EditText) bindings[4]
        , (TextView) bindings[6]
        , (ImageView) bindings[11]
        , (RecyclerView) bindings[14]
        , (RelativeLayout) bindings[9]
        , (TextView) bindings[36]
        , (RecyclerView) bindings[38]
        , (RecyclerView) bindings[26]
        , (TextView) bindings[24]
        , (NestedScrollView) bindings[8]
        , (TextView) bindings[30]
        , (RecyclerView) bindings[32]
        , (RecyclerView) bindings[13]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[10]
        , (android.view.View) bindings[40]
        , (android.view.View) bindings[41]
        , (android.view.View) bindings[42]
        , (android.view.View) bindings[43]
        , (com.dornevia.base.custom.StatusLayout) bindings[44]
        , (android.view.View) bindings[45]
        , (android.view.View) bindings[46]
        , (androidx.recyclerview.widget.RecyclerView) bindings[47]
        , (android.view.View) bindings[48]
        , (android.view.View) bindings[49]
        , (androidx.recyclerview.widget.RecyclerView) bindings[50]
        , (android.view.View) bindings[51]
        , (android.view.View) bindings[52]
        , (android.view.View) bindings[53]
        , (androidx.recyclerview.widget.RecyclerView) bindings[54]
        , (android.widget.EditText) bindings[55]
        , (android.view.View) bindings[56]
        , (android.view.View) bindings[57]
        , (androidx.recyclerview.widget.RecyclerView) bindings[58]
        , (android.view.View) bindings[59]
        , (android.view.View) bindings[60]
        , (androidx.recyclerview.widget.RecyclerView) bindings[61]
        , (android.view.View) bindings[62]
        , (android.view.View) bindings[63]
        , (androidx.recyclerview.widget.RecyclerView) bindings[64]
        );
    // Clears the root layout's plain view tag, which held the marker read during mapping.
    this.rootLayout.setTag(null);
    // Stores this binding on the root so DataBindingUtil.getBinding(root) can find it later.
    setRootTag(root);
    // Runs last, after every field is set, so the scheduled rebind never sees a half-built object.
    // mDirtyFlags was initialised to all ones when super returned, and this call lowers it to 0x1.
    invalidateAll();
  }

  /**
   * Sets a single dirty bit under the lock, then schedules executeBindings through requestRebind.
   * The lock pairs with hasPendingBindings and executeBindings, which read and clear the same
   * field.
   */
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
