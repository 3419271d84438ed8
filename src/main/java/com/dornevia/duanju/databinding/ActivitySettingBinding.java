/*
 * Holds typed references to the settings screen views. ActivitySettingBindingImpl fills them once
 * through the constructor, and they stay fixed as final fields. The constructor takes the views by
 * position, in an order unlike the field list, so its parameters and the Impl's cast list must
 * change together.
 */
package com.dornevia.duanju.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.dornevia.duanju.view.custom.CustomerTitle;

/**
 * Adds only view fields to ViewDataBinding; dirty tracking lives in the Impl.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout secondItemLayout;

  @NonNull
  public final TextView fourthItemText;

  @NonNull
  public final TextView thirdItemText;

  @NonNull
  public final CustomerTitle settingTitleBar;

  @NonNull
  public final RelativeLayout fourthItemLayout;

  @NonNull
  public final SwitchCompat fourthSwitch;

  @NonNull
  public final RelativeLayout thirdItemLayout;

  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final SwitchCompat thirdSwitch;

  @NonNull
  public final RelativeLayout firstItemLayout;
  public final SwitchCompat autoPlaySwitch;
  public final View backLayout;
  public final View cacheLayout;
  public final SwitchCompat danmakuSwitch;
  public final View itemLayout;
  public final View logoutLayout;
  public final SwitchCompat pushSwitch;
  /**
   * titleBar and settingTitleBar are both CustomerTitle fields but come from different ids, so
   * configuring one does not affect the other.
   */
  public final CustomerTitle titleBar;
  public final View titleText;
  public final TextView versionText;
  public final SwitchCompat wifiSwitch;

  /**
   * Assigns each argument to the field of the same name. Nothing is copied or checked, so a null
   * argument leaves a null field.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout secondItemLayout, TextView fourthItemText, TextView thirdItemText,
      CustomerTitle settingTitleBar, RelativeLayout fourthItemLayout, SwitchCompat fourthSwitch,
      RelativeLayout thirdItemLayout, SwitchCompat firstSwitch, SwitchCompat secondSwitch,
      SwitchCompat thirdSwitch, RelativeLayout firstItemLayout, SwitchCompat autoPlaySwitch, View backLayout, View cacheLayout, SwitchCompat danmakuSwitch, View itemLayout, View logoutLayout, SwitchCompat pushSwitch, CustomerTitle titleBar, View titleText, TextView versionText, SwitchCompat wifiSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondItemLayout = secondItemLayout;
    this.fourthItemText = fourthItemText;
    this.thirdItemText = thirdItemText;
    this.settingTitleBar = settingTitleBar;
    this.fourthItemLayout = fourthItemLayout;
    this.fourthSwitch = fourthSwitch;
    this.thirdItemLayout = thirdItemLayout;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.firstItemLayout = firstItemLayout;
    this.autoPlaySwitch = autoPlaySwitch;
    this.backLayout = backLayout;
    this.cacheLayout = cacheLayout;
    this.danmakuSwitch = danmakuSwitch;
    this.itemLayout = itemLayout;
    this.logoutLayout = logoutLayout;
    this.pushSwitch = pushSwitch;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.versionText = versionText;
    this.wifiSwitch = wifiSwitch;
  }
}
