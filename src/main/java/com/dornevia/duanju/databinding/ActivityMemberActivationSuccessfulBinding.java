/*
 * Declares the typed fields for the member-activation-success screen: a title bar, an
 * ExpandableGridView, three images, a content layout and five text views, plus a viewModel
 * reference. The constructor passes the component, root and observed-field count to
 * ViewDataBinding and stores each view. It does not touch viewModel.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.view.custom.CustomerTitle;
import com.dornevia.duanju.view.custom.ExpandableGridView;
import com.dornevia.duanju.view.member.viewmodel.MemberActivationSuccessfulVM;

public abstract class ActivityMemberActivationSuccessfulBinding extends ViewDataBinding {
  @NonNull
  public final CustomerTitle titleBar;

  @NonNull
  public final ExpandableGridView gridView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  /**
   * Not final and not set by the constructor, so it is null until something assigns it.
   */
  public MemberActivationSuccessfulVM viewModel;

  /**
   * Arguments are positional, in the same order as the fields above; a subclass must pass its
   * views in exactly this order.
   */
  public ActivityMemberActivationSuccessfulBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomerTitle titleBar, ExpandableGridView gridView,
      ImageView firstImage, ImageView secondImage, ImageView thirdImage,
      ConstraintLayout contentLayout, TextView firstTextView, TextView secondTextView,
      TextView thirdTextView, TextView fourthTextView, TextView fifthTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.gridView = gridView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.contentLayout = contentLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
  }
}
