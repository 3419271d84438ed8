/*
 * Holds typed references to nineteen views, including a CustomerTitle, a CheckBox, a
 * CompoundButton and many TextViews. ActivityTeenagerStatusBindingImpl fills them once through the
 * constructor. The constructor takes them by position, so its parameter list and the Impl's casts
 * must change together.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.view.custom.CustomerTitle;

public abstract class ActivityTeenagerStatusBinding extends ViewDataBinding {
  @NonNull
  public final CustomerTitle titleBar;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final RelativeLayout agreeLayout;

  @NonNull
  public final TextView statusTitle;

  /**
   * cbAgree is a CheckBox, while agreeCheckBox below is a CompoundButton from a different id. They
   * are separate views with separate checked states.
   */
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView agreeTitle;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView firstDescription;

  @NonNull
  public final TextView thirdDescription;

  @NonNull
  public final TextView secondDescription;
  public final CompoundButton agreeCheckBox;
  public final View descText;
  public final TextView hintText;
  public final View itemLayout;
  public final TextView labelText;
  public final TextView rightText;
  public final View subTitleText;
  public final TextView versionText;

  /**
   * Assigns each argument to its same-named field without checks.
   */
  public ActivityTeenagerStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CustomerTitle titleBar, TextView agreeText, TextView bottomText,
      RelativeLayout agreeLayout, TextView statusTitle, CheckBox cbAgree, TextView agreeTitle,
      TextView actionText, TextView firstDescription, TextView thirdDescription,
      TextView secondDescription, CompoundButton agreeCheckBox, View descText, TextView hintText, View itemLayout, TextView labelText, TextView rightText, View subTitleText, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.agreeText = agreeText;
    this.bottomText = bottomText;
    this.agreeLayout = agreeLayout;
    this.statusTitle = statusTitle;
    this.cbAgree = cbAgree;
    this.agreeTitle = agreeTitle;
    this.actionText = actionText;
    this.firstDescription = firstDescription;
    this.thirdDescription = thirdDescription;
    this.secondDescription = secondDescription;
    this.agreeCheckBox = agreeCheckBox;
    this.descText = descText;
    this.hintText = hintText;
    this.itemLayout = itemLayout;
    this.labelText = labelText;
    this.rightText = rightText;
    this.subTitleText = subTitleText;
    this.versionText = versionText;
  }
}
