/*
 * Abstract base for the landscape choose-watch dialog binding. It holds the view references that
 * DialogChooseWatchLandBindingImpl hands over from its bindings array, and it holds the current
 * ChooseWatchDialogVM. The view fields are set once in the constructor, while mViewModel changes
 * through the subclass's setViewModel.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornevia.duanju.view.custom.CornerImageView;
import com.dornevia.duanju.view.play.viewmodel.ChooseWatchDialogVM;

public abstract class DialogChooseWatchLandBinding extends ViewDataBinding {
  public final TextView statusText;

  public final RecyclerView recyclerView;

  public final ImageView coverImage;

  public final CornerImageView cornerImage;

  public final LinearLayoutCompat toolbarLayout;

  public final LinearLayout leftLayout;

  public final LinearLayout rightLayout;

  public final TextView titleText;

  public final View topDivider;

  public final View bottomDivider;

  /**
   * Holds the view model that the subclass reads in executeBindings. It stays null until
   * setViewModel is called, and the views then show empty or default values.
   */
  public ChooseWatchDialogVM mViewModel;

  public DialogChooseWatchLandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView statusText, RecyclerView recyclerView, ImageView coverImage,
      CornerImageView cornerImage, LinearLayoutCompat toolbarLayout, LinearLayout leftLayout,
      LinearLayout rightLayout, TextView titleText, View topDivider, View bottomDivider) {
    // _localFieldCount sizes the observer slots, and the landscape subclass passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.statusText = statusText;
    this.recyclerView = recyclerView;
    this.coverImage = coverImage;
    this.cornerImage = cornerImage;
    this.toolbarLayout = toolbarLayout;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }
}
