/*
 * Connects this module's six data-binding layouts to their generated binding classes.
 * getDataBinder turns an R.layout id into a local number from 1 to 6 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag equals the matching
 * "layout/<name>_0" string and builds that layout's BindingImpl. getLayoutId maps the other way,
 * from tag to layout id, through InnerLayoutIdLookup. convertBrIdToString maps binding variable
 * ids to names through InnerBrLookup. Adding a layout means adding a constant, a lookup entry, a
 * switch case and a tag entry, all kept consistent.
 */
package com.dornevia.videoplayer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornevia.videoplayer.databinding.DialogResolutionRatioLandBindingImpl;
import com.dornevia.videoplayer.databinding.DialogSpeedBindingImpl;
import com.dornevia.videoplayer.databinding.DialogSpeedLandBindingImpl;
import com.dornevia.videoplayer.databinding.ItemResolutionRatioLandBindingImpl;
import com.dornevia.videoplayer.databinding.ItemSpeedBindingImpl;
import com.dornevia.videoplayer.databinding.ItemSpeedLandBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not one of this module's.
   */
  private static final int LAYOUT_DIALOGRESOLUTIONRATIOLAND = 1;

  private static final int LAYOUT_DIALOGSPEED = 2;

  private static final int LAYOUT_DIALOGSPEEDLAND = 3;

  private static final int LAYOUT_ITEMRESOLUTIONRATIOLAND = 4;

  private static final int LAYOUT_ITEMSPEED = 5;

  private static final int LAYOUT_ITEMSPEEDLAND = 6;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_resolution_ratio_land, LAYOUT_DIALOGRESOLUTIONRATIOLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_speed, LAYOUT_DIALOGSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_speed_land, LAYOUT_DIALOGSPEEDLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_resolution_ratio_land, LAYOUT_ITEMRESOLUTIONRATIOLAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_speed, LAYOUT_ITEMSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_speed_land, LAYOUT_ITEMSPEEDLAND);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table yields 0, skips the block and returns null. For example,
    // R.layout.item_speed yields 5 and is handled by the LAYOUT_ITEMSPEED case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGRESOLUTIONRATIOLAND: {
          // Calling equals on the constant string means a tag that is not that String simply fails
          // the test. A mismatched tag throws IllegalArgumentException naming the layout and the
          // tag received.
          if ("layout/dialog_resolution_ratio_land_0".equals(tag)) {
            return new DialogResolutionRatioLandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_resolution_ratio_land is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSPEED: {
          if ("layout/dialog_speed_0".equals(tag)) {
            return new DialogSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSPEEDLAND: {
          if ("layout/dialog_speed_land_0".equals(tag)) {
            return new DialogSpeedLandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_speed_land is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESOLUTIONRATIOLAND: {
          if ("layout/item_resolution_ratio_land_0".equals(tag)) {
            return new ItemResolutionRatioLandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_resolution_ratio_land is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPEED: {
          if ("layout/item_speed_0".equals(tag)) {
            return new ItemSpeedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPEEDLAND: {
          if ("layout/item_speed_land_0".equals(tag)) {
            return new ItemSpeedLandBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_speed_land is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null. For a known layout, only views[0] is checked for a tag,
    // throwing if it is missing, and the method still returns null because no case here builds a
    // multi-view binding.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0. The null check on tmpVal avoids unboxing null.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 6 map to variable names, and any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The binding-collection adapter mappers are not served here and no layout uses them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The baseAdapters mapper is listed first, then the base module's mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornevia.base.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Keys are the binding variable ids 0 to 6, with 0 holding "_all".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "currentIndex");
      sKeys.put(2, "isSelect");
      sKeys.put(3, "item");
      sKeys.put(4, "nameTextColor");
      sKeys.put(5, "numTextColor");
      sKeys.put(6, "viewmodel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must match exactly the tag strings tested in getDataBinder, or getLayoutId returns 0
     * for a layout that getDataBinder accepts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/dialog_resolution_ratio_land_0", R.layout.dialog_resolution_ratio_land);
      sKeys.put("layout/dialog_speed_0", R.layout.dialog_speed);
      sKeys.put("layout/dialog_speed_land_0", R.layout.dialog_speed_land);
      sKeys.put("layout/item_resolution_ratio_land_0", R.layout.item_resolution_ratio_land);
      sKeys.put("layout/item_speed_0", R.layout.item_speed);
      sKeys.put("layout/item_speed_land_0", R.layout.item_speed_land);
    }
  }
}
